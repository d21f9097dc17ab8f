/*
 * Binds destination cities into adapter_destination2 rows with the cover image, the city name and,
 * for items that are not English, the English city name underneath.
 */
package com.galrovo.koreantourism.adapter.destination;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.destination.DestinationBean;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class DestinationCityAdapterV2 extends BaseQuickAdapter<DestinationBean.DataBean, BaseViewHolder> {

    public DestinationCityAdapterV2(@Nullable List<DestinationBean.DataBean> data) {
        super(R.layout.adapter_destination2, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DestinationBean.DataBean item) {
        FrescoImageView imageView = helper.getView(R.id.iv_desImg);
        imageView.setImageURI(item.getCoverImg());
        // For exactly "en_US" the second line is set to an empty string instead of being left as
        // it is, so a recycled row cannot keep an English name from an earlier item. Any other
        // language value, including null, shows getCityEnglishName.
        if ("en_US".equals(item.getLanguage())) {
            helper.setText(R.id.tv_desName, item.getCityName())
                    .setText(R.id.tv_desNameEn, "");
        } else {
            helper.setText(R.id.tv_desName, item.getCityName())
                    .setText(R.id.tv_desNameEn, item.getCityEnglishName());
        }

    }
}
