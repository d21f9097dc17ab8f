/*
 * Shows the detail page for one food, fashion or shopping entry, depending on which key the hrefs
 * extra maps to. A logged-in user can also comment on the entry, report comments, toggle a
 * favourite and share it. onCreate binds the views, sets up the fading toolbar, the WebView and
 * the comment list, and then sends one GET request. That request's success callback parses the
 * reply into mFoodsDetailsBean, and a page setter copies its fields into the views, loads the
 * introduction HTML and hands the review list to the adapter. The click handlers and POST helpers
 * then read the shared id, hrefs, collectFlag and mFoodsDetailsBean, so most of them assume a
 * detail reply has already been parsed.
 */
package com.galrovo.koreantourism.ui.activity.home.play;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.play.FoodDiscussAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.common.SubmitBean;
import com.galrovo.koreantourism.bean.home.play.FoodsDetailsBean;
import com.galrovo.koreantourism.callback.CancelOrderPopCallback;
import com.galrovo.koreantourism.callback.PopDismissCallback;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.common.AlbumActivity;
import com.galrovo.koreantourism.ui.activity.common.ImageJavascriptInterface;
import com.galrovo.koreantourism.ui.activity.common.WebDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.CommentListActivity;
import com.galrovo.koreantourism.ui.activity.home.map.MapForPositionActivity;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.popwindow.DiscussPopup;
import com.galrovo.koreantourism.ui.popwindow.DiscussReportPopup;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.CustomViewHolder;
import com.galrovo.koreantourism.widget.ObservableScrollView;
import com.galrovo.koreantourism.widget.ScrollViewListener;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.ShareDialog;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ms.banner.Banner;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 美食详情页
 */

