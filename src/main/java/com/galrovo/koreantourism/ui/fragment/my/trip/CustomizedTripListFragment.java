/*
 * Shows the signed-in user's self-designed trips as a paged, pull-to-refresh list and routes taps
 * on each trip to the matching screen or action menu. MyTrips fetches one page of ten into mList,
 * which the adapter shares, and either replaces the list (page 1) or appends to it (later pages).
 * currentPage carries the paging state between the refresh footer, the request and its callbacks.
 * Row taps branch on the trip's level and order state and open a preview or optimizing screen with
 * a jumpType extra. Taps on a row's child view open a level-specific popup for sharing, copying,
 * editing or deleting. A successful delete, or the ConstConfig.refreshTrip flag seen on resume,
 * reloads the list from page 1.
 */
package com.galrovo.koreantourism.ui.fragment.my.trip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.line.Line;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.DesignTripSelfAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.my.DesignTripBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.customize.preview.CopyTripActivity;
import com.galrovo.koreantourism.ui.activity.customize.preview.OptimizingActivity;
import com.galrovo.koreantourism.ui.activity.customize.step.JourneyPreviewActivity;
import com.galrovo.koreantourism.ui.activity.customize.step2.EditTripActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.ShareDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * description：自行定制 -- 行程列表
 */
public class CustomizedTripListFragment extends BaseFragment {

    /**
     * Holds the ButterKnife binding made in onCreateView; the two bound views below are null until
     * that bind runs.
     */
    Unbinder mUnbinder;
    @BindView(R.id.rv_trip)
    RecyclerView mRvTrip;
    @BindView(R.id.layout_trip)
    SmartRefreshLayout mLayoutTrip;

    /**
     * The one list behind the adapter; every click handler indexes it by adapter position, so
     * MyTrips changes it in place rather than swapping in a new list.
     */
    private List<DesignTripBean.DataBean.ListBean> mList = new ArrayList<>();
    private DesignTripSelfAdapter mDesignTripAdapter;

    /**
     * One-based page number sent as "page"; load-more raises it before the request and a failed
     * later page lowers it again, so the next load-more asks for the same page.
     */
    private int currentPage = 1;

