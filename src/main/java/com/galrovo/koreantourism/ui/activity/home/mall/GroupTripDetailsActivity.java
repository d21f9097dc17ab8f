/*
 * Shows the detail page of a group one-day trip, identified by the "travelMallId" intent extra,
 * and lets the user favourite it, share it or go on to buy it. onCreate binds the views, builds an
 * empty VirtualLayoutManager and DelegateAdapter list, installs the scroll listener, then requests
 * the detail. On success the response is kept in mOneDaySpotDetailResp and turned into a header
 * section and a web-content section, unless the item is marked down, in which case the sold-out
 * screen opens instead. The scroll listener fades the navigation bar in over the first 180 dp of
 * scrolling and swaps icon variants, reading collectFlag to pick the favourite icon. collectFlag
 * is set from the detail response and flipped by a successful favourite request; the buy buttons
 * pass the loaded data on to the selection screens.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.line.Line;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.mall.GroupHeaderAdapter;
import com.galrovo.koreantourism.adapter.home.mall.WebViewAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.common.SubmitBean;
import com.galrovo.koreantourism.bean.home.mall.OneDaySpotDetailResp;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.common.SoldOutActivity;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.kongzue.dialog.v3.ShareDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 拼团一日游详情
 */

public class GroupTripDetailsActivity extends BaseActivity {

