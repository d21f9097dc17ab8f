/*
 * Binds each string in the list to one adapter_submit_order row, building the ticket title and
 * price text from the row's adapter position instead of reading the string item.
 */
package com.galrovo.koreantourism.adapter.customized;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;

import java.util.List;

public class SubmitOrderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SubmitOrderAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_submit_order, data);
    }


    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(BaseViewHolder helper, String item) {
        // The position follows "D", so the row at adapter position 2 starts with "D2" and its
        // price line ends in "x 2".
        helper.setText(R.id.tv_book_ticket_title, "D" + helper.getAdapterPosition() + "(03/10) -哒小哒哒 小右 神峨眉景观");
        helper.setText(R.id.tv_book_ticket_price, "¥27.56 x " + helper.getAdapterPosition());
    }
}
