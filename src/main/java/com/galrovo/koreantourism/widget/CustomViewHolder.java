package com.galrovo.koreantourism.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galrovo.koreantourism.R;
import com.ms.banner.holder.BannerViewHolder;

/**
 * Banner page showing one picture, cropped to fill the page. An item may be an image url (String)
 * or a drawable resource id (Integer); while loading or on failure the default banner shows.
 */
public class CustomViewHolder implements BannerViewHolder<Object> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, Object data) {
        Glide.with(context).load(data)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_detail_banner)
                        .error(R.drawable.default_detail_banner)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(mImageView);
    }
}
