/*
 * A centered dialog for reporting a comment: the user picks a reason from a server-supplied list,
 * types a reason of their own, or both, and then submits. onCreate sets up a vertical list and the
 * submit button and then fetches the reason types. The list adapter is created only when the
 * response arrives with code 200. Item taps store the chosen type id in typeId, and submit passes
 * the typed text and that id to the DiscussReportCallback.
 */
package com.galrovo.koreantourism.ui.popwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.CommentReportListAdapter;
import com.galrovo.koreantourism.adapter.home.CommentReportTypeBean;
import com.galrovo.koreantourism.callback.DiscussReportCallback;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 评论举报
 */
public class DiscussReportPopup extends CenterPopupView {

    RecyclerView mRvDiscountReport;
    private TextView tvTextSubmit;
    private EditText etInputOtherReason;

    CommentReportTypeBean mCommentReportTypeBean;
    /**
     * Starts empty and is replaced by the server list; item clicks index into it, so it holds the
     * same objects the adapter shows.
     */
    List<CommentReportTypeBean.DataBean> mList = new ArrayList<>();
    CommentReportListAdapter mCommentReportListAdapter;
    private LinearLayoutManager manager;
    private String checkFlag;
    private DiscussReportCallback mDiscussReportCallback;
    private String content = "";
    /**
     * Empty until an item is tapped; it keeps the last tapped id, so a new tap replaces it and
     * nothing clears it.
     */
    String typeId = "";

    Context mContext;

    public DiscussReportPopup(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }


    /**
     * 返回自定义弹窗的布局
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_comment_report;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mRvDiscountReport = findViewById(R.id.rv_discount_report);
        tvTextSubmit = findViewById(R.id.tv_text_submit);
        etInputOtherReason = findViewById(R.id.et_input_other_reason);
        manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvDiscountReport.setLayoutManager(manager);
        // The submit listener is set before the fetch, so submit still works if the request fails,
        // but then only typed text can be sent.
        initListerer();
        getComplainType();
    }

    /**
     * 获取举报类型列表
     */
    public void getComplainType() {
        // The request is tagged with this popup so OkGo can cancel it by tag. The language header
        // comes from the app's locale setting and the bearer token from shared preferences, which
        // gives just "Bearer " when no token is stored.
        OkGo.<String>get("https://www.travel-app.example/DaHanApi/Complain/complainType")
                .tag(this)
                .headers("language",LocalManageUtil.getSelectLanguage(mContext))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mContext, "token", ""))
                .execute(new StringCallback() {
                    @SuppressLint("StringFormatMatches")
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取举报类型列表 == " + response.body());
                        try {
                            if (!CommonUtils.isEmpty(response.body())) {
                                mCommentReportTypeBean = JSON.parseObject(response.body(), CommentReportTypeBean.class);
                                // Only code 200 builds the list; any other code leaves it empty
                                // without a message. Exceptions while parsing or building the
                                // adapter are caught and only printed.
                                if (200 == mCommentReportTypeBean.getCode()) {
                                    mList = mCommentReportTypeBean.getData();
                                    mCommentReportListAdapter = new CommentReportListAdapter(mContext, mList);
                                    mRvDiscountReport.setAdapter(mCommentReportListAdapter);
                                    mCommentReportListAdapter.setOnItemClickListener((view, pos) -> {
                                        typeId = mList.get(pos).getModuleTypeId();

                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network errors go only to the default handler, and the list stays empty.
                        super.onError(response);
                    }
                });
    }


    //监听事件
    private void initListerer() {
        tvTextSubmit.setOnClickListener(v -> {
            content = etInputOtherReason.getText().toString().trim();
            //typeId 为空
            //内容为空
            if (CommonUtils.isEmpty(typeId) && CommonUtils.isEmpty(content)) {
                ToastUtil.showToast(mContext.getResources().getString(R.string.choose_report_cause));
            } else {
                // The callback must already be set through setPopDismissCallback, because it is
                // called without a null check.
                mDiscussReportCallback.chooseDiscussReport(content,typeId);
            }
        });
    }


    /**
     * Stores the callback that receives the submitted reason text and type id.
     */
    public void setPopDismissCallback(DiscussReportCallback listener) {
        this.mDiscussReportCallback = listener;
    }


}
