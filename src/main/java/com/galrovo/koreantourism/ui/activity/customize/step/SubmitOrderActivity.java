/*
 * Shows an order summary: onCreate binds the views, initData fills them with fixed literal text
 * and a four-row ticket list, and the title bar's left button leaves the screen. Tapping the
 * next-trip text opens a custom dialog. In that dialog, an underlined link opens
 * WebDetailsActivity with a page address that carries the currently selected app language, and the
 * two other buttons dismiss the dialog. The check-schedule tap is bound but its case takes no
 * action.
 */
package com.galrovo.koreantourism.ui.activity.customize.step;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.customized.SubmitOrderAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.ui.activity.common.WebDetailsActivity;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.v3.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交订单
 */
public class SubmitOrderActivity extends BaseActivity {

    @BindView(R.id.tb_submit_order_title)
    TitleBar mTbSubmitOrderTitle;
    @BindView(R.id.iv_submit_order_itinerary)
    FrescoImageView mIvSubmitOrderItinerary;
    @BindView(R.id.tv_submit_order_name)
    TextView mTvSubmitOrderName;
    @BindView(R.id.tv_submit_order_time)
    TextView mTvSubmitOrderTime;
    @BindView(R.id.tv_total_day)
    TextView mTvTotalDay;
    @BindView(R.id.tv_total_city)
    TextView mTvTotalCity;
    @BindView(R.id.tv_total_activity)
    TextView mTvTotalActivity;
    @BindView(R.id.tv_total_people)
    TextView mTvTotalPeople;
    @BindView(R.id.tv_submit_order_check_schedule)
    TextView mTvSubmitOrderCheckSchedule;
    @BindView(R.id.tv_submit_order_infant)
    TextView mTvSubmitOrderInfant;
    @BindView(R.id.tv_submit_order_adult)
    TextView mTvSubmitOrderAdult;
    @BindView(R.id.tv_submit_order_old)
    TextView mTvSubmitOrderOld;
    @BindView(R.id.rv_submit_order_ticket)
    RecyclerView mRvSubmitOrderTicket;
    @BindView(R.id.tv_passenger_name)
    TextView mTvPassengerName;
    @BindView(R.id.tv_passenger_passport_number)
    TextView mTvPassengerPassportNumber;
    @BindView(R.id.tv_passport_phone_number)
    TextView mTvPassportPhoneNumber;
    @BindView(R.id.tv_passport_eMail)
    TextView mTvPassportEMail;
    @BindView(R.id.tv_change_refund_policy)
    TextView mTvChangeRefundPolicy;
    @BindView(R.id.tv_pay_total)
    TextView mTvPayTotal;
    @BindView(R.id.tv_submit_order_next_trip)
    TextView mTvSubmitOrderNextTrip;
    @BindView(R.id.layout_customize_itinerary)
    LinearLayout mLayoutCustomizeItinerary;


    /**
     * Backs the ticket list; initData appends four empty strings, so the adapter receives four
     * items that carry no text of their own. Each call to initData appends four more.
     */
    private List<String> mList = new ArrayList<String>();
    private SubmitOrderAdapter mSubmitOrderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order);
        ButterKnife.bind(this);
        // initData writes to bound views, so it must run after ButterKnife.bind; before that call
        // the fields are still null.
        initData();
        mTbSubmitOrderTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The back button hands this activity to ToolUtil.finishActivity rather than
                // calling finish directly.
                ToolUtil.finishActivity(SubmitOrderActivity.this);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    private void initData() {
        // The Fresco view loads the image asynchronously from the remote URI string.
        mIvSubmitOrderItinerary.setImageURI("https://picsum.photos/200/300/?blur");
        mTvSubmitOrderName.setText("张三的韩国七日游");
        mTvSubmitOrderTime.setText("2019年3月21日-2019年4月10日");
        mTvTotalDay.setText("共四天");
        mTvTotalCity.setText("2个城市");
        mTvTotalActivity.setText("8个游玩项目");
        mTvTotalPeople.setText("4人");
        // Each traveler category count is displayed as text prefixed with "x", not stored as a
        // number.
        mTvSubmitOrderInfant.setText("x4");
        mTvSubmitOrderAdult.setText("x3");
        mTvSubmitOrderOld.setText("x2");
        mTvPassengerName.setText("Zhao Yiyi");
        mTvPassengerPassportNumber.setText("1234567890123456");
        mTvPassportPhoneNumber.setText("12345678900");
        mTvPassportEMail.setText("sfasfs@lksf,con");
        mTvChangeRefundPolicy.setText("1 具体的内容以进水阀飒飒法兰克发的为准。");
        mTvPayTotal.setText("$ 15.56");

        // A RecyclerView lays out no rows without a layout manager, so one is set before the
        // adapter is attached.
        mRvSubmitOrderTicket.setLayoutManager(new LinearLayoutManager(this));
        // Four passes give mList four entries, so the list is built from four items.
        for (int i = 0; i < 4; i++) {
            mList.add("");
        }
        mSubmitOrderAdapter = new SubmitOrderAdapter(mList);
        mRvSubmitOrderTicket.setAdapter(mSubmitOrderAdapter);
    }


    @OnClick({R.id.tv_submit_order_check_schedule, R.id.tv_submit_order_next_trip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit_order_check_schedule:
                break;
            case R.id.tv_submit_order_next_trip:
                // CustomDialog inflates layout_order_dialog and passes the dialog and its root
                // view to onBind, which is where the listeners for views inside the dialog are
                // attached.
                CustomDialog.show(SubmitOrderActivity.this, R.layout.layout_order_dialog, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        //实现自定义弹出框的内部触发事件
                        TextView tvNoNeed = (TextView) v.findViewById(R.id.tv_no_need);
                        TextView tvINeed = (TextView) v.findViewById(R.id.tv_i_need);
                        TextView tvShowKoreanHoliday = (TextView) v.findViewById(R.id.tv_show_korean_holiday);
                        // setFlags replaces all existing paint flags with only the underline flag,
                        // which also clears anti-aliasing; that is why the next line turns
                        // anti-aliasing back on, and the two lines must stay in this order.
                        tvShowKoreanHoliday.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
                        tvShowKoreanHoliday.getPaint().setAntiAlias(true);//抗锯齿

                        tvShowKoreanHoliday.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The bundle carries a title string under "text" and the page
                                // address under "loadUrl".
                                Bundle bundle = new Bundle();
                                bundle.putString("text", mctx.getResources().getString(R.string.optimized_itinerary3));
                                // The lang query value comes from
                                // LocalManageUtil.getSelectLanguage, so the web page follows the
                                // language chosen in the app.
                                bundle.putString("loadUrl",
                                        "http://www.travelguide.example/h5/pages/others/red_days.html?&lang="
                                                + LocalManageUtil.getSelectLanguage(mctx));
                                gotoActivity(WebDetailsActivity.class, bundle, false);
                            }
                        });
                        tvNoNeed.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both dialog buttons dismiss the dialog in the same way; neither
                                // button passes a result back to the activity.
                                dialog.doDismiss();
                            }
                        });
                        tvINeed.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });
                    }
                });
                break;
            default:
                break;
        }
    }
}
