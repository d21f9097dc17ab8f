/*
 * Shows the user's collected scenic-spot entries as a paged list, and lets them select entries and
 * delete the selection on the server. getScenicSpot fetches one page of records into
 * recordsBeanList, which the adapter also holds. Page 1 replaces the list and posts the count on
 * EventBus, while later pages append to it. Selection lives in each record's chooseOrNot flag,
 * mirrored by the counter index and the chooseAll flag; these drive the select-all icon and
 * whether the delete button is enabled. A parent switches edit mode through setChoose, which
 * expands or collapses every row, and a successful delete reloads from page 1.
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
import com.galrovo.koreantourism.adapter.my.collection.ScenicSpotCollectionAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.common.SubmitBean;
import com.galrovo.koreantourism.bean.eventbus.CollectionSizeEvent;
import com.galrovo.koreantourism.bean.eventbus.MessageEvent;
import com.galrovo.koreantourism.bean.my.collection.ScenicSpotCollectionBean;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class ScenicSpotCollectionFragment extends BaseFragment {

    @BindView(R.id.rv_my_collection)
    RecyclerView mRvMyCollection;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view fields
     * are usable only between those two calls.
     */
    Unbinder unbinder;

    @BindView(R.id.layout_my_collection)
    SmartRefreshLayout mLayoutMyCollection;

    @BindView(R.id.iv_all_election)
    ImageView mIvAllElection;


    @BindView(R.id.tv_all_election)
    TextView mTvAllElection;


    @BindView(R.id.tv_delete)
    TextView mTvDelete;

    @BindView(R.id.layout_detele)
    public LinearLayout mLayoutDetele;


    /**
     * True when every loaded record is selected; the select-all row uses it to choose between
     * selecting all and clearing all.
     */
    private boolean chooseAll = false;

    /**
     * Number of records whose chooseOrNot is 1, kept in step by the row click handler,
     * setChooseAll and setNoChooseAll. Example: with 3 rows, choosing two gives 2, and choosing
     * the third makes it equal to the list size, which sets chooseAll.
     */
    private int index = 0;


    private ScenicSpotCollectionAdapter mScenicSpotCollectionAdapter;


    /**
     * One-based page sent to the server; reset to 1 on resume, refresh and after a delete, and
     * stepped back in onError when a later page fails.
     */
    private int currentPage = 1;
    private int limit = 10;

    private ScenicSpotCollectionBean scenicSpotCollectionBean;

    /**
     * The same list instance is handed to the adapter and is cleared and refilled in place, so the
     * adapter sees new rows after a notify call.
     */
    private List<ScenicSpotCollectionBean.DataBean.ScenicListBean.RecordsBean> recordsBeanList = new ArrayList<>();


    /**
     * Collect ids of the selected records, rebuilt on each delete tap.
     */
    private List<String> deleteList = new ArrayList<>();

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static ScenicSpotCollectionFragment newInstance() {
        Bundle args = new Bundle();
        ScenicSpotCollectionFragment fragment = new ScenicSpotCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Inflates the layout, binds the views and sets up the list. The adapter's own load-more is
     * off because paging comes from the SmartRefreshLayout, and the delete button starts disabled
     * because nothing is selected yet.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_collection_item,
                container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mRvMyCollection.setLayoutManager(new LinearLayoutManager(getContext()));
        initFresh();
        mTvDelete.setEnabled(false);
        mScenicSpotCollectionAdapter = new ScenicSpotCollectionAdapter(recordsBeanList);
        mScenicSpotCollectionAdapter.setEnableLoadMore(false);
        mRvMyCollection.setAdapter(mScenicSpotCollectionAdapter);


        mScenicSpotCollectionAdapter.setOnItemClickListener(new ScenicSpotCollectionAdapter.OnItemClickListener() {


            // Toggles one row and keeps index, chooseAll and the select-all icon consistent with
            // it. Example: with 10 rows loaded and 9 chosen, choosing the last raises index to 10,
            // equal to the list size, so the select-all icon shows as chosen and chooseAll becomes
            // true.
            @Override
            public void onIvChooseClickListener(int position, ScenicSpotCollectionBean.DataBean.ScenicListBean.RecordsBean recordsBean, ImageView ivChoose) {
                if (recordsBean.getChooseOrNot() == 1) {
                    index--;
                    chooseAll = false;

                    recordsBean.setChooseOrNot(0);
                    mIvAllElection.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_un_choose));
                    ivChoose.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_un_choose));
                } else {
                    index++;
                    if (index == recordsBeanList.size()) {

                        mIvAllElection.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_choose));

                        chooseAll = true;
                    } else {
                        mIvAllElection.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_un_choose));
                    }
                    recordsBean.setChooseOrNot(1);


                    ivChoose.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_choose));
                }

                // The delete button is enabled and coloured only while at least one row is
                // selected.
                if (index == 0) {
                    mTvDelete.setEnabled(false);
                    mTvDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray));
                    mTvDelete.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.order_list_button_gray_bg));

                } else {
                    mTvDelete.setEnabled(true);
                    mTvDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.AppColor));
                    mTvDelete.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.order_list_button_blue_bg));
                }
            }


        });

        return rootView;
    }


    /**
     * Pull-to-refresh is switched off here, so the refresh listener runs only if something enables
     * it. When it runs, it clears all selection and hides the delete bar before fetching page 1.
     * Load-more advances the page and fetches the next one.
     */
    private void initFresh() {

        mLayoutMyCollection.setEnableRefresh(false);
        mLayoutMyCollection.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                setNoChooseAll();
                deleteList.clear();
                mLayoutDetele.setVisibility(View.GONE);
                getScenicSpot();
            }
        });
        mLayoutMyCollection.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage++;
                getScenicSpot();
            }
        });

    }


    /**
     * First fetch when the fragment is lazily shown.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getScenicSpot();
    }

    /**
     * Every resume fetches page 1 again and clears the no-more-data state, so the list reflects
     * changes made elsewhere while the fragment was hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        currentPage = 1;
        mLayoutMyCollection.resetNoMoreData();
        getScenicSpot();
    }


    /**
     * @功能 获取景点玩乐收藏列表
     */
    public void getScenicSpot() {
        // The request is tagged with this fragment so onDestroyView can cancel it. The token and
        // userId come from shared preferences and default to empty strings; page and limit are
        // sent as strings.
        OkGo.<String>get("https://api.tourapp.example/DaHanApi/UserInfo/Collection/getCollectionList")// 请求方式和请求url
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("href", "HomeScenicSpot")
                .params("userId", SharePrefUtil.getString(getActivity(), "userId", ""))
                .params("limit", String.valueOf(limit))
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("page", String.valueOf(currentPage))

                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("景点玩乐收藏列表  = " + response.body());

                        try {
                            // Both spinners are stopped before parsing and the code check, so a
                            // non-200 reply or a body that does not parse also ends the refresh or
                            // load-more animation.
                            mLayoutMyCollection.finishRefresh();
                            mLayoutMyCollection.finishLoadMore();
                            scenicSpotCollectionBean = JSON.parseObject(response.body(), ScenicSpotCollectionBean.class);
                            //200为获取景点玩乐收藏列表成功
                            if (200 == scenicSpotCollectionBean.getCode()) {
                                // Page 1 replaces the whole list, and fewer than 10 records marks
                                // the last page. Example: 4 records give a 4-row list with
                                // load-more finished, while exactly 10 records leave load-more
                                // open.
                                if (currentPage == 1) {
                                    if (scenicSpotCollectionBean.getData().getScenicList().getRecords().size() > 0) {
                                        if (scenicSpotCollectionBean.getData().getScenicList().getRecords().size() < 10) {
                                            recordsBeanList.clear();
                                            recordsBeanList.addAll(scenicSpotCollectionBean.getData().getScenicList().getRecords());
                                            mLayoutMyCollection.finishLoadMoreWithNoMoreData();
                                        } else {
                                            recordsBeanList.clear();
                                            recordsBeanList.addAll(scenicSpotCollectionBean.getData().getScenicList().getRecords());

                                        }
                                        mScenicSpotCollectionAdapter.setNewData(recordsBeanList);
                                    } else {
                                        // An empty first page clears the list and shows the empty
                                        // view.
                                        recordsBeanList.clear();
                                        mScenicSpotCollectionAdapter.setNewData(recordsBeanList);
                                        mScenicSpotCollectionAdapter.notifyDataSetChanged();
                                        mScenicSpotCollectionAdapter.setEmptyView(ToolUtil.getEmptyView(Objects.requireNonNull(getActivity()), mRvMyCollection));
                                    }

                                    //发送收藏数量
                                    CollectionSizeEvent collectionSize = new CollectionSizeEvent("ScenicSpot", recordsBeanList.size());
                                    // The count is the size of the list after page 1 only; with
                                    // more than 10 collected items it is 10.
                                    EventBus.getDefault().post(collectionSize);
                                } else {
                                    // Later pages are appended, and a page shorter than 10 ends
                                    // load-more.
                                    if (scenicSpotCollectionBean.getData().getScenicList().getRecords().size() < 10) {
                                        recordsBeanList.addAll(scenicSpotCollectionBean.getData().getScenicList().getRecords());
                                        mLayoutMyCollection.finishLoadMoreWithNoMoreData();
                                    } else {

                                        recordsBeanList.addAll(scenicSpotCollectionBean.getData().getScenicList().getRecords());
                                    }
                                    // In edit mode the appended rows also need their selection
                                    // controls, so every row is expanded again. chooseAll is
                                    // cleared because the new rows arrive unselected.
                                    if (isChoose) {
                                        setxianshi();
                                        chooseAll = false;
                                    }
                                    mScenicSpotCollectionAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // Any non-200 code empties the list and shows the empty view,
                                // whatever page was asked for.
                                recordsBeanList.clear();
                                mScenicSpotCollectionAdapter.setNewData(recordsBeanList);
                                mScenicSpotCollectionAdapter.notifyDataSetChanged();
                                mScenicSpotCollectionAdapter.setEmptyView(ToolUtil.getEmptyView(Objects.requireNonNull(getActivity()), mRvMyCollection));
                            }

                        } catch (Exception e) {
                            // A body that fails to parse, or has no data section, lands here and
                            // leaves the list as it was.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("获取大韩TV收藏列表失败 = " + response.body());
                        mLayoutMyCollection.finishRefresh();
                        mLayoutMyCollection.finishLoadMore();
                        // Undoes the increment from onLoadMore, so the next load-more asks for the
                        // same page again; the page never drops below 1.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }
                });

    }


    /**
     * Clears every row's selection, resets index and chooseAll, and shows the select-all icon as
     * unchosen. The delete button's state is left to the caller.
     */
    private void setNoChooseAll() {
        for (int i = 0; i < recordsBeanList.size(); i++) {
            recordsBeanList.get(i).setChooseOrNot(0);
        }
        mScenicSpotCollectionAdapter.notifyDataSetChanged();
        mIvAllElection.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.filter_un_choose));

        chooseAll = false;

        index = 0;
    }


    /**
     * Selects every row loaded so far and sets index to the list size; rows on pages not yet
     * fetched are not covered.
     */
    public void setChooseAll() {
        for (int i = 0; i < recordsBeanList.size(); i++) {
            recordsBeanList.get(i).setChooseOrNot(1);
        }
        mScenicSpotCollectionAdapter.notifyDataSetChanged();
        mIvAllElection.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.filter_choose));
        chooseAll = true;
        mTvDelete.setEnabled(true);
        index = recordsBeanList.size();
    }


    /**
     * Turns on the per-row selection controls by setting expansion on every record; used when edit
     * mode starts and after a page is appended in edit mode.
     */
    public void setxianshi() {
        for (int i = 0; i < recordsBeanList.size(); i++) {
            recordsBeanList.get(i).setExpansion(true);
        }
        mScenicSpotCollectionAdapter.notifyDataSetChanged();
        mIvAllElection.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.filter_un_choose));

    }


    /**
     * Hides the per-row controls, then clears all selection through setNoChooseAll.
     */
    public void setNoxianshi() {
        for (int i = 0; i < recordsBeanList.size(); i++) {
            recordsBeanList.get(i).setExpansion(false);
        }
        mScenicSpotCollectionAdapter.notifyDataSetChanged();
        mIvAllElection.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.filter_un_choose));
        setNoChooseAll();
    }

    private boolean isChoose;

    /**
     * Lets the parent switch edit mode; leaving it clears selection and collapses the rows. The
     * fetch callback also reads isChoose when it appends a page.
     */
    public void setChoose(boolean isChoose) {
        this.isChoose = isChoose;
        if (isChoose) {
            setxianshi();
        } else {
            setNoChooseAll();
            setNoxianshi();
        }
    }

    @OnClick({R.id.layout_detele, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_detele:
                // The select-all row toggles between all and none, with chooseAll picking the
                // direction.
                if (chooseAll) {
                    setNoChooseAll();
                    mTvDelete.setEnabled(false);
                    mTvDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray));
                    mTvDelete.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.order_list_button_gray_bg));
                } else {
                    setChooseAll();
                    mTvDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.AppColor));
                    mTvDelete.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.order_list_button_blue_bg));
                }
                break;
            case R.id.tv_delete:


                // Builds a comma-separated id string from the list's text form. Example: ids a and
                // b print as "[a, b]"; the text between the brackets is "a, b", and removing
                // spaces gives "a,b".
                deleteList.clear();
                for (int i = 0; i < recordsBeanList.size(); i++) {
                    if (recordsBeanList.get(i).getChooseOrNot() == 1) {
                        deleteList.add(recordsBeanList.get(i).getCollectId());
                    }
                }
                String s = deleteList.toString();
                String s1 = s.substring(1, s.indexOf("]"));

                String id1 = s1.replaceAll(" ", "");

                delCollection(id1);


                mScenicSpotCollectionAdapter.notifyDataSetChanged();


                break;
        }
    }

    /**
     * @功能 删除收藏
     */
    public void delCollection(String collectIds) {
        // Deletes all the given ids in one request. On code 200 it reloads from page 1, hides the
        // delete bar and posts a MessageEvent for the scenic-spot tab with false; any other code
        // shows a toast.
        OkGo.<String>delete("https://api.tourapp.example/DaHanApi/UserInfo/Collection/delCollection")
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("collectIds", collectIds)
                .tag(this)

                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SubmitBean submitBean = JSON.parseObject(response.body(), SubmitBean.class);

                        int code = submitBean.getCode();
                        if (code == 200) {
                            mLayoutMyCollection.resetNoMoreData();
                            currentPage = 1;
                            getScenicSpot();
                            mLayoutDetele.setVisibility(View.GONE);
                            MessageEvent messageEvent = new MessageEvent("ScenicSpot", false);
                            EventBus.getDefault().post(messageEvent);
                        } else {
                            ToastUtil.showToast(Objects.requireNonNull(getActivity()).getResources().getString(R.string.failureToCancelCollection));
                        }


                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Pending requests tagged with this fragment are cancelled before unbind releases the
        // views.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }
}
