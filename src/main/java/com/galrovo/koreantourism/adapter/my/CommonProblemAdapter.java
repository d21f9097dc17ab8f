/*
 * Lists common questions, each with a title, an optional description line and a clickable area
 * whose taps reach the adapter's child-click listener.
 */
package com.galrovo.koreantourism.adapter.my;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.ProblemBean;
import com.galrovo.koreantourism.util.CommonUtils;

import java.util.List;

public class CommonProblemAdapter extends BaseQuickAdapter<ProblemBean, BaseViewHolder> {

    public CommonProblemAdapter(@Nullable List<ProblemBean> data) {
        super(R.layout.adapter_common_problem_item_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemBean item) {
        helper.setText(R.id.tv_common_problem_item, item.getTitle());
        // setGone with false hides the description entirely when it is empty. With true, the view
        // is shown again before its text is set, so a reused row does not stay hidden.
        if (CommonUtils.isEmpty(item.getDepict())){
            helper.setGone(R.id.tv_common_problem_item_title, false);
        }else{
            helper.setGone(R.id.tv_common_problem_item_title, true);
            helper.setText(R.id.tv_common_problem_item_title, item.getDepict());
        }
        // Registers the item's clickable layout so taps on it are delivered through the adapter's
        // OnItemChildClickListener, if one is set.
        helper.addOnClickListener(R.id.layout_clickItem);

    }
}
