package com.galrovo.koreantourism.callback;

public interface VLayoutItemClickCallback {

    void clickJump();

}