    /**
     * Built with an empty argument Bundle; the fragment reads no arguments.
     */
    public static CustomizedTripListFragment newInstance() {
        Bundle args = new Bundle();
        CustomizedTripListFragment fragment = new CustomizedTripListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        //初始化沉浸式
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体深色为true, 亮色为false
                .navigationBarColor(R.color.white)//导航栏颜色(状态栏也会跟着改变)
                .navigationBarDarkIcon(true)//导航栏字体深色为true, 亮色为false
                .init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_design_trip_list, container, false);
        // The bind must come before the next lines, because they use the bound RecyclerView and
        // refresh layout.
        mUnbinder = ButterKnife.bind(this, view);
        mRvTrip.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only wires listeners and the adapter; no data is requested here, the first load happens
        // in onLazyInitView.
        initData();
        return view;
    }

    private void initData() {
        initFresh();
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is shared through ConstConfig and cleared at once, so one request to refresh
        // causes exactly one reload; resetNoMoreData re-enables the footer that an earlier short
        // page may have switched off.
        if (1 == ConstConfig.refreshTrip) {
            ConstConfig.refreshTrip = 0;
            mLayoutTrip.resetNoMoreData();
            currentPage = 1;
            MyTrips();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // First load of page 1 when the lazy-init hook fires; the page is reset in case a
        // load-more already moved it.
        super.onLazyInitView(savedInstanceState);
        currentPage = 1;
        MyTrips();
    }

    private void initAdapter() {
        mDesignTripAdapter = new DesignTripSelfAdapter(mList);
        // The adapter's own load-more is off, so paging is driven only by the SmartRefreshLayout
        // footer in initFresh.
        mDesignTripAdapter.setEnableLoadMore(false);
        mRvTrip.setAdapter(mDesignTripAdapter);
        mDesignTripAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Routes by trip level: 1 and 5 open OptimizingActivity, 2 and 4 open
                // JourneyPreviewActivity with different jumpType values, 3 branches on order
                // state, and any other level does nothing; only OptimizingActivity gets the trip
                // type, cover image and URL.
                if (1 == mList.get(position).getLevel()) {//待优化
                    Intent intent = new Intent(getActivity(), OptimizingActivity.class);
                    intent.putExtra("tripId", mList.get(position).getId());
                    intent.putExtra("tripType", ConstConfig.designByYourself);
                    intent.putExtra("jumpType", "toBeOptimized");
                    intent.putExtra("shareImg", mList.get(position).getCoverImg());
                    intent.putExtra("url", mList.get(position).getUrl());
                    startActivity(intent);
                } else if (2 == mList.get(position).getLevel()) {
                    Intent intent = new Intent(getActivity(), JourneyPreviewActivity.class);
                    intent.putExtra("tripId", mList.get(position).getId());
                    intent.putExtra("jumpType", "toBeOptimized");
                    startActivity(intent);
                } else if (4 == mList.get(position).getLevel()) {//待提交
                    Intent intent = new Intent(getActivity(), JourneyPreviewActivity.class);
                    intent.putExtra("tripId", mList.get(position).getId());
                    intent.putExtra("jumpType", "pendingSubmission");
                    startActivity(intent);
                } else if (3 == mList.get(position).getLevel()) {//已优化
                    // The empty check runs before the numeric ones; an empty order state and state
                    // 0 both open the haveOptimized screen, state 1 opens havePay, and any other
                    // state opens nothing.
                    if (CommonUtils.isEmpty(mList.get(position).getOrderState())) {//已优化 --- 未下单
                        Intent intent = new Intent(getActivity(), OptimizingActivity.class);
                        intent.putExtra("tripId", mList.get(position).getId());
                        intent.putExtra("tripType", ConstConfig.designByYourself);
                        intent.putExtra("jumpType", "haveOptimized");
                        intent.putExtra("shareImg", mList.get(position).getCoverImg());
                        intent.putExtra("url", mList.get(position).getUrl());
                        startActivity(intent);
                    } else if (0 == mList.get(position).getOrderState()) {//已优化 --- 未支付
                        Intent intent = new Intent(getActivity(), OptimizingActivity.class);
                        intent.putExtra("tripId", mList.get(position).getId());
                        intent.putExtra("tripType", ConstConfig.designByYourself);
                        intent.putExtra("jumpType", "haveOptimized");
                        intent.putExtra("shareImg", mList.get(position).getCoverImg());
                        intent.putExtra("url", mList.get(position).getUrl());
                        startActivity(intent);
                    } else if (1 == mList.get(position).getOrderState()) {//已优化 --- 已支付
                        Intent intent = new Intent(getActivity(), OptimizingActivity.class);
                        intent.putExtra("tripId", mList.get(position).getId());
                        intent.putExtra("tripType", ConstConfig.designByYourself);
                        intent.putExtra("jumpType", "havePay");
                        intent.putExtra("shareImg", mList.get(position).getCoverImg());
                        intent.putExtra("url", mList.get(position).getUrl());
                        startActivity(intent);
                    }
                } else if (5 == mList.get(position).getLevel()) {//已失效
                    Intent intent = new Intent(getActivity(), OptimizingActivity.class);
                    intent.putExtra("tripId", mList.get(position).getId());
                    intent.putExtra("tripType", ConstConfig.designByYourself);
                    intent.putExtra("jumpType", "haveExpired");
                    intent.putExtra("shareImg", mList.get(position).getCoverImg());
                    intent.putExtra("url", mList.get(position).getUrl());
                    startActivity(intent);
                }
            }
        });

        mDesignTripAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each level gets its own menu; levels 1 and 3 share the two-item copy/share menu,
                // and a level outside 1 to 5 shows no menu.
                if (1 == mList.get(position).getLevel() || 3 == mList.get(position).getLevel()) {//已优化、待优化
                    showPopLevel3(view, position);
                } else if (2 == mList.get(position).getLevel()) {
                    showPopLevel2(view, position);
                } else if (4 == mList.get(position).getLevel()) {//待提交
                    showPop(view, position);
                } else if (5 == mList.get(position).getLevel()) {//已失效
                    showPopDelete(view, position);
                }
            }
        });
    }

    private void initFresh() {
        mLayoutTrip.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts at page 1, and MyTrips then replaces mList
                // instead of appending.
                currentPage = 1;
                MyTrips();
            }
        });
        mLayoutTrip.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so MyTrips sends the next page; for
                // example, after page 2 is shown, this asks for page 3.
                currentPage++;
                MyTrips();
            }
        });
    }

    /**
     * 分享、复制、编辑行程
     * @param v
     * @param position
     */
    private void showPopLevel2(View v, int position) {
        // The popup is anchored to the tapped child view with no shadow; the index i passed to
        // onSelect follows the order of the string array, so the array and the branches below must
        // be reordered together.
        XPopup.Builder builder = new XPopup.Builder(getContext()).hasShadowBg(false).offsetX(38).atView(v);
        builder.asAttachList(new String[]{getActivity().getResources().getString(R.string.share_journey), getActivity().getResources().getString(R.string.copyTrip),getActivity().getResources().getString(R.string.editTrip)}, new int[]{},
                new OnSelectListener() {
                    @Override
                    public void onSelect(int i, String text) {
                        if (0 == i) {
                            shareTrip(position);
                        } else if (1 == i) {
                            Intent intent = new Intent(getActivity(), CopyTripActivity.class);
                            intent.putExtra("tripId", mList.get(position).getId());
                            // This menu passes ConstConfig.designByYourself as the copy's trip
                            // type, while the other three menus pass "0".
                            intent.putExtra("tripType", ConstConfig.designByYourself);
                            startActivity(intent);
                        } else if (2 == i) {
                            Intent intent = new Intent(getActivity(), EditTripActivity.class);
                            intent.putExtra("tripId", mList.get(position).getId());
                            startActivity(intent);
                        }
                    }
                }).show();
    }

    /**
     * 待优化、已优化
     * @param v
     * @param position
     */
    private void showPopLevel3(View v,int position) {
        XPopup.Builder builder = new XPopup.Builder(getContext()).hasShadowBg(false).offsetX(38).atView(v);
        // Here copy comes first and share second, the reverse of the other menus.
        builder.asAttachList(new String[]{getActivity().getResources().getString(R.string.copyTrip), getActivity().getResources().getString(R.string.share_journey)}, new int[]{},
                new OnSelectListener() {
                    @Override
                    public void onSelect(int i, String text) {
                        if (0 == i) {
                            Intent intent = new Intent(getActivity(), CopyTripActivity.class);
                            intent.putExtra("tripId", mList.get(position).getId());
                            intent.putExtra("tripType", "0");
                            startActivity(intent);
                        } else if (1 == i) {
                            shareTrip(position);
                        }
                    }
                }).show();
    }

    /**
     * 待提交
     * @param v
     * @param position
     */
    private void showPop(View v, int position) {
        XPopup.Builder builder = new XPopup.Builder(getContext()).hasShadowBg(false).offsetX(38).atView(v);
        // The only menu with edit and delete together; index 3 removes the trip on the server and
        // then reloads the list.
        builder.asAttachList(new String[]{getActivity().getResources().getString(R.string.share_journey), getActivity().getResources().getString(R.string.copyTrip), getActivity().getResources().getString(R.string.editTrip), getActivity().getResources().getString(R.string.deleteTrip)}, new int[]{},
                new OnSelectListener() {
                    @Override
                    public void onSelect(int i, String text) {
                        if (0 == i) {
                            shareTrip(position);
                        } else if (1 == i) {
                            Intent intent = new Intent(getActivity(), CopyTripActivity.class);
                            intent.putExtra("tripId", mList.get(position).getId());
                            intent.putExtra("tripType", "0");
                            startActivity(intent);
                        } else if (2 == i) {
                            Intent intent = new Intent(getActivity(), EditTripActivity.class);
                            intent.putExtra("tripId", mList.get(position).getId());
                            startActivity(intent);
                        } else if (3 == i) {
                            deleteTrips(mList.get(position).getId());
                        }
                    }
                }).show();
    }

    /**
     * 已失效
     * @param v
     * @param position
     */
    private void showPopDelete(View v,int position) {
        XPopup.Builder builder = new XPopup.Builder(getContext()).hasShadowBg(false).offsetX(38).atView(v);
        // Expired trips can be shared, copied or deleted but not edited; delete is index 2 here.
        builder.asAttachList(new String[]{getActivity().getResources().getString(R.string.share_journey), getActivity().getResources().getString(R.string.copyTrip),getActivity().getResources().getString(R.string.deleteTrip)}, new int[]{},
                new OnSelectListener() {
                    @Override
                    public void onSelect(int i, String text) {
                        if (0 == i) {
                            shareTrip(position);
                        } else if (1 == i) {
                            Intent intent = new Intent(getActivity(), CopyTripActivity.class);
                            intent.putExtra("tripId", mList.get(position).getId());
                            intent.putExtra("tripType", "0");
                            startActivity(intent);
                        } else if (2 == i) {
                            deleteTrips(mList.get(position).getId());
                        }
                    }
                }).show();
    }

    private void MyTrips() {
        // Captured before the call, so a page 2 request whose reply arrives after the user has
        // refreshed (currentPage back to 1) compares 2 with 1 and is ignored.
        final int requestPage = currentPage;
        // Sends the selected language and a bearer token read from shared preferences, with an
        // empty token or user id when none is stored; size 10 matches the less-than-10 end-of-data
        // checks below.
        OkGo.<String>get("https://www.trip-service.example/DaHanApi/Customized/myTrips")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer "+SharePrefUtil.getString(getActivity(),"token",""))
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("state", "0")
                .params("page", currentPage)
                .params("size", 10)
                .params("userId", SharePrefUtil.getString(getActivity(), "userId", ""))
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("自行设计 = " + response.body());
                        // A reply for a page other than the current one is out of date and is
                        // dropped.
                        if (requestPage != currentPage) {
                            return;
                        }
                        try {
                            // Both indicators are stopped before parsing, so a malformed body
                            // still ends the refresh or load-more animation.
                            mLayoutTrip.finishRefresh();
                            mLayoutTrip.finishLoadMore();
                            DesignTripBean bean = JSON.parseObject(response.body(), DesignTripBean.class);
                            // Only code 200 is a usable reply; any other code falls through to the
                            // same fallback as a parse failure.
                            if (200 == bean.getCode()) {//自行设计
                                if (1 == currentPage) {
                                    // A first page with rows replaces the list; for example, 7
                                    // rows is fewer than 10, so the footer is set to no more data
                                    // and load-more stops.
                                    if (bean.getData().getList().size() > 0) {
                                        mList.clear();
                                        mList.addAll(bean.getData().getList());
                                        mDesignTripAdapter.setNewData(mList);
                                        if (bean.getData().getList().size() < 10) {
                                            mLayoutTrip.finishLoadMoreWithNoMoreData();
                                        }
                                    } else {
                                        // An empty first page clears the rows, shows the empty
                                        // view and stops load-more, so a later pull-up cannot ask
                                        // for page 2.
                                        mList.clear();
                                        mDesignTripAdapter.setNewData(mList);
                                        mDesignTripAdapter.setEmptyView(getEmptyView(Objects.requireNonNull(getActivity()), mRvTrip));
                                        mLayoutTrip.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // Later pages are appended to the shared list and the adapter
                                    // is told to redraw; for example, page 3 returning 4 rows
                                    // gives 24 rows in total and ends paging.
                                    mList.addAll(bean.getData().getList());
                                    mDesignTripAdapter.notifyDataSetChanged();

                                    if (bean.getData().getList().size() < 10) {
                                        mLayoutTrip.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else {
                                // On a non-200 code, page 1 shows the empty view, while a later
                                // page keeps its rows and steps the page back so the next pull-up
                                // retries it.
                                if (currentPage == 1) {
                                    mList.clear();
                                    mDesignTripAdapter.setNewData(mList);
                                    mDesignTripAdapter.setEmptyView(getEmptyView(Objects.requireNonNull(getActivity()), mRvTrip));
                                } else {
                                    currentPage--;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse errors and missing data take the same path as a non-200 code:
                            // an empty view for page 1, a step back for later pages.
                            if (currentPage == 1) {
                                mList.clear();
                                mDesignTripAdapter.setNewData(mList);
                                mDesignTripAdapter.setEmptyView(getEmptyView(Objects.requireNonNull(getActivity()), mRvTrip));
                            } else {
                                currentPage--;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed first page shows the empty view. A failed later page stops
                        // the indicators, keeps the existing rows and steps the page back.
                        if (requestPage != currentPage) {
                            return;
                        }
                        if (currentPage == 1) {
                            // Only the refresh indicator is stopped for page 1; load-more is not
                            // running when the first page loads.
                            mLayoutTrip.finishRefresh();
                            mList.clear();
                            mDesignTripAdapter.setNewData(mList);
                            mDesignTripAdapter.setEmptyView(getEmptyView(Objects.requireNonNull(getActivity()), mRvTrip));
                        } else {
                            // The step back undoes the increment made in onLoadMore, so page
                            // numbers stay in step with the rows shown.
                            currentPage--;
                            mLayoutTrip.finishRefresh();
                            mLayoutTrip.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * 删除行程
     *
     * @param myTripsId
     */
    private void deleteTrips(String myTripsId) {
        // Sends the trip id with the same language and token headers; a code-200 reply reloads
        // from page 1 with the footer reset, because removing a row shifts every later page.
        OkGo.<String>get("https://www.trip-service.example/DaHanApi/Customized/delMyTrips")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer "+SharePrefUtil.getString(getActivity(),"token",""))
                .params("userId", SharePrefUtil.getString(getActivity(), "userId", ""))
                .params("myTripsId", myTripsId)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("删除行程 = " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int code = jsonObject.optInt("code");
                            // Any other code is ignored without a message, and a body that is not
                            // JSON is only printed.
                            if (200 == code) {
                                currentPage = 1;
                                mLayoutTrip.resetNoMoreData();
                                MyTrips();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only a transport error shows the server-exception toast.
                        Toast.makeText(getActivity(), getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 空数据
     *
     * @param context
     * @param recyclerView
     * @return
     */
    public static View getEmptyView(Activity context, RecyclerView recyclerView) {
        // Inflated against the RecyclerView's parent without attaching it, so the parent's layout
        // parameters apply; the adapter attaches the view when it is set as the empty view.
        View errView = context.getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);
        TextView errorMessage = errView.findViewById(R.id.errorMessage);
        errorMessage.setText(R.string.no_itinerary);
        return errView;
    }


    /**
     * 行程分享-弹窗
     *
     * @param position
     */
    private void shareTrip(int position) {

        // The order of the items fixes position_dialog below: 0 to 3 are share platforms, 4 copies
        // the link and 5 opens the system chooser.
        List<ShareDialog.Item> shareDataItems = new ArrayList<>();
        shareDataItems.add(new ShareDialog.Item(getActivity(), R.drawable.icon_wechat_share, getResources().getString(R.string.setting_wechat)));
        shareDataItems.add(new ShareDialog.Item(getActivity(), R.drawable.icon_moments_share, getResources().getString(R.string.circle_of_friends)));
        shareDataItems.add(new ShareDialog.Item(getActivity(), R.drawable.icon_facebook_share, getResources().getString(R.string.setting_facebook)));
        shareDataItems.add(new ShareDialog.Item(getActivity(), R.drawable.icon_line_share, getResources().getString(R.string.setting_line)));
        shareDataItems.add(new ShareDialog.Item(getActivity(), R.drawable.icon_copy_link_share, getResources().getString(R.string.replication_link)));
        shareDataItems.add(new ShareDialog.Item(getActivity(), R.drawable.icon_more_share, getResources().getString(R.string.more)));
        ShareDialog.show(((AppCompatActivity) getActivity()), shareDataItems, new ShareDialog.OnItemClickListener() {
            @Override
            public boolean onClick(ShareDialog shareDialog, int position_dialog, ShareDialog.Item shareDataItem) {
                if (position_dialog == 0) {//微信好友
                    showShare(Wechat.NAME, position);
                } else if (1 == position_dialog) {//微信朋友圈
                    showShare(WechatMoments.NAME, position);
                } else if (2 == position_dialog) {//Facebook
                    showShare(Facebook.NAME, position);
                } else if (3 == position_dialog) {//Line
                    showShare(Line.NAME, position);
                } else if (4 == position_dialog) {//复制链接
                    // Copies the trip's URL from the row the menu was opened on; the position
                    // comes from the outer menu, not from this dialog.
                    ToolUtil.copyString(getContext(), mList.get(position).getUrl());
                } else if (5 == position_dialog) {//更多分享
                    // Builds a plain-text share of the title, the trip URL and the description,
                    // one per line, and passes it through the system chooser.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.tripShareTitle) + "\n" + mList.get(position).getUrl() + "\n" + getResources().getString(R.string.tripShareDes));
                    startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_to)));
                }
                return false;
            }
        }).setTitle(getResources().getString(R.string.share_to));
    }

    /**
     * 分享功能
     */
    private void showShare(String platform, int position) {
        OnekeyShare oks = new OnekeyShare();
        // When the platform is null, setPlatform is skipped; every caller in this class passes a
        // platform name.
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // Turns off single sign-on through an installed client during authorization, then fills in
        // the title and description from string resources.
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getResources().getString(R.string.tripShareTitle));
        oks.setText(getResources().getString(R.string.tripShareDes));
        // The image and link come from the same row in mList, so the position must still be valid
        // when the share dialog item is picked.
        oks.setImageUrl(mList.get(position).getCoverImg());
        oks.setUrl(mList.get(position).getUrl());
        oks.setSite("TRIPSITE");
        //启动分享GUI
        oks.show(getActivity());
    }
}
