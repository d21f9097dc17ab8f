/*
 * Shows a paged list of messages for one module type, with the module id, title and target passed
 * in the launching Intent, and fetches each page from the server using the bearer token and user
 * id from shared preferences. Pull-to-refresh and onResume reset page to 1, and load-more
 * increments it; getMessageList's callback then either replaces or extends recordsBeanList, which
 * is the same list the adapter displays. Tapping a row opens a detail screen, hides its red dot
 * and marks it read on the server. A long press confirms and then deletes the message, and the
 * title bar's right button marks the whole module read and reloads page 1. After a message is
 * marked read, ConstConfig.getMessageSize is called with the application context.
 */
package com.galrovo.koreantourism.ui.activity.my.message;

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
import com.galrovo.koreantourism.adapter.my.message.OrderMessageAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.base.BaseApplication;
import com.galrovo.koreantourism.base.BaseBean;
import com.galrovo.koreantourism.bean.common.SubmitBean;
import com.galrovo.koreantourism.bean.my.message.MyMessageListBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.activity.my.trip.MyTripActivity;
import com.galrovo.koreantourism.ui.activity.order.RefundDetailsActivity;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderMessageActivity extends BaseActivity {

    @BindView(R.id.rv_order_message)
    RecyclerView mRvOrderMessage;
    @BindView(R.id.layout_refresh_message)
    SmartRefreshLayout mLayoutRefreshMessage;
    @BindView(R.id.tb_message_title)
    TitleBar mTbMessageTitle;
    /**
     * One-based page number sent with each list request. Refresh, onResume and readAll reset it to
     * 1, and load-more increments it. The list callback also compares it with the requested page.
     */
    private int page = 1;
    /**
     * Page size sent to the server. The response handling compares record counts with the literal
     * 10, not with this field, so the two values go together.
     */
    private int limit = 10;
    private OrderMessageAdapter orderMessageAdapter;
    /**
     * The same list instance is handed to the adapter in initAdapter, and the callbacks change it
     * in place, so click positions index directly into it.
     */
    private List<MyMessageListBean.DataBean.RecordsBean> recordsBeanList = new ArrayList<>();

    private MyMessageListBean myMessageListBean;

    /**
     * Compared with "OrderRefund" on item tap. Any other value, including null when the extra is
     * missing, leads to MyTripActivity.
     */
    private String href = "";
    /**
     * Sent both as the list filter and as the scope of readAll.
     */
    private String moduleTypeId = "";
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_message);
        ButterKnife.bind(this);
        // getStringExtra returns null for a missing extra, so any of these three fields can end up
        // null here.
        href = getIntent().getStringExtra("href");
        moduleTypeId = getIntent().getStringExtra("moduleTypeId");
        title = getIntent().getStringExtra("title");
        mTbMessageTitle.setTitle(title);
        mTbMessageTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // 点击返回按钮事件回调
                ToolUtil.finishActivity(OrderMessageActivity.this);
            }

            @Override
            public void onTitleClick(View v) {
                // 点击标题文本框事件回调
            }

            // The right title-bar button marks every message of this module read, then reloads.
            @Override
            public void onRightClick(View v) {
                // 点击右边的按钮事件回调
                readAll(moduleTypeId);
            }
        });
        // The refresh listeners must exist before initAdapter starts the first request, because
        // that request's callback calls finish methods on the refresh layout.
        initFresh();
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also fires after returning from a detail screen, so the list is reloaded from
        // page 1 and replaced with fresh read states.
        page = 1;
        getMessageList();
    }

    private void initFresh() {
        mLayoutRefreshMessage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getMessageList();
            }
        });
        mLayoutRefreshMessage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. The callback then appends the result,
                // or marks no more data if the result is empty.
                page++;
                getMessageList();
            }
        });
    }

    public void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvOrderMessage.setLayoutManager(linearLayoutManager);
        orderMessageAdapter = new OrderMessageAdapter(recordsBeanList);
        // The adapter's own load-more is turned off because SmartRefreshLayout drives the paging.
        orderMessageAdapter.setEnableLoadMore(false);
        mRvOrderMessage.setAdapter(orderMessageAdapter);
        getMessageList();
        orderMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Putting the literal first means a null href falls through to the trip screen
                // without an exception.
                if ("OrderRefund".equals(href)) {
                    startActivity(new Intent(OrderMessageActivity.this, RefundDetailsActivity.class)
                            .putExtra("orderNoStr", recordsBeanList.get(position).getProjectId()));
                } else {
                    gotoActivity(MyTripActivity.class);
                }
                // The red dot is hidden locally at once, without waiting for the readOne response.
                adapter.getViewByPosition(mRvOrderMessage, position, R.id.v_red_show).setVisibility(View.INVISIBLE);
                setReadOne(recordsBeanList.get(position).getId());
            }
        });
        orderMessageAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                showDeleteDialog(position);
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    private void showDeleteDialog(int position) {
        MessageDialog.show(this, "",
                getResources().getString(R.string.if_delete_choose),
                getResources().getString(R.string.reset_confirm),
                getResources().getString(R.string.dialog_cancel)).setOkButton(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                // Uses the position captured when the dialog opened. That position is also passed
                // on, so the success handler removes the same index.
                deleteMessage(position, recordsBeanList.get(position).getId());
                return false;
            }
        }).setCancelButton(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                return false;
            }
        });
    }

    /**
     * 获取消息列表
     */
    public void getMessageList() {
        // Snapshot of the page this request is for. For example, if a page-2 request is in flight
        // and the user pulls to refresh, page becomes 1. The page-2 response then has requestPage
        // 2 != 1 and is discarded.
        final int requestPage = page;
        OkGo.<String>get("https://www.app-host.example/DaHanApi/UserInfo/message/getMessageList")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(OrderMessageActivity.this, "token", ""))
                .params("limit", String.valueOf(limit))
                .params("moduleTypeId", moduleTypeId)
                .params("page", String.valueOf(page))
                .params("userId", SharePrefUtil.getString(OrderMessageActivity.this, "userId", ""))
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        LogUtils.d("获取订单通知列表 == " + response.body());
                        if (requestPage != page) {
                            return;
                        }
                        try {
                            myMessageListBean = JSON.parseObject(response.body(), MyMessageListBean.class);
                            // Both finish calls run, so whichever indicator (refresh or load-more)
                            // started this request is stopped.
                            mLayoutRefreshMessage.finishLoadMore();
                            mLayoutRefreshMessage.finishRefresh();
                            if (myMessageListBean.getCode() == 200) {
                                if (page == 1) {//第一页
                                    if (myMessageListBean.getData().getRecords().size() > 0) {
                                        // Fewer than 10 records marks the last page. For example,
                                        // 7 records on page 1 replace the list and disable
                                        // load-more. Exactly 10 records leave load-more on, and if
                                        // the next page comes back empty, no-more-data is set in
                                        // the page>1 branch.
                                        if (myMessageListBean.getData().getRecords().size() < 10) {//数量小于10
                                            recordsBeanList.clear();
                                            recordsBeanList.addAll(myMessageListBean.getData().getRecords());
                                            orderMessageAdapter.setNewData(recordsBeanList);
                                            mLayoutRefreshMessage.finishLoadMoreWithNoMoreData();
                                        } else {//数量可能为10
                                            recordsBeanList.clear();
                                            recordsBeanList.addAll(myMessageListBean.getData().getRecords());
                                            orderMessageAdapter.setNewData(recordsBeanList);
                                        }
                                    } else {//没有数据
                                        // An empty first page clears old rows, shows the empty
                                        // view and stops further loading.
                                        recordsBeanList.clear();
                                        orderMessageAdapter.setNewData(recordsBeanList);
                                        orderMessageAdapter.setEmptyView(ToolUtil.getEmptyView(OrderMessageActivity.this, mRvOrderMessage));
                                        mLayoutRefreshMessage.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // On later pages, records are appended to the shared list and
                                    // the adapter is notified. Earlier rows are kept.
                                    if (myMessageListBean.getData().getRecords().size() > 0) {
                                        if (myMessageListBean.getData().getRecords().size() < 10) {//数量小于10
                                            recordsBeanList.addAll(myMessageListBean.getData().getRecords());
                                            orderMessageAdapter.notifyDataSetChanged();
                                            mLayoutRefreshMessage.finishLoadMoreWithNoMoreData();
                                        } else {//数量可能为10
                                            recordsBeanList.addAll(myMessageListBean.getData().getRecords());
                                            orderMessageAdapter.notifyDataSetChanged();
                                        }
                                    } else {//没有数据
                                        // An empty later page only ends loading. The page counter
                                        // stays at the value that returned nothing.
                                        mLayoutRefreshMessage.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else {
                                // On a non-200 code, a first-page request clears the list and
                                // shows the empty view. On later pages the existing rows are kept.
                                // Either way the server message is toasted.
                                if (page == 1) {//第一页
                                    recordsBeanList.clear();
                                    orderMessageAdapter.setNewData(recordsBeanList);
                                    orderMessageAdapter.setEmptyView(ToolUtil.getEmptyView(OrderMessageActivity.this, mRvOrderMessage));
                                }
                                ToastUtil.showToast("" + myMessageListBean.getMessage());
                            }

                        } catch (Exception e) {

                        }

                    }
                });
    }

    /**
     * 修改阅读状态
     */
    public void setReadOne(String id) {
        // Marks one message read by id. On code 200 it asks ConstConfig.getMessageSize to refresh
        // the unread count. This request uses a plain StringCallback, not the StringDialogCallback
        // used by the other requests.
        OkGo.<String>get("https://www.app-host.example/DaHanApi/UserInfo/message/readOne")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(OrderMessageActivity.this, "token", ""))
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        try {
                            LogUtils.d("修改阅读状态 == " + response.body());
                            BaseBean myMessageListBean = JSON.parseObject(response.body(), BaseBean.class);
                            if (myMessageListBean.getCode() == 200) {
                                ConstConfig.getMessageSize(BaseApplication.getContext());
                            }
                        } catch (Exception e) {

                        }

                    }
                });
    }

    /**
     * 删除消息
     */
    public void deleteMessage(int position, String id) {
        LogUtils.d("id" + id);
        // Sends a DELETE for the message id. The list only changes after the server answers.
        OkGo.<String>delete("https://www.app-host.example/DaHanApi/UserInfo/message/delMessage")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(OrderMessageActivity.this, "token", ""))
                .params("id", id)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        LogUtils.d("删除消息 = " + response.body());
                        try {
                            SubmitBean submitBean = JSON.parseObject(response.body(), SubmitBean.class);
                            if (submitBean.getCode() == 200) {
                                // Removes the row by the captured position, then passes the same
                                // list to setNewData so the adapter redraws.
                                recordsBeanList.remove(position);
                                orderMessageAdapter.setNewData(recordsBeanList);
                            } else if (700 == submitBean.getCode()) {
                                ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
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

    /**
     * 全部已读
     *
     * @param moduleTypeId 消息模块类型id
     */
    public void readAll(String moduleTypeId) {
        // Marks all messages of the module read, sending moduleTypeId, an empty moduleTypePid and
        // the stored user id under "users".
        OkGo.<String>get("https://www.app-host.example/DaHanApi/UserInfo/message/readAll")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("moduleTypeId", moduleTypeId)
                .params("moduleTypePid", "")
                .params("users", SharePrefUtil.getString(OrderMessageActivity.this, "userId", ""))
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        LogUtils.d("全部已读 == " + response.body());
                        try {
                            SubmitBean submitBean = JSON.parseObject(response.body(), SubmitBean.class);
                            if (submitBean.getCode() == 200) {
                                // The reload starts from page 1 so the replaced list shows the new
                                // read states. The unread count is refreshed after that.
                                page = 1;
                                getMessageList();
                                ConstConfig.getMessageSize(BaseApplication.getContext());
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }
}
