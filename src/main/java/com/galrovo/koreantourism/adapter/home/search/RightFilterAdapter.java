/*
 * Draws each category of a right-hand filter panel: a header row whose check icon and text color
 * follow the category's chooseOrNot flag, and below it a three-column grid of sub-options built
 * inside convert. The grid shows eight entries plus a "more" tile unless the category's expansion
 * flag is set. Clicks on the check icon reach the host through BaseQuickAdapter's child click
 * callback, which is registered on every bind.
 */
package com.galrovo.koreantourism.adapter.home.search;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.search.RightFilterBean;

import java.util.ArrayList;
import java.util.List;

public class RightFilterAdapter extends BaseQuickAdapter<RightFilterBean, BaseViewHolder> {

    /**
     * Scratch list shared by every convert call; it is cleared and refilled for each bound
     * category, so its contents reflect only the most recently bound row.
     */
    List<RightFilterBean> mDetailList = new ArrayList<>();

    public RightFilterAdapter(@Nullable List<RightFilterBean> data) {
        super(R.layout.adapter_filter_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RightFilterBean item) {
        // A chooseOrNot of 1 marks the category as selected; any other value is drawn as
        // unselected.
        if (item.getChooseOrNot() == 1){
            helper.setImageDrawable(R.id.iv_choose, ContextCompat.getDrawable(mContext,R.drawable.filter_choose));
            helper.setTextColor(R.id.tv_category, ContextCompat.getColor(mContext,R.color.AppColor));
        }else {
            helper.setImageDrawable(R.id.iv_choose, ContextCompat.getDrawable(mContext,R.drawable.filter_un_choose));
            helper.setTextColor(R.id.tv_category, ContextCompat.getColor(mContext,R.color.color60));
        }
        helper.setText(R.id.tv_category,item.getName());
        helper.addOnClickListener(R.id.iv_choose);
        RecyclerView mDetailRecycle = helper.getView(R.id.rv_twoList);
        mDetailRecycle.setLayoutManager(new GridLayoutManager(mContext,3));
        mDetailList.clear();
        // Each category yields eleven sub-options of type 1, each copying the parent's selected
        // state.
        int count = 11;
        for (int i = 0; i < count; i++) {
            RightFilterBean bean = new RightFilterBean();
            if (item.getChooseOrNot() == 1) {
                bean.setChooseOrNot(1);
            }else {
                bean.setChooseOrNot(0);
            }
            bean.setType(1);
            bean.setName("天空公园");
            mDetailList.add(bean);
        }
        List<RightFilterBean> test = new ArrayList<>();
        // With eleven entries, a collapsed row shows entries 0 to 7 plus a type 2 "more" tile,
        // nine cells filling three grid rows; an expanded row shows all eleven.
        if (mDetailList.size() > 9){
            if (item.getExpansion()){
                test = mDetailList;
            }else {
                for (int i = 0;i < 8; i ++){
                    test.add(mDetailList.get(i));
                }
                // The "more" tile takes the parent's selected state so its background matches the
                // other cells.
                RightFilterBean more = new RightFilterBean();
                more.setName(mContext.getResources().getString(R.string.more));
                more.setType(2);
                if (item.getChooseOrNot() == 1) {
                    more.setChooseOrNot(1);
                }else {
                    more.setChooseOrNot(0);
                }
                test.add(more);
            }
        }
        // A new nested adapter is built on every bind; it picks each cell's background from
        // chooseOrNot and shows iv_more only for the type 2 tile.
        mDetailRecycle.setAdapter(new BaseQuickAdapter<RightFilterBean, BaseViewHolder>(R.layout.adapter_filter_right_detail, test) {
            @Override
            protected void convert(BaseViewHolder helper, RightFilterBean item) {
                helper.getView(R.id.layout_left).setBackground(ContextCompat.getDrawable(mContext,
                        item.getChooseOrNot() == 1 ? R.drawable.filter_selector : R.drawable.filter_un_selector));
                helper.setText(R.id.tv_detail, item.getName());
                helper.setGone(R.id.iv_more, item.getType() == 2);
            }
        });
    }
}
