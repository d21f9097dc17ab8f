/*
 * Runs the customer service help screen: a search row, a service entry, a banner carousel, and a
 * tab strip over a pager of knowledge-base categories. onCreateView only binds views and sizes the
 * banner. Data arrives when onLazyInitView calls getKnowledgeBaseList, whose success path fills
 * the banner from the response's carousels and builds one tab and one page per type entry. A
 * failure puts the loading layout in its error state, with a reload action that repeats the same
 * request. Requests carry this fragment as their tag, so onDestroyView can cancel any still
 * running before the views are unbound.
 */
package com.galrovo.koreantourism.ui.fragment.servicehelp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.common.cm.cn.widget.loading.LoadingLayout;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.servicehelp.ServicePagerAdapter;
import com.galrovo.koreantourism.base.BaseApplication;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.servicehelp.ServiceHelpBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.common.WebDetailsActivity;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.activity.servicehelp.ServiceSearchListActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.DeviceUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.ColorTransitionPagerTitleView;
import com.galrovo.koreantourism.widget.CustomViewHolder;
import com.galrovo.koreantourism.widget.SimplePagerTitleView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ms.banner.Banner;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ServiceHelpFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.banner_service)
    Banner mBannerService;
    @BindView(R.id.tab_service)
    MagicIndicator mTabService;
    @BindView(R.id.vp_service)
    ViewPager mVpService;
    @BindView(R.id.loadLayout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.ll_service)
    LinearLayout mLlService;
    @BindView(R.id.layout_banner)
    LinearLayout mLayoutBanner;
    Unbinder unbinder;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    private View parentView;
    /**
     * Replaced by a new navigator on every successful load, which setBadgeImageView then fills and
     * attaches to mTabService.
     */
    private CommonNavigator mCommonNavigator;
    /**
     * Kept as a field because the banner click listener looks up the tapped carousel by position
     * long after the request has returned.
     */
    private List<ServiceHelpBean.DataBean.CarouselsBean> carouselDataBeanList;
    private ServicePagerAdapter mServicePagerAdapter;
    private ServiceHelpBean mServiceHelpBean;

    /**
     * Attaches an empty argument bundle, so getArguments returns a bundle rather than null for
     * instances made here.
     */
    public static ServiceHelpFragment newInstance() {
        Bundle args = new Bundle();
        ServiceHelpFragment fragment = new ServiceHelpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.view, parentView)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_servicehelp, container, false);
        unbinder = ButterKnife.bind(this, parentView);
        // initView runs after binding because it resizes mLayoutBanner.
        initView();
        return parentView;
    }

    @Override
    public void onDestroyView() {
        // Cancels requests still in flight that were tagged with this fragment.
        OkGo.getInstance().cancelTag(this);
        // unbinder is null only if onCreateView never bound views, so this check keeps unbind from
        // running in that case.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The knowledge-base request is issued from this hook, not from onCreateView, so the view
        // is already bound when its callbacks touch mLoadLayout and the banner.
        getKnowledgeBaseList();
    }
    /**
     * 获取客服知识库列表
     */
    public void getKnowledgeBaseList() {
        // Asks for the first page of ten entries. The language header and the stored token come
        // from the activity at call time; tag(this) ties the call to this fragment for cancelTag.
        OkGo.<String>get("https://www.travel-app.example/DaHanApi/DaHanConfig/knowledgeBase/knowledgeBaseList")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("href", "")
                .params("page", "1")
                .params("size", "10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取客服列表数据 = " + response.body());
                        try {
                            // Any exception from parsing or from the steps below, such as a null
                            // data block or list, lands in the catch and shows the error state.
                            mServiceHelpBean = JSON.parseObject(response.body(), ServiceHelpBean.class);
                            // Only a body code of 200 counts as success; any other code takes the
                            // same error path as a parse or network failure.
                            if (mServiceHelpBean.getCode() == 200) {
                                // Status 0 is the value set on success; every failure path sets 2
                                // and installs a reload listener.
                                mLoadLayout.setStatus(0);
                                //设置轮播图Banner
                                carouselDataBeanList = mServiceHelpBean.getData().getCarousels();
                                List<String> carouselsList = new ArrayList<>();
                                List<ServiceHelpBean.DataBean.TypeListBean> mDataBeanList = new ArrayList<>();
                                // Addresses are collected in list order, so banner position i
                                // matches carouselDataBeanList index i, which the click listener
                                // depends on.
                                for (int i = 0; i < carouselDataBeanList.size(); i++) {
                                    carouselsList.add(carouselDataBeanList.get(i).getAddress());
                                }
                                mBannerService.setIndicatorRes(R.drawable.banner_choose, R.drawable.banner_un_choose);
                                mBannerService.updateBannerStyle(6);
                                mBannerService.setIndicatorGravity(6);
                                //设置图片加载器
                                mBannerService.setPages(carouselsList, new CustomViewHolder())
                                        .setAutoPlay(true)
                                        .setDelayTime(4000)
                                        .setOnBannerClickListener(new OnBannerClickListener() {
                                            @Override
                                            public void onBannerClick(List banner, int position) {
                                                // A tap opens a page only when the item's href
                                                // resolves to "AskMe" and its project id is not
                                                // empty; the project id is passed as the URL to
                                                // load, with empty text. Any other tap does nothing.
                                                if ("AskMe".equals(ToolUtil.getJumpPHref(carouselDataBeanList.get(position).getHref()))) {
                                                    if (CommonUtils.isNotEmpty(carouselDataBeanList.get(position).getProjectId())) {
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("text", "");
                                                        bundle.putString("loadUrl", carouselDataBeanList.get(position).getProjectId());
                                                        gotoActivity(WebDetailsActivity.class, bundle);
                                                    }
                                                }
                                            }
                                        }).start();

                                //设置TAB数据

                                List<ServiceHelpBean.DataBean.TypeListBean> servicePagerAdapterList = new ArrayList<>();
                                // mDataBeanList ends up with the response's type entries in their
                                // original order; a null type list throws from addAll and falls
                                // into the catch.
                                servicePagerAdapterList.addAll(mServiceHelpBean.getData().getTypeList());
                                for (ServiceHelpBean.DataBean.TypeListBean typeListBean : servicePagerAdapterList) {
                                    mDataBeanList.add(typeListBean);
                                }

                                // The pages are hosted through the activity's fragment manager,
                                // not this fragment's child manager.
                                mServicePagerAdapter = new ServicePagerAdapter(getActivity().getSupportFragmentManager(), mDataBeanList);
                                mVpService.setAdapter(mServicePagerAdapter);
                                // A fresh navigator per success means a repeated load replaces the
                                // whole tab strip rather than adding to it.
                                mCommonNavigator = new CommonNavigator(getActivity());
                                setBadgeImageView(mDataBeanList);
                            } else {
                                // The request got through but reported a code other than 200;
                                // reload simply repeats getKnowledgeBaseList.
                                mLoadLayout.setStatus(2);
                                mLoadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
                                    @Override
                                    public void onReload(View view) {
                                        getKnowledgeBaseList();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Reached on malformed JSON or missing fields; the reload listener
                            // runs the whole request again.
                            mLoadLayout.setStatus(2);
                            mLoadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onReload(View view) {
                                    getKnowledgeBaseList();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or HTTP failures take the same error state and reload path as a
                        // bad response.
                        mLoadLayout.setStatus(2);
                        mLoadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
                            @Override
                            public void onReload(View view) {
                                getKnowledgeBaseList();
                            }
                        });
                    }
                });
    }
    /**
     * Builds one title per type entry, labelled with its type name and coloured like the order
     * tabs, then attaches the navigator and links it to the pager. It must run after
     * mCommonNavigator has been created.
     */
    private void setBadgeImageView(final List<ServiceHelpBean.DataBean.TypeListBean> mDataList) {
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count follows the list size, so titles and pages line up by index as
                // long as ServicePagerAdapter was given the same list.
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index).getKnowledgeBaseTypeName());
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.color22));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.AppColor));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title only moves the pager; the binding made below moves the
                        // indicator to match.
                        mVpService.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(ContextCompat.getColor(getContext(), R.color.colorTabBlue));
                linePagerIndicator.setLineHeight(DensityUtil.dip2px(2));
                linePagerIndicator.setRoundRadius(DensityUtil.dip2px(1));
                return linePagerIndicator;
            }
        });
        mTabService.setNavigator(mCommonNavigator);
        // A limit of 5 keeps up to five pages alive on each side of the current one; with more
        // than six categories, pages further away can be destroyed and rebuilt.
        mVpService.setOffscreenPageLimit(5);
        // Binding after setNavigator makes page scrolls drive the navigator that was just
        // installed.
        ViewPagerHelper.bind(mTabService, mVpService);
    }

    private void initView() {
        // The cast requires mLayoutBanner's parent to be a LinearLayout; any other parent type
        // would throw here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayoutBanner.getLayoutParams();
        layoutParams.width = DeviceUtils.getScreenWidth(BaseApplication.getContext());
        // The height is the screen width divided by 4.97, cut down to an integer: a 1080 px wide
        // screen gives 1080 / 4.97 ≈ 217.3, so the banner is 217 px tall.
        layoutParams.height = (int) (DeviceUtils.getScreenWidth(BaseApplication.getContext()) / 4.97);
        mLayoutBanner.setLayoutParams(layoutParams);

    }

    /**
     * The search row and the search field share one action, while the service entry checks login
     * first.
     */
    @OnClick({R.id.ll_search, R.id.ll_service,R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_service:
                // A logged-in user goes to the service screen; anyone else is sent to
                // LoginActivity instead.
                if (ConstConfig.getInstance().checkIsLogin()) {
                    ToolUtil.gotoServiceActivity(getActivity());
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_search:
            case R.id.et_search:
                gotoActivity(ServiceSearchListActivity.class);
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


}
