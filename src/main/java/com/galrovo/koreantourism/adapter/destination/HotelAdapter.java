/*
 * Binds hotel entries from a city detail response into fixed-size cards. Each card shows the cover
 * image, the title and a price line built from the configured money mark, the price and the begin
 * string resource. The card size is derived once from the screen width in the constructor, and the
 * same LayoutParams object is applied to every bound image.
 */
package com.galrovo.koreantourism.adapter.destination;

import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseApplication;
import com.galrovo.koreantourism.bean.destination.CityDetailResp;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.DeviceUtils;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class HotelAdapter extends BaseQuickAdapter<CityDetailResp.DataBean.HotelBean, BaseViewHolder> {
    private RelativeLayout.LayoutParams paramSquare;
    private int Width;
    private int Height;

    public HotelAdapter(@Nullable List<CityDetailResp.DataBean.HotelBean> data) {
        super(R.layout.adapter_hotel_item, data);
		// item width is a bit over a third of the screen, height keeps a 1.33 ratio
		Width = (((Double) (DeviceUtils.getScreenWidth(BaseApplication.getContext()) * 1.18)).intValue()) / 3;
		// For a 1080-pixel screen, 1080 × 1.18 = 1274.4, truncated to 1274, and 1274 / 3 gives
		// 424. Then 424 / 1.33 ≈ 318.8, truncated to 318.
		Height = ((Double)(Width / 1.33)).intValue();
		paramSquare = new RelativeLayout.LayoutParams(Width,Height);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityDetailResp.DataBean.HotelBean item) {
    	helper.getView(R.id.desImg).setLayoutParams(paramSquare);
    	((FrescoImageView)helper.getView(R.id.desImg)).setImageURI(item.getCoverImg());
        helper.setText(R.id.tv_journey_item_name, item.getTitle());
        helper.setText(R.id.tv_journey_item_price,
                ConstConfig.getInstance().getMoneyMark()+item.getPrice()+mContext.getResources().getString(R.string.begin));
    }
}
