/*
 * Shows the detail page of a group tour item and lets the user collect it, share it, read and
 * translate reviews, and start or join a group booking. onCreate reads the item id and href from
 * the intent, configures the WebView and the language-dependent label, wires the scroll fade and
 * the review adapter, and only then requests the detail. The parsed response is kept in
 * mOneDaySpotDetailResp and read later by the click, banner and share handlers. setAllPage either
 * redirects to the sold-out screen or fills the header and loads the HTML content, whose images
 * get click handlers once the page finishes. collectFlag is shared by the collect request and the
 * scroll listener, which both pick the collect icon from it.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.galrovo.koreantourism.bean.common.SubmitBean;
import com.galrovo.koreantourism.bean.home.mall.OneDaySpotDetailResp;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.common.ImageJavascriptInterface;
import com.galrovo.koreantourism.ui.activity.common.MallAlbumActivity;
import com.galrovo.koreantourism.ui.activity.common.SoldOutActivity;
import com.galrovo.koreantourism.ui.activity.common.WebDetailsActivity;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.CustomViewHolderV2;
import com.galrovo.koreantourism.widget.ObservableScrollView;
import com.galrovo.koreantourism.widget.ScrollViewListener;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.galrovo.koreantourism.widget.ratingbar.BaseRatingBar;
import com.kongzue.dialog.v3.ShareDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.ms.banner.Banner;
import com.ms.banner.listener.OnBannerClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Activity whose views are injected by ButterKnife; every bound field below is null until
 * ButterKnife.bind runs in onCreate.
 */
