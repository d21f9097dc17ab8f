/*
 * Shows each AMap PoiItem found for a destination search as a row with the point's title above its
 * snippet. Every item uses one layout, and the adapter sets no click handling of its own.
 */
package com.galrovo.koreantourism.adapter.customized;

import android.support.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;

import java.util.List;

public class MapDestinationAdapter extends BaseQuickAdapter<PoiItem,BaseViewHolder>{

    public MapDestinationAdapter(@Nullable List<PoiItem> data) {
        super(R.layout.adapter_map_des, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
    helper.setText(R.id.tv_des,item.getTitle())
          .setText(R.id.tv_detail,item.getSnippet());
    }
}
