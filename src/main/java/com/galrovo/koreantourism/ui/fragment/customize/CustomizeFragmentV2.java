/*
 * Shows recommended trips as a pull-to-refresh, paged RecyclerView, with a header offering ways to
 * start a trip, and lets each row be opened, shared or copied. onCreateView binds views and wires
 * the adapter and refresh listeners, but the first page is only fetched from onLazyInitView.
 * recommendTrips reads pageIndex and pageSize, and its callback writes into mList, the same list
 * the adapter shows and every click and share handler indexes into. Refresh resets pageIndex to 1
 * and load-more raises it; the response handler lowers it again when a later page fails. Sharing
 * runs from a per-row popup to a six-entry share sheet, then to the one-key share dialog or the
 * system chooser.
 */
package com.galrovo.koreantourism.ui.fragment.customize;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.galrovo.koreantourism.adapter.customized.CreateTripAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.customize.RecommendedTravelBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.common.WebDetailsActivity;
import com.galrovo.koreantourism.ui.activity.customize.design.BasicInfoActivity;
import com.galrovo.koreantourism.ui.activity.customize.preview.CopyTripActivity;
import com.galrovo.koreantourism.ui.activity.customize.preview.RecommendTripActivity;
import com.galrovo.koreantourism.ui.activity.customize.step.AddInfoActivity;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToolUtil;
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

public class CustomizeFragmentV2 extends BaseFragment {
    @BindView(R.id.rv_create_trip)
    RecyclerView mRvCreateTrip;
    Unbinder unbinder;
    private View parentView;
    @BindView(R.id.layout_create_trip)
    SmartRefreshLayout mRefreshLayout;
    private CreateTripAdapter mAdapter;
    /**
     * Shared backing list: handed to the adapter at construction and again through setNewData, and
     * read by row position in the click, copy and share handlers, so it must stay in step with
     * what the adapter shows.
     */
    private List<RecommendedTravelBean.DataBean.RecordsBean> mList = new ArrayList<>();
    /**
     * 1-based page number sent as the "page" parameter; refresh sets it to 1, load-more increments
     * it before the request, and a failed later page steps it back.
     */
    private int pageIndex = 1;
    /**
     * Records asked for per request; a page that returns fewer than this is treated as the last
     * one.
     */
    private int pageSize = 10;

