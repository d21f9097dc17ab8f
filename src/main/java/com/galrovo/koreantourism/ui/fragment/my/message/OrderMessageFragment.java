/*
 * Shows a pull-to-refresh list of message categories loaded from the server and opens a detail
 * screen for the tapped one. onCreateView binds the views, then initFresh registers the refresh
 * listener, builds the adapter over the shared mList and calls autoRefresh, which runs
 * getMessageListOne. A successful response refills mList in place and stores two module type IDs
 * taken from the first two data entries. Requests are tagged with the fragment so onDestroyView
 * can cancel them before the views are unbound. onResume reloads again whenever
 * ConstConfig.refreshMyMessage equals 1.
 */
package com.galrovo.koreantourism.ui.fragment.my.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.message.MessageItemAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.my.message.MessageHomepageBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.my.message.OrderMessageActivity;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OrderMessageFragment extends BaseFragment {

    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.layout_message)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Kept so onDestroyView can release the bound views; it is nulled afterwards so a later call
     * does not unbind twice.
     */
    Unbinder mUnbinder;


    private MessageItemAdapter mMessageAdpater;

    /**
     * The adapter and the click handler both use this same list object, so it is cleared and
     * refilled in place rather than replaced.
     */
    List<MessageHomepageBean.DataBean.ModuleTypeListBeanX> mList = new ArrayList<>();

    /**
     * Both IDs stay empty until a response with code 200 has been parsed.
     */
    public String orderModuleTypeId = "";
    public String noticeModuleTypeId = "";


    public static OrderMessageFragment newInstance() {
        Bundle args = new Bundle();
        OrderMessageFragment fragment = new OrderMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)    //状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        rvMessage.setLayoutManager(new LinearLayoutManager(getContext()));
        initFresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels in-flight requests tagged with this fragment, so their callbacks do not reach
        // views that are about to be nulled.
        OkGo.getInstance().cancelTag(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is only read here, never reset, so each resume reloads for as long as it stays
        // 1.
        if (1 == ConstConfig.refreshMyMessage) {
            getMessageListOne();
        }
    }

    private void initFresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMessageListOne();
            }
        });
        // The adapter must exist before autoRefresh starts the first load, because the success
        // callback writes into it.
        initAdapter();
        mRefreshLayout.autoRefresh();
    }

    private void initAdapter() {
        mMessageAdpater = new MessageItemAdapter(mList);
        // Each load replaces the whole list, so paging is turned off.
        mMessageAdpater.setEnableLoadMore(false);
        rvMessage.setAdapter(mMessageAdpater);
        mMessageAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OrderMessageActivity.class);
                // The position indexes mList, the same list the adapter shows, so the extras match
                // the tapped row.
                intent.putExtra("href", mList.get(position).getHref());
                intent.putExtra("moduleTypeId", mList.get(position).getModuleTypeId());
                intent.putExtra("title", mList.get(position).getDepict());
                startActivity(intent);
            }
        });
    }

    public void getMessageListOne() {
        // The language header and the token and userId from shared preferences go with each
        // request; a missing token or userId is sent as an empty string.
        OkGo.<String>get("https://www.tourapp.example/Api/UserInfo/message/getMessageListOne")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("href", "Message")
                .params("userId", SharePrefUtil.getString(getActivity(), "userId", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取订单消息数据 == " + response.body());
                        try {
                            // The spinner is stopped before parsing, so it also stops when parsing
                            // throws.
                            mRefreshLayout.finishRefresh();
                            MessageHomepageBean info = JSON.parseObject(response.body(), MessageHomepageBean.class);
                            if (info.getCode() == 200) {
                                mList.clear();
                                // Only the first data entry's moduleTypeList is shown.
                                mList.addAll(info.getData().get(0).getModuleTypeList());
                                mMessageAdpater.setNewData(mList);
                                mMessageAdpater.notifyDataSetChanged();

                                orderModuleTypeId = info.getData().get(0).getModuleTypeId();
                                // This needs at least two data entries; with fewer, get(1) throws
                                // and the catch ends processing after the list has been refilled
                                // but before this ID and the empty view are set.
                                noticeModuleTypeId = info.getData().get(1).getModuleTypeId();

                                // The empty view is set only after a code-200 response that
                                // carried no items.
                                if (mList.size() == 0) {
                                    mMessageAdpater.setEmptyView(ToolUtil.getEmptyView(Objects.requireNonNull(getActivity()), rvMessage));
                                    mMessageAdpater.notifyDataSetChanged();
                                }
                            }

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request only stops the spinner and leaves the current list on
                        // screen.
                        mRefreshLayout.finishRefresh();
                    }
                });

    }

    /**
     * Builds an empty-state view whose tv_check button calls autoRefresh, which runs
     * getMessageListOne again.
     */
    public View getEmptyView() {
        View empty = getLayoutInflater().inflate(R.layout.vlayout_empty_view, (ViewGroup) rvMessage.getParent(), false);
        TextView tv_check = empty.findViewById(R.id.tv_check);
        tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRefreshLayout.autoRefresh();
            }
        });
        return empty;
    }
}
