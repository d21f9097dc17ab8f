package com.galrovo.koreantourism.ui.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import com.galrovo.koreantourism.adapter.my.MyTopViewAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.eventbus.MessageEvent;
import com.galrovo.koreantourism.bean.my.PersonalDataBean;
import com.galrovo.koreantourism.bean.my.PicStringBean;
import com.galrovo.koreantourism.bean.my.message.MessageSizeBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.customize.design.ExchangeRateCounterActivity;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.activity.my.AboutUsActivity;
import com.galrovo.koreantourism.ui.activity.my.CommonProblemActivity;
import com.galrovo.koreantourism.ui.activity.my.MyCollectionActivity;
import com.galrovo.koreantourism.ui.activity.my.discountcoupon.DiscountCouponActivity;
import com.galrovo.koreantourism.ui.activity.my.discountcoupon.ScanQrcodeActivity;
import com.galrovo.koreantourism.ui.activity.my.guide.NewbieGuideActivity;
import com.galrovo.koreantourism.ui.activity.my.languagecurrency.CurrencySetActivity;
import com.galrovo.koreantourism.ui.activity.my.languagecurrency.LanguageSetActivity;
import com.galrovo.koreantourism.ui.activity.my.message.MessageActivity;
import com.galrovo.koreantourism.ui.activity.my.set.PersonalDataActivity;
import com.galrovo.koreantourism.ui.activity.my.set.SettingActivity;
import com.galrovo.koreantourism.ui.activity.my.traveller.TravellerActivity;
import com.galrovo.koreantourism.ui.activity.my.trip.MyTripActivity;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.ImageLoadUtils;
import com.galrovo.koreantourism.widget.SettingMiddleBarItem;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialog.v3.ShareDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */

public class MyFragment extends BaseFragment {
    @BindView(R.id.iv_my_scan)
    ImageView mIvMyScan;
    @BindView(R.id.iv_my_setting)
    ImageView mIvMySetting;
    @BindView(R.id.iv_my_notifications)
    ImageView mIvMyNotifications;
    @BindView(R.id.tv_my_tologin)
    TextView mTvMyTologin;
    @BindView(R.id.layout_my_nologin)
    LinearLayout mLayoutMyNologin;
    @BindView(R.id.layout_my_login)
    LinearLayout mLayoutMyLogin;
    @BindView(R.id.tv_my_noticeNum)
    TextView mTvMyNoticeNum;
    @BindView(R.id.noticeLayout)
    RelativeLayout mNoticeLayout;
    @BindView(R.id.iv_my_head)
    ImageView mIvMyHead;
    @BindView(R.id.tv_my_userName)
    TextView mTvMyUserName;
    @BindView(R.id.tv_my_info)
    TextView mTvMyInfo;
    @BindView(R.id.layout_my_topmenu)
    RelativeLayout mLayoutMyTopmenu;
    @BindView(R.id.layout_my_topperson)
    LinearLayout mLayoutMyTopperson;
    @BindView(R.id.rv_my_horizontal)
    RecyclerView mRvMyHorizontal;
    @BindView(R.id.barItem_my_travel)
    SettingMiddleBarItem mBarItemMyTravel;
    @BindView(R.id.barItem_my_collect)
    SettingMiddleBarItem mBarItemMyCollect;
    @BindView(R.id.barItem_my_traveller)
    SettingMiddleBarItem mBarItemMyTraveller;
    @BindView(R.id.barItem_my_language)
    SettingMiddleBarItem mBarItemMyLanguage;
    @BindView(R.id.barItem_my_currency)
    SettingMiddleBarItem mBarItemMyCurrency;
    @BindView(R.id.barItem_my_invite)
    SettingMiddleBarItem mBarItemMyInvite;
    @BindView(R.id.barItem_my_online_service)
    SettingMiddleBarItem mBarItemMyOnlineService;
    @BindView(R.id.barItem_my_img_guide)
    SettingMiddleBarItem mBarItemMyImgGuide;
    @BindView(R.id.barItem_my_question)
    SettingMiddleBarItem mBarItemMyQuestion;
    @BindView(R.id.barItem_my_aboutus)
    SettingMiddleBarItem mBarItemMyAboutus;
    @BindView(R.id.layout_my)
    SmartRefreshLayout mLayoutMy;
    @BindView(R.id.barItem_rate_counter)
    SettingMiddleBarItem mBarItemRateCounter;
    Unbinder unbinder;
    private String userId;//用户的id
    private int noticeCount = 0;//通知数量
    private int orderCount = 0;//订单数量

