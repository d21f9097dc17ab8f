/*
 * Shows the car service detail layout and nothing more; it binds no views and handles no events.
 */
package com.galrovo.koreantourism.ui.activity.customize.step2;

import android.os.Bundle;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;

public class CarServiceDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_service_detail);
    }
}
