/*
 * Shows one travel-information article and its comments, and lets the user collect it, comment on
 * it, report comments and share it. onCreate reads the article id, module type id and href from
 * the intent extras, and initData sets up the scroll listener, WebView and comment list, then
 * calls getTravelDetail to request the article. When that request returns code 200, setPageData
 * fills the header, comment list and collect icon from the parsed bean. The HTML body is then
 * loaded into the WebView, and initRecommend builds the two-tab pager below it. The parsed
 * response stays in infoBean, which the scroll listener, the comment-count jump and sharing read
 * later, so those paths expect the fetch to have finished. Collecting, commenting and reporting
 * each POST JSON with the stored user id and bearer token and update the screen from the returned
 * code.
 */
package com.galrovo.koreantourism.ui.activity.home.information;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.ViewPagePagerAdapter2;
import com.galrovo.koreantourism.adapter.home.information.InformationDisscussAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.common.SubmitBean;
import com.galrovo.koreantourism.bean.home.TravelInfoDetailBean;
import com.galrovo.koreantourism.callback.CancelOrderPopCallback;
import com.galrovo.koreantourism.callback.PopDismissCallback;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.common.ImageJavascriptInterface;
import com.galrovo.koreantourism.ui.activity.common.WebDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.CommentListActivity;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.fragment.home.information.RelatedInformationFragment;
import com.galrovo.koreantourism.ui.fragment.home.information.ScrollAbleFragment;
import com.galrovo.koreantourism.ui.fragment.home.information.TripGoodsFragment;
import com.galrovo.koreantourism.ui.popwindow.DiscussPopup;
import com.galrovo.koreantourism.ui.popwindow.DiscussReportPopup;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.galrovo.koreantourism.widget.SimplePagerTitleView;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.galrovo.koreantourism.widget.scrolllayout.ScrollableLayout;
import com.kongzue.dialog.v3.ShareDialog;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.json.JSONObject;

