/*
 * Builds ticket-booking rows from a string list, but convert never reads the string. Title, price
 * and notices are fixed texts that vary only with the row's adapter position, and that position
 * also decides which of the two purchase notices are visible.
 */
package com.galrovo.koreantourism.adapter.customized;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;

import java.util.List;

public class BookTicketAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BookTicketAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_book_ticket, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvBookTicketTitle = (TextView) helper.getView(R.id.tv_book_ticket_title);
        // The position is written into both title and price; position 2 gives a title starting
        // "D2(03/10)" and the price "¥27.56 x 2".
        tvBookTicketTitle.setText("D"+helper.getAdapterPosition()+"(03/10) -哒小哒哒 小右 神峨眉景观");
        TextView tvBookTicketPrice = (TextView) helper.getView(R.id.tv_book_ticket_price);
        tvBookTicketPrice.setText("¥27.56 x "+helper.getAdapterPosition());
        TextView tvBookTicketAdult = (TextView) helper.getView(R.id.tv_book_ticket_adult);
        TextView tvTicketOld = (TextView) helper.getView(R.id.tv_ticket_old);

        tvBookTicketAdult.setText("系统检测到你已购买当日景福宫门票2张");
        tvTicketOld.setText("系统检测到你已购买当日景福宫老年门票2张");
        // Positions 0 to 3 show both notices, position 4 shows only the senior notice, and
        // position 5 and above show only the adult notice.
        if (helper.getAdapterPosition() <=3){
            tvBookTicketAdult.setVisibility(View.VISIBLE);
            tvTicketOld.setVisibility(View.VISIBLE);
        }else if (3 < helper.getAdapterPosition() && helper.getAdapterPosition() < 5){
            tvBookTicketAdult.setVisibility(View.GONE);
            tvTicketOld.setVisibility(View.VISIBLE);
        }else {
            tvBookTicketAdult.setVisibility(View.VISIBLE);
            tvTicketOld.setVisibility(View.GONE);
        }

    }
}
