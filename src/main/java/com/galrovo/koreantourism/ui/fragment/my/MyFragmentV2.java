/*
 * Drives the account tab: it shows the user's header, order shortcuts, per-section counters,
 * language and currency labels, and a share menu. onCreateView binds the views with ButterKnife,
 * registers for EventBus and the Unicorn unread-count listener, and fills the labels from
 * SharedPreferences; onDestroyView reverses those three steps. onResume and onLazyInitView switch
 * between the logged-out and logged-in header using the stored userId, while onResume and
 * onHiddenChanged refresh the counters over OkGo with the stored bearer token. Taps are routed in
 * onViewClicked, and most destinations fall back to LoginActivity when ConstConfig reports no
 * login.
 */
package com.galrovo.koreantourism.ui.fragment.my;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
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
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.eventbus.MessageEvent;
import com.galrovo.koreantourism.bean.my.PersonalDataBean;
import com.galrovo.koreantourism.bean.my.PicStringBean;
import com.galrovo.koreantourism.bean.my.SelectCountBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.customize.design.ExchangeRateCounterActivity;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.activity.my.AboutUsActivity;
import com.galrovo.koreantourism.ui.activity.my.MyCollectionActivity;
import com.galrovo.koreantourism.ui.activity.my.MyGoodsEvaluateActivity;
import com.galrovo.koreantourism.ui.activity.my.discountcoupon.DiscountCouponActivityV2;
import com.galrovo.koreantourism.ui.activity.my.discountcoupon.ScanQrcodeActivity;
import com.galrovo.koreantourism.ui.activity.my.languagecurrency.CurrencySetActivity;
import com.galrovo.koreantourism.ui.activity.my.languagecurrency.LanguageSetActivity;
import com.galrovo.koreantourism.ui.activity.my.message.MessageActivity;
import com.galrovo.koreantourism.ui.activity.my.set.PersonalDataActivity;
import com.galrovo.koreantourism.ui.activity.my.set.SettingActivity;
import com.galrovo.koreantourism.ui.activity.my.traveller.TravellerActivity;
import com.galrovo.koreantourism.ui.activity.my.trip.MyTripActivity;
import com.galrovo.koreantourism.ui.activity.order.OrderActivity;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.ImageLoadUtils;
import com.galrovo.koreantourism.widget.MyModeBarItem;
import com.galrovo.koreantourism.widget.SettingMiddleBarItem;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.ShareDialog;
import com.kongzue.dialog.v3.ShareDialog.Item;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MyFragmentV2 extends BaseFragment {
    @BindView(R.id.barItem_my_currency)
    SettingMiddleBarItem mBarItemMyCurrency;
    @BindView(R.id.barItem_my_language)
    SettingMiddleBarItem mBarItemMyLanguage;
    @BindView(R.id.layout_my_topmenu)
    RelativeLayout mLayoutMyTopmenu;
    @BindView(R.id.tv_my_tologin)
    TextView myToLogin;
    @BindView(R.id.layout_my_topperson)
    LinearLayout mLayoutMyTopperson;
    @BindView(R.id.layout_my_login)
    LinearLayout mLayoutMyLogin;
    @BindView(R.id.tv_my_userName)
    TextView mTvMyUserName;
    @BindView(R.id.iv_my_head)
    ImageView mIvMyHead;
    @BindView(R.id.tv_my_info)
    TextView mTvMyInfo;
    @BindView(R.id.iv_my_setting)
    ImageView mIvMySetting;
    @BindView(R.id.iv_my_scan)
    ImageView mIvMyScan;
    @BindView(R.id.layout_my_header)
    LinearLayout mLayoutMyHeader;
    @BindView(R.id.barItem_to_be_paid)
    MyModeBarItem mBarItemToBePaid;
    @BindView(R.id.barItem_to_be_used)
    MyModeBarItem mBarItemToBeUsed;
    @BindView(R.id.barItem_to_be_completed)
    MyModeBarItem mBarItemToBeCompleted;
    @BindView(R.id.barItem_to_be_refund)
    MyModeBarItem mBarItemToBeRefund;
    @BindView(R.id.layout_my_order)
    LinearLayout mLayoutMyOrder;
    @BindView(R.id.barItem_my_trip)
    MyModeBarItem mBarItemMyTrip;

    @BindView(R.id.barItem_my_invite)
    SettingMiddleBarItem barItemInvite;

    @BindView(R.id.barItem_rate_counter)
    SettingMiddleBarItem mBarItemRateCounter;

    @BindView(R.id.layout_collection)
    LinearLayout mLayoutCollection;
    @BindView(R.id.barItem_my_collection)
    MyModeBarItem mBarItemMyCollection;
    @BindView(R.id.barItem_my_discuss)
    SettingMiddleBarItem mBarItemMyDiscuss;
    @BindView(R.id.barItem_my_coupon)
    MyModeBarItem mBarItemMyCoupon;
    @BindView(R.id.barItem_my_aboutus)
    SettingMiddleBarItem mBarItemMyAboutus;
    @BindView(R.id.barItem_my_traveller)
    MyModeBarItem mBarItemMyTraveller;

    @BindView(R.id.iv_my_notifications)
    ImageView mIvMyNotifications;
    /**
     * Badge whose visibility is changed only by the "refreshMessage" event in onMyEvent; nothing
     * in this class sets its text.
     */
    @BindView(R.id.tv_my_noticeNum)
    TextView mTvMyNoticeNum;
    @BindView(R.id.noticeLayout)
    RelativeLayout mNoticeLayout;
    @BindView(R.id.tv_my_order)
    TextView mTvMyOrder;
    /**
     * Shown instead of mLayoutMyLogin when no userId is stored; onResume keeps exactly one of the
     * two visible.
     */
    @BindView(R.id.layout_my_nologin)
    LinearLayout mLayoutMyNologin;

    /**
     * Holds the ButterKnife binding from onCreateView so onDestroyView can release the bound
     * views.
     */
    Unbinder unbinder;
    private int noticeCount = 0;
    private int orderCount = 0;
    /**
     * Re-read from SharedPreferences in onLazyInitView and onResume, because login or logout in
     * another screen changes the stored value while this fragment lives.
     */
    private String userId;
    /**
     * Kept as a field so that the same listener instance is passed both when it is attached in
     * initData and again in onDestroyView.
     */
    private UnreadCountChangeListener mUnreadCountListener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            updateUnreadCount(count);
        }
    };

    /**
     * Creates the fragment with an empty argument Bundle; nothing here reads arguments back.
     */
    public static MyFragmentV2 newInstance() {
        Bundle args = new Bundle();
        MyFragmentV2 fragment = new MyFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs the base setup first, then asks for dark status-bar text and dark navigation icons on a
     * white navigation bar, which suits this screen's light header.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                //设置statusbar字体颜色
                .statusBarDarkFont(true)
                //navigationBar颜色
                .navigationBarColor(R.color.white)
                //设置navigationBar图标是深色
                .navigationBarDarkIcon(true)
                .init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The view must be bound before initData runs, since initData writes labels and counters
        // straight into the bound fields.
        View view = inflater.inflate(R.layout.fragment_my_v2, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * Runs once per view creation, attaching listeners and filling labels from stored settings.
     * The LOLLIPOP requirement comes from Context.getDrawable, used in the logged-out branch.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initData() {
        // 消息提示
        Unicorn.addUnreadCountChangeListener(mUnreadCountListener, true);
        // Logs the count read at creation, next to the listener that reports later changes.
        updateUnreadCount(Unicorn.getUnreadCount());
        // EventBus rejects a second registration of the same subscriber, so this call stays safe
        // only because onDestroyView unregisters before any new view is created.
        EventBus.getDefault().register(this);
        String selectLanguageNew = LocalManageUtil.getSelectLanguageNew(getActivity());
        // Maps the stored locale tag to a display name. For example, "ko_KR" shows the Korean
        // label and "zh_CN" the simplified Chinese label, while an empty value, "zh_HK" or any
        // unknown tag such as "ja_JP" all show traditional Chinese.
        if (TextUtils.isEmpty(selectLanguageNew)) {
            mBarItemMyLanguage.setRightText(getResources().getString(R.string.chinese_traditional));
        } else if ("zh_CN".equals(selectLanguageNew)) {
            mBarItemMyLanguage.setRightText(getResources().getString(R.string.simplified_chinese));
        } else if ("en_US".equals(selectLanguageNew)) {
            mBarItemMyLanguage.setRightText(getResources().getString(R.string.english_language));
        } else if ("zh_HK".equals(selectLanguageNew)) {
            mBarItemMyLanguage.setRightText(getResources().getString(R.string.chinese_traditional));
        } else if ("ko_KR".equals(selectLanguageNew)) {
            mBarItemMyLanguage.setRightText(getResources().getString(R.string.korean_language));
        } else {
            mBarItemMyLanguage.setRightText(getResources().getString(R.string.chinese_traditional));
        }
        // Maps the stored currency code to its label. Six codes are recognised; an empty or
        // unknown value such as "EUR" shows USD, so USD is the effective default. onMyEvent
        // repeats this chain and must be kept in step with it.
        String money = SharePrefUtil.getString(getActivity(), "money", "");
        if (TextUtils.isEmpty(money)) {
            mBarItemMyCurrency.setRightText(getResources().getString(R.string.USD));
        } else if ("KRW".equals(money)) {
            mBarItemMyCurrency.setRightText(getResources().getString(R.string.KRW));
        } else if ("CNY".equals(money)) {
            mBarItemMyCurrency.setRightText(getResources().getString(R.string.CNY));
        } else if ("USD".equals(money)) {
            mBarItemMyCurrency.setRightText(getResources().getString(R.string.USD));
        } else if ("MYR".equals(money)) {
            mBarItemMyCurrency.setRightText(getResources().getString(R.string.MYR));
        } else if ("HKD".equals(money)) {
            mBarItemMyCurrency.setRightText(getResources().getString(R.string.HKD));
        } else if ("TWD".equals(money)) {
            mBarItemMyCurrency.setRightText(getResources().getString(R.string.TWD));
        } else {
            mBarItemMyCurrency.setRightText(getResources().getString(R.string.USD));
        }
        initTopView();

        // When logged in, the counters come from the server. Otherwise every counter shows a dash
        // placeholder and the completed-orders icon uses its plain, non-red variant.
        if (ConstConfig.getInstance().checkIsLogin()) {
            getSelectCount();
        } else {
            mBarItemMyCollection.setTopText("— —");
            mBarItemMyTrip.setTopText("— —");
            mBarItemMyCoupon.setTopText("— —");
            mBarItemMyTraveller.setTopText("— —");
            mBarItemToBeCompleted.setTopIcon(getContext().getDrawable(R.drawable.icon_my_order_completed));
        }
    }

    private void initTopView() {
        List<PicStringBean> mPicStrList = new ArrayList<>();
        PicStringBean picStringBean = new PicStringBean();
        picStringBean.setIdStr("trip");
        picStringBean.setPicStr(R.drawable.my_trip_icon);
        picStringBean.setNameStr(getActivity().getResources().getString(R.string.my_travel));
        mPicStrList.add(picStringBean);

        PicStringBean picStringBean2 = new PicStringBean();
        picStringBean2.setIdStr("discount");
        picStringBean2.setPicStr(R.drawable.my_discount_icon);
        picStringBean2.setNameStr(getActivity().getResources().getString(R.string.discount_coupon));
        mPicStrList.add(picStringBean2);

        PicStringBean picStringBean3 = new PicStringBean();
        picStringBean3.setIdStr("discuss");
        picStringBean3.setPicStr(R.drawable.my_discuss_icon);
        picStringBean3.setNameStr(getActivity().getResources().getString(R.string.my_evaluate));
        mPicStrList.add(picStringBean3);

        PicStringBean picStringBean4 = new PicStringBean();
        picStringBean4.setIdStr("colltion");
        picStringBean4.setPicStr(R.drawable.my_collect_icon);
        picStringBean4.setNameStr(getActivity().getResources().getString(R.string.my_colltion_title));
        mPicStrList.add(picStringBean4);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    }

    /**
     * Fills the logged-in header from cached preferences without a network call. It shows the
     * cached avatar, with my_img_def as the placeholder, and the cached nickname. When no userId
     * is stored nothing is changed, and onResume handles the logged-out layout.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        userId = SharePrefUtil.getString(getActivity(), "userId", "");
        if (!TextUtils.isEmpty(userId)) {
            ImageLoadUtils.loadImage(
                    getContext(),
                    mIvMyHead,
                    R.drawable.my_img_def,
                    SharePrefUtil.getString(getContext(),"avator",""),
                    1);


            mTvMyUserName.setText(SharePrefUtil.getString(getContext(),"userNickname",""));

            // The scan icon is shown only when userAuth is exactly "1"; an empty value, "0" or
            // anything else hides it. The same rule appears in onResume and getUserInfo.
            String userAuth = SharePrefUtil.getString(getActivity(), "userAuth", "");
            if (TextUtils.isEmpty(userAuth)) {
                mIvMyScan.setVisibility(View.GONE);
            } else if ("0".equals(userAuth)) {
                mIvMyScan.setVisibility(View.GONE);
            } else if ("1".equals(userAuth)) {
                mIvMyScan.setVisibility(View.VISIBLE);
            } else {
                mIvMyScan.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 货币切换与消息刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(MessageEvent messageEvent) {
        // Handles "currency" events by re-running the label mapping from initData, so a change
        // made in CurrencySetActivity shows up here without rebuilding the view.
        if (messageEvent.getType().equals("currency")) {
            String money = SharePrefUtil.getString(getActivity(), "money", "");
            if (TextUtils.isEmpty(money)) {
                mBarItemMyCurrency.setRightText(getResources().getString(R.string.USD));
            } else if ("KRW".equals(money)) {
                mBarItemMyCurrency.setRightText(getResources().getString(R.string.KRW));
            } else if ("CNY".equals(money)) {
                mBarItemMyCurrency.setRightText(getResources().getString(R.string.CNY));
            } else if ("USD".equals(money)) {
                mBarItemMyCurrency.setRightText(getResources().getString(R.string.USD));
            } else if ("MYR".equals(money)) {
                mBarItemMyCurrency.setRightText(getResources().getString(R.string.MYR));
            } else if ("HKD".equals(money)) {
                mBarItemMyCurrency.setRightText(getResources().getString(R.string.HKD));
            } else if ("TWD".equals(money)) {
                mBarItemMyCurrency.setRightText(getResources().getString(R.string.TWD));
            } else {
                mBarItemMyCurrency.setRightText(getResources().getString(R.string.USD));
            }
        } else if ("refreshMessage".equals(messageEvent.getType())) {
            if (ConstConfig.getInstance().checkIsLogin()) {
                // The badge shows when the summed ConstConfig counts are positive: 2 + 0 shows it
                // and 0 + 0 hides it. When not logged in the badge is left as it was.
                if ((ConstConfig.MessageOrderCount + ConstConfig.MessageNoticeCount) > 0) {
                    mTvMyNoticeNum.setVisibility(View.VISIBLE);
                } else {
                    mTvMyNoticeNum.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The base cleanup runs first, then the bindings and registrations made during
        // onCreateView are dropped.
        super.onDestroyView();
        // These calls undo what onCreateView set up, so they must stay paired with ButterKnife.bind,
        // EventBus.register and the Unicorn listener registration there.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        Unicorn.addUnreadCountChangeListener(mUnreadCountListener, false);
    }

    /**
     * Refreshes the counters when the fragment becomes visible again after being hidden, for
     * example when switching tabs, provided the user is logged in. Hiding it triggers nothing,
     * because isVisible is false then.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isVisible() && ConstConfig.getInstance().checkIsLogin()) {
            getSelectCount();
        }
    }

    /**
     * Re-evaluates the login state on every resume, since login and logout happen in other
     * activities. The LOLLIPOP requirement again comes from getDrawable.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onResume() {
        super.onResume();
        userId = SharePrefUtil.getString(getActivity(), "userId", "");
        // With no stored userId the screen is reset to the logged-out state: placeholders, the
        // plain order icon, and an empty image URL so the default avatar is loaded.
        if (TextUtils.isEmpty(userId)) {
            mLayoutMyNologin.setVisibility(View.VISIBLE);
            mLayoutMyLogin.setVisibility(View.GONE);
            mBarItemMyCollection.setTopText("— —");
            mBarItemMyTrip.setTopText("— —");
            mBarItemMyCoupon.setTopText("— —");
            mBarItemMyTraveller.setTopText("— —");
            mBarItemToBeCompleted.setTopIcon(getContext().getDrawable(R.drawable.icon_my_order_completed));
            ImageLoadUtils.loadImage(
                    getContext(),
                    mIvMyHead,
                    R.drawable.my_img_def,
                    "",
                    1);
        } else {
            mLayoutMyNologin.setVisibility(View.GONE);
            mLayoutMyLogin.setVisibility(View.VISIBLE);
            String userAuth = SharePrefUtil.getString(getActivity(), "userAuth", "");
            // Counters are fetched only if the fragment is currently visible and ConstConfig also
            // reports a login, so a stored userId alone does not trigger network calls.
            if (isVisible() && ConstConfig.getInstance().checkIsLogin()) {
                getSelectCount();

                // Profile details are fetched only while ConstConfig.refreshUserInfo is 1. A
                // successful response resets it to 0, so later resumes skip the call until
                // something raises the flag again.
                if (1 == ConstConfig.refreshUserInfo) {
                    getUserInfo();
                }
            }

            // The scan icon is decided from the stored userAuth value read before the fetch. If
            // getUserInfo succeeds, its callback later overwrites this decision with the server's
            // value.
            if (TextUtils.isEmpty(userAuth)) {
                mIvMyScan.setVisibility(View.GONE);
            } else if ("0".equals(userAuth)) {
                mIvMyScan.setVisibility(View.GONE);
            } else if ("1".equals(userAuth)) {
                mIvMyScan.setVisibility(View.VISIBLE);
            } else {
                mIvMyScan.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One handler serves all listed view ids. Language, currency, rate counter, about us and the
     * invite share are open to everyone; the logged-out and logged-in header layouts open
     * LoginActivity and PersonalDataActivity directly. Every other entry checks ConstConfig first
     * and sends logged-out users to LoginActivity instead.
     */
    @OnClick({R.id.barItem_my_currency, R.id.barItem_my_language, R.id.layout_my_nologin, R.id.tv_my_info, R.id.iv_my_setting, R.id.iv_my_head, R.id.barItem_my_collection, R.id.layout_my_order, R.id.barItem_to_be_paid, R.id.barItem_to_be_used, R.id.barItem_to_be_completed, R.id.barItem_to_be_refund, R.id.iv_my_scan, R.id.iv_my_notifications, R.id.barItem_my_trip, R.id.barItem_my_invite, R.id.barItem_rate_counter, R.id.barItem_my_discuss, R.id.barItem_my_coupon,R.id.barItem_my_aboutus, R.id.barItem_my_traveller, R.id.layout_my_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barItem_my_coupon:
                if (ConstConfig.getInstance().checkIsLogin()) {
                    gotoActivity(DiscountCouponActivityV2.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.layout_my_nologin:
                gotoActivity(LoginActivity.class);
                break;
            case R.id.barItem_my_collection:
                if (ConstConfig.getInstance().checkIsLogin()) {
                    gotoActivity(MyCollectionActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.barItem_my_discuss:
                if (ConstConfig.getInstance().checkIsLogin()) {
                    gotoActivity(MyGoodsEvaluateActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_my_info:
                if (ConstConfig.getInstance().checkIsLogin()) {
                    gotoActivity(PersonalDataActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_my_setting:
                if (ConstConfig.getInstance().checkIsLogin()) {
                    gotoActivity(SettingActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_my_head:
                if (ConstConfig.getInstance().checkIsLogin()) {
                    gotoActivity(PersonalDataActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            // Each order entry passes an "index" extra to OrderActivity: the whole order area 0,
            // to be paid 1, to be used 2, completed 3 and refund 4.
            case R.id.layout_my_order:
                if (ConstConfig.getInstance().checkIsLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 0);
                    gotoActivity(OrderActivity.class, bundle);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.barItem_to_be_paid:
                if (ConstConfig.getInstance().checkIsLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 1);
                    gotoActivity(OrderActivity.class, bundle);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.barItem_to_be_used:
                if (ConstConfig.getInstance().checkIsLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 2);
                    gotoActivity(OrderActivity.class, bundle);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.barItem_to_be_completed:
                if (ConstConfig.getInstance().checkIsLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 3);
                    gotoActivity(OrderActivity.class, bundle);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.barItem_to_be_refund:
                if (ConstConfig.getInstance().checkIsLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 4);
                    gotoActivity(OrderActivity.class, bundle);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_my_notifications:
                if (ConstConfig.getInstance().checkIsLogin()) {
                    gotoActivity(MessageActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.barItem_my_trip:
                if (ConstConfig.getInstance().checkIsLogin()) {
                    gotoActivity(MyTripActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            // The invite link carries the currently selected language as its lang query parameter,
            // so the shared page matches the app language at the moment of the tap.
            case R.id.barItem_my_invite:
                shareTrip("http://www.travel-app.example/h5/pages/others/download.html?lang=" + LocalManageUtil.getSelectLanguage(getActivity()));
                break;
            case R.id.barItem_rate_counter:
                gotoActivity(ExchangeRateCounterActivity.class);
                break;
            case R.id.barItem_my_aboutus:
                gotoActivity(AboutUsActivity.class);
                break;
            case R.id.barItem_my_traveller:
                if (ConstConfig.getInstance().checkIsLogin()) {
                    gotoActivity(TravellerActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_my_scan:
                if (ConstConfig.getInstance().checkIsLogin()) {
                    gotoActivity(ScanQrcodeActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.barItem_my_language:
                gotoActivity(LanguageSetActivity.class);
                break;
            case R.id.barItem_my_currency:
                gotoActivity(CurrencySetActivity.class);
                break;
            case R.id.layout_my_login:
                gotoActivity(PersonalDataActivity.class);
                break;
        }
    }

    /**
     * Builds six dialog items whose list order defines the positions handled in the click
     * listener. Inserting or reordering an item requires changing the position checks to match.
     */
    private void shareTrip(String shareURL) {
        List<ShareDialog.Item> shareItems = new ArrayList<>();
        Item itemWechat = new Item(getActivity(), R.drawable.icon_wechat_share, getResources().getString(R.string.setting_wechat));
        shareItems.add(itemWechat);

        Item itemWechatpy = new Item(getActivity(), R.drawable.icon_moments_share, getResources().getString(R.string.circle_of_friends));
        shareItems.add(itemWechatpy);

        Item itemFacebook = new Item(getActivity(), R.drawable.icon_facebook_share, getResources().getString(R.string.setting_facebook));
        shareItems.add(itemFacebook);

        Item itemLine = new Item(getActivity(), R.drawable.icon_line_share, getResources().getString(R.string.setting_line));
        shareItems.add(itemLine);

        Item itemLink = new Item(getActivity(), R.drawable.icon_copy_link_share, getResources().getString(R.string.replication_link));
        shareItems.add(itemLink);
        Item itemMore = new Item(getActivity(), R.drawable.icon_more_share, getResources().getString(R.string.more));
        shareItems.add(itemMore);
        ShareDialog.show((AppCompatActivity) getActivity(), shareItems, new ShareDialog.OnItemClickListener() {
            @Override
            public boolean onClick(ShareDialog dialog, int position, Item item) {
                // Positions 0 to 3 hand off to showShare with the matching ShareSDK platform name,
                // in the same order as the items above.
                if (position == 0) {
                    showShare(Wechat.NAME);
                } else if (1 == position) {
                    showShare(WechatMoments.NAME);
                } else if (2 == position) {
                    showShare(Facebook.NAME);
                } else if (3 == position) {
                    showShare(Line.NAME);
                } else if (4 == position) {
                    // The copied link is rebuilt from the current language rather than taken from
                    // shareURL; with the one caller it matches the text that position 5 sends.
                    ToolUtil.copyString(getContext(), "http://www.travel-app.example/h5/pages/others/download.html?lang=" + LocalManageUtil.getSelectLanguage(getActivity()));
                } else if (5 == position) {
                    // The last item sends shareURL as plain text through the system chooser, so
                    // any installed app that accepts ACTION_SEND text can receive it.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // 添加分享内容
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareURL);
                    // 创建分享的Dialog
                    shareIntent = Intent.createChooser(shareIntent, getResources().getString(R.string.share_to));
                    startActivity(shareIntent);
                }
                return false;
            }
        }).setTitle(getResources().getString(R.string.share_to));
    }

    /**
     * Configures a OneKeyShare for one platform and shows it. A null platform leaves the platform
     * unset. The title, text, image and page link are fixed apart from the language in the link,
     * so every platform shares the same content.
     */
    private void showShare(String platform) {
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(getResources().getString(R.string.share_title));
        // text是分享文本
        oks.setText(getResources().getString(R.string.share_content));
        // imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和Linked-in支持此字段
        oks.setImageUrl("https://cdn.travel-app.example/image/launcher.png");
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl("http://www.travel-app.example/h5/pages/others/download.html?lang=" + LocalManageUtil.getSelectLanguage(getActivity()));

        // site仅在QQ空间使用
        oks.setSite("TOKA");
        // 启动分享GUI
        oks.show(getActivity());
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        // Fetches the profile with the stored token and userId and sends the selected language as
        // a header. On success it updates the header views and caches the values that
        // onLazyInitView reads on later launches.
        OkGo.<String>get("https://www.travel-app.example/AppApi/UserInfo/details")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getContext(), "token", ""))
                .params("userId", SharePrefUtil.getString(getContext(), "userId", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取个人信息 -== " + response.body());
                        try {
                            PersonalDataBean personalDataBean = JSON.parseObject(response.body(), PersonalDataBean.class);
                            // Code 200 means success. Only this path clears
                            // ConstConfig.refreshUserInfo, so a failed fetch is retried on the
                            // next resume.
                            if (personalDataBean.getCode() == 200) {
                                ConstConfig.refreshUserInfo = 0;
                                ImageLoadUtils.loadImage(
                                        getContext(),
                                        mIvMyHead,
                                        R.drawable.my_img_def,
                                        personalDataBean.getData().getAvatar(),
                                        1);
                                mTvMyUserName.setText(personalDataBean.getData().getNickName());
                                SharePrefUtil.saveString(getActivity(),"userNickname",personalDataBean.getData().getNickName());
                                SharePrefUtil.saveString(getActivity(),"avator",personalDataBean.getData().getAvatar());
                                // These keys feed later reads: userAuth drives the scan icon in
                                // onResume and onLazyInitView. The email is stored under the
                                // "userTel" key, and readers of that key get the email.
                                SharePrefUtil.saveString(getActivity(), "userAuth", personalDataBean.getData().getUserAuthType());
                                SharePrefUtil.saveString(getActivity(), "userTel",personalDataBean.getData().getEmail());
                                if ("0".equals(personalDataBean.getData().getUserAuthType())) {
                                    mIvMyScan.setVisibility(View.GONE);
                                } else if ("1".equals(personalDataBean.getData().getUserAuthType())) {
                                    mIvMyScan.setVisibility(View.VISIBLE);
                                } else {
                                    mIvMyScan.setVisibility(View.GONE);
                                }
                            } else if (personalDataBean.getCode() == 700) {
                                ToastUtil.showToast(getActivity().getResources().getString(R.string.token_error) + "");
                                gotoActivity(LoginActivity.class);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // A network or HTTP failure is only logged; the views and
                    // ConstConfig.refreshUserInfo stay unchanged, so a later resume tries again.
                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("获取个人信息失败 = " + response.body());
                    }
                });
    }

    /**
     * 我的界面收藏数量
     */
    public void getSelectCount() {
        // Asks the server for the collection, trip, coupon, traveller and order counts. On code
        // 200 it clears ConstConfig.refreshMyMessage and writes the four counters as the server's
        // strings. Any other code changes nothing. If parsing or any step throws, the catch
        // prints the stack trace, and the views keep whatever they showed before.
        OkGo.<String>get("https://www.travel-app.example/AppApi/UserInfo/selectCount")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("userId", SharePrefUtil.getString(getActivity(), "userId", ""))
                .execute(new StringCallback() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取我的界面收藏数量 == " + response.body());
                        try {
                            // The response body is parsed as SelectCountBean. Parse failures fall
                            // into the catch below.
                            SelectCountBean selectCountBean = JSON.parseObject(response.body(), SelectCountBean.class);
                            // The four counters are written as the server's text as-is, so a count
                            // of "12" shows "12" with no local formatting.
                            if (selectCountBean.getCode() == 200) {
                                ConstConfig.refreshMyMessage = 0;
                                mBarItemMyCollection.setTopText(selectCountBean.getData().getCollectNum());
                                mBarItemMyTrip.setTopText(selectCountBean.getData().getTripsNum());
                                mBarItemMyCoupon.setTopText(selectCountBean.getData().getCouponCount());
                                mBarItemMyTraveller.setTopText(selectCountBean.getData().getPassengerCount());
                                // The order count must be a decimal string. "3" selects the red
                                // completed-orders icon and "0" the plain one. A null or
                                // non-numeric value throws here, after the four counters above are
                                // already written, so only the icon keeps its previous state.
                                if (Integer.valueOf(selectCountBean.getData().getOrderCount()) > 0) {
                                    mBarItemToBeCompleted.setTopIcon(getContext().getDrawable(R.drawable.icon_my_order_completed_red));
                                } else {
                                    mBarItemToBeCompleted.setTopIcon(getContext().getDrawable(R.drawable.icon_my_order_completed));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Receives the unread count from the Unicorn listener and from initData and writes it to the
     * log; logging errors are caught so a callback never throws.
     */
    private void updateUnreadCount(int count) {
        try {
            LogUtils.d("count="+count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
