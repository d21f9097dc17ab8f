/*
 * Binds attraction entries to adapter_city_map rows with a Fresco cover image, the title, the
 * English title and a popularity count. The layout_navigation child is registered as a child click
 * target, so taps on it go to the adapter's child-click listener rather than the row click
 * listener.
 */
package com.galrovo.koreantourism.adapter.destination;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.play.PlayBean;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class CityMapAdapter extends BaseQuickAdapter<PlayBean.DataBean.ListBean, BaseViewHolder> {
    public CityMapAdapter(@Nullable List<PlayBean.DataBean.ListBean> data) {
        super(R.layout.adapter_city_map, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayBean.DataBean.ListBean item) {
        FrescoImageView imageView = helper.getView(R.id.iv_ordinary);
        imageView.setImageURI(item.getCoverImg());
        helper
                .setText(R.id.title, item.getTitle())
                .setText(R.id.snippet, "" + item.getPopular())
                .setText(R.id.titleEn, item.getEnglishTitle());
        helper.addOnClickListener(R.id.layout_navigation);
    }
}