    /**
     * Its background alpha is faded together with the navigation bar so both read as one bar.
     */
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.navigationBar)
    RelativeLayout mNavigationBar;
    @BindView(R.id.tv_commodity)
    TextView mTvCommodity;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;
    @BindView(R.id.vLayout_recyclerView)
    RecyclerView mVLayoutRV;
    @BindView(R.id.tv_groupMoney)
    TextView mTvGroupMoney;
    @BindView(R.id.tv_myselfMoney)
    TextView mTvMyselfMoney;
    @BindView(R.id.tv_bookNow)
    LinearLayout mTvBookNow;
    /**
     * Null until the detail request succeeds with a parseable body; the buy buttons and showShare
     * read it.
     */
    private OneDaySpotDetailResp mOneDaySpotDetailResp;
    private VirtualLayoutManager mLayoutManager;
    private DelegateAdapter mDelegateAdapter;
    /**
     * View-type counter used only to cap the recycled pool per section: setAllPage post-increments
     * it once per section, so the header gets 0 and the web content 1; initData resets it to 0.
     */
    private int itemType;
    private RecyclerView.RecycledViewPool mViewPool;
    /**
     * Sections in display order; a section's index here is the RecyclerView position that the tab
     * clicks scroll to.
     */
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Overwritten in onCreate; getStringExtra returns null when the extra is absent, so the ""
     * default does not survive a missing extra.
     */
    private String travelMallId = "";
    /**
     * 1 means favourited, 0 not; any other value leaves the favourite icon untouched on scroll and
     * makes a tap on it do nothing.
     */
    private int collectFlag;
    private String hrefs = "";
    @BindView(R.id.layout_groupBy)
    LinearLayout mLayoutGroupBy;
    @BindView(R.id.iv_share)
    ImageView mIvShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initData and initListener touch them, and initData must run
        // before initListener and the request because both use mLayoutManager, adapters and
        // mViewPool.
        setContentView(R.layout.activity_one_day_trip_details);
        ButterKnife.bind(this);
        travelMallId = getIntent().getStringExtra("travelMallId");
        hrefs = getIntent().getStringExtra("hrefs");
        initData();
        initListener();
        getTravelMallDetail();
    }


    @OnClick({R.id.iv_back, R.id.iv_collect, R.id.tv_commodity, R.id.tv_detail, R.id.tv_recommend,
            R.id.iv_share, R.id.layout_groupBy,R.id.layout_oneselfBy})
    public void onViewClicked(View view) {
        // The three tabs map to fixed positions 0, 1 and 2; the buy buttons need a logged-in user
        // and otherwise open the login screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collect:
                // The request asks for the opposite state, so 0 sends 1 (add) and 1 sends 0
                // (remove); collectFlag itself only changes once the server answers 200.
                if (collectFlag == 0) {//收藏
                    collectingNews(1);
                } else if (collectFlag == 1) {//取消收藏
                    collectingNews(0);
                }
                break;
            case R.id.iv_share:
                shareTrip();
                break;
            case R.id.tv_commodity:
                mVLayoutRV.scrollToPosition(0);
                break;
            case R.id.tv_detail:
                mVLayoutRV.scrollToPosition(1);
                break;
            case R.id.tv_recommend:
                mVLayoutRV.scrollToPosition(2);
                break;
            case R.id.layout_groupBy://拼团购买按钮
                // The whole detail DataBean is passed as the "detailInfo" extra together with
                // tripType "groupTrip" so the next screen needs no second request.
                if (ConstConfig.getInstance().checkIsLogin()) {
                    Intent intent = new Intent(this, GroupSelectTogetherActivity.class);
                    intent.putExtra("tripType", "groupTrip");
                    intent.putExtra("detailInfo", mOneDaySpotDetailResp.getData());
                    startActivity(intent);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.layout_oneselfBy://独立购买按钮
                if (ConstConfig.getInstance().checkIsLogin()) {
                    Intent intent = new Intent(this, GroupSelectTimeOneSelfActivity.class);
                    intent.putExtra("tripType", "groupTrip");
                    intent.putExtra("detailInfo", mOneDaySpotDetailResp.getData());
                    startActivity(intent);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
        }
    }

    private void initData() {
        // Hides the group-buy button from the start; nothing in this class makes it visible again,
        // so only the buy-alone path is reachable from here.
        mLayoutGroupBy.setVisibility(View.GONE);
        mLayoutManager = new VirtualLayoutManager(this);
        mVLayoutRV.setLayoutManager(mLayoutManager);
        //设置缓存view，优化内存（共享ViewPool）
        mViewPool = new RecyclerView.RecycledViewPool();
        // A dedicated pool lets setAllPage cap each section type at one cached view.
        mVLayoutRV.setRecycledViewPool(mViewPool);
        mDelegateAdapter = new DelegateAdapter(mLayoutManager, false);
        mVLayoutRV.setAdapter(mDelegateAdapter);
        itemType = 0;
        // Clearing instead of replacing keeps the list reusable if initData runs again, without
        // stacking old sections in front of new ones.
        if (adapters != null) {
            adapters.clear();
        } else
            adapters = new LinkedList<>();
    }

    //滚动条监听
    private void initListener() {

        // mutate() gives these views their own drawable state, so setting alpha does not also
        // change other views that share the same background resource.
        mNavigationBar.getBackground().mutate().setAlpha(0);
        mFakeStatusBar.getBackground().mutate().setAlpha(0);

        // Fade distance in pixels; for example, on a density-3 screen 180 dp becomes 540 px.
        final int bannerHeight = DensityUtil.dip2px(180);
        mVLayoutRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The first visible section decides which tab is highlighted in the app colour;
                // positions past 2 keep whatever colours were last set.
                int i = mLayoutManager.findFirstVisibleItemPosition();
                if (i == 0) {
                    mTvCommodity.setTextColor(ContextCompat.getColor(GroupTripDetailsActivity.this, R.color.AppColor));
                    mTvDetail.setTextColor(ContextCompat.getColor(GroupTripDetailsActivity.this, R.color.black));
                    mTvRecommend.setTextColor(ContextCompat.getColor(GroupTripDetailsActivity.this, R.color.black));

                } else if (i == 1) {
                    mTvCommodity.setTextColor(ContextCompat.getColor(GroupTripDetailsActivity.this, R.color.black));
                    mTvDetail.setTextColor(ContextCompat.getColor(GroupTripDetailsActivity.this, R.color.AppColor));
                    mTvRecommend.setTextColor(ContextCompat.getColor(GroupTripDetailsActivity.this, R.color.black));

                } else if (i == 2) {
                    mTvCommodity.setTextColor(ContextCompat.getColor(GroupTripDetailsActivity.this, R.color.black));
                    mTvDetail.setTextColor(ContextCompat.getColor(GroupTripDetailsActivity.this, R.color.black));
                    mTvRecommend.setTextColor(ContextCompat.getColor(GroupTripDetailsActivity.this, R.color.AppColor));

                }


                // Scroll distance from the top of the list; it drives both the bar fade and the
                // tab visibility below.
                int offset = mLayoutManager.getOffsetToStart();
                // At the very top the bar is fully transparent, so light icons are used over the
                // header image.
                if (offset <= 0) {
                    mTvTitle.setTextColor(mTvTitle.getTextColors().withAlpha(0));
                    mFakeStatusBar.getBackground().mutate().setAlpha(0);
                    mNavigationBar.getBackground().mutate().setAlpha(0);
                    mIvBack.setImageResource(R.drawable.back_white);
                    if (collectFlag == 1) {
                        mIvCollect.setImageResource(R.drawable.filter_collect);
                    } else if (collectFlag == 0) {
                        mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
                    }
                    mIvShare.setImageResource(R.drawable.share_white);
                } else if (bannerHeight > offset) {
                    if (255 * offset / bannerHeight >= 255) {
                        mTvTitle.setTextColor(mTvTitle.getTextColors().withAlpha(0));
                        mFakeStatusBar.getBackground().mutate().setAlpha(0);
                        mNavigationBar.getBackground().mutate().setAlpha(0);
                        mIvBack.setImageResource(R.drawable.back);
                        if (collectFlag == 1) {
                            mIvCollect.setImageResource(R.drawable.filter_collect);
                        } else if (collectFlag == 0) {
                            mIvCollect.setImageResource(R.drawable.icon_not_collected_black);
                        }
                        mIvShare.setImageResource(R.drawable.share_black);
                    } else {
                        mTvTitle.setTextColor(mTvTitle.getTextColors().withAlpha(255 * offset / bannerHeight));
                        mFakeStatusBar.getBackground().mutate().setAlpha(255 * offset / bannerHeight);
                        mNavigationBar.getBackground().mutate().setAlpha(255 * offset / bannerHeight);
                        mIvBack.setImageResource(R.drawable.back_white);
                        if (collectFlag == 1) {
                            mIvCollect.setImageResource(R.drawable.filter_collect);
                        } else if (collectFlag == 0) {
                            mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
                        }
                        mIvShare.setImageResource(R.drawable.share_white);
                    }
                } else {
                    // Once the banner is scrolled past, the bar is opaque and the dark icon
                    // variants are used.
                    mTvTitle.setTextColor(mTvTitle.getTextColors().withAlpha(255));
                    mFakeStatusBar.getBackground().mutate().setAlpha(255);
                    mNavigationBar.getBackground().mutate().setAlpha(255);
                    mIvBack.setImageResource(R.drawable.back);
                    if (collectFlag == 1) {
                        mIvCollect.setImageResource(R.drawable.filter_collect);
                    } else if (collectFlag == 0) {
                        mIvCollect.setImageResource(R.drawable.icon_not_collected_black);
                    }
                    mIvShare.setImageResource(R.drawable.share_black);

                }

                // The section tabs show only once the banner has scrolled fully away. They use a
                // 1500 px upper cap, so beyond it their visibility is left unchanged.
                if (offset <= bannerHeight + 1500) {
                    if (offset >= bannerHeight) {
                        mTvCommodity.setVisibility(View.VISIBLE);
                        mTvDetail.setVisibility(View.VISIBLE);
                        mTvRecommend.setVisibility(View.VISIBLE);
                    } else {
                        mTvCommodity.setVisibility(View.GONE);
                        mTvDetail.setVisibility(View.GONE);
                        mTvRecommend.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 拼团一日游详情接口
     */
    public void getTravelMallDetail() {
        // GET request carrying the chosen language and the stored bearer token as headers, and
        // currency, item id and user id as query parameters; it is tagged with this activity.
        OkGo.<String>get("https://www.tourapp.example/api/TravelMall/getGroupTourDetail")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("travelMallId", travelMallId)
                .params("userId", SharePrefUtil.getString(GroupTripDetailsActivity.this, "userId", ""))
                .execute(new StringDialogCallback(GroupTripDetailsActivity.this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.json(response.body());
                        try {
                            // Any parse or null error is caught and ignored, and a code other than
                            // 200 or a null data field also falls through, leaving the list empty
                            // and the book-now bar in its layout state.
                            mOneDaySpotDetailResp = JSON.parseObject(response.body(), OneDaySpotDetailResp.class);
                            if (mOneDaySpotDetailResp.getCode() == 200) {
                                if (mOneDaySpotDetailResp.getData() != null) {
                                    mTvBookNow.setVisibility(View.VISIBLE);
                                    mTvTitle.setText(mOneDaySpotDetailResp.getData().getTitle());
                                    // The favourite icon is not redrawn here; the scroll listener
                                    // picks up the new flag on the next scroll event.
                                    collectFlag = mOneDaySpotDetailResp.getData().getIsCollect();
                                    setAllPage(mOneDaySpotDetailResp.getData());
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    //设置所有条目
    private void setAllPage(OneDaySpotDetailResp.DataBean bean) {

        // An isDown of "1" replaces this screen with the sold-out screen and returns before any
        // section is added; an empty or other value shows the page.
        if (CommonUtils.isNotEmpty(bean.getIsDown())) {
            if ("1".equals(bean.getIsDown())) {
                gotoActivity(SoldOutActivity.class, true);
                return;
            }
        }
        //头布局
        mViewPool.setMaxRecycledViews(itemType++, 1);
        SingleLayoutHelper singleHelper1 = new SingleLayoutHelper();
        GroupHeaderAdapter headerAdapter = new GroupHeaderAdapter(this, singleHelper1,
                bean);
        adapters.add(headerAdapter);
        //详情
        mViewPool.setMaxRecycledViews(itemType++, 1);
        SingleLayoutHelper singleHelper2 = new SingleLayoutHelper();
        // The detail section gets only the content string from the bean, which WebViewAdapter
        // renders.
        WebViewAdapter adapter = new WebViewAdapter(this, singleHelper2, bean.getContent());
        adapters.add(adapter);
        // Hands over both sections at once, so the header is at position 0 and the content at
        // position 1.
        mDelegateAdapter.setAdapters(adapters);
    }

    /**
     * 收藏
     */
    public void collectingNews(int state) {
        // The body carries the item id, the "hrefs" extra, the requested state, the stored user id
        // and the language; the same language is also sent as a header.
        Map<String, Object> map = new HashMap<>();
        map.put("collectKeyId", travelMallId);
        map.put("href", hrefs);
        map.put("state", state);
        map.put("userInfoId", SharePrefUtil.getString(this, "userId", ""));
        map.put("language", LocalManageUtil.getSelectLanguage(GroupTripDetailsActivity.this.mctx));
        JSONObject jsonObject = new JSONObject(map);

        // POST with the map serialised as a JSON body and the bearer token from shared
        // preferences.
        OkGo.<String>post("https://www.tourapp.example/api/UserInfo/collect")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(GroupTripDetailsActivity.this.mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(GroupTripDetailsActivity.this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("收藏一日游 == " + response.body());
                        try {
                            SubmitBean bean = JSON.parseObject(response.body(), SubmitBean.class);
                            if (bean.getCode() == 200) {
                                // state is read inside the anonymous callback, so it must stay
                                // effectively final.
                                if (state == 1) {
                                    collectFlag = 1;
                                    ToastUtil.showToast(getResources().getString(R.string.SuccessfulCollection));
                                    mIvCollect.setImageResource(R.drawable.filter_collect);
                                } else if (state == 0) {
                                    // After removing the favourite, the unfilled icon must match
                                    // the bar: an opaque status bar (alpha 255) means the dark
                                    // variant, any other alpha the light one.
                                    if (mFakeStatusBar.getBackground().mutate().getAlpha() == 255) {
                                        mIvCollect.setImageResource(R.drawable.icon_not_collected_black);
                                    } else
                                        mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
                                    collectFlag = 0;
                                    ToastUtil.showToast(getResources().getString(R.string.successfulToCancelCollection));
                                }
                            } else if (bean.getCode() == 700) {
                                ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                // Any other code shows a failure toast for the requested action
                                // and leaves collectFlag and the icon unchanged.
                                if (state == 1) {
                                    ToastUtil.showToast(getResources().getString(R.string.failureCollection));
                                } else if (state == 0) {
                                    ToastUtil.showToast(getResources().getString(R.string.failureToCancelCollection));
                                }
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
     * 分享旅行
     */
    private void shareTrip() {
        // The order items are added in fixes the position numbers checked in the click listener
        // below.
        List<ShareDialog.Item> list = new ArrayList<>();
        list.add(new ShareDialog.Item(GroupTripDetailsActivity.this, R.drawable.icon_wechat_share, getResources().getString(R.string.setting_wechat)));
        list.add(new ShareDialog.Item(GroupTripDetailsActivity.this, R.drawable.icon_moments_share, getResources().getString(R.string.circle_of_friends)));
        list.add(new ShareDialog.Item(GroupTripDetailsActivity.this, R.drawable.icon_facebook_share, getResources().getString(R.string.setting_facebook)));
        list.add(new ShareDialog.Item(GroupTripDetailsActivity.this, R.drawable.icon_line_share, getResources().getString(R.string.setting_line)));
        list.add(new ShareDialog.Item(GroupTripDetailsActivity.this, R.drawable.icon_copy_link_share, getResources().getString(R.string.replication_link)));
        list.add(new ShareDialog.Item(GroupTripDetailsActivity.this, R.drawable.icon_more_share, getResources().getString(R.string.more)));

        ShareDialog.show(GroupTripDetailsActivity.this, list, new ShareDialog.OnItemClickListener() {
            @Override
            public boolean onClick(ShareDialog dialog, int position, ShareDialog.Item item) {
                // Positions 0 to 3 go through ShareSDK with a fixed platform, 4 copies the app
                // download link with the current language, and 5 opens the system share chooser
                // with that same link as plain text.
                if (position == 0) {//微信好友
                    showShare(Wechat.NAME);
                } else if (1 == position) {//朋友圈
                    showShare(WechatMoments.NAME);
                } else if (2 == position) {//facebook
                    showShare(Facebook.NAME);
                } else if (3 == position) {//Line
                    showShare(Line.NAME);
                } else if (4 == position) {//复制链接
                    ToolUtil.copyString(GroupTripDetailsActivity.this, "https://www.tourapp.example/h5/download.html?lang=" + LocalManageUtil.getSelectLanguage(GroupTripDetailsActivity.this.mctx));
                } else if (5 == position) {//更多
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "https://www.tourapp.example/h5/download.html?lang=" + LocalManageUtil.getSelectLanguage(GroupTripDetailsActivity.this.mctx));

                    startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_to)));
                }
                return false;
            }
        }).setTitle(getResources().getString(R.string.share_to));
    }

    /**
     * Does nothing until the detail has loaded; the shared title, text, image and link are fixed
     * app strings and the download page, not data of this trip. A null platform leaves the choice
     * to OnekeyShare's own platform list.
     */
    private void showShare(String platform) {
        if (mOneDaySpotDetailResp != null) {
            OnekeyShare oks = new OnekeyShare();
            if (platform != null) {
                oks.setPlatform(platform);
            }
            // 关闭sso授权
            oks.disableSSOWhenAuthorize();
            // 标题
            oks.setTitle(getResources().getString(R.string.share_title));
            // 分享文本
            oks.setText(getResources().getString(R.string.share_content));
            // 图片的网络路径
            oks.setImageUrl("https://media.tourapp.example/image/launcher.png");
            // 分享链接
            oks.setUrl("https://www.tourapp.example/h5/download.html?lang=" + LocalManageUtil.getSelectLanguage(GroupTripDetailsActivity.this.mctx));
            // 网站名称
            oks.setSite("TourApp");
            // 网站地址
            oks.setSiteUrl("https://www.tourapp.example/h5/download.html?lang=" + LocalManageUtil.getSelectLanguage(GroupTripDetailsActivity.this.mctx));
            // 启动分享GUI
            oks.show(GroupTripDetailsActivity.this);
        }
    }
}