    /**
     * Arguments are set to an empty Bundle; no values are passed in.
     */
    public static MyFragment newInstance() {
        Bundle bundle = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        //重置状态栏,颜色为white
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)//导航栏图标是深色，不写默认为亮色
                .init();//必须调用方可应用以上所配置的参数
    }

    /**
     * 显示/隐藏fragment时回调，按需刷新数据
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment is shown and logged in. Each flag is reset right after
        // its request starts, so showing the fragment again does not repeat it, even if that
        // request fails.
        if (isVisible() && ConstConfig.getInstance().checkIsLogin()) {
            //再次加载数据
            if (1 == ConstConfig.refreshMyMessage) {
                //刷新我的消息
                getMessageSize();
                //防止重复加载
                ConstConfig.refreshMyMessage = 0;
            }
            if (1 == ConstConfig.refreshUserInfo) {
                //刷新个人信息
                getUserInfo();
                //防止重复加载
                ConstConfig.refreshUserInfo = 0;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Load-more is turned off on the refresh layout.
        mLayoutMy.setEnableLoadMore(false);
        initData();
        return view;
    }

    /**
     * Runs from onCreateView after ButterKnife binding, because every step below writes to bound
     * views; running it earlier would hit null fields.
     */
    private void initData() {
        // 初始化会话入口按钮
        Unicorn.addUnreadCountChangeListener(mUnreadCountListener, true);
        // Sets the service icon from the current unread count right away, so it is correct before
        // the listener first fires.
        updateUnreadCount(Unicorn.getUnreadCount());
        //注册eventbus
        EventBus.getDefault().register(this);

        //选择语言显示
        final String LanhName = LocalManageUtil.getSelectLanguageNew(getActivity());
        // An empty or unrecognised language code falls back to the traditional Chinese label, the
        // same as "zh_HK".
        if (TextUtils.isEmpty(LanhName)) {
            mBarItemMyLanguage.setRightText(getResources().getString(R.string.chinese_traditional));
        } else if ("zh_CN".equals(LanhName)) {//中文简体
            mBarItemMyLanguage.setRightText(getResources().getString(R.string.simplified_chinese));
        } else if ("en_US".equals(LanhName)) {//英文
            mBarItemMyLanguage.setRightText(getResources().getString(R.string.english_language));
        } else if ("zh_HK".equals(LanhName)) {//中文繁体
            mBarItemMyLanguage.setRightText(getResources().getString(R.string.chinese_traditional));
        } else if ("ko_KR".equals(LanhName)) {//韩文
            mBarItemMyLanguage.setRightText(getResources().getString(R.string.korean_language));
        } else {
            mBarItemMyLanguage.setRightText(getResources().getString(R.string.chinese_traditional));
        }
        //初始化货币显示名称
        final String moneyName = SharePrefUtil.getString(getActivity(), "money", "");
        // An empty or unrecognised currency code falls back to the USD label. onMyEvent repeats
        // this mapping, so a new currency must be added in both places.
        if (TextUtils.isEmpty(moneyName)) {
            mBarItemMyCurrency.setRightText(getResources().getString(R.string.USD));
        } else if ("KRW".equals(moneyName)) {//韩元
            mBarItemMyCurrency.setRightText(getResources().getString(R.string.KRW));
        } else if ("CNY".equals(moneyName)) {//人民币
            mBarItemMyCurrency.setRightText(getResources().getString(R.string.CNY));
        } else if ("USD".equals(moneyName)) {//美元
            mBarItemMyCurrency.setRightText(getResources().getString(R.string.USD));
        } else if ("MYR".equals(moneyName)) {//马来西亚
            mBarItemMyCurrency.setRightText(getResources().getString(R.string.MYR));
        } else if ("HKD".equals(moneyName)) {//港币
            mBarItemMyCurrency.setRightText(getResources().getString(R.string.HKD));
        } else if ("TWD".equals(moneyName)) {//台币
            mBarItemMyCurrency.setRightText(getResources().getString(R.string.TWD));
        } else {
            mBarItemMyCurrency.setRightText(getResources().getString(R.string.USD));
        }
        initTopView();
    }

    /**
     * 顶部水平展示的数据
     */
    private void initTopView() {
        // The order of this list is the order shown in the horizontal row.
        List<PicStringBean> mItemBeanList = new ArrayList<>();
        PicStringBean mBean1 = new PicStringBean();
        // Each idStr must match a case in the click switch below exactly, including the "colltion"
        // spelling; an id with no case does nothing on click.
        mBean1.setIdStr("trip");
        mBean1.setPicStr(R.drawable.my_trip_icon);
        mBean1.setNameStr(getActivity().getResources().getString(R.string.my_travel));
        mItemBeanList.add(mBean1);

        PicStringBean mBean2 = new PicStringBean();
        mBean2.setIdStr("discount");
        mBean2.setPicStr(R.drawable.my_discount_icon);
        mBean2.setNameStr(getActivity().getResources().getString(R.string.discount_coupon));
        mItemBeanList.add(mBean2);

        PicStringBean mBean3 = new PicStringBean();
        mBean3.setIdStr("info");
        mBean3.setPicStr(R.drawable.my_travellerinfo_icon);
        mBean3.setNameStr(getActivity().getResources().getString(R.string.TravellerInfo));
        mItemBeanList.add(mBean3);

        PicStringBean mBean4 = new PicStringBean();
        mBean4.setIdStr("colltion");
        mBean4.setPicStr(R.drawable.my_collect_icon);
        mBean4.setNameStr(getActivity().getResources().getString(R.string.my_colltion_title));
        mItemBeanList.add(mBean4);

        //水平方向水平Manager
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
        //默认为vertical垂直，修改为水平
        mManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvMyHorizontal.setLayoutManager(mManager);
        MyTopViewAdapter mItemAdapter = new MyTopViewAdapter(mItemBeanList);
        mRvMyHorizontal.setAdapter(mItemAdapter);
        mItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is looked up in the same list passed to the adapter, so this only
                // holds while the adapter keeps that list unchanged.
                switch (mItemBeanList.get(position).getIdStr()) {
                    //我的行程
                    case "trip":
                        if (ConstConfig.getInstance().checkIsLogin()) {
                            gotoActivity(MyTripActivity.class);
                        } else {
                            gotoActivity(LoginActivity.class);
                        }
                        break;
                    //优惠券
                    case "discount":
                        if (ConstConfig.getInstance().checkIsLogin()) {
                            gotoActivity(DiscountCouponActivity.class);
                        } else {
                            gotoActivity(LoginActivity.class);
                        }
                        break;
                    //出行人信息
                    case "info":
                        if (ConstConfig.getInstance().checkIsLogin()) {
                            gotoActivity(TravellerActivity.class);
                        } else {
                            gotoActivity(LoginActivity.class);
                        }
                        break;
                    //我的收藏
                    case "colltion":
                        if (ConstConfig.getInstance().checkIsLogin()) {
                            gotoActivity(MyCollectionActivity.class);
                        } else {
                            gotoActivity(LoginActivity.class);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // A non-empty userId counts as logged in here. The header is filled from values cached by
        // getUserInfo, so it shows without waiting for the network.
        userId = SharePrefUtil.getString(getActivity(), "userId", "");
        if (!TextUtils.isEmpty(userId)) {
            getMessageSize();
            ImageLoadUtils.loadImage(getContext(), mIvMyHead, R.drawable.my_img_def, SharePrefUtil.getString(getContext(), "avator", ""), 1);
            mTvMyUserName.setText(SharePrefUtil.getString(getContext(), "userNickname", ""));
            final String authData = SharePrefUtil.getString(getActivity(), "userAuth", "");
            // Only userAuth "1" shows the scan button; empty, "0" and any other value hide it.
            // onResume and getUserInfo apply the same rule.
            if (TextUtils.isEmpty(authData)) {
                mIvMyScan.setVisibility(View.GONE);
            } else if ("0".equals(authData)) {
                mIvMyScan.setVisibility(View.GONE);
            } else if ("1".equals(authData)) {
                mIvMyScan.setVisibility(View.VISIBLE);
            } else {
                mIvMyScan.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 使用EventBus修改界面的显示信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(MessageEvent event) {
        // Only "currency" events are handled; other event types are ignored.
        if (event.getType().equals("currency")) {
            // The new currency is read back from preferences, so the sender must save "money"
            // before posting the event.
            final String moneyName = SharePrefUtil.getString(getActivity(), "money", "");
            if (TextUtils.isEmpty(moneyName)) {
                mBarItemMyCurrency.setRightText(getResources().getString(R.string.USD));
            } else if ("KRW".equals(moneyName)) {//韩元
                mBarItemMyCurrency.setRightText(getResources().getString(R.string.KRW));
            } else if ("CNY".equals(moneyName)) {//人民币
                mBarItemMyCurrency.setRightText(getResources().getString(R.string.CNY));
            } else if ("USD".equals(moneyName)) {//美元
                mBarItemMyCurrency.setRightText(getResources().getString(R.string.USD));
            } else if ("MYR".equals(moneyName)) {//马来西亚
                mBarItemMyCurrency.setRightText(getResources().getString(R.string.MYR));
            } else if ("HKD".equals(moneyName)) {//港币
                mBarItemMyCurrency.setRightText(getResources().getString(R.string.HKD));
            } else if ("TWD".equals(moneyName)) {//台币
                mBarItemMyCurrency.setRightText(getResources().getString(R.string.TWD));
            } else {
                mBarItemMyCurrency.setRightText(getResources().getString(R.string.USD));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound first; the EventBus unregister and the Unicorn listener removal below
        // pair with the registrations in initData.
        unbinder.unbind();
        //解除订阅
        EventBus.getDefault().unregister(this);
        Unicorn.addUnreadCountChangeListener(mUnreadCountListener, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // userId is read again on every resume, so logging in or out in another screen takes
        // effect when the user returns.
        userId = SharePrefUtil.getString(getActivity(), "userId", "");
        if (TextUtils.isEmpty(userId)) {
            mLayoutMyNologin.setVisibility(View.VISIBLE);
            mLayoutMyLogin.setVisibility(View.GONE);
            ImageLoadUtils.loadImage(getContext(), mIvMyHead, R.drawable.my_img_def, "", 1);
        } else {
            mLayoutMyNologin.setVisibility(View.GONE);
            mLayoutMyLogin.setVisibility(View.VISIBLE);
            final String authData = SharePrefUtil.getString(getActivity(), "userAuth", "");
            //再次加载数据
            if (isVisible() && ConstConfig.getInstance().checkIsLogin()) {
                if (1 == ConstConfig.refreshUserInfo) {
                    //刷新个人信息
                    getUserInfo();
                }
            }

            if (TextUtils.isEmpty(authData)) {
                mIvMyScan.setVisibility(View.GONE);
            } else if ("0".equals(authData)) {
                mIvMyScan.setVisibility(View.GONE);
            } else if ("1".equals(authData)) {
                mIvMyScan.setVisibility(View.VISIBLE);
            } else {
                mIvMyScan.setVisibility(View.GONE);
            }
        }
        // This uses checkIsLogin rather than userId, and refreshMyMessage is not reset here
        // either. getMessageSize clears it only on code 200.
        if (ConstConfig.getInstance().checkIsLogin()) {
            //再次加载数据
            if (1 == ConstConfig.refreshMyMessage) {
                //刷新我的消息
                getMessageSize();
            }
        }
    }

    @OnClick({R.id.iv_my_notifications, R.id.layout_my_nologin, R.id.iv_my_setting, R.id.layout_my_login,
            R.id.tv_my_info, R.id.barItem_my_travel, R.id.barItem_my_collect, R.id.iv_my_head, R.id.barItem_my_traveller,
            R.id.barItem_my_language, R.id.barItem_my_currency, R.id.barItem_my_invite, R.id.barItem_my_online_service,
            R.id.iv_my_scan, R.id.barItem_my_img_guide, R.id.barItem_my_question, R.id.barItem_my_aboutus, R.id.barItem_rate_counter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //消息
            case R.id.iv_my_notifications:
                if (ConstConfig.getInstance().checkIsLogin()) {
                    gotoActivity(MessageActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            //未登陆布局
            case R.id.layout_my_nologin:
                gotoActivity(LoginActivity.class);
                break;
            //登陆成功布局
            case R.id.layout_my_login:
                gotoActivity(PersonalDataActivity.class);
                break;
            //个人信息
            case R.id.tv_my_info:
                if (ConstConfig.getInstance().checkIsLogin()) {
                    gotoActivity(PersonalDataActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            //头像
            case R.id.iv_my_head:
                if (ConstConfig.getInstance().checkIsLogin()) {
                    gotoActivity(PersonalDataActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            //扫一扫
            case R.id.iv_my_scan:
                if (ConstConfig.getInstance().checkIsLogin()) {
                    gotoActivity(ScanQrcodeActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            //点击进入设置
            case R.id.iv_my_setting:
                if (ConstConfig.getInstance().checkIsLogin()) {
                    gotoActivity(SettingActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            //我的行程
            case R.id.barItem_my_travel:
                if (ConstConfig.getInstance().checkIsLogin()) {
                    gotoActivity(MyTripActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            //我的收藏
            case R.id.barItem_my_collect:
                if (ConstConfig.getInstance().checkIsLogin()) {
                    gotoActivity(MyCollectionActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            //出行人信息
            case R.id.barItem_my_traveller:
                if (ConstConfig.getInstance().checkIsLogin()) {
                    gotoActivity(TravellerActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            //语言设置
            case R.id.barItem_my_language:
                gotoActivity(LanguageSetActivity.class);
                break;
            //货币
            case R.id.barItem_my_currency:
                gotoActivity(CurrencySetActivity.class);
                break;
            //邀请有礼
            case R.id.barItem_my_invite:
                // The link carries the current language as a query value. The copy-link branch in
                // shareTrip builds the same URL again instead of using this argument, so keep the
                // two in step.
                shareTrip("https://www.tour-app.example/h5/download.html?lang=" + LocalManageUtil.getSelectLanguage(getActivity()));
                break;
            //在线客服
            case R.id.barItem_my_online_service:
                if (ConstConfig.getInstance().checkIsLogin()) {
                    ToolUtil.gotoServiceActivity(getActivity());
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            //新手指引
            case R.id.barItem_my_img_guide:
                gotoActivity(NewbieGuideActivity.class);
                break;
            //常见问题
            case R.id.barItem_my_question:
                gotoActivity(CommonProblemActivity.class);
                break;
            //关于我们
            case R.id.barItem_my_aboutus:
                gotoActivity(AboutUsActivity.class);
                break;
            //汇率计算器
            case R.id.barItem_rate_counter:
                gotoActivity(ExchangeRateCounterActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the share sheet for shareURL. The items are matched by index in the click handler, so
     * their order here is the contract.
     */
    private void shareTrip(final String shareURL) {
        //初始化选项
        List<ShareDialog.Item> items = new ArrayList<>();
        items.add(new ShareDialog.Item(getActivity(), R.drawable.icon_wechat_share, getResources().getString(R.string.setting_wechat)));
        items.add(new ShareDialog.Item(getActivity(), R.drawable.icon_moments_share, getResources().getString(R.string.circle_of_friends)));
        items.add(new ShareDialog.Item(getActivity(), R.drawable.icon_facebook_share, getResources().getString(R.string.setting_facebook)));
        items.add(new ShareDialog.Item(getActivity(), R.drawable.icon_line_share, getResources().getString(R.string.setting_line)));
        items.add(new ShareDialog.Item(getActivity(), R.drawable.icon_copy_link_share, getResources().getString(R.string.replication_link)));
        items.add(new ShareDialog.Item(getActivity(), R.drawable.icon_more_share, getResources().getString(R.string.more)));
        //分享对话框展示
        ShareDialog.show((AppCompatActivity) getActivity(), items, new ShareDialog.OnItemClickListener() {
            @Override
            public boolean onClick(ShareDialog dialog, int index, ShareDialog.Item item) {
                // Indexes 0 to 5 follow the order of the items added above. Reordering or
                // inserting an item without changing these branches sends a tap to the wrong
                // target.
                if (index == 0) {
                    //微信好友分享
                    showShare(Wechat.NAME);
                } else if (1 == index) {
                    //微信朋友圈分享
                    showShare(WechatMoments.NAME);
                } else if (2 == index) {
                    //Facebook分享
                    showShare(Facebook.NAME);
                } else if (3 == index) {
                    //line分享
                    showShare(Line.NAME);
                } else if (4 == index) {
                    //复制链接
                    ToolUtil.copyString(getContext(), "https://www.tour-app.example/h5/download.html?lang=" + LocalManageUtil.getSelectLanguage(getActivity()));
                } else if (5 == index) {
                    //更多
                    //启动系统分享
                    Intent mIntent = new Intent(Intent.ACTION_SEND);
                    mIntent.setType("text/plain");
                    // Only the "more" branch sends shareURL itself. The platform branches share
                    // the fixed URL built in showShare.
                    mIntent.putExtra(Intent.EXTRA_TEXT, shareURL);
                    //设置分享列表的标题，并且每次都显示分享列表
                    startActivity(Intent.createChooser(mIntent, getResources().getString(R.string.share_to)));
                }
                return false;
            }
        }).setTitle(getResources().getString(R.string.share_to));
    }

    /**
     * platformName picks a single target; the title, text, image and URL are the same for every
     * platform.
     */
    private void showShare(String platformName) {
        final OnekeyShare oks = new OnekeyShare();
        //指定分享的平台，如果为空，还是会调用九宫格的平台列表界面
        if (platformName != null) {
            oks.setPlatform(platformName);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用，否则可以不提供
        oks.setTitle(getResources().getString(R.string.share_title));
        // text是分享文本，所有平台都需要这个字段
        oks.setText(getResources().getString(R.string.share_content));
        // 分享网络图片
        oks.setImageUrl("https://static.tour-app.example/image/launcher.png");
        // url在微信、Facebook分享时使用
        oks.setUrl("https://www.tour-app.example/h5/download.html?lang=" + LocalManageUtil.getSelectLanguage(getActivity()));
        // site是分享此内容的网站名称，仅在QQ空间使用，否则可以不提供
        oks.setSite("TourApp");
        // 启动分享GUI
        oks.show(getActivity());
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        // Tagged with this fragment so the request can be cancelled by tag.
        OkGo.<String>get("https://www.tour-app.example/DaHanApi/UserInfo/details")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getContext(), "token", ""))
                .params("userId", SharePrefUtil.getString(getContext(), "userId", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取个人信息 -== " + response.body());
                        PersonalDataBean mBean;
                        // A body that fails to parse, or one with no data, ends in the catch,
                        // leaving the UI and flag unchanged.
                        try {
                            //String转JavaBean
                            mBean = JSON.parseObject(response.body(), PersonalDataBean.class);
                            // On code 200 the header is refreshed and nickname, avatar and auth
                            // type are saved, so onLazyInitView and onResume show them next time.
                            // Code 700 means the token was rejected and sends the user to login.
                            // Any other code is ignored and refreshUserInfo stays set.
                            if (mBean.getCode() == 200) {
                                //取消刷新
                                ConstConfig.refreshUserInfo = 0;
                                //头像
                                ImageLoadUtils.loadImage(getContext(), mIvMyHead, R.drawable.my_img_def, mBean.getData().getAvatar(), 1);
                                //用户名
                                mTvMyUserName.setText(mBean.getData().getNickName());
                                SharePrefUtil.saveString(getActivity(), "userNickname", mBean.getData().getNickName());
                                SharePrefUtil.saveString(getActivity(), "avator", mBean.getData().getAvatar());
                                // Saved before the visibility check so the stored userAuth and the
                                // scan button always agree.
                                SharePrefUtil.saveString(getActivity(), "userAuth", mBean.getData().getUserAuthType());
                                if ("0".equals(mBean.getData().getUserAuthType())) {
                                    mIvMyScan.setVisibility(View.GONE);
                                } else if ("1".equals(mBean.getData().getUserAuthType())) {
                                    mIvMyScan.setVisibility(View.VISIBLE);
                                } else {
                                    mIvMyScan.setVisibility(View.GONE);
                                }
                            } else if (mBean.getCode() == 700) {
                                ToastUtil.showToast("" + getActivity().getResources().getString(R.string.token_error));
                                //回到登录页面
                                gotoActivity(LoginActivity.class);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failure is only logged; refreshUserInfo stays 1 so a later resume or
                        // show retries.
                        LogUtils.d("获取个人信息失败 = " + response.body());
                    }
                });
    }

    /**
     * 获取消息的数量
     */
    public void getMessageSize() {
        // Has no onError, so a network failure changes nothing and refreshMyMessage stays set for
        // a retry.
        OkGo.<String>get("https://www.tour-app.example/DaHanApi/UserInfo/message/getMessageSize")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("userId", SharePrefUtil.getString(getActivity(), "userId", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取未读消息数量 == " + response.body());
                        MessageSizeBean mBean;
                        // Parse errors and a missing data object are swallowed silently here,
                        // unlike getUserInfo, which prints the trace.
                        try {
                            //String转JavaBean
                            mBean = JSON.parseObject(response.body(), MessageSizeBean.class);
                            if (mBean.getCode() == 200) {
                                //取消刷新
                                ConstConfig.refreshMyMessage = 0;
                                // The counts are kept only to decide the badge; no number is
                                // shown. For example orderCount 0 and noticeCount 2 give a sum of
                                // 2, so the badge shows, and 0 plus 0 hides it.
                                orderCount = mBean.getData().getOrderCount();
                                noticeCount = mBean.getData().getNoticeCount();
                                if (orderCount + noticeCount > 0) {
                                    mTvMyNoticeNum.setVisibility(View.VISIBLE);
                                } else {
                                    mTvMyNoticeNum.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Receives changes to the customer-service unread count and forwards them to
     * updateUnreadCount.
     */
    private UnreadCountChangeListener mUnreadCountListener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            updateUnreadCount(count);
        }
    };

    // 更新未读消息数
    private void updateUnreadCount(final int count) {
        try {
            // 注意Unicorn.getUnreadCount() 是获取七鱼消息未读数。
            // 如果想获取全局未读数请保存服务器下发的最后一条消息中的global_unread字段
            // 全局未读数是指整个云信,包括群消息，点对点消息，七鱼消息
            // 全局未读数和七鱼消息未读数之和就是应用icon 显示的 badge
            LogUtils.d("count=" + count);
            // Any count above zero switches to the "on" icon. The exact count is not shown. The
            // try block keeps an exception here from reaching the caller.
            mBarItemMyOnlineService.setLeftIcon(count > 0 ? R.drawable.online_service_on : R.drawable.online_service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
