/*
 * Binds collected DahanTV records into adapter_dahantv_collection rows for a list that can switch
 * into a selection mode. Each record's expansion flag decides whether the choose icon shows, and
 * its chooseOrNot value picks the chosen or unchosen image. Taps on the icon go to the listener
 * set through setOnItemClickListener, which receives the row position, the record and the icon
 * view so the caller can change the selection and the image.
 */
package com.galrovo.koreantourism.adapter.my.collection;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.my.collection.DahanTVCollectionBean;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class DahanTvCollectionAdapter extends BaseQuickAdapter<DahanTVCollectionBean.DataBean.NewsListBean.RecordsBean, BaseViewHolder> {

    private DahanTvCollectionAdapter.OnItemClickListener mOnItemClickListener;

    public DahanTvCollectionAdapter(@Nullable List<DahanTVCollectionBean.DataBean.NewsListBean.RecordsBean> data) {
        super(R.layout.adapter_dahantv_collection, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, DahanTVCollectionBean.DataBean.NewsListBean.RecordsBean item) {
        ImageView ivDahanTvChoose = helper.getView(R.id.iv_dahantv_choose);
        FrescoImageView ivDahanTv = helper.getView(R.id.iv_dahantv);
        TextView tvDahanTvTitle = helper.getView(R.id.tv_dahantv_title);
        TextView tvDahanTvCity = helper.getView(R.id.tv_dahantv_city);
        TextView tvModuleTypeName = helper.getView(R.id.tv_module_type_name);
        // Outside selection mode the icon is hidden. Inside it, chooseOrNot equal to 1 shows
        // filter_choose and any other value shows filter_un_choose.
        if (!item.getExpansion()) {
            ivDahanTvChoose.setVisibility(View.GONE);
        } else {
            ivDahanTvChoose.setVisibility(View.VISIBLE);
            if (item.getChooseOrNot() == 1) {
                ivDahanTvChoose.setImageResource(R.drawable.filter_choose);
            } else {
                ivDahanTvChoose.setImageResource(R.drawable.filter_un_choose);
            }
        }
        // The icon listener is attached only if a listener exists when the row binds. Call
        // setOnItemClickListener before rows are bound, or refresh the data afterwards.
        if (mOnItemClickListener != null) {
            ivDahanTvChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onIvChooseClickListener(helper.getLayoutPosition(), item, ivDahanTvChoose);
                }
            });
        }
        tvDahanTvTitle.setText(item.getTitle());
        // Only the trimmed part before the first comma is kept, followed by a fixed suffix, so
        // "Seoul, Busan" shows "Seoul" plus the suffix. A name without a comma is just trimmed.
        if (item.getCityName().contains(",")) {
            tvDahanTvCity.setText(item.getCityName().substring(0, item.getCityName().indexOf(",")).trim() + "等城市");
        } else {
            tvDahanTvCity.setText(item.getCityName().trim());
        }
        ivDahanTv.setImageURI(item.getCoverImg());
        tvModuleTypeName.setText(item.getModuleTypeName());
    }

    //创建点击接口
    public interface OnItemClickListener {
        /**
         * The position comes from getLayoutPosition inside the click, so it is read at tap time
         * rather than at bind time.
         */
        void onIvChooseClickListener(int layoutPosition, DahanTVCollectionBean.DataBean.NewsListBean.RecordsBean item, ImageView ivChoose);
    }


    public void setOnItemClickListener(DahanTvCollectionAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
