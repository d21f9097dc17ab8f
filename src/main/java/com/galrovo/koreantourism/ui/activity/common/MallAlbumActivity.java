/*
 * Shows a two-column grid of album images for one mall entry, fetched from a remote API ten at a
 * time, with pull-to-refresh and load-more. onCreate reads the "id" and "title" intent extras,
 * binds the views, builds the adapter and requests page 1. currentPage is shared by all paths: a
 * refresh resets it to 1, load-more raises it before the request, and a failed later page lowers
 * it again. Tapping an image opens a full-screen preview of albumList starting at that image.
 */
package com.galrovo.koreantourism.ui.activity.common;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.BrowseImgAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.home.mall.MallAlbumResp;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.GridAverageGapItemDecoration;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

public class MallAlbumActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.tb_book_ticket_title)
    TitleBar mTbBookTicketTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Image URL strings; the adapter is built on this list, and the preview reads it by adapter
     * position, so it must hold the rows on screen.
     */
    private List<String> albumList = new ArrayList<>();

    private BrowseImgAdapter mAdapter;

    /**
     * One-based page number sent as "page"; the response handler reads it to choose between
     * replacing and appending.
     */
    private int currentPage = 1;

    /**
     * id is sent as travelMallId and title is shown in the title bar; both are null if the extra
     * was not passed.
     */
    private String title,id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_img_mall);
        // Binding must follow setContentView so the IDs can be found in the inflated layout.
        ButterKnife.bind(this);

        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");

        mTbBookTicketTitle.setTitle(title);
        mTbBookTicketTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                ToolUtil.finishActivity(MallAlbumActivity.this);
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The adapter must exist before the first request, because the response callback uses
        // mAdapter.
        initAdapter();

        getFashionAlbum();
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        getFashionAlbum();
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; the handler lowers it again if the page fails, so the next
        // load-more asks for the same page.
        currentPage = currentPage + 1;
        getFashionAlbum();
    }

    /**
     * Sends the page request with the selected language and a Bearer token read from preferences
     * (an empty string if none is stored), and handles the result on success.
     */
    public void getFashionAlbum(){
        OkGo.<String>get("https://travel.example/DaHanApi/TravelMall/albumByTravelMallId")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("travelMallId", id)
                .params("page", currentPage)
                .params("size", 10)
                .execute(new StringDialogCallback(MallAlbumActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("商城相册 == " + response.body());
                        try {
                            // Stopped before parsing, so the spinner also ends when parsing
                            // throws.
                            mSwipeRefreshLayout.setRefreshing(false);
                            MallAlbumResp resp = JSON.parseObject(response.body(), MallAlbumResp.class);
                            // Any other code counts as a failure; for page 1 the current list is
                            // left as it is.
                            if (resp.getCode() == 200){
                                if (currentPage == 1){//刷新
                                    if (resp.getData().getContent().size() == 0) {//为空
                                        albumList.clear();
                                        mAdapter.setNewData(albumList);
                                        mAdapter.setEmptyView(ToolUtil.getEmptyView(MallAlbumActivity.this, mRecyclerView));
                                    } else if (resp.getData().getContent().size() < 10) {//没填满
                                        albumList.clear();
                                        albumList.addAll(resp.getData().getContent());
                                        mAdapter.setNewData(albumList);
                                        mAdapter.loadMoreEnd(false);
                                    } else {//还没有拉到最后一页
                                        albumList.clear();
                                        albumList.addAll(resp.getData().getContent());
                                        mAdapter.setNewData(albumList);
                                    }
                                } else {//加载更多
                                    mAdapter.loadMoreComplete();
                                    // For example, page 3 returning 4 items appends them and ends
                                    // paging; 10 items append and keep paging on.
                                    if (resp.getData().getContent().size() < 10) {//加载完毕
                                        mAdapter.addData(resp.getData().getContent());
                                        mAdapter.loadMoreEnd(false);
                                    } else {//上拉加载
                                        mAdapter.addData(resp.getData().getContent());
                                    }
                                }
                            } else if (currentPage > 1) {
                                // Steps back from, say, 3 to 2, so a retry requests page 3 again.
                                currentPage = currentPage - 1;
                                mAdapter.loadMoreFail();
                            }
                        } catch (Exception ignored){
                            // Covers parse errors and null data as well; page-1 failures are
                            // ignored here too.
                            if (currentPage > 1) {
                                currentPage = currentPage - 1;
                                mAdapter.loadMoreFail();
                            }
                        }

                    }
                });
    }

    private void initAdapter() {
        // Two images per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addItemDecoration(new GridAverageGapItemDecoration(10.0F, 0.0F, 10.0F));

        mAdapter = new BrowseImgAdapter(albumList);
        mAdapter.setEnableLoadMore(true);
        // Scrolling near the end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips the preview when there are no images.
                if (albumList.size() > 0) {
                    ImagePreview.getInstance().setContext(MallAlbumActivity.this).setIndex(position).setImageList(albumList).setShowDownButton(true).setEnableDragClose(true).start();
                }
            }
        });
    }
}
