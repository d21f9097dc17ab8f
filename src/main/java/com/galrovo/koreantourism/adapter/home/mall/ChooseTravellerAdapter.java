/*
 * Shows the passengers that can be chosen, one row each, with the name and surname in separate
 * fields. A row counts as chosen when its chooseOrNot flag is non-zero, which shows the check icon
 * on the accent background; zero shows the grey background instead. positionOf maps a passenger id
 * back to its list index.
 */
package com.galrovo.koreantourism.adapter.home.mall;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.my.PassengerBean;

import java.util.List;

public class ChooseTravellerAdapter  extends BaseQuickAdapter<PassengerBean.DataBean, BaseViewHolder> {
    public ChooseTravellerAdapter(@Nullable List<PassengerBean.DataBean> data) {
        super(R.layout.adapter_choose_traveller, data);
    }

    /**
     * Position of the passenger with the id, or 0 (the first one) when none has it.
     */
    public static int positionOf(List<PassengerBean.DataBean> list, String id) {
        // Ids are compared with TextUtils.equals, so two nulls count as equal. For example, ids
        // [a, b, c] searched for b give 1, and an empty list also gives 0.
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getId(), id)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, PassengerBean.DataBean item) {
        helper.setText(R.id.tv_lastName, item.getName())
                .setText(R.id.tv_firstName, item.getSurname());
        if(item.getChooseOrNot() == 0){
            //未选择
            helper.setVisible(R.id.iv_choose,false);
            helper.setBackgroundRes(R.id.layout_choose, R.drawable.shape_grey_corner5);
        }else {
            helper.setVisible(R.id.iv_choose,true);
            helper.setBackgroundRes(R.id.layout_choose,R.drawable.shape_little_appcolor_corner5);
        }
    }
}
