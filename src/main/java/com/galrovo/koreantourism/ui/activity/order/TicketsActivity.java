/*
 * Lists the ticket codes of one order and shows a chosen code enlarged. onCreate reads the
 * "orderId" and "title" extras, wires the title bar, builds the list adapter over mList and then
 * requests the tickets. The reply replaces mList and hands it to the adapter. Later child clicks
 * read the same mList by position, either to build a dialog with the code image, title and code
 * text, or to open a full-screen image preview. The first ticket's state decides whether the
 * layout_ticket_show section is visible.
 */
package com.galrovo.koreantourism.ui.activity.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.order.TicketsAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.home.mall.OrderTicketBean;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.v3.CustomDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TicketsActivity extends BaseActivity {
    @BindView(R.id.rv_tickets)
    RecyclerView mRvTickets;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tb_fee_detail_titlebar)
    TitleBar mTbFeeDetailTitlebar;
    @BindView(R.id.layout_ticket_show)
    LinearLayout mLayoutTicketShow;

    private String orderId;
    /**
     * Shared by the adapter and the click handlers; the reply replaces it as a whole rather than
     * appending to it.
     */
    private List<OrderTicketBean.DataBean> mList = new ArrayList<>();
    private TicketsAdapter mTicketsAdapter;
    /**
     * Holds the most recent code dialog so its close button can dismiss it; each QR click replaces
     * it.
     */
    private CustomDialog customDialog;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tickets);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        // Shown as the heading of every code dialog.
        title = getIntent().getStringExtra("title");
        mTbFeeDetailTitlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                // The right title action passes this activity's context to
                // ToolUtil.gotoServiceActivity.
                ToolUtil.gotoServiceActivity(mctx);
            }
        });

        // The adapter must exist before the request, because the success callback calls setNewData
        // on it.
        initAdapter();
        getOrderTicket();
    }

    public void initAdapter() {
        mRvTickets.setLayoutManager(new LinearLayoutManager(this));
        mTicketsAdapter = new TicketsAdapter(mList);
        // Load-more is off because the whole ticket list arrives in a single reply.
        mTicketsAdapter.setEnableLoadMore(false);
        mRvTickets.setAdapter(mTicketsAdapter);

        mTicketsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layout_qr_code:
                        //查看大图
                        customDialog = CustomDialog.show(TicketsActivity.this, R.layout.layout_ticket_dialogv2, new CustomDialog.OnBindView() {
                            @Override
                            public void onBind(CustomDialog dialog, View v) {
                                TextView tv_code_title = v.findViewById(R.id.tv_code_title);
                                TextView tv_code_number = v.findViewById(R.id.tv_code_number);
                                TextView tv_code_name = v.findViewById(R.id.tv_code_name);
                                FrescoImageView frescoImageView = v.findViewById(R.id.iv_ticke_detail);

                                // position indexes mList, the same list the adapter shows, so it
                                // matches the clicked row.
                                frescoImageView.setImageURI(mList.get(position).getCodeImg());    //请求二维码

                                //标题
                                tv_code_title.setText(title);
                                try {
                                    String ticketState = mList.get(position).getTicketState();
                                    // A state matching "0" means the ticket code holds
                                    // "code,name": for "1234,Entry" the number line shows 1234 and
                                    // the name line shows Entry. A state matching "1" shows the
                                    // whole code with the name line hidden.
                                    if ("0".endsWith(ticketState)) {
                                        tv_code_name.setVisibility(View.VISIBLE);
                                        // Without a comma, index 1 throws. The catch below
                                        // swallows it after the number is already set, leaving the
                                        // name line visible with its earlier text.
                                        String[] ticketCodes = mList.get(position).getTicketCode().split(",");
                                        tv_code_number.setText(ticketCodes[0]);//  码
                                        tv_code_name.setText(ticketCodes[1]);// 名

                                    } else if ("1".endsWith(ticketState)) {
                                        tv_code_name.setVisibility(View.GONE);
                                        tv_code_number.setText(mList.get(position).getTicketCode());//  只有码
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                ImageView iv_ticket_close = v.findViewById(R.id.iv_ticket_close);

                                iv_ticket_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Dismisses through the field, which holds the dialog most
                                        // recently shown.
                                        customDialog.doDismiss();
                                    }
                                });

                            }
                        });

                        break;
                    case R.id.tv_check_coupon:
                        // Opens the ticket's code image full screen, with a download button and
                        // drag-to-close.
                        ImagePreview
                                .getInstance()
                                .setContext(TicketsActivity.this)
                                .setImage(mList.get(position).getCodeImg())
                                .setShowDownButton(true)
                                .setEnableDragClose(true)
                                .start();

                        break;
                }
            }
        });
    }


    public void getOrderTicket() {
        OkGo.<String>get("https://www.tour-api.example/DaHanApi/Order/orderTicket")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(this))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("orderId", orderId)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("券码列表 == " + response.body());
                        try {
                            OrderTicketBean orderTicketBean = JSON.parseObject(response.body(), OrderTicketBean.class);
                            if (orderTicketBean.getCode() == 200) {
                                // Reassigning mList keeps the click handlers, which read this
                                // field, in step with the list the adapter now shows.
                                mList = orderTicketBean.getData();
                                mTicketsAdapter.setNewData(mList);
                                // Only the first ticket's state is checked, and a state matching
                                // neither value changes nothing. An empty list leaves the
                                // section's visibility as the layout set it.
                                if (mList.size() > 0) {
                                    String ticketState = mList.get(0).getTicketState();
                                    if ("0".endsWith(ticketState)) {
                                        mLayoutTicketShow.setVisibility(View.VISIBLE);
                                    } else if ("1".endsWith(ticketState)) {
                                        mLayoutTicketShow.setVisibility(View.GONE);
                                    }
                                }
                            }

                        } catch (Exception e) {
                            // Parse errors and any exception above end here silently, with no
                            // toast.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // This activity adds nothing of its own to the error case.
                        super.onError(response);
                    }
                });
    }


}
