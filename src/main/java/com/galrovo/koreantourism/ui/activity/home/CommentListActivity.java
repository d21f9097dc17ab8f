/*
 * Shows a paged list of comments for one item named by the intent extras "informationPlayId" and
 * "hrefs", and lets a logged-in user post a comment or report one. onCreate binds the views, wires
 * the adapter and the refresh and load-more listeners, then calls autoRefresh, whose refresh
 * listener sets currentPage to 1 and calls getReviewList. getReviewList replaces the list for page
 * 1 and appends for later pages, telling the refresh layout when no more data remains. A comment
 * typed in DiscussPopup goes through upUserReview, which reloads from page 1 on success. A report
 * from DiscussReportPopup goes through upComplainAdd, using the review id saved when the item's
 * child view was clicked.
 */
package com.galrovo.koreantourism.ui.activity.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.CommentListAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.common.SubmitBean;
import com.galrovo.koreantourism.bean.home.InformationPlayDiscussBean;
import com.galrovo.koreantourism.callback.CancelOrderPopCallback;
import com.galrovo.koreantourism.callback.PopDismissCallback;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.popwindow.DiscussPopup;
import com.galrovo.koreantourism.ui.popwindow.DiscussReportPopup;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Function: 【评论列表页面】
 */
public class CommentListActivity extends BaseActivity {

