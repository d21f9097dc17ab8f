package com.galrovo.koreantourism.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.cm.cn.utils.StringUtil;
import com.galrovo.koreantourism.R;
import com.ms.banner.holder.BannerViewHolder;

/**
 * Banner page for the product detail screens, whose album entries are image url strings. A blank
 * entry shows the default banner, which is also the placeholder and the error image.
 */
public class CustomViewHolderV2 implements BannerViewHolder<String> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, String url) {
        Glide.with(context).load(StringUtil.isNotBlank(url) ? url : R.drawable.default_detail_banner)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_detail_banner)
                        .error(R.drawable.default_detail_banner)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(mImageView);
    }
}
