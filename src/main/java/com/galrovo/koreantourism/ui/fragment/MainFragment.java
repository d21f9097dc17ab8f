/*
 * Hosts five tab pages as child fragments inside one container, with a bottom bar whose icons and
 * labels show the selected tab. Bar clicks and EventBus messages both switch tabs the same way:
 * show the chosen child, reset every bar item to its unselected style with changeTextViewColor,
 * highlight one item with viewClickDown, then record the index in mCurrentPage. The reset has to
 * run before the highlight, or it would overwrite it. The HOME..MY constants index mFragments, and
 * mCurrentPage decides both whether a switch is skipped and which "My" icon variant is drawn.
 */
package com.galrovo.koreantourism.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.eventbus.MessageEvent;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.fragment.customize.CustomizeFragmentV2;
import com.galrovo.koreantourism.ui.fragment.home.HomeFragmentV21;
import com.galrovo.koreantourism.ui.fragment.my.MyFragmentV2;
import com.galrovo.koreantourism.ui.fragment.servicehelp.ServiceHelpFragment;
import com.galrovo.koreantourism.ui.fragment.tripmall.TripMallFragment;
import com.galrovo.koreantourism.util.LocalManageUtil;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment {
    /* 底部 */
    @BindView(R.id.iv_homeImg)
    ImageView mHomeImg;
    @BindView(R.id.tv_homeText)
    TextView mHomeText;
    @BindView(R.id.iv_customizedImg)
    ImageView mCustomizedImg;
    @BindView(R.id.layout_customized)
    RelativeLayout mCustomized;

    @BindView(R.id.iv_orderImg)
    ImageView mOrderImg;
    @BindView(R.id.tv_orderText)
    TextView mOrderText;

    @BindView(R.id.iv_myImg)
    ImageView mMyImg;
    @BindView(R.id.tv_myText)
    TextView mMyText;
    @BindView(R.id.layout_myLayout)
    RelativeLayout mMyLayout;
    @BindView(R.id.layout_main_bottom)
    RelativeLayout mLayoutMainBottom;

    @BindView(R.id.tv_customizedText)
    TextView mTvCustomizedText;
    @BindView(R.id.iv_tripmallImg)
    ImageView mIvTripmallImg;
    @BindView(R.id.tv_tripmallText)
    TextView mTvTripmallText;
    @BindView(R.id.iv_tab_img)
    ImageView mIvTabImg;

    /**
     * Size 5 matches the constants HOME (0) through MY (4), so every constant is a valid index.
     * After a restore, a slot can be null if its child fragment was not found.
     */
    private SupportFragment[] mFragments = new SupportFragment[5];

    Unbinder unbinder;

    /**
     * 首页
     */
    public static final int HOME = 0;
    /**
     * 旅游商城
     */
    public static final int TRIPMALL = 1;
    /**
     * 特色定制
     */
    public static final int CUSTOMIZE = 2;
    /**
     * 服务帮助(订单)
     */
    public static final int HELP = 3;
    /**
     * 我的
     */
    public static final int MY = 4;


    /**
     * Click and event handlers compare against this so that reselecting the shown tab returns
     * early; the refreshMessage branch reads it to choose the checked or unchecked "My" icon.
     */
    private int mCurrentPage = HOME;

    public static MainFragment newInstance() {
        Bundle args = new Bundle();

        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Registering here lets onMyEvent receive messages as soon as the view exists. Binding
        // fills the @BindView fields, which onActivityCreated then uses to style the bar.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presence of the home child is taken as the sign that all five children already
        // exist, for example after the activity is recreated by onMyEvent. Only on first creation
        // are new instances made and loaded.
        SupportFragment homeFragment = findChildFragment(HomeFragmentV21.class);
        if (homeFragment == null) {
            // 首页
            mFragments[HOME] = HomeFragmentV21.newInstance();
            // 旅游商城
            mFragments[TRIPMALL] = TripMallFragment.newInstance();
            //定制
            mFragments[CUSTOMIZE] = CustomizeFragmentV2.newInstance();
            // 服务帮助
            mFragments[HELP] = ServiceHelpFragment.newInstance();
            ///我的
            mFragments[MY] = MyFragmentV2.newInstance();

            // All five children are added to the container at once; the second argument, HOME,
            // picks which one is shown first while the others stay hidden.
            loadMultipleRootFragment(R.id.layout_fl_container, HOME,//这里是默认的显示
                    mFragments[HOME],
                    mFragments[TRIPMALL],
                    mFragments[CUSTOMIZE],
                    mFragments[HELP],
                    mFragments[MY]
                    );
        } else {
            // 取回已存在的子Fragment
            mFragments[HOME] = homeFragment;
            mFragments[TRIPMALL] = findChildFragment(TripMallFragment.class);
            mFragments[CUSTOMIZE] = findChildFragment(CustomizeFragmentV2.class);
            mFragments[HELP] = findChildFragment(ServiceHelpFragment.class);
            mFragments[MY] = findChildFragment(MyFragmentV2.class);
            // After a restore, the first child that is not hidden becomes the current tab and the
            // bar is redrawn to match. If none is visible, mCurrentPage stays HOME and the bar
            // keeps its layout styling.
            for (int i = 0; i < mFragments.length; i++) {
                if (mFragments[i] != null && !mFragments[i].isHidden()) {
                    changeTextViewColor();
                    viewClickDown(i);
                    mCurrentPage = i;
                    break;
                }
            }

        }

        // When the shared flag is 1, the My tab is shown in place of the default or restored one.
        // The flag is then set back to 0, so only this one creation is affected.
        if (ConstConfig.CHANGELANGUAGE==1){
            showHideFragment(mFragments[MY]);
            changeTextViewColor();
            viewClickDown(MY);
            mCurrentPage = MY;
            ConstConfig.CHANGELANGUAGE=0;
        }

        // Picks the tab tip image from the selected language code. A code other than these three
        // leaves the image set in the layout.
        if ("zh_HK".equals(LocalManageUtil.getSelectLanguage(getActivity()))) {
            mIvTabImg.setImageResource(R.drawable.home_tab_tip_tw);
        }else if ("en_US".equals(LocalManageUtil.getSelectLanguage(getActivity()))) {
            mIvTabImg.setImageResource(R.drawable.home_tab_tip_en);
        }else if ("zh_CN".equals(LocalManageUtil.getSelectLanguage(getActivity()))){
            mIvTabImg.setImageResource(R.drawable.home_tab_tip_cn);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(MessageEvent messageEvent) {
        if ("language".equals(messageEvent.getType())) {
            //修改语言
            LogUtils.d("修改语言");
            getActivity().recreate();
        } else if ("firstJump".equals(messageEvent.getType())) {
            //点击订单
            if (mCurrentPage == HELP){
                return;
            }
            showHideFragment(mFragments[HELP]);
            changeTextViewColor();
            viewClickDown(HELP);
            mCurrentPage = HELP;

        }else if ("customizeJump".equals(messageEvent.getType())){
            if (mCurrentPage == CUSTOMIZE){
                return;
            }
            showHideFragment(mFragments[CUSTOMIZE]);
            changeTextViewColor();
            viewClickDown(CUSTOMIZE);
            mCurrentPage = CUSTOMIZE;
        }else if ("travelMallJump".equals(messageEvent.getType())){
            if (mCurrentPage == TRIPMALL){
                return;
            }
            showHideFragment(mFragments[TRIPMALL]);
            changeTextViewColor();
            viewClickDown(TRIPMALL);
            mCurrentPage = TRIPMALL;
        }else if ("currency".equals(messageEvent.getType())){
            //修改币种
            LogUtils.d("修改货币");
            getActivity().recreate();
        }
        else if ("refreshMessage".equals(messageEvent.getType())) {
            //修改消息
            //判断是否是登录的
            if (ConstConfig.getInstance().checkIsLogin()) {
                // Example: 2 notices plus 0 order messages gives 2 > 0, so a badge icon is used,
                // the checked variant if My is the current tab and the unchecked one otherwise.
                // With 0 + 0, the plain icons are used.
                if (ConstConfig.MessageNoticeCount + ConstConfig.MessageOrderCount > 0) {
                    if (mCurrentPage == MY) {
                        mMyImg.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.my_notice_checked));
                    } else {
                        mMyImg.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.my_noticeun_checked));
                    }
                } else {
                    if (mCurrentPage == MY) {
                        mMyImg.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.my_checked));
                    } else {
                        mMyImg.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.my_un_checked));
                    }
                }
            }

        }

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Each case repeats the same four steps in the same order; the early return skips all of them
     * for the current tab.
     */
    @OnClick({R.id.layout_customized, R.id.layout_order, R.id.layout_myLayout,R.id.layout_homeLayout,R.id.layout_tripmallLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_homeLayout:
                //点击首页
                if (mCurrentPage == HOME){
                    return;
                }
                showHideFragment(mFragments[HOME]);
                changeTextViewColor();
                viewClickDown(HOME);
                mCurrentPage = HOME;
                break;
            case R.id.layout_tripmallLayout:
                //点击旅游商城
                if (mCurrentPage == TRIPMALL){
                    return;
                }
                showHideFragment(mFragments[TRIPMALL]);
                changeTextViewColor();
                viewClickDown(TRIPMALL);
                mCurrentPage = TRIPMALL;
                break;
            case R.id.layout_customized:
                //点击定制
                if (mCurrentPage == CUSTOMIZE){
                    return;
                }
                showHideFragment(mFragments[CUSTOMIZE]);
                changeTextViewColor();
                //点击之后对相应的控件修改
                viewClickDown(CUSTOMIZE);
                mCurrentPage = CUSTOMIZE;
                break;
            case R.id.layout_order:
                //点击订单
                if (mCurrentPage == HELP){
                    return;
                }
                showHideFragment(mFragments[HELP]);
                changeTextViewColor();
                viewClickDown(HELP);
                mCurrentPage = HELP;
                break;
            case R.id.layout_myLayout:
                //点击我的 MY
                if (mCurrentPage == MY){
                    return;
                }
                showHideFragment(mFragments[MY]);
                changeTextViewColor();
                viewClickDown(MY);
                mCurrentPage = MY;
                break;
        }
    }

    //底部view全部重置为未选中样式
    private void changeTextViewColor() {
        //未选中暗色
        mHomeImg.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.home_un_check));
        // Every item is set to its unselected image and the gray label color; only the "My" image
        // depends on state.
        mIvTripmallImg.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.mall_un_checked));
        mCustomizedImg.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.custom_uncheck));
        mOrderImg.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.service_uncheck));

        // The unread count decides the unselected "My" icon, so the badge stays visible while
        // another tab is selected.
        if (ConstConfig.MessageNoticeCount+ConstConfig.MessageOrderCount>0){
            mMyImg.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.my_noticeun_checked));
        }else {
            mMyImg.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.my_un_checked));
        }

        mHomeText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color30));
        mTvTripmallText.setTextColor(ContextCompat.getColor(getActivity(),R.color.color30));
        mOrderText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color30));
        mMyText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color30));
        mTvCustomizedText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color30));
    }
    //选中点击
    private void viewClickDown(int position){
        // Only the given item is restyled, so this relies on changeTextViewColor having reset the
        // others first. A position outside 0..4 changes nothing.
        switch (position){
            case HOME:
                mHomeText.setTextColor(ContextCompat.getColor(getActivity(),R.color.AppColor));
                mHomeImg.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.home_checked));
                break;
            case TRIPMALL:
                mTvTripmallText.setTextColor(ContextCompat.getColor(getActivity(),R.color.AppColor));
                mIvTripmallImg.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.mall_checked));
                break;
            case CUSTOMIZE:
                mTvCustomizedText.setTextColor(ContextCompat.getColor(getActivity(), R.color.AppColor));
                mCustomizedImg.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.custom_check));

                break;
            case HELP:
                mOrderText.setTextColor(ContextCompat.getColor(getActivity(), R.color.AppColor));
                mOrderImg.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.service_checked));
                break;
            case MY:
                mMyText.setTextColor(ContextCompat.getColor(getActivity(), R.color.AppColor));
                //有未读消息时显示带提示的图标
                if (ConstConfig.MessageNoticeCount+ConstConfig.MessageOrderCount>0){
                    mMyImg.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.my_notice_checked));
                }else {
                    mMyImg.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.my_checked));
                }
                break;
        }

    }

    @Override
    public void onDestroyView() {
        // Unbinding after the superclass call sets the view fields back to null, so no bar styling
        // may run after this.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }
}