    @BindView(R.id.rv_passenger_info)
    RecyclerView mRvPassengerInfo;
    /**
     * Tapping this text view runs onViewClicked, which opens the comment input popup.
     */
    @BindView(R.id.tv_discuss_content)
    TextView mTvDiscussContent;
    @BindView(R.id.smartrefresh_discuss_list)
    SmartRefreshLayout mSmartrefreshDiscussList;
    @BindView(R.id.tb_discuss_list)
    TitleBar mTbDiscussList;
    /**
     * Holds the last parsed list response; every successful getReviewList call overwrites it.
     */
    private InformationPlayDiscussBean mInformationPlayDiscussBean;
    /**
     * Backing list handed to mCommentListAdapter; a page 1 result clears and refills it, while
     * later pages go through the adapter's addData.
     */
    private List<InformationPlayDiscussBean.DataBean.RecordsBean> mList = new ArrayList<>();
    private CommentListAdapter mCommentListAdapter;
    /**
     * Load-more raises this before the request, and onError lowers it again when above 1, so a
     * failed page is asked for again on the next load-more.
     */
    private int currentPage = 1;    //第几页,默认是第一页
    /**
     * Also the end-of-data threshold: a page returning fewer than 10 records marks the list as
     * complete.
     */
    private int pageSize = 10;        //每页显示的条目数
    private String discussContent;
    private String hrefs;
    private String informationPlayId;
    /**
     * Set to "1" when the comment popup opens and to "2" after a comment is posted.
     */
    private String dismissType;
    private DiscussPopup mDiscussPopup;
    /**
     * Review id of the item whose report control was last clicked; upComplainAdd reads it once the
     * report popup returns.
     */
    private String appraiseId;
    private DiscussReportPopup mDiscussReportPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_list);
        ButterKnife.bind(this);

        mTbDiscussList.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Clears the saved "discussContent" preference before closing;
                // onBackPressedSupport does the same, so both ways out leave it empty.
                SharePrefUtil.saveString(CommentListActivity.this, "discussContent", "");
                finish();   //结束当前页面的销毁
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        // Read before the first load because getReviewList and upUserReview send both values; a
        // missing extra gives null.
        hrefs = getIntent().getStringExtra("hrefs");
        informationPlayId = getIntent().getStringExtra("informationPlayId");

        // Order matters: the adapter must exist before any response reaches setNewData, and the
        // refresh listener must be registered before autoRefresh, which runs that listener to make
        // the first load.
        initAdapter();
        initRefresh();
        mSmartrefreshDiscussList.autoRefresh();
    }

    @OnClick(R.id.tv_discuss_content)
    public void onViewClicked() {

        // Login is checked on every tap; a logged-out user goes to LoginActivity and no popup
        // opens.
        if (ConstConfig.getInstance().checkIsLogin()) {
            //弹出评论输入弹窗
            dismissType = "1";
            mDiscussPopup = (DiscussPopup) new XPopup.Builder(mctx).
                    asCustom(new DiscussPopup(mctx)).show();
            mDiscussPopup.setCancelOrderPopCallback(new CancelOrderPopCallback() {
                @Override
                public void chooseCancelReason(String reason) {
                    // The text is trimmed before the check and before sending, so input such as "
                    // " becomes "" and shows the edit_comment2 toast instead of a request.
                    if (!TextUtils.isEmpty(reason.trim())) {
                        upUserReview(reason.trim());
                    } else {
                        ToastUtil.showToast(getResources().getString(R.string.edit_comment2));
                    }
                }
            });
            mDiscussPopup.setPopDismissCallback(new PopDismissCallback() {
                @Override
                public void popDismiss() {
                }
            });
        } else {
            gotoActivity(LoginActivity.class);
        }
    }

    private void initAdapter() {
        //1）条目布局一样,固定写法
        mRvPassengerInfo.setLayoutManager(new LinearLayoutManager(this));
        mCommentListAdapter = new CommentListAdapter(mList);
        // The adapter's own load-more stays off; paging is driven only by SmartRefreshLayout's
        // load-more listener in initRefresh.
        mCommentListAdapter.setEnableLoadMore(false);
        //3) 给RecyclerView设置适配器
        mRvPassengerInfo.setAdapter(mCommentListAdapter);

        //点击条目中的控件 ==> 举报该评论
        mCommentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ConstConfig.getInstance().checkIsLogin()) {
                    // position indexes mList, the list the adapter displays, so it picks the
                    // clicked record; the id is kept in a field because the report callback fires
                    // later.
                    appraiseId = mList.get(position).getReviewId();
                    mDiscussReportPopup = (DiscussReportPopup) new XPopup.Builder(mctx).
                            asCustom(new DiscussReportPopup(mctx)).show();
                    // The popup's dismiss callback hands back the report text and type id, which
                    // are sent at once.
                    mDiscussReportPopup.setPopDismissCallback((content, typeId) -> upComplainAdd(content, typeId));
                } else {
                    gotoActivity(LoginActivity.class);
                }
            }
        });
    }

    /**
     * Requests page currentPage of pageSize records, sending the selected language and a bearer
     * token read from preferences (an empty token if none is stored). The result is handled in
     * three cases: first page, later page with records, and later page with none.
     */
    public void getReviewList() {
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/Review/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("detailId", informationPlayId)
                .params("hrefs", hrefs)
                .params("page", currentPage)
                .params("size", pageSize)
                .params("userId", SharePrefUtil.getString(this, "userId", ""))
                .execute(new StringCallback() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取评论列表 = " + response.body());
                        try {
                            //取消刷新
                            mSmartrefreshDiscussList.finishRefresh();
                            mSmartrefreshDiscussList.finishLoadMore();

                            mInformationPlayDiscussBean = JSON.parseObject(response.body(), InformationPlayDiscussBean.class);
                            // Any code other than 200 leaves the list as it is and shows no
                            // message.
                            if (mInformationPlayDiscussBean.getCode() == 200) {
                                if (currentPage == 1) {//加载第一页的情况
                                    // An empty first page clears the list and shows the empty
                                    // view.
                                    if (mInformationPlayDiscussBean.getData().getRecords().size() == 0) {
                                        mList.clear();
                                        mCommentListAdapter.setNewData(mList);
                                        mCommentListAdapter.setEmptyView(ToolUtil.getEmptyView(CommentListActivity.this, mRvPassengerInfo));
                                    } else if (mInformationPlayDiscussBean.getData().getRecords().size() < pageSize) {//【情况1:不满一页的数据 ==>加载更多没数据了】
                                        mList.clear();//先清空后添加
                                        mList.addAll(mInformationPlayDiscussBean.getData().getRecords());
                                        mCommentListAdapter.setNewData(mList);
                                        mSmartrefreshDiscussList.finishLoadMoreWithNoMoreData();
                                    } else {//【情况2:满一页的数据】
                                        mList.clear();//先清空后添加
                                        mList.addAll(mInformationPlayDiscussBean.getData().getRecords());
                                        mCommentListAdapter.setNewData(mList);
                                    }
                                } else {//非加载第一页时
                                    // Later pages are appended through addData rather than
                                    // replacing the list.
                                    if (mInformationPlayDiscussBean.getData().getRecords().size() > 0) {
                                        if (mInformationPlayDiscussBean.getData().getRecords().size() < pageSize) {//【情况1:不满一页的数据 ==>加载更多没数据了】
                                            mCommentListAdapter.addData(mInformationPlayDiscussBean.getData().getRecords());
                                            mSmartrefreshDiscussList.finishLoadMoreWithNoMoreData();
                                        } else {//【情况2:满一页的数据 ==> 在原来的基础上添加】
                                            mCommentListAdapter.addData(mInformationPlayDiscussBean.getData().getRecords());
                                        }
                                    } else {//【情况3:加载更多没数据了】
                                        // A later page with no records adds nothing and marks
                                        // load-more finished; currentPage keeps its incremented
                                        // value.
                                        mSmartrefreshDiscussList.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Parse failures and missing data only print a stack trace; the list
                            // keeps its previous contents.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mSmartrefreshDiscussList.finishRefresh();
                        mSmartrefreshDiscussList.finishLoadMore();
                        // Undoes load-more's increment so the same page is asked for next time;
                        // page 1 is never lowered.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }
                });
    }

    /**
     * Posts the trimmed comment as a JSON body with content, detailId, hrefs and userId. On code
     * 200 it closes the input popup, clears the saved draft and reloads from page 1; any other
     * code shows the server's message.
     */
    private void upUserReview(String content) {
        LogUtils.d("content == " + content);
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("detailId", informationPlayId);
        params.put("hrefs", hrefs);
        params.put("userId", SharePrefUtil.getString(this, "userId", ""));

        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post("https://www.travelapp.example/DaHanApi/Review/userReview")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            LogUtils.d("用户提交评论 == " + response.body());
                            SubmitBean mSubmitBean = JSON.parseObject(response.body(), SubmitBean.class);
                            if (200 == mSubmitBean.getCode()) {
                                if (mDiscussPopup != null) {
                                    mDiscussPopup.dismiss();
                                }
                                dismissType = "2";
                                ToastUtil.showToast(getResources().getString(R.string.send_success));
                                SharePrefUtil.saveString(CommentListActivity.this, "discussContent", "");
                                // Reset before reloading so the response takes the first-page path
                                // and replaces the list, with the new comment included, instead of
                                // appending.
                                currentPage = 1;
                                getReviewList();
                            } else {
                                ToastUtil.showToast(mSubmitBean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request only shows server_exception; the popup is dismissed
                        // only on success, so it stays open.
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    /**
     * Sends a report for the saved appraiseId with the popup's text and typeId. The popup is
     * closed only on code 200, but the server's message is shown in both branches.
     */
    private void upComplainAdd(String content, String typeId) {
        LogUtils.d("content == " + content);
        Map<String, Object> params = new HashMap<>();
        params.put("appraiseId", appraiseId);
        params.put("content", content);
        params.put("typeId", typeId);
        params.put("userId", SharePrefUtil.getString(this, "userId", ""));

        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post("https://www.travelapp.example/DaHanApi/Complain/complainAddJson")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            LogUtils.d("用户提交举报 == " + response.body());
                            SubmitBean mSubmitBean = JSON.parseObject(response.body(), SubmitBean.class);
                            if (200 == mSubmitBean.getCode()) {
                                if (mDiscussReportPopup != null) {
                                    mDiscussReportPopup.dismiss();
                                }
                                ToastUtil.showToast(mSubmitBean.getMessage());
                            } else {
                                ToastUtil.showToast(mSubmitBean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    /**
     * Registers the two gestures that drive paging; both end up in getReviewList and differ only
     * in how currentPage changes.
     */
    public void initRefresh() {
        //【可刷新】
        mSmartrefreshDiscussList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //在监听方法中加入相应的数据加载【和第一次加载时相同】
                mSmartrefreshDiscussList.resetNoMoreData();
                currentPage = 1;
                //方式1:(会重新加载,会覆盖集合中的内容)
                getReviewList();
            }
        });
        //【可加载 更多】
        mSmartrefreshDiscussList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //逻辑 ==> 页码递增,在原来的基础上添加(不会清空集合) | 然后显示集合
                currentPage++;
                getReviewList();
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Clears the saved comment draft after the back navigation is handled.
        SharePrefUtil.saveString(this, "discussContent", "");
    }
}
