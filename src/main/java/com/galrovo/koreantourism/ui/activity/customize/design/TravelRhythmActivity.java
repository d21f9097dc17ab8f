/*
 * Shows a list of travel-rhythm modules the user can pick from and hands the choice back to the
 * calling screen. onCreate binds the views, wires the title bar's back button to finish(), and
 * calls initData and then initAdapter. initData starts a GET request for modules filtered by href
 * "Rhythm". On success the response is parsed into NameIdBean entries, which are appended to
 * mRhythmList and pushed to the adapter. A tap on a row returns that row's name and id with result
 * code 3 and closes the screen.
 */
package com.galrovo.koreantourism.ui.activity.customize.design;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.destination.TravelRhythmAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.home.TravelInfoModuleBean;
import com.galrovo.koreantourism.bean.my.NameIdBean;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

public class TravelRhythmActivity extends BaseActivity {

    @BindView(R.id.tb_travel_rhythm_title)
    TitleBar mTbTravelRhythmTitle;
    @BindView(R.id.rv_travel_rhythm)
    RecyclerView mRvTravelRhythm;
    private TravelRhythmAdapter mAdapter;
    /**
     * Backing list shared by the adapter and the click handler, so a click position always indexes
     * the same data the row was drawn from.
     */
    private List<NameIdBean> mRhythmList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_rhythm);
        ButterKnife.bind(this);
        mTbTravelRhythmTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // The request is only sent here and its reply arrives later through the callback.
        // initAdapter runs straight after, so mAdapter is set up before onSuccess needs it.
        initData();
        initAdapter();
    }

    private void initData() {
        getModuleList();
    }

    private void initAdapter() {
        mRvTravelRhythm.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TravelRhythmAdapter(mRhythmList);
        // The module list arrives in a single response, so paging by load-more is switched off.
        mAdapter.setEnableLoadMore(false);
        mRvTravelRhythm.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The caller reads these two extras by key, so "ChoosetravelName" and
                // "ChoosetravelId" must match on both sides exactly as spelled.
                intent.putExtra("ChoosetravelName", mRhythmList.get(position).getName());
                intent.putExtra("ChoosetravelId", mRhythmList.get(position).getId());
                // Result code 3 tells the caller which picker answered. Leaving with the back
                // button sets no result, so the caller gets its default.
                setResult(3, intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    //重写返回事件
    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    //获取模块列表
    public void getModuleList() {
        // Sends the user's chosen language and the saved token as a Bearer header. If no token is
        // saved, the header is just "Bearer " followed by an empty string.
        GetRequest<String> request = OkGo.<String>get("https://www.travel-app.example/DaHanApi/DaHanConfig/ModuleType/page")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("href", "Rhythm");
        request.execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取模块列表 = " + response.body());
                try {
                    // fastjson maps the whole body into TravelInfoModuleBean. A malformed body
                    // throws, and the catch below swallows it.
                    TravelInfoModuleBean travelInfoModuleBean = JSON.parseObject(response.body(), TravelInfoModuleBean.class);
                    // Only a body code of 200 fills the list. Any other code shows the server's
                    // message as a toast.
                    if (200 == travelInfoModuleBean.getCode()) {
                        // An empty data array leaves the list and adapter untouched, so the screen
                        // stays blank with no notice.
                        if (travelInfoModuleBean.getData().size() > 0) {
                            // Each module's moduleTypeId becomes the NameIdBean id and its name
                            // becomes the label. For example, two modules give two rows in server
                            // order, appended after any rows already present.
                            for (TravelInfoModuleBean.DataBean dataBean : travelInfoModuleBean.getData()) {
                                NameIdBean nameIdBean = new NameIdBean();
                                nameIdBean.setId(dataBean.getModuleTypeId());
                                nameIdBean.setName(dataBean.getName());
                                mRhythmList.add(nameIdBean);
                            }
                            // mRhythmList is the same list the adapter was built with, so this
                            // call mostly makes the adapter redraw with the new rows.
                            mAdapter.setNewData(mRhythmList);
                        }
                    } else {
                        ToastUtil.showToast("" + travelInfoModuleBean.getMessage());
                    }
                } catch (Exception e) {
                    // Parse or null errors are only printed, and the user sees no message.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Only the base callback's error handling runs, and nothing is logged here.
                super.onError(response);
            }
        });
    }
}
