package com.galrovo.koreantourism.callback;

public interface ItemClickCallback {

    void clickItem(int position);

}
