/*
 * Fills adapter_destination rows with one destination city each: the cover image loaded through
 * Fresco, the city name and its description.
 */
package com.galrovo.koreantourism.adapter.destination;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.destination.DestinationBean;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class DestinationCityAdapter extends BaseQuickAdapter<DestinationBean.DataBean, BaseViewHolder> {

    public DestinationCityAdapter(@Nullable List<DestinationBean.DataBean> data) {
        super(R.layout.adapter_destination, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DestinationBean.DataBean item) {
        FrescoImageView imageView = helper.getView(R.id.iv_desImg);
        // The cover URI string is taken straight from the bean, and Fresco fetches and caches the
        // image.
        imageView.setImageURI(item.getCoverImg());
        helper.setText(R.id.tv_desName, item.getCityName())
                .setText(R.id.tv_dest_detail, item.getDescription());
    }
}
