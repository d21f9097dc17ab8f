/*
 * Shows the detail page for one trip product. onCreate reads the product id and href from the
 * intent, sets up the WebView, the scroll-fading header and the review list, and then requests the
 * detail from the backend. A successful response is parsed into mOneDaySpotDetailResp, which every
 * later step reads. setAllPage either opens the sold-out screen or fills the banner, title, prices
 * and reviews through setHeaderData and setPageContent, then loads the HTML description into the
 * WebView, where image taps reach a JavaScript interface. collectFlag is shared by the load
 * callback, the scroll listener and the collect request, so the bookmark icon follows the last
 * state the server confirmed.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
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

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.common.cm.cn.widget.loading.LoadingLayout;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.mall.OneDayTripEvaluateAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.BannerTypeCommonBean;
import com.galrovo.koreantourism.bean.common.SubmitBean;
import com.galrovo.koreantourism.bean.home.mall.OneDaySpotDetailResp;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.common.ImageJavascriptInterface;
import com.galrovo.koreantourism.ui.activity.common.MallAlbumActivity;
import com.galrovo.koreantourism.ui.activity.common.SoldOutActivity;
import com.galrovo.koreantourism.ui.activity.common.WebDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.tv.PlayVideoActivity;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.CustomViewHolderWithVideoV20;
import com.galrovo.koreantourism.widget.ObservableScrollView;
import com.galrovo.koreantourism.widget.ScrollViewListener;
import com.galrovo.koreantourism.widget.ratingbar.BaseRatingBar;
import com.kongzue.dialog.v3.ShareDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ms.banner.Banner;
import com.ms.banner.listener.OnBannerClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 一日游详情页
 */