public class GroupTripDetailsActivityV2 extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.navigationBar)
    RelativeLayout mNavigationBar;
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_hotNum)
    TextView mTvHotNum;
    @BindView(R.id.tv_discuss_number2)
    TextView tvDiscussNumber2;
    @BindView(R.id.tv_numberOfPlayers)
    TextView mTvNumberOfPlayers;
    @BindView(R.id.tv_begin2)
    TextView mTvBegin;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.layout_user_evaluation)
    LinearLayout mLayoutUserEvaluation;
    @BindView(R.id.ratingbar_goods_discuss)
    BaseRatingBar mRatingbarGoodsDiscuss;
    @BindView(R.id.tv_user_rating)
    TextView mTvUserRating;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.rv_mall_goods_evaluate)
    RecyclerView mRvMallGoodsEvaluate;
    @BindView(R.id.tv_discuss_number)
    TextView mTvDiscussNumber;
    @BindView(R.id.layout_discuss)
    LinearLayout mLayoutDiscuss;
    @BindView(R.id.layout_groupBy)
    LinearLayout mLayoutGroupBy;
    @BindView(R.id.tv_moneyType)
    TextView mTvMoneyType;
    @BindView(R.id.tv_moneyNum)
    TextView mTvMoneyNum;
    @BindView(R.id.layout_imgList)
    FrameLayout mLayoutImgList;
    @BindView(R.id.tv_language)
    TextView mTvLanguage;
    @BindView(R.id.tv_travelTime)
    TextView mTvTravelTime;
    @BindView(R.id.tv_details)
    TextView mTvIntroduce;
    @BindView(R.id.tv_travelDes)
    TextView mTvTravelDes;
    @BindView(R.id.low_price_guarantee)
    TextView mLowPriceGuarantee;
    @BindView(R.id.low_price_guarantee2)
    TextView mLowPriceGuarantee2;
    @BindView(R.id.tv_bookNow)
    LinearLayout mTvBookNow;
    @BindView(R.id.ScrollViewLayout)
    ObservableScrollView mScrollViewLayout;
    @BindView(R.id.tv_commodity)
    TextView mTvCommodity;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;
    @BindView(R.id.loadLayout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.webView)
    WebView mWebView;


    /**
     * Item id taken from the intent extra, which replaces this empty default with null when the
     * extra is absent. It is sent to the detail request and the collect request, and passed to the
     * album screen.
     */
    private String travelMallId = "";
    /**
     * Passed through unchanged, as the href field of the collect request and as an extra to the
     * full review screen.
     */
    private String hrefs = "";
    /**
     * Stays null until the first successful detail response is parsed; the share paths check it
     * and its data for null before reading them.
     */
    private OneDaySpotDetailResp mOneDaySpotDetailResp;
    //收藏标记：1已收藏，0未收藏
    private int collectFlag;
    private OneDayTripEvaluateAdapter mOneDayTripEvaluateAdapter;
    //评论翻译点击判断
    private boolean childClickFlag = true;
    /**
     * Replaced in setHeaderData by the list from the response, so the adapter's click lambda
     * always indexes the list currently on screen.
     */
    private List<OneDaySpotDetailResp.DataBean.AppraiseListBean> mAppraiseList = new ArrayList<>();
    /**
     * Reviews currently showing their original text instead of the translated text. Membership in
     * this list decides which way the next translate tap toggles.
     */
    private final List<OneDaySpotDetailResp.DataBean.AppraiseListBean> mOldShownList = new ArrayList<>();

    /**
     * The order matters: bind first, then the view setup and adapter, then the network call,
     * because the response handler writes to the views and calls setNewData on the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_day_trip_details_v2);
        ButterKnife.bind(this);

        travelMallId = getIntent().getStringExtra("travelMallId");
        hrefs = getIntent().getStringExtra("hrefs");


        initData();

        initListener();

        initAdapter();

        getTravelMallDetail();
    }

    /**
     * Sets a vertical list for the reviews and handles taps on a row's translate label by swapping
     * that row's text in place, without rebinding the row.
     */
    private void initAdapter() {
        mRvMallGoodsEvaluate.setLayoutManager(new LinearLayoutManager(this));
        mOneDayTripEvaluateAdapter = new OneDayTripEvaluateAdapter(mAppraiseList);
        mRvMallGoodsEvaluate.setAdapter(mOneDayTripEvaluateAdapter);
        mOneDayTripEvaluateAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The row's child views are looked up by adapter position, so the text is replaced
            // directly in the visible row.
            TextView tvTranslate = (TextView) adapter.getViewByPosition(mRvMallGoodsEvaluate, position, R.id.tv_translate);
            TextView tvReplyContent = (TextView) adapter.getViewByPosition(mRvMallGoodsEvaluate, position, R.id.tv_toka_reply_content);
            ExpandableTextView epContent = (ExpandableTextView) adapter.getViewByPosition(mRvMallGoodsEvaluate, position, R.id.ep_content);
            switch (view.getId()) {
                case R.id.tv_translate://评论翻译
                    // The expanded flag is reset here and flipped again below, so it always ends
                    // up true after a tap (false, then !false).
                    mAppraiseList.get(position).setIsExpanded(false);
                    String content;
                    String reply;
                    // Trace: on the first tap the review is not in the list, so the flag becomes
                    // true, the old content and old reply are shown and the review is added; on
                    // the second tap it is found, so the current content is shown and the review
                    // is removed.
                    childClickFlag = !mOldShownList.contains(mAppraiseList.get(position));
                    if (childClickFlag) {
                        content = mAppraiseList.get(position).getOldContent();
                        reply = mAppraiseList.get(position).getOldReply();
                        tvTranslate.setText(getResources().getString(R.string.translate_evaluation_language));
                    } else {
                        content = mAppraiseList.get(position).getContent();
                        reply = mAppraiseList.get(position).getReply();
                        tvTranslate.setText(getResources().getString(R.string.translate_evaluation_language2));
                    }
                    // This keeps mOldShownList in step with what the row now displays, so repeated
                    // taps alternate between the two texts.
                    if (childClickFlag) mOldShownList.add(mAppraiseList.get(position)); else mOldShownList.remove(mAppraiseList.get(position));
                    epContent.setContent(content);
                    tvReplyContent.setText(reply);
                    mAppraiseList.get(position).setIsExpanded(!mAppraiseList.get(position).getIsExpanded());
                    break;
            }
        });
    }


    /**
     * One handler for the bound buttons. The collect, group-join and group-start paths require a
     * login and otherwise open LoginActivity.
     */
    @OnClick({R.id.iv_back, R.id.iv_collect, R.id.layout_oneselfBy, R.id.layout_groupBy, R.id.iv_share, R.id.tv_discuss_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressedSupport();
                break;
            case R.id.iv_collect:
                // Requests the opposite of the current collect state: 0 sends state 1 and 1 sends
                // state 0. Any other value of collectFlag sends nothing.
                if (ConstConfig.getInstance().checkIsLogin()) {
                    if (collectFlag == 0) {
                        collectingNews(1);
                    } else if (collectFlag == 1) {
                        collectingNews(0);
                    }
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_share:
                shareTrip();
                break;
            //自由参加拼团
            case R.id.layout_groupBy:
                // Opens the join-group screen with the trip type and the detail data bean as
                // extras; putExtra with a bean compiles only if the bean is Serializable or
                // Parcelable.
                if (ConstConfig.getInstance().checkIsLogin()) {
                    Intent intent = new Intent(this, GroupSelectTogetherActivity.class);
                    intent.putExtra("tripType", "groupTrip");
                    intent.putExtra("detailInfo", mOneDaySpotDetailResp.getData());
                    startActivity(intent);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            //发起拼团
            case R.id.layout_oneselfBy:
                // Same extras as the join path, but opens the screen for starting a group alone.
                if (ConstConfig.getInstance().checkIsLogin()) {
                    Intent intent = new Intent(this, GroupSelectTimeOneSelfActivity.class);
                    intent.putExtra("tripType", "groupTrip");
                    intent.putExtra("detailInfo", mOneDaySpotDetailResp.getData());
                    startActivity(intent);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            // Opens the full review list with the href and the item id from the response data, not
            // the intent id.
            case R.id.tv_discuss_number:
                Bundle mBundle = new Bundle();
                mBundle.putString("hrefs", hrefs);
                mBundle.putString("travelMallId", mOneDaySpotDetailResp.getData().getTravelMallId());
                gotoActivity(MallGoodsEvaluateActivity.class, mBundle, false);
                break;
        }
    }

    /**
     * Makes the rating bar display-only, hides the group-join entry, and sets up the WebView for
     * scripted, zoom-free content scaled to the screen width.
     */
    private void initData() {
        mRatingbarGoodsDiscuss.setClickable(false);
        mRatingbarGoodsDiscuss.setScrollable(false);

        mLayoutGroupBy.setVisibility(View.GONE);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        //适应屏幕
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);

        if (mWebView.isHardwareAccelerated()) {
            mWebView.getSettings().setJavaScriptEnabled(true);
        }

        // Only the en_US language setting shows mTvBegin; every other language shows mTvStart
        // instead.
        if (LocalManageUtil.getSelectLanguage(this).equals("en_US")) {
            mTvBegin.setVisibility(View.VISIBLE);
            mTvStart.setVisibility(View.GONE);
        } else {
            mTvBegin.setVisibility(View.GONE);
            mTvStart.setVisibility(View.VISIBLE);
        }

        // TEXT_AUTOSIZING is only available from KitKat on, so older devices fall back to NORMAL
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

    }

    /**
     * Starts the title, navigation bar and status bar fully transparent, then fades them in as the
     * page scrolls over a 180dp header.
     */
    private void initListener() {
        mTvTitle.setTextColor(mTvTitle.getTextColors().withAlpha(0));
        // mutate() gives this view its own drawable state, so changing the alpha does not also
        // change other views that share the same background resource.
        mNavigationBar.getBackground().mutate().setAlpha(0);
        mFakeStatusBar.getBackground().mutate().setAlpha(0);

        // The fade distance in pixels. Every threshold below compares the scroll offset y against
        // this value.
        final int headerHeight = DensityUtil.dip2px(180.0F);

        mScrollViewLayout.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(final ObservableScrollView scrollView, final int x, final int y, final int oldx, final int oldy) {
                // At the top of the page the bar is transparent and the icons are the white set,
                // drawn over the banner.
                if (y <= 0) {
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
                } else if (y < headerHeight) {
                    final int alpha = 255 * y;
                    if ((alpha / headerHeight) >= 255) {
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
                        mTvTitle.setTextColor(mTvTitle.getTextColors().withAlpha(alpha / headerHeight));
                        mFakeStatusBar.getBackground().mutate().setAlpha(alpha / headerHeight);
                        mNavigationBar.getBackground().mutate().setAlpha(alpha / headerHeight);
                        mIvBack.setImageResource(R.drawable.back_white);
                        if (collectFlag == 1) {
                            mIvCollect.setImageResource(R.drawable.filter_collect);
                        } else if (collectFlag == 0) {
                            mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
                        }
                        mIvShare.setImageResource(R.drawable.share_white);
                    }
                } else if (y <= 1500 + headerHeight) {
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

                // The section labels appear only once the header has scrolled past, and only
                // inside the same 1500px band.
                if (y <= 1500 + headerHeight) {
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
     * Loads the tour detail in the chosen language and currency. Code 200 sets the loading layout
     * to Success. Any other code, a parse failure or a network error sets it to Empty.
     */
    public void getTravelMallDetail() {
        // Sends the chosen language and the stored token as headers. The default currency, item id
        // and user id go as query parameters, and the user id is an empty string when none is
        // stored.
        GetRequest<String> stringGetRequest = OkGo.<String>get("https://www.trip.example/DaHanApi/TravelMall/getGroupTourDetail")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(this))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("travelMallId", travelMallId)
                .params("userId", SharePrefUtil.getString(this, "userId", ""));

        stringGetRequest.execute(new StringCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.json(response.body());
                try {
                    // Any exception thrown in this block, including a number parse failure inside
                    // setAllPage, reaches the catch below and shows the Empty state.
                    mOneDaySpotDetailResp = JSON.parseObject(response.body(), OneDaySpotDetailResp.class);
                    if (mOneDaySpotDetailResp.getCode() == 200) {
                        mLoadLayout.setStatus(LoadingLayout.Success);
                        // A 200 with no data still sets Success, but nothing is filled and the
                        // book button keeps its current visibility.
                        if (mOneDaySpotDetailResp.getData() != null) {
                            mTvBookNow.setVisibility(View.VISIBLE);
                            mTvTitle.setText(mOneDaySpotDetailResp.getData().getTitle());
                            // The server's collect state replaces the local flag. Only 1 changes
                            // the icon here; 0 leaves the icon that is already shown.
                            collectFlag = mOneDaySpotDetailResp.getData().getIsCollect();
                            if (collectFlag == 1) {
                                mIvCollect.setImageResource(R.drawable.filter_collect);
                            }
                            setAllPage(mOneDaySpotDetailResp.getData());
                        }
                    } else {
                        mLoadLayout.setStatus(LoadingLayout.Empty);
                    }
                } catch (Exception e) {
                    mLoadLayout.setStatus(LoadingLayout.Empty);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("一日游订单详情 = " + response.body());
                mLoadLayout.setStatus(LoadingLayout.Empty);
            }
        });
    }

    /**
     * An isDown value of "1" sends the user to the sold-out screen; anything else, including
     * empty, renders the page.
     */
    private void setAllPage(OneDaySpotDetailResp.DataBean items) {
        if (CommonUtils.isNotEmpty(items.getIsDown()) && "1".equals(items.getIsDown())) {
            gotoActivity(SoldOutActivity.class, true);
        } else {
            setHeaderData();
            // The image URL array is built from the same wrapped HTML that is loaded below, and it
            // is handed to the object the page script calls.
            String[] imageUrls = CommonUtils.returnImageUrlsFromHtml(ToolUtil.getHtmlData(mOneDaySpotDetailResp.getData().getContent()));
            // The name "imageListener" must match the object name used by the script in
            // setWebImageClick.
            mWebView.addJavascriptInterface(new ImageJavascriptInterface(this, imageUrls), "imageListener");
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Bundle bundle = new Bundle();
                    bundle.putString("loadUrl", url);
                    gotoActivity(WebDetailsActivity.class, bundle, false);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    setWebImageClick(view);
                    int w = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    mWebView.measure(w, h);
                }
            });
            // The content HTML is wrapped by ToolUtil.getHtmlData and loaded with a null base URL
            // as UTF-8 text.
            mWebView.loadDataWithBaseURL(null, ToolUtil.getHtmlData(mOneDaySpotDetailResp.getData().getContent()), "text/html", "utf-8", null);
        }
    }

    /**
     * Fills the banner, the title with an optional discount prefix, the review summary, the price
     * and the trip facts from the response data.
     */
    private void setHeaderData() {
        List<String> imgList = new ArrayList<>();
        // The album is a comma-separated URL list. The break comes after the add, so indexes 0 to
        // 10 are kept: 15 URLs give 11 banner images.
        if (!CommonUtils.isEmpty(mOneDaySpotDetailResp.getData().getAlbum())) {
            String[] split = mOneDaySpotDetailResp.getData().getAlbum().split(",");
            for (int i = 0; i < split.length; i++) {
                imgList.add(split[i]);
                if (i >= 10) break;
            }
        } else {
            // With no album the image count overlay is hidden, and the banner still gets an empty
            // list.
            mLayoutImgList.setVisibility(View.GONE);
        }

        mBanner.setBannerStyle(0);
        // Autoplays every 4000ms. A tap on any page opens the album screen for this item, whatever
        // the position.
        mBanner.setPages(imgList, new CustomViewHolderV2()).
                setAutoPlay(true)
                .setDelayTime(4000)
                .setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void onBannerClick(List list, int position) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("id", travelMallId);
                        mBundle.putString("title", mOneDaySpotDetailResp.getData().getTitle());
                        gotoActivity(MallAlbumActivity.class, mBundle, false);
                    }
                }).start();


        mTvType.setText(TextUtil.getCity(mOneDaySpotDetailResp.getData().getCityName(), this) + " · " + mOneDaySpotDetailResp.getData().getModuleTypeName());

        // A discount of exactly 1 means no discount, so only the title is shown. Double.valueOf
        // throws on text that is not a number.
        if (!CommonUtils.isEmpty(mOneDaySpotDetailResp.getData().getDiscount())) {
            if (1 == Double.valueOf(mOneDaySpotDetailResp.getData().getDiscount())) {
                mTvName.setText(mOneDaySpotDetailResp.getData().getTitle());
            } else {
                // English shows the amount off as 1 - discount, so "0.8" gives "0.2"; other
                // languages show discount × 10, so "0.8" gives "8".
                String disPrice = ConstConfig.getInstance().getIsEnglish() ? ToolUtil.sub("1", mOneDaySpotDetailResp.getData().getDiscount())
                        : ToolUtil.mul(mOneDaySpotDetailResp.getData().getDiscount(), "10");
                String prefix = String.format(getResources().getString(R.string.for_first_order2), disPrice);
                String text = prefix + mOneDaySpotDetailResp.getData().getTitle();
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                ForegroundColorSpan amount = new ForegroundColorSpan(0xfff00000);
                // Only the formatted prefix is colored opaque red; the title after it keeps the
                // default color.
                builder.setSpan(amount, 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvName.setText(builder);
            }
        } else {
            mTvName.setText(mOneDaySpotDetailResp.getData().getTitle());
        }


        mTvHotNum.setText(mOneDaySpotDetailResp.getData().getPopular());
        tvDiscussNumber2.setText(String.format(getResources().getString(R.string.comment_number2), mOneDaySpotDetailResp.getData().getAppraiseCount()));
        mTvNumberOfPlayers.setText("(" + mOneDaySpotDetailResp.getData().getSold() + getResources().getString(R.string.joined) + ")");
        // The field now points at the response's list, and the adapter receives the same list
        // through setNewData below.
        mAppraiseList = mOneDaySpotDetailResp.getData().getAppraiseList();


        int appraiseSize = mAppraiseList.size();
        // Reviews are shown only when the list is non-empty. The average score string is used both
        // as text and, parsed to a float, as the star rating.
        if (appraiseSize != 0) {
            mTvUserRating.setText(mOneDaySpotDetailResp.getData().getAvgScore());
            mRatingbarGoodsDiscuss.setRating(Float.valueOf(mOneDaySpotDetailResp.getData().getAvgScore()));
            mLayoutUserEvaluation.setVisibility(View.VISIBLE);
            mOneDayTripEvaluateAdapter.setNewData(mAppraiseList);
            mRvMallGoodsEvaluate.setVisibility(View.VISIBLE);
            mView1.setVisibility(View.VISIBLE);
        } else {
            mRvMallGoodsEvaluate.setVisibility(View.GONE);
            mLayoutUserEvaluation.setVisibility(View.GONE);
            mView1.setVisibility(View.GONE);
        }

        // The appraise count string decides the discussion section on its own: 0 hides the
        // section, exactly 1 shows it without the "view all" link, and more than 1 shows the link
        // with the count.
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


        mTvMoneyType.setText(ConstConfig.getInstance().getMoneyMark());
        // Adds thousands separators to the adult price and then passes it through changTVsize for
        // display.
        mTvMoneyNum.setText(CommonUtils.changTVsize(CommonUtils.addComma(mOneDaySpotDetailResp.getData().getAdultMoney13People())));
        mTvTravelTime.setText(getString(R.string.playTime2) + ": " + mOneDaySpotDetailResp.getData().getPlaytime());
        mTvTravelDes.setText(getString(R.string.playdes) + ": " + mOneDaySpotDetailResp.getData().getLtineraryLocation());
        mTvLanguage.setText(getString(R.string.playLanguage) + ": " + mOneDaySpotDetailResp.getData().getNavigationLanguage());
        // The description is rendered as rich text into the introduction view.
        RichText.from(mOneDaySpotDetailResp.getData().getDescription()).into(mTvIntroduce);
    }


    //收藏接口
    public void collectingNews(int state) {
        Map<String, Object> params = new HashMap<>();
        params.put("collectKeyId", travelMallId);
        params.put("href", hrefs);
        params.put("state", state);
        params.put("userInfoId", SharePrefUtil.getString(this, "userId", ""));
        params.put("language", LocalManageUtil.getSelectLanguage(this));

        // org.json builds the request body from the map, so state is sent as a number and the ids
        // as strings.
        JSONObject mJsonObject = new JSONObject(params);

        PostRequest<String> stringPostRequest = OkGo.<String>post("https://www.trip.example/DaHanApi/UserInfo/collect")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(this))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(mJsonObject);

        // StringDialogCallback wraps this request; the state parameter captured by the callback
        // decides which outcome is handled.
        stringPostRequest.execute(new StringDialogCallback(this) {

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("收藏一日游 == " + response.body());
                try {
                    SubmitBean mSubmitBean = JSON.parseObject(response.body(), SubmitBean.class);
                    if (mSubmitBean.getCode() == 200) {
                        if (state == 1) {
                            collectFlag = 1;
                            ToastUtil.showToast(getResources().getString(R.string.SuccessfulCollection));
                            mIvCollect.setImageResource(R.drawable.filter_collect);
                        } else if (state == 0) {
                            // A fully opaque status bar means the page is scrolled past the
                            // header, so the black icon is chosen to match the scroll listener's
                            // icons.
                            if (mFakeStatusBar.getBackground().mutate().getAlpha() == 255) {
                                mIvCollect.setImageResource(R.drawable.icon_not_collected_black);
                            } else {
                                mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
                            }
                            collectFlag = 0;
                            ToastUtil.showToast(getResources().getString(R.string.successfulToCancelCollection));
                        }
                    } else if (mSubmitBean.getCode() == 700) {
                        ToastUtil.showToast("" + getResources().getString(R.string.token_error));
                        gotoActivity(LoginActivity.class);
                    } else {
                        // Any other code shows a failure message for the requested action and
                        // leaves the flag and the icon as they were.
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
     * The order in which the items are added defines the index used in onClick: 0 WeChat, 1
     * Moments, 2 Facebook, 3 Line, 4 copy link, 5 system share.
     */
    private void shareTrip() {
        List<ShareDialog.Item> items = new ArrayList<>();
        items.add(new ShareDialog.Item(this, R.drawable.icon_wechat_share, getResources().getString(R.string.setting_wechat)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_moments_share, getResources().getString(R.string.circle_of_friends)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_facebook_share, getResources().getString(R.string.setting_facebook)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_line_share, getResources().getString(R.string.setting_line)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_copy_link_share, getResources().getString(R.string.replication_link)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_more_share, getResources().getString(R.string.more)));
        ShareDialog.show(this, items, new ShareDialog.OnItemClickListener() {
            @Override
            public boolean onClick(ShareDialog dialog, final int index, ShareDialog.Item item) {
                if (index == 0) {
                    showShare(Wechat.NAME);
                } else if (1 == index) {
                    showShare(WechatMoments.NAME);
                } else if (2 == index) {
                    showShare(Facebook.NAME);
                } else if (3 == index) {
                    showShare(Line.NAME);
                } else if (4 == index && mOneDaySpotDetailResp != null && mOneDaySpotDetailResp.getData() != null) {
                    ToolUtil.copyString(GroupTripDetailsActivityV2.this, mOneDaySpotDetailResp.getData().getH5());
                } else if (5 == index && mOneDaySpotDetailResp != null && mOneDaySpotDetailResp.getData() != null) {
                    // Sends the H5 link as plain text through the system chooser.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, mOneDaySpotDetailResp.getData().getH5());
                    startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_to)));
                }
                return false;
            }
        }).setTitle(getResources().getString(R.string.share_to));
    }

    /**
     * Builds a share with the title, the description without HTML, the cover image and the H5
     * link, for the given platform.
     */
    private void showShare(String platform) {
        // Does nothing until a detail response with data exists.
        if (mOneDaySpotDetailResp != null && mOneDaySpotDetailResp.getData() != null) {
            OnekeyShare oks = new OnekeyShare();
            if (platform != null) {
                oks.setPlatform(platform);
            }
            oks.disableSSOWhenAuthorize();
            oks.setTitle(mOneDaySpotDetailResp.getData().getTitle());
            // The description is stored as HTML, so its markup is removed before it is used as the
            // share text.
            oks.setText(ToolUtil.deleteHtml(mOneDaySpotDetailResp.getData().getDescription()));
            oks.setImageUrl(mOneDaySpotDetailResp.getData().getCoverImg());
            oks.setUrl(mOneDaySpotDetailResp.getData().getH5());
            oks.setSite("TripApp");
            // The site URL carries the current language as a query parameter.
            oks.setSiteUrl("http://www.trip.example/h5/pages/others/download.html?lang=" + LocalManageUtil.getSelectLanguage(this));
            oks.show(this);
        }
    }


    /**
     * Runs a script that stores each img element's index as pos and makes a tap call
     * imageListener.openImage with that index. The script is only useful after the page has
     * loaded, which is why it is called from onPageFinished.
     */
    private void setWebImageClick(WebView view) {
        mWebView.loadUrl("javascript:(function(){" +
                "var imgs = document.getElementsByTagName(\"img\");" +
                "var imgUrl='';" +
                "for(var i=0;i<imgs.length;i++){  " +
                "imgs[i].pos = i;    " +
                "imgs[i].onclick=function(){          " +
                "imageListener.openImage(this.pos);      " +
                "}  " +
                "}" +
                "})()");
    }
}
