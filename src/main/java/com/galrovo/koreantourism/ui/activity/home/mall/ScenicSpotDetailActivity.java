/*
 * Shows a ticket detail page for one mall item whose id and link arrive as intent extras. onCreate
 * starts the detail request, then builds a RecyclerView with a VirtualLayoutManager and a
 * DelegateAdapter; once the response parses with code 200, a header section and a description
 * section are handed to the DelegateAdapter, while a failed request appends a retry placeholder
 * that re-issues the request. A scroll listener fades the navigation bar in, swaps white and dark
 * icons, and highlights the tab for the first visible section. The collect flag is shared by the
 * detail response, the collect request and the scroll listener, each of which picks the collect
 * icon from it. Booking needs a login and the parsed detail, and sharing opens a dialog of six
 * targets.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.galrovo.koreantourism.adapter.home.EmptyAdapter;
import com.galrovo.koreantourism.adapter.home.mall.ScenicSpotHeaderAdapter;
import com.galrovo.koreantourism.adapter.home.mall.WebViewAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.common.SubmitBean;
import com.galrovo.koreantourism.bean.home.mall.ScenicSpotDetailBean;
import com.galrovo.koreantourism.callback.ItemClickCallback;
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

/**
 * Function:景点门票详情入口页面
 */

public class ScenicSpotDetailActivity extends BaseActivity {

    @BindView(R.id.tv_bookNow)
    TextView mTvBookNow;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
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
    private VirtualLayoutManager mLayoutManager;//主线性布局
    private List<DelegateAdapter.Adapter> adapters;//线性布局下的多条布局
    /**
     * Pool shared with the RecyclerView so that each view type registered below keeps at most one
     * recycled view.
     */
    private RecyclerView.RecycledViewPool mViewPool;
    /**
     * Counter used as the view type key for the pool, incremented once per section added, so the
     * header gets 0 and the description 1 on a first successful load, and later sections keep
     * counting up.
     */
    private int itemType;
    private DelegateAdapter mDelegateAdapter;
    private ScenicSpotDetailBean scenicSpotDetailBean;
    private int collectFlag;//是否收藏  0:未收藏 1:已收藏

