/*
 * Shows a list of terms-of-use entries fetched from a server, and opens the content screen of an
 * entry when it is tapped. onCreate binds the views, sets the title bar's back action, creates an
 * adapter over an empty list and then starts the request. On success the callback replaces the
 * list and hands it to the adapter. A non-200 code or a parse error shows an empty view instead.
 * The callback and the item click handler share the list field, so taps index the list the adapter
 * last received.
 */
package com.galrovo.koreantourism.ui.activity.my.set;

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
import com.galrovo.koreantourism.adapter.my.UseClausesAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.my.useclauses.UseClausesListBean;
import com.galrovo.koreantourism.ui.activity.my.guide.NewbieGuideContentActivity;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class UseClausesActivity extends BaseActivity {
    @BindView(R.id.tb_use_clauses)
    TitleBar mTbUseClauses;
    @BindView(R.id.rv_use_clauses)
    RecyclerView mRvUseClauses;
    /**
     * Starts empty so the adapter has data before the response arrives; a successful response
     * replaces it rather than adding to it.
     */
    private List<UseClausesListBean.DataBean> mDataBeanList = new ArrayList<>();
    UseClausesAdapter mUseClausesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_clauses);
        // Binding must come before initData and initAdapter, which use the bound views.
        // initAdapter must run before getTermsList because the response callback uses the adapter.
        ButterKnife.bind(this);
        initData();
        initAdapter();
        getTermsList();
    }

    private void initData() {
        mTbUseClauses.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // The left button closes the screen; clicks on the title and the right button do
                // nothing.
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }

    public void initAdapter(){
        mRvUseClauses.setLayoutManager(new LinearLayoutManager(this));;
        mUseClausesAdapter = new UseClausesAdapter(mDataBeanList);
        mRvUseClauses.setAdapter(mUseClausesAdapter);
        mUseClausesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bundle carries a fixed type tag plus the tapped entry's title and id; for
                // example, position 2 sends the values of the third entry.
                Bundle bundle = new Bundle();
                bundle.putString("type","useClauses");
                bundle.putString("title",mDataBeanList.get(position).getTitle());
                bundle.putString("id",mDataBeanList.get(position).getId());
                gotoActivity(NewbieGuideContentActivity.class, bundle, false);
            }
        });
    }

    public void getTermsList() {
        // The request is tagged with this activity so it can be cancelled by tag. It sends the
        // selected language and a bearer token read from preferences, which is empty when no token
        // is stored.
        OkGo.<String>get("https://www.tour-service.example/DaHanApi/DaHanConfig/terms/termsList")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取使用条款 = " + response.body());
                        try {
                            // Parsing runs inside try, so a malformed body, or a null result whose
                            // getCode call fails, falls through to the empty view instead of
                            // crashing.
                            UseClausesListBean useClausesListBean = JSON.parseObject(response.body(), UseClausesListBean.class);
                            if (useClausesListBean.getCode() == 200) {
                                // The field is reassigned before setNewData so the click handler
                                // reads the same list the adapter now shows.
                                mDataBeanList = useClausesListBean.getData();
                                mUseClausesAdapter.setNewData(mDataBeanList);
                            } else {
                                // Any code other than 200 keeps the current list, which is empty
                                // on first load, and shows the empty placeholder.
                                mUseClausesAdapter.setEmptyView(ToolUtil.getEmptyView(UseClausesActivity.this,mRvUseClauses));
                            }
                        } catch (Exception e) {
                            LogUtils.e(e);
                            mUseClausesAdapter.setEmptyView(ToolUtil.getEmptyView(UseClausesActivity.this,mRvUseClauses));
                        }
                    }
                });
    }
}
