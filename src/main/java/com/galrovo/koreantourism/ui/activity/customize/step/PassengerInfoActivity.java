/*
 * Shows a vertical list screen with a footer row and a next-step action. onCreate binds the views
 * and fills a RecyclerView through initData, and the left title bar action finishes the screen.
 * The footer row opens the add-traveller screen, and the next-step text opens the order submission
 * screen. The rows come from mList, which initData fills with five empty strings before handing it
 * to the adapter.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.customized.PassengerInfoAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.ui.activity.my.traveller.AddTravellerInfoActivity;
import com.galrovo.koreantourism.util.ToolUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class PassengerInfoActivity extends BaseActivity {

    @BindView(R.id.passenger_info_Bar)
    TitleBar mPassengerInfoBar;
    @BindView(R.id.rv_passenger_info)
    RecyclerView mRvPassengerInfo;
    @BindView(R.id.tv_passenger_info_next_trip)
    TextView mTvPassengerInfoNextTrip;

    /**
     * Backing list shared with the adapter: the same instance goes to the constructor and to
     * setNewData, so entries added here are what the rows display.
     */
    private List<String> mList = new ArrayList<>();
    PassengerInfoAdapter mPassengerInfoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger_info);
        ButterKnife.bind(this);
        initData();
        mPassengerInfoBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ToolUtil.finishActivity(PassengerInfoActivity.this);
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
        mRvPassengerInfo.setLayoutManager(new LinearLayoutManager(this));
        mPassengerInfoAdapter = new PassengerInfoAdapter(mList);
        // Load-more is turned off so the list ends at the footer rather than at a loading row.
        mPassengerInfoAdapter.setEnableLoadMore(false);
        mPassengerInfoAdapter.addFooterView(getFootView());
        mRvPassengerInfo.setAdapter(mPassengerInfoAdapter);
        mPassengerInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        for (int i = 0; i < 5; i++) {
            mList.add("");
        }
        // setNewData makes the adapter use the list and redraw; with five entries the screen shows
        // five rows followed by the footer.
        mPassengerInfoAdapter.setNewData(mList);
    }

    private View getFootView() {
        // Inflating against the list's parent without attaching it gives the footer layout params
        // from that parent, and the adapter then places the view.
        View footView = getLayoutInflater().inflate(R.layout.foot_traveller, (ViewGroup) mRvPassengerInfo.getParent(), false);
        LinearLayout mLayoutAddTraveller = footView.findViewById(R.id.layout_addTraveller);
        mLayoutAddTraveller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(AddTravellerInfoActivity.class);
            }
        });
        return footView;

    }

    /**
     * Bound to the next-step text by ButterKnife; the click goes straight to order submission
     * without reading the list.
     */
    @OnClick(R.id.tv_passenger_info_next_trip)
    public void onViewClicked() {
        gotoActivity(SubmitOrderActivity.class);
    }
}
