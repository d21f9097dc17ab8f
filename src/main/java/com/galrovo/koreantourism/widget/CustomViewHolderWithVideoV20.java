/*
 * Supplies banner pages that show a picture, with a play icon over it for video entries.
 * createView inflates one page and keeps its two image views in fields, and onBind fills those
 * fields for an item. Each onBind call therefore draws into the page most recently created by this
 * holder instance.
 */
package com.galrovo.koreantourism.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.cm.cn.utils.StringUtil;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.BannerTypeCommonBean;
import com.ms.banner.holder.BannerViewHolder;

/**
 * 自定义Holder
 */

public class CustomViewHolderWithVideoV20 implements BannerViewHolder<Object> {

    private ImageView mImageView;
    private ImageView mVideoImg;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_video, null);
        mImageView = view.findViewById(R.id.img_banner);
        mVideoImg = view.findViewById(R.id.img_play);
        return view;
    }

    @Override
    public void onBind(Context context, int position, Object object) {
        // The cast means every banner item must be a BannerTypeCommonBean; any other type throws
        // ClassCastException.
        BannerTypeCommonBean bean = (BannerTypeCommonBean) object;
        // Only the exact string "ImgVideo" shows the icon, and calling equals on the literal keeps
        // a null type safe. GONE removes the icon from layout instead of just hiding it.
        if ("ImgVideo".equals(bean.getImgType())) {
            mVideoImg.setVisibility(View.VISIBLE);
        } else {
            mVideoImg.setVisibility(View.GONE);
        }
        // A blank path loads the default banner drawable in place of a URL. That same drawable is
        // the placeholder and the error image, and ALL caches both source and transformed data on
        // disk.
        Glide.with(context).load(StringUtil.isNotBlank(bean.getImgPath()) ? bean.getImgPath() : R.drawable.default_detail_banner)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_detail_banner)
                        .error(R.drawable.default_detail_banner)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(mImageView);
    }
}
