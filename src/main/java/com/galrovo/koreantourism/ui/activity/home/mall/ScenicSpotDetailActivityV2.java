/*
 * Shows the ticket detail page for one scenic-spot mall item and lets the user collect it, share
 * it, book it, open its map, website, play details and reviews, or call it. onCreate reads
 * travelMallId and hrefs from the launching Intent and starts the detail request. It then sets up
 * the WebView, the review list adapter and the scroll listener, all before the response callback
 * can fill the page. A successful response is parsed into scenicSpotDetailBean, and the click
 * handlers, the share code and setPageData all read from it. collectFlag is set by the detail load
 * and by collect requests, and the scroll listener reads it to choose the collect icon. Scrolling
 * fades the navigation bar, title and fake status bar from transparent to opaque over the first
 * 180dip.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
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
import com.galrovo.koreantourism.adapter.home.mall.ScenicSpotEvaluateAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.common.SubmitBean;
import com.galrovo.koreantourism.bean.home.mall.ScenicSpotDetailBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.common.ImageJavascriptInterface;
import com.galrovo.koreantourism.ui.activity.common.MallAlbumActivity;
import com.galrovo.koreantourism.ui.activity.common.SoldOutActivity;
import com.galrovo.koreantourism.ui.activity.common.WebDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.map.MapForPositionActivity;
import com.galrovo.koreantourism.ui.activity.home.play.PlayDetailsActivity;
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
import com.galrovo.koreantourism.widget.ratingbar.BaseRatingBar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.ShareDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ms.banner.Banner;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 新版景点门票详情
 */
