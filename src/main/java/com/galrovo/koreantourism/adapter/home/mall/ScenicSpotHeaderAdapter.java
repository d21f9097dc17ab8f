/*
 * Supplies a single header item for a scenic-spot detail list made of DelegateAdapter sections: an
 * image banner, titles, prices, address, hours, website and phone. onCreateViewHolder inflates the
 * header layout, and ItemViewHolder gets its views bound. onBindViewHolder then fills them from
 * the one DataBean given at construction and attaches click listeners. These open the
 * play-details, web-page and map screens, or ask before dialing the phone number. The layout
 * helper is chosen by the caller and returned unchanged. Separately, getMeasureHeight reports a
 * view's height on each layout pass to the callback stored by setHorizontalListCallback.
 */
package com.galrovo.koreantourism.adapter.home.mall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.mall.ScenicSpotDetailBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.common.WebDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.map.MapForPositionActivity;
import com.galrovo.koreantourism.ui.activity.home.play.PlayDetailsActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.CustomViewHolder;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.ms.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 头布局
 */
public class ScenicSpotHeaderAdapter extends DelegateAdapter.Adapter {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * The only data source; onBindViewHolder reads it directly, and the click listeners read it
     * again when a click happens.
     */
    private ScenicSpotDetailBean.DataBean data;
    private itemListCallback mItemListCallback;
    /**
     * Passed on only to the play-details screen under the "hrefs" extra.
     */
    private String hrefs;

    /**
     * data must not be null, because onBindViewHolder calls its getters without a check.
     */
    public ScenicSpotHeaderAdapter(Context context, LayoutHelper layoutHelper, ScenicSpotDetailBean.DataBean data, String hrefs) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.data = data;
        this.hrefs = hrefs;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the view itself while the layout params
        // still come from parent.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.vlayout_scenic_spot_header, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        List<String> list = new ArrayList<>();

        // The album is one comma-separated string, e.g. "a.jpg,b.jpg" gives two banner pages; an
        // empty album leaves the list empty and hides the image area, though the banner is still
        // started with that empty list.
        if (!CommonUtils.isEmpty(data.getAlbum())) {
            String[] strs = data.getAlbum().split(",");
            for (int i = 0; i < strs.length; i++) {
                list.add(strs[i]);
            }
        } else {
            itemHolder.mLayoutImgList.setVisibility(View.GONE);
        }

        itemHolder.mBanner.setBannerStyle(0);

        // Pages advance automatically every 4000 ms, that is every 4 seconds.
        itemHolder.mBanner.setPages(list, new CustomViewHolder()).setAutoPlay(true).setDelayTime(4000).start();

        // Joins the city name, passed through TextUtil.getCity with the context, and the parent
        // module type with a middle dot, e.g. "Seoul" and "Attraction" give "Seoul·Attraction".
        itemHolder.mTvType.setText(TextUtil.getCity(data.getCityName(), mContext) + "·" + data.getModuleTypePName());
        itemHolder.mTvType2.setText(data.getModuleTypeName());
        itemHolder.mTvName.setText(data.getTitle());
        itemHolder.mTvTraffic.setText(data.getTraffic());
        itemHolder.mTvTime.setText(data.getBusinessHours());
        itemHolder.mTvWebsite.setText(data.getUrl());
        itemHolder.mTvPhone.setText(data.getPhone());

        // Exactly one of the two guarantee labels is visible: the second for the "en_US"
        // selection, the first for any other language.
        if ("en_US".equals(LocalManageUtil.getSelectLanguage(mContext))) {
            itemHolder.mLowPriceGuarantee.setVisibility(View.GONE);
            itemHolder.mLowPriceGuarantee2.setVisibility(View.VISIBLE);
        } else {
            itemHolder.mLowPriceGuarantee.setVisibility(View.VISIBLE);
            itemHolder.mLowPriceGuarantee2.setVisibility(View.GONE);
        }

