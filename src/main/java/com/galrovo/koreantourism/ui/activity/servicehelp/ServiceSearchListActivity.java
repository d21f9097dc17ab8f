/*
 * Runs a paged keyword search over a knowledge base and lists the results, and tapping a row opens
 * its page in WebDetailsActivity. The search button, the keyboard's search action and
 * pull-to-refresh each set currentPage to 1 before calling getSearchList, while load-more raises
 * it first. getSearchList sends the keyword, page and a size of 10, then its callback either
 * replaces mSearchList (first page) or appends to it and hands that same list back to the adapter.
 * A page shorter than 10 rows closes load-more, and a response code of 700 sends the user to the
 * login screen.
 */
package com.galrovo.koreantourism.ui.activity.servicehelp;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.servicehelp.SearchListtemAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.servicehelp.SearchQuestionListBean;
import com.galrovo.koreantourism.ui.activity.common.WebDetailsActivity;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ServiceSearchListActivity extends BaseActivity {

    @BindView(R.id.tb_searchlist)
    TitleBar mTbSearchlist;
    @BindView(R.id.et_help)
    EditText mEtHelp;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.rv_searchlist)
    RecyclerView mRvSearchlist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Built once in initAdapter over mSearchList, and every later update passes that same list
     * object back through setNewData.
     */
    private SearchListtemAdapter mAdapter;
    /**
     * One-based page of the latest request. It resets to 1 for each new search or refresh, rises
     * with load-more, and onError steps it back when a later page fails.
     */
    private int currentPage = 1;
    /**
     * Backing rows shared by the adapter and the item click handler, so a clicked position indexes
     * straight into this list.
     */
    private List<SearchQuestionListBean.DataBean.ListBean> mSearchList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_searchlist);
        ButterKnife.bind(this);

        // The left title button closes the screen, and clicks on the title or the right button do
        // nothing.
        mTbSearchlist.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // initAdapter has to run before any search can finish, because the callbacks call
        // mAdapter.setNewData.
        initAdapter();
        initFresh();
        mEtHelp.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed. Returning false for other actions leaves
                // them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    CommonUtils.hideSoftInputFromWindow(mctx);
                    currentPage = 1;
                    getSearchList(mEtHelp.getText().toString().trim());
                    LogUtils.d("点击了软键盘的搜索按钮");
                    return true;
                }
                return false;
            }
        });
    }

    private void initFresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reruns whatever the field holds now, so text edited since the last
                // search takes effect.
                currentPage = 1;
                getSearchList(mEtHelp.getText().toString().trim());
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request. For example, after pages 1 and 2 have loaded, the
                // next load-more asks for page 3.
                currentPage++;
                getSearchList(mEtHelp.getText().toString().trim());
            }
        });
    }

    private void initAdapter() {
        mRvSearchlist.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchListtemAdapter(mSearchList);
        // The adapter's own load-more is switched off because paging is driven by the
        // SmartRefreshLayout listener in initFresh.
        mAdapter.setEnableLoadMore(false);
        mRvSearchlist.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                LogUtils.d("search url-->" + mSearchList.get(position).getUrl());
                // The row's type name goes under "text" and its url under "loadUrl", which are the
                // keys the detail screen receives.
                bundle.putString("text", mSearchList.get(position).getKnowledgeBaseTypeName());
                bundle.putString("loadUrl", mSearchList.get(position).getUrl());
                gotoActivity(WebDetailsActivity.class, bundle, false);
            }
        });
    }


    //获取搜索列表
    public void getSearchList(String keywords) {
        // Fetches one page of results for the keywords at currentPage. The callback uses the
        // page number captured when the request was made.
        final int requestPage = currentPage;
        // A new first page cancels every pending request tagged with this activity, so a slower
        // earlier search or load-more cannot land on the fresh list.
        if (requestPage == 1) {
            OkGo.getInstance().cancelTag(this);
        }
        // The request sends the selected language and the saved token as headers. When no token is
        // saved, the header is just "Bearer ". The size of 10 matches the size checks in the
        // callback.
        OkGo.<String>get("https://api.service.example/DaHanApi/DaHanConfig/knowledgeBase/search")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguageNew(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("keyword", keywords)//关键词
                .params("page", currentPage)
                .params("size", 10)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取搜索列表 == " + response.body());
                        try {
                            // Both spinners stop before parsing, so they still end if parsing
                            // throws and the catch below swallows the exception.
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            SearchQuestionListBean bean = JSON.parseObject(response.body(), SearchQuestionListBean.class);
                            if (bean.getCode() == 200) {
                                // The branch uses requestPage, captured when the request was sent,
                                // because currentPage may already have moved when the response
                                // arrives.
                                if (requestPage == 1) {
                                    if (bean.getData().getList().size() > 0) {
                                        List<SearchQuestionListBean.DataBean.ListBean> rvList = new ArrayList<>();
                                        rvList.addAll(bean.getData().getList());
                                        for (SearchQuestionListBean.DataBean.ListBean listBean : rvList) {
                                            // Each row is given the keyword string sent with this
                                            // request before it reaches the adapter.
                                            listBean.setKeywords(keywords);
                                        }
                                        // A first page with fewer than 10 rows, for example 4,
                                        // holds the whole result set, so load-more is closed. A
                                        // full page of 10 leaves it open.
                                        if (bean.getData().getList().size() < 10) {
                                            mSearchList.clear();
                                            mSearchList.addAll(rvList);
                                            mAdapter.setNewData(mSearchList);
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            mSearchList.clear();
                                            mSearchList.addAll(rvList);
                                            mAdapter.setNewData(mSearchList);
                                        }
                                    } else {
                                        mSearchList.clear();
                                        mAdapter.setNewData(mSearchList);
                                        // Zero results clear any rows from the previous search and
                                        // show the empty view in the list.
                                        mAdapter.setEmptyView(ToolUtil.getEmptyView(mctx, mRvSearchlist));
                                    }
                                } else {
                                    if (bean.getData().getList().size() > 0) {
                                        List<SearchQuestionListBean.DataBean.ListBean> rvList = new ArrayList<>();
                                        rvList.addAll(bean.getData().getList());
                                        for (SearchQuestionListBean.DataBean.ListBean listBean : rvList) {
                                            listBean.setKeywords(keywords);
                                        }
                                        // On a later page, a short batch is appended and then ends
                                        // loading. For example, 3 rows arriving after 10 leave 13
                                        // rows and no further load-more.
                                        if (bean.getData().getList().size() < 10) {
                                            mSearchList.addAll(rvList);
                                            mAdapter.setNewData(mSearchList);
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            mSearchList.addAll(rvList);
                                            mAdapter.setNewData(mSearchList);
                                        }
                                    } else {
                                        // An empty later page adds nothing and closes load-more.
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else if (700 == bean.getCode()) {
                                // Code 700 shows the token error text and opens the login screen,
                                // and this screen is not finished.
                                ToastUtil.showToast(mctx.getResources().getString(R.string.token_error) + "");
                                gotoActivity(LoginActivity.class);
                            } else {
                                // Any other code shows the server message. Appending "" turns a
                                // null message into the text "null".
                                ToastUtils.show(bean.getMessage() + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Both spinners are stopped here as well, because an error never reaches
                        // onSuccess.
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                        // Only a failed first page clears the list. A failed later page keeps what
                        // is already shown and steps the page counter back.
                        if (requestPage == 1) {
                            mSearchList.clear();
                            mAdapter.setNewData(mSearchList);
                            mAdapter.setEmptyView(ToolUtil.getEmptyView(mctx, mRvSearchlist));
                        } else if (currentPage == requestPage) {
                            // The decrement only happens if no newer load-more has moved
                            // currentPage, so the next load-more retries the failed page. For
                            // example, if page 3 fails while currentPage is still 3, it drops to 2
                            // and the next pull asks for 3 again.
                            currentPage--;
                        }
                    }
                });
    }


    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        //隐藏软键盘
        CommonUtils.hideSoftInputFromWindow(mctx);
        // A click on the search text behaves the same as the keyboard's search action.
        currentPage = 1;
        getSearchList(mEtHelp.getText().toString().trim());
    }

    /**
     * Makes the given field focusable and focused, then asks the window to keep the soft keyboard
     * shown.
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The soft input mode applies to the whole window, so the keyboard is shown whenever this
        // window takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

}
