/*
 * Shows one paged list of help questions for a category given by an href argument, fetched from a
 * remote knowledge-base endpoint into a pull-to-refresh RecyclerView. Pulling down resets to page
 * 1 and pulling up advances the page; both go through getNewServiceQuestionList. Its callback
 * either replaces the shared list for page 1 or appends to it for later pages. Failures on later
 * pages step the counter back so the next pull-up asks for the same page again. Tapping a row
 * opens that question's url in a web details screen.
 */
package com.galrovo.koreantourism.ui.fragment.servicehelp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.servicehelp.ServiceItemAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.servicehelp.ServiceHelpBean;
import com.galrovo.koreantourism.ui.activity.common.WebDetailsActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ServiceHelpItemFragment extends BaseFragment {

  @BindView(R.id.rv_order)
  RecyclerView rvOrder;
  @BindView(R.id.layout_order)
  SmartRefreshLayout layoutOrder;
  Unbinder mUnbinder;


  /**
   * The same list object is handed to the adapter, so an append followed by notifyDataSetChanged
   * shows the new rows.
   */
  private List<ServiceHelpBean.DataBean.QuestionListBean> mList = new ArrayList<>();

  private ServiceItemAdapter mServiceItemAdapter;

  /**
   * One-based page number sent as "page"; the listeners change it before each request, not after
   * the response arrives.
   */
  private int pageIndex = 1;
  private int pageSize = 10;
  private String hrefStr;

  /**
   * Only href goes into the arguments; onCreateView reads it back and falls back to an empty
   * string when no arguments are set.
   */
  public static ServiceHelpItemFragment newInstance(int position, String href) {
    Bundle args = new Bundle();
    ServiceHelpItemFragment fragment = new ServiceHelpItemFragment();
    args.putString("href", href);
    fragment.setArguments(args);
    return fragment;
  }


  /**
   * 沉浸式状态栏
   */
  @Override
  public void initImmersionBar() {
    super.initImmersionBar();

    ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    View view = inflater.inflate(R.layout.fragment_service_item, container, false);
    mUnbinder = ButterKnife.bind(this, view);

    hrefStr = getArguments() != null ? getArguments().getString("href") : "";

    // Listeners are registered here, before onLazyInitView calls autoRefresh, because that call
    // depends on the refresh listener to issue the first request.
    initFresh();

    initData();
    return view;
  }

  private void initFresh() {
    layoutOrder.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        getNewServiceQuestionList();
      }
    });

    layoutOrder.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        getNewServiceQuestionList();
      }
    });
  }


  /**
   * 懒加载
   */
  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    // Starts the refresh animation and fires the refresh listener, which loads page 1 as the
    // fragment's first request.
    layoutOrder.autoRefresh();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mUnbinder.unbind();
  }

  private void initData() {

    rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
    mServiceItemAdapter = new ServiceItemAdapter(mList);
    // Paging is driven by the SmartRefreshLayout pull-up gesture, not by the adapter's own
    // load-more.
    mServiceItemAdapter.setEnableLoadMore(false);
    rvOrder.setAdapter(mServiceItemAdapter);
    mServiceItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle mBundle = new Bundle();
        mBundle.putString("text", mList.get(position).getKnowledgeBaseTypeName());
        mBundle.putString("loadUrl", mList.get(position).getUrl());
        gotoActivity(WebDetailsActivity.class, mBundle);
      }
    });

  }

  public void getNewServiceQuestionList() {
    // The Activity tag lets OkGo cancel requests by tag. The bearer token comes from shared
    // preferences and is empty if none is stored.
    OkGo.<String>get("https://api.example/DaHanApi/DaHanConfig/knowledgeBase/knowledgeBaseList")
        .tag(getActivity()).headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
        .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
        .params("href", hrefStr).params("page", pageIndex).params("size", pageSize)
        .execute(new StringCallback() {
          @Override
          public void onSuccess(Response<String> response) {
            LogUtils.d("获取问答列表 == " + response.body());
            try {
              // Both spinners stop before any branch runs, so an exception while parsing below
              // still leaves the layout idle.
              layoutOrder.finishLoadMore();
              layoutOrder.finishRefresh();
              // An empty body only changes page 1, where it clears the list and shows the empty
              // view; on later pages the rows stay as they were.
              if (CommonUtils.isEmpty(response.body())) {
                if (pageIndex == 1) {
                  mList.clear();
                  mServiceItemAdapter.setNewData(mList);
                  mServiceItemAdapter.setEmptyView(getEmptyView());
                  layoutOrder.finishLoadMoreWithNoMoreData();
                }
              } else {
                ServiceHelpBean bean = JSON.parseObject(response.body(), ServiceHelpBean.class);
                if (bean.getCode() == 200) {
                  if (pageIndex == 1) {
                    if (bean.getData().getQuestionList().size() > 0) {
                      // A page shorter than 10 items counts as the last one. For example, 7
                      // results on page 1 replace the list and end pull-up, while exactly 10 leave
                      // it enabled.
                      if (bean.getData().getQuestionList().size() < 10) {
                        mList.clear();
                        mList.addAll(bean.getData().getQuestionList());
                        mServiceItemAdapter.setNewData(mList);
                        layoutOrder.finishLoadMoreWithNoMoreData();
                      } else {
                        mList.clear();
                        mList.addAll(bean.getData().getQuestionList());
                        mServiceItemAdapter.setNewData(mList);
                        mServiceItemAdapter.loadMoreEnd();
                      }
                    } else {
                      mList.clear();
                      mServiceItemAdapter.setNewData(mList);
                      mServiceItemAdapter.setEmptyView(getEmptyView());
                    }
                  } else {
                    if (bean.getData().getQuestionList().size() > 0) {
                      // The same rule holds for later pages: 4 items appended to 20 give 24 rows
                      // and end paging, while a full 10 keep pull-up active.
                      if (bean.getData().getQuestionList().size() < 10) {
                        mList.addAll(bean.getData().getQuestionList());
                        mServiceItemAdapter.notifyDataSetChanged();
                        layoutOrder.finishLoadMoreWithNoMoreData();
                      } else {
                        mList.addAll(bean.getData().getQuestionList());
                        mServiceItemAdapter.notifyDataSetChanged();
                      }
                    } else {
                      layoutOrder.finishLoadMoreWithNoMoreData();
                    }
                  }
                } else {
                  if (pageIndex == 1) {
                    mList.clear();
                    mServiceItemAdapter.setNewData(mList);
                    mServiceItemAdapter.setEmptyView(getEmptyView());
                  } else {
                    // Undoes the increment from onLoadMore. If page 3 is rejected, the counter
                    // returns to 2 and the next pull-up requests page 3 again.
                    pageIndex--;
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
            // unbind in onDestroyView nulls layoutOrder, so a response that arrives after the view
            // is gone must stop here.
            if (layoutOrder == null) {
              return;
            }
            layoutOrder.finishLoadMore();
            layoutOrder.finishRefresh();
            if (pageIndex == 1) {
              mList.clear();
              mServiceItemAdapter.setNewData(mList);
              mServiceItemAdapter.setEmptyView(getEmptyView());
            } else {
              pageIndex--;
            }
          }
        });
  }


  public View getEmptyView() {
    // The parent only supplies matching layout params; with attachToRoot false, the adapter
    // decides where the view is placed.
    return getLayoutInflater().inflate(R.layout.layout_empty_question, (ViewGroup) rvOrder.getParent(), false);
  }

}
