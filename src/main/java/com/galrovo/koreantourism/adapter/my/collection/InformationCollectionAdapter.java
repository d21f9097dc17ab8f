/*
 * Binds collected news records into adapter_information_collection rows showing title, synopsis,
 * view count, city and cover image. Tapping a row opens InformationDetailsActivity with the
 * record's news id, href, module type id and city id. In selection mode the row layout is disabled
 * so that tap does nothing, and the choose icon reports instead to the listener set through
 * setOnItemClickListener.
 */
package com.galrovo.koreantourism.adapter.my.collection;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.my.collection.InformationCollectionBean;
import com.galrovo.koreantourism.ui.activity.home.information.InformationDetailsActivity;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

/**
 * Describe:资讯收藏条目
 */

public class InformationCollectionAdapter extends BaseQuickAdapter<InformationCollectionBean.DataBean.NewsListBean.RecordsBean, BaseViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    public InformationCollectionAdapter(@Nullable List<InformationCollectionBean.DataBean.NewsListBean.RecordsBean> data) {
        super(R.layout.adapter_information_collection, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, InformationCollectionBean.DataBean.NewsListBean.RecordsBean item) {
        LinearLayout layoutInformationCollection = helper.getView(R.id.layout_information_collection);
        ImageView mIvInformationChoose = helper.getView(R.id.iv_information_choose);
        FrescoImageView ivInformation = helper.getView(R.id.iv_information);
        TextView tvInformationTitle = helper.getView(R.id.tv_information_title);
        TextView tvInformationSynopsis = helper.getView(R.id.tv_information_synopsis);
        TextView tvInformationBrowseVolume = helper.getView(R.id.tv_information_browse_volume);
        TextView tvInformationCity = helper.getView(R.id.tv_information_city);
        // Selection mode shows the icon and disables the row. chooseOrNot equal to 1 picks
        // filter_choose, and anything else picks filter_un_choose.
        if (!item.getExpansion()) {
            mIvInformationChoose.setVisibility(View.GONE);
            layoutInformationCollection.setEnabled(true);
        } else {
            mIvInformationChoose.setVisibility(View.VISIBLE);
            layoutInformationCollection.setEnabled(false);
            if (item.getChooseOrNot() == 1) {
                mIvInformationChoose.setImageResource(R.drawable.filter_choose);
            } else {
                mIvInformationChoose.setImageResource(R.drawable.filter_un_choose);
            }
        }

        layoutInformationCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("InformationCollectionAdapter走了");
                // Extras are sent under the keys infoId, hrefs, moduleTypeId and cityId. Renaming
                // a key changes what the detail screen receives.
                Intent intent = new Intent(mContext, InformationDetailsActivity.class);
                intent.putExtra("infoId", item.getNewsId());
                intent.putExtra("hrefs", item.getHref());
                intent.putExtra("moduleTypeId", item.getModuleTypeId());
                intent.putExtra("cityId", item.getCityId());
                mContext.startActivity(intent);
            }
        });
        // The icon listener is set only if a listener exists when the row binds. Register it
        // before binding, or refresh the list afterwards.
        if (mOnItemClickListener != null) {
            mIvInformationChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onIvChooseClickListener(helper.getLayoutPosition(), item, mIvInformationChoose);
                }
            });
        }

        tvInformationTitle.setText(item.getTitle());
        // Cuts the city list at the first comma and appends other_cities, so "Seoul, Jeju" shows
        // "Seoul" plus that string. A single city is only trimmed.
        if (item.getCityName().contains(",")) {
            tvInformationCity.setText(item.getCityName().substring(0, item.getCityName().indexOf(",")).trim() + mContext.getResources().getString(R.string.other_cities));//跟一个等
        } else {
            tvInformationCity.setText(item.getCityName().trim());
        }
        // The view count is followed by the browse string, so 120 views shows "120" and then that
        // string.
        tvInformationBrowseVolume.setText(item.getBrowse() + mContext.getResources().getString(R.string.browse));
        tvInformationSynopsis.setText(item.getDepict());
        ivInformation.setImageURI(item.getCoverImg());
    }


    //创建点击接口
    public interface OnItemClickListener {
        /**
         * The position comes from getLayoutPosition inside the click, so it stays current even
         * after items move.
         */
        void onIvChooseClickListener(int layoutPosition, InformationCollectionBean.DataBean.NewsListBean.RecordsBean item, ImageView ivChoose);
    }


    public void setOnItemClickListener(InformationCollectionAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