    /**
     * Defaults to an empty string but is overwritten by the intent extra in onCreate, so it holds
     * whatever the caller passed under "travelMallId".
     */
    private String travelMallId = "";
    /**
     * Link passed by the caller; forwarded to the header adapter and sent as the "href" field when
     * collecting.
     */
    private String hrefs = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_spot);
        ButterKnife.bind(this);
        // The extras must be read before getTravelMallDetail runs, because the request sends
        // travelMallId as a query parameter.
        travelMallId = getIntent().getStringExtra("travelMallId");
        hrefs = getIntent().getStringExtra("hrefs");
        // The request is started before initData, but its success and error callbacks use
        // adapters, mViewPool and mDelegateAdapter, so initData must have built them before any
        // response is handled.
        getTravelMallDetail();
        initData();
        initListener();
    }

    @OnClick({R.id.iv_back, R.id.iv_collect, R.id.iv_share, R.id.tv_bookNow, R.id.tv_commodity, R.id.tv_detail, R.id.tv_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collect:
                // collectFlag holds 0 or 1 as set by the detail response or a successful collect
                // call; any other value makes the tap do nothing.
                if (collectFlag == 0) {
                    collectingNews(1);//收藏
                } else if (collectFlag == 1) {
                    collectingNews(0);//取消收藏
                }
                break;
            case R.id.iv_share:
                shareTrip();//分享
                break;
            case R.id.tv_bookNow:
                // Booking requires both a login and a parsed detail bean; without a login the user
                // is sent to the login page instead.
                if (ConstConfig.getInstance().checkIsLogin()) {
                    if (!CommonUtils.isEmpty(scenicSpotDetailBean)) {
                        Intent intent = new Intent(this, BookTicketsActivity.class);
                        intent.putExtra("tripId", travelMallId);//门票详情id
                        intent.putExtra("spotName", scenicSpotDetailBean.getData().getTitle());//景点名称
                        intent.putExtra("spotImg", scenicSpotDetailBean.getData().getCoverImg());//景点图片
                        intent.putExtra("howToUse", scenicSpotDetailBean.getData().getHowToUse());//如何使用
                        intent.putExtra("changeTicketTime", scenicSpotDetailBean.getData().getChangeTicketTime());//换票时间
                        intent.putExtra("changeTicketAddress", scenicSpotDetailBean.getData().getChangeTicketAddress());//换票地点
                        intent.putExtra("entranceAddress", scenicSpotDetailBean.getData().getEntranceAddress());//入场地点
                        intent.putExtra("regression", scenicSpotDetailBean.getData().getReturnNotice());//退票
                        // The predictable dates are passed as a string array list extra, so the
                        // list returned by the bean is cast to ArrayList here.
                        intent.putStringArrayListExtra("predictableDate", (ArrayList<String>) scenicSpotDetailBean.getData().getPredictableDate());//预定日期

                        intent.putExtra("price", scenicSpotDetailBean.getData().getPrice());//价格
                        intent.putExtra("num", scenicSpotDetailBean.getData().getNum());
                        intent.putExtra("childrenPrice", scenicSpotDetailBean.getData().getChildrenPrice());//儿童价格
                        intent.putExtra("attractionsTicketId", scenicSpotDetailBean.getData().getAttractionsTicketId());
                        intent.putExtra("ticketType", scenicSpotDetailBean.getData().getTicketType());//门票类型
                        intent.putExtra("ticketState", scenicSpotDetailBean.getData().getTicketState());//门票状态
                        intent.putExtra("ticketAutoState", scenicSpotDetailBean.getData().getTicketAutoState());
                        startActivity(intent);
                    }
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_commodity:
                // Tab taps jump to a section by adapter position, with 0 for the header, 1 for the
                // description and 2 for the recommend tab.
                mVLayoutRV.scrollToPosition(0);
                break;
            case R.id.tv_detail:
                mVLayoutRV.scrollToPosition(1);
                break;
            case R.id.tv_recommend:
                mVLayoutRV.scrollToPosition(2);
                break;
            default:
                break;
        }
    }

    private void initData() {
        // Builds the empty list container once; sections are only added later when the detail
        // response or its error arrives.
        mLayoutManager = new VirtualLayoutManager(this);
        mVLayoutRV.setLayoutManager(mLayoutManager);
        mViewPool = new RecyclerView.RecycledViewPool();
        mVLayoutRV.setRecycledViewPool(mViewPool);
        // The second argument false tells vlayout that adapters do not share view types, so each
        // section's item types are kept apart by the DelegateAdapter.
        mDelegateAdapter = new DelegateAdapter(mLayoutManager, false);
        mVLayoutRV.setAdapter(mDelegateAdapter);
        itemType = 0;
        // Reuses and clears the list if it already exists; otherwise it creates a LinkedList to
        // hold one DelegateAdapter.Adapter per section.
        if (adapters != null) {
            adapters.clear();
        } else {
            adapters = new LinkedList<>();
        }
    }

    private void initListener() {
        // mutate() gives each view its own drawable state, so changing the alpha here does not
        // spread to other views sharing the same background resource; both bars start fully
        // transparent over the header.
        mNavigationBar.getBackground().mutate().setAlpha(0);
        mFakeStatusBar.getBackground().mutate().setAlpha(0);
        // Scroll distance in pixels over which the bars fade from transparent to opaque.
        final int handleLine = DensityUtil.dip2px(180.0F);
        mVLayoutRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @SuppressLint("Range")
            @Override
            public void onScrolled(RecyclerView recyclerView, int distanceX, int distanceY) {
                super.onScrolled(recyclerView, distanceX, distanceY);
                //监听第一个显示Item
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                // Highlights the tab for the section at the top of the screen in the app colour
                // and resets the other two to black; positions above 2 leave the colours
                // unchanged.
                if (firstVisibleItemPosition == 0) {
                    mTvCommodity.setTextColor(ContextCompat.getColor(ScenicSpotDetailActivity.this, R.color.AppColor));
                    mTvDetail.setTextColor(ContextCompat.getColor(ScenicSpotDetailActivity.this, R.color.black));
                    mTvRecommend.setTextColor(ContextCompat.getColor(ScenicSpotDetailActivity.this, R.color.black));
                } else if (firstVisibleItemPosition == 1) {
                    mTvCommodity.setTextColor(ContextCompat.getColor(ScenicSpotDetailActivity.this, R.color.black));
                    mTvDetail.setTextColor(ContextCompat.getColor(ScenicSpotDetailActivity.this, R.color.AppColor));
                    mTvRecommend.setTextColor(ContextCompat.getColor(ScenicSpotDetailActivity.this, R.color.black));
                } else if (firstVisibleItemPosition == 2) {
                    mTvCommodity.setTextColor(ContextCompat.getColor(ScenicSpotDetailActivity.this, R.color.black));
                    mTvDetail.setTextColor(ContextCompat.getColor(ScenicSpotDetailActivity.this, R.color.black));
                    mTvRecommend.setTextColor(ContextCompat.getColor(ScenicSpotDetailActivity.this, R.color.AppColor));
                }
                //监听标题
                int scrollDistance = mLayoutManager.getOffsetToStart();//滚动数值
                // At the top the title and bars are fully transparent and the back, collect and
                // share icons use their white versions so they stand out on the header image.
                if (scrollDistance <= 0) {
                    mTvTitle.setTextColor(mTvTitle.getTextColors().withAlpha(0x00));
                    mFakeStatusBar.getBackground().mutate().setAlpha(0x00);
                    mNavigationBar.getBackground().mutate().setAlpha(0x00);
                    mIvBack.setImageResource(R.drawable.back_white);
                    if (collectFlag == 1) {
                        mIvCollect.setImageResource(R.drawable.filter_collect);
                    } else if (collectFlag == 0) {
                        mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
                    }
                    mIvShare.setImageResource(R.drawable.share_white);
                } else if (scrollDistance < handleLine) {
                    // Alpha grows linearly with scroll distance; for example with handleLine at
                    // 540, a scrollDistance of 270 gives 255 * 270 / 540 = 127 in integer math, a
                    // half-transparent bar.
                    int alpha = 0xff * scrollDistance / handleLine;
                    if (alpha >= 0xff) {
                        mTvTitle.setTextColor(mTvTitle.getTextColors().withAlpha(0x00));
                        mFakeStatusBar.getBackground().mutate().setAlpha(0x00);
                        mNavigationBar.getBackground().mutate().setAlpha(0x00);
                        mIvBack.setImageResource(R.drawable.back);
                        if (collectFlag == 1) {
                            mIvCollect.setImageResource(R.drawable.filter_collect);
                        } else if (collectFlag == 0) {
                            mIvCollect.setImageResource(R.drawable.icon_not_collected_black);
                        }
                        mIvShare.setImageResource(R.drawable.share_black);
                    } else {
                        // Within the fade range the title text and both bar backgrounds share the
                        // same alpha, while the icons stay white.
                        mTvTitle.setTextColor(mTvTitle.getTextColors().withAlpha(alpha));
                        mFakeStatusBar.getBackground().mutate().setAlpha(alpha);
                        mNavigationBar.getBackground().mutate().setAlpha(alpha);
                        mIvBack.setImageResource(R.drawable.back_white);
                        if (collectFlag == 1) {
                            mIvCollect.setImageResource(R.drawable.filter_collect);
                        } else if (collectFlag == 0) {
                            mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
                        }
                        mIvShare.setImageResource(R.drawable.share_white);
                    }
                } else if (scrollDistance <= (handleLine + 1500)) {
                    mTvTitle.setTextColor(mTvTitle.getTextColors().withAlpha(0xff));
                    mFakeStatusBar.getBackground().mutate().setAlpha(0xff);
                    mNavigationBar.getBackground().mutate().setAlpha(0xff);
                    mIvBack.setImageResource(R.drawable.back);
                    if (collectFlag == 1) {
                        mIvCollect.setImageResource(R.drawable.filter_collect);
                    } else if (collectFlag == 0) {
                        mIvCollect.setImageResource(R.drawable.icon_not_collected_black);
                    }
                    mIvShare.setImageResource(R.drawable.share_black);
                }

                // The section tabs appear only while scrollDistance lies between handleLine and
                // handleLine + 1500, that is, once the bar is fully opaque.
                if (scrollDistance <= (handleLine + 1500)) {
                    if (scrollDistance >= handleLine) {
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
     * 获取景点门票详情信息
     */
    public void getTravelMallDetail() {
        // The request is tagged with the activity, sends the selected language and the stored
        // bearer token as headers, and passes the currency, item id and user id as query
        // parameters; an empty string is sent when no token or user id is stored.
        OkGo.<String>get("https://www.tourapp.example/DaHanApi/TravelMall/getTicketDetail")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("travelMallId", travelMallId)
                .params("userId", SharePrefUtil.getString(mctx, "userId", ""))
                .execute(new StringDialogCallback(this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("景点门票详情 == " + response.body());
                        try {
                            // The whole body is parsed into the bean field, which the book and
                            // share actions later read, so a parsed bean stays in place even when
                            // the code is not 200.
                            scenicSpotDetailBean = JSON.parseObject(response.body(), ScenicSpotDetailBean.class);
                            // Only code 200 fills the page; any other code leaves the list empty
                            // and the book button in its layout state.
                            if (scenicSpotDetailBean.getCode() == 200) {
                                mTvBookNow.setVisibility(View.VISIBLE);
                                //是否下架 1：已下架
                                if (CommonUtils.isNotEmpty(scenicSpotDetailBean.getData().getIsDown()) && "1".equals(scenicSpotDetailBean.getData().getIsDown())) {
                                    // An item flagged "1" as taken down opens the sold-out page in
                                    // place of the detail.
                                    gotoActivity(SoldOutActivity.class, true);
                                } else {
                                    // The collect flag from the server sets the initial icon; the
                                    // white unfilled icon is used because the page starts at the
                                    // top with transparent bars.
                                    collectFlag = scenicSpotDetailBean.getData().getIsCollect();
                                    if (collectFlag == 1) {
                                        mIvCollect.setImageResource(R.drawable.filter_collect);
                                    } else {
                                        mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
                                    }
                                    //头部标题
                                    mTvTitle.setText(scenicSpotDetailBean.getData().getTitle());
                                    collectFlag = scenicSpotDetailBean.getData().getIsCollect();
                                    //头部布局
                                    adapters.clear();
                                    // Each section reserves the next view type number and limits
                                    // that type's pool to one view, as each section shows a single
                                    // item.
                                    mViewPool.setMaxRecycledViews(itemType++, 1);
                                    SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
                                    ScenicSpotHeaderAdapter tmpHeaderAdapter = new ScenicSpotHeaderAdapter(ScenicSpotDetailActivity.this, singleLayoutHelper, scenicSpotDetailBean.getData(), hrefs);
                                    adapters.add(tmpHeaderAdapter);
                                    //景点描述布局
                                    mViewPool.setMaxRecycledViews(itemType++, 1);
                                    SingleLayoutHelper webViewLayoutHelper = new SingleLayoutHelper();
                                    // The description section renders the service description from
                                    // the response through WebViewAdapter.
                                    WebViewAdapter descriptionAdapter = new WebViewAdapter(ScenicSpotDetailActivity.this, webViewLayoutHelper, scenicSpotDetailBean.getData().getServiceDescription());
                                    adapters.add(descriptionAdapter);
                                    //调用DelegateAdapter的setAdapters方法设置多条布局的adapter
                                    mDelegateAdapter.setAdapters(adapters);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure a placeholder section is appended to the current list and its
                        // click callback re-runs getTravelMallDetail, so the user can retry the
                        // request.
                        mViewPool.setMaxRecycledViews(itemType++, 1);
                        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
                        EmptyAdapter emptyAdapter = new EmptyAdapter(ScenicSpotDetailActivity.this, singleLayoutHelper);
                        adapters.add(emptyAdapter);
                        emptyAdapter.setCallback(new ItemClickCallback() {
                            @Override
                            public void clickItem(int position) {
                                getTravelMallDetail();
                            }
                        });
                        //调用DelegateAdapter的setAdapters方法设置多条布局的adapter
                        mDelegateAdapter.setAdapters(adapters);
                    }
                });
    }

    /**
     * 收藏景点门票
     */
    public void collectingNews(final int state) {
        // The body carries the item id, link, target state (1 to collect, 0 to remove), user id
        // and language, and is posted as JSON with the same language and token headers as the
        // detail request.
        Map<String, Object> map = new HashMap<>();
        map.put("collectKeyId", travelMallId);
        map.put("href", hrefs);
        map.put("state", state);
        map.put("userInfoId", SharePrefUtil.getString(this, "userId", ""));
        map.put("language", LocalManageUtil.getSelectLanguage(mctx));
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://www.tourapp.example/DaHanApi/UserInfo/collect")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("收藏景点门票 == " + response.body());
                        try {
                            SubmitBean submitBean = JSON.parseObject(response.body(), SubmitBean.class);
                            // collectFlag changes only when the server answers 200, so a failed
                            // call leaves the previous state and icon in place.
                            if (submitBean.getCode() == 200) {
                                if (state == 1) {
                                    collectFlag = 1;
                                    ToastUtil.showToast(getResources().getString(R.string.SuccessfulCollection));
                                    mIvCollect.setImageResource(R.drawable.filter_collect);
                                } else if (state == 0) {
                                    // After removing a collection, the unfilled icon is picked to
                                    // match the bar: dark when the status bar is fully opaque,
                                    // white otherwise, as the scroll listener does.
                                    if (mFakeStatusBar.getBackground().mutate().getAlpha() == 0xff) {
                                        mIvCollect.setImageResource(R.drawable.icon_not_collected_black);
                                    } else {
                                        mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
                                    }
                                    collectFlag = 0;
                                    ToastUtil.showToast(getResources().getString(R.string.successfulToCancelCollection));
                                }
                            } else if (submitBean.getCode() == 700) {
                                ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                // Other codes show a failure message that matches the requested
                                // action.
                                if (state == 1) {
                                    ToastUtil.showToast(getResources().getString(R.string.failureCollection));
                                } else if (state == 0) {
                                    ToastUtil.showToast(getResources().getString(R.string.failureToCancelCollection));
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    private void shareTrip() {
        // The item order sets the positions handled in the click listener below, from 0 for the
        // first item to 5 for the system share.
        List<ShareDialog.Item> items = new ArrayList<>(); //Item 参数为自定义的项目内容
        items.add(new ShareDialog.Item(this, R.drawable.icon_wechat_share, getResources().getString(R.string.setting_wechat))); //分享到微信
        items.add(new ShareDialog.Item(this, R.drawable.icon_moments_share, getResources().getString(R.string.circle_of_friends))); //分享到朋友圈
        items.add(new ShareDialog.Item(this, R.drawable.icon_facebook_share, getResources().getString(R.string.setting_facebook)));//分享到Facebook
        items.add(new ShareDialog.Item(this, R.drawable.icon_line_share, getResources().getString(R.string.setting_line)));//分享到Line
        items.add(new ShareDialog.Item(this, R.drawable.icon_copy_link_share, getResources().getString(R.string.replication_link))); //复制链接
        items.add(new ShareDialog.Item(this, R.drawable.icon_more_share, getResources().getString(R.string.more))); //更多
        ShareDialog.show(this, items, new ShareDialog.OnItemClickListener() {
            @Override
            public boolean onClick(ShareDialog dialog, int pos, ShareDialog.Item item) {
                // Positions 0 to 3 hand a share platform name to showShare, position 4 copies the
                // app download link for the current language, and position 5 sends that link as
                // plain text through the system chooser.
                if (0 == pos) {
                    showShare(Wechat.NAME);
                } else if (1 == pos) {
                    showShare(WechatMoments.NAME);
                } else if (2 == pos) {
                    showShare(Facebook.NAME);
                } else if (3 == pos) {
                    showShare(Line.NAME);
                } else if (4 == pos) {
                    ToolUtil.copyString(ScenicSpotDetailActivity.this, "https://www.tourapp.example/h5/download.html?lang=" + LocalManageUtil.getSelectLanguage(mctx));
                } else if (5 == pos) {
                    //系统默认分享
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "https://www.tourapp.example/h5/download.html?lang=" + LocalManageUtil.getSelectLanguage(mctx));
                    startActivity(Intent.createChooser(shareIntent, "" + getResources().getString(R.string.share_to)));
                }
                return false;
            }
        }).setTitle(getResources().getString(R.string.share_to));
    }

    private void showShare(String platform) {
        // Sharing does nothing until a detail bean has been parsed, even though the shared title,
        // text, image and link below come from resources and fixed values rather than from the
        // bean.
        if (scenicSpotDetailBean != null) {
            final OnekeyShare oks = new OnekeyShare();
            // The target platform is set only when a name is given.
            if (platform != null) {
                oks.setPlatform(platform);
            }
            // 关闭sso授权
            oks.disableSSOWhenAuthorize();
            // 分享标题
            oks.setTitle(getResources().getString(R.string.share_title));
            // 分享文本
            oks.setText(getResources().getString(R.string.share_content));
            oks.setImageUrl("https://cdn.tourapp.example/image/launcher.png");
            // 分享链接
            oks.setUrl("https://www.tourapp.example/h5/download.html?lang=" + LocalManageUtil.getSelectLanguage(mctx));
            oks.setSite("TourApp");
            // 启动分享
            oks.show(ScenicSpotDetailActivity.this);
        }
    }
}
