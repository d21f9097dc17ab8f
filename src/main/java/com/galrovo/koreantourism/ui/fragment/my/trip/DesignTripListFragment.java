/*
 * Shows the signed-in user's designed trips as a paged list from the trip service, ten rows per
 * page, with pull-to-refresh and load-more. onCreateView binds the views and wires the listeners
 * and the adapter. onLazyInitView, pull-to-refresh and deleteTrips set currentPage to 1 before
 * calling MyTrips, while load-more increments it first. mList is shared by the fragment and
 * DesignTripAdapter, so MyTrips, the click handlers and the sharing code all read rows from it by
 * adapter position. Tapping a row opens DesignForYouActivity with a jumpType chosen from the row's
 * level and order state, and each row's menu offers copy, share and, for some levels, delete.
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
import android.util.Base64;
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
import com.galrovo.koreantourism.adapter.my.DesignTripAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.my.DesignTripBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.customize.preview.CopyTripActivity;
import com.galrovo.koreantourism.ui.activity.customize.preview.DesignForYouActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.ShareDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class DesignTripListFragment extends BaseFragment {

    /**
     * Kept from the ButterKnife.bind call in onCreateView; it is the handle for releasing the
     * bound view fields.
     */
    Unbinder mUnbinder;
    @BindView(R.id.rv_trip)
    RecyclerView mRvTrip;
    /**
     * Backing list for DesignTripAdapter. The same instance goes to the adapter's constructor and
     * to every setNewData call, so clearing or appending here changes what the adapter holds
     * before it is notified.
     */
    private List<DesignTripBean.DataBean.ListBean> mList = new ArrayList<>();
    private DesignTripAdapter mDesignTripAdapter;
    @BindView(R.id.layout_trip)
    SmartRefreshLayout mLayoutTrip;
    /**
     * One-based page number sent to the server. Load-more bumps it before the request, and the
     * failure paths step it back so that it names the last page actually shown.
     */
    private int currentPage = 1;

    /**
     * Attaches an empty argument Bundle; nothing in this class reads arguments.
     */
    public static DesignTripListFragment newInstance() {
        Bundle args = new Bundle();
        DesignTripListFragment fragment = new DesignTripListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        // Dark status-bar text, plus a white navigation bar with dark icons.
        ImmersionBar
                .with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_design_trip_list, container, false);

        // Binding must come before the next lines, since mRvTrip and mLayoutTrip stay null until
        // ButterKnife assigns them and initData uses both.
        mUnbinder = ButterKnife.bind(this, view);

        mRvTrip.setLayoutManager(new LinearLayoutManager(getContext()));

        // Only wires the listeners and the adapter; the first network load happens in
        // onLazyInitView.
        initData();

        return view;
    }

    private void initData() {
        initFresh();
        initAdapter();

        String userName;
        try {
            userName = "&userName=" + Base64.encodeToString(SharePrefUtil.getString(getActivity(), "userNickname", "").getBytes(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Forces page 1 so that the first load replaces the list rather than appending to it.
        currentPage = 1;
        MyTrips();
    }

    /*
    适配器
     */
    private void initAdapter() {
        mDesignTripAdapter = new DesignTripAdapter(mList);
        // Load-more is driven by the SmartRefreshLayout set up in initFresh, so the adapter's own
        // load-more is switched off.
        mDesignTripAdapter.setEnableLoadMore(false);
        mRvTrip.setAdapter(mDesignTripAdapter);

        mDesignTripAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only levels 3 and 5 navigate; taps on rows with any other level do nothing. For
                // level 3 the jumpType depends on the order state: empty (per CommonUtils.isEmpty)
                // or 0 gives haveOptimized, 1 gives havePay, and any other value opens nothing.
                if (3 == mList.get(position).getLevel()) {
                    if (CommonUtils.isEmpty(mList.get(position).getOrderState())) {
                        Intent havePayIntent = new Intent(getActivity(), DesignForYouActivity.class);
                        havePayIntent.putExtra("tripId", mList.get(position).getId());
                        havePayIntent.putExtra("jumpType", "haveOptimized");
                        startActivity(havePayIntent);
                    } else if (0 == mList.get(position).getOrderState()) {
                        Intent havePayIntent = new Intent(getActivity(), DesignForYouActivity.class);
                        havePayIntent.putExtra("tripId", mList.get(position).getId());
                        havePayIntent.putExtra("jumpType", "haveOptimized");
                        startActivity(havePayIntent);
                    } else if (1 == mList.get(position).getOrderState()) {
                        Intent intent = new Intent(getActivity(), DesignForYouActivity.class);
                        intent.putExtra("tripId", mList.get(position).getId());
                        intent.putExtra("jumpType", "havePay");
                        startActivity(intent);
                    }

                } else if (5 == mList.get(position).getLevel()) {//已过期
                    Intent expiredIntent = new Intent(getActivity(), DesignForYouActivity.class);
                    expiredIntent.putExtra("tripId", mList.get(position).getId());
                    expiredIntent.putExtra("jumpType", "haveExpired");
                    startActivity(expiredIntent);
                }

            }
        });

        mDesignTripAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                // levels 1 and 3 cannot be deleted
                if (1 != mList.get(position).getLevel() && 3 != mList.get(position).getLevel()) {
                    // The menu is anchored to the tapped child view, offset 38 on x and drawn
                    // without a shadow background. Its item index maps to copy (0), share (1) and
                    // delete (2).
                    new XPopup.Builder(getContext())
                            .hasShadowBg(false)
                            .offsetX(38)
                            .atView(view)
                            .asAttachList(new String[]{getActivity().getResources().getString(R.string.copyTrip),
                                            getActivity().getResources().getString(R.string.share_journey),
                                            getActivity().getResources().getString(R.string.deleteTrip)},
                                    new int[]{},
                                    new OnSelectListener() {
                                        @Override
                                        public void onSelect(int index, String text) {
                                            if (index == 0) {
                                                //copy my trip
                                                Intent intent = new Intent(getActivity(), CopyTripActivity.class);
                                                intent.putExtra("tripId", mList.get(position).getId());
                                                intent.putExtra("tripType", "1");
                                                startActivity(intent);
                                            } else if (1 == index) {
                                                //share my trip
                                                shareTrip(position);

                                            } else if (2 == index) {
                                                //delete trip
                                                deleteTrips(mList.get(position).getId());
                                            }
                                        }
                                    })
                            .show();
                } else {
                    // The same menu without the delete entry, so only indices 0 and 1 can be
                    // chosen.
                    new XPopup.Builder(getContext())
                            .hasShadowBg(false)
                            .offsetX(38)
                            .atView(view)
                            .asAttachList(new String[]{getActivity().getResources().getString(R.string.copyTrip),
                                            getActivity().getResources().getString(R.string.share_journey)},
                                    new int[]{},
                                    new OnSelectListener() {
                                        @Override
                                        public void onSelect(int index, String text) {
                                            if (index == 0) {
                                                //copy my trip
                                                Intent intent = new Intent(getActivity(), CopyTripActivity.class);
                                                intent.putExtra("tripId", mList.get(position).getId());
                                                intent.putExtra("tripType", "1");
                                                startActivity(intent);
                                            } else if (1 == index) {
                                                //share my trip
                                                shareTrip(position);
                                            }
                                        }
                                    })
                            .show();
                }
            }
        });
    }

    private void initFresh() {
        //下拉刷新
        mLayoutTrip.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting from page 1 makes MyTrips replace the list instead of appending to
                // it.
                currentPage = 1;
                MyTrips();
            }
        });

        //上拉加载
        mLayoutTrip.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so that MyTrips sends the next page; MyTrips
                // steps it back if that page fails.
                currentPage++;
                MyTrips();
            }
        });
    }

    private void MyTrips() {
        // Snapshot of the page this request asks for. Both callbacks compare it with currentPage,
        // which may have moved if another refresh or load-more started meanwhile. Example:
        // load-more asks for page 3, then a pull-to-refresh sets currentPage to 1; the page 3
        // reply arrives and is discarded.
        final int requestPage = currentPage;
        // The page and size parameters define the paging. Size 10 is also the threshold used below
        // to decide that no further page exists.
        OkGo.<String>get("https://www.trip-service.example/DaHanApi/Customized/myTrips")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("state", "1")
                .params("page", currentPage)
                .params("size", 10)
                .params("userId", SharePrefUtil.getString(getActivity(), "userId", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("为您设计列表 = " + response.body());
                        // A reply for a page other than the current one is out of date and is
                        // dropped.
                        if (requestPage != currentPage) {
                            return;
                        }
                        try {
                            // Both indicators are stopped together because this callback cannot
                            // tell whether a refresh or a load-more started the request.
                            mLayoutTrip.finishRefresh();
                            mLayoutTrip.finishLoadMore();

                            DesignTripBean designTripBean = JSON.parseObject(response.body(), DesignTripBean.class);
                            // Any code other than 200 counts as failure. Page 1 then shows the
                            // empty view, and later pages step currentPage back so the next
                            // load-more retries the same page.
                            if (designTripBean.getCode() == 200) {
                                if (1 == currentPage) {
                                    // Page 1 replaces the whole list, and a page with fewer than
                                    // 10 rows is the last one. For example, 7 rows fill the list
                                    // and close load-more, while exactly 10 rows leave it open so
                                    // the next pull asks for page 2.
                                    if (designTripBean.getData().getList().size() > 0) {
                                        mList.clear();
                                        mList.addAll(designTripBean.getData().getList());
                                        mDesignTripAdapter.setNewData(mList);

                                        if (designTripBean.getData().getList().size() < 10) {
                                            mLayoutTrip.finishLoadMoreWithNoMoreData();
                                        }
                                    } else {
                                        mList.clear();
                                        mDesignTripAdapter.setNewData(mList);
                                        // An empty first page shows this class's no-itinerary view
                                        // and closes load-more, since nothing can follow it.
                                        mDesignTripAdapter.setEmptyView(getEmptyView(Objects.requireNonNull(getActivity()), mRvTrip));

                                        mLayoutTrip.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // Later pages are appended to the shared list and the adapter
                                    // is redrawn in full. A short page, such as 4 rows, closes
                                    // load-more.
                                    mList.addAll(designTripBean.getData().getList());
                                    mDesignTripAdapter.notifyDataSetChanged();

                                    if (designTripBean.getData().getList().size() < 10) {
                                        mLayoutTrip.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else {
                                if (currentPage == 1) {
                                    mList.clear();
                                    mDesignTripAdapter.setNewData(mList);
                                    mDesignTripAdapter.setEmptyView(getEmptyView(Objects.requireNonNull(getActivity()), mRvTrip));
                                } else {
                                    currentPage--;
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure or a missing field ends here. On later pages the
                            // page number is stepped back so the failed page is requested again
                            // next time; on page 1 the list is left as it was.
                            e.printStackTrace();
                            if (currentPage > 1) {
                                currentPage--;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Stale replies are ignored here as well, matching onSuccess.
                        if (requestPage != currentPage) {
                            return;
                        }
                        // On page 1 only the refresh indicator is stopped before the list is
                        // emptied. Later pages stop both indicators, keep the loaded rows and step
                        // the page back.
                        if (currentPage == 1) {
                            mLayoutTrip.finishRefresh();
                            mList.clear();
                            mDesignTripAdapter.setNewData(mList);
                            // Uses ToolUtil's empty view here rather than this class's own
                            // getEmptyView.
                            mDesignTripAdapter.setEmptyView(ToolUtil.getEmptyView(Objects.requireNonNull(getActivity()), mRvTrip));
                        } else {
                            mLayoutTrip.finishRefresh();
                            mLayoutTrip.finishLoadMore();
                            currentPage--;
                        }
                    }
                });
    }

    /**
     * Asks the server to delete the given trip for the stored user. On code 200 the server's
     * message is toasted and the list is rebuilt from page 1; other codes and parse errors leave
     * the list untouched.
     */
    private void deleteTrips(String id) {
        OkGo.<String>get("https://www.trip-service.example/DaHanApi/Customized/delMyTrips")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("userId", SharePrefUtil.getString(getActivity(), "userId", ""))
                .params("myTripsId", id)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("删除行程 = " + response.body());
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (200 == object.optInt("code")) {
                                ToastUtil.showToast(object.optString("message"));

                                currentPage = 1;
                                // An earlier short page may have closed load-more; reopening it
                                // lets the reloaded list page again.
                                mLayoutTrip.resetNoMoreData();

                                MyTrips();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Inflates the empty-state layout, using the RecyclerView's parent only for layout parameters
     * without attaching the view, and sets the no-itinerary message. The adapter attaches the
     * returned view through setEmptyView.
     */
    public static View getEmptyView(Activity context, RecyclerView recyclerView) {
        View view = context.getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);
        TextView textView = view.findViewById(R.id.errorMessage);
        textView.setText(R.string.no_itinerary);
        return view;
    }

    private void shareTrip(final int position) {
        // Item order fixes the click indices below: 0 to 3 go through ShareSDK platforms, 4 copies
        // the row's URL, and 5 hands a text message to the system chooser.
        List<ShareDialog.Item> list = new ArrayList<>();
        list.add(new ShareDialog.Item(getActivity(), R.drawable.icon_wechat_share, getResources().getString(R.string.setting_wechat)));
        list.add(new ShareDialog.Item(getActivity(), R.drawable.icon_moments_share, getResources().getString(R.string.circle_of_friends)));
        list.add(new ShareDialog.Item(getActivity(), R.drawable.icon_facebook_share, getResources().getString(R.string.setting_facebook)));
        list.add(new ShareDialog.Item(getActivity(), R.drawable.icon_line_share, getResources().getString(R.string.setting_line)));
        list.add(new ShareDialog.Item(getActivity(), R.drawable.icon_copy_link_share, getResources().getString(R.string.replication_link)));
        list.add(new ShareDialog.Item(getActivity(), R.drawable.icon_more_share, getResources().getString(R.string.more)));
        ShareDialog.show((AppCompatActivity) getActivity(), list, new ShareDialog.OnItemClickListener() {
            @Override
            public boolean onClick(ShareDialog shareDialog, int i, ShareDialog.Item item) {
                if (i == 0) { //微信
                    showShare(Wechat.NAME, position);
                } else if (1 == i) {//微信朋友圈
                    showShare(WechatMoments.NAME, position);
                } else if (2 == i) {//Facebook
                    showShare(Facebook.NAME, position);
                } else if (3 == i) {//Line
                    showShare(Line.NAME, position);
                } else if (4 == i) {//Copy link to share
                    ToolUtil.copyString(getContext(), mList.get(position).getUrl());
                } else if (5 == i) { //other app share
                    Intent share_intent = new Intent();
                    share_intent.setAction(Intent.ACTION_SEND);
                    share_intent.setType("text/plain");
                    // The plain-text message is the share title, the trip URL and the description,
                    // one per line.
                    String share = getResources().getString(R.string.tripShareTitle) + "\n" + mList.get(position).getUrl() +
                            "\n" + getResources().getString(R.string.tripShareDes);
                    share_intent.putExtra(Intent.EXTRA_TEXT, share);
                    startActivity(Intent.createChooser(share_intent, getResources().getString(R.string.share_to)));
                }
                return false;
            }
        }).setTitle(getResources().getString(R.string.share_to));
    }

    /**
     * Builds a one-key share for the row at index i of mList, using its cover image and URL
     * together with the fixed title and description strings. shareTrip always passes a non-null
     * platform, so the share goes straight to that platform.
     */
    private void showShare(String platform, final int i) {
        OnekeyShare oks = new OnekeyShare();
        //指定分享平台
        if (platform != null) {
            oks.setPlatform(platform);
        }

        // 在自动授权时禁用SSO方式
        oks.disableSSOWhenAuthorize();

        oks.setTitle(getResources().getString(R.string.tripShareTitle));
        // text是分享文本
        oks.setText(getResources().getString(R.string.tripShareDes));

        oks.setImageUrl(mList.get(i).getCoverImg());
        oks.setUrl(mList.get(i).getUrl());
        // site是分享此内容的网站名称
        oks.setSite("TRIPAPP");
        oks.show(getActivity());
    }

}
