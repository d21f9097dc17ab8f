/*
 * Shows a two-level list of group-nature categories fetched from the server and returns the user's
 * pick to the calling screen. onCreate binds the views, sets the back action and calls initData,
 * which attaches the adapter to the shared mGroupNature list before starting the request. On
 * success the callback adds one Level0Item per returned category, each holding Level1Item
 * children, and then expands every parent. Tapping either a parent or a child sets result code 2
 * with the picked name and id under ChooseParentName and ChooseParentId, then finishes.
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
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.destination.GroupNatureItemAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.customize.Level0Item;
import com.galrovo.koreantourism.bean.customize.Level1Item;
import com.galrovo.koreantourism.bean.home.TravelInfoModuleBean;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>功   能：团体模块分类</p>
 */
public class GroupNatureActivity extends BaseActivity {
    @BindView(R.id.tb_group_nature_title)
    TitleBar mTbGroupNatureTitle;
    @BindView(R.id.rv_group_nature)
    RecyclerView mRvGroupNature;
    /**
     * Created in initAdapter before the request starts, so the network callback always has an
     * adapter to update.
     */
    private GroupNatureItemAdapter mAdapter;
    /**
     * Backing list shared by the adapter and getModuleList; this class only appends to it and
     * never removes entries.
     */
    private List<MultiItemEntity> mGroupNature = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_nature);
        // Must follow setContentView so the bound views exist before the title bar listener is set
        // on them.
        ButterKnife.bind(this);

        mTbGroupNatureTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Finishing here without setResult leaves the caller with the default canceled
                // result.
                GroupNatureActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        initData();
    }

    private void initData() {
        // The adapter is set up before the request so that results have somewhere to go when the
        // callback runs.
        initAdapter();

        getModuleList();
    }

    private void initAdapter() {
        mRvGroupNature.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GroupNatureItemAdapter(mGroupNature);
        mAdapter.setEnableLoadMore(false);
        mRvGroupNature.setAdapter(mAdapter);

        mAdapter.setOnParentClickListener(new GroupNatureItemAdapter.OnParentClickListener() {
            @Override
            public void onParentItemClick(int position, String name, String tigId) {
                // Parent and child picks produce the same two extras and the same result code 2,
                // so the caller reads both kinds of pick the same way.
                Intent intent = new Intent();
                // Appending an empty string turns a null name or id into the text "null" rather
                // than a null extra.
                intent.putExtra("ChooseParentName", name + "");
                intent.putExtra("ChooseParentId", tigId + "");
                setResult(2, intent);

                finish();
            }
        });

        mAdapter.setOnChildListener(new GroupNatureItemAdapter.OnChildListener() {
            @Override
            public void onChildItemClick(String name, String tigId) {
                Intent intent = new Intent();
                intent.putExtra("ChooseParentName", name + "");
                intent.putExtra("ChooseParentId", tigId + "");
                setResult(2, intent);

                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 获取团体性质模块分类
     */
    public void getModuleList() {
        // The request sends the selected language and the saved token as a Bearer header, and it
        // is tagged with this activity so OkGo can cancel it by that tag.
        OkGo.<String>get("https://www.tourapp.example/DaHanApi/DaHanConfig/ModuleType/page")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("href", "GroupNature")
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取团体性质模块列表 = " + response.body());
                        try {
                            TravelInfoModuleBean bean = JSON.parseObject(response.body(), TravelInfoModuleBean.class);
                            // The list changes only for code 200 with non-empty data. Code 200
                            // with empty data leaves the screen as it is, and any other code shows
                            // the server message as a toast.
                            if (bean.getCode() == 200) {
                                if (bean.getData().size() > 0) {
                                    for (TravelInfoModuleBean.DataBean dataBean : bean.getData()) {
                                        Level0Item level0 = new Level0Item(dataBean.getName(), dataBean.getModuleTypeId());
                                        // For example, a category A with children B and C yields
                                        // parent A and two children whose combined labels are
                                        // "A-B" and "A-C".
                                        for (int i = 0; i < dataBean.getModuleTypeList().size(); i++) {
                                            level0.addSubItem(new Level1Item(dataBean.getModuleTypeList().get(i).getName(), dataBean.getModuleTypeList().get(i).getModuleTypeId(), dataBean.getName() + "-" + dataBean.getModuleTypeList().get(i).getName()));
                                        }
                                        mGroupNature.add(level0);
                                    }
                                    mAdapter.setNewData(mGroupNature);
                                    // expandAll shows the children under every parent without the
                                    // user tapping.
                                    mAdapter.expandAll();
                                }
                            } else {
                                ToastUtil.showToast(bean.getMessage() + "");
                            }
                        } catch (Exception e) {
                            // Parse errors, or a null data or child list, end here and are only
                            // printed, so entries added before the failure stay in the list.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Defers to StringDialogCallback's own error handling.
                        super.onError(response);
                    }
                });
    }
}
