/*
 * Shows one one-day trip's detail page: onCreate reads travelMallId and hrefs from the launching
 * Intent, starts the detail request, then sets up an empty vlayout RecyclerView. When the response
 * arrives, setAllPage either sends the user to the sold-out screen or fills the list with a header
 * adapter and a web-content adapter. A scroll listener fades the navigation bar in over the first
 * 180dp, switches the icons between white and black, and highlights the tab that matches the first
 * visible item. collectFlag is shared by the click handler, the scroll listener and both network
 * callbacks, and it changes only when the server confirms or the detail loads; the share dialog
 * hands the chosen target to ShareSDK or to the system share sheet.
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
import com.galrovo.koreantourism.adapter.home.mall.OneDayHeaderAdapter;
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
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OneDayTripDetailsActivity extends BaseActivity {

    @BindView(R.id.vLayout_recyclerView)
    RecyclerView mVLayoutRV;
    @BindView(R.id.tv_bookNow)
    LinearLayout mTvBookNow;
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    @BindView(R.id.tv_commodity)
    TextView mTvCommodity;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;
    @BindView(R.id.navigationBar)
    RelativeLayout mNavigationBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.tv_groupMoney)
    TextView mTvGroupMoney;
    @BindView(R.id.tv_myselfMoney)
    TextView mTvMyselfMoney;

    /**
     * vlayout manager used both to lay out the list and, in the scroll listener, to read the first
     * visible position and the scroll offset.
     */
    private VirtualLayoutManager mLayoutManager;
    /**
     * Pool owned by this screen; setAllPage caps view types 0 and 1 at one recycled view each,
     * since each section is a single item.
     */
    private RecyclerView.RecycledViewPool mViewPool;
    private DelegateAdapter mDelegateAdapter;
    /**
     * Sub-adapters in list order (header first, then web content); created in initData and handed
     * to mDelegateAdapter in setAllPage.
     */
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Next view type to cap in mViewPool; reset to 0 in initData and advanced once for each
     * adapter that setAllPage adds.
     */
    private int itemType;
    /**
     * Id of the trip to load and to collect; getStringExtra returns null if the Intent has no such
     * extra, which replaces the "" default.
     */
    private String travelMallId = "";
    /**
     * Sent unchanged as the "href" field of the collect request.
     */
    private String hrefs = "";

    /**
     * Null until the first response parses; the booking clicks and showShare read it.
     */
    private OneDaySpotDetailResp mOneDaySpotDetailResp;

    //1:已收藏  0:未收藏
    private int collectFlag;

    /**
     * Order matters: the request is only started here, its callback runs after onCreate returns,
     * so initData has already built mViewPool and adapters before setAllPage uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_day_trip_details);
        ButterKnife.bind(this);
        travelMallId = getIntent().getStringExtra("travelMallId");
        hrefs = getIntent().getStringExtra("hrefs");

        getTravelMallDetail();

        initData();
        initListener();
    }

    /**
     * ButterKnife routes clicks on each listed view here; the list of ids must match the case
     * labels below.
     */
    @OnClick({R.id.iv_back, R.id.layout_oneselfBy, R.id.layout_groupBy, R.id.iv_collect, R.id.iv_share, R.id.tv_commodity, R.id.tv_detail, R.id.tv_recommend})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share://  分享
                shareTrip();
                break;
            case R.id.iv_collect://收藏
                // Sends the opposite of the current state; collectFlag itself is left alone until
                // collectingNews gets a 200 reply, and any value other than 0 or 1 sends nothing.
                if (collectFlag == 0) {
                    collectingNews(1);
                } else if (collectFlag == 1) {
                    collectingNews(0);
                }
                break;
            case R.id.layout_oneselfBy:// 单独购买
                // Both booking paths need a logged-in user; otherwise they only open the login
                // screen and the booking is not resumed afterwards.
                if (ConstConfig.getInstance().checkIsLogin()) {
                    Intent intent = new Intent(OneDayTripDetailsActivity.this, OneDaySelectTimeOneSelfActivity.class);
                    intent.putExtra("tripType", "oneDayTrip");
                    // Passes the whole detail data so the date-selection screen needs no second
                    // request.
                    intent.putExtra("detailInfo", mOneDaySpotDetailResp.getData());
                    startActivity(intent);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.layout_groupBy:// 拼团
                if (ConstConfig.getInstance().checkIsLogin()) {
                    Intent intent = new Intent(OneDayTripDetailsActivity.this, OneDaySelectTimeGroupActivity.class);
                    intent.putExtra("tripType", "oneDayTrip");
                    intent.putExtra("detailInfo", mOneDaySpotDetailResp.getData());
                    startActivity(intent);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            // The three tabs jump to list positions 0, 1 and 2, the same positions the scroll
            // listener uses to pick the highlighted tab.
            case R.id.tv_commodity:// 商品
                mVLayoutRV.scrollToPosition(0);
                break;
            case R.id.tv_detail:// 详情
                mVLayoutRV.scrollToPosition(1);
                break;
            case R.id.tv_recommend:// 推荐
                mVLayoutRV.scrollToPosition(2);
                break;
        }
    }

    /**
     * Builds an empty list that setAllPage fills once the detail arrives; calling it again reuses
     * the adapter list after clearing it instead of allocating a new one.
     */
    private void initData() {
        mLayoutManager = new VirtualLayoutManager(this);
        mVLayoutRV.setLayoutManager(mLayoutManager);
        mViewPool = new RecyclerView.RecycledViewPool();
        mVLayoutRV.setRecycledViewPool(mViewPool);
        // The false flag is the DelegateAdapter constructor's hasConsistItemType argument, so
        // sub-adapters do not share item types.
        mDelegateAdapter = new DelegateAdapter(mLayoutManager, false);
        mVLayoutRV.setAdapter(mDelegateAdapter);
        itemType = 0;
        if (adapters != null) {
            adapters.clear();
        } else {
            adapters = new LinkedList<>();
        }
    }

    /**
     * 监听
     */
    private void initListener() {
        // 设置初始状态
        mNavigationBar.getBackground().mutate().setAlpha(0);
        // mutate() gives each view its own drawable state, so setting the alpha does not change
        // other views that share the same background resource; both bars start fully transparent
        // over the header.
        mFakeStatusBar.getBackground().mutate().setAlpha(0);
        // Scroll distance, in pixels, over which the bar fades from transparent to opaque; e.g.
        // 180dp is 540px on a density-3 screen.
        final int distanceShow = DensityUtil.dip2px(180);


        // Runs on every scroll step, so tab colours, bar alpha, icons and tab visibility always
        // follow the current position, not the scroll direction.
        mVLayoutRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Exactly one tab is coloured AppColor for positions 0 to 2; for any other
                // position the colours stay as they were last set.
                int firstPosition = mLayoutManager.findFirstVisibleItemPosition();
                if (firstPosition == 0) {//如果第一个可见的View的position为0,就是代表RecyclerView显示的是第一条item
                    mTvCommodity.setTextColor(ContextCompat.getColor(OneDayTripDetailsActivity.this, R.color.AppColor));
                    mTvDetail.setTextColor(ContextCompat.getColor(OneDayTripDetailsActivity.this, R.color.black));
                    mTvRecommend.setTextColor(ContextCompat.getColor(OneDayTripDetailsActivity.this, R.color.black));
                } else if (firstPosition == 1) {
                    mTvCommodity.setTextColor(ContextCompat.getColor(OneDayTripDetailsActivity.this, R.color.black));
                    mTvDetail.setTextColor(ContextCompat.getColor(OneDayTripDetailsActivity.this, R.color.AppColor));
                    mTvRecommend.setTextColor(ContextCompat.getColor(OneDayTripDetailsActivity.this, R.color.black));
                } else if (firstPosition == 2) {
                    mTvCommodity.setTextColor(ContextCompat.getColor(OneDayTripDetailsActivity.this, R.color.black));
                    mTvDetail.setTextColor(ContextCompat.getColor(OneDayTripDetailsActivity.this, R.color.black));
                    mTvRecommend.setTextColor(ContextCompat.getColor(OneDayTripDetailsActivity.this, R.color.AppColor));
                }


                // 内容随着滑动距离改变透明度
                int totalDy = mLayoutManager.getOffsetToStart();
                // At the top, or above it, everything over the header is transparent and the icons
                // use their white variants so they show on the image.
                if (totalDy <= 0) {
                    mTvTitle.setTextColor(mTvTitle.getTextColors().withAlpha(0));
                    mFakeStatusBar.getBackground().mutate().setAlpha(0);
                    mNavigationBar.getBackground().mutate().setAlpha(0);
                    mIvBack.setImageResource(R.drawable.back_white);
                    //设置收藏图标
                    if (collectFlag == 1) {
                        mIvCollect.setImageResource(R.drawable.filter_collect);
                    } else if (collectFlag == 0) {
                        mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
                    }
                    mIvShare.setImageResource(R.drawable.share_white);
                } else if (distanceShow > totalDy) {
                    if ((255 * totalDy) / distanceShow >= 255) {
                        mTvTitle.setTextColor(mTvTitle.getTextColors().withAlpha(0));
                        mFakeStatusBar.getBackground().mutate().setAlpha(0);
                        mNavigationBar.getBackground().mutate().setAlpha(0);
                        mIvBack.setImageResource(R.drawable.back);
                        //设置收藏图标
                        if (collectFlag == 1) {
                            mIvCollect.setImageResource(R.drawable.filter_collect);
                        } else if (collectFlag == 0) {
                            mIvCollect.setImageResource(R.drawable.icon_not_collected_black);
                        }
                        mIvShare.setImageResource(R.drawable.share_black);
                    } else {
                        // The same alpha is applied to the title text, the fake status bar and the
                        // navigation bar so they fade together.
                        mTvTitle.setTextColor(mTvTitle.getTextColors().withAlpha((255 * totalDy) / distanceShow));
                        mFakeStatusBar.getBackground().mutate().setAlpha((255 * totalDy) / distanceShow);
                        mNavigationBar.getBackground().mutate().setAlpha((255 * totalDy) / distanceShow);
                        mIvBack.setImageResource(R.drawable.back_white);
                        //设置收藏图标
                        if (collectFlag == 1) {
                            mIvCollect.setImageResource(R.drawable.filter_collect);
                        } else if (collectFlag == 0) {
                            mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
                        }
                        mIvShare.setImageResource(R.drawable.share_white);
                    }
                } else {
                    // Past distanceShow the bar is fully opaque and the icons switch to black;
                    // collectingNews later reads this 255 alpha to pick its icon.
                    mTvTitle.setTextColor(mTvTitle.getTextColors().withAlpha(255));
                    mFakeStatusBar.getBackground().mutate().setAlpha(255);
                    mNavigationBar.getBackground().mutate().setAlpha(255);

                    mIvBack.setImageResource(R.drawable.back);
                    //设置收藏图标
                    if (collectFlag == 1) {
                        mIvCollect.setImageResource(R.drawable.filter_collect);
                    } else if (collectFlag == 0) {
                        mIvCollect.setImageResource(R.drawable.icon_not_collected_black);
                    }
                    mIvShare.setImageResource(R.drawable.share_black);
                }

                // 该距离 根据需求和高度来计算
                if (totalDy <= distanceShow + 1500) {
                    if (totalDy >= distanceShow) {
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
     * 一日游详情数据
     */
    public void getTravelMallDetail() {
        // GET carries the chosen language and a bearer token from shared preferences, plus money
        // type, trip id and user id as query parameters; an empty token still sends "Bearer ".
        OkGo.<String>get("https://www.travel-app.example/api/TravelMall/getOneDayTourDetail")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(this))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault()) //数字货币
                .params("travelMallId", travelMallId) //项目ID
                .params("userId", SharePrefUtil.getString(this, "userId", "")) //用户Id
                .execute(new StringDialogCallback(this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a parsed code of 200 with non-null data changes the screen; any
                        // other code, null data or a parse exception leaves the page empty and is
                        // only logged or printed.
                        LogUtils.d("一日游详情 == " + response.body());
                        try {
                            mOneDaySpotDetailResp = JSON.parseObject(response.body(), OneDaySpotDetailResp.class);

                            if (mOneDaySpotDetailResp.getCode() == 200) {

                                if (mOneDaySpotDetailResp.getData() != null) {
                                    // The booking bar becomes visible only after valid data has
                                    // loaded, which is what the booking clicks rely on for
                                    // mOneDaySpotDetailResp.
                                    mTvBookNow.setVisibility(View.VISIBLE);
                                    collectFlag = mOneDaySpotDetailResp.getData().getIsCollect();
                                    //设置收藏图标
                                    if (collectFlag == 1) {
                                        mIvCollect.setImageResource(R.drawable.filter_collect);
                                    } else {
                                        mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
                                    }
                                    mTvTitle.setText(mOneDaySpotDetailResp.getData().getTitle());
                                    collectFlag = mOneDaySpotDetailResp.getData().getIsCollect();

                                    // 设置所有页面
                                    setAllPage(mOneDaySpotDetailResp.getData());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 设置所有页面
     */
    private void setAllPage(OneDaySpotDetailResp.DataBean oneDaySpotDetailResp) {
        // A sold-out trip (isDown equal to "1") opens SoldOutActivity and returns before any
        // adapter is added, so no content is built.
        if (CommonUtils.isNotEmpty(oneDaySpotDetailResp.getIsDown()) && "1".equals(oneDaySpotDetailResp.getIsDown())) {
            gotoActivity(SoldOutActivity.class, true);
            return;
        }

        // Post-increment caps type 0 here and type 1 below, one recycled view each.
        mViewPool.setMaxRecycledViews(itemType++, 1);

        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        OneDayHeaderAdapter oneDayHeaderAdapter = new OneDayHeaderAdapter(this, singleLayoutHelper, oneDaySpotDetailResp);
        adapters.add(oneDayHeaderAdapter);

        //设置内容
        mViewPool.setMaxRecycledViews(itemType++, 1);
        SingleLayoutHelper webSingleLayoutHelper = new SingleLayoutHelper();
        // The trip's content field is passed to the web-view section as the second list item.
        WebViewAdapter webViewAdapter = new WebViewAdapter(this, webSingleLayoutHelper, oneDaySpotDetailResp.getContent());
        adapters.add(webViewAdapter);

        // Hands over both sub-adapters at once; setAdapters lays out the list from this adapter
        // list.
        mDelegateAdapter.setAdapters(adapters);
    }

    /**
     * 收藏 取消收藏
     */
    public void collectingNews(int state) {
        Map<String, Object> collectionMap = new HashMap<>();
        collectionMap.put("collectKeyId", travelMallId);
        collectionMap.put("href", hrefs);
        collectionMap.put("state", state);
        collectionMap.put("userInfoId", SharePrefUtil.getString(this, "userId", ""));
        collectionMap.put("language", LocalManageUtil.getSelectLanguage(mctx));
        // Built from the map with org.json, so the body keys match the map keys exactly:
        // collectKeyId, href, state, userInfoId and language.
        JSONObject jsonObject = new JSONObject(collectionMap);

        OkGo.<String>post("https://www.travel-app.example/api/UserInfo/collect")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d(("收藏一日游 == " + response.body()));
                        try {
                            SubmitBean submitBean = JSON.parseObject(response.body(), SubmitBean.class);
                            if (submitBean.getCode() == 200) {
                                // On success the filled icon is the same in every bar state, so
                                // only the uncollect branch must match the bar colour.
                                if (state == 1) {
                                    collectFlag = 1;
                                    mIvCollect.setImageResource(R.drawable.filter_collect);
                                    ToastUtil.showToast(getResources().getString(R.string.SuccessfulCollection));
                                } else if (state == 0) {
                                    // Reads the current bar alpha to match the scroll listener:
                                    // 255 means the opaque state that uses black icons; any lower
                                    // alpha, including a partial fade, gets white.
                                    int titleAlpha = mFakeStatusBar.getBackground().mutate().getAlpha();
                                    if (titleAlpha == 255) {
                                        mIvCollect.setImageResource(R.drawable.icon_not_collected_black);
                                    } else {
                                        mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
                                    }
                                    ToastUtil.showToast(getResources().getString(R.string.successfulToCancelCollection));
                                    collectFlag = 0;
                                }
                            } else if (submitBean.getCode() == 700) {
                                ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                // Any other code only shows a failure toast for the attempted
                                // action, leaving the previous state in place.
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

                    // Network errors get only the default OkGo handling; no toast is shown and the
                    // state is unchanged.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 分享行程
     */
    private void shareTrip() {
        // The order of these six items fixes the index that onClick receives, so reordering them
        // changes which action each entry triggers.
        List<ShareDialog.Item> list = new ArrayList<>();
        list.add(new ShareDialog.Item(this, R.drawable.icon_wechat_share, getResources().getString(R.string.setting_wechat)));
        list.add(new ShareDialog.Item(this, R.drawable.icon_moments_share, getResources().getString(R.string.circle_of_friends)));
        list.add(new ShareDialog.Item(this, R.drawable.icon_facebook_share, getResources().getString(R.string.setting_facebook)));
        list.add(new ShareDialog.Item(this, R.drawable.icon_line_share, getResources().getString(R.string.setting_line)));
        list.add(new ShareDialog.Item(this, R.drawable.icon_copy_link_share, getResources().getString(R.string.replication_link)));
        list.add(new ShareDialog.Item(this, R.drawable.icon_more_share, getResources().getString(R.string.more)));
        ShareDialog.show(this, list, new ShareDialog.OnItemClickListener() {
            @Override
            public boolean onClick(ShareDialog dialog, int index, ShareDialog.Item item) {
                // Indexes 0 to 3 go through ShareSDK for WeChat, WeChat Moments, Facebook and
                // LINE; 4 copies the app download link and 5 opens the system share sheet.
                if (index == 0) {
                    showShare(Wechat.NAME);
                } else if (1 == index) {
                    showShare(WechatMoments.NAME);
                } else if (2 == index) {
                    showShare(Facebook.NAME);
                } else if (3 == index) {
                    showShare(Line.NAME);
                } else if (4 == index) {
                    // The copied and shared link is the app download page in the current language,
                    // not a link to this trip.
                    ToolUtil.copyString(OneDayTripDetailsActivity.this, "https://www.travel-app.example/h5/download.html?lang=" + LocalManageUtil.getSelectLanguage(mctx));
                } else if (5 == index) {
                    // ACTION_SEND with text/plain wrapped in a chooser lets any app that accepts
                    // plain text receive the link.
                    Intent textIntent = new Intent(android.content.Intent.ACTION_SEND);
                    textIntent.setType("text/plain");
                    textIntent.putExtra(android.content.Intent.EXTRA_TEXT, "https://www.travel-app.example/h5/download.html?lang=" + LocalManageUtil.getSelectLanguage(mctx));
                    startActivity(Intent.createChooser(textIntent, getResources().getString(R.string.share_to)));
                }
                return false;
            }
        }).setTitle(getResources().getString(R.string.share_to));
    }

    /**
     * 分享APP
     */
    private void showShare(String platForm) {
        // Does nothing until a detail response has parsed, even though the shared content below
        // does not use the trip data.
        if (mOneDaySpotDetailResp != null) {
            OnekeyShare oks = new OnekeyShare();
            // A null platform leaves OnekeyShare's platform unset; each caller in this class
            // passes a fixed platform name.
            if (platForm != null) {
                oks.setPlatform(platForm);
            }
            //关闭sso授权
            oks.disableSSOWhenAuthorize();

            // 标题
            oks.setTitle(getResources().getString(R.string.share_title));

            // 分享文本
            oks.setText(getResources().getString(R.string.share_content));

            // 分享图片的url
            oks.setImageUrl("https://cdn.travel-app.example/image/launcher.png");

            // 分享链接
            oks.setUrl("https://www.travel-app.example/h5/download.html?lang=" + LocalManageUtil.getSelectLanguage(mctx));

            // 分享内容的网站名称
            oks.setSite("TRIPAPP");


            // 启动分享GUI
            oks.show(this);
        }
    }

}
