/*
 * Shows the detail page of one attraction, identified by the intent's id and hrefs extras, and
 * handles favouriting, commenting, reporting reviews and sharing. onCreate sets up the scroll
 * listener, the list adapters and the WebView, then requests the details. A parsed response is
 * kept in playDetailsBean, and on code 200 setPageData fills both list headers, the banner, the
 * recommended products and the first reviews from it. The header click handlers read
 * playDetailsBean later, so they rely on a completed fetch. collectFlag is shared by the fetch,
 * the favourite request, the scroll listener and the top comment link, which all choose the
 * favourite icon from it.
 */
package com.galrovo.koreantourism.ui.activity.home.play;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.galrovo.koreantourism.adapter.home.play.PlayDetailsOneDayAdapter;
import com.galrovo.koreantourism.adapter.home.play.PlayDiscussAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.common.SubmitBean;
import com.galrovo.koreantourism.bean.home.play.PlayDetailsBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.common.AlbumActivity;
import com.galrovo.koreantourism.ui.activity.common.ImageJavascriptInterface;
import com.galrovo.koreantourism.ui.activity.common.WebDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.CommentListActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.GroupTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.OneDayTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.ScenicSpotDetailActivityV2;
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
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.ShareDialog;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ms.banner.Banner;
import com.ms.banner.listener.OnBannerClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PlayDetailsActivity extends BaseActivity {


    /**
     * Navigation bar views bound by ButterKnife in onCreate. The scroll listener, the favourite
     * request and the top comment count link all change their alpha or icons.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.navigationBar)
    RelativeLayout mNavigationBar;
    @BindView(R.id.titleLine)
    View mTitleLine;
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    /**
     * Header views looked up by hand in getHeaderView and getHeaderViewDiscuss rather than bound,
     * because they live in layouts inflated as list headers, not in the activity layout.
     */
    TextView mTvPalyName,
            mTvImgNumm,
            mTvPlayEnglishName,
            mTvPalyHeat,
            mTvPlayCity,
            mTvConstructType,
            mTvPlayCurrencySymbol,
            mTvPalyTicketPrice,
            mtvListDiscussNumberTop,
            mTvPalyPlace,
            mTvPlayTraffic,
            mTvPlayTime,
            mTvPlayWebsite,
            mTvPlayPhone,
            mTvGoodsName,
            mTvHotNum,
            mTvNumberOfPlayers,
            mTvMoneyType,
            mTvMoneyNum,
            mTvPlayCityName,
            mTvPlayMoudleType,
            mTvPlayOriginalPrice,
            mTvListTitle,
            mEditDiscuss;
    /**
     * Link in the footer of the review list, created in getFootView, that opens the full comment
     * list.
     */
    private TextView tvListDiscussNumber;
    WebView mWebPlay;
    LinearLayout mLayoutPlayDetails,
            mLayoutPalyTicketPrice,
            mLayoutPalyPlace,
            mLayoutPlayTraffic,
            mLayoutPlayTime,
            mLayoutPlayWebsite,
            mLayoutPlayPhone;
    FrescoImageView mImgRecommend;
    RecyclerView mRvPlayDetails, mRvDiscuss;
    ScrollView mScrollableLayout;
    ImageView showRecommend;
    Banner mBanner;

    /**
     * Parsed details response, null until the first fetch returns a non-empty body. It is assigned
     * before the code check, so it can also hold a non-200 response.
     */
    private PlayDetailsBean playDetailsBean;
    /**
     * Products shown as list items below the two headers; setPageData replaces it with the
     * response's own list.
     */
    private List<PlayDetailsBean.DataBean.ProductsBean> mRecommendList = new ArrayList<>();
    /**
     * Reviews shown in mRvDiscuss; the report handler finds the reported review by adapter
     * position in this list.
     */
    private List<PlayDetailsBean.DataBean.ReviewListBean> mList = new ArrayList<>();
    private PlayDetailsOneDayAdapter mAdapter;

    /**
     * Attraction id and link type taken from the intent. They are sent with the detail fetch, the
     * favourite and review requests, and the comment list navigation.
     */
    private String id = "";
    private String hrefs = "";
    /**
     * Favourite state from the server, where 1 means favourited. The click handler toggles only
     * between 0 and 1 and does nothing for other values.
     */
    private int collectFlag;

    private DiscussPopup mDiscussPopup;
    private DiscussReportPopup mDiscussReportPopup;
    /**
     * Id of the review being reported. It is set just before upComplainAdd reads it.
     */
    private String appraiseId;
    private PlayDiscussAdapter mPlayDiscussAdapter;
    private String dismissType = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_details);
        // Binding must come before any bound view is touched, and the intent extras must be read
        // before getScenicSpotListInfo, which sends id.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        hrefs = getIntent().getStringExtra("hrefs");
        scrollListener();
        initAdapter();
        initWebView();
        getScenicSpotListInfo();
    }

    /**
     * Back clears the saved comment draft before closing. Favourite requires login and sends the
     * opposite of the current state: 0 requests adding and 1 requests removal.
     */
    @OnClick({R.id.iv_back, R.id.iv_collect, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                SharePrefUtil.saveString(this, "discussContent", "");
                finish();
                break;
            case R.id.iv_collect:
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
            default:
                break;
        }
    }

    /**
     * Starts the status bar, navigation bar, divider and title fully transparent, so the page
     * opens with the banner visible under them. Scrolling then fades them in.
     */
    private void scrollListener() {
        mFakeStatusBar.getBackground().mutate().setAlpha(0);
        mNavigationBar.getBackground().mutate().setAlpha(0);
        mTitleLine.getBackground().mutate().setAlpha(0);
        mTitle.setTextColor(mTitle.getTextColors().withAlpha(0x00));
        // Fade distance in pixels. For example, if dip2px returns 540 here, a scroll of 270 px
        // gives alpha 270 * 255 / 540 = 127.
        int dipHeight = DensityUtil.dip2px(180);
        mRvPlayDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView keeps no absolute scroll offset, so the scrolled distance is
                // estimated from the first visible child's position, height and bottom edge.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                View itemChildView = manager.getChildAt(0);


                int position = manager.findFirstVisibleItemPosition();//得到顶部第一个可见的item的position
                int itemHeight = itemChildView.getHeight();//得到我们item的高度
                int itemTop = manager.getDecoratedBottom(itemChildView);//得到item底部到顶部的距离
                int scrollY;//得到要滚动的距离
                // While the first header is on top, the distance is its height minus the part
                // still showing. A 1000 px header whose bottom is at 700 px gives 300.
                if (position == 0) {
                    scrollY = (position + 1) * itemHeight - itemTop;
                } else {
                    // Past the first item, dipHeight is added. As long as the child's bottom is no
                    // lower than its height, the result is at least dipHeight and the bars become
                    // fully opaque.
                    scrollY = dipHeight + position * itemHeight - itemTop;
                }
                // While partly scrolled, the bars fade with the distance and the icons stay white
                // to show over the banner. Beyond dipHeight everything is opaque with dark icons,
                // and the filled favourite icon is kept in both cases when collectFlag is 1.
                if (dipHeight > scrollY) {
                    mFakeStatusBar.getBackground().mutate().setAlpha(scrollY * 255 / dipHeight);
                    mNavigationBar.getBackground().mutate().setAlpha(scrollY * 255 / dipHeight);
                    mTitle.setTextColor(mTitle.getTextColors().withAlpha(scrollY * 255 / dipHeight));
                    mIvBack.setImageResource(R.drawable.back_white);
                    if (collectFlag == 1) {
                        mIvCollect.setImageResource(R.drawable.filter_collect);
                    } else {
                        mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
                    }
                    mIvShare.setImageResource(R.drawable.share_white);
                } else {
                    mFakeStatusBar.getBackground().mutate().setAlpha(255);
                    mNavigationBar.getBackground().mutate().setAlpha(255);
                    mTitle.setTextColor(mTitle.getTextColors().withAlpha(255));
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
     * The main list holds the details header and then the discussion header, ahead of the
     * recommended products. getHeaderViewDiscuss assigns mRvDiscuss, so it has to run before
     * mRvDiscuss is configured further down.
     */
    private void initAdapter() {
        mRvPlayDetails.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PlayDetailsOneDayAdapter(mRecommendList);
        mAdapter.setEnableLoadMore(false);
        mAdapter.addHeaderView(getHeaderView());
        mAdapter.addHeaderView(getHeaderViewDiscuss());
        mRvPlayDetails.setAdapter(mAdapter);
        // Opens the product page that matches the link type parsed from the product's hrefs. Types
        // other than the three listed are ignored.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("travelMallId", mRecommendList.get(position).getTravelMallId());
            bundle.putString("hrefs", mRecommendList.get(position).getHrefs());
            if ("HomeTicket".equals(ToolUtil.getJumpPHref(mRecommendList.get(position).getHrefs()))) {
                gotoActivity(ScenicSpotDetailActivityV2.class, bundle, false);
            } else if ("HomeDayTrip".equals(ToolUtil.getJumpPHref(mRecommendList.get(position).getHrefs()))) {
                gotoActivity(OneDayTripDetailsActivityV2.class, bundle, false);
            } else if ("HomeTourism".equals(ToolUtil.getJumpPHref(mRecommendList.get(position).getHrefs()))) {
                gotoActivity(GroupTripDetailsActivityV2.class, bundle, false);
            }
        });

        // The review list sits inside the discussion header and has its own adapter, with the
        // footer link appended after the reviews.
        mRvDiscuss.setLayoutManager(new LinearLayoutManager(this));
        mPlayDiscussAdapter = new PlayDiscussAdapter(mList);
        mPlayDiscussAdapter.setEnableLoadMore(false);
        View footView = getFootView();
        mPlayDiscussAdapter.addFooterView(footView);
        mRvDiscuss.setAdapter(mPlayDiscussAdapter);
        // Any child click on a review opens the report popup for logged-in users. The review id is
        // read at submit time and stored in appraiseId before upComplainAdd, which reads that
        // field.
        mPlayDiscussAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ConstConfig.getInstance().checkIsLogin()) {
                mDiscussReportPopup = (DiscussReportPopup) new XPopup.Builder(mctx).asCustom(new DiscussReportPopup(mctx)).show();
                mDiscussReportPopup.setPopDismissCallback((content, reportId) -> {
                    appraiseId = mList.get(position).getReviewId();
                    upComplainAdd(content, reportId);
                });
            } else {
                gotoActivity(LoginActivity.class);
            }
        });
    }

    /**
     * Builds the review list footer. Its link clears the saved comment draft and opens the full
     * comment list for this attraction, using the same hrefs and id as the page.
     */
    @SuppressLint("StringFormatMatches")
    public View getFootView() {
        View footer = getLayoutInflater().inflate(R.layout.layout_comment_footer, (ViewGroup) mRvDiscuss.getParent(), false);
        tvListDiscussNumber = (TextView) footer.findViewById(R.id.tv_discuss_number);
        tvListDiscussNumber.setOnClickListener(v -> {
            SharePrefUtil.saveString(PlayDetailsActivity.this, "discussContent", "");
            Bundle bundle = new Bundle();
            bundle.putString("hrefs", hrefs);
            bundle.putString("informationPlayId", id);
            gotoActivity(CommentListActivity.class, bundle, false);
        });
        return footer;
    }

    /**
     * Configures the WebView for the HTML introduction. JavaScript is needed for the injected
     * image click script, and wide viewport with overview mode scales the page to the view's
     * width.
     */
    private void initWebView() {
        WebSettings webSettings = mWebPlay.getSettings();
        webSettings.setJavaScriptEnabled(true); //支持JS
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        boolean openGPU = mWebPlay.isHardwareAccelerated();
        if (openGPU) {
            webSettings.setJavaScriptEnabled(true);
        }
        // Every link tapped inside the introduction opens in WebDetailsActivity instead. Returning
        // true keeps this WebView on the introduction.
        mWebPlay.setWebViewClient(new WebViewClient() {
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

            // The image click script is injected only after the page has finished loading, so the
            // img elements exist to receive handlers.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setWebImageClick(view);
            }
        });
        // TEXT_AUTOSIZING is available only from KitKat, so older versions fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
    }

    /**
     * Inflates the details header and wires its links. The handlers read playDetailsBean when
     * clicked, not when wired, so the data shown comes from the latest fetch.
     */
    @SuppressLint("SetTextI18n")
    public View getHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.adapter_play_details_header, (ViewGroup) mRvPlayDetails.getParent(), false);
        mLayoutPlayDetails = (LinearLayout) view.findViewById(R.id.layout_play_details_header);
        mBanner = view.findViewById(R.id.banner);
        mTvPalyName = (TextView) view.findViewById(R.id.tv_paly_name);
        mTvImgNumm = (TextView) view.findViewById(R.id.tv_img_num);
        mTvPlayEnglishName = (TextView) view.findViewById(R.id.tv_play_english_name);
        mTvPalyHeat = (TextView) view.findViewById(R.id.tv_paly_heat);
        mTvPlayCity = (TextView) view.findViewById(R.id.tv_play_city);
        mTvConstructType = (TextView) view.findViewById(R.id.tv_construct_type);
        mTvPlayCurrencySymbol = (TextView) view.findViewById(R.id.tv_play_currency_symbol);
        mTvPalyTicketPrice = (TextView) view.findViewById(R.id.tv_paly_ticket_price);
        mLayoutPalyTicketPrice = (LinearLayout) view.findViewById(R.id.layout_paly_ticket_price);
        mTvPalyPlace = (TextView) view.findViewById(R.id.tv_paly_place);
        mLayoutPalyPlace = (LinearLayout) view.findViewById(R.id.layout_paly_place);
        mTvPlayTraffic = (TextView) view.findViewById(R.id.tv_play_traffic);
        mLayoutPlayTraffic = (LinearLayout) view.findViewById(R.id.layout_play_traffic);
        mTvPlayTime = (TextView) view.findViewById(R.id.tv_play_time);
        mLayoutPlayTime = (LinearLayout) view.findViewById(R.id.layout_play_time);
        mTvPlayWebsite = (TextView) view.findViewById(R.id.tv_play_website);
        mLayoutPlayWebsite = (LinearLayout) view.findViewById(R.id.layout_play_website);
        mTvPlayPhone = (TextView) view.findViewById(R.id.tv_play_phone);
        mLayoutPlayPhone = (LinearLayout) view.findViewById(R.id.layout_play_phone);
        mImgRecommend = (FrescoImageView) view.findViewById(R.id.img_recommend);
        mTvGoodsName = (TextView) view.findViewById(R.id.tv_goodsName);
        mTvHotNum = (TextView) view.findViewById(R.id.tv_hotNum);
        mTvNumberOfPlayers = (TextView) view.findViewById(R.id.tv_numberOfPlayers);
        mTvMoneyType = (TextView) view.findViewById(R.id.tv_moneyType);
        mTvMoneyNum = (TextView) view.findViewById(R.id.tv_moneyNum);
        mTvPlayCityName = (TextView) view.findViewById(R.id.tv_play_city_name);
        mTvPlayMoudleType = (TextView) view.findViewById(R.id.tv_play_moudle_type);
        mTvPlayOriginalPrice = (TextView) view.findViewById(R.id.tv_play_original_price);
        showRecommend = (ImageView) view.findViewById(R.id.showRecommend);
        mtvListDiscussNumberTop = (TextView) view.findViewById(R.id.tv_discuss_number_top);
        // Scrolls the list to position 1, where the discussion header follows the details header.
        // It also forces the bars opaque with dark icons at once, instead of waiting for the
        // scroll listener.
        mtvListDiscussNumberTop.setOnClickListener(v -> {
            mTitle.setText(playDetailsBean.getData().getTitle());
            mRvPlayDetails.smoothScrollToPosition(1);
            mFakeStatusBar.getBackground().mutate().setAlpha(255);
            mNavigationBar.getBackground().mutate().setAlpha(255);
            mTitle.setTextColor(mTitle.getTextColors().withAlpha(255));
            mIvBack.setImageResource(R.drawable.back);
            if (collectFlag == 1) {
                mIvCollect.setImageResource(R.drawable.filter_collect);
            } else {
                mIvCollect.setImageResource(R.drawable.icon_not_collected_black);
            }
            mIvShare.setImageResource(R.drawable.share_black);
        });
        mWebPlay = (WebView) view.findViewById(R.id.web_play);
        // Shows an explanation dialog whose confirm button only closes it.
        showRecommend.setOnClickListener(v -> CustomDialog.show(PlayDetailsActivity.this, R.layout.dialog_play_explain, (dialog, dialog_view) -> {
            TextView tvConfirm = (TextView) dialog_view.findViewById(R.id.tv_confirm);
            tvConfirm.setOnClickListener(v1 -> dialog.doDismiss());
        }));
        // Opens the attraction's website in WebDetailsActivity, titled with the attraction name.
        // setPageData hides this row when the url is empty.
        mLayoutPlayWebsite.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("text", playDetailsBean.getData().getTitle());
            bundle.putString("loadUrl", playDetailsBean.getData().getUrl());
            gotoActivity(WebDetailsActivity.class, bundle, false);
        });
        // Passes the title, English title, popularity rounded by getDoubleKeepOne, cover image and
        // coordinate to the map page, together with the page's hrefs under the key hrefS.
        mLayoutPalyPlace.setOnClickListener(v -> {
            Intent intent = new Intent(PlayDetailsActivity.this, MapForPositionActivity.class);
            intent.putExtra("title", playDetailsBean.getData().getTitle());
            intent.putExtra("titleEn", playDetailsBean.getData().getEnglishTitle());
            intent.putExtra("hotNum", CommonUtils.getDoubleKeepOne(new BigDecimal(playDetailsBean.getData().getPopular())));
            intent.putExtra("hrefS", hrefs);
            intent.putExtra("imgPath", playDetailsBean.getData().getCoverImg());
            intent.putExtra("coordinate", playDetailsBean.getData().getCoordinate());
            startActivity(intent);
        });
        // Asks for confirmation before dialing. The number is read from mTvPlayPhone, which
        // setPageData fills only when a telephone is present, and hides the row otherwise.
        mLayoutPlayPhone.setOnClickListener(v -> {
            MessageDialog.show(PlayDetailsActivity.this, "", getResources().getString(R.string.if_call), getResources().getString(R.string.reset_confirm), getResources().getString(R.string.dialog_cancel)).setOkButton((baseDialog, v1) -> {
                ToolUtil.callPhoneDial(mctx, mTvPlayPhone.getText().toString());
                return false;
            }).setCancelButton((baseDialog, v12) -> false);
        });
        return view;
    }

    /**
     * Inflates the discussion header, which holds the review list and the comment entry box.
     * Tapping the box opens the comment popup for logged-in users, and DiscussSubmitCallback
     * routes its text to upUserReview; other users are sent to login.
     */
    @SuppressLint("SetTextI18n")
    public View getHeaderViewDiscuss() {
        View view = getLayoutInflater().inflate(R.layout.header_play_details_v2, (ViewGroup) mRvPlayDetails.getParent(), false);
        mEditDiscuss = (TextView) view.findViewById(R.id.edit_discuss);
        mRvDiscuss = (RecyclerView) view.findViewById(R.id.rv_discuss);

        mTvListTitle = (TextView) view.findViewById(R.id.tv_list_title);
        mEditDiscuss.setOnClickListener(v -> {
            if (ConstConfig.getInstance().checkIsLogin()) {
                dismissType = "1";
                mDiscussPopup = (DiscussPopup) new XPopup.Builder(mctx).asCustom(new DiscussPopup(mctx)).show();
                mDiscussPopup.setCancelOrderPopCallback(new DiscussSubmitCallback(PlayDetailsActivity.this));
                mDiscussPopup.setPopDismissCallback(() -> {

                });
            } else {
                gotoActivity(LoginActivity.class);
            }
        });
        return view;
    }

    /**
     * Requests the attraction details for id in the default currency, with the user id when one is
     * saved. Only a non-empty body with code 200 fills the page. An empty body, another code, an
     * exception while parsing or filling, or a network error all clear the recommended list and
     * show the empty view.
     */
    public void getScenicSpotListInfo() {
        OkGo.<String>get("https://www.travelsite.example/DaHanApi/Attractions/Info")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("scenicSpotId", id)
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("userId", SharePrefUtil.getString(PlayDetailsActivity.this, "userId", ""))
                .execute(new StringDialogCallback(PlayDetailsActivity.this) {
                    @SuppressLint("StringFormatMatches")
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("景点玩乐详情 == " + response.body());
                        try {
                            if (!CommonUtils.isEmpty(response.body())) {
                                // fastjson maps the body onto PlayDetailsBean; the code field
                                // decides between filling the page and showing the empty view.
                                playDetailsBean = JSON.parseObject(response.body(), PlayDetailsBean.class);
                                if (playDetailsBean.getCode() == 200) {
                                    setPageData();
                                } else {
                                    mRecommendList.clear();
                                    mAdapter.setNewData(mRecommendList);
                                    mAdapter.setEmptyView(ToolUtil.getEmptyView(PlayDetailsActivity.this, mRvPlayDetails));
                                }
                            } else {
                                mRecommendList.clear();
                                mAdapter.setNewData(mRecommendList);
                                mAdapter.setEmptyView(ToolUtil.getEmptyView(PlayDetailsActivity.this, mRvPlayDetails));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mRecommendList.clear();
                            mAdapter.setNewData(mRecommendList);
                            mAdapter.setEmptyView(ToolUtil.getEmptyView(PlayDetailsActivity.this, mRvPlayDetails));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mRecommendList.clear();
                        mAdapter.setNewData(mRecommendList);
                        mAdapter.setEmptyView(ToolUtil.getEmptyView(PlayDetailsActivity.this, mRvPlayDetails));
                    }
                });
    }

    /**
     * Fills both headers from playDetailsBean. Everything after the title depends on the products
     * list being present; without it, the header becomes visible but keeps its layout defaults.
     */
    @SuppressLint("StringFormatMatches")
    private void setPageData() {
        mLayoutPlayDetails.setVisibility(View.VISIBLE);
        mTitle.setText(playDetailsBean.getData().getTitle());
        if (playDetailsBean.getData().getProducts() != null) {
            initBanner(playDetailsBean);
            // The favourite state is taken only here and in collectingNews. The icon chosen is the
            // white one, matching the transparent bars at the top of the page.
            collectFlag = playDetailsBean.getData().getIsCollect();
            if (collectFlag == 1) {
                mIvCollect.setImageResource(R.drawable.filter_collect);
            } else {
                mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
            }
            mTvPlayCurrencySymbol.setText(ConstConfig.getInstance().getMoneyMark());
            // Image URLs are extracted from the same HTML that is loaded below, and handed to the
            // JavaScript interface named imageListener, which the injected click script calls with
            // each image's index.
            String[] imageUrls = CommonUtils.returnImageUrlsFromHtml(ToolUtil.getHtmlData(playDetailsBean.getData().getIntroduce()));
            mWebPlay.addJavascriptInterface(new ImageJavascriptInterface(PlayDetailsActivity.this, imageUrls), "imageListener");
            // A null base URL loads the introduction without an origin; the content is declared as
            // UTF-8 HTML.
            mWebPlay.loadDataWithBaseURL(null, ToolUtil.getHtmlData(playDetailsBean.getData().getIntroduce()), "text/html;charset=utf-8", "utf-8", null);
            mTvPalyName.setText(playDetailsBean.getData().getTitle());
            // The English title row is hidden when the interface language is already English.
            if (ConstConfig.getInstance().getIsEnglish()) {
                mTvPlayEnglishName.setVisibility(View.GONE);
            } else {
                mTvPlayEnglishName.setText(playDetailsBean.getData().getEnglishTitle());
            }
            // Album count shown with a localized suffix from resources; popularity is rounded by
            // getDoubleKeepOne through a BigDecimal.
            mTvImgNumm.setText(playDetailsBean.getData().getAlbumTotal() + getResources().getString(R.string.imgNum));
            mTvPalyHeat.setText(CommonUtils.getDoubleKeepOne(new BigDecimal(playDetailsBean.getData().getPopular())));
            mTvPlayCity.setText(TextUtil.getCity(playDetailsBean.getData().getCity(), PlayDetailsActivity.this) + " · " + playDetailsBean.getData().getModuleTypePName());
            mTvConstructType.setText(playDetailsBean.getData().getModuleTypeName());
            mTvPalyTicketPrice.setText(playDetailsBean.getData().getPrice());
            mTvPalyPlace.setText(playDetailsBean.getData().getAddress());
            mTvPlayTraffic.setText(playDetailsBean.getData().getTraffic());
            mTvPlayTime.setText(playDetailsBean.getData().getPlayTime());
            // Website and phone rows are shown or hidden depending on whether the value is empty.
            // The play time row is only ever hidden here, never shown again.
            if (TextUtils.isEmpty(playDetailsBean.getData().getUrl())) {
                mLayoutPlayWebsite.setVisibility(View.GONE);
            } else {
                mLayoutPlayWebsite.setVisibility(View.VISIBLE);
                mTvPlayWebsite.setText(playDetailsBean.getData().getUrl());
            }
            if (TextUtils.isEmpty(playDetailsBean.getData().getTelephone())) {
                mLayoutPlayPhone.setVisibility(View.GONE);
            } else {
                mLayoutPlayPhone.setVisibility(View.VISIBLE);
                mTvPlayPhone.setText(playDetailsBean.getData().getTelephone());
            }
            if (TextUtils.isEmpty(playDetailsBean.getData().getPlayTime())) {
                mLayoutPlayTime.setVisibility(View.GONE);
            }

            // The adapter receives the response's own products list. An empty list also hides the
            // recommended list title.
            mRecommendList.clear();
            mRecommendList = playDetailsBean.getData().getProducts();
            mAdapter.setNewData(mRecommendList);
            if (mRecommendList.size() == 0) {
                mTvListTitle.setVisibility(View.GONE);
            }
            // The review count arrives as a string and is parsed on each check. Zero hides the top
            // count link and leaves the footer untouched. Counts above three show the footer link,
            // so a count of 5 shows it and 2 hides it.
            if (Integer.valueOf(playDetailsBean.getData().getReviewCount()) == 0) {
                mtvListDiscussNumberTop.setVisibility(View.GONE);
            } else {
                mtvListDiscussNumberTop.setVisibility(View.VISIBLE);
                if (Integer.valueOf(playDetailsBean.getData().getReviewCount()) > 3) {
                    tvListDiscussNumber.setText(String.format(getResources().getString(R.string.view_all_comment2), playDetailsBean.getData().getReviewCount()));
                    tvListDiscussNumber.setVisibility(View.VISIBLE);
                } else {
                    tvListDiscussNumber.setVisibility(View.GONE);
                }
            }
            // mList and the review adapter now share the response's review list, which the report
            // handler indexes by position.
            mList = playDetailsBean.getData().getReviewList();
            if (mList.size() == 0) {
                mRvDiscuss.setVisibility(View.GONE);
            } else {
                mRvDiscuss.setVisibility(View.VISIBLE);
            }
            mPlayDiscussAdapter.setNewData(mList);
            // Both count texts are formatted from string resources with the review count. The
            // footer text set above is replaced here.
            mtvListDiscussNumberTop.setText(String.format(getResources().getString(R.string.comment_number, playDetailsBean.getData().getReviewCount())));
            tvListDiscussNumber.setText(String.format(getResources().getString(R.string.view_all_comment, playDetailsBean.getData().getReviewCount())));
        }
    }

    /**
     * Shows the album images, playing automatically every 4000 ms. Any tap opens the full album
     * for this attraction, whichever page was tapped, as long as the album is not empty.
     */
    public void initBanner(PlayDetailsBean playDetailsBean) {
        List imgList = playDetailsBean.getData().getAlbum();
        mBanner.updateBannerStyle(0);
        mBanner.setPages(imgList, new CustomViewHolder())
                .setAutoPlay(true)
                .setDelayTime(4000)
                .setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void onBannerClick(List list, int position) {
                        if (imgList.size() != 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", id);
                            bundle.putString("title", playDetailsBean.getData().getTitle());
                            bundle.putString("href", "HomeAttractions");
                            gotoActivity(AlbumActivity.class, bundle, false);
                        }
                    }
                })
                .start();
    }

    /**
     * @param flag 是否收藏
     */
    public void collectingNews(int flag) {
        // Builds the JSON request body; collectKeyId together with href identifies this attraction
        // to the server.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("collectKeyId", id);//	关键字id
        map.put("href", hrefs);//	链接类型
        map.put("state", flag);//	状态 0取消 1收藏
        map.put("userInfoId", SharePrefUtil.getString(this, "userId", ""));//	用户id
        map.put("language", LocalManageUtil.getSelectLanguage(mctx));//语言类型
        JSONObject jsonObject = new JSONObject(map);
        // Uses a plain StringCallback, so no progress dialog appears, and a network error changes
        // neither the state nor the icon.
        OkGo.<String>post("https://www.travelsite.example/DaHanApi/UserInfo/collect")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("收藏景点玩乐 == " + response.body());
                        try {
                            SubmitBean submitOrderBean = JSON.parseObject(response.body(), SubmitBean.class);
                            if (submitOrderBean.getCode() == 200) {
                                // On success, collectFlag follows the request, so the next tap
                                // sends the opposite state.
                                if (flag == 1) {
                                    collectFlag = 1;
                                    ToastUtil.showToast(getResources().getString(R.string.SuccessfulCollection));
                                    mIvCollect.setImageResource(R.drawable.filter_collect);
                                } else if (flag == 0) {
                                    // The icon colour for the removed favourite depends on whether
                                    // the status bar is fully opaque: black on the opaque bar,
                                    // white over the banner.
                                    if (mFakeStatusBar.getBackground().mutate().getAlpha() == 0xFF) {
                                        mIvCollect.setImageResource(R.drawable.icon_not_collected_black);
                                    } else {
                                        mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
                                    }
                                    collectFlag = 0;
                                    ToastUtil.showToast(getResources().getString(R.string.successfulToCancelCollection));
                                }
                            } else {
                                // Code 700 is treated as an invalid token and sends the user to
                                // login. Other codes only show a failure toast that matches the
                                // requested state.
                                if (submitOrderBean.getCode() == 700) {
                                    ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                                    gotoActivity(LoginActivity.class);
                                } else {
                                    if (flag == 1) {
                                        ToastUtil.showToast(getResources().getString(R.string.failureCollection));
                                    } else if (flag == 0) {
                                        ToastUtil.showToast(getResources().getString(R.string.failureToCancelCollection));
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
                    }
                });
    }

    // 用户提交评论
    final void upUserReview(String content) {
        // Posts the comment for this attraction. DiscussSubmitCallback calls it with trimmed,
        // non-empty text, and the request shows a progress dialog while it runs.
        LogUtils.d("content == " + content);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("content", content);//评论内容
        map.put("detailId", id);//详情id
        map.put("hrefs", hrefs);//页面跳转
        map.put("userId", SharePrefUtil.getString(this, "userId", ""));//用户id
        LogUtils.d("newsId == " + id + ":" + hrefs);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://www.travelsite.example/DaHanApi/Review/userReview")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            LogUtils.d("用户提交评论 == " + response.body());
                            SubmitBean submitNews = JSON.parseObject(response.body(), SubmitBean.class);
                            // On code 200, the popup closes, the saved draft is cleared and the
                            // full comment list opens. Other codes show the server's message and
                            // leave the popup open so the text can be sent again.
                            if (200 == submitNews.getCode()) {
                                if (mDiscussPopup != null) {
                                    mDiscussPopup.dismiss();
                                }
                                dismissType = "2";
                                ToastUtil.showToast(getResources().getString(R.string.send_success));
                                SharePrefUtil.saveString(PlayDetailsActivity.this, "discussContent", "");
                                Bundle bundle = new Bundle();
                                bundle.putString("hrefs", hrefs);
                                bundle.putString("informationPlayId", id);
                                gotoActivity(CommentListActivity.class, bundle, false);
                            } else {
                                ToastUtil.showToast(submitNews.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure only shows a generic server error toast; the popup and
                        // the draft stay as they were.
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    // 用戶評論舉报
    private void upComplainAdd(String content, String reportId) {
        // Posts a report for the review in appraiseId, with the chosen reason type and the note.
        // Code 200 also closes the report popup, and in both cases the server's message is shown.
        LogUtils.d("content == " + content);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appraiseId", appraiseId);//评论id
        map.put("content", content);//备注
        map.put("typeId", reportId);//类型
        map.put("userId", SharePrefUtil.getString(this, "userId", ""));//用户id
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://www.travelsite.example/DaHanApi/Complain/complainAddJson")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            LogUtils.d("用户提交举报 == " + response.body());
                            SubmitBean submitNews = JSON.parseObject(response.body(), SubmitBean.class);
                            if (200 == submitNews.getCode()) {
                                if (mDiscussReportPopup != null) {
                                    mDiscussReportPopup.dismiss();
                                }
                                ToastUtil.showToast(submitNews.getMessage());
                            } else {
                                ToastUtil.showToast(submitNews.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    /**
     * The order of items fixes the position values handled below. Positions 0 to 3 share through
     * ShareSDK to the listed platforms, 4 copies the app download page link, and 5 opens the
     * system share chooser with that link.
     */
    private void shareTrip() {
        List<ShareDialog.Item> items = new ArrayList<>();
        items.add(new ShareDialog.Item(this, R.drawable.icon_wechat_share, getResources().getString(R.string.setting_wechat)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_moments_share, getResources().getString(R.string.circle_of_friends)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_facebook_share, getResources().getString(R.string.setting_facebook)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_line_share, getResources().getString(R.string.setting_line)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_copy_link_share, getResources().getString(R.string.replication_link)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_more_share, getResources().getString(R.string.more)));
        ShareDialog.show(this, items, (dialog, position, item) -> {
            if (position == 0) {
                showShare(Wechat.NAME);
            } else if (1 == position) {
                showShare(WechatMoments.NAME);
            } else if (2 == position) {
                showShare(Facebook.NAME);
            } else if (3 == position) {
                showShare(Line.NAME);
            } else if (4 == position) {
                // The copied link carries the selected interface language as its lang parameter,
                // as do all share links in this class.
                ToolUtil.copyString(PlayDetailsActivity.this, "http://www.travelsite.example/h5/pages/others/download.html?lang=" + LocalManageUtil.getSelectLanguage(mctx));
            } else if (5 == position) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "http://www.travelsite.example/h5/pages/others/download.html?lang=" + LocalManageUtil.getSelectLanguage(mctx));
                startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_to)));
            }
            return false;
        }).setTitle(getResources().getString(R.string.share_to));
    }

    /**
     * Does nothing until the details have been fetched. The shared title, text, image and link are
     * fixed app values, not this attraction's data.
     */
    private void showShare(String platform) {
        if (playDetailsBean != null) {
            final OnekeyShare oks = new OnekeyShare();
            // A null platform skips setPlatform; each caller in this class passes a platform name.
            if (platform != null) {
                oks.setPlatform(platform);
            }
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            //分享标题
            oks.setTitle(getResources().getString(R.string.share_title));
            //分享内容
            oks.setText(getResources().getString(R.string.share_content));

            oks.setImageUrl("https://assets.travelsite.example/image/launcher.png");
            oks.setUrl("http://www.travelsite.example/h5/pages/others/download.html?lang=" + LocalManageUtil.getSelectLanguage(mctx));
            oks.setSite("TravelSite");
            oks.setSiteUrl("http://www.travelsite.example/h5/pages/others/download.html?lang=" + LocalManageUtil.getSelectLanguage(mctx));
            oks.show(PlayDetailsActivity.this);
        }
    }

    /**
     * Tags each img element with its index and makes a click call imageListener.openImage with
     * that index. The interface was registered in setPageData before the HTML was loaded.
     */
    private void setWebImageClick(WebView webView) {
        mWebPlay.loadUrl("javascript:(function(){" +
                "var imgs = document.getElementsByTagName(\"img\");" +
                "var imgUrl='';" +
                "for(var i=0;i<imgs.length;i++){" +
                "  imgs[i].pos = i;    " +
                "imgs[i].onclick=function(){          " +
                "imageListener.openImage(this.pos);      }  }})()");
    }
}
