/*
 * Single-choice sort filter chips on BaseQuickAdapter. A Boolean list parallel to the data marks
 * the selected chip, starting with the first, which always shows the "all" label instead of its
 * own name. Clicking a chip clears all flags, marks that chip, redraws the list and forwards the
 * click to an optional listener.
 */
package com.galrovo.koreantourism.adapter.home.search;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.play.PlayModuleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 排序过滤分类项目适配器
 */
public class SearchTwoFilterAdapter extends BaseQuickAdapter<PlayModuleBean.DataBean.ModuleTypeListBeanX, BaseViewHolder> {
    /**
     * One flag per data entry, looked up by layout position, so list positions must line up with
     * data indices.
     */
    private List<Boolean> isClicks = new ArrayList<>();
    public SearchTwoFilterAdapter(@Nullable List<PlayModuleBean.DataBean.ModuleTypeListBeanX> data) {
        super(R.layout.adapter_two_filter, data);
        isClicks.add(0, true);
        // The first flag is added unconditionally, so a one-item list ends with just that single
        // selected flag.
        if(data.size() > 1)
        {
            // 第一个全部已占位，
            for (int i = 1; i < data.size(); i++) {
                isClicks.add(false);
            }
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, PlayModuleBean.DataBean.ModuleTypeListBeanX item) {
        // 第一项标识全部
        if(helper.getLayoutPosition() == 0) {
            helper.setText(R.id.tv_type,mContext.getResources().getString(R.string.gc_all));
        }else {
            helper.setText(R.id.tv_type, item.getName());
        }
        helper.setBackgroundRes(R.id.tv_type, isClicks.get(helper.getLayoutPosition()) ? R.drawable.shape_blue_corner25 : R.drawable.shape_grey_corner25);

        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < isClicks.size(); i++) {
                        isClicks.set(i, false);
                    }
                    // Clearing all flags first keeps exactly one chip selected;
                    // notifyDataSetChanged then rebinds every chip to repaint its background.
                    isClicks.set(helper.getLayoutPosition(), true);
                    notifyDataSetChanged();

                    int layoutPosition = helper.getLayoutPosition();
                    mOnItemClickListener.onItemClick(helper.itemView, layoutPosition);
                }
            });
        }

    }

    //创建一个回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * While null, convert attaches no click handling, so it must be set before the chips are
     * bound.
     */
    private SearchTwoFilterAdapter.OnItemClickListener mOnItemClickListener;

    //暴露给外部引用的方法
    public void setOnItemClickListener(SearchTwoFilterAdapter.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

}
