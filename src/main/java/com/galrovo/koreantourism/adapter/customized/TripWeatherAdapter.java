/*
 * Shows one row per date and nests inside it a list of city weather. convert sets the date and
 * then rebuilds the layout_weather container, adding one inflated layout_city_weather view for
 * each entry in the item's getData() list.
 */
package com.galrovo.koreantourism.adapter.customized;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.customize.WeatherCityDateBean;

import java.util.List;

public class TripWeatherAdapter extends BaseQuickAdapter<WeatherCityDateBean, BaseViewHolder> {
    public TripWeatherAdapter(@Nullable List<WeatherCityDateBean> data) {
        super(R.layout.adapter_trip_weather, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherCityDateBean item) {
        helper.setText(R.id.tv_day, item.getDate());
        LinearLayout layout = (LinearLayout) helper.getView(R.id.layout_weather);
        // Rows are recycled, so without this clear the cities of the previously bound date would
        // stay above the new ones.
        layout.removeAllViews();
        for (int i = 0; i < item.getData().size(); i++) {
            // The view is inflated with a null parent, so the root layout params of
            // layout_city_weather are not applied before addView.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_city_weather, null);
            TextView tvCity = view.findViewById(R.id.tv_city);
            TextView tvWeather = view.findViewById(R.id.tv_weather);
            TextView tvTemperature = view.findViewById(R.id.tv_temperature);
            tvCity.setText(item.getData().get(i).getCityName());
            // Equal day and night text is shown once. Differing text is joined as "day~night".
            if (item.getData().get(i).getCityTexD().equals(item.getData().get(i).getCityTexN())) {
                tvWeather.setText(item.getData().get(i).getCityTexD());
            } else {
                tvWeather.setText(item.getData().get(i).getCityTexD() + "~" + item.getData().get(i).getCityTexN());
            }
            // The minimum comes first, so a minimum of 3 and a maximum of 11 read "3~11".
            tvTemperature.setText(item.getData().get(i).getCityTemMin() + "~" + item.getData().get(i).getCityTemMax());
            layout.addView(view);
        }
    }
}