public class InformationDetailsActivity extends BaseActivity {

    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_header)
    FrescoImageView mFrescoImageView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.navigationBar)
    RelativeLayout mNavigationBar;
    @BindView(R.id.titleLine)
    View mTitleLine;
    /**
     * Label in the comment-list footer, which is inflated separately in getFootView rather than
     * bound by ButterKnife. setPageData sets its text and visibility, so the footer must exist
     * before the article response is handled.
     */
    private TextView tvListDiscussNumber;
    @BindView(R.id.rv_discuss)
    RecyclerView mRvDiscuss;
    /**
     * Review count shown above the comments; tapping it scrolls the outer layout down to the
     * comment section.
     */
    @BindView(R.id.tv_discuss_number_top)
    TextView mtvListDiscussNumberTop;
    @BindView(R.id.layout_travelDes)
    RelativeLayout mLayoutTravelDes;
    /**
     * Renders the article HTML; link taps and image taps are intercepted by the client and
     * JavaScript interface set up in initWebView and getTravelDetail.
     */
    @BindView(R.id.web_information_details)
    WebView mWebInformationDetails;
    @BindView(R.id.vp_information_details)
    ViewPager mVpInformationDetails;
    @BindView(R.id.tab_infrmation_details)
    MagicIndicator mTabInfrmationDetails;
    @BindView(R.id.top_layout)
    LinearLayout mTopLayout;
    /**
     * Outer scroll container; its helper must be told which pager fragment owns nested scrolling,
     * which initRecommend does on tab taps and page changes.
     */
    @BindView(R.id.scrollable_layout)
    ScrollableLayout mScrollableLayout;
    /**
     * Switched to Success or Empty by getTravelDetail depending on the response.
     */
    @BindView(R.id.loadLayout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.edit_discuss)
    TextView mEditDiscuss;
    @BindView(R.id.iv_browse_volume)
    ImageView mIvBrowseVolume;
    @BindView(R.id.tv_browse_volume)
    TextView mTvBrowseVolume;
    @BindView(R.id.tv_travel_area)
    TextView mTvTravelArea;
    @BindView(R.id.tv_travelDes)
    TextView mTvTravelDes;
    @BindView(R.id.tv_release_time)
    TextView mTvReleaseTime;
    @BindView(R.id.img_travel_information_detail)
    FrescoImageView mImgTravelInformationDetail;
    @BindView(R.id.layout_information)
    LinearLayout mLayoutInformation;
    @BindView(R.id.tv_detailTitle)
    TextView mTvDetailTitle;

    //标题集合
    private List<String> mTabDataList = new ArrayList<>();
    //Fragment集合
    private ArrayList<ScrollAbleFragment> mFragmentList;
    private InformationDisscussAdapter mInformationDisscussAdapter;
    /**
     * Stays null until the first response parses; later readers such as the scroll listener and
     * the top count click assume it is set.
     */
    private TravelInfoDetailBean infoBean;
    /**
     * Starts empty and is replaced by the server's review list in setPageData, so positions
     * reported by the adapter index into the same list the adapter shows.
     */
    private List<TravelInfoDetailBean.DataBean.ReviewListBean> mList = new ArrayList<>();
    /**
     * 1 means the article is collected and 0 means it is not. It is set from the response and
     * updated only after a collect request returns 200; the click handler sends nothing for any
     * other value.
     */
    private int collectFlag;
    /**
     * Article id from the intent, sent as newsId, detailId, collectKeyId and the comment-list
     * extra.
     */
    private String newsId = "";
    private String moduleTypeId = "";
    private String hrefs = "";
    /**
     * Review id of the comment whose report control was tapped last; it is read when the report
     * popup submits.
     */
    private String appraiseId = "";
    /**
     * Popups are kept so the request callbacks can dismiss them once the server accepts the
     * submission.
     */
    private DiscussPopup mDiscussPopup;
    private DiscussReportPopup mDiscussReportPopup;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_details);
        ButterKnife.bind(this);

        // getExtras() is expected to be non-null, and the three keys may come back null if the
        // caller did not set them.
        newsId = this.getIntent().getExtras().getString("infoId");
        moduleTypeId = this.getIntent().getExtras().getString("moduleTypeId");
        hrefs = this.getIntent().getExtras().getString("hrefs");
        LogUtils.d("hrefs == " + hrefs);
        // Runs before the header icons are set; the article request it starts is asynchronous, so
        // the icons are in place well before setPageData can change the collect icon.
        initData();
        mFakeStatusBar.setVisibility(View.GONE);
        mIvBack.setImageResource(R.drawable.back);

        mIvShare.setImageResource(R.drawable.share_black);
        mIvCollect.setImageResource(R.drawable.icon_not_collected_black);

        // Starts the page with an empty saved comment draft under "discussContent"; back, the
        // footer link and a successful post clear it the same way.
        SharePrefUtil.saveString(this, "discussContent", "");
    }

    public void initData() {
        // The scroll listener and WebView client are registered before the request goes out. The
        // adapter and footer must exist before the response is handled, because setPageData writes
        // to both.
        setScrollListener();
        //初始化webView
        initWebView();
        getTravelDetail();
        initAdapter();
    }

    @OnClick({R.id.iv_back, R.id.edit_discuss, R.id.iv_share, R.id.iv_collect, R.id.tv_discuss_number_top})
    public void onViewClicked(View view) {
        // Collect and comment both require a login and otherwise open LoginActivity; back also
        // clears the saved comment draft.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                SharePrefUtil.saveString(this, "discussContent", "");
                break;
            case R.id.iv_share:
                shareTrip();
                break;
            case R.id.iv_collect:
                if (ConstConfig.getInstance().checkIsLogin()) {
                    // Toggles by sending the opposite state. collectFlag 0 sends 1 to collect, and
                    // 1 sends 0 to uncollect; the flag itself only changes in the success
                    // callback.
                    if (collectFlag == 0) {
                        collectingNews(1);
                    } else if (collectFlag == 1) {
                        collectingNews(0);
                    }

                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_discuss_number_top:
                // Reads infoBean, so this depends on the article having loaded.
                mTitle.setText(infoBean.getData().getTitle());
                // Scrolls just past the header and article body plus 50 px. For example, a 400 px
                // top layout and a 1200 px web view scroll to 1650.
                mScrollableLayout.scrollTo(0, 50 + mTopLayout.getHeight() + mWebInformationDetails.getHeight());
                break;
            case R.id.edit_discuss:
                if (ConstConfig.getInstance().checkIsLogin()) {
                    // The popup is stored so upUserReview can dismiss it after the server accepts
                    // the comment.
                    mDiscussPopup = (DiscussPopup) new XPopup.Builder(mctx)
                            .asCustom(new DiscussPopup(mctx))
                            .show();

                    mDiscussPopup.setCancelOrderPopCallback(new CancelOrderPopCallback() {
                        @Override
                        public void chooseCancelReason(String content) {
                            // Content is trimmed before the check, so a whitespace-only entry such
                            // as "   " shows the edit_comment2 toast instead of being sent.
                            if (!TextUtils.isEmpty(content.trim())) {
                                // The trimmed text is what gets posted.
                                upUserReview(content.trim());
                            } else {
                                ToastUtil.showToast(getResources().getString(R.string.edit_comment2));
                            }
                        }
                    });
                    mDiscussPopup.setPopDismissCallback(new PopDismissCallback() {
                        @Override
                        public void popDismiss() {
                        }
                    });
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    private void initAdapter() {
        // Comments are shown in a vertical list with load-more disabled; the full list is reached
        // through the footer link instead.
        mRvDiscuss.setLayoutManager(new LinearLayoutManager(this));
        mInformationDisscussAdapter = new InformationDisscussAdapter(mList);
        mInformationDisscussAdapter.setEnableLoadMore(false);
        View inflate = getFootView();
        mInformationDisscussAdapter.addFooterView(inflate);
        mRvDiscuss.setAdapter(mInformationDisscussAdapter);
        mInformationDisscussAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ConstConfig.getInstance().checkIsLogin()) {
                // The adapter position indexes mList, which setPageData handed to the adapter, so
                // the review id belongs to the tapped row.
                appraiseId = mList.get(position).getReviewId();
                mDiscussReportPopup = (DiscussReportPopup) new XPopup.Builder(mctx)
                        .asCustom(new DiscussReportPopup(mctx))
                        .show();

                // The lambda reads the appraiseId field when the report is submitted, so it uses
                // whichever comment was tapped last.
                mDiscussReportPopup.setPopDismissCallback((content, typeId) -> upComplainAdd(content, typeId, appraiseId));
            } else {
                gotoActivity(LoginActivity.class);
            }
        });
    }

    @SuppressLint("StringFormatMatches")
    public View getFootView() {
        // The RecyclerView's parent is passed only for layout parameters; false keeps the footer
        // detached until addFooterView adds it.
        View view = getLayoutInflater().inflate(R.layout.layout_comment_footer, (ViewGroup) mRvDiscuss.getParent(), false);
        tvListDiscussNumber = (TextView) view.findViewById(R.id.tv_discuss_number);
        tvListDiscussNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the draft and opens the full comment list with the same hrefs and article
                // id extras that upUserReview sends after a successful post.
                SharePrefUtil.saveString(InformationDetailsActivity.this, "discussContent", "");
                Bundle bundle = new Bundle();
                bundle.putString("hrefs", hrefs);
                bundle.putString("informationPlayId", newsId);
                gotoActivity(CommentListActivity.class, bundle, false);
            }
        });
        return view;
    }

    /**
     * 滚动监听事件
     */
    private void setScrollListener() {
        // The title bar text is driven by scroll offset. Below 500 it is cleared, and from 500 up
        // to but not including 2500 it shows the article title. At 2500 and beyond it is left
        // unchanged. For example, y = 300 clears it, y = 1200 shows the title, and y = 3000 keeps
        // whatever was last set.
        mScrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int y, int maxY) {
                if (y < 500) {
                    mTitle.setText("");
                } else if (y >= 500 && y < 2500) {
                    // Reads infoBean, so scrolling past 500 expects the article to have loaded.
                    mTitle.setText(infoBean.getData().getTitle());
                }
            }
        });
    }

    private void initRecommend(TravelInfoDetailBean bean) {
        // Tab titles and fragments are added in matching order, so index 0 is the recommendation
        // list and index 1 is the goods list everywhere below.
        mTabDataList.add(getResources().getString(R.string.more_recommend));
        mTabDataList.add(getResources().getString(R.string.related_goods));

        mFragmentList = new ArrayList<>();

        // The fragments are built from the response, so this runs only after the article loads.
        // The first fragment takes the city id, article id and module type; the second takes the
        // scenic spot id.
        RelatedInformationFragment oneFragment = RelatedInformationFragment.newInstance(bean.getData().getCityId(), newsId, moduleTypeId);
        TripGoodsFragment twoFragment = TripGoodsFragment.newInstance(bean.getData().getScenicSpotId());

        mFragmentList.add(oneFragment);
        mFragmentList.add(twoFragment);

        // The adapter receives the same lists the navigator and the scroll helper index into.
        ViewPagePagerAdapter2 adapter2 = new ViewPagePagerAdapter2(getSupportFragmentManager(), mFragmentList, mTabDataList);
        mVpInformationDetails.setAdapter(adapter2);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        //自动调整title大小（其实就是个weightSum）
        commonNavigator.setAdjustMode(true);

        //设置自定义title适配器
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One tab per title, which is two here.
                return mTabDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                //未选中颜色
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(InformationDetailsActivity.this, R.color.color22));
                //选中颜色
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(InformationDetailsActivity.this, R.color.colorTabBlue));
                simplePagerTitleView.setText(mTabDataList.get(index));
                // Selected and normal sizes are equal, so only the colour marks the current tab.
                simplePagerTitleView.setNormalSize(15);
                simplePagerTitleView.setSelectedSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap switches the page and also moves nested scrolling to that page's
                        // fragment, matching what onPageSelected does for swipes.
                        mVpInformationDetails.setCurrentItem(index);
                        mScrollableLayout.getHelper().setCurrentScrollableContainer(mFragmentList.get(index));
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the underline at the fixed 25 dp width set below instead of
                // stretching it to the title.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(ContextCompat.getColor(InformationDetailsActivity.this, R.color.colorTabBlue));
                linePagerIndicator.setLineWidth(DensityUtil.dip2px(25));
                linePagerIndicator.setLineHeight(DensityUtil.dip2px(2));
                linePagerIndicator.setRoundRadius(DensityUtil.dip2px(1));
                return linePagerIndicator;
            }
        });

        //绑定
        mTabInfrmationDetails.setNavigator(commonNavigator);
        // Links the indicator to the pager so swipes move the tab highlight.
        ViewPagerHelper.bind(mTabInfrmationDetails, mVpInformationDetails);

        // The page listener is added after this, so the first page's scroll container is set here
        // directly.
        mScrollableLayout.getHelper().setCurrentScrollableContainer(mFragmentList.get(0));
        mVpInformationDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the outer layout scrolling the fragment that is actually visible after a
                // swipe.
                mScrollableLayout.getHelper().setCurrentScrollableContainer(mFragmentList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 初始化webview
     */
    private void initWebView() {
        ImageView iv = new ImageView(this);
        iv.setBackgroundResource(R.drawable.spin_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) iv.getBackground();
        animationDrawable.start();

        WebSettings webSettings = mWebInformationDetails.getSettings();
        //设置WebView属性，能够执行JavaScipt脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        // Wide viewport plus overview mode fit the article page to the screen width; zoom stays
        // off.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        if (mWebInformationDetails.isHardwareAccelerated()) {
            webSettings.setJavaScriptEnabled(true);
        }

        // TEXT_AUTOSIZING is used from KitKat up and NORMAL below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        mWebInformationDetails.setWebViewClient(new WebViewClient() {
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
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The script can only find the img tags once the page has finished loading. It
                // numbers each image in document order and makes a click call
                // imageListener.openImage with that number.
                setWebImageClick(view);
            }

        });

    }

    /**
     * 获取旅游咨询详情
     */
    public void getTravelDetail() {

        // GET request carrying the selected language and the saved bearer token as headers, with
        // the article id and saved user id as parameters. tag(this) groups it with the page's
        // other requests.
        OkGo.<String>get("https://www.tourapp.example/DaHanApi/Travel/getTravelDetail")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("newsId", this.newsId)
                .params("userId", SharePrefUtil.getString(this, "userId", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取旅游资讯明细 = " + response.body());
                        try {
                            // A parse failure, a non-200 code, and any exception thrown while
                            // filling the page all end in the Empty state, as does a network error
                            // in onError.
                            infoBean = JSON.parseObject(response.body(), TravelInfoDetailBean.class);
                            if (infoBean.getCode() == 200) {

                                mLoadLayout.setStatus(LoadingLayout.Success);
                                // Page data is filled before the WebView content, so the comment
                                // list, tabs and collect icon appear independently of how long the
                                // HTML takes to render.
                                setPageData();
                                //图片地址集合
                                String[] imageAddrs = CommonUtils.returnImageUrlsFromHtml(ToolUtil.getHtmlData(infoBean.getData().getContent()));
                                //设置点击事件
                                mWebInformationDetails.addJavascriptInterface(new ImageJavascriptInterface(InformationDetailsActivity.this, imageAddrs), "imageListener");
                                //加载网页内容
                                mWebInformationDetails.loadDataWithBaseURL(null, ToolUtil.getHtmlData(infoBean.getData().getContent()), "text/html", "utf-8", null);

                            } else {
                                mLoadLayout.setStatus(LoadingLayout.Empty);
                            }
                        } catch (Exception e) {
                            mLoadLayout.setStatus(LoadingLayout.Empty);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mLoadLayout.setStatus(LoadingLayout.Empty);
                    }
                });
    }

    /**
     * 填充数据
     */
    @SuppressLint({"SetTextI18n", "StringFormatMatches"})
    private void setPageData() {
        mLayoutInformation.setVisibility(View.VISIBLE);

        // Header fields come straight from the response data, with the publish time prefixed by
        // the publish_in string.
        mTvTravelDes.setText(infoBean.getData().getUserName());
        mTvReleaseTime.setText(getResources().getString(R.string.publish_in) + infoBean.getData().getCreateDate());
        mTvBrowseVolume.setText(infoBean.getData().getBrowse());
        mTitle.setText("");

        // The area line joins the localized city name and the module type name with " · ".
        mTvTravelArea.setText(TextUtil.getCity(infoBean.getData().getCityName(), this) + " · " + infoBean.getData().getModuleTypeName());
        mImgTravelInformationDetail.setImageURI(infoBean.getData().getAvatar());
        // The collect state arrives as text. A non-numeric value throws here, and the caller's
        // catch then shows the Empty state.
        collectFlag = Integer.parseInt(infoBean.getData().getCollectState());
        mList = infoBean.getData().getReviewList();
        // An empty review list hides the whole RecyclerView, footer included.
        if (mList.size() == 0) {
            mRvDiscuss.setVisibility(View.GONE);
        }
        // Hands the server list to the adapter; mList now refers to the same list, so later
        // position lookups match the rows shown.
        mInformationDisscussAdapter.setNewData(mList);
        mtvListDiscussNumberTop.setText(String.format(getResources().getString(R.string.comment_number, infoBean.getData().getReviewCount())));
        tvListDiscussNumber.setText(String.format(getResources().getString(R.string.view_all_comment, infoBean.getData().getReviewCount())));

        // A review count of 0 hides the top label. For example, a count of 2 shows the top label
        // and hides the footer link, while a count of 5 shows both.
        if (Integer.valueOf(infoBean.getData().getReviewCount()) == 0) {
            mtvListDiscussNumberTop.setVisibility(View.GONE);
        } else {
            mtvListDiscussNumberTop.setVisibility(View.VISIBLE);
            if (Integer.valueOf(infoBean.getData().getReviewCount()) > 3) {
                tvListDiscussNumber.setText(String.format(getResources().getString(R.string.view_all_comment), infoBean.getData().getReviewCount()));
                tvListDiscussNumber.setVisibility(View.VISIBLE);
            } else {
                tvListDiscussNumber.setVisibility(View.GONE);
            }
        }

        // The footer link appears only when there are more than three reviews, whatever the
        // earlier branch decided.
        if (Integer.valueOf(infoBean.getData().getReviewCount()) > 3) {
            tvListDiscussNumber.setVisibility(View.VISIBLE);
        } else {
            tvListDiscussNumber.setVisibility(View.GONE);
        }
        mTvDetailTitle.setText(infoBean.getData().getTitle());

        // The tabs need the city and scenic spot ids from this response, so they are built only
        // now.
        initRecommend(infoBean);
        // Any collect state other than 1 shows the not-collected icon.
        if (collectFlag == 1) {
            mIvCollect.setImageResource(R.drawable.filter_collect);
        } else {
            mIvCollect.setImageResource(R.drawable.icon_not_collected_black);
        }
    }

    /**
     * 收藏旅游资讯
     *
     * @param state 1 收藏，0 取消收藏
     */
    public void collectingNews(int state) {
        // JSON body with the article id, href, requested state, saved user id and language; the
        // language is also sent as a header.
        Map<String, Object> param = new HashMap<>();
        param.put("collectKeyId", this.newsId);
        param.put("href", this.hrefs);
        param.put("state", state);
        param.put("userInfoId", SharePrefUtil.getString(this, "userId", ""));
        param.put("language", LocalManageUtil.getSelectLanguage(mctx));
        JSONObject jsonObject = new JSONObject(param);
        OkGo.<String>post("https://www.tourapp.example/DaHanApi/UserInfo/collect")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(this) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("收藏旅游资讯 = " + response.body());
                        try {
                            SubmitBean submitBean = JSON.parseObject(response.body(), SubmitBean.class);
                            // On code 200, the flag and icon change to match the requested state
                            // and a matching toast is shown. Code 700 shows the token_error
                            // message and opens LoginActivity, and any other code shows the
                            // collect or uncollect failure message.
                            if (submitBean.getCode() == 200) {
                                if (state == 1) {
                                    collectFlag = 1;
                                    ToastUtil.showToast(getResources().getString(R.string.SuccessfulCollection));
                                    mIvCollect.setImageResource(R.drawable.filter_collect);
                                } else if (state == 0) {
                                    ToastUtil.showToast(getResources().getString(R.string.successfulToCancelCollection));
                                    mIvCollect.setImageResource(R.drawable.icon_not_collected_black);
                                    collectFlag = 0;
                                }
                            } else if (submitBean.getCode() == 700) {
                                ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                if (state == 1) {
                                    ToastUtil.showToast(getResources().getString(R.string.failureCollection));
                                } else if (state == 0) {
                                    ToastUtil.showToast(getResources().getString(R.string.failureToCancelCollection));
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure only prints the trace, so the icon and flag keep
                            // their previous values.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error changes nothing on screen, so collectFlag still matches
                        // the icon.
                        super.onError(response);
                    }
                });
    }

    private void upUserReview(String content) {

        // Posts the comment text with the article id as detailId, the href and the saved user id,
        // using the same headers as the other requests.
        LogUtils.d("content == " + content);
        Map<String, Object> param = new HashMap<>();
        param.put("content", content);
        param.put("detailId", this.newsId);
        param.put("hrefs", this.hrefs);
        param.put("userId", SharePrefUtil.getString(this, "userId", ""));
        LogUtils.d("newsId == " + newsId + ":" + hrefs);

        JSONObject jsonObject = new JSONObject(param);
        OkGo.<String>post("https://www.tourapp.example/DaHanApi/Review/userReview")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            LogUtils.d("用户提交评论 == " + response.body());
                            SubmitBean submitBean = JSON.parseObject(response.body(), SubmitBean.class);
                            // On success the popup is dismissed and the saved draft cleared. The
                            // full comment list then opens with the same extras the footer link
                            // uses, so the new comment is seen there rather than in this page's
                            // list.
                            if (200 == submitBean.getCode()) {
                                if (mDiscussPopup != null) {
                                    mDiscussPopup.dismiss();
                                }
                                SharePrefUtil.saveString(InformationDetailsActivity.this, "discussContent", "");
                                ToastUtil.showToast(getResources().getString(R.string.send_success));
                                Bundle bundle = new Bundle();
                                bundle.putString("hrefs", hrefs);
                                bundle.putString("informationPlayId", newsId);
                                gotoActivity(CommentListActivity.class, bundle, false);
                            } else {
                                // Any other code shows the server's message and leaves the popup
                                // open with its text.
                                ToastUtil.showToast(submitBean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failures show the generic server_exception toast.
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    /**
     * 举报
     *
     * @param content
     */
    private void upComplainAdd(String content, String typeId, String appraiseId) {

        LogUtils.d("content == " + content);
        // Report body: the reported review id, the reason text, the chosen type id and the saved
        // user id.
        Map<String, Object> param = new HashMap<>();
        param.put("appraiseId", appraiseId);
        param.put("content", content);
        param.put("typeId", typeId);
        param.put("userId", SharePrefUtil.getString(this, "userId", ""));

        JSONObject jsonObject = new JSONObject(param);
        LogUtils.d("传值 = " + JSON.toJSON(param).toString());
        OkGo.<String>post("https://www.tourapp.example/DaHanApi/Complain/complainAddJson")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            LogUtils.d("用户提交举报 == " + response.body());
                            SubmitBean submitBean = JSON.parseObject(response.body(), SubmitBean.class);
                            // The server's message is shown on both outcomes; only code 200 also
                            // closes the report popup.
                            if (200 == submitBean.getCode()) {
                                if (mDiscussReportPopup != null) {
                                    mDiscussReportPopup.dismiss();
                                }
                                ToastUtil.showToast(submitBean.getMessage());
                            } else {
                                ToastUtil.showToast(submitBean.getMessage());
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

    private void shareTrip() {

        // The item order fixes the indexes handled below: 0 to 3 are the SDK share platforms, 4
        // copies the link, and 5 opens the system chooser.
        List<ShareDialog.Item> list = new ArrayList<>();
        list.add(new ShareDialog.Item(this, R.drawable.icon_wechat_share, getResources().getString(R.string.setting_wechat)));
        list.add(new ShareDialog.Item(this, R.drawable.icon_moments_share, getResources().getString(R.string.circle_of_friends)));
        list.add(new ShareDialog.Item(this, R.drawable.icon_facebook_share, getResources().getString(R.string.setting_facebook)));
        list.add(new ShareDialog.Item(this, R.drawable.icon_line_share, getResources().getString(R.string.setting_line)));
        list.add(new ShareDialog.Item(this, R.drawable.icon_copy_link_share, getResources().getString(R.string.replication_link)));
        list.add(new ShareDialog.Item(this, R.drawable.icon_more_share, getResources().getString(R.string.more)));

        ShareDialog.show(this, list, new ShareDialog.OnItemClickListener() {
            @Override
            public boolean onClick(ShareDialog shareDialog, int itemIndex, ShareDialog.Item item) {
                if (0 == itemIndex) {
                    // Indexes 0 to 3 go through showShare, which does nothing until the article
                    // has loaded.
                    showShare(Wechat.NAME);
                } else if (1 == itemIndex) {
                    showShare(WechatMoments.NAME);
                } else if (2 == itemIndex) {
                    showShare(Facebook.NAME);
                } else if (3 == itemIndex) {
                    showShare(Line.NAME);
                } else if (4 == itemIndex) {
                    //复制链接
                    String url = "http://www.tourapp.example/h5/pages/others/download.html?lang=" + LocalManageUtil.getSelectLanguage(mctx);
                    // Copies the download page link with the current language as its lang
                    // parameter, not the article's share URL.
                    ToolUtil.copyString(InformationDetailsActivity.this, url);
                } else if (5 == itemIndex) {
                    //更多
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // Uses a plain-text ACTION_SEND chooser holding the same download link as the
                    // copy option.
                    intent.setType("text/plain");
                    String url = "http://www.tourapp.example/h5/pages/others/download.html?lang=" + LocalManageUtil.getSelectLanguage(mctx);
                    intent.putExtra(Intent.EXTRA_TEXT, url);
                    startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_to)));
                }
                return false;
            }
        }).setTitle(getResources().getString(R.string.share_to));
    }

    private void showShare(String platform) {
        // Sharing is skipped until infoBean exists, because every share field comes from the
        // response.
        if (infoBean != null) {
            String content;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The description is HTML, so it is converted to plain text first: compact mode
                // from Android N up, and the single-argument form below that.
                content = Html.fromHtml(infoBean.getData().getDepict(), Html.FROM_HTML_MODE_COMPACT).toString();
            } else {
                content = Html.fromHtml(infoBean.getData().getDepict()).toString();
            }
            OnekeyShare oks = new OnekeyShare();
            // A null platform leaves the platform unset on OnekeyShare.
            if (platform != null) {
                oks.setPlatform(platform);
            }
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            // title标题
            oks.setTitle(infoBean.getData().getTitle());
            // text是分享文本
            oks.setText(content);
            // The cover image, and the share URL as both link and site URL, come from the article
            // data.
            oks.setImageUrl(infoBean.getData().getCoverImg());
            oks.setUrl(infoBean.getData().getShareUrl());
            // site是分享此内容的网站名称
            oks.setSite("TOKA");
            // siteUrl是分享此内容的网站地址
            oks.setSiteUrl(infoBean.getData().getShareUrl());
            // 启动分享GUI
            oks.show(this);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Clears the saved comment draft after the default back handling, just as the back icon
        // does.
        super.onBackPressedSupport();
        SharePrefUtil.saveString(this, "discussContent", "");
    }

    //设置webView中的图片可被点击
    private void setWebImageClick(WebView mWebView) {
        //webView被加载完成后，循环遍历webView通过注入js脚本拿到其中的所有img标签，并给每个img标签添加相应的点击事件。
        mWebInformationDetails.loadUrl("javascript:(function(){var imgs = document.getElementsByTagName(\"img\");var imgUrl='';for(var i=0;i<imgs.length;i++){  imgs[i].pos = i;    imgs[i].onclick=function(){          imageListener.openImage(this.pos);      }  }})()");
    }

}
