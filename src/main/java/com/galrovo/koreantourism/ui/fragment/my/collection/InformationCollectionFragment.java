/*
 * Shows the signed-in user's saved travel-information items as a paged list with a selection mode
 * for deleting several at once. Pages come from a GET request in getScenicSpot and are merged into
 * the shared recordsBeanList, which the adapter displays directly; page 1 replaces the list and
 * later pages append to it. Row taps, the select-all bar and the delete button all read and update
 * the same selection state: each row's chooseOrNot flag, the index count and the chooseAll flag.
 * Deleting sends the selected collect ids in one DELETE request, reloads from page 1 and posts an
 * EventBus event; the first page also posts its item count.
 */
package com.galrovo.koreantourism.ui.fragment.my.collection;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.collection.InformationCollectionAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.common.SubmitBean;
import com.galrovo.koreantourism.bean.eventbus.CollectionSizeEvent;
import com.galrovo.koreantourism.bean.eventbus.MessageEvent;
import com.galrovo.koreantourism.bean.my.collection.InformationCollectionBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class InformationCollectionFragment extends BaseFragment {

    Unbinder mUnbinder;
    @BindView(R.id.rv_my_collection)
    RecyclerView mRvMyCollection;
    @BindView(R.id.layout_my_collection)
    SmartRefreshLayout mLayoutMyCollection;

    /**
     * Clicking this bar toggles select-all through onViewClicked; it is hidden again after a
     * successful delete and in the refresh listener.
     */
    @BindView(R.id.layout_detele)
    public LinearLayout mLayoutDetele;
    //收藏列表数据类
    private InformationCollectionBean informationCollectionBean;
    //收藏列表适配器
    private InformationCollectionAdapter mInformationCollectionAdapter;

    @BindView(R.id.iv_all_election)
    ImageView mIvAllElection;
    @BindView(R.id.tv_all_election)
    TextView mTvAllElection;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;


    //记录用户手指选中的个数
    private int index = 0;
    //请求开始的页数
    private int currentPage = 1;
    //每一页请求的数据的个数
    private int limit = 10;
    //是否全选
    private boolean chooseAll = false;


    //用于存放收藏列表数据的集合
    private List<InformationCollectionBean.DataBean.NewsListBean.RecordsBean> recordsBeanList = new ArrayList<>();
    /**
     * Rebuilt from the selected rows on each delete click and cleared by the refresh listener.
     */
    private List<String> deleteList = new ArrayList<>();

    /**
     * Selection mode flag stored by setChoose; when true, rows appended by later pages are
     * switched to expansion as they arrive.
     */
    private boolean isChoose;

    /**
     * The arguments bundle is empty; nothing is read from it.
     */
    public static InformationCollectionFragment newInstance() {
        Bundle args = new Bundle();
        InformationCollectionFragment fragment = new InformationCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_collection_item, container, false);
        // Binding has to happen before any @BindView field is used in the lines below.
        mUnbinder = ButterKnife.bind(this, view);
        mRvMyCollection.setLayoutManager(new LinearLayoutManager(getContext()));
        initFresh();
        //设置删除按钮为灰色，不可点击状态
        mTvDelete.setEnabled(false);
        // The adapter is given the same list instance that getScenicSpot clears and refills, so
        // the notify calls alone are enough for it to show new data.
        mInformationCollectionAdapter = new InformationCollectionAdapter(recordsBeanList);
        //禁止上拉加载
        mInformationCollectionAdapter.setEnableLoadMore(false);
        mRvMyCollection.setAdapter(mInformationCollectionAdapter);

        // Each tap flips one row's chooseOrNot and keeps index, chooseAll, the select-all icon and
        // the delete button consistent with it.
        mInformationCollectionAdapter.setOnItemClickListener(new InformationCollectionAdapter.OnItemClickListener() {
            //图片点击监听事件
            @Override
            public void onIvChooseClickListener(int position, InformationCollectionBean.DataBean.NewsListBean.RecordsBean recordsBean, ImageView ivChoose) {
                // A chooseOrNot of 1 marks the row as selected; deselecting any row also means not
                // everything is selected.
                if (recordsBean.getChooseOrNot() == 1) {
                    index--;
                    chooseAll = false;
                    //如果选中则改成未选中
                    recordsBean.setChooseOrNot(0);
                    mIvAllElection.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_un_choose));
                    ivChoose.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_un_choose));
                } else {
                    index++;
                    // Example: with 3 rows loaded and 2 already selected, selecting the third
                    // makes index 3, which equals the list size, so the select-all icon turns
                    // checked and chooseAll becomes true.
                    if (index == recordsBeanList.size()) {
                        mIvAllElection.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_choose));
                        chooseAll = true;
                    } else {
                        mIvAllElection.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_un_choose));
                    }
                    //如果未选中则改成选中
                    recordsBean.setChooseOrNot(1);
                    ivChoose.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_choose));
                }

                // The delete button is enabled exactly when the count is above zero, and is grayed
                // out otherwise.
                if (index == 0) {
                    //设置删除按钮为灰色，不可点击状态
                    mTvDelete.setEnabled(false);
                    mTvDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray));
                    mTvDelete.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.order_list_button_gray_bg));
                } else {
                    //设置删除按钮为蓝色，可点击状态
                    mTvDelete.setEnabled(true);
                    mTvDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.AppColor));
                    mTvDelete.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.order_list_button_blue_bg));
                }


            }
        });


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any earlier "no more data" state so load-more works again, then reloads from the
        // first page each time the fragment resumes.
        mLayoutMyCollection.resetNoMoreData();
        currentPage = 1;
        getScenicSpot();
    }


    private void initFresh() {
        //禁止下拉刷新
        mLayoutMyCollection.setEnableRefresh(false);
        // Pull-to-refresh is switched off just above, so this listener runs only if refresh is
        // turned back on; it drops the pending delete ids, hides the select-all bar, clears every
        // selection and reloads page 1.
        mLayoutMyCollection.setOnRefreshListener(refreshLayout -> {
            //刷新数据置为第一页
            currentPage = 1;
            deleteList.clear();
            mLayoutDetele.setVisibility(View.GONE);

            setNoChooseAll();
            getScenicSpot();
        });
        mLayoutMyCollection.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request; the callbacks step it back when the reply
            // fails or has a code other than 200, so the next load-more asks for the same page
            // again.
            currentPage++;
            //加载更多
            getScenicSpot();
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loads the first page on lazy initialization, in addition to the reload that onResume
        // performs.
        getScenicSpot();
    }

    /**
     * Requests page currentPage with the language and bearer-token headers and the stored userId;
     * the result is merged according to currentPage. The request is tagged with this fragment so
     * onDestroyView can cancel it.
     */
    public void getScenicSpot() {
        OkGo.<String>get("https://api.travel-app.example/DaHanApi/UserInfo/Collection/getCollectionList")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("href", "HomeAdvisory")
                .params("userId", SharePrefUtil.getString(getActivity(), "userId", ""))
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("limit", String.valueOf(limit))
                .params("page", String.valueOf(currentPage))
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("旅游资讯收藏列表  = " + response.body());
                        try {
                            // Both indicators are stopped before parsing, so they also stop on a
                            // reply whose code is not 200 or whose body does not parse.
                            mLayoutMyCollection.finishRefresh();
                            mLayoutMyCollection.finishLoadMore();
                            // A null body or a missing data, newsList or records part throws here
                            // or further down, and the catch block then leaves the list untouched.
                            informationCollectionBean = JSON.parseObject(response.body(), InformationCollectionBean.class);
                            if (200 == informationCollectionBean.getCode()) {
                                // The first page replaces the list. The CollectionSizeEvent posted
                                // afterwards carries only the count of this page, so with 10 or
                                // more saved items it reports 10.
                                if (currentPage == 1) {
                                    if (informationCollectionBean.getData().getNewsList().getRecords().size() > 0) {
                                        // Fewer than 10 records marks the last page: for example,
                                        // 7 records fill the list and disable load-more. Exactly
                                        // 10 leaves load-more on; if the next page is empty, 0 <
                                        // 10 then disables it.
                                        if (informationCollectionBean.getData().getNewsList().getRecords().size() < 10) {
                                            recordsBeanList.clear();
                                            //如果小于每页所给最大数据数，那么直接加载，并标记没有更多数据
                                            recordsBeanList.addAll(informationCollectionBean.getData().getNewsList().getRecords());
                                            mLayoutMyCollection.finishLoadMoreWithNoMoreData();
                                        } else {
                                            recordsBeanList.clear();
                                            recordsBeanList.addAll(informationCollectionBean.getData().getNewsList().getRecords());
                                        }
                                        //第一次设置数据
                                        mInformationCollectionAdapter.setNewData(recordsBeanList);
                                    } else {
                                        // An empty first page clears the list and shows the shared
                                        // empty view instead of rows.
                                        recordsBeanList.clear();
                                        mInformationCollectionAdapter.setNewData(recordsBeanList);
                                        mInformationCollectionAdapter.notifyDataSetChanged();
                                        //添加自定义空布局
                                        mInformationCollectionAdapter.setEmptyView(ToolUtil.getEmptyView(Objects.requireNonNull(getActivity()), mRvMyCollection));
                                    }
                                    //将最新的收藏数量发送出去
                                    CollectionSizeEvent collectionSizeEvent = new CollectionSizeEvent("Information", recordsBeanList.size());
                                    //收藏界面数量
                                    EventBus.getDefault().post(collectionSizeEvent);
                                } else {
                                    //判断是否还有更多数据加载
                                    if (informationCollectionBean.getData().getNewsList().getRecords().size() < 10) {
                                        // Later pages are appended, and the same rule of fewer
                                        // than 10 records ends loading.
                                        recordsBeanList.addAll(informationCollectionBean.getData().getNewsList().getRecords());
                                        mLayoutMyCollection.finishLoadMoreWithNoMoreData();
                                    } else {
                                        recordsBeanList.addAll(informationCollectionBean.getData().getNewsList().getRecords());
                                    }

                                    // In selection mode the new rows need their expansion flag
                                    // too; chooseAll is dropped because the appended rows start
                                    // unselected.
                                    if (isChoose) {
                                        //设置所有列表为可点击状态
                                        setxianshi();
                                        chooseAll = false;
                                    }

                                    mInformationCollectionAdapter.notifyDataSetChanged();

                                }
                            } else if (currentPage > 1) {
                                // A reply code other than 200 on a later page rolls the page back
                                // so that the failed page is requested again.
                                currentPage--;
                            }
                        } catch (Exception e) {
                            // Parse or data errors are only printed; the refresh indicators were
                            // already stopped above.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("获取大韩TV收藏列表失败 = " + response.body());
                        mLayoutMyCollection.finishRefresh();
                        mLayoutMyCollection.finishLoadMore();
                        // The page is rolled back the same way on a network or HTTP error.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }
                });
    }

    //取消全选的按钮动态改变
    private void setNoChooseAll() {
        //将列表置为全部没选中状态
        for (int i = 0; i < recordsBeanList.size(); i++) {
            // Clears chooseOrNot on every loaded row; index and chooseAll are reset below so
            // counting in the row listener restarts at zero. The delete button's look is left to
            // the caller.
            recordsBeanList.get(i).setChooseOrNot(0);
        }
        mInformationCollectionAdapter.notifyDataSetChanged();
        // Guards against a null Activity when this runs while the fragment is detached.
        if (getActivity() != null) {
            mIvAllElection.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_un_choose));
        }
        chooseAll = false;
        index = 0;
    }

    //全选按钮动态改变
    public void setChooseAll() {
        //将列表置为全部选中状态
        for (int i = 0; i < recordsBeanList.size(); i++) {
            // Marks every loaded row as selected; onViewClicked then sets the delete button's
            // colors.
            recordsBeanList.get(i).setChooseOrNot(1);
        }
        mInformationCollectionAdapter.notifyDataSetChanged();
        if (getActivity() != null) {
            mIvAllElection.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_choose));
        }
        chooseAll = true;
        //设置删除按钮为可点击状态
        mTvDelete.setEnabled(true);
        // The count is set to the list size so that one later deselect lands one below it: with 5
        // rows, index becomes 5, and tapping a row gives 4 and clears chooseAll.
        index = recordsBeanList.size();
    }

    //设置所有列表为可点击状态
    public void setxianshi() {
        //将列表置为全部可选状态
        for (int i = 0; i < recordsBeanList.size(); i++) {
            // Sets the expansion flag on rows already loaded only; rows from later pages get it in
            // getScenicSpot while isChoose is true.
            recordsBeanList.get(i).setExpansion(true);
        }
        mInformationCollectionAdapter.notifyDataSetChanged();
        if (getActivity() != null) {
            mIvAllElection.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_un_choose));
        }
    }

    //设置所有列表全部隐藏
    public void setNoxianshi() {
        //将列表置为全部不可选状态
        for (int i = 0; i < recordsBeanList.size(); i++) {
            // Clears expansion on every row and then clears all selections through setNoChooseAll.
            recordsBeanList.get(i).setExpansion(false);
        }
        mInformationCollectionAdapter.notifyDataSetChanged();
        if (getActivity() != null) {
            mIvAllElection.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_un_choose));
        }
        //设置全部未选中状态
        setNoChooseAll();
    }

    public void setChoose(boolean isChoose) {
        // The mode is stored first so that pages loaded afterwards follow it.
        this.isChoose = isChoose;
        if (isChoose) {
            //设置所有列表为可点击状态
            setxianshi();
        } else {
            //设置全部未选中状态
            setNoChooseAll();
            //设置所有列表全部隐藏
            setNoxianshi();
        }
    }

    @OnClick({R.id.tv_delete, R.id.layout_detele})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // Collects the collect id of each row whose chooseOrNot is 1.
                deleteList.clear();
                for (int i = 0; i < recordsBeanList.size(); i++) {
                    if (recordsBeanList.get(i).getChooseOrNot() == 1) {
                        deleteList.add(recordsBeanList.get(i).getCollectId());
                    }
                }
                String string = deleteList.toString();
                // Turns the list's toString form into a comma-joined string: ["a1","b2"] prints as
                // "[a1, b2]", the text between the brackets is "a1, b2", and removing spaces gives
                // "a1,b2". An empty list gives "".
                String stringnew = string.substring(1, string.indexOf("]")).replaceAll(" ", "");
                delCollection(stringnew);
                break;
            case R.id.layout_detele:
                // The bar toggles between selecting all and selecting none, depending on
                // chooseAll.
                if (chooseAll) {
                    //取消全选的按钮动态改变
                    setNoChooseAll();
                    mTvDelete.setEnabled(false);
                    //设置删除按钮为灰色
                    mTvDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray));
                    mTvDelete.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.order_list_button_gray_bg));
                } else {
                    //全选按钮动态改变
                    setChooseAll();
                    //设置删除按钮为蓝色
                    mTvDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.AppColor));
                    mTvDelete.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.order_list_button_blue_bg));
                }

                break;
        }
    }

    public void delCollection(String collectIds) {
        // Sends a DELETE with the comma-joined ids. Only an onSuccess with code 200 updates the
        // screen; any other code shows a failure toast.
        OkGo.<String>delete("https://api.travel-app.example/DaHanApi/UserInfo/Collection/delCollection")
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("collectIds", collectIds)
                .tag(this)
                .execute(new StringDialogCallback(getActivity()) {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onSuccess(Response<String> response) {
                        SubmitBean submitBean = JSON.parseObject(response.body(), SubmitBean.class);
                        if (submitBean.getCode() == 200) {
                            // The list shrinks after a delete, so the "no more data" state is
                            // cleared before page 1 is loaded again.
                            mLayoutMyCollection.resetNoMoreData();
                            //首先将当前页数置为1
                            currentPage = 1;
                            getScenicSpot();

                            mLayoutDetele.setVisibility(View.GONE);
                            // Posts a MessageEvent with "Information" and false once the delete
                            // succeeds, and the select-all bar above is hidden.
                            MessageEvent messageEvent = new MessageEvent<>("Information", false);
                            EventBus.getDefault().post(messageEvent);
                        } else {
                            // Throws if the fragment is no longer attached to an Activity when the
                            // reply arrives.
                            ToastUtil.showToast(Objects.requireNonNull(getActivity()).getResources().getString(R.string.failureToCancelCollection));
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Pending requests tagged with this fragment are cancelled before the views are unbound,
        // so their callbacks cannot reach the cleared view fields.
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(this);
        mUnbinder.unbind();
        super.onDestroyView();
    }

}
