/*
 * Shows a ticket booking screen: a trip summary with an image, a list of ticket rows with a footer
 * showing a total, three counters, and a link to the passenger info step. onCreate binds the
 * views, fills them through initData and wires the title bar's back button; all shown text comes
 * from literal strings set in code. A tap on the next-trip text opens PassengerInfoActivity.
 */
package com.galrovo.koreantourism.ui.activity.customize.step;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.customized.BookTicketAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.CustomCarGoodsCounterView;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/***
 * 描述：预定车票
 */
public class BookTicketActivity extends BaseActivity {
    @BindView(R.id.tb_book_ticket_title)
    TitleBar mTbBookTicketTitle;
    @BindView(R.id.iv_book_ticket_itinerary)
    FrescoImageView mIvBookTicketItinerary;
    @BindView(R.id.tv_book_ticket_itinerary_name)
    TextView mTvBookTicketItineraryName;
    @BindView(R.id.tv_book_ticket_itinerary_time)
    TextView mTvBookTicketItineraryTime;
    @BindView(R.id.tv_book_ticket_day)
    TextView mTvBookTicketDay;
    @BindView(R.id.tv_book_ticket_city)
    TextView mTvBookTicketCity;
    @BindView(R.id.tv_book_ticket_product)
    TextView mTvBookTicketProduct;
    @BindView(R.id.tv_book_ticket_personno)
    TextView mTvBookTicketPersonno;
    @BindView(R.id.tv_book_ticket_detail)
    TextView mTvBookTicketDetail;
    @BindView(R.id.tv_day_jounrey)
    TextView mTvDayJounrey;
    @BindView(R.id.tv_day_time)
    TextView mTvDayTime;
    @BindView(R.id.cv_book_ticket_young)
    CustomCarGoodsCounterView mCvBookTicketYoung;
    @BindView(R.id.cv_book_ticket_adult)
    CustomCarGoodsCounterView mCvBookTicketAdult;
    @BindView(R.id.cv_book_ticket_old)
    CustomCarGoodsCounterView mCvBookTicketOld;
    @BindView(R.id.rv_book_ticket)
    RecyclerView mRvBookTicket;
    @BindView(R.id.layout_customize_itinerary)
    LinearLayout mLayoutCustomizeItinerary;
    @BindView(R.id.tv_book_ticket_next_trip)
    TextView mTvBookTicketNextTrip;
    /**
     * Backing list for the adapter; it is filled once in initData, which runs once per onCreate on
     * a fresh instance.
     */
    private List<String> mList = new ArrayList<>();
    private BookTicketAdapter mBookTicketAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_ticket);
        ButterKnife.bind(this);
        // initData runs after ButterKnife.bind because it writes to the bound views.
        initData();
        mTbBookTicketTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ToolUtil.finishActivity(BookTicketActivity.this);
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
        //行程简介
        mTvBookTicketItineraryName.setText("张三的韩国七日游");
        mTvBookTicketItineraryTime.setText("2019年3月21日-2019年4月10日");
        mIvBookTicketItinerary.setImageURI("https://picsum.photos/200/300/?blur");
        //行程简介
        mTvBookTicketDay.setText("共四天");
        mTvBookTicketCity.setText("2个城市");
        mTvBookTicketProduct.setText("8个游玩项目");
        mTvBookTicketPersonno.setText("4人");
        //车票适配器
        mRvBookTicket.setLayoutManager(new LinearLayoutManager(this));

        // Seven empty entries give the adapter seven rows; the strings themselves carry no data.
        for (int i = 0; i < 7; i++) {
            mList.add("");
        }
        mBookTicketAdapter = new BookTicketAdapter(mList);
        View footView = getFootView();
        // The footer is added before the adapter is attached to the RecyclerView, so the first
        // layout already includes it.
        mBookTicketAdapter.addFooterView(footView);
        mRvBookTicket.setAdapter(mBookTicketAdapter);
    }

    private View getFootView() {
        // Inflating against the RecyclerView's parent with attachToRoot false gives the footer
        // that parent's layout params without adding it there; the adapter places it instead.
        View view = getLayoutInflater().inflate(R.layout.foot_book_ticket, (ViewGroup) mRvBookTicket.getParent(), false);
        TextView totalFee = view.findViewById(R.id.tv_total_fee);
        totalFee.setText("合计:¥256.00");
        return view;
    }


    @OnClick({R.id.tv_book_ticket_detail, R.id.tv_book_ticket_next_trip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_book_ticket_detail:
                break;
            case R.id.tv_book_ticket_next_trip:
                // Moves on to the passenger info step.
                gotoActivity(PassengerInfoActivity.class);
                break;
            default:
                break;
        }
    }
}