public class OneDayTripDetailsActivityV2 extends BaseActivity {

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
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.low_price_guarantee)
    TextView mLowPriceGuarantee;
    @BindView(R.id.low_price_guarantee2)
    TextView mLowPriceGuarantee2;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.layout_imgList)
    FrameLayout mLayoutImgList;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_language)
    TextView mTvLanguage;
    @BindView(R.id.tv_hotNum)
    TextView mTvHotNum;
    @BindView(R.id.tv_numberOfPlayers)
    TextView mTvNumberOfPlayers;
    @BindView(R.id.tv_discuss_number2)
    TextView tvDiscussNumber2;
    @BindView(R.id.ratingbar_goods_discuss)
    BaseRatingBar mRatingbarGoodsDiscuss;
    @BindView(R.id.tv_user_rating)
    TextView mTvUserRating;
    @BindView(R.id.rv_mall_goods_evaluate)
    RecyclerView mRvMallGoodsEvaluate;
    @BindView(R.id.tv_discuss_number)
    TextView mTvDiscussNumber;
    @BindView(R.id.layout_discuss)
    LinearLayout mLayoutDiscuss;
    @BindView(R.id.layout_user_evaluation)
    LinearLayout mLayoutUserEvaluation;
    @BindView(R.id.layout_oneselfBy)
    LinearLayout mLayoutOneselfBy;
    @BindView(R.id.tv_travelTime)
    TextView mTvTravelTime;
    @BindView(R.id.tv_travelDes)
    TextView mTvTravelDes;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.tv_details)
    TextView mTvIntroduce;
    @BindView(R.id.ScrollViewLayout)
    ObservableScrollView mScrollViewLayout;
    @BindView(R.id.tv_commodity)
    TextView mTvCommodity;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.loadLayout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_moneyType)
    TextView mTvMoneyType;
    @BindView(R.id.tv_moneyNum)
    TextView mTvMoneyNum;
    @BindView(R.id.tv_myselfMoney)
    TextView mTvMyselfMoney;
    /**
     * Made visible by onSuccess only after a 200 response that carries data.
     */
    @BindView(R.id.tv_bookNow)
    LinearLayout mTvBookNow;
    /**
     * Overwritten in onCreate by the intent extra, so a missing extra leaves it null. It is sent
     * as the product id in the detail and collect requests and to the album page.
     */
    private String travelMallId = "";
    // 收藏判断标识，0默认未收藏，1已收藏
    private int collectFlag;
    /**
     * Intent extra passed on unchanged, as href in the collect request and to the review list
     * page.
     */
    private String hrefs = "";
    /**
     * Null until the first detail response parses. The click handlers, the share code and the
     * page-filling code all read it.
     */
    private OneDaySpotDetailResp mOneDaySpotDetailResp;
    // 是否切换默认语言的判断标识
    private boolean childClickFlag = true;
    // 评论列表数据源
    private List<OneDaySpotDetailResp.DataBean.AppraiseListBean> mAppraiseList = new ArrayList<>();
    /**
     * Reviews that currently show their old text instead of the default text. contains and remove
     * rely on the review bean's equals. A row is added on one translate tap and removed on the
     * next.
     */
    private final List<OneDaySpotDetailResp.DataBean.AppraiseListBean> mOldShownList = new ArrayList<>();
    /**
     * Created in initAdapter over the then-empty list, and refilled later by setNewData in
     * setPageContent.
     */
    private OneDayTripEvaluateAdapter mOneDayTripEvaluateAdapter;

    /**
     * ButterKnife.bind must run before initData and initListener, because both use bound views.
     * The WebView settings and the transparent header are in place before getTravelMallDetail
     * starts the request that fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_day_trip_details_v21);
        ButterKnife.bind(this);

        travelMallId = getIntent().getStringExtra("travelMallId");
        hrefs = getIntent().getStringExtra("hrefs");

        initData();
        initListener();
        initAdapter();

        getTravelMallDetail();
    }

    /**
     * The view id picks the action. The booking case and the review-list case read
     * mOneDaySpotDetailResp.getData(), so they depend on the detail response having loaded.
     */
    @OnClick({R.id.iv_back, R.id.iv_collect, R.id.iv_share, R.id.tv_commodity, R.id.tv_detail, R.id.tv_recommend, R.id.layout_oneselfBy, R.id.tv_discuss_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // 返回按钮
                onBackPressedSupport();
                break;

            case R.id.iv_collect:
                // 收藏和取消收藏按钮

                // 判断是否登录
                if (ConstConfig.getInstance().checkIsLogin()) {
                    // 未收藏，就添加收藏
                    if (collectFlag == 0) {
                        // collectFlag does not change here. collectingNews updates it only after
                        // the server answers with code 200.
                        collectingNews(1);
                    } else if (collectFlag == 1) {
                        // 已收藏，就取消收藏
                        collectingNews(0);
                    }
                } else {
                    // 用户未登录跳转到登录页面
                    gotoActivity(LoginActivity.class);
                }
                break;

            case R.id.iv_share:
                // 分享按钮
                shareTrip();
                break;

            case R.id.layout_oneselfBy:
                // 自己组团按钮
                Intent tripIntent = new Intent(this, OneDaySelectTimeActivity.class);
                // 当前类型标识判断
                tripIntent.putExtra("tripType", "oneDayTrip");
                // The whole data object goes to the time selection page, together with the trip
                // type marker.
                tripIntent.putExtra("detailInfo", mOneDaySpotDetailResp.getData());
                startActivity(tripIntent);
                break;

            case R.id.tv_discuss_number:
                // 评论列表按钮
                Bundle bundle = new Bundle();
                bundle.putString("hrefs", hrefs);
                // The id comes from the loaded response, not from the intent field, while hrefs
                // still comes from the intent.
                bundle.putString("travelMallId", mOneDaySpotDetailResp.getData().getTravelMallId());
                gotoActivity(MallGoodsEvaluateActivity.class, bundle, false);

                break;
        }
    }

    private void initAdapter() {
        // The adapter starts on the empty field list. setPageContent later reassigns mAppraiseList
        // to the response's reviews and passes the same list to setNewData, so the positions used
        // below index the list the adapter shows.
        mRvMallGoodsEvaluate.setLayoutManager(new LinearLayoutManager(OneDayTripDetailsActivityV2.this));
        // 子评论列表
        mOneDayTripEvaluateAdapter = new OneDayTripEvaluateAdapter(mAppraiseList);

        mRvMallGoodsEvaluate.setAdapter(mOneDayTripEvaluateAdapter);

        mOneDayTripEvaluateAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TextView textView = (TextView) adapter.getViewByPosition(mRvMallGoodsEvaluate, position, R.id.tv_translate);
            TextView tvReplayContent = (TextView) adapter.getViewByPosition(mRvMallGoodsEvaluate, position, R.id.tv_toka_reply_content);
            ExpandableTextView epContent = (ExpandableTextView) adapter.getViewByPosition(mRvMallGoodsEvaluate, position, R.id.ep_content);
            switch (view.getId()) {
                // 多语言的翻译
                case R.id.tv_translate:
                    // The expanded flag is cleared here and flipped at the end of the case, so
                    // after any tap it ends up true: false, then !false.
                    mAppraiseList.get(position).setIsExpanded(false);
                    // 点击切换语言
                    String content = "";
                    String replay = "";
                    // childClickFlag is taken from this row's own state, so each row toggles
                    // between its own two versions of the text.
                    childClickFlag = !mOldShownList.contains(mAppraiseList.get(position));
                    // Trace for one row. On the first tap the row is not in mOldShownList, so the
                    // old content and reply show with the first label and the row is added. The
                    // second tap finds the row, shows getContent and getReply with the second
                    // label, and removes it.
                    if (childClickFlag) {
                        content = mAppraiseList.get(position).getOldContent();
                        replay = mAppraiseList.get(position).getOldReply();
                        // 默认
                        textView.setText(getResources().getString(R.string.translate_evaluation_language));
                    } else {
                        content = mAppraiseList.get(position).getContent();
                        replay = mAppraiseList.get(position).getReply();
                        // 翻译文
                        textView.setText(getResources().getString(R.string.translate_evaluation_language2));
                    }

                    // Recorded after the texts are chosen and before they are shown; a row not in
                    // the list shows the old content and reply on its next tap.
                    if (childClickFlag) mOldShownList.add(mAppraiseList.get(position)); else mOldShownList.remove(mAppraiseList.get(position));
                    // 设置内容
                    epContent.setContent(content);
                    // Content and reply are chosen in the same branch, so both always show the
                    // same version of the text.
                    tvReplayContent.setText(replay);
                    mAppraiseList.get(position).setIsExpanded(!mAppraiseList.get(position).getIsExpanded());
                    break;
            }
        });
    }

    /**
     * Sets up the WebView once, before any HTML is loaded. JavaScript must be on for the image
     * script injected in onPageFinished and for the imageListener interface.
     */
    private void initData() {
        // 设置不可点击和滑动
        mRatingbarGoodsDiscuss.setClickable(false);
        mRatingbarGoodsDiscuss.setScrollable(false);
        WebSettings webSetting = mWebView.getSettings();
        //支持javascript
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDomStorageEnabled(true);
        // A wide viewport together with overview mode lays the page out at a wide width and then
        // scales it to fit the screen width.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        if (mWebView.isHardwareAccelerated()) {
            mWebView.getSettings().setJavaScriptEnabled(true);
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the page may mix secure and plain-http resources in compatibility
            // mode.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // TEXT_AUTOSIZING exists from KitKat on. Older versions fall back to the NORMAL
            // layout.
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
    }

    private void initListener() {

        // The title text, the navigation bar and the fake status bar all start fully transparent.
        // The scroll listener below fades them in.
        mTvTitle.setTextColor(mTvTitle.getTextColors().withAlpha(0));
        mNavigationBar.getBackground().mutate().setAlpha(0);

        mFakeStatusBar.getBackground().mutate().setAlpha(0);//计算view透明度

        // The scroll distance over which the bar fades: 180 dp converted to pixels.
        final int headerHeight = DensityUtil.dip2px(180);//HeaderView的高度.

        mScrollViewLayout.setScrollViewListener(new ScrollViewListener() {
            // Three ranges of y set the bar. At or above the top, the bar is clear with white
            // icons. Below headerHeight, alpha is y*255/headerHeight in integer division. From
            // headerHeight to headerHeight+1500, the bar is opaque with dark icons. Past
            // headerHeight+1500 nothing changes, so the last state applied stays.
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
                //计算标题栏透明度变化
                if (y <= 0) {   //滑到顶部透明
                    mTvTitle.setTextColor(mTvTitle.getTextColors().withAlpha(0));
                    mFakeStatusBar.getBackground().mutate().setAlpha(0);
                    mNavigationBar.getBackground().mutate().setAlpha(0);

                    // Each branch sets the collect icon again from collectFlag, so a bookmarked
                    // item keeps its filled icon while the other icons change color with the bar.
                    mIvBack.setImageResource(R.drawable.back_white);
                    // 根据是否收藏的标识来决定图片样式
                    if (collectFlag == 1) {
                        // 已收藏
                        mIvCollect.setImageResource(R.drawable.filter_collect);
                    } else if (collectFlag == 0) {
                        // 未收藏
                        mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
                    }
                    mIvShare.setImageResource(R.drawable.share_white);
                } else if (headerHeight > y) {   //滑动中
                    if ((y * 255 / headerHeight) >= 255) {
                        mTvTitle.setTextColor(mTvTitle.getTextColors().withAlpha(0));
                        mFakeStatusBar.getBackground().mutate().setAlpha(0);
                        mNavigationBar.getBackground().mutate().setAlpha(0);
                        mIvBack.setImageResource(R.drawable.back);
                        // 根据是否收藏的标识来决定图片样式
                        if (collectFlag == 1) {
                            // 已收藏
                            mIvCollect.setImageResource(R.drawable.filter_collect);
                        } else if (collectFlag == 0) {
                            // 未收藏
                            mIvCollect.setImageResource(R.drawable.icon_not_collected_black);
                        }
                        mIvShare.setImageResource(R.drawable.share_black);
                    } else {
                        // Example: with headerHeight at 540 px and y at 270, alpha is 270*255/540
                        // = 127, about half opaque.
                        mTvTitle.setTextColor(mTvTitle.getTextColors().withAlpha(y * 255 / headerHeight));
                        mFakeStatusBar.getBackground().mutate().setAlpha(y * 255 / headerHeight);
                        mNavigationBar.getBackground().mutate().setAlpha(y * 255 / headerHeight);

                        mIvBack.setImageResource(R.drawable.back_white);
                        // 根据是否收藏的标识来决定图片样式
                        if (collectFlag == 1) {
                            // 已收藏
                            mIvCollect.setImageResource(R.drawable.filter_collect);
                        } else if (collectFlag == 0) {
                            // 未收藏
                            mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
                        }
                        mIvShare.setImageResource(R.drawable.share_white);

                    }
                } else if ((headerHeight + (1500)) >= y) {    //滑过头部后显示定义的背景色
                    mTvTitle.setTextColor(mTvTitle.getTextColors().withAlpha(255));
                    mFakeStatusBar.getBackground().mutate().setAlpha(255);
                    mNavigationBar.getBackground().mutate().setAlpha(255);

                    mIvBack.setImageResource(R.drawable.back);
                    // 根据是否收藏的标识来决定图片样式
                    if (collectFlag == 1) {
                        // 已收藏
                        mIvCollect.setImageResource(R.drawable.filter_collect);
                    } else if (collectFlag == 0) {
                        // 未收藏
                        mIvCollect.setImageResource(R.drawable.icon_not_collected_black);
                    }
                    mIvShare.setImageResource(R.drawable.share_black);
                }

                // The three section tabs show only once y reaches headerHeight, and hide above
                // that. Past headerHeight+1500 their visibility is left as it is.
                if (y <= (headerHeight + (1500))) {
                    if (y >= headerHeight) {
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
     * 一日游全部数据
     */
    public void getTravelMallDetail() {
        // GET request that sends the selected language and the saved token as headers. With no
        // saved token, the Authorization header is "Bearer " followed by nothing. Tagging with
        // this activity lets OkGo cancel the request by that tag.
        OkGo.<String>get("https://www.app-backend.example/DaHanApi/TravelMall/getOneDayTourDetail")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(this))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("travelMallId", travelMallId)
                .params("userId", SharePrefUtil.getString(this, "userId", ""))
                .execute(new StringCallback() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("一日游详情 == " + response.body());
                        try {
                            // Everything called from here runs inside this try, including
                            // setAllPage(). Any number parsing or null failure while filling the
                            // page ends up in the catch below and shows Empty.
                            mOneDaySpotDetailResp = JSON.parseObject(response.body(), OneDaySpotDetailResp.class);
                            // 请求状态
                            if (mOneDaySpotDetailResp.getCode() == 200) {

                                // Success is set before the data check, so a 200 response with
                                // null data shows no error but leaves the page unfilled.
                                mLoadLayout.setStatus(LoadingLayout.Success);

                                // 商品详情的数据
                                if (mOneDaySpotDetailResp.getData() != null) {
                                    // The booking bar appears only for a 200 response with data.
                                    // Every other outcome leaves it as the layout set it.
                                    mTvBookNow.setVisibility(View.VISIBLE);
                                    // 赋值收藏标识
                                    collectFlag = mOneDaySpotDetailResp.getData().getIsCollect();
                                    // 根据是否收藏的标识来决定图片样式
                                    if (collectFlag == 1) {
                                        // 已收藏
                                        mIvCollect.setImageResource(R.drawable.filter_collect);
                                    } else {
                                        // 未收藏
                                        mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
                                    }

                                    // 商品详情标题名称
                                    mTvTitle.setText(mOneDaySpotDetailResp.getData().getTitle());

                                    // 赋值收藏标识
                                    collectFlag = mOneDaySpotDetailResp.getData().getIsCollect();

                                    setAllPage();
                                }
                            } else {
                                // Empty is used for three cases: any non-200 code, a parse or
                                // fill exception, and a network error in onError.
                                mLoadLayout.setStatus(LoadingLayout.Empty);
                            }
                        } catch (Exception e) {
                            mLoadLayout.setStatus(LoadingLayout.Empty);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Logs the body and shows Empty. No retry is made here.
                        LogUtils.d("一日游订单详情 = " + response.body());
                        mLoadLayout.setStatus(LoadingLayout.Empty);
                    }
                });
    }

    /**
     * 加载整个页面
     */
    private void setAllPage() {
        // An isDown of "1" opens SoldOutActivity and skips all the filling below.
        if (CommonUtils.isNotEmpty(mOneDaySpotDetailResp.getData().getIsDown()) && "1".equals(mOneDaySpotDetailResp.getData().getIsDown())) {
            gotoActivity(SoldOutActivity.class, true);
        } else {
            setHeaderData();

            // updateHtml is used only to collect the image URLs for the JavaScript interface. The
            // script passes back an index into this array.
            String updateHtml = ToolUtil.getHtmlData(mOneDaySpotDetailResp.getData().getContent());
            // 获取html图片地址
            final String[] imageUrls = CommonUtils.returnImageUrlsFromHtml(updateHtml);
            // 注入js函数监听
            mWebView.addJavascriptInterface(new ImageJavascriptInterface(OneDayTripDetailsActivityV2.this, imageUrls), "imageListener");

            // Set before the HTML loads, so that onPageFinished can inject the image script.
            mWebView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    // Every link the page tries to follow opens WebDetailsActivity with its URL.
                    // Returning true keeps the embedded view on the product HTML.
                    Bundle bundle = new Bundle();
                    bundle.putString("loadUrl", url);
                    gotoActivity(WebDetailsActivity.class, bundle, false);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // After super, the image script gives each img tag its index in document order
                    // as pos, and on a click it calls imageListener.openImage(pos).
                    super.onPageFinished(view, url);
                    // 向图片开启js事件
                    setWebImageClick(view);

                    // Measuring with UNSPECIFIED specs lets the WebView size itself to its full
                    // content once the page has finished.
                    int width = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    int height = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    mWebView.measure(width, height);
                }

            });

            // The HTML is built a second time from the same content as updateHtml. It is loaded as
            // plain utf-8 text, so non-ASCII text, '#' and '%' come through unchanged.
            mWebView.loadDataWithBaseURL(null, ToolUtil.getHtmlData(mOneDaySpotDetailResp.getData().getContent()), "text/html", "utf-8", null);
        }
    }

    /**
     * Builds the banner entries from the comma-separated album, sets the title with an optional
     * discount prefix, starts the banner, and then hands off to setPageContent.
     */
    private void setHeaderData() {
        List<BannerTypeCommonBean> imgList = new ArrayList<>();

        //头部图片集合处理
        if (!CommonUtils.isEmpty(mOneDaySpotDetailResp.getData().getAlbum())) {
            // Example: the album "a.jpg,b.jpg,c.jpg" with a non-empty video gives ImgVideo a.jpg,
            // Img b.jpg and Img c.jpg. Without a video, all three are Img.
            String[] showImgCutting = mOneDaySpotDetailResp.getData().getAlbum().split(",");
            for (int i = 0; i < showImgCutting.length; i++) {
                BannerTypeCommonBean commonBean = new BannerTypeCommonBean();
                // 如果第一张是视频形式的就播放视频，否则播放图片
                if (i == 0) {
                    // Only the first image can stand for the video. Its path becomes the cover
                    // passed to PlayVideoActivity.
                    if (!CommonUtils.isEmpty(mOneDaySpotDetailResp.getData().getVideo())) {
                        commonBean.setImgType("ImgVideo");
                        commonBean.setImgPath(showImgCutting[i]);
                        imgList.add(commonBean);
                    } else {
                        commonBean.setImgType("Img");
                        commonBean.setImgPath(showImgCutting[i]);
                        imgList.add(commonBean);
                    }
                } else {
                    commonBean.setImgType("Img");
                    commonBean.setImgPath(showImgCutting[i]);
                    imgList.add(commonBean);
                }

                // The check comes after the add, so indexes 0 to 6 are kept: at most seven
                // entries.
                if (i >= 6) {
                    break;
                }
            }
        }

        // 折扣数是否为空,不为空则为商品增加折扣标识
        if (!CommonUtils.isEmpty(mOneDaySpotDetailResp.getData().getDiscount())) {
            // 当discount的值为1的时候，没有折扣
            if (1 == Double.valueOf(mOneDaySpotDetailResp.getData().getDiscount())) {
                // Double.valueOf makes "1", "1.0" and "1.00" all count as no discount, so the
                // plain title shows. A non-numeric value throws, and the onSuccess catch turns
                // that into Empty.
                mTvName.setText(mOneDaySpotDetailResp.getData().getTitle());
            } else {
                // 折扣计算处理
                String discountCalculation = "";

                // 打开是英文的话就 1 - 折后的值，否则就 折后的值 x 10
                if (ConstConfig.getInstance().getIsEnglish()) {
                    // Example with the discount "0.8": the English path passes "1" and "0.8" to
                    // ToolUtil.sub, and the other path passes "0.8" and "10" to ToolUtil.mul.
                    discountCalculation = ToolUtil.sub("1", mOneDaySpotDetailResp.getData().getDiscount());
                } else {
                    discountCalculation = ToolUtil.mul(mOneDaySpotDetailResp.getData().getDiscount(), "10");
                }

                // The computed figure fills the for_first_order2 format string, and the result
                // becomes a prefix in front of the title.
                String prefix = String.format(getResources().getString(R.string.for_first_order2), discountCalculation);

                String text = prefix + mOneDaySpotDetailResp.getData().getTitle();

                SpannableStringBuilder style = new SpannableStringBuilder(text);

                // Only the prefix, from index 0 to its length, is colored red. The title keeps the
                // default color.
                style.setSpan(new ForegroundColorSpan(0xFFF00000), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                mTvName.setText(style);
            }
        } else {
            mTvName.setText(mOneDaySpotDetailResp.getData().getTitle());
        }

        // 设置banner样式
        mBanner.setBannerStyle(0);

        // 设置图片加载器
        mBanner.setPages(imgList, new CustomViewHolderWithVideoV20())
                // 设置是否自动轮播
                .setAutoPlay(true)
                // 设置轮播图片间隔时间
                .setDelayTime(4000)
                // 设置点击监听事件
                .setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void onBannerClick(List list, int position) {
                        // position indexes imgList, the same list given to setPages. Only the
                        // ImgVideo entry opens the player; every other entry opens the album page
                        // for this product id.
                        if ("ImgVideo".equals(imgList.get(position).getImgType())) {
                            // 视频类型就进入视频播放页面
                            Intent intent = new Intent(OneDayTripDetailsActivityV2.this, PlayVideoActivity.class);
                            intent.putExtra("imgPath", imgList.get(position).getImgPath());
                            intent.putExtra("videoPath", mOneDaySpotDetailResp.getData().getVideo());
                            startActivity(intent);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", travelMallId);
                            bundle.putString("title", mOneDaySpotDetailResp.getData().getTitle());
                            gotoActivity(MallAlbumActivity.class, bundle, false);
                        }
                    }
                }).start();

        // Runs after the banner has started, so it is reached only if nothing above threw.
        setPageContent();
    }

    private void setPageContent() {
        // Fills the text fields straight from the response strings. Float.valueOf and
        // Integer.valueOf throw on a non-numeric score or count, and a null review list fails at
        // size(). All of these end in the onSuccess catch.
        mTvType.setText(TextUtil.getCity(mOneDaySpotDetailResp.getData().getCityName(), this) + " · " + mOneDaySpotDetailResp.getData().getModuleTypeName());
        mTvHotNum.setText(mOneDaySpotDetailResp.getData().getAvgScore());
        tvDiscussNumber2.setText(String.format(getResources().getString(R.string.comment_number2), mOneDaySpotDetailResp.getData().getAppraiseCount()));
        mTvNumberOfPlayers.setText("(" + mOneDaySpotDetailResp.getData().getSold() + getResources().getString(R.string.joined) + ")");

        mTvMoneyType.setText(ConstConfig.getInstance().getMoneyMark());
        // The adult price gets grouping commas from addComma and then passes through changTVsize.
        // The currency mark comes from ConstConfig.
        mTvMoneyNum.setText(CommonUtils.changTVsize(CommonUtils.addComma(mOneDaySpotDetailResp.getData().getClusterAdultPrice())));

        // 评论
        mAppraiseList = mOneDaySpotDetailResp.getData().getAppraiseList();

        // The rating widgets and the review list show only when the response list holds reviews.
        // This does not depend on appraiseCount, which controls the count line and the view-all
        // link below.
        if (mAppraiseList.size() > 0) {
            mTvUserRating.setText(mOneDaySpotDetailResp.getData().getAvgScore());
            mRatingbarGoodsDiscuss.setRating(Float.valueOf(mOneDaySpotDetailResp.getData().getAvgScore()));

            mLayoutUserEvaluation.setVisibility(View.VISIBLE);

            // 初始化评论列表
            mOneDayTripEvaluateAdapter.setNewData(mAppraiseList);

            mRvMallGoodsEvaluate.setVisibility(View.VISIBLE);
            mView1.setVisibility(View.VISIBLE);
        } else {
            mRvMallGoodsEvaluate.setVisibility(View.GONE);
            mLayoutUserEvaluation.setVisibility(View.GONE);
            mView1.setVisibility(View.GONE);
        }

        // Example: a count of "0" hides the section, "1" shows it without the view-all link, and
        // "5" shows the link with 5 filled into view_all_comment2.
        if (Integer.valueOf(mOneDaySpotDetailResp.getData().getAppraiseCount()) == 0) {
            mLayoutDiscuss.setVisibility(View.GONE);
        } else {
            mLayoutDiscuss.setVisibility(View.VISIBLE);

            if (Integer.valueOf(mOneDaySpotDetailResp.getData().getAppraiseCount()) > 1) {
                mTvDiscussNumber.setText(String.format(getResources().getString(R.string.view_all_comment2), mOneDaySpotDetailResp.getData().getAppraiseCount()));
                mTvDiscussNumber.setVisibility(View.VISIBLE);
            } else {
                mTvDiscussNumber.setVisibility(View.GONE);
            }
        }

        // Each detail line is a localized label, then ": ", then the raw response value. A null
        // value prints as "null".
        mTvTravelTime.setText(getString(R.string.playTime2) + ": " + mOneDaySpotDetailResp.getData().getPlaytime());
        mTvTravelDes.setText(getString(R.string.playdes) + ": " + mOneDaySpotDetailResp.getData().getLtineraryLocation());
        mTvLanguage.setText(getString(R.string.playLanguage) + ": " + mOneDaySpotDetailResp.getData().getNavigationLanguage());

        // 内容
        RichText.from(mOneDaySpotDetailResp.getData().getDescription()).into(mTvIntroduce);
    }

    /**
     * 收藏请求
     */
    public void collectingNews(int state) {
        // state is 1 to add the bookmark and 0 to remove it. It goes into the JSON body with the
        // product id, the href, the user id and the language.
        Map<String, Object> map = new HashMap<>();
        map.put("collectKeyId", travelMallId);
        map.put("href", hrefs);
        map.put("state", state);
        map.put("userInfoId", SharePrefUtil.getString(this, "userId", ""));
        map.put("language", LocalManageUtil.getSelectLanguage(this));
        // The org.json object built from the map becomes the request body through upJson.
        JSONObject jsonObject = new JSONObject(map);

        OkGo.<String>post("https://www.app-backend.example/DaHanApi/UserInfo/collect")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(this))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("收藏一日游 == " + response.body());
                        try {
                            SubmitBean submitBean = com.alibaba.fastjson.JSON.parseObject(response.body(), SubmitBean.class);
                            // Only code 200 changes collectFlag and the icon. Code 700 shows a
                            // token message and opens the login page. Any other code shows the
                            // failure toast for the state that was requested.
                            if (submitBean.getCode() == 200) {
                                if (state == 1) {
                                    collectFlag = 1;
                                    // 收藏成功,切换图片
                                    mIvCollect.setImageResource(R.drawable.filter_collect);
                                    ToastUtil.showToast(getResources().getString(R.string.SuccessfulCollection));
                                } else if (state == 0) {
                                    // 取消收藏成功,切换图片
                                    if (mFakeStatusBar.getBackground().mutate().getAlpha() == 255) {
                                        // After a removal, the icon color follows the bar. A fake
                                        // status bar at alpha 255 means dark icons, matching what
                                        // the scroll listener uses past the header.
                                        mIvCollect.setImageResource(R.drawable.icon_not_collected_black);
                                    } else {
                                        mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
                                    }
                                    ToastUtil.showToast(getResources().getString(R.string.successfulToCancelCollection));
                                    collectFlag = 0;
                                }
                            } else if (submitBean.getCode() == 700) {
                                ToastUtil.showToast("" + getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                if (state == 1) {
                                    ToastUtil.showToast(getResources().getString(R.string.failureCollection));
                                } else if (state == 0) {
                                    ToastUtil.showToast(getResources().getString(R.string.failureToCancelCollection));
                                }
                            }
                        } catch (Exception e) {
                            // Parse failures are only printed, so collectFlag and the icon stay as
                            // they were.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network errors go only to the base callback, and the flag and icon stay
                        // unchanged.
                        super.onError(response);
                    }
                });
    }

    /**
     * 分享到
     */
    private void shareTrip() {
        // The order of these six items sets the indexes 0 to 5 handled in the click listener
        // below.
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
                // Until the detail loads, every item does nothing. Returning false still lets the
                // dialog close.
                if (mOneDaySpotDetailResp == null || mOneDaySpotDetailResp.getData() == null) {
                    return false;
                }
                if (index == 0) {
                    // wechat
                    showShare(Wechat.NAME);

                } else if (1 == index) {
                    // 分享到朋友圈
                    showShare(WechatMoments.NAME);

                } else if (2 == index) {
                    // facebook
                    showShare(Facebook.NAME);

                } else if (3 == index) {
                    // line
                    showShare(Line.NAME);

                } else if (4 == index) {
                    // 复制链接
                    ToolUtil.copyString(OneDayTripDetailsActivityV2.this, mOneDaySpotDetailResp.getData().getH5());

                } else if (5 == index) {
                    // 更多
                    Intent textIntent = new Intent(Intent.ACTION_SEND);
                    textIntent.setType("text/plain");
                    // Hands the H5 link to the system chooser as plain text.
                    textIntent.putExtra(Intent.EXTRA_TEXT, mOneDaySpotDetailResp.getData().getH5());
                    startActivity(Intent.createChooser(textIntent, getResources().getString(R.string.share_to)));
                }

                // true  点击事件消耗（不自动隐藏）
                return false;
            }
        }).setTitle(getResources().getString(R.string.share_to));
    }

    /**
     * 一键分享
     */
    private void showShare(String plat) {
        // Does nothing until a detail response with data exists. The fields themselves are read
        // from getData().
        if (mOneDaySpotDetailResp != null && mOneDaySpotDetailResp.getData() != null) {
            // Every share takes its title, its HTML-stripped description, the cover image and the
            // H5 link from the loaded data.
            OnekeyShare oks = new OnekeyShare();
            // 指定分享的平台
            if (plat != null) {
                // A null plat leaves the platform unset.
                oks.setPlatform(plat);
            }
            // 关闭sso授权
            oks.disableSSOWhenAuthorize();

            // 分享标题
            oks.setTitle(mOneDaySpotDetailResp.getData().getTitle());
            // 分享文本
            oks.setText(ToolUtil.deleteHtml(mOneDaySpotDetailResp.getData().getDescription()));

            // 分享网络图片
            oks.setImageUrl(mOneDaySpotDetailResp.getData().getCoverImg());

            // 分享链接
            oks.setUrl(mOneDaySpotDetailResp.getData().getH5());

            // 分享此内容的网站名称
            oks.setSite("TourApp");

            // 启动分享GUI
            oks.show(this);
        }
    }

    /**
     * html图片点击
     */
    private void setWebImageClick(WebView view) {
        //添加点击图片放大支持
        mWebView.loadUrl("javascript:(function(){" +
                "var imgs = document.getElementsByTagName(\"img\");" +
                "var imgUrl='';" +
                "for(var i=0;i<imgs.length;i++){" +
                "  imgs[i].pos = i;" +
                "   " +
                "   imgs[i].onclick=function(){" +
                "         imageListener.openImage(this.pos);" +
                "     " +
                "  }" +
                "}" +
                "})()");
    }
}
