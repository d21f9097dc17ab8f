/*
 * Shows the final screen after a custom trip request, with links to a holiday web page, the user's
 * trips, customer service and the main screen. The back key leads to MainActivity, as the home
 * link does, instead of returning to the previous form screen.
 */
package com.galrovo.koreantourism.ui.activity.customize.design;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.koreantourism.MainActivity;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.ui.activity.common.WebDetailsActivity;
import com.galrovo.koreantourism.ui.activity.my.trip.MyTripActivity;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.ToolUtil;

public class SubmitResultActivity extends BaseActivity {

    @BindView(R.id.tv_connect_service)
    TextView mTvConnectService;
    @BindView(R.id.tv_show_trip)
    TextView mTvShowTrip;
    @BindView(R.id.tv_gotomain)
    TextView mTvGotomain;
    @BindView(R.id.tv_show_korean_holiday)
    TextView mTvShowKoreanHoliday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_result);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // setFlags replaces every paint flag with underline alone, so anti-aliasing has to be
        // switched back on in the next line.
        mTvShowKoreanHoliday.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvShowKoreanHoliday.getPaint().setAntiAlias(true);

    }

    @OnClick({R.id.tv_connect_service, R.id.tv_show_trip, R.id.tv_gotomain, R.id.tv_show_korean_holiday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_show_korean_holiday:
                Bundle bundle = new Bundle();
                // The page's query string carries the selected language so the page loads in the
                // app's locale.
                bundle.putString("text",  mctx.getResources().getString(R.string.optimized_itinerary3));
                bundle.putString("loadUrl", "http://www.travel-app.example/h5/pages/others/red_days.html?&lang=" + LocalManageUtil.getSelectLanguage(mctx));
                gotoActivity(WebDetailsActivity.class, bundle, false);
                break;
            case R.id.tv_show_trip:
                gotoActivity(MyTripActivity.class);
                break;
            case R.id.tv_connect_service:
                ToolUtil.gotoServiceActivity(mctx);
                break;
            case R.id.tv_gotomain:
                // Same target and arguments as the back-key handler below.
                gotoActivity(MainActivity.class, true);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action of the back key is consumed; returning true stops the default back
        // handling, and every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            gotoActivity(MainActivity.class, true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
