/*
 * Shows a city's photo album in a two-column grid, titled with the "cityName" extra. Unlike the
 * item albums, the adapter is built first over an empty list. The cityId request then fills it
 * through setNewData when the response code is 200. Tapping an image opens a full-screen preview
 * at that position, and the left title button finishes the activity.
 */
package com.galrovo.koreantourism.ui.activity.common;

import android.os.Bundle;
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
import com.galrovo.koreantourism.bean.destination.DestinationAlbumBean;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.GridAverageGapItemDecoration;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class BrowseImgActivity extends BaseActivity {

    @BindView(R.id.tb_book_ticket_title)
    TitleBar mTbBookTicketTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private BrowseImgAdapter mAdapter;
    /**
     * Sent as the cityId query parameter; it is read from the intent extra of the same name.
     */
    private String cityId;
    private String imgType;
    /**
     * Starts empty so the adapter can be built before any data arrives. A 200 response replaces
     * it, and the click listener reads this field, so it always sees the latest list.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Holds the last parsed response; it is null until one arrives.
     */
    private DestinationAlbumBean mDestinationAlbumBeanm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_img);
        ButterKnife.bind(this);
        // imgType is read from the intent but is not used by the album request.
        imgType = getIntent().getStringExtra("imgType");
        cityId = getIntent().getStringExtra("cityId");
        final String cityName = getIntent().getStringExtra("cityName");
        mTbBookTicketTitle.setTitle(cityName);
        mTbBookTicketTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // The adapter must exist before the request starts, because the success callback calls
        // setNewData on it.
        initAdapter();
        getDestinationAlbum();
    }


    public void getDestinationAlbum() {
        // The bearer token comes from preferences; if none is stored, an empty string is used.
        OkGo.<String>get("https://www.trip-app.example/DaHanApi/Destination/album")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("cityId", cityId)
                .execute(new StringDialogCallback(BrowseImgActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("城市相册 == " + response.body());
                        try {
                            // A body that FastJSON cannot parse, or a null result, throws and ends
                            // in the server-exception toast.
                            mDestinationAlbumBeanm = JSON.parseObject(response.body(), DestinationAlbumBean.class);
                            // Non-200 codes are ignored, so the grid stays empty. A parse
                            // exception shows a short message.
                            if (mDestinationAlbumBeanm.getCode() == 200) {
                                mList = mDestinationAlbumBeanm.getData();
                                // Replaces the adapter's data with the response list, which
                                // becomes the grid's full contents.
                                mAdapter.setNewData(mList);
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(getResources().getString(R.string.server_exception));
                        }
                    }
                });
    }


    private void initAdapter() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        mRecyclerView.addItemDecoration(new GridAverageGapItemDecoration(10f, 0f, 10f));

        // Built over the list that is empty at this point, so the grid shows nothing until the
        // response arrives.
        mAdapter = new BrowseImgAdapter(mList);
        // The whole album comes in one response, so load-more paging is off.
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty list means no cells to tap; when cells exist, the position indexes the
                // same list the preview receives.
                if (mList.size() > 0) {
                    ImagePreview.getInstance()
                            .setContext(BrowseImgActivity.this)
                            .setIndex(position)
                            .setImageList(mList)
                            .setShowDownButton(true)
                            .setEnableDragClose(true)
                            .start();
                }
            }
        });
    }


}
