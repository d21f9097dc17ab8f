/*
 * Shows the detail screen for one hotel. onCreate binds the views, reads the hotelId extra,
 * installs a scroll listener that fades the navigation bar in over the header, then requests the
 * hotel detail from the server. The parsed response is stored in mHotelDetailBean. It fills the
 * text fields, the album banner and the HTML introduction, and the map, album and share actions
 * read it later. Sharing opens a dialog whose items map to ShareSDK platforms, copying a download
 * link, or the system chooser.
 */
package com.galrovo.koreantourism.ui.activity.destination;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.line.Line;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.destination.hotel.HotelDetailBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.common.AlbumActivity;
import com.galrovo.koreantourism.ui.activity.home.map.MapForPositionActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.CustomViewHolder;
import com.galrovo.koreantourism.widget.ObservableScrollView;
import com.galrovo.koreantourism.widget.ScrollViewListener;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.kongzue.dialog.v3.ShareDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ms.banner.Banner;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

public class HotelDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.pfl_root)
    FrameLayout mPflRoot;
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    @BindView(R.id.navigationBar)
    RelativeLayout mNavigationBar;
    @BindView(R.id.tv_img_num)
    TextView mTvImgNum;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.flayout_main)
    FrameLayout mFlayoutMain;
    @BindView(R.id.titleLine)
    View mTitleLine;
    @BindView(R.id.scrollable_layout)
    ObservableScrollView mScrollableLayout;
    @BindView(R.id.tv_hotel_name)
    TextView mTvHotelName;
    @BindView(R.id.tv_play_english_name)
    TextView mTvPlayEnglishName;
    @BindView(R.id.tv_hotel_city)
    TextView mTvHotelCity;
    @BindView(R.id.tv_hotel_type)
    TextView mTvHotelType;
    @BindView(R.id.tv_hotel_money_type)
    TextView mTvHotelMoneyType;
    @BindView(R.id.tv_hotel_per_capita_price)
    TextView mTvHotelPerCapitaPrice;
    @BindView(R.id.layout_food_header)
    LinearLayout mLayoutFoodHeader;
    @BindView(R.id.tv_hotel_place)
    TextView mTvHotelPlace;
    @BindView(R.id.layout_hotel_place)
    LinearLayout mLayoutHotelPlace;
    @BindView(R.id.tv_hotel_traffic)
    TextView mTvHotelTraffic;
    @BindView(R.id.layout_hotel_traffic)
    LinearLayout mLayoutHotelTraffic;
    @BindView(R.id.layout_hotel_per_capita)
    LinearLayout mLayoutHotelPerCapita;
    @BindView(R.id.web_hotel)
    WebView mWebHotel;

    /**
     * Replaced in onCreate by the launching intent's extra, or by null if that extra is missing.
     * It is sent as the request parameter and passed as the album id.
     */
    private String hotelId = "";
    /**
     * Null until a detail response parses. It is set whenever parsing succeeds, even when the
     * response code is not 200, so readers check getCode and getData themselves.
     */
    private HotelDetailBean mHotelDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_detail);
        ButterKnife.bind(this);
        hotelId = getIntent().getStringExtra("hotelId");
        // Installed before the request starts, so the bar is already transparent while the data
        // loads.
        setScrollListener();
        getHotelInfo();
    }

    private void setScrollListener() {
        // mutate gives this view its own drawable state. Without it, changing the alpha could also
        // change other views that share the same background drawable.
        mNavigationBar.getBackground().mutate().setAlpha(0);
        mFakeStatusBar.getBackground().mutate().setAlpha(0);
        mTitle.setVisibility(View.GONE);
        mTitleLine.setVisibility(View.GONE);
        mIvCollect.setVisibility(View.GONE);
        // 160dp in pixels is the scroll distance over which the bar goes from transparent to
        // opaque.
        int headerBottomHeight = DensityUtil.dip2px(160);
        // Fade the title bar in while the header scrolls out of view
        mScrollableLayout.setScrollViewListener(new ScrollViewListener() {

            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // At the top, or in an overscroll above it, the bar is fully transparent and the
                // back and share icons are white so they show over the banner.
                if (y <= 0) {
                    mTitle.setVisibility((View.GONE));
                    mTitleLine.setVisibility(View.GONE);
                    mFakeStatusBar.getBackground().mutate().setAlpha(0);
                    mNavigationBar.getBackground().mutate().setAlpha(0);
                    mIvBack.setImageResource(R.drawable.back_white);
                    mIvShare.setImageResource(R.drawable.share_white);
                } else if (y > 0 && y < headerBottomHeight) {
                    // 255 is multiplied by y before dividing by the header height, to keep
                    // precision in integer math. For example, with a 480 px header and y = 240,
                    // 255*240/480 = 127, so the bar is about half opaque.
                    int alpha = 255*y;
                    if (alpha / headerBottomHeight >= 255) {
                        mTitle.setVisibility((View.VISIBLE));
                        mFakeStatusBar.getBackground().mutate().setAlpha(0);
                        mNavigationBar.getBackground().mutate().setAlpha(0);
                        mIvBack.setImageResource(R.drawable.back);
                        mTitleLine.setVisibility(View.VISIBLE);
                        mIvShare.setImageResource(R.drawable.share_black);
                    } else {
                        mTitle.setVisibility((View.GONE));
                        mTitleLine.setVisibility(View.GONE);
                        // Within this branch 0 < y < headerBottomHeight, so the alpha passed here
                        // falls in 0..254. This is the gradual part of the fade.
                        mFakeStatusBar.getBackground().mutate().setAlpha(alpha / headerBottomHeight);
                        mNavigationBar.getBackground().mutate().setAlpha(alpha / headerBottomHeight);
                        mIvBack.setImageResource(R.drawable.back_white);
                        mIvShare.setImageResource(R.drawable.share_white);
                    }
                } else if (y >= headerBottomHeight) {
                    // Once the header has scrolled fully out, the bar is opaque, the title and
                    // divider show, and dark icons replace the white ones.
                    mTitle.setVisibility((View.VISIBLE));
                    mTitleLine.setVisibility(View.VISIBLE);
                    mFakeStatusBar.getBackground().mutate().setAlpha(255);
                    mNavigationBar.getBackground().mutate().setAlpha(255);
                    mIvBack.setImageResource(R.drawable.back);
                    mIvShare.setImageResource(R.drawable.share_black);
                }
            }
        });
    }

    @OnClick({R.id.layout_hotel_place, R.id.iv_back, R.id.iv_share, R.id.iv_collect})
    public void onViewClicked(View view) {
        // One method handles the four ids listed in @OnClick, so it branches on the view id.
        // iv_collect has no case, and it is hidden by setScrollListener.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                shareTrip();
                break;
            case R.id.layout_hotel_place:
                // The map screen needs loaded hotel data. A tap before a successful response with
                // data does nothing.
                if (mHotelDetailBean == null || mHotelDetailBean.getCode() != 200 || mHotelDetailBean.getData() == null) {
                    break;
                }
                Intent intent1 = new Intent(this, MapForPositionActivity.class);
                intent1.putExtra("title", mHotelDetailBean.getData().getTitle());
                intent1.putExtra("titleEn", mHotelDetailBean.getData().getEnglishTitle());
                // The popularity value is passed as a String extra, not a number.
                intent1.putExtra("hotNum", String.valueOf(mHotelDetailBean.getData().getPopular()));
                intent1.putExtra("hrefS", mHotelDetailBean.getData().getHrefs());
                intent1.putExtra("imgPath", mHotelDetailBean.getData().getCoverImg());
                intent1.putExtra("coordinate", mHotelDetailBean.getData().getCoordinate());
                startActivity(intent1);
                break;
        }
    }

    public void getHotelInfo() {
        // tag(this) links the request to this activity so it can be cancelled by tag. The headers
        // carry the selected language and a bearer token from shared preferences; with no saved
        // token the header is just "Bearer ".
        OkGo.<String>get("https://www.tourapp.example/DaHanApi/Destination/hotelDetail").tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("hotelId", hotelId)
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .execute(new StringDialogCallback(this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("\u9152\u5e97\u8be6\u60c5 == " + response.body());
                        try {
                            // Any exception while parsing or filling views, such as a null body or
                            // malformed JSON, is caught below and only printed. The screen then
                            // stays unfilled.
                            mHotelDetailBean = JSON.parseObject(response.body(), HotelDetailBean.class);
                            // The views are filled only when the code is 200 and data is present.
                            // Any other response leaves the layout as inflated.
                            if (mHotelDetailBean.getCode() == 200) {
                                if (mHotelDetailBean.getData() != null) {
                                    // The header block is made visible only once there is data to
                                    // show in it.
                                    mLayoutFoodHeader.setVisibility(View.VISIBLE);

                                    List<String> imgList = mHotelDetailBean.getData().getAlbum();
                                    initBanner(imgList);
                                    mTitle.setText(mHotelDetailBean.getData().getTitle());
                                    mTvHotelName.setText(mHotelDetailBean.getData().getTitle());
                                    mTvPlayEnglishName.setText(mHotelDetailBean.getData().getEnglishTitle());
                                    // The city line is the city text from TextUtil.getCity, then a
                                    // middle dot, then the parent module type name.
                                    mTvHotelCity.setText(TextUtil.getCity(mHotelDetailBean.getData()
                                            .getCityName(), HotelDetailActivity.this) + " \u00b7 " + mHotelDetailBean.getData().getModuleTypePName());
                                    mTvHotelType.setText(mHotelDetailBean.getData().getModuleTypeName());

                                    mTvHotelMoneyType.setText(ConstConfig.getInstance().getMoneyMark());
                                    // An empty price leaves the per-capita price view with its
                                    // existing text. Otherwise the price goes through
                                    // CommonUtils.addComma.
                                    if (!CommonUtils.isEmpty(mHotelDetailBean.getData().getPrice())) {
                                        mTvHotelPerCapitaPrice.setText(CommonUtils.addComma(mHotelDetailBean.getData().getPrice()));
                                    }
                                    mTvHotelPlace.setText(mHotelDetailBean.getData().getAddress());
                                    mTvHotelTraffic.setText(mHotelDetailBean.getData().getTraffic());

                                    // The image count label is the album total followed by a
                                    // localized suffix string.
                                    mTvImgNum.setText(mHotelDetailBean.getData().getAlbumTotal() +
                                            getResources().getString(R.string.imgNum));

                                    // The introduction HTML is wrapped by ToolUtil.getHtmlData and
                                    // loaded with no base URL or history URL, declared as UTF-8
                                    // text/html.
                                    mWebHotel.loadDataWithBaseURL(null, ToolUtil.getHtmlData(mHotelDetailBean.getData().getIntroduce()), "text/html;charset=utf-8", "utf-8", null);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    public void initBanner(List<String> imgList) {
        mBanner.updateBannerStyle(0);
        // The album URLs become banner pages drawn by CustomViewHolder. They auto-advance every
        // 4000 ms once start is called.
        mBanner.setPages(imgList, new CustomViewHolder())
                .setAutoPlay(true)
                .setDelayTime(4000)
                .setOnBannerClickListener(new OnBannerClickListener() {
                    // Open the hotel's full album
                    @Override
                    public void onBannerClick(List datas, int position) {
                        // A tap on any page opens the full album, not the tapped image. It passes
                        // hotelId, the hotel title and the fixed href "Hotel". An empty album list
                        // ignores taps.
                        if (imgList.size() != 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", hotelId);
                            bundle.putString("title", mHotelDetailBean.getData().getTitle());
                            bundle.putString("href", "Hotel");
                            gotoActivity(AlbumActivity.class, bundle, false);
                        }
                    }
                }).start();
    }

    private void shareTrip() {
        // The order of these items sets the indexes handled in onClick below: 0 WeChat, 1 Moments,
        // 2 Facebook, 3 Line, 4 copy link, 5 system share.
        List<ShareDialog.Item> items = new ArrayList<>();
        items.add(new ShareDialog.Item(this, R.drawable.icon_wechat_share, getResources().getString(R.string.setting_wechat)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_moments_share, getResources().getString(R.string.circle_of_friends)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_facebook_share, getResources().getString(R.string.setting_facebook)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_line_share, getResources().getString(R.string.setting_line)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_copy_link_share, getResources().getString(R.string.replication_link)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_more_share, getResources().getString(R.string.more)));

        ShareDialog dialog = ShareDialog.show(this, items, new ShareDialog.OnItemClickListener() {
            @Override
            public boolean onClick(ShareDialog dialog, int index, ShareDialog.Item item) {
                if (index == 0) {
                    showShare(Wechat.NAME);
                } else if (1 == index) {
                    showShare(WechatMoments.NAME);
                } else if (2 == index) {
                    showShare(Facebook.NAME);
                } else if (3 == index) {
                    showShare(Line.NAME);
                } else if (4 == index) {
                    // Copy the download link
                    String url = "http://www.tourapp.example/h5/pages/others/download.html?lang=" + LocalManageUtil.getSelectLanguage(mctx);
                    // Copies the download page link, with the selected language as the lang
                    // parameter, for the copy-link item.
                    ToolUtil.copyString(HotelDetailActivity.this, url);
                } else if (5 == index) {
                    // The last item falls back to Android's share sheet, sending the same download
                    // link as plain text.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "http://www.tourapp.example/h5/pages/others/download.html?lang=" + LocalManageUtil.getSelectLanguage(mctx));
                    startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_to)));
                }
                return false;
            }
        });
        // The title is set on the dialog after show has already returned it.
        dialog.setTitle(getResources().getString(R.string.share_to));
    }

    // Share via the given platform, or let the user choose when null
    private void showShare(String platform) {
        // Nothing is shared until the hotel detail has parsed. The shared content itself is fixed
        // strings, an icon image and the download link, not hotel data.
        if (mHotelDetailBean != null) {
            OnekeyShare oks = new OnekeyShare();
            if (platform != null) {
                oks.setPlatform(platform);
            }

            // Turns off single sign-on through installed client apps when ShareSDK needs
            // authorization.
            oks.disableSSOWhenAuthorize();
            oks.setTitle(getResources().getString(R.string.share_title));
            oks.setText(getResources().getString(R.string.share_content));
            oks.setImageUrl("https://cdn.tourapp.example/image/launcher.png");
            // The share URL and the site URL are the same download page, carrying the current
            // language.
            oks.setUrl("http://www.tourapp.example/h5/pages/others/download.html?lang=" + LocalManageUtil.getSelectLanguage(mctx));
            oks.setSite("TOKA");
            oks.setSiteUrl("http://www.tourapp.example/h5/pages/others/download.html?lang=" + LocalManageUtil.getSelectLanguage(mctx));
            oks.show(this);
        }
    }
}
