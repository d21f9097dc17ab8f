/*
 * Shows the photo album of one home-page item as a two-column image grid. onCreate reads the id,
 * href and title extras, and href picks one of five album endpoints. Each endpoint is an OkGo GET
 * that sends the selected language and a bearer token read from preferences. On a response with
 * code 200, the list of image URLs goes to initAdapter, which builds the grid. Tapping a cell
 * opens a full-screen preview that starts at that image.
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
import com.galrovo.koreantourism.bean.home.AlbumBean;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.GridAverageGapItemDecoration;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends BaseActivity {

    /**
     * Title bar whose left button closes the screen; its title comes from the "title" extra.
     */
    @BindView(R.id.tb_book_ticket_title)
    TitleBar mTbBookTicketTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Stays null until the first successful album response calls initAdapter.
     */
    private BrowseImgAdapter mAdapter;
    /**
     * Sent as scenicSpotId for attractions, shopping, food and fashion, and as hotelId for hotels.
     */
    private String id;
    /**
     * Selects which album endpoint is called; a null or unmatched value sends no request and
     * leaves the grid empty.
     */
    private String href;
    private String title;

    private AlbumBean mAlbumBean;
    /**
     * Replaced by the list from the response, then handed to initAdapter.
     */
    private List<String> albumList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_img);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        href = getIntent().getStringExtra("href");
        title = getIntent().getStringExtra("title");
        // The literal comes first in each equals call, so a missing href extra is null-safe and
        // falls through every branch.
        if ("HomeAttractions".equals(href)) {
            //景点相册
            getScenicSpotAlbum();
        } else if ("HomeShopping".equals(href)) {
            //购物相册
            getShoppingAlbum();
        } else if ("HomeFood".equals(href)) {
            //食物相册
            getFoodAlbum();
        } else if ("HomeFashion".equals(href)) {
            //时尚相册
            getFashionAlbum();
        } else if ("Hotel".equals(href)) {
            //酒店相册
            getHotelAlbum();
        } else if ("HomeTicket".equals(href) || "HomeDayTrip".equals(href) || "HomeTourism".equals(href)) {
            // Ticket, day-trip and tourism items share one handler instead of an album request of
            // their own.
            setTravellerMallAlbum();
        }
        mTbBookTicketTitle.setTitle(title);
        mTbBookTicketTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left button closes the screen through ToolUtil instead of calling finish()
                // directly.
                ToolUtil.finishActivity(AlbumActivity.this);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    //景点相册
    public void getScenicSpotAlbum() {
        // Tagged with this activity so OkGo requests can be cancelled by that tag. If no token is
        // stored, the Authorization header is just "Bearer " followed by the empty string.
        OkGo.<String>get("https://www.trip-app.example/DaHanApi/Attractions/album")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("scenicSpotId", id)
                .execute(new StringDialogCallback(AlbumActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("景点图册 == " + response.body());
                        try {
                            // A body that FastJSON cannot parse, or a null result, throws inside
                            // the try and ends in the toast below.
                            mAlbumBean = JSON.parseObject(response.body(), AlbumBean.class);
                            // Only code 200 fills the grid. Other codes leave the screen empty
                            // with no message; a parse or null-data exception shows a short
                            // message.
                            if (mAlbumBean.getCode() == 200) {
                                albumList = mAlbumBean.getData().getAlbum();
                                initAdapter(albumList);
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(getResources().getString(R.string.server_exception));
                        }
                    }
                });
    }

    //购物相册
    public void getShoppingAlbum() {
        // Same flow as the attractions album, against the shopping endpoint; the id is still sent
        // under the scenicSpotId key.
        OkGo.<String>get("https://www.trip-app.example/DaHanApi/Shopping/album")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("scenicSpotId", id)
                .execute(new StringDialogCallback(AlbumActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("购物相册 == " + response.body());
                        try {
                            // On code 200, the album URLs replace albumList and the grid is built
                            // from them.
                            mAlbumBean = JSON.parseObject(response.body(), AlbumBean.class);
                            if (mAlbumBean.getCode() == 200) {
                                albumList = mAlbumBean.getData().getAlbum();
                                initAdapter(albumList);
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(getResources().getString(R.string.server_exception));
                        }
                    }
                });
    }

    //食物相册
    public void getFoodAlbum() {
        // Same flow against the food endpoint, again keyed by scenicSpotId.
        OkGo.<String>get("https://www.trip-app.example/DaHanApi/Food/album")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("scenicSpotId", id)
                .execute(new StringDialogCallback(AlbumActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("购物相册 == " + response.body());
                        try {
                            // A missing data object makes getAlbum throw, and the catch shows the
                            // server-exception toast.
                            mAlbumBean = JSON.parseObject(response.body(), AlbumBean.class);
                            if (mAlbumBean.getCode() == 200) {
                                albumList = mAlbumBean.getData().getAlbum();
                                initAdapter(albumList);
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(getResources().getString(R.string.server_exception));
                        }
                    }
                });
    }

    //时尚相册
    public void getFashionAlbum() {
        // Same flow against the fashion endpoint, keyed by scenicSpotId.
        OkGo.<String>get("https://www.trip-app.example/DaHanApi/Fashion/album")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("scenicSpotId", id)
                .execute(new StringDialogCallback(AlbumActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("时尚相册 == " + response.body());
                        try {
                            // Codes other than 200 leave the grid unbuilt and show no message.
                            mAlbumBean = JSON.parseObject(response.body(), AlbumBean.class);
                            if (mAlbumBean.getCode() == 200) {
                                albumList = mAlbumBean.getData().getAlbum();
                                initAdapter(albumList);
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(getResources().getString(R.string.server_exception));
                        }
                    }
                });
    }

    //酒店相册
    public void getHotelAlbum() {
        // Hotel albums use a different path under Destination and send the id under the hotelId
        // key.
        OkGo.<String>get("https://www.trip-app.example/DaHanApi/Destination/albumHotel")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("hotelId", id)
                .execute(new StringDialogCallback(AlbumActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("酒店相册 == " + response.body());
                        try {
                            // A parse failure or null data falls to the catch and shows the
                            // server-exception toast.
                            mAlbumBean = JSON.parseObject(response.body(), AlbumBean.class);
                            if (mAlbumBean.getCode() == 200) {
                                albumList = mAlbumBean.getData().getAlbum();
                                initAdapter(albumList);
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(getResources().getString(R.string.server_exception));
                        }
                    }
                });
    }

    //旅游商城 目的地
    private void setTravellerMallAlbum() {
        CommonUtils.isNotEmpty(id);
    }


    /**
     * Runs only after a 200 response, so the RecyclerView has no layout manager or adapter until
     * an album arrives.
     */
    private void initAdapter(final List<String> mList) {
        // Two images per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        mRecyclerView.addItemDecoration(new GridAverageGapItemDecoration(10f, 0f, 10f));

        mAdapter = new BrowseImgAdapter(mList);
        // The whole album arrives in one response, so paging is turned off.
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The preview gets the same list the adapter displays, so the tapped position is
                // also that image's index in the preview.
                if (mList.size() > 0) {
                    // Opens the preview at the tapped image, with a download button and
                    // drag-to-close turned on.
                    ImagePreview.getInstance()
                            .setContext(AlbumActivity.this)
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
