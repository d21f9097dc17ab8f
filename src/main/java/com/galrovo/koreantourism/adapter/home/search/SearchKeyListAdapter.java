/*
 * Binds search entries to rows that show the search_des destination icon, loaded through
 * ImageLoadUtils, next to each entry's title.
 */
package com.galrovo.koreantourism.adapter.home.search;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.search.SearchListBean;
import com.galrovo.koreantourism.widget.ImageLoadUtils;

import java.util.List;

public class SearchKeyListAdapter extends BaseQuickAdapter<SearchListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * 热点关键字列表适配器
     */
    public SearchKeyListAdapter(@Nullable List<SearchListBean.DataBean.ListBean> list) {
        super(R.layout.adapter_search_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchListBean.DataBean.ListBean item) {

        // The icon does not depend on the item; tv_destination is the only view whose content
        // varies by row.
        ImageLoadUtils.loadImage(mContext, (ImageView) helper.getView(R.id.iv_destination), R.drawable.search_des, "");
        helper.setText(R.id.tv_destination, item.getTitle());
    }
}
