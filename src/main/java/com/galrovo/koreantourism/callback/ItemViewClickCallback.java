package com.galrovo.koreantourism.callback;

import android.view.View;

public interface ItemViewClickCallback {

    void clickItem(View view, int position);

}