public class FoodDetailsActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills every view field below. They stay null until that call,
     * which is why the setup helpers run after it.
     */
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_construct_type)
    TextView mTvConstructType;
    @BindView(R.id.tv_play_name)
    TextView mTvPlayName;
    @BindView(R.id.tv_play_english_name)
    TextView mTvPlayEnglishName;
    @BindView(R.id.tv_play_city)
    TextView mTvPlayCity;
    @BindView(R.id.tv_play_heat)
    TextView mTvPlayHeat;
    @BindView(R.id.tv_play_money_type)
    TextView mTvPlayMoneyType;
    @BindView(R.id.tv_play_per_capita_price)
    TextView mTvPlayPerCapitaPrice;
    @BindView(R.id.tv_play_place)
    TextView mTvPlayPlace;
    @BindView(R.id.tv_play_traffic)
    TextView mTvPlayTraffic;
    @BindView(R.id.tv_play_time)
    TextView mTvPlayTime;
    @BindView(R.id.tv_play_phone)
    TextView mTvPlayPhone;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.layout_travelDes)
    LinearLayout mLayoutTravelDes;
    /**
     * Tapping this view does not take input here. It opens DiscussPopup through onViewClicked, and
     * the text is typed inside that popup.
     */
    @BindView(R.id.edit_discuss)
    TextView mEditDiscuss;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    /**
     * This scroll view reports its offsets to the listener set in setScrollListener, and those
     * offsets drive how the toolbar fades in and out.
     */
    @BindView(R.id.scrollable_layout)
    ObservableScrollView mScrollableLayout;
    @BindView(R.id.tv_img_num)
    TextView mTvImgNum;
    @BindView(R.id.web_play)
    WebView mWebPlay;
    /**
     * Besides being drawn, this view's background alpha serves as shared state. collectingNews
     * checks whether it equals 255 to decide between the black and white collect icons.
     */
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    @BindView(R.id.navigationBar)
    RelativeLayout mNavigationBar;
    @BindView(R.id.flayout_main)
    FrameLayout mFlayoutMain;
    @BindView(R.id.rv_discuss)
    RecyclerView mRvDiscuss;
    @BindView(R.id.tv_discuss_number_top)
    TextView mTvDiscussNumberTop;
    @BindView(R.id.layout_play_phone)
    LinearLayout mLayoutPlayPhone;
    @BindView(R.id.layout_play_time)
    LinearLayout mLayoutPlayTime;
    @BindView(R.id.layout_play_traffic)
    LinearLayout mLayoutPlayTraffic;
    @BindView(R.id.layout_play_place)
    LinearLayout mLayoutPlayPlace;
    @BindView(R.id.pfl_root)
    FrameLayout mPflRoot;
    @BindView(R.id.titleLine)
    View mTitleLine;
    @BindView(R.id.layout_play_website)
    LinearLayout mLayoutPlayWebsite;
    @BindView(R.id.layout_play_per_capita)
    LinearLayout mLayoutPlayPerCapita;
    @BindView(R.id.tv_play_website)
    TextView mTvPlayWebsite;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.layout_food_header)
    LinearLayout mLayoutFoodHeader;

    private FoodDiscussAdapter mFoodDiscussAdapter;
    /**
     * Holds the last parsed detail reply and stays null until a detail request succeeds. The
     * place, website, banner-click and share handlers all read it.
     */
    private FoodsDetailsBean mFoodsDetailsBean;     // 美食详情内容
    /**
     * Starts as an empty list handed to the adapter in initAdapter. Each page setter replaces it
     * with the server's review list, and the report callback indexes into it by the clicked
     * adapter position.
     */
    private List<FoodsDetailsBean.DataBean.ReviewListBean> mList = new ArrayList<>();   // 评论信息

    /**
     * 举报评论弹窗
     */
    private DiscussReportPopup mDiscussReportPopup;
    /**
     * Kept so that upUserReview can dismiss the popup once the server accepts the comment.
     */
    private DiscussPopup mDiscussPopup;

    /**
     * Overwritten from the "id" intent extra. It is sent as scenicSpotId, detailId, collectKeyId
     * and informationPlayId, and passed to AlbumActivity as "id".
     */
    private String id = "";
    /**
     * The raw hrefs extra. ToolUtil.getJumpPHref maps it to the key that picks the endpoint, while
     * the raw value itself goes into the review and collect bodies and the map and comment-list
     * extras.
     */
    private String hrefs = "";
    /**
     * Set inside the report popup's dismiss callback just before upComplainAdd reads it. Until the
     * first report it is null.
     */
    private String appraiseId;  // 当前被举报评论的id
    /**
     * The server's getIsCollect value, where 1 means favourited and 0 means not. Locally it
     * changes only after a collect request comes back with code 200. The scroll listener reads it
     * to choose the collect icon.
     */
    private int collectFlag;    // 是否收藏
    /**
     * Lives inside the adapter footer, so getFootView fills it with findViewById instead of
     * ButterKnife. The page setters write the review counts into it, so initAdapter must run
     * before any reply arrives.
     */
    private TextView tvListDiscussNumber;   // 列表的评论数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_details);
        // Binding has to come before the next three calls, because each of them touches bound
        // views.
        ButterKnife.bind(this);
        setScrollListener();
        initWebView();
        // Runs before any request is sent, so the footer text view already exists when a response
        // setter writes to it.
        initAdapter();

        // getStringExtra returns null when an extra is missing, which replaces the "" defaults of
        // id and hrefs.
        id = getIntent().getStringExtra("id");
        hrefs = getIntent().getStringExtra("hrefs");

        // The mapped hrefs key chooses one of three endpoints. If no key matches, no request is
        // sent and the page keeps its initial, empty-looking layout.
        if ("HomeFashion".equals(ToolUtil.getJumpPHref(hrefs))) {       // 时尚
            // Hidden up front for fashion and shopping. Their page setters never set this row back
            // to VISIBLE, so it stays hidden even when a price arrives.
            mLayoutPlayPerCapita.setVisibility(View.GONE);
            getFashionInfo();
        } else if ("HomeFood".equals(ToolUtil.getJumpPHref(hrefs))) {   // 美食
            getFoodInfo();
        } else if ("HomeShopping".equals(ToolUtil.getJumpPHref(hrefs))) {   // 购物
            mLayoutPlayPerCapita.setVisibility(View.GONE);
            getShoppingInfo();
        }
    }

    /**
     * One handler serves all eight clickable ids and branches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.layout_play_website, R.id.iv_collect, R.id.layout_play_place, R.id.iv_share, R.id.tv_discuss_number_top, R.id.layout_play_phone, R.id.edit_discuss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_discuss:         // 评论
                // Commenting needs a login. Otherwise the login screen opens and no popup is
                // shown.
                if (!ConstConfig.getInstance().checkIsLogin()) {
                    gotoActivity(LoginActivity.class);
                    return;
                }
                // The popup is built and shown in one chain, and the reference is kept so that a
                // successful post can dismiss it.
                mDiscussPopup = (DiscussPopup) new XPopup.Builder(mctx).asCustom(new DiscussPopup(mctx)).show();
                mDiscussPopup.setCancelOrderPopCallback(new CancelOrderPopCallback() {
                    @Override
                    public void chooseCancelReason(String content) {
                        // The text is trimmed before it is checked and sent. Input of only spaces
                        // shows a hint toast instead, while "  good food " is posted as "good
                        // food".
                        if (!TextUtils.isEmpty(content.trim())) {
                            upUserReview(content.trim());
                        } else {
                            ToastUtil.showToast(getResources().getString(R.string.edit_comment2));
                        }
                    }
                });

                // 弹窗结束
                mDiscussPopup.setPopDismissCallback(new PopDismissCallback() {
                    @Override
                    public void popDismiss() {

                    }
                });
                break;
            case R.id.iv_back:         // 退出
                finish();
                break;
            case R.id.iv_collect:      // 收藏
                if (!ConstConfig.getInstance().checkIsLogin()) {
                    gotoActivity(LoginActivity.class);
                    return;
                }
                // Works as a toggle: collectFlag 0 sends state 1, and 1 sends state 0. Any other
                // value sends nothing. The flag only flips when the server answers 200, so a
                // second tap before then sends the same state again.
                if (collectFlag == 0) {
                    collectingNews(1);
                } else if (collectFlag == 1) {
                    collectingNews(0);
                }
                break;
            case R.id.iv_share:         // 分享
                shareTrip();
                break;
            case R.id.layout_play_place:    // 地址
                // Passes the loaded title, English title, popularity, cover image and coordinate
                // along with the raw hrefs. It needs mFoodsDetailsBean from a successful detail
                // reply.
                Intent intent = new Intent(this, MapForPositionActivity.class);
                intent.putExtra("title", mFoodsDetailsBean.getData().getTitle());
                intent.putExtra("titleEn", mFoodsDetailsBean.getData().getEnglishTitle());
                intent.putExtra("hotNum", mFoodsDetailsBean.getData().getPopular());
                intent.putExtra("hrefS", hrefs);
                intent.putExtra("imgPath", mFoodsDetailsBean.getData().getCoverImg());
                intent.putExtra("coordinate", mFoodsDetailsBean.getData().getCoordinate());
                startActivity(intent);
                break;
            case R.id.layout_play_phone:    // 电话
                // Shows a confirmation dialog with an empty title. Its OK listener dials whatever
                // text mTvPlayPhone shows at that moment, which is the telephone value set by the
                // page setter.
                MessageDialog.show(this, "", getResources().getString(R.string.if_call), getResources().getString(R.string.reset_confirm),
                        getResources().getString(R.string.dialog_cancel)).setOkButton(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        ToolUtil.callPhoneDial(mctx, mTvPlayPhone.getText().toString());
                        return false;
                    }
                }).setCancelButton(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        return false;
                    }
                });
                break;
            case R.id.layout_play_website:      // 官网
                // Opens the entry's own site URL in WebDetailsActivity, with the title as the
                // heading text. The row is hidden whenever the URL is empty, so this click only
                // happens when a URL was loaded.
                Bundle bundle = new Bundle();
                bundle.putString("text", mFoodsDetailsBean.getData().getTitle());
                bundle.putString("loadUrl", mFoodsDetailsBean.getData().getUrl());
                gotoActivity(WebDetailsActivity.class, bundle, false);
                break;
            case R.id.tv_discuss_number_top:
                // Puts the toolbar into its dark-icon look with transparent backgrounds and a
                // visible title line, then jumps to the end of the scroll content.
                mTitle.setTextColor(mTitle.getTextColors().withAlpha(0));
                mFakeStatusBar.getBackground().mutate().setAlpha(0);
                mNavigationBar.getBackground().mutate().setAlpha(0);
                mIvBack.setImageResource(R.drawable.back);
                mTitleLine.setVisibility(View.VISIBLE);
                if (collectFlag == 1) {
                    mIvCollect.setImageResource(R.drawable.filter_collect);
                } else {
                    mIvCollect.setImageResource(R.drawable.icon_not_collected_black);
                }
                mIvShare.setImageResource(R.drawable.share_black);
                mScrollableLayout.fullScroll(View.FOCUS_DOWN);
                break;
            default:
                break;
        }
    }

    /**
     * 设置WebView
     */
    private void initWebView(){
        // The introduction HTML runs with JavaScript and DOM storage enabled, zoom turned off, and
        // wide-viewport plus overview mode so the page fits the screen width.
        WebSettings settings = mWebPlay.getSettings();
        settings.setJavaScriptEnabled(true);
        // 禁止WebView缩放
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        // H5 解析宽高
        settings.setUseWideViewPort(true);
        // 缩放至屏幕大小
        settings.setLoadWithOverviewMode(true);
        // 硬解开启状态
        if(mWebPlay.isHardwareAccelerated()){
            //设置 WebView 属性，能够执行 JavaScript 脚本
            settings.setJavaScriptEnabled(true);
        }
        // Every navigation started from the introduction page is redirected: the URL opens in
        // WebDetailsActivity, and returning true keeps this WebView on the HTML it loaded.
        mWebPlay.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Bundle bundle = new Bundle();
                bundle.putString("loadUrl", url);
                gotoActivity(WebDetailsActivity.class, bundle, false);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // The click-binding script needs a finished DOM, so it runs after each page load.
                // Only img tags present at that moment get handlers.
                setWebImageClick(webView);
            }
        });

        // TEXT_AUTOSIZING is only available from KitKat (API 19) onward, so older devices use
        // NORMAL layout instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            // 4.4 以下的版本
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
    }

    public void initAdapter() {
        // 评论列表
        mRvDiscuss.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the empty mList. Later replies swap in a new list through
        // setNewData instead of changing this one.
        mFoodDiscussAdapter = new FoodDiscussAdapter(mList);
        // There is no paging here. The list shows just the reviews sent with the detail reply, and
        // the footer links to the full comment list.
        mFoodDiscussAdapter.setEnableLoadMore(false);
        View foot = getFootView();
        // The footer is attached before setAdapter, so it is present from the first layout.
        mFoodDiscussAdapter.addFooterView(foot);
        mRvDiscuss.setAdapter(mFoodDiscussAdapter);
        // Child-view clicks on a review row start a report. Logged-out users are sent to the login
        // screen instead.
        mFoodDiscussAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // 举报评论
            if (ConstConfig.getInstance().checkIsLogin()) {
                mDiscussReportPopup = (DiscussReportPopup) new XPopup.Builder(mctx).asCustom(new DiscussReportPopup(mctx)).show();
                // 弹窗结束
                mDiscussReportPopup.setPopDismissCallback((content, typeId) -> {
                    // 当前选中item的id
                    appraiseId = mList.get(position).getReviewId();
                    upComplainAdd(content, typeId);
                });
            } else {
                gotoActivity(LoginActivity.class);
            }
        });
    }

    @SuppressLint("StringFormatMatches")
    public View getFootView() {
        // Inflated against the RecyclerView's parent only to get matching layout params.
        // attachToRoot is false because addFooterView does the attaching.
        View foot = getLayoutInflater().inflate(R.layout.layout_comment_footer, (ViewGroup) mRvDiscuss.getParent(), false);
        tvListDiscussNumber = foot.findViewById(R.id.tv_discuss_number);

        tvListDiscussNumber.setOnClickListener(view -> {
            // Clears the saved "discussContent" pref key before opening the comment list with
            // hrefs and id. These are the same steps upUserReview takes after a successful post.
            SharePrefUtil.saveString(FoodDetailsActivity.this, "discussContent", "");
            Bundle bundle = new Bundle();
            bundle.putString("hrefs", hrefs);
            bundle.putString("informationPlayId", id);
            gotoActivity(CommentListActivity.class, bundle, false);
        });

        return foot;
    }

    public void initBanner(List<String> imgList) {
        // Applies style 0 and then hands the album URLs to CustomViewHolder for rendering.
        mBanner.updateBannerStyle(0);
        mBanner.setPages(imgList, new CustomViewHolder())
                .setAutoPlay(true)
                .setDelayTime(4000)
                .setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void onBannerClick(List list, int position) {
                        // With an empty album, a click does nothing. Otherwise AlbumActivity
                        // receives the entry id, title and mapped hrefs key, and the tapped
                        // position is not passed.
                        if (imgList.size() != 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", id);
                            bundle.putString("title", mFoodsDetailsBean.getData().getTitle());
                            bundle.putString("href", ToolUtil.getJumpPHref(hrefs));
                            gotoActivity(AlbumActivity.class, bundle, false);
                        }
                    }
                }).start();
    }

    private void setScrollListener() {
        // The toolbar starts fully transparent to match the top-of-page position. mutate() gives
        // each background its own drawable state, so these alpha changes stay off other views that
        // use the same drawable.
        mNavigationBar.getBackground().mutate().setAlpha(0);
        mFakeStatusBar.getBackground().mutate().setAlpha(0);
        mTitle.setTextColor(mTitle.getTextColors().withAlpha(0));
        mTitleLine.getBackground().mutate().setAlpha(0);
        // titleHeight is the pixel value DensityUtil.dip2px returns for 160. It sets the scroll
        // distance over which the toolbar fades in.
        final int titleHeight = DensityUtil.dip2px(160);
        mScrollableLayout.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The scroll offset falls into one of four bands. At y <= 0 the toolbar is
                // transparent with white icons. Between 0 and titleHeight it fades by distance.
                // From titleHeight to titleHeight + 2000 it is opaque with dark icons. Beyond that
                // no branch matches, and the look last applied stays.
                if (y <= 0) {//滑动到最顶部
                    mTitle.setTextColor(mTitle.getTextColors().withAlpha(0));
                    mTitleLine.setVisibility(View.GONE);
                    mFakeStatusBar.getBackground().mutate().setAlpha(0);
                    mNavigationBar.getBackground().mutate().setAlpha(0);
                    mIvBack.setImageResource(R.drawable.back_white);
                    if (collectFlag == 1) {
                        mIvCollect.setImageResource(R.drawable.filter_collect);
                    } else {
                        mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
                    }
                    mIvShare.setImageResource(R.drawable.share_white);
                } else if (y < titleHeight) {//在banner范围内按滑动距离渐变
                    // Maps y linearly onto 0..255 using integer division. For example, with
                    // titleHeight 480 and y 100, alpha is 25500 and 25500 / 480 gives 53, while y
                    // 479 gives 254.
                    int alpha = y * 255;
                    if (alpha / titleHeight >= 255) {
                        mTitle.setTextColor(mTitle.getTextColors().withAlpha(0));
                        mFakeStatusBar.getBackground().mutate().setAlpha(0);
                        mNavigationBar.getBackground().mutate().setAlpha(0);
                        mIvBack.setImageResource(R.drawable.back);
                        mTitleLine.setVisibility(View.VISIBLE);
                        if (collectFlag == 1) {
                            mIvCollect.setImageResource(R.drawable.filter_collect);
                        } else {
                            mIvCollect.setImageResource(R.drawable.icon_not_collected_black);
                        }
                        mIvShare.setImageResource(R.drawable.share_black);
                    } else {
                        // In the fade band the title, line, status bar and navigation bar share
                        // one alpha value, and the icons stay in their white versions.
                        mTitle.setTextColor(mTitle.getTextColors().withAlpha(alpha / titleHeight));
                        mTitleLine.getBackground().mutate().setAlpha(alpha / titleHeight);
                        mFakeStatusBar.getBackground().mutate().setAlpha(alpha / titleHeight);
                        mNavigationBar.getBackground().mutate().setAlpha(alpha / titleHeight);
                        mIvBack.setImageResource(R.drawable.back_white);
                        if (collectFlag == 1) {
                            mIvCollect.setImageResource(R.drawable.filter_collect);
                        } else {
                            mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
                        }
                        mIvShare.setImageResource(R.drawable.share_white);
                    }
                } else if (y <= 2000 + titleHeight) {               // 显示固定标题
                    // This is the opaque band: full alpha, dark back and share icons, and the
                    // black unfilled collect icon unless the entry is favourited.
                    mTitle.setTextColor(mTitle.getTextColors().withAlpha(255));
                    mTitleLine.setVisibility(View.VISIBLE);
                    mFakeStatusBar.getBackground().mutate().setAlpha(255);
                    mNavigationBar.getBackground().mutate().setAlpha(255);
                    mIvBack.setImageResource(R.drawable.back);
                    if (collectFlag == 1) {
                        mIvCollect.setImageResource(R.drawable.filter_collect);
                    } else {
                        mIvCollect.setImageResource(R.drawable.icon_not_collected_black);
                    }
                    mIvShare.setImageResource(R.drawable.share_black);
                }
            }
        });

    }

    /**
     * 举报评论
     */
    private void upComplainAdd(String content, String typeId) {
        LogUtils.d("content == " + content);
        // Builds the JSON body. appraiseId was set by the report callback just before this call,
        // and userId falls back to "" when nothing is stored.
        Map<String, Object> map = new HashMap<>();
        map.put("appraiseId", appraiseId);
        map.put("content", content);
        map.put("typeId", typeId);
        map.put("userId", SharePrefUtil.getString(this, "userId", ""));
        JSONObject object = new JSONObject(map);
        // POSTs the JSON with the selected language and a Bearer token as headers. A missing token
        // yields the header "Bearer ".
        OkGo.<String>post("https://www.travel-app.example/TravelApi/Complain/complainAddJson")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(object)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            LogUtils.d("用户提交举报 == " + response.body());
                            SubmitBean bean = JSON.parseObject(response.body(), SubmitBean.class);
                            // On code 200 the report popup closes. The server's message is shown
                            // as a toast whether or not the code is 200.
                            if (200 == bean.getCode()) {
                                if(mDiscussReportPopup != null){
                                    mDiscussReportPopup.dismiss();
                                }
                                ToastUtil.showToast(bean.getMessage());
                            } else {
                                ToastUtil.showToast(bean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On an error response, the callback's base handling runs first and then a
                        // generic server_exception toast is shown.
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    /**
     * 美食详情接口
     */
    public void getFoodInfo() {
        // The query carries scenicSpotId from id, the default money mark as moneyType, and the
        // stored userId.
        OkGo.<String>get("https://www.travel-app.example/TravelApi/Food/Info")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("scenicSpotId", id)
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("userId", SharePrefUtil.getString(this, "userId", ""))
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("美食详情 == " + response.body());
                        try{
                            mFoodsDetailsBean = JSON.parseObject(response.body(), FoodsDetailsBean.class);
                            // A non-200 code replaces the page with the empty layout and hides the
                            // header block.
                            if (mFoodsDetailsBean.getCode() == 200) {
                                setFoodPageData();
                            } else {
                                mLayoutEmpty.setVisibility(View.VISIBLE);
                                mLayoutFoodHeader.setVisibility(View.GONE);
                            }
                        }catch (Exception e){
                            // Parse errors, and any exception thrown inside setFoodPageData, end
                            // up here and are only printed. That can leave the page partly filled.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @SuppressLint({"SetTextI18n", "StringFormatMatches"})
    private void setFoodPageData() {
        // Null data gets the same treatment as a non-200 code: the empty layout shows and the
        // header is hidden.
        if (mFoodsDetailsBean.getData() != null) {
            mLayoutEmpty.setVisibility(View.GONE);
            mLayoutFoodHeader.setVisibility(View.VISIBLE);
            // The album URLs from the reply feed the banner and start it playing.
            initBanner(mFoodsDetailsBean.getData().getAlbum());
            mTitle.setText(mFoodsDetailsBean.getData().getTitle());
            mTvPlayName.setText(mFoodsDetailsBean.getData().getTitle());
            mTvPlayEnglishName.setText(mFoodsDetailsBean.getData().getEnglishTitle());
            mTvPlayHeat.setText(mFoodsDetailsBean.getData().getPopular());
            // Combines the city display name from TextUtil.getCity with " · " and the parent
            // module type name.
            mTvPlayCity.setText(TextUtil.getCity(mFoodsDetailsBean.getData().getCity(), this) + " · " + mFoodsDetailsBean.getData().getModuleTypePName());
            mTvConstructType.setText(mFoodsDetailsBean.getData().getModuleTypeName());
            // Shows the display money mark, while the request itself sent the default mark as
            // moneyType.
            mTvPlayMoneyType.setText(ConstConfig.getInstance().getMoneyMark());


            // 人均
            if (CommonUtils.isEmpty(mFoodsDetailsBean.getData().getRemark())) {
                mTvPlayPerCapitaPrice.setText(CommonUtils.addComma(mFoodsDetailsBean.getData().getPrice()));
            } else {
                mTvPlayPerCapitaPrice.setText(CommonUtils.addComma(mFoodsDetailsBean.getData().getPrice()) + " " + mFoodsDetailsBean.getData().getRemark());
            }

            mTvPlayPlace.setText(mFoodsDetailsBean.getData().getAddress());
            mTvPlayTraffic.setText(mFoodsDetailsBean.getData().getTraffic());
            mTvPlayTime.setText(mFoodsDetailsBean.getData().getPlayTime());
            mTvPlayPhone.setText(mFoodsDetailsBean.getData().getTelephone());
            mTvImgNum.setText(mFoodsDetailsBean.getData().getAlbumTotal() + getResources().getString(R.string.imgNum));
            // The page begins scrolled to the top, so a non-favourited entry gets the white
            // unfilled icon here.
            collectFlag = mFoodsDetailsBean.getData().getIsCollect();
            if (collectFlag == 1) {
                mIvCollect.setImageResource(R.drawable.filter_collect);
            } else {
                mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
            }

            // The website row appears only when the reply carries a URL, and the URL is shown as
            // its text.
            if (TextUtils.isEmpty(mFoodsDetailsBean.getData().getUrl())) {
                mLayoutPlayWebsite.setVisibility(View.GONE);
            } else {
                mLayoutPlayWebsite.setVisibility(View.VISIBLE);
                LogUtils.d("url-->" + mFoodsDetailsBean.getData().getUrl());
                mTvPlayWebsite.setText(mFoodsDetailsBean.getData().getUrl());
            }

            // Each empty value hides its row. No code here sets these rows back to VISIBLE.
            if (CommonUtils.isEmpty(mFoodsDetailsBean.getData().getModuleTypeName())) {
                mTvConstructType.setVisibility(View.GONE);
            }
            if (CommonUtils.isEmpty(mFoodsDetailsBean.getData().getPrice())) {
                mLayoutPlayPerCapita.setVisibility(View.GONE);
            }
            if (CommonUtils.isEmpty(mFoodsDetailsBean.getData().getAddress())) {
                mLayoutPlayPlace.setVisibility(View.GONE);
            }
            if (CommonUtils.isEmpty(mFoodsDetailsBean.getData().getTraffic())) {
                mLayoutPlayTraffic.setVisibility(View.GONE);
            }
            if (CommonUtils.isEmpty(mFoodsDetailsBean.getData().getPlayTime())) {
                mLayoutPlayTime.setVisibility(View.GONE);
            }
            if (CommonUtils.isEmpty(mFoodsDetailsBean.getData().getTelephone())) {
                mLayoutPlayPhone.setVisibility(View.GONE);
            }

            // Image URLs are pulled from the same HTML that is loaded next. That gives
            // imageListener an array that the injected script's positions index into.
            String[] imgSrc = CommonUtils.returnImageUrlsFromHtml(ToolUtil.getHtmlData(mFoodsDetailsBean.getData().getIntroduce()));
            // The interface is registered before loadDataWithBaseURL because WebView exposes added
            // objects starting from the next page load.
            mWebPlay.addJavascriptInterface(new ImageJavascriptInterface(this, imgSrc), "imageListener");
            // With a null base URL, the document loads with about:blank as its base.
            mWebPlay.loadDataWithBaseURL(null, ToolUtil.getHtmlData(mFoodsDetailsBean.getData().getIntroduce()), "text/html;charset=utf-8", "utf-8", null);

            // getString with the count argument formats the count into the resource text, and
            // String.format then receives text that is already formatted.
            mTvDiscussNumberTop.setText(String.format(getResources().getString(R.string.comment_number, mFoodsDetailsBean.getData().getReviewCount())));
            tvListDiscussNumber.setText(String.format(getResources().getString(R.string.view_all_comment, mFoodsDetailsBean.getData().getReviewCount())));
            // Replaces mList with the server's list. The adapter receives it at setNewData below,
            // and the report callback reads it afterwards.
            mList = mFoodsDetailsBean.getData().getReviewList();
            // 判断是否有评论
            if (Integer.valueOf(mFoodsDetailsBean.getData().getReviewCount()) == 0) {
                mTvDiscussNumberTop.setVisibility(View.GONE);
            } else {
                mTvDiscussNumberTop.setVisibility(View.VISIBLE);
                // More than 3 reviews shows the footer with the view_all_comment2 text. A count of
                // 1 to 3 hides it. For example, 5 shows the footer and 2 hides it.
                if (Integer.valueOf(mFoodsDetailsBean.getData().getReviewCount()) > 3) {
                    tvListDiscussNumber.setText(String.format(getResources().getString(R.string.view_all_comment2), mFoodsDetailsBean.getData().getReviewCount()));
                    tvListDiscussNumber.setVisibility(View.VISIBLE);
                } else {
                    tvListDiscussNumber.setVisibility(View.GONE);
                }
            }

            // The list's visibility follows the reviews actually returned, not the reported count.
            if (mList.size() == 0) {
                mRvDiscuss.setVisibility(View.GONE);
            } else {
                mRvDiscuss.setVisibility(View.VISIBLE);
            }

            // Hands the new list to the adapter, which rebinds the rows and keeps the footer.
            mFoodDiscussAdapter.setNewData(mList);
        } else {
            mLayoutEmpty.setVisibility(View.VISIBLE);
            mLayoutFoodHeader.setVisibility(View.GONE);
        }
    }

    /**
     * 时尚详情接口
     */
    public void getFashionInfo() {
        // Uses the same query shape as getFoodInfo but calls the fashion endpoint.
        OkGo.<String>get("https://www.travel-app.example/TravelApi/Fashion/Info")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("scenicSpotId", id)
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("userId", SharePrefUtil.getString(this, "userId", ""))
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("时尚详情 == " + response.body());
                        try{
                            mFoodsDetailsBean = JSON.parseObject(response.body(), FoodsDetailsBean.class);
                            // Unlike the food request, a non-200 code leaves the page untouched
                            // and shows no empty layout.
                            if (mFoodsDetailsBean.getCode() == 200) {
                                setFashionPageData();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @SuppressLint({"SetTextI18n", "StringFormatMatches"})
    private void setFashionPageData() {
        // Null data leaves the page unchanged. This setter never touches mLayoutEmpty.
        if (mFoodsDetailsBean.getData() != null) {
            mLayoutFoodHeader.setVisibility(View.VISIBLE);
            initBanner(mFoodsDetailsBean.getData().getAlbum());
            mTitle.setText(mFoodsDetailsBean.getData().getTitle());
            mTvPlayName.setText(mFoodsDetailsBean.getData().getTitle());
            mTvPlayEnglishName.setText(mFoodsDetailsBean.getData().getEnglishTitle());
            mTvPlayHeat.setText(mFoodsDetailsBean.getData().getPopular());
            mTvPlayCity.setText(TextUtil.getCity(mFoodsDetailsBean.getData().getCity(), this) + " · " + mFoodsDetailsBean.getData().getModuleTypePName());
            mTvConstructType.setText(mFoodsDetailsBean.getData().getModuleTypeName());
            mTvPlayMoneyType.setText(ConstConfig.getInstance().getMoneyMark());
            // Shows the raw price without commas or remark, in a row that onCreate already hid.
            mTvPlayPerCapitaPrice.setText(mFoodsDetailsBean.getData().getPrice());
            mTvPlayPlace.setText(mFoodsDetailsBean.getData().getAddress());
            mTvPlayTraffic.setText(mFoodsDetailsBean.getData().getTraffic());
            mTvPlayTime.setText(mFoodsDetailsBean.getData().getPlayTime());
            mTvPlayPhone.setText(mFoodsDetailsBean.getData().getTelephone());
            mTvImgNum.setText(mFoodsDetailsBean.getData().getAlbumTotal() + getResources().getString(R.string.imgNum));

            if (TextUtils.isEmpty(mFoodsDetailsBean.getData().getUrl())) {
                mLayoutPlayWebsite.setVisibility(View.GONE);
            } else {
                mLayoutPlayWebsite.setVisibility(View.VISIBLE);
                LogUtils.d("时尚url-->" + mFoodsDetailsBean.getData().getUrl());
                mTvPlayWebsite.setText(mFoodsDetailsBean.getData().getUrl());
            }

            String[] imgSrc = CommonUtils.returnImageUrlsFromHtml(ToolUtil.getHtmlData(mFoodsDetailsBean.getData().getIntroduce()));
            mWebPlay.addJavascriptInterface(new ImageJavascriptInterface(this, imgSrc), "imageListener");
            mWebPlay.loadDataWithBaseURL(null, ToolUtil.getHtmlData(mFoodsDetailsBean.getData().getIntroduce()), "text/html;charset=utf-8", "utf-8", null);


            // Sets the favourite state and icon the same way as the food page, using the white
            // icon because the page starts at the top.
            collectFlag = mFoodsDetailsBean.getData().getIsCollect();
            if (collectFlag == 1) {
                mIvCollect.setImageResource(R.drawable.filter_collect);
            } else {
                mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
            }

            // Both count texts are formatted the same way as on the food page, through getString
            // with the count argument.
            mTvDiscussNumberTop.setText(String.format(getResources().getString(R.string.comment_number, mFoodsDetailsBean.getData().getReviewCount())));
            tvListDiscussNumber.setText(String.format(getResources().getString(R.string.view_all_comment, mFoodsDetailsBean.getData().getReviewCount())));
            mList = mFoodsDetailsBean.getData().getReviewList();
            // The footer shows whenever at least one review is returned, whatever the count,
            // unlike the food page's rule of more than 3.
            if (mList.size() == 0) {
                mRvDiscuss.setVisibility(View.GONE);
                tvListDiscussNumber.setVisibility(View.GONE);
            } else {
                mRvDiscuss.setVisibility(View.VISIBLE);
                tvListDiscussNumber.setVisibility(View.VISIBLE);
            }

            // The list is handed to the adapter before the empty-row checks below.
            mFoodDiscussAdapter.setNewData(mList);

            // Each empty value hides its row, and none of these rows is shown again here.
            if (CommonUtils.isEmpty(mFoodsDetailsBean.getData().getModuleTypeName())) {
                mTvConstructType.setVisibility(View.GONE);
            }
            if (CommonUtils.isEmpty(mFoodsDetailsBean.getData().getPrice())) {
                mLayoutPlayPerCapita.setVisibility(View.GONE);
            }
            if (CommonUtils.isEmpty(mFoodsDetailsBean.getData().getAddress())) {
                mLayoutPlayPlace.setVisibility(View.GONE);
            }
            if (CommonUtils.isEmpty(mFoodsDetailsBean.getData().getTraffic())) {
                mLayoutPlayTraffic.setVisibility(View.GONE);
            }
            if (CommonUtils.isEmpty(mFoodsDetailsBean.getData().getPlayTime())) {
                mLayoutPlayTime.setVisibility(View.GONE);
            }
            if (CommonUtils.isEmpty(mFoodsDetailsBean.getData().getTelephone())) {
                mLayoutPlayPhone.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 购物详情接口
     */
    public void getShoppingInfo() {
        // Uses the same query shape as the other two requests but calls the shopping endpoint.
        OkGo.<String>get("https://www.travel-app.example/TravelApi/Shopping/Info")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("scenicSpotId", id)
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("userId", SharePrefUtil.getString(this, "userId", ""))
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("购物详情 == " + response.body());
                        try{
                            mFoodsDetailsBean = JSON.parseObject(response.body(), FoodsDetailsBean.class);
                            // A non-200 code leaves the page as it is.
                            if (mFoodsDetailsBean.getCode() == 200) {
                                setShoppingPageData();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @SuppressLint({"SetTextI18n", "StringFormatMatches"})
    private void setShoppingPageData() {
        // Null data leaves the page unchanged. Fields are copied the same way as in
        // setFashionPageData, without the URL log line.
        if (mFoodsDetailsBean.getData() != null) {
            mLayoutFoodHeader.setVisibility(View.VISIBLE);
            initBanner(mFoodsDetailsBean.getData().getAlbum());
            mTitle.setText(mFoodsDetailsBean.getData().getTitle());
            mTvPlayName.setText(mFoodsDetailsBean.getData().getTitle());
            mTvPlayEnglishName.setText(mFoodsDetailsBean.getData().getEnglishTitle());
            mTvPlayHeat.setText(mFoodsDetailsBean.getData().getPopular());
            mTvPlayCity.setText(TextUtil.getCity(mFoodsDetailsBean.getData().getCity(), this) + " · " + mFoodsDetailsBean.getData().getModuleTypePName());
            mTvConstructType.setText(mFoodsDetailsBean.getData().getModuleTypeName());
            mTvPlayMoneyType.setText(ConstConfig.getInstance().getMoneyMark());
            mTvPlayPerCapitaPrice.setText(mFoodsDetailsBean.getData().getPrice());
            mTvPlayPlace.setText(mFoodsDetailsBean.getData().getAddress());
            mTvPlayTraffic.setText(mFoodsDetailsBean.getData().getTraffic());
            mTvPlayTime.setText(mFoodsDetailsBean.getData().getPlayTime());
            mTvPlayPhone.setText(mFoodsDetailsBean.getData().getTelephone());
            mTvImgNum.setText(mFoodsDetailsBean.getData().getAlbumTotal() + getResources().getString(R.string.imgNum));

            // The website row shows only when a URL is present.
            if (TextUtils.isEmpty(mFoodsDetailsBean.getData().getUrl())) {
                mLayoutPlayWebsite.setVisibility(View.GONE);
            } else {
                mLayoutPlayWebsite.setVisibility(View.VISIBLE);
                mTvPlayWebsite.setText(mFoodsDetailsBean.getData().getUrl());
            }

            String[] imgSrc = CommonUtils.returnImageUrlsFromHtml(ToolUtil.getHtmlData(mFoodsDetailsBean.getData().getIntroduce()));
            mWebPlay.addJavascriptInterface(new ImageJavascriptInterface(this, imgSrc), "imageListener");
            mWebPlay.loadDataWithBaseURL(null, ToolUtil.getHtmlData(mFoodsDetailsBean.getData().getIntroduce()), "text/html;charset=utf-8", "utf-8", null);


            // The favourite icon uses the white versions because the page starts at the top.
            collectFlag = mFoodsDetailsBean.getData().getIsCollect();
            if (collectFlag == 1) {
                mIvCollect.setImageResource(R.drawable.filter_collect);
            } else {
                mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
            }

            mTvDiscussNumberTop.setText(String.format(getResources().getString(R.string.comment_number, mFoodsDetailsBean.getData().getReviewCount())));
            tvListDiscussNumber.setText(String.format(getResources().getString(R.string.view_all_comment, mFoodsDetailsBean.getData().getReviewCount())));
            mList = mFoodsDetailsBean.getData().getReviewList();
            // The footer and the list both depend only on whether any review came back.
            if (mList.size() == 0) {
                mRvDiscuss.setVisibility(View.GONE);
                tvListDiscussNumber.setVisibility(View.GONE);
            } else {
                mRvDiscuss.setVisibility(View.VISIBLE);
                tvListDiscussNumber.setVisibility(View.VISIBLE);
            }

            // The reviews go to the adapter before the empty-value rows are hidden.
            mFoodDiscussAdapter.setNewData(mList);

            // Each empty value hides its row. Per-capita was already hidden in onCreate.
            if (CommonUtils.isEmpty(mFoodsDetailsBean.getData().getModuleTypeName())) {
                mTvConstructType.setVisibility(View.GONE);
            }
            if (CommonUtils.isEmpty(mFoodsDetailsBean.getData().getPrice())) {
                mLayoutPlayPerCapita.setVisibility(View.GONE);
            }
            if (CommonUtils.isEmpty(mFoodsDetailsBean.getData().getAddress())) {
                mLayoutPlayPlace.setVisibility(View.GONE);
            }
            if (CommonUtils.isEmpty(mFoodsDetailsBean.getData().getTraffic())) {
                mLayoutPlayTraffic.setVisibility(View.GONE);
            }
            if (CommonUtils.isEmpty(mFoodsDetailsBean.getData().getPlayTime())) {
                mLayoutPlayTime.setVisibility(View.GONE);
            }
            if (CommonUtils.isEmpty(mFoodsDetailsBean.getData().getTelephone())) {
                mLayoutPlayPhone.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 用户提交评论
     */
    private void upUserReview(String content) {
        LogUtils.d("content == " + content);
        // The body carries the trimmed text, id as detailId, the raw hrefs and the stored userId.
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("detailId", id);
        map.put("hrefs", hrefs);
        map.put("userId", SharePrefUtil.getString(this, "userId", ""));
        LogUtils.d("id == " + id + ":" + hrefs);
        JSONObject object = new JSONObject(map);
        // POSTs the JSON with the same language and Bearer token headers as the other requests.
        OkGo.<String>post("https://www.travel-app.example/TravelApi/Review/userReview")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(object)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            LogUtils.d("用户提交评论 == " + response.body());
                            SubmitBean bean = JSON.parseObject(response.body(), SubmitBean.class);
                            // On code 200 the popup closes, a success toast shows, the
                            // "discussContent" pref key is cleared and the full comment list opens
                            // with hrefs and id. The reviews on this page are not reloaded.
                            if (200 == bean.getCode()) {
                                if(mDiscussPopup != null){
                                    mDiscussPopup.dismiss();
                                }

                                ToastUtil.showToast(getResources().getString(R.string.send_success));
                                SharePrefUtil.saveString(FoodDetailsActivity.this, "discussContent", "");
                                Bundle bundle = new Bundle();
                                bundle.putString("hrefs", hrefs);
                                bundle.putString("informationPlayId", id);
                                gotoActivity(CommentListActivity.class, bundle, false);
                            } else {
                                // Any other code shows the server's message, and the popup stays
                                // open.
                                ToastUtil.showToast(bean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On an error response, the base handling runs first and then a generic
                        // server_exception toast is shown.
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    /**
     * 收藏接口
     */
    public void collectingNews(int states) {
        // The body holds the entry id, the raw hrefs, the desired state, the stored user id and
        // the language. The language is also sent again as a header.
        Map<String, Object> map = new HashMap<>();
        map.put("collectKeyId", id);    // 首页资讯Id
        map.put("href", hrefs);         // 首页地址
        map.put("state", states);       // 状态(1 收藏，0 取消收藏)
        map.put("userInfoId", SharePrefUtil.getString(this, "userId", ""));     // 操作人id
        map.put("language", LocalManageUtil.getSelectLanguage(mctx));      // 语言
        JSONObject object = new JSONObject(map);
        OkGo.<String>post("https://www.travel-app.example/TravelApi/UserInfo/collect")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))    // 请求头
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))            // 请求头
                .upJson(object)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("收藏美食 == " + response.body());
                        try {
                            SubmitBean bean = JSON.parseObject(response.body(), SubmitBean.class);
                            // Code 200 applies the new state. Code 700 sends the user to log in.
                            // Any other code shows a failure toast worded for the attempted
                            // direction.
                            if (bean.getCode() == 200) {
                                // 收藏
                                if (states == 1) {
                                    collectFlag = 1;
                                    ToastUtil.showToast(getResources().getString(R.string.SuccessfulCollection));
                                    mIvCollect.setImageResource(R.drawable.filter_collect);
                                } else if (states == 0) {        // 取消收藏
                                    // When unfavouriting, the fake status bar's alpha picks the
                                    // icon colour. At 255 (the opaque band) the icon is black.
                                    // Otherwise it is white, for example at the top where the
                                    // alpha is 0.
                                    if(mFakeStatusBar.getBackground().mutate().getAlpha() == 255){
                                        mIvCollect.setImageResource(R.drawable.icon_not_collected_black);
                                    }else {
                                        mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
                                    }
                                    // collectFlag changes only here, after the server confirms, so
                                    // the next tap sends the opposite state.
                                    collectFlag = 0;
                                    ToastUtil.showToast(getResources().getString(R.string.successfulToCancelCollection));
                                }
                            } else if (bean.getCode() == 700) {
                                // Code 700 shows the token_error text and opens the login screen.
                                // collectFlag keeps its old value.
                                ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                if (states == 1) {
                                    ToastUtil.showToast(getResources().getString(R.string.failureCollection));
                                } else if (states == 0) {        // 取消收藏
                                    ToastUtil.showToast(getResources().getString(R.string.failureToCancelCollection));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On an error response only the base handling runs. There is no toast and
                        // the flag stays unchanged.
                        super.onError(response);
                    }
                });
    }

    /**
     * 分享
     */
    private void shareTrip() {
        // The order of items sets the indices handled below: 0 WeChat, 1 Moments, 2 Facebook, 3
        // Line, 4 copy link, 5 system share. Inserting an item shifts every later index.
        ArrayList<ShareDialog.Item> items = new ArrayList<>();
        items.add(new ShareDialog.Item(this, R.drawable.icon_wechat_share, getResources().getString(R.string.setting_wechat)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_moments_share, getResources().getString(R.string.circle_of_friends)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_facebook_share, getResources().getString(R.string.setting_facebook)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_line_share, getResources().getString(R.string.setting_line)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_copy_link_share, getResources().getString(R.string.replication_link)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_more_share, getResources().getString(R.string.more)));

        ShareDialog.show(this, items, new ShareDialog.OnItemClickListener() {
            @Override
            public boolean onClick(ShareDialog dialog, int index, ShareDialog.Item item) {
                // Indices 0 to 3 share through OnekeyShare on the named platform, using the loaded
                // detail.
                if (0 == index) {
                    showShare(Wechat.NAME, mFoodsDetailsBean);
                } else if (1 == index) {
                    showShare(WechatMoments.NAME, mFoodsDetailsBean);
                } else if (2 == index) {
                    showShare(Facebook.NAME, mFoodsDetailsBean);
                } else if (3 == index) {
                    // 分享Line
                    showShare(Line.NAME, mFoodsDetailsBean);
                }  else if(4 == index){
                    // Copies the download page link with the selected language, not a link to this
                    // entry.
                    ToolUtil.copyString(FoodDetailsActivity.this, "http://www.travel-app.example/h5/pages/others/download.html?lang=" + LocalManageUtil.getSelectLanguage(mctx));
                } else if(5 == index){
                    // Opens the system chooser with the same download link as plain text.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain"); // 纯文本
                    intent.putExtra(Intent.EXTRA_TEXT, "http://www.travel-app.example/h5/pages/others/download.html?lang=" + LocalManageUtil.getSelectLanguage(mctx));
                    startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_to)));
                }
                return false;
            }

        }).setTitle(getResources().getString(R.string.share_to));
    }

    /**
     * 分享数据
     *
     * @param platform
     */
    private void showShare(String platform, FoodsDetailsBean data) {
        // Nothing happens when data is null, as it is before a detail reply has arrived.
        if (data != null) {
            OnekeyShare oks = new OnekeyShare();
            // setPlatform is called only for a non-null platform name.
            if (platform != null) {
                oks.setPlatform(platform);
            }
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            // The title and description come from the detail. The image and the link are the fixed
            // launcher image and the download page for the selected language.
            oks.setTitle(data.getData().getTitle());
            oks.setText(data.getData().getDescription());
            oks.setImageUrl("https://media.travel-app.example/image/launcher.png");
            oks.setUrl("http://www.travel-app.example/h5/pages/others/download.html?lang=" + LocalManageUtil.getSelectLanguage(mctx));
            oks.setSite("TRAVEL");
            oks.setSiteUrl("http://www.travel-app.example/h5/pages/others/download.html?lang=" + LocalManageUtil.getSelectLanguage(mctx));
            oks.show(this);
        }
    }

    /**
     * 给网页中的图片绑定点击事件，点击后交给 imageListener 打开
     */
    private void setWebImageClick(WebView view) {
        // The injected script numbers every img in document order (pos 0, 1, 2 and so on) and
        // routes its click to imageListener.openImage(pos). For example, tapping the third image
        // passes 2, which indexes the imgSrc array given to ImageJavascriptInterface.
        mWebPlay.loadUrl("javascript:(function(){" +
                "var imgs = document.getElementsByTagName(\"img\");" +
                "var imgUrl='';" +
                "for(var i=0;i<imgs.length;i++){ " +
                " imgs[i].pos = i;" +
                "    imgs[i].onclick=function(){" +
                "          imageListener.openImage(this.pos);" +
                "      }" +
                "  }" +
                "})()");

    }
}
