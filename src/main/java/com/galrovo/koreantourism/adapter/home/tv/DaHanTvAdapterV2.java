package com.galrovo.koreantourism.adapter.home.tv;

import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseApplication;
import com.galrovo.koreantourism.bean.home.tv.DaHanTvListBean;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.DeviceUtils;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

/**
 * Binds article records into cards, alternating between square and tall cover frames. The card
 * width is half the screen after three 12dp gaps, and the tall height is 1.35 times that width.
 * The other fields are title, author, view count, avatar and a city·module label.
 */
public class DaHanTvAdapterV2 extends BaseQuickAdapter<DaHanTvListBean.DataBean.RecordsBean, BaseViewHolder> {

    public DaHanTvAdapterV2(@Nullable List<DaHanTvListBean.DataBean.RecordsBean> data) {
        super(R.layout.adapter_tv_layout, data);
    }

    /**
     * For example, a 1080px screen where dip2px(12) returns 36 gives (1080 - 108) / 2 = 486 for
     * the width, and 656 for the tall height.
     */
    private int height = (DeviceUtils.getScreenWidth(BaseApplication.getContext()) - DensityUtil.dip2px(12)*3) / 2;
    private int height2 = (int) (height * 1.35);
    //长方形
    private RelativeLayout.LayoutParams paramRectangle = new RelativeLayout.LayoutParams(height, height2);
    //正方形
    private RelativeLayout.LayoutParams paramSquare = new RelativeLayout.LayoutParams(height, height);

    @Override
    protected void convert(BaseViewHolder helper, DaHanTvListBean.DataBean.RecordsBean item) {
        // Parity of the holder's RecyclerView position chooses the frame: even positions get the
        // square params and odd positions get the rectangle. The item index itself is not used for
        // this choice.
        if (helper.getAdapterPosition() % 2 == 0) {
            //正方形
            helper.<FrescoImageView>getView(R.id.recommendImg).setImageUri("",item.getCoverImg(),height,height2);
            helper.<FrescoImageView>getView(R.id.recommendImg).setLayoutParams(paramSquare);
        } else {
            // 长方形
            helper.<FrescoImageView>getView(R.id.recommendImg).setLayoutParams(paramRectangle);
            helper.<FrescoImageView>getView(R.id.recommendImg).setImageUri("",item.getCoverImg(),height,height2);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_userName, item.getUserName());
        helper.setText(R.id.tv_seeNum, String.valueOf(item.getBrowse()));
        // The city name and module type name are joined with a middle dot into the single type
        // label.
        helper.setText(R.id.tv_type, item.getCityName()+"·"+
                item.getModuleTypeName());
        helper.<FrescoImageView>getView(R.id.userAvatar).setImageURI(item.getAvatar());
    }
}
