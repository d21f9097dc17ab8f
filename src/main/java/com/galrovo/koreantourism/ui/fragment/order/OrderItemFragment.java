/*
 * Shows one tab of the user's order list, filtered by the channel id given to newInstance, which
 * is sent as the list request's state. Pull-to-refresh and load-more gestures set pageIndex and
 * call getOrderList, which fetches a page with OkGo, parses it with fastjson, and either replaces
 * mList (page 1) or appends to it, since mList is the list behind OrderItemAdapter. Row taps and
 * row buttons read the tapped order's status and the second comma-separated part of its hrefs to
 * pick a detail, payment, ticket, evaluation, guide or product screen, or to delete the order
 * after confirmation. EventBus links the tab to the rest of the screen: it reloads on
 * RefreshOrderStatusEvent and posts the not-appraised count, with registration in onCreateView
 * paired to unregistering in onDestroyView.
 */
package com.galrovo.koreantourism.ui.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.order.OrderItemAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.common.SubmitBean;
import com.galrovo.koreantourism.bean.eventbus.MessageEvent;
import com.galrovo.koreantourism.bean.eventbus.RefreshOrderStatusEvent;
import com.galrovo.koreantourism.bean.order.OrderItemBean;
import com.galrovo.koreantourism.ui.activity.home.mall.GroupTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.OneDayTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.ScenicSpotDetailActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.busservice.BusServiceActivity;
import com.galrovo.koreantourism.ui.activity.my.trip.MyTripActivity;
import com.galrovo.koreantourism.ui.activity.order.CustomizationDetailsActivity;
import com.galrovo.koreantourism.ui.activity.order.EvaluationOrderActivity;
import com.galrovo.koreantourism.ui.activity.order.GetGroupTourDetailsActivity;
import com.galrovo.koreantourism.ui.activity.order.LandmarkTicketOrderDetailsActivity;
import com.galrovo.koreantourism.ui.activity.order.OneDayTourOrderDetailsActivity;
import com.galrovo.koreantourism.ui.activity.order.PaymentOrderActivity;
import com.galrovo.koreantourism.ui.activity.order.TicketsActivity;
import com.galrovo.koreantourism.ui.activity.order.TransferOrderDetailsActivity;
import com.galrovo.koreantourism.ui.popwindow.PersonInChargePopup;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderItemFragment extends BaseFragment {

    @BindView(R.id.layout_order)
    SmartRefreshLayout layoutOrder;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can release the bound
     * views.
     */
    Unbinder mUnbinder;

    private OrderItemAdapter mOrderItemAdapter;
    /**
     * The rows on screen. initData hands this same list to the adapter, and every later setNewData
     * call passes it again, so clearing it and appending to it are how pages reach the adapter.
     */
    private List<OrderItemBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * pageIndex is 1-based and is the page the next getOrderList call asks for. pageSize is sent
     * as the request size. channelId is the status filter, read from the arguments in
     * onCreateView.
     */
    private int pageIndex = 1, pageSize = 10, channelId;

    /**
     * The channel id goes into the arguments Bundle rather than a field, so onCreateView reads it
     * back from getArguments().
     */
    public static OrderItemFragment newInstance(int channelId) {
        Bundle bundle = new Bundle();
        OrderItemFragment fragment = new OrderItemFragment();
        bundle.putInt("channelId", channelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_item, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // Without arguments the tab falls back to channel 0, which is also one of the two channels
        // that publish the not-appraised count.
        channelId = getArguments() != null ? getArguments().getInt("channelId") : 0;
        // Listeners must be set before autoRefresh below, because autoRefresh starts a refresh
        // that fires onRefresh and so the first getOrderList. initData must also run before any
        // response can arrive, since responses use mOrderItemAdapter.
        initFresh();
        initData();
        layoutOrder.autoRefresh();
        return view;
    }

    /**
     * 上拉加载、下拉刷新
     */
    private void initFresh() {
        // Pull-down always restarts from page 1; the page-1 branches in getOrderList then replace
        // mList instead of appending to it.
        layoutOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getOrderList();
            }
        });
        layoutOrder.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is bumped before the request. If the request fails, onError steps it
                // back, so the failed page is asked for again next time.
                pageIndex++;
                getOrderList();
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // This is a second path to the first page, alongside the autoRefresh in onCreateView, and
        // it uses whatever pageIndex currently holds.
        getOrderList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshOrderStatusEvent event) {
        // Only type 1 events reload the tab. The position string is tested with a substring match
        // on this tab's id: a position of "0,3" reloads the tabs for channels 0 and 3.
        if (1 == event.getRefreshOrderType() && event.getRefreshOrderPosition().contains(String.valueOf(channelId))) {
            // Clearing the no-more-data state lets load-more work again after an earlier short
            // page set it.
            layoutOrder.resetNoMoreData();
            pageIndex = 1;
            getOrderList();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here, before the views are unbound, keeps EventBus from delivering
        // onMessageEvent to a fragment whose layoutOrder is being released.
        EventBus.getDefault().unregister(this);
        mUnbinder.unbind();
        super.onDestroyView();
    }

    private void initData() {
        rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        mOrderItemAdapter = new OrderItemAdapter(mList);
        // The adapter's own load-more is off. Paging is driven only by SmartRefreshLayout's
        // onLoadMore.
        mOrderItemAdapter.setEnableLoadMore(false);
        rvOrder.setAdapter(mOrderItemAdapter);
        mOrderItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jumpToOrderDetail(position);
            }
        });
        // Handles the two buttons inside a row. tv_order_operation always offers deletion. What
        // tv_order_pay_operation does depends on the order status string "1" to "7".
        mOrderItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The status is read once per tap, before the switch. Any status other than "1" to
                // "7" makes the pay button do nothing.
                String orderState = mList.get(position).getOrderStatus();
                LogUtils.d("orderState == " + orderState);
                switch (view.getId()) {
                    case R.id.tv_order_operation:
                        final String orderId = mList.get(position).getOrderId();
                        MessageDialog.show((AppCompatActivity) getActivity(), "", getActivity().getResources().getString(R.string.deleteOrder),
                                getActivity().getResources().getString(R.string.delete_order), getActivity().getResources().getString(R.string.letMeThinkAgain))
                                .setOkButton(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        // The order id is read from the row when the dialog
                                        // opens, not when OK is pressed.
                                        deleteOrder(orderId);
                                        return false;
                                    }
                                })
                                .setCancelButton(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        return false;
                                    }
                                });
                        break;
                    case R.id.tv_order_pay_operation:
                        // Status "1" opens payment for the order.
                        if ("1".equals(orderState)) {
                            jumpToPayOrder(position);
                        } else if ("2".equals(orderState)) {
                            // Status "2" opens the ticket screen when the order type is
                            // HomeTicket. For any other type, and when hrefs has no comma, it
                            // shows the guide contact popup instead. For example, hrefs
                            // "x,HomeTourism" goes to showGuide.
                            String hrefWithOptions = mList.get(position).getHrefs();
                            if (hrefWithOptions.contains(",")) {
                                String[] buyTypeArr = hrefWithOptions.split(",");
                                // buyTypeArr[1] is the order type: for hrefs "a,HomeTicket", split
                                // gives ["a", "HomeTicket"].
                                switch (buyTypeArr[1]) {
                                    case "HomeTicket":
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orderId", mList.get(position).getOrderId());
                                        bundle.putString("title", mList.get(position).getTitle());
                                        gotoActivity(TicketsActivity.class, bundle);
                                        break;
                                    default:
                                        showGuide(position);
                                        break;
                                }
                            } else {
                                showGuide(position);
                            }
                        } else if ("3".equals(orderState)) {
                            String hrefWithOptions = mList.get(position).getHrefs();
                            // Status "3" with no appraisal yet opens the evaluation screen for the
                            // three mall types. A comma-style hrefs of another type, such as
                            // CharteredCar, matches no case, so nothing happens. An appraised
                            // order, or a plain hrefs like "MyTrips", goes to the buy page
                            // instead.
                            if (CommonUtils.isEmpty(mList.get(position).getAppraiseStatus())) {
                                if (hrefWithOptions.contains(",")) {
                                    String[] buyTypeArr = hrefWithOptions.split(",");
                                    switch (buyTypeArr[1]) {
                                        case "HomeTicket":
                                        case "HomeDayTrip":
                                        case "HomeTourism":
                                            Bundle bundle = new Bundle();
                                            bundle.putString("orderId", mList.get(position).getOrderId());
                                            bundle.putString("title", mList.get(position).getTitle());
                                            bundle.putString("coverImg", mList.get(position).getCoverImg());
                                            bundle.putString("hrefs", mList.get(position).getHrefs());
                                            // The order's detailsId is passed under the key
                                            // travelMallId, the same key that jumpBuyPage uses for
                                            // the product pages.
                                            bundle.putString("travelMallId", mList.get(position).getDetailsId());
                                            gotoActivity(EvaluationOrderActivity.class, bundle);
                                            break;
                                    }
                                } else {
                                    jumpBuyPage(position);
                                }
                            } else {
                                jumpBuyPage(position);
                            }
                        } else if ("4".equals(orderState) || "5".equals(orderState) || "6".equals(orderState) || "7".equals(orderState)) {
                            jumpBuyPage(position);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 跳转购买列表面
     *
     * @param position
     */
    private void jumpBuyPage(int position) {
        // Maps the order type to the page for buying it. HomeTicket, HomeDayTrip and HomeTourism
        // get the product's hrefs and detailsId. CharteredCar and the plain "Transfer" both open
        // BusServiceActivity with no extras, and "MyTrips" opens the trip list. Any other hrefs
        // does nothing.
        String hrefWithOptions = mList.get(position).getHrefs();
        if (hrefWithOptions.contains(",")) {
            String[] buyTypeArr = hrefWithOptions.split(",");
            switch (buyTypeArr[1]) {
                case "HomeTicket":
                    Intent intent1 = new Intent(getActivity(), ScenicSpotDetailActivityV2.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("hrefs", mList.get(position).getHrefs());
                    bundle1.putString("travelMallId", mList.get(position).getDetailsId());
                    intent1.putExtras(bundle1);
                    startActivity(intent1);
                    break;
                case "HomeDayTrip":
                    Intent intent = new Intent(getActivity(), OneDayTripDetailsActivityV2.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("travelMallId", mList.get(position).getDetailsId());
                    bundle2.putString("hrefs", mList.get(position).getHrefs());
                    intent.putExtras(bundle2);
                    startActivity(intent);
                    break;
                case "HomeTourism":
                    Intent intent2 = new Intent(getActivity(), GroupTripDetailsActivityV2.class);
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("travelMallId", mList.get(position).getDetailsId());
                    bundle3.putString("hrefs", mList.get(position).getHrefs());
                    intent2.putExtras(bundle3);
                    startActivity(intent2);
                    break;
                case "CharteredCar":
                    gotoActivity(BusServiceActivity.class);
                    break;
            }
        } else if ("MyTrips".equals(hrefWithOptions)) {
            startActivity(new Intent(getActivity(), MyTripActivity.class));
        } else if ("Transfer".equals(hrefWithOptions)) {
            gotoActivity(BusServiceActivity.class);
        }
    }

    /**
     * 支付
     *
     * @param position
     */
    private void jumpToPayOrder(int position) {
        // The amount, currency type and currency mark come straight from the row. The order id is
        // sent as orderNoStr, and the title as payName.
        Intent intent = new Intent(getActivity(), PaymentOrderActivity.class);
        intent.putExtra("payAmount", mList.get(position).getOrderAmount());
        intent.putExtra("orderNoStr", mList.get(position).getOrderId());
        intent.putExtra("payName", mList.get(position).getTitle());
        intent.putExtra("moneyType", mList.get(position).getMoneyType());
        intent.putExtra("moneySign", mList.get(position).getMoneyMark());
        // payHrefs is set to the order type name. When hrefs matches none of the six known values,
        // the extra is left out entirely.
        String hrefWithOptions = mList.get(position).getHrefs();
        if (hrefWithOptions.contains(",")) {
            String[] buyTypeArr = hrefWithOptions.split(",");
            switch (buyTypeArr[1]) {
                case "HomeTicket":
                    intent.putExtra("payHrefs", "HomeTicket");
                    break;
                case "HomeDayTrip":
                    intent.putExtra("payHrefs", "HomeDayTrip");
                    break;
                case "HomeTourism":
                    intent.putExtra("payHrefs", "HomeTourism");
                    break;
                case "CharteredCar":
                    intent.putExtra("payHrefs", "CharteredCar");
                    break;
            }
        } else if ("MyTrips".equals(hrefWithOptions)) {
            intent.putExtra("payHrefs", "MyTrips");
        } else if ("Transfer".equals(hrefWithOptions)) {
            intent.putExtra("payHrefs", "Transfer");
        }
        // The jumpType marker tells PaymentOrderActivity the payment was started from the order
        // list.
        intent.putExtra("jumpType", "orderJump");
        startActivity(intent);
    }

    /**
     * 跳转订单详情
     *
     * @param position
     */
    private void jumpToOrderDetail(int position) {
        // Opens the detail screen for the tapped row, always passing the order id as orderNo and
        // jumpStatus "orderlist". Unknown types open nothing.
        String hrefWithOptions = mList.get(position).getHrefs();
        if (hrefWithOptions.contains(",")) {
            String[] buyTypeArr = hrefWithOptions.split(",");
            switch (buyTypeArr[1]) {
                case "HomeTicket":
                    Intent intent1 = new Intent(getActivity(), LandmarkTicketOrderDetailsActivity.class);
                    intent1.putExtra("orderNo", mList.get(position).getOrderId());
                    intent1.putExtra("jumpStatus", "orderlist");
                    startActivity(intent1);
                    break;
                case "HomeDayTrip":
                    Intent intent = new Intent(getActivity(), OneDayTourOrderDetailsActivity.class);
                    intent.putExtra("orderNo", mList.get(position).getOrderId());
                    intent.putExtra("jumpStatus", "orderlist");
                    startActivity(intent);
                    break;
                case "HomeTourism":
                    Intent intent2 = new Intent(getActivity(), GetGroupTourDetailsActivity.class);
                    intent2.putExtra("orderNo", mList.get(position).getOrderId());
                    intent2.putExtra("jumpStatus", "orderlist");
                    startActivity(intent2);
                    break;
                // Chartered-car and plain "Transfer" orders share TransferOrderDetailsActivity.
                // Only the carType extra tells them apart.
                case "CharteredCar":
                    Intent intent3 = new Intent(getActivity(), TransferOrderDetailsActivity.class);
                    intent3.putExtra("carType", "CharteredCar");
                    intent3.putExtra("orderNo", mList.get(position).getOrderId());
                    intent3.putExtra("jumpStatus", "orderlist");
                    startActivity(intent3);
                    break;
            }
        } else if ("MyTrips".equals(hrefWithOptions)) {
            Intent intent4 = new Intent(getActivity(), CustomizationDetailsActivity.class);
            intent4.putExtra("orderNo", mList.get(position).getOrderId());
            intent4.putExtra("jumpStatus", "orderlist");
            startActivity(intent4);
        } else if ("Transfer".equals(hrefWithOptions)) {
            Intent intent5 = new Intent(getActivity(), TransferOrderDetailsActivity.class);
            intent5.putExtra("orderNo", mList.get(position).getOrderId());
            intent5.putExtra("carType", "Transfer");
            intent5.putExtra("jumpStatus", "orderlist");
            startActivity(intent5);
        }
    }

    /**
     * 查看导游
     *
     * @param position
     */
    private void showGuide(int position) {
        // When CommonUtils.isEmpty reports the guide record empty, a toast is shown and no popup
        // opens. Otherwise each of the record's five contact fields goes into PersonInChargePopup.
        if (CommonUtils.isEmpty(mList.get(position).getSiDaoDto())) {
            ToastUtil.showToast(getResources().getString(R.string.entryInProgress));
        } else {
            new XPopup.Builder(getContext())
                    .asCustom(new PersonInChargePopup(getContext(),
                            mList.get(position).getSiDaoDto().getGuideName(),
                            mList.get(position).getSiDaoDto().getGuidePhone(),
                            mList.get(position).getSiDaoDto().getGuideLine(),
                            mList.get(position).getSiDaoDto().getGuideWechat(),
                            mList.get(position).getSiDaoDto().getGuideWhatsapp()))
                    .show();
        }
    }

    /**
     * 删除订单
     *
     * @param orderId
     */
    private void deleteOrder(String orderId) {
        // Sends a DELETE carrying the selected language, a bearer token, and the user id from
        // shared preferences. When a stored value is missing, an empty string is sent in its
        // place.
        OkGo.<String>delete("https://www.tourmall.example/DaHanApi/Order/delOrder")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("orderId", orderId)
                .params("userId", SharePrefUtil.getString(getActivity(), "userId", ""))
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("删除订单结果 = " + response.body());
                        try {
                            SubmitBean submitBean = JSON.parseObject(response.body(), SubmitBean.class);
                            // A code-200 reply reloads from page 1 with no-more-data cleared, so
                            // the deleted row disappears. Any other code leaves the list
                            // unchanged, and a body that fails to parse is only logged.
                            if (200 == submitBean.getCode()) {
                                layoutOrder.resetNoMoreData();
                                pageIndex = 1;
                                getOrderList();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A transport or server failure shows the server-exception toast. The list is
                    // left as it was.
                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("删除订单失败 = " + response.body());
                        Toast.makeText(getActivity(), getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 获取订单列表
     */
    public void getOrderList() {
        // requestPage remembers which page this call asked for. Both callbacks drop a response
        // once pageIndex has moved on: if a load-more for page 3 is still in flight when a
        // pull-down resets pageIndex to 1, its result is ignored rather than appended.
        final int requestPage = pageIndex;
        // The query sends pageIndex, pageSize, channelId as state, and the stored user id, with
        // the same language and bearer headers as deleteOrder.
        OkGo.<String>get("https://www.tourmall.example/DaHanApi/Order/list")
                .tag(getActivity())
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("page", pageIndex)
                .params("size", pageSize)
                .params("state", channelId)
                .params("userId", SharePrefUtil.getString(getContext(), "userId", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("订单列表 == " + response.body());
                        if (requestPage != pageIndex) {
                            return;
                        }
                        try {
                            // Both finish calls are made because either a refresh or a load-more
                            // may be the one in progress.
                            layoutOrder.finishLoadMore();
                            layoutOrder.finishRefresh();
                            // An empty body empties the list and shows the empty view only on page
                            // 1. On a later page it just ends the spinner.
                            if (CommonUtils.isEmpty(response.body())) {
                                if (pageIndex == 1) {
                                    mList.clear();
                                    mOrderItemAdapter.setNewData(mList);
                                    mOrderItemAdapter.setEmptyView(getEmptyView());
                                    layoutOrder.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                OrderItemBean orderItemBean = JSON.parseObject(response.body(), OrderItemBean.class);
                                if (orderItemBean.getCode() == 200) {
                                    // 更新待评价订单数量通知
                                    if (channelId == 0 || channelId == 3) {
                                        MessageEvent messageEvent = new MessageEvent("notAppraiseCount", orderItemBean.getData().getNotAppraiseCount());
                                        EventBus.getDefault().post(messageEvent);
                                    }
                                    if (pageIndex == 1) {
                                        if (orderItemBean.getData().getList().size() > 0) {
                                            // A page shorter than 10 rows is taken as the last
                                            // one. For example, 7 rows on page 1 fill the list and
                                            // switch load-more to no-more-data, while 10 rows
                                            // leave load-more open for page 2.
                                            if (orderItemBean.getData().getList().size() < 10) {
                                                mList.clear();
                                                mList.addAll(orderItemBean.getData().getList());
                                                mOrderItemAdapter.setNewData(mList);
                                                layoutOrder.finishLoadMoreWithNoMoreData();
                                                mOrderItemAdapter.notifyDataSetChanged();
                                            } else {
                                                mList.clear();
                                                mList.addAll(orderItemBean.getData().getList());
                                                mOrderItemAdapter.setNewData(mList);
                                                // The adapter's own load-more is disabled in
                                                // initData. This call only closes its state, while
                                                // SmartRefreshLayout still allows pulling up for
                                                // page 2.
                                                mOrderItemAdapter.loadMoreEnd();
                                                mOrderItemAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            mList.clear();
                                            mOrderItemAdapter.setNewData(mList);
                                            mOrderItemAdapter.setEmptyView(getEmptyView());
                                            layoutOrder.finishLoadMoreWithNoMoreData();
                                            mOrderItemAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        // Later pages append to the existing rows instead of
                                        // replacing them. An empty or short page ends paging; a
                                        // full page of 10 leaves it open.
                                        if (orderItemBean.getData().getList().size() > 0) {
                                            if (orderItemBean.getData().getList().size() < 10) {
                                                mList.addAll(orderItemBean.getData().getList());
                                                mOrderItemAdapter.notifyDataSetChanged();
                                                layoutOrder.finishLoadMoreWithNoMoreData();
                                            } else {
                                                mList.addAll(orderItemBean.getData().getList());
                                                mOrderItemAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            layoutOrder.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                } else {
                                    // A non-200 code clears the list and shows the empty view only
                                    // for page 1. On a later page, the loaded rows stay.
                                    if (pageIndex == 1) {
                                        mList.clear();
                                        mOrderItemAdapter.setNewData(mList);
                                        mOrderItemAdapter.setEmptyView(getEmptyView());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The null check covers a reply that arrives after onDestroyView, once
                        // ButterKnife's unbind has cleared the bound views.
                        if (requestPage != pageIndex || layoutOrder == null) {
                            return;
                        }
                        layoutOrder.finishLoadMore();
                        layoutOrder.finishRefresh();
                        // A failed first-page request shows the empty view. A failed later page
                        // keeps the rows already loaded and is requested again next time.
                        if (pageIndex == 1) {
                            mList.clear();
                            mOrderItemAdapter.setNewData(mList);
                            mOrderItemAdapter.setEmptyView(getEmptyView());
                        } else {
                            // For example, a failed page 3 sets pageIndex back to 2, so the next
                            // pull-up increments it and asks for page 3 again.
                            pageIndex--;
                        }
                    }
                });
    }

    /**
     * 缺省页
     *
     * @return
     */
    public View getEmptyView() {
        // Inflates a new empty-order view on each call, using the RecyclerView's parent only for
        // layout params. Because attachToRoot is false, setEmptyView is what places the view.
        return getLayoutInflater().inflate(R.layout.layout_empty_order, (ViewGroup) rvOrder.getParent(), false);
    }

}
