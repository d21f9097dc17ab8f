/*
 * Shows the signed-in user's saved travellers in a list and lets the user add, edit or delete one.
 * onCreate finds the views and sets up the adapter over mList. A footer tap opens
 * AddTravellerInfoActivity in add mode, a row tap opens it in edit mode with that entry, and a
 * long press asks for confirmation before deleting. onResume reloads the list from the server each
 * time the screen returns, so changes made in the other activity show up. Both network calls send
 * the stored token and the selected language as headers and push results to the adapter with
 * setNewData.
 */
package com.galrovo.koreantourism.ui.activity.my.traveller;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.TravellerAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.common.SubmitBean;
import com.galrovo.koreantourism.bean.my.PassengerBean;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class TravellerActivity extends BaseActivity {

    private RecyclerView mRvTraveller;
    private TravellerAdapter mAdapter;
    /**
     * Backing list for the adapter and for position lookups in the click handlers; each successful
     * non-empty load replaces it with the server's list.
     */
    private List<PassengerBean.DataBean> mList = new ArrayList<>();
    private TitleBar mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traveller);
        mRvTraveller = (RecyclerView) findViewById(R.id.rv_traveller);
        mTitleBar = (TitleBar) findViewById(R.id.travellerBar);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this single call covers the first load as well as
        // reloads after returning from the edit screen.
        getPassengerList();
    }

    private void initData() {
        initAdapter();

        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // The back arrow closes the screen; taps on the title and on the right button do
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

    private void initAdapter() {
        mRvTraveller.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TravellerAdapter(mList);
        // The list is fetched in one request, so paging is turned off.
        mAdapter.setEnableLoadMore(false);
        View foodView = getFootView();
        // The footer holds the add-traveller button and stays below the rows.
        mAdapter.addFooterView(foodView);
        mRvTraveller.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // No header is added, so position is the index into mList.
                Bundle bundle = new Bundle();
                bundle.putString("flag", "edit");
                // The "edit" flag, together with the "info" entry, separates this path from the
                // footer's "add" flag.
                bundle.putParcelable("info", mList.get(position));
                gotoActivity(AddTravellerInfoActivity.class, bundle, false);

            }
        });

        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                // The dialog has an empty title; its text and its confirm and cancel labels come
                // from string resources.
                MessageDialog.show(TravellerActivity.this, "", getResources().getString(R.string.whether_to_delete_the_selected_content), getResources().getString(R.string.reset_confirm), getResources().getString(R.string.dialog_cancel))
                        .setOkButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // Both the position and the id are passed, so a successful delete
                                // can drop the same index locally without reloading.
                                deletePassenger(position, mList.get(position).getId());
                                return false;
                            }
                        }).setCancelButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            return false;
                        }
                    });

                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
    }


    private View getFootView() {
        // Inflating with the RecyclerView's parent but attachToRoot false gives the footer proper
        // layout params without adding it to that parent.
        View view = getLayoutInflater().inflate(R.layout.foot_traveller,
                (ViewGroup) mRvTraveller.getParent(), false);
        LinearLayout layoutAdd = view.findViewById(R.id.layout_addTraveller);
        layoutAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Add mode sends only the flag and no "info" entry.
                bundle.putString("flag", "add");
                gotoActivity(AddTravellerInfoActivity.class, bundle, false);
            }
        });
        return view;
    }

    /**
     * 获取旅客列表
     */
    public void getPassengerList() {
        // A missing token or userId is sent as an empty string.
        OkGo.<String>get("https://www.travel-app.example/DaHanApi/UserInfo/Passenger/getPassengerList")//
                .tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))//
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))//
                .params("userId", SharePrefUtil.getString(this, "userId", ""))
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取旅客列表 = " + response.body());

                        try {

                            PassengerBean bean = JSON.parseObject(response.body(), PassengerBean.class);
                            // Code 200 means success. Code 700 shows the token-error text and
                            // opens LoginActivity, and any other code shows the server's message.
                            if (bean.getCode() == 200) {
                                // An empty data list keeps the current mList instead of clearing
                                // it, and setNewData still runs with whatever mList holds.
                                if (bean.getData().size() > 0) {
                                    // mList now points at the parsed list, which the click
                                    // handlers index afterwards.
                                    mList = bean.getData();
                                }
                                mAdapter.setNewData(mList);
                            } else if (700 == (bean.getCode())) {
                                ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                ToastUtils.show("" + bean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Error handling is left to StringDialogCallback.
                        super.onError(response);
                    }
                });

    }


    /**
     * 删除旅客
     */
    public void deletePassenger(int position, String id) {
        LogUtils.d("id" + id);
        // Deletes by id, then updates the local list instead of fetching it again.
        OkGo.<String>delete("https://www.travel-app.example/DaHanApi/UserInfo/Passenger/deletePassenger")//
                .tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))//
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))//
                .params("id", id)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("删除旅客 = " + response.body());
                        try {
                            SubmitBean submitBean = JSON.parseObject(response.body(), SubmitBean.class);
                            // Any other code leaves the list unchanged and shows no message.
                            if (submitBean.getCode() == 200) {
                                // This removes by the position captured at long-press time, so
                                // mList must keep the same order until the reply arrives for the
                                // right row to go.
                                mList.remove(position);
                                mAdapter.setNewData(mList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }
}