public class ScenicSpotDetailActivityV2 extends BaseActivity {
    /**
     * Renders the HTML service description; its image taps are routed through the "imageListener"
     * JavaScript interface added after the detail loads.
     */
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.tv_hotNum)
    TextView mTvHotNum;//综合评分
    @BindView(R.id.showRecommend)
    ImageView mShowRecommend;//推荐攻略
    @BindView(R.id.tv_originalMoney)
    TextView mTvOriginalMoney;//原价
    @BindView(R.id.tv_type)
    TextView mTvType;//门票标签1
    @BindView(R.id.tv_numberOfPlayers)
    TextView mTvNumberOfPlayers;//玩的人数
    @BindView(R.id.travelTime)
    LinearLayout mTravelTime;//游玩时间
    @BindView(R.id.tv_travelDes)
    TextView mTvTravelDes;//景点地址
    @BindView(R.id.layout_discuss)
    LinearLayout mLayoutDiscuss;//查看全部评论
    @BindView(R.id.tv_discuss_number)
    TextView mTvDiscussNumber;//评论数量
    @BindView(R.id.ratingbar_goods_discuss)
    BaseRatingBar mRatingbarGoodsDiscuss;//评分星星
    @BindView(R.id.rv_mall_goods_evaluate)
    RecyclerView mRvMallGoodsEvaluate;//商品评价列表
    @BindView(R.id.layout_user_evaluation)
    LinearLayout mLayoutUserEvaluation;//用户评分整个评分布局
    @BindView(R.id.tv_user_rating)
    TextView mTvUserRating;//评分星星后面对应的分数
    @BindView(R.id.layout_website)
    LinearLayout mLayoutWebside;//官网
    @BindView(R.id.layout_imgList)
    FrameLayout mLayoutImgList;//轮播图布局
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.low_price_guarantee)
    TextView mLowPriceGuarantee;
    /**
     * Switched to Success when the detail response has code 200, and to Empty on any other code,
     * on a parse or page-filling exception, or on a request error.
     */
    @BindView(R.id.loadLayout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_name)
    TextView mTvName;//名称
    @BindView(R.id.tv_nameEN)
    TextView mTvNameEN;//名称英文
    @BindView(R.id.tv_moneyType)
    TextView mTvMoneyType;
    @BindView(R.id.tv_moneyNum)
    TextView mTvMoneyNum;
    @BindView(R.id.tv_title)
    TextView mTvTitle;//标题
    /**
     * Its scroll offset drives the alpha fade of the title bar and the visibility of the section
     * tabs in initListener.
     */
    @BindView(R.id.ScrollViewLayout)
    ObservableScrollView mScrollViewLayout;
    /**
     * Its background alpha is read back in collectingNews: 255 means the bar is fully opaque, so
     * the dark not-collected icon is used.
     */
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    @BindView(R.id.tv_time)
    TextView mTvTime;//营业时间
    @BindView(R.id.tv_website)
    TextView mTvWebsite;//官网
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;//收藏
    @BindView(R.id.iv_back)
    ImageView mIvBack;//返回图标
    @BindView(R.id.iv_share)
    ImageView mIvShare;//分享图标
    @BindView(R.id.navigationBar)
    RelativeLayout mNavigationBar;
    @BindView(R.id.tv_commodity)
    TextView mTvCommodity;//推荐商品
    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;//门票推荐
    @BindView(R.id.low_price_guarantee2)
    TextView mLowPriceGuarantee2;//最低价保证
    @BindView(R.id.tv_traffic)
    TextView mTvTraffic;//交通方式
    @BindView(R.id.layout_traffic)
    LinearLayout mLayoutTrraffic;
    @BindView(R.id.layout_phone)
    LinearLayout mLayoutPhone;//电话布局
    @BindView(R.id.tv_phone)
    TextView mTvPhone;//电话
    @BindView(R.id.tv_type2)
    TextView mTvType2;//门票标签2
    @BindView(R.id.tv_travelTime)
    TextView mTvTravelTime;//景点信息游玩时间
    /**
     * Set to the raw appraise count on load, then replaced in setPageData with the formatted
     * comment_number2 text.
     */
    @BindView(R.id.tv_discuss_number2)
    TextView tvDiscussNumber2;
    @BindView(R.id.view1)
    View mView1;

    /**
     * Built in initAdapter over the initial empty list and given the server list through
     * setNewData in setPageData.
     */
    private ScenicSpotEvaluateAdapter mScenicSpotEvaluateAdapter;
    /**
     * Starts as an empty list so the adapter can be built before the response. setPageData then
     * points it at the server's appraise list, and the translate handler indexes into that list by
     * adapter position.
     */
    private List<ScenicSpotDetailBean.DataBean.AppraiseListBean> mAppraiseList = new ArrayList<>();
    /**
     * Null until a detail response parses. Most click cases dereference it directly, while
     * tv_bookNow, the copy-link and system-share items, and showShare check it first.
     */
    private ScenicSpotDetailBean scenicSpotDetailBean;
    /**
     * Only 0 and 1 change the collect icon in the scroll listener and on click. Any other value
     * from getIsCollect leaves the icon as it is and makes the collect button do nothing.
     */
    private int collectFlag;// 0 = 未收藏, 1 = 已收藏
    /**
     * Read from the launching Intent and sent as the detail request parameter, the collect key,
     * the booking tripId and the album id.
     */
    private String travelMallId = "";
    /**
     * Passed unchanged from the launching Intent to the collect request, the review list and
     * PlayDetailsActivity.
     */
    private String hrefs = "";
    /**
     * Recomputed from mOldShownList on every translate tap, so its previous value never decides
     * anything.
     */
    private boolean childClickFlag = true;//是否是展开翻译状态
    /**
     * Holds the review items currently showing their old content and reply. contains and remove
     * use the bean's equals, so a tap on an item switches it back only if it matches an entry
     * added earlier.
     */
    private final List<ScenicSpotDetailBean.DataBean.AppraiseListBean> mOldShownList = new ArrayList<>();

    /**
     * The detail request is sent first, but its success callback calls setPageData, which needs
     * the adapter from initAdapter. This order relies on the response arriving after these init
     * calls have run.
     */
    @SuppressLint("StringFormatMatches")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_spot);
        ButterKnife.bind(this);
        // Either extra can be null if the caller did not set it, which replaces the empty-string
        // defaults of the fields.
        travelMallId = getIntent().getStringExtra("travelMallId");
        hrefs = getIntent().getStringExtra("hrefs");
        getTravelMallDetail();
        initData();
        initAdapter();
        initListener();

    }

    /**
     * Routes the bound header, booking and section taps. Every case except back, collect, share
     * and booking reads scenicSpotDetailBean without a null check, so these work as intended only
     * once the detail has loaded.
     */
    @OnClick({R.id.iv_back, R.id.iv_collect, R.id.iv_share, R.id.tv_discuss_number, R.id.layout_website, R.id.tv_bookNow, R.id.travelTime, R.id.layout_travelDes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressedSupport();
                break;
            case R.id.iv_collect:
                // A logged-in tap asks the server for the opposite of the current state: flag 0
                // sends state 1 (collect), and flag 1 sends state 0 (cancel). collectFlag changes
                // only when that request succeeds.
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
            case R.id.layout_travelDes://景点地址（地图）
                // Passes title, English title, popularity, coordinate and cover image to the map
                // screen, with an empty hrefS.
                Intent intent8 = new Intent(this, MapForPositionActivity.class);
                intent8.putExtra("title", scenicSpotDetailBean.getData().getTitle());
                intent8.putExtra("titleEn", scenicSpotDetailBean.getData().getEnglishTitle());
                intent8.putExtra("hotNum", scenicSpotDetailBean.getData().getPopular());
                intent8.putExtra("hrefS", "");
                intent8.putExtra("coordinate", scenicSpotDetailBean.getData().getCoordinate());
                intent8.putExtra("imgPath", scenicSpotDetailBean.getData().getCoverImg());
                startActivity(intent8);
                break;
            case R.id.layout_website:
                Intent intent = new Intent(this, WebDetailsActivity.class);
                intent.putExtra("text", scenicSpotDetailBean.getData().getTitle());
                intent.putExtra("loadUrl", scenicSpotDetailBean.getData().getUrl());
                startActivity(intent);
                break;
            // Opens the full review list for this item, keyed by the server's travelMallId rather
            // than the Intent one.
            case R.id.tv_discuss_number:
                Bundle bundle = new Bundle();
                bundle.putString("hrefs", hrefs);
                bundle.putString("travelMallId", scenicSpotDetailBean.getData().getTravelMallId());
                gotoActivity(MallGoodsEvaluateActivity.class, bundle, false);
                break;
            case R.id.tv_bookNow://立即购买
                if (ConstConfig.getInstance().checkIsLogin()) {
                    // The booking screen receives every field it needs as Intent extras, so
                    // nothing is fetched again there. The predictable dates are passed by casting
                    // the getter's List to ArrayList, which succeeds only when the parsed list is
                    // an ArrayList.
                    if (!CommonUtils.isEmpty(scenicSpotDetailBean)) {
                        Intent intent1 = new Intent(this, BookTicketsActivity.class);
                        intent1.putExtra("tripId", travelMallId);
                        intent1.putExtra("spotName", scenicSpotDetailBean.getData().getTitle());
                        intent1.putExtra("spotImg", scenicSpotDetailBean.getData().getCoverImg());
                        intent1.putExtra("howToUse", scenicSpotDetailBean.getData().getHowToUse());
                        intent1.putExtra("changeTicketTime", scenicSpotDetailBean.getData().getChangeTicketTime());
                        intent1.putExtra("changeTicketAddress", scenicSpotDetailBean.getData().getChangeTicketAddress());
                        intent1.putExtra("entranceAddress", scenicSpotDetailBean.getData().getEntranceAddress());
                        intent1.putExtra("regression", scenicSpotDetailBean.getData().getReturnNotice());
                        intent1.putStringArrayListExtra("predictableDate", (ArrayList<String>) scenicSpotDetailBean.getData().getPredictableDate());
                        intent1.putExtra("price", scenicSpotDetailBean.getData().getPrice());
                        intent1.putExtra("num", scenicSpotDetailBean.getData().getNum());
                        intent1.putExtra("childrenPrice", scenicSpotDetailBean.getData().getChildrenPrice());
                        intent1.putExtra("attractionsTicketId", scenicSpotDetailBean.getData().getAttractionsTicketId());
                        intent1.putExtra("ticketType", scenicSpotDetailBean.getData().getTicketType());
                        intent1.putExtra("ticketState", scenicSpotDetailBean.getData().getTicketState());
                        intent1.putExtra("ticketAutoState", scenicSpotDetailBean.getData().getTicketAutoState());
                        intent1.putExtra("travelMallId", scenicSpotDetailBean.getData().getTravelMallId());
                        startActivity(intent1);
                    }
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.travelTime:
                // Opens the play details for the linked scenic spot. setPageData hides this entry
                // when the scenicSpotId is empty.
                Intent intent2 = new Intent(this, PlayDetailsActivity.class);
                intent2.putExtra("id", scenicSpotDetailBean.getData().getScenicSpotId());
                intent2.putExtra("hrefs", hrefs);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * Makes the rating bar display-only and configures the WebView for the service-description
     * HTML. JavaScript must be on for the image-click script injected in setWebImageClick.
     */
    private void initData() {
        mRatingbarGoodsDiscuss.setClickable(false);
        mRatingbarGoodsDiscuss.setScrollable(false);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);// 去掉缩放按钮
        settings.setBuiltInZoomControls(false);
        // DOM storage is enabled so the HTML's own scripts that use it keep working.
        settings.setDomStorageEnabled(true);//开启DOM缓存， 关闭的话H5自身的一些操作是无效的
        // Wide viewport together with overview mode lays the page out at its declared width and
        // zooms out to fit the screen.
        settings.setUseWideViewPort(true); // 关键点
        settings.setLoadWithOverviewMode(true);
        if (mWebView.isHardwareAccelerated()) {
            settings.setJavaScriptEnabled(true);
        }
        // TEXT_AUTOSIZING was added in API 19 (KITKAT), so older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
    }

    /**
     * Attaches a vertical list of reviews and handles the per-row translate button, which switches
     * one review between its content and its old content.
     */
    private void initAdapter() {
        mRvMallGoodsEvaluate.setLayoutManager(new LinearLayoutManager(this));
        mScenicSpotEvaluateAdapter = new ScenicSpotEvaluateAdapter(mAppraiseList);
        mRvMallGoodsEvaluate.setAdapter(mScenicSpotEvaluateAdapter);
        mScenicSpotEvaluateAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // Views are looked up by position on the RecyclerView, so they belong to the row that
            // was tapped.
            TextView tvTranslate = (TextView) adapter.getViewByPosition(mRvMallGoodsEvaluate, position, R.id.tv_translate);
            TextView tvToKaReplyContent = (TextView) adapter.getViewByPosition(mRvMallGoodsEvaluate, position, R.id.tv_toka_reply_content);
            ExpandableTextView tvEvaluationContent = (ExpandableTextView) adapter.getViewByPosition(mRvMallGoodsEvaluate, position, R.id.ep_content);
            switch (view.getId()) {
                case R.id.tv_translate://翻译切换
                    mAppraiseList.get(position).setIsExpanded(false);
                    String content = "";
                    String reply = "";
                    // childClickFlag true switches the item to the old content and reply. false
                    // switches it back to content and reply. The flag is taken from this item's own state.
                    childClickFlag = !mOldShownList.contains(mAppraiseList.get(position));
                    if (childClickFlag) {
                        content = mAppraiseList.get(position).getOldContent();
                        reply = mAppraiseList.get(position).getOldReply();
                        // The button label is swapped to the other language string so it names the
                        // view the next tap will switch to.
                        tvTranslate.setText(getResources().getString(R.string.translate_evaluation_language));
                    } else {
                        content = mAppraiseList.get(position).getContent();
                        reply = mAppraiseList.get(position).getReply();
                        tvTranslate.setText(getResources().getString(R.string.translate_evaluation_language2));
                    }
                    // The list is updated after the texts are chosen, so the next tap on the same
                    // item takes the other branch.
                    if (childClickFlag) mOldShownList.add(mAppraiseList.get(position)); else mOldShownList.remove(mAppraiseList.get(position));
                    // Both the expandable content and the ToKa reply text are replaced directly on
                    // the visible row.
                    tvEvaluationContent.setContent(content);
                    tvToKaReplyContent.setText(reply);
                    mAppraiseList.get(position).setIsExpanded(!mAppraiseList.get(position).getIsExpanded());
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * The header starts fully transparent over the banner, and the listener then fades it in as
     * the page scrolls. mutate() gives these views their own drawable state, so changing the alpha
     * does not affect other views that share the same background drawable.
     */
    private void initListener() {
        mTvTitle.setTextColor(mTvTitle.getTextColors().withAlpha(0));
        mNavigationBar.getBackground().mutate().setAlpha(0);
        mFakeStatusBar.getBackground().mutate().setAlpha(0);
        // Fade distance in pixels. For example, if dip2px(180) returns 540, the header reaches
        // full opacity at a scroll offset of 540.
        final int height = DensityUtil.dip2px(180);//最大为180dip
        mScrollViewLayout.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // At or above the top, the header is transparent and the white icons are used over
                // the banner.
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
                } else if (y > 0 && y < height) {
                    // 按滚动距离换算成 0~255 的透明度
                    int scale = y * 255 / height;
                    if (scale >= 255) {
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
                        // Partial fade: title text, status bar and navigation bar all share the
                        // same alpha, while the icons stay white. With height 540 and y 270, the
                        // alpha is 270*255/540 = 127 by integer division.
                        mTvTitle.setTextColor(mTvTitle.getTextColors().withAlpha(scale));
                        mFakeStatusBar.getBackground().mutate().setAlpha(scale);
                        mNavigationBar.getBackground().mutate().setAlpha(scale);
                        mIvBack.setImageResource(R.drawable.back_white);
                        if (collectFlag == 1) {
                            mIvCollect.setImageResource(R.drawable.filter_collect);
                        } else if (collectFlag == 0) {
                            mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
                        }
                        mIvShare.setImageResource(R.drawable.share_white);
                    }
                } else if (y >= height) {
                    // Past the fade distance the header is fully opaque, so the dark icon variants
                    // are used for contrast.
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
                // The section tabs are shown once the header is opaque and hidden above that
                // point. Beyond height + 1500 this block is skipped, so the tabs keep whatever
                // visibility they last had.
                if (y <= height + 1500) {
                    if (y >= height) {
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
     * Fills every static part of the page from scenicSpotDetailBean: banner, discounted title,
     * tags, traffic, hours, website, phone, prices, sold count, reviews and address. Called only
     * from the successful detail callback after the sold-out check, so it assumes getData() is
     * non-null.
     */
    private void setPageData() {
        List<String> imgList = new ArrayList<>();
        // The album is a comma-separated list of image URLs. When it is empty the banner container
        // is hidden, but the banner is still started with an empty page list.
        if (!CommonUtils.isEmpty(scenicSpotDetailBean.getData().getAlbum())) {
            String[] split = scenicSpotDetailBean.getData().getAlbum().split(",");
            for (int i = 0; i < split.length; i++) {
                imgList.add(split[i]);
                // The break comes after the add, so at most 11 images are kept. For example, an
                // album of 15 entries yields indices 0 through 10.
                if (i >= 10) {
                    break;
                }
            }
        } else {
            mLayoutImgList.setVisibility(View.GONE);
        }
        if (!CommonUtils.isEmpty(scenicSpotDetailBean.getData().getDiscount())) {
            // A discount parsing to exactly 1 (for example "1" or "1.0") means no discount, so
            // only the title is shown. A non-numeric discount throws here and ends up in the Empty
            // state of the detail callback.
            if (1d == Double.valueOf(scenicSpotDetailBean.getData().getDiscount())) {
                mTvName.setText(scenicSpotDetailBean.getData().getTitle());
            } else {
                String discount = "";
                // The English locale passes "1" and the discount to ToolUtil.sub, while other
                // locales pass the discount and "10" to ToolUtil.mul. The result is inserted into
                // the for_first_order2 string.
                if (ConstConfig.getInstance().getIsEnglish()) {
                    //折扣
                    discount = ToolUtil.sub("1", scenicSpotDetailBean.getData().getDiscount());
                } else {
                    //折扣
                    discount = ToolUtil.mul(scenicSpotDetailBean.getData().getDiscount(), "10");
                }
                String prefix = String.format(getResources().getString(R.string.for_first_order2), discount);
                // Only the prefix is coloured: the span covers indices 0 to prefix.length() with
                // opaque red (0xfff00000), so the title after it keeps the view's colour. For
                // example, a 6-character prefix colours characters 0 through 5.
                String text = prefix + scenicSpotDetailBean.getData().getTitle();
                //创建文本色彩对象
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                //对TextView中指定的内容设置颜色
                style.setSpan(new ForegroundColorSpan(0xfff00000), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //实现TextView中多个字符不同颜色的显示
                mTvName.setText(style);
            }
        } else {
            mTvName.setText(scenicSpotDetailBean.getData().getTitle());
        }
        LogUtils.d("imgList == " + imgList.size());
        //设置banner样式
        mBanner.setBannerStyle(0);
        //设置图片加载器
        mBanner.setPages(imgList, new CustomViewHolderV2())
                //设置是否自动轮播（不设置则默认自动）
                .setAutoPlay(true)
                //设置轮播时间
                .setDelayTime(4000)
                .setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void onBannerClick(List list, int i) {
                        // Any banner page opens the album screen for this item, whatever page
                        // index was tapped.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", travelMallId);
                        bundle.putString("title", scenicSpotDetailBean.getData().getTitle());
                        gotoActivity(MallAlbumActivity.class, bundle, false);
                    }
                }).start();

        // The first tag joins the localized city name and the parent module type with a middle
        // dot, and the second tag shows the module type itself.
        mTvType.setText(TextUtil.getCity(scenicSpotDetailBean.getData().getCityName(), this) +"·"+ scenicSpotDetailBean.getData().getModuleTypePName());
        //标签2
        mTvType2.setText(scenicSpotDetailBean.getData().getModuleTypeName());
        mTvTraffic.setText(scenicSpotDetailBean.getData().getTraffic());
        mTvTime.setText(scenicSpotDetailBean.getData().getBusinessHours());
        mTvWebsite.setText(scenicSpotDetailBean.getData().getUrl());
        mTvPhone.setText(scenicSpotDetailBean.getData().getPhone());
        // The separate English-name line is hidden in the English locale and shown with
        // getEnglishTitle otherwise.
        if (ConstConfig.getInstance().getIsEnglish()) {
            mTvNameEN.setVisibility(View.GONE);
        } else {
            mTvNameEN.setVisibility(View.VISIBLE);
            mTvNameEN.setText(scenicSpotDetailBean.getData().getEnglishTitle());
        }
        mTvHotNum.setText(String.valueOf(scenicSpotDetailBean.getData().getAvgScore()));

        tvDiscussNumber2.setText(String.format(getResources().getString(R.string.comment_number2), scenicSpotDetailBean.getData().getAppraiseCount()));
        // Builds the sold count as "(" + sold label + count + unit + ")" from resource strings
        // around the server value.
        mTvNumberOfPlayers.setText("(" + getString(R.string.sold) + scenicSpotDetailBean.getData().getSold() + getResources().getString(R.string.item) + ")");
        mTvOriginalMoney.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.changTVsize(CommonUtils.addComma(scenicSpotDetailBean.getData().getOriginalPrice())));
        // The existing paint flags are ORed with STRIKE_THRU_TEXT_FLAG, so the original price is
        // struck through without clearing other flags.
        mTvOriginalMoney.getPaint().setFlags(mTvOriginalMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mTvMoneyType.setText(ConstConfig.getInstance().getMoneyMark());
        mTvMoneyNum.setText(CommonUtils.changTVsize(CommonUtils.addComma(scenicSpotDetailBean.getData().getPrice())));
        // 无景点Id时隐藏游玩时间标签
        if (CommonUtils.isEmpty(scenicSpotDetailBean.getData().getScenicSpotId())) mTravelTime.setVisibility(View.GONE);
        //评论列表
        mAppraiseList = scenicSpotDetailBean.getData().getAppraiseList();
        // The score, stars, review list and divider are shown only when the server sent at least
        // one review. Otherwise all of them are hidden together.
        if (mAppraiseList.size() != 0) {
            mTvUserRating.setText(scenicSpotDetailBean.getData().getAvgScore());
            mRatingbarGoodsDiscuss.setRating(Float.valueOf(scenicSpotDetailBean.getData().getAvgScore()));
            mLayoutUserEvaluation.setVisibility(View.VISIBLE);
            mScenicSpotEvaluateAdapter.setNewData(mAppraiseList);
            mRvMallGoodsEvaluate.setVisibility(View.VISIBLE);
            mView1.setVisibility(View.VISIBLE);
        } else {
            mRvMallGoodsEvaluate.setVisibility(View.GONE);
            mView1.setVisibility(View.GONE);
            mLayoutUserEvaluation.setVisibility(View.GONE);
        }
        //查看全部评论
        if (Integer.valueOf(scenicSpotDetailBean.getData().getAppraiseCount()) == 0) {
            mLayoutDiscuss.setVisibility(View.GONE);
        } else {
            mLayoutDiscuss.setVisibility(View.VISIBLE);
            if (Integer.valueOf(scenicSpotDetailBean.getData().getAppraiseCount()) > 1) {
                mTvDiscussNumber.setText(String.format(getResources().getString(R.string.view_all_comment2), scenicSpotDetailBean.getData().getAppraiseCount()));
                mTvDiscussNumber.setVisibility(View.VISIBLE);
            } else {
                mTvDiscussNumber.setVisibility(View.GONE);
            }
        }
        mTvTravelDes.setText(scenicSpotDetailBean.getData().getAddress());

        // The confirmation dialog appears only when a phone number is present. A tap with an empty
        // phone does nothing.
        mLayoutPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isEmpty(scenicSpotDetailBean.getData().getPhone())) {
                    MessageDialog.show(ScenicSpotDetailActivityV2.this, "", getResources().getString(R.string.if_call), getResources().getString(R.string.reset_confirm), getResources().getString(R.string.dialog_cancel)).setOkButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // Dialing uses the number read again from the bean at confirm time,
                            // and both buttons return false from their listeners.
                            ToolUtil.callPhoneDial(mctx, scenicSpotDetailBean.getData().getPhone());
                            return false;
                        }
                    }).setCancelButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            return false;
                        }
                    });
                }
            }
        });
    }

    /**
     * 门票景点详情
     */
    public void getTravelMallDetail() {
        // Requests the ticket detail with the selected language and the stored bearer token as
        // headers, and with the default money type, travelMallId and stored userId as query
        // parameters. An empty stored token still sends "Bearer " with nothing after it.
        OkGo.<String>get("https://api.tourhub.example/DaHanApi/TravelMall/getTicketDetail")//
                .tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(this))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("travelMallId", travelMallId)
                .params("userId", SharePrefUtil.getString(this, "userId", ""))
                .execute(new StringCallback() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("景点门票详情 == " + response.body());
                        try {
                            // Every exception raised in this block also lands in the catch below
                            // and switches the loading layout to Empty. This includes
                            // exceptions from setPageData, such as a non-numeric appraise count or
                            // score.
                            scenicSpotDetailBean = JSON.parseObject(response.body(), ScenicSpotDetailBean.class);
                            // Only code 200 fills the page. Any other code switches the loading
                            // layout to Empty and leaves the bean holding the failed response.
                            if (scenicSpotDetailBean.getCode() == 200) {
                                mLoadLayout.setStatus(LoadingLayout.Success);
                                // An item marked down with isDown "1" goes straight to
                                // SoldOutActivity, and the method returns before any page data or
                                // WebView content is set.
                                if (CommonUtils.isNotEmpty(scenicSpotDetailBean.getData().getIsDown()) && "1".equals(scenicSpotDetailBean.getData().getIsDown())) {
                                    //跳转到商品下架的提示页面
                                    gotoActivity(SoldOutActivity.class, true);
                                    return;
                                }
                                tvDiscussNumber2.setText(scenicSpotDetailBean.getData().getAppraiseCount());
                                //是否收藏
                                collectFlag = scenicSpotDetailBean.getData().getIsCollect();
                                // The white not-collected icon matches the transparent header
                                // shown at load time, before any scrolling.
                                if (collectFlag == 1) {
                                    mIvCollect.setImageResource(R.drawable.filter_collect);
                                } else {
                                    mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
                                }
                                mTvTitle.setText(scenicSpotDetailBean.getData().getTitle());
                                //是否收藏
                                collectFlag = scenicSpotDetailBean.getData().getIsCollect();
                                // setPageData runs before the WebView setup, so an exception there
                                // skips loading the service description entirely.
                                setPageData();
                                //服务描述image事件
                                String[] imgServiceDescriptions2 = CommonUtils.returnImageUrlsFromHtml(ToolUtil.getHtmlData(scenicSpotDetailBean.getData().getServiceDescription()));
                                // The image URLs are extracted from the same HTML that is loaded
                                // below. The injected script reports the tapped img's position in
                                // document order, so that index lines up with this array when the
                                // array follows the same order.
                                mWebView.addJavascriptInterface(new ImageJavascriptInterface(ScenicSpotDetailActivityV2.this, imgServiceDescriptions2), "imageListener");
                                mWebView.setWebViewClient(new WebViewClient() {
                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                        // Every link in the description is opened in
                                        // WebDetailsActivity, and returning true stops the
                                        // embedded WebView from navigating away itself.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("loadUrl", url);
                                        gotoActivity(WebDetailsActivity.class, bundle, false);
                                        return true;
                                    }

                                    @Override
                                    public void onPageFinished(WebView view, String url) {
                                        // The click script can only find the img tags once the
                                        // page has finished loading, which is why it is injected
                                        // here.
                                        super.onPageFinished(view, url);
                                        //网页加载完成后调用图片加载J事件的js方法
                                        setWebImageClick(view);
                                        // Both measure specs are UNSPECIFIED with size 0, so the
                                        // WebView is measured with no size limit after its content
                                        // is known.
                                        int w = View.MeasureSpec.makeMeasureSpec(0,
                                                View.MeasureSpec.UNSPECIFIED);
                                        int h = View.MeasureSpec.makeMeasureSpec(0,
                                                View.MeasureSpec.UNSPECIFIED);
                                        mWebView.measure(w, h);
                                    }
                                });
                                // The HTML from ToolUtil.getHtmlData is loaded as plain utf-8
                                // text, so non-ASCII text, '#' and '%' are not garbled.
                                mWebView.loadDataWithBaseURL(null, ToolUtil.getHtmlData(scenicSpotDetailBean.getData().getServiceDescription()), "text/html", "utf-8", null);
                            } else {
                                mLoadLayout.setStatus(LoadingLayout.Empty);
                            }
                        } catch (Exception e) {
                            mLoadLayout.setStatus(LoadingLayout.Empty);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or server errors show the same Empty state as a bad response
                        // code.
                        mLoadLayout.setStatus(LoadingLayout.Empty);
                    }
                });
    }


    /**
     * 收藏景点门票
     */
    public void collectingNews(int state) {
        // Sends the collect or cancel request as a JSON body with the item id, hrefs, the target
        // state, the stored userId and the language. state 1 collects and 0 cancels.
        Map<String, Object> params = new HashMap<>();
        params.put("collectKeyId", travelMallId);
        params.put("href", hrefs);
        params.put("state", state);
        params.put("userInfoId", SharePrefUtil.getString(this, "userId", ""));
        params.put("language", LocalManageUtil.getSelectLanguage(this));
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post("https://api.tourhub.example/DaHanApi/UserInfo/collect")//
                .tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(this))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("收藏景点门票 == " + response.body());
                        try {
                            SubmitBean submitBean = JSON.parseObject(response.body(), SubmitBean.class);
                            if (submitBean.getCode() == 200) {
                                // On success, collectFlag is updated only after the server
                                // confirms, so a failed request leaves the icon and the flag
                                // unchanged.
                                if (state == 1) {
                                    collectFlag = 1;
                                    ToastUtil.showToast(getResources().getString(R.string.SuccessfulCollection));
                                    mIvCollect.setImageResource(R.drawable.filter_collect);
                                } else if (state == 0) {
                                    // The not-collected icon is chosen to match the header: dark
                                    // when the status bar is fully opaque (alpha 255), white
                                    // otherwise.
                                    if (mFakeStatusBar.getBackground().mutate().getAlpha() == 255) {
                                        mIvCollect.setImageResource(R.drawable.icon_not_collected_black);
                                    } else {
                                        mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
                                    }
                                    collectFlag = 0;
                                    ToastUtil.showToast(getResources().getString(R.string.successfulToCancelCollection));
                                }
                            } else if (submitBean.getCode() == 700) {
                                // Code 700 is treated as an invalid login token: a toast is shown
                                // and the login screen is opened.
                                ToastUtil.showToast("" + getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                // Any other code shows the failure message for the action that was
                                // attempted.
                                if (state == 1) {
                                    ToastUtil.showToast(getResources().getString(R.string.failureCollection));
                                } else if (state == 0) {
                                    ToastUtil.showToast(getResources().getString(R.string.failureToCancelCollection));
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure is only logged, and no toast or state change
                            // follows.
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
     * 分享
     */
    private void shareTrip() {
        // The item order here defines the index mapping in the click listener: 0 WeChat, 1
        // Moments, 2 Facebook, 3 LINE, 4 copy link, 5 system share.
        List<ShareDialog.Item> items = new ArrayList<>();
        items.add(new ShareDialog.Item(this, R.drawable.icon_wechat_share, getResources().getString(R.string.setting_wechat)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_moments_share, getResources().getString(R.string.circle_of_friends)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_facebook_share, getResources().getString(R.string.setting_facebook)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_line_share, getResources().getString(R.string.setting_line)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_copy_link_share, getResources().getString(R.string.replication_link)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_more_share, getResources().getString(R.string.more)));
        ShareDialog.show(this, items, new ShareDialog.OnItemClickListener() {
            @Override
            public boolean onClick(ShareDialog dialog, int index, ShareDialog.Item item) {
                // The four platform items go through showShare, which does nothing until the
                // detail has loaded.
                if (index == 0) {
                    showShare(Wechat.NAME);
                } else if (1 == index) {
                    showShare(WechatMoments.NAME);
                } else if (2 == index) {
                    showShare(Facebook.NAME);
                } else if (3 == index) {
                    showShare(Line.NAME);
                } else if (4 == index && scenicSpotDetailBean != null && scenicSpotDetailBean.getData() != null) {
                    // Copies the item's H5 page link. Like the system share, this item is ignored
                    // while the detail is not yet loaded.
                    ToolUtil.copyString(ScenicSpotDetailActivityV2.this, scenicSpotDetailBean.getData().getH5()); // 复制文本
                } else if (5 == index && scenicSpotDetailBean != null && scenicSpotDetailBean.getData() != null) {
                    // Opens the system chooser with the H5 link as plain text.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, scenicSpotDetailBean.getData().getH5());
                    startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_to)));
                }
                return false;
            }
        }).setTitle(getResources().getString(R.string.share_to));
    }

    /**
     * 分享方法
     *
     * @param platform 平台名称
     */
    private void showShare(String platform) {
        // Sharing is skipped entirely until the detail has loaded with data.
        if (scenicSpotDetailBean != null && scenicSpotDetailBean.getData() != null) {
            // A null platform skips setPlatform, and every other field is taken from the loaded
            // detail.
            OnekeyShare oks = new OnekeyShare();
            if (platform != null) {
                oks.setPlatform(platform);
            }
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            // 标题
            oks.setTitle(scenicSpotDetailBean.getData().getTitle());
            // 分享文本
            oks.setText((ToolUtil.deleteHtml(scenicSpotDetailBean.getData().getDescription())));
            // 图片地址
            oks.setImageUrl(scenicSpotDetailBean.getData().getCoverImg());
            // 分享链接
            oks.setUrl(scenicSpotDetailBean.getData().getH5());
            oks.setSite("TourHub");
            // 启动分享GUI
            oks.show(this);
        }
    }

    /**
     * 通过WebView的loadUrl()方法即可完成给图片设置点击事件
     */
    private void setWebImageClick(WebView view) {
        // The script gives each img tag its index as pos and a click handler that calls
        // imageListener.openImage with that index. It runs on mWebView rather than on the view
        // argument.
        mWebView.loadUrl("javascript:(function(){"
                + "var imgs = document.getElementsByTagName(\"img\");"
                + "var imgUrl='';"
                + "for(var i=0;i<imgs.length;i++){"
                + "  imgs[i].pos = i;"
                + "    imgs[i].onclick=function(){"
                + "          imageListener.openImage(this.pos);"
                + "      }"
                + "  }"
                + "})()");
    }

}