        // This uses the ConstConfig English flag, not the language selection above, so the two
        // checks can disagree; the English title is shown only when the flag is false.
        if (ConstConfig.getInstance().getIsEnglish()) {
            itemHolder.mTvNameEN.setVisibility(View.GONE);
        } else {
            itemHolder.mTvNameEN.setVisibility(View.VISIBLE);
            itemHolder.mTvNameEN.setText(data.getEnglishTitle());
        }
        itemHolder.mTvHotNum.setText(String.valueOf(data.getPopular()));
        // For sold = 12 the text is "(" + the sold string + "12" + the item string + ")", with
        // both strings taken from resources.
        itemHolder.mTvNumberOfPlayers.setText("(" + mContext.getString(R.string.sold) + data.getSold() + mContext.getResources().getString(R.string.item) + ")");
        // The money mark is joined to the formatted original price in one view here, while the
        // current price below splits the mark and the number across two views.
        itemHolder.mTvOriginalMoney.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.changTVsize(CommonUtils.addComma(data.getOriginalPrice())));
        // Strike-through is added to the paint's existing flag set.
        itemHolder.mTvOriginalMoney.getPaint().setFlags(itemHolder.mTvOriginalMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        itemHolder.mTvMoneyType.setText(ConstConfig.getInstance().getMoneyMark());
        itemHolder.mTvMoneyNum.setText(CommonUtils.changTVsize(CommonUtils.addComma(data.getPrice())));

        // With no scenic-spot id the travel-time row is hidden; its click listener is still
        // attached below, but a GONE view receives no clicks.
        if (CommonUtils.isEmpty(data.getScenicSpotId())) {
            itemHolder.mTravelTime.setVisibility(View.GONE);
        }

        // Opens the play-details screen for the linked scenic spot, reading the id from data at
        // click time.
        itemHolder.mTravelTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PlayDetailsActivity.class);
                intent.putExtra("id", data.getScenicSpotId());
                intent.putExtra("hrefs", hrefs);
                mContext.startActivity(intent);
            }
        });

        // Opens the in-app web screen titled with the spot's name and loading data.getUrl().
        itemHolder.mLayoutWebside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebDetailsActivity.class);
                intent.putExtra("text", data.getTitle());
                intent.putExtra("loadUrl", data.getUrl());
                mContext.startActivity(intent);
            }
        });

        itemHolder.mTvTravelDes.setText(data.getAddress());

        // Hands the map screen the spot's titles, popularity, coordinate and cover image; the
        // "hrefS" key differs in case from the "hrefs" key used above and is always sent empty.
        itemHolder.mLayoutTravelDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MapForPositionActivity.class);
                intent.putExtra("title", data.getTitle());
                intent.putExtra("titleEn", data.getEnglishTitle());
                intent.putExtra("hotNum", data.getPopular());
                intent.putExtra("hrefS", "");
                intent.putExtra("coordinate", data.getCoordinate());
                intent.putExtra("imgPath", data.getCoverImg());
                mContext.startActivity(intent);
            }
        });

        // Only a non-empty phone number shows the dialog; mContext must be an AppCompatActivity
        // here or the cast throws.
        itemHolder.mLayoutPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isEmpty(data.getPhone())) {
                    MessageDialog.show((AppCompatActivity) mContext, "", mContext.getResources().getString(R.string.if_call), mContext.getResources().getString(R.string.reset_confirm), mContext.getResources().getString(R.string.dialog_cancel))
                            .setOkButton(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    // The OK button dials the number read from data when it is
                                    // pressed, not when the dialog opened.
                                    ToolUtil.callPhoneDial(data.getPhone());
                                    return false;
                                }
                            })
                            .setCancelButton(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    return false;
                                }
                            });
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The header is always exactly one item, so position in onBindViewHolder is never used.
        return 1;
    }

    /**
     * The stored callback is read only by the layout listener in getMeasureHeight.
     */
    public void setHorizontalListCallback(itemListCallback callback) {
        this.mItemListCallback = callback;
    }

    /**
     * 接口回调
     */
    public interface itemListCallback {
        /**
         * Receives a view height in pixels, despite the method name.
         */
        void clickHorizontalItem(int height);
    }

    /**
     * Each call registers a new global-layout listener and none is removed here, so calling it
     * twice on the same view reports the height twice per layout pass.
     */
    public void getMeasureHeight(final View view) {
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The null check runs at each layout pass, so a callback set after registration is
                // still used.
                if (mItemListCallback != null) {
                    mItemListCallback.clickHorizontalItem(view.getHeight());
                }
            }
        });
    }

    /**
     * The fields are package-private so the binding class can assign them; they are non-null only
     * between bind and unbind.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.banner)
        Banner mBanner;
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.tv_type2)
        TextView mTvType2;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_nameEN)
        TextView mTvNameEN;
        @BindView(R.id.tv_hotNum)
        TextView mTvHotNum;
        @BindView(R.id.tv_numberOfPlayers)
        TextView mTvNumberOfPlayers;
        @BindView(R.id.tv_originalMoney)
        TextView mTvOriginalMoney;
        @BindView(R.id.tv_moneyType)
        TextView mTvMoneyType;
        @BindView(R.id.tv_moneyNum)
        TextView mTvMoneyNum;
        @BindView(R.id.tv_travelTime)
        TextView mTvTravelTime;
        @BindView(R.id.travelTime)
        LinearLayout mTravelTime;
        @BindView(R.id.tv_travelDes)
        TextView mTvTravelDes;
        @BindView(R.id.layout_travelDes)
        LinearLayout mLayoutTravelDes;
        @BindView(R.id.tv_traffic)
        TextView mTvTraffic;
        @BindView(R.id.layout_traffic)
        LinearLayout mLayoutTrraffic;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.layout_time)
        LinearLayout mLayoutTime;
        @BindView(R.id.tv_website)
        TextView mTvWebsite;
        @BindView(R.id.layout_website)
        LinearLayout mLayoutWebside;
        @BindView(R.id.tv_phone)
        TextView mTvPhone;
        @BindView(R.id.layout_phone)
        LinearLayout mLayoutPhone;
        @BindView(R.id.layout_imgList)
        FrameLayout mLayoutImgList;
        @BindView(R.id.low_price_guarantee)
        TextView mLowPriceGuarantee;
        @BindView(R.id.low_price_guarantee2)
        TextView mLowPriceGuarantee2;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field through
            // ScenicSpotHeaderAdapter$ItemViewHolder_ViewBinding and fails here if any id is
            // missing from the inflated layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
