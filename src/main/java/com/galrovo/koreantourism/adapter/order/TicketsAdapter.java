/*
 * Lists the tickets of an order, numbering rows from "No.1" by layout position and showing each
 * ticket code. A state "0" ticket carries a comma-joined code whose first field fills the number
 * and whose second fills the name. A state "1" ticket shows the whole code with the name hidden.
 * The QR-code area and the check-coupon button are registered for child clicks.
 */
package com.galrovo.koreantourism.adapter.order;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.mall.OrderTicketBean;

import java.util.List;

public class TicketsAdapter extends BaseQuickAdapter<OrderTicketBean.DataBean, BaseViewHolder> {

    public TicketsAdapter(@Nullable List<OrderTicketBean.DataBean> data) {
        super(R.layout.adapter_tickets, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTicketBean.DataBean item) {

        // Layout position is zero-based, so the first row reads "No.1".
        helper.setText(R.id.tv_serial_number,"No."+ (helper.getLayoutPosition() + 1));

        TextView tv_tickets_name = helper.getView(R.id.tv_tickets_name);

        // Parsing errors are caught and printed, so the click registrations below still run; a
        // state "0" code without a comma, for example, throws ArrayIndexOutOfBoundsException here.
        try {
            String state = item.getTicketState();
            // endsWith is called on the literal, so the test is whether "0" ends with the state; a
            // null state throws NullPointerException and lands in the catch.
            if("0".endsWith(state)){
                tv_tickets_name.setVisibility(View.VISIBLE);
                String[] strs = item.getTicketCode().split(",");
                helper.setText(R.id.tv_tickets_numbet,strs[0]);
                tv_tickets_name.setText(strs[1]);
            }else if("1".endsWith(state)){
                tv_tickets_name.setVisibility(View.GONE);
                helper.setText(R.id.tv_tickets_numbet,item.getTicketCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        helper.addOnClickListener(R.id.layout_qr_code);
        helper.addOnClickListener(R.id.tv_check_coupon);
    }
}