    public static CustomizeFragmentV2 newInstance() {
        Bundle args = new Bundle();
        CustomizeFragmentV2 fragment = new CustomizeFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this)
                .statusBarView(R.id.view, parentView)
                //默认状态栏字体颜色为黑色
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_customize_v2, container, false);
        unbinder = ButterKnife.bind(this, parentView);
        // initData uses the views ButterKnife just bound, so it must follow bind; it only sets up
        // the adapter and listeners and does not fetch anything.
        initData();
        return parentView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; unbinding the same binding twice throws, so this must run
        // exactly once per bind.
        unbinder.unbind();
    }

    private void initData() {
        initAdapter();
        initFresh();
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first request waits for this lazy callback instead of onCreateView, and uses
        // whatever pageIndex holds, which starts at 1.
        recommendTrips();
    }

    private void initAdapter() {
        mRvCreateTrip.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CreateTripAdapter(mList);
        // The adapter's own load-more is off; paging is driven only by the SmartRefreshLayout
        // listeners set in initFresh.
        mAdapter.setEnableLoadMore(false);

        View view = getHeaderView();
        mAdapter.addHeaderView(view);
        mRvCreateTrip.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), RecommendTripActivity.class);
                // The reported position counts data rows only, not the header, so it indexes mList
                // directly; tripType "2" is also what the copy action sends for these recommended
                // trips.
                intent.putExtra("tripId", mList.get(position).getRecommendTripId());
                intent.putExtra("url", mList.get(position).getUrl());
                intent.putExtra("tripType", "2");
                intent.putExtra("img", mList.get(position).getCoverImg());
                intent.putExtra("title", mList.get(position).getTitle());
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on a child view inside a row opens the share/copy popup anchored to that
                // view.
                showPopLevel3(view, position);
            }
        });
    }

    private void initFresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, whose response replaces mList instead of
                // appending to it.
                pageIndex = 1;
                recommendTrips();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // The page number is raised before the request; the response handler steps it back
                // if that page returns a non-200 code or throws while parsing.
                pageIndex++;
                recommendTrips();
            }
        });
    }


    private View getHeaderView() {
        // Inflated against the RecyclerView's parent so its layout params resolve, but not
        // attached; the adapter attaches it as the list header.
        View headerView = getLayoutInflater().inflate(R.layout.header_customize, (ViewGroup) mRvCreateTrip.getParent(), false);
        LinearLayout layoutDesigned_for_you = (LinearLayout) headerView.findViewById(R.id.layout_designed_for_you);
        LinearLayout layoutDesigned_for_yourSelf = (LinearLayout) headerView.findViewById(R.id.layout_designed_for_yourSelf);
        TextView mBtnCreate = headerView.findViewById(R.id.howToCreateATrip);
        TextView mTvDesignForYourself = headerView.findViewById(R.id.designByYourself);
        TextView mTvDesignForYou = headerView.findViewById(R.id.designForYou);
        if (ConstConfig.getInstance().getIsEnglish()) {
            mTvDesignForYourself.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            mTvDesignForYou.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        } else {
            mTvDesignForYourself.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            mTvDesignForYou.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        }
        layoutDesigned_for_you.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Designing for you needs a stored userId: an empty one sends the user to login
                // first, otherwise to the basic-info form. Designing it yourself below has no such
                // check.
                if (TextUtils.isEmpty(SharePrefUtil.getString(getActivity(), "userId", ""))) {
                    gotoActivity(LoginActivity.class);
                } else {
                    gotoActivity(BasicInfoActivity.class);
                }
            }
        });
        layoutDesigned_for_yourSelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(AddInfoActivity.class);
            }
        });


        mBtnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("text", getActivity().getResources().getString(R.string.howCreateTrip));
                // The help page's language follows the app's selected language, passed as a query
                // parameter.
                bundle.putString("loadUrl", "https://www.tripsite.example/h5/pages/trip/create_trip.html?lang=" + LocalManageUtil.getSelectLanguage(getActivity()));
                gotoActivity(WebDetailsActivity.class, bundle);
            }
        });
        return headerView;
    }


    /**
     * Shows a two-entry list attached to the tapped view: entry 0 shares the trip at position,
     * entry 1 copies it. position is captured final for the listener, while position1 is the popup
     * entry chosen.
     */
    private void showPopLevel3(View view, final int position) {
        new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .offsetX(38)
                .atView(view)
                .asAttachList(new String[]{getActivity().getResources().getString(R.string.share_journey), getActivity().getResources().getString(R.string.copyTrip)},
                        new int[]{},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position1, String text) {

                                if (position1 == 0) {
                                    try {
                                        // Any exception while building the share sheet is printed
                                        // and swallowed, so a failed share ends without a message
                                        // to the user.
                                        shareTrip(position);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else if (1 == position1) {
                                    // Copying a trip requires login, checked through ConstConfig
                                    // here rather than the stored userId the header uses.
                                    if (ConstConfig.getInstance().checkIsLogin()) {
                                        Intent intent = new Intent(getActivity(), CopyTripActivity.class);
                                        intent.putExtra("tripId", mList.get(position).getRecommendTripId());
                                        intent.putExtra("tripType", "2");
                                        startActivity(intent);
                                    } else {
                                        gotoActivity(LoginActivity.class);
                                    }
                                }
                            }

                        }).
                        show();
    }


    //==============================================================================================================================================
    // OkGo框架
    //==============================================================================================================================================
    public void recommendTrips() {
        // Requests one page of recommended trips for pageIndex and pageSize, with the selected
        // language and stored token as headers and the default money type as a parameter; the tag
        // ties the request to this fragment.
        OkGo.<String>get("https://www.tripsite.example/DaHanApi/Customized/recommendedTrips")//
                .tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("page", pageIndex)
                .params("size", pageSize)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("推荐行程 = " + response.body());
                        try {
                            // Both indicators are stopped first, because either a refresh or a
                            // load-more may have started this request.
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                            RecommendedTravelBean recommendedTravelBean = JSON.parseObject(response.body(), RecommendedTravelBean.class);
                            if (recommendedTravelBean.getCode() == 200) {
                                // Page 1 replaces the list. With pageSize 10: 7 records fill mList
                                // and mark no more data; 10 records fill it and leave load-more
                                // open; 0 records empty it.
                                if (pageIndex == 1) {
                                    if (recommendedTravelBean.getData().getRecords().size() > 0) {
                                        if (recommendedTravelBean.getData().getRecords().size() < pageSize) {
                                            mList.clear();
                                            mList.addAll(recommendedTravelBean.getData().getRecords());
                                            mAdapter.setNewData(mList);
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            mList.clear();
                                            mList.addAll(recommendedTravelBean.getData().getRecords());
                                            mAdapter.setNewData(mList);
                                        }
                                    } else {
                                        mList.clear();
                                        mAdapter.setNewData(mList);
                                    }
                                } else {
                                    // Later pages append. After a full page 1, a page 2 with 3
                                    // records leaves 13 rows and closes load-more; an empty page
                                    // only closes load-more.
                                    if (recommendedTravelBean.getData().getRecords().size() > 0) {
                                        if (recommendedTravelBean.getData().getRecords().size() < pageSize) {
                                            mList.addAll(recommendedTravelBean.getData().getRecords());
                                            mAdapter.notifyDataSetChanged();
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            mList.addAll(recommendedTravelBean.getData().getRecords());
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }

                                }
                            } else {
                                // A non-200 code empties the list on page 1; on a later page it
                                // lowers pageIndex, so a failed page 3 sets it back to 2 and the
                                // next load-more asks for page 3 again.
                                if (pageIndex == 1) {
                                    mList.clear();
                                    mAdapter.setNewData(mList);
                                } else {
                                    pageIndex--;
                                }
                            }
                        } catch (Exception e) {
                            // Parse failures, or a missing data/records field, are printed. The
                            // shown rows stay as they were, and a later page is asked for again.
                            e.printStackTrace();
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure stops the refresh and marks load-more as having no
                        // more data; pageIndex is left as it was.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                });
    }


    /**
     * Builds a six-entry share sheet for the row at position; the index of the picked entry
     * chooses the channel, so the order of the add calls must match the index checks in the
     * listener.
     */
    private void shareTrip(final int position) {

        List<ShareDialog.Item> shareItems = new ArrayList<>();
        shareItems.add(new ShareDialog.Item(getActivity(), R.drawable.icon_wechat_share, getResources().getString(R.string.setting_wechat)));
        shareItems.add(new ShareDialog.Item(getActivity(), R.drawable.icon_moments_share, getResources().getString(R.string.circle_of_friends)));
        shareItems.add(new ShareDialog.Item(getActivity(), R.drawable.icon_facebook_share, getResources().getString(R.string.setting_facebook)));
        shareItems.add(new ShareDialog.Item(getActivity(), R.drawable.icon_line_share, getResources().getString(R.string.setting_line)));
        shareItems.add(new ShareDialog.Item(getActivity(), R.drawable.icon_copy_link_share, getResources().getString(R.string.replication_link)));
        shareItems.add(new ShareDialog.Item(getActivity(), R.drawable.icon_more_share, getResources().getString(R.string.more)));
        com.kongzue.dialog.v3.ShareDialog.show((AppCompatActivity) getActivity(), shareItems, new ShareDialog.OnItemClickListener() {
            @Override
            public boolean onClick(ShareDialog dialog, int position1, ShareDialog.Item item) {
                if (position1 == 0) {
                    // Entries 0 to 3 each go through the one-key share dialog for one of the four
                    // social platforms listed above.
                    showShare(Wechat.NAME, position);
                } else if (1 == position1) {
                    showShare(WechatMoments.NAME, position);
                } else if (2 == position1) {
                    showShare(Facebook.NAME, position);
                } else if (3 == position1) {
                    showShare(Line.NAME, position);
                } else if (4 == position1) {
                    // Entry 4 only passes the trip URL to ToolUtil.copyString.
                    ToolUtil.copyString(getContext(), mList.get(position).getUrl());
                } else if (5 == position1) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");   // 分享发送的数据类型
                    // Entry 5 sends plain text to the system chooser: the formatted title, the URL
                    // and a closing line, one per line.
                    String contentTitle = String.format(getResources().getString(R.string.tripShareTitle2), mList.get(position).getTitle());
                    intent.putExtra(Intent.EXTRA_TEXT, contentTitle + "\n" + mList.get(position).getUrl() + "\n" + getResources().getString(R.string.tripShareTitle)); // 分享的内容
                    startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_to)));
                }
                return false;
            }
        }).setTitle(getResources().getString(R.string.share_to));
    }


    /**
     * Opens the one-key share dialog for one platform with the trip's title, description, cover
     * image and URL; if platform is null, none is set on the dialog.
     */
    private void showShare(String platform, int position) {
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // tripShareTitle2 is a format string filled with the trip title, the same title the
        // chooser text uses.
        oks.setTitle(String.format(getResources().getString(R.string.tripShareTitle2), mList.get(position).getTitle()));
        oks.setText(getResources().getString(R.string.tripShareDes));
        oks.setImageUrl(mList.get(position).getCoverImg());
        oks.setUrl(mList.get(position).getUrl());
        oks.setSite("TRAVELY");

        // 启动分享
        oks.show(getActivity());
    }

}
