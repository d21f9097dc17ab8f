/*
 * Renders one passenger card per string in the list. The string itself is not read, and every card
 * shows the same fixed name, passport, phone and email texts. A button on each card expands or
 * collapses the extra detail block.
 */
package com.galrovo.koreantourism.adapter.customized;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;

import java.util.List;

public class PassengerInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PassengerInfoAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_passenger_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_userName,"Chen Jia")
                .setText(R.id.tv_passenger_passport_number,"护照号码："+"E00000000")
                .setText(R.id.tv_passport_phone_number,"手机号码："+"13800000000")
                .setText(R.id.tv_passport_eMail,"电子邮箱："+"passenger@mail.example");


        // Each bind collapses the detail block, so a recycled card never opens already expanded,
        // and any expansion is lost when the row rebinds.
        helper.getView(R.id.layout_more).setVisibility(View.GONE);
        // The click listener is replaced on every bind and flips the detail block between VISIBLE
        // and GONE from its current state.
        helper.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helper.getView(R.id.layout_more).getVisibility() == View.VISIBLE) {
                    helper.getView(R.id.layout_more).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.layout_more).setVisibility(View.VISIBLE);
                }
            }
        });

        helper.getView(R.id.tv_userName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }
}
