package com.galrovo.koreantourism.callback;

public interface PopDismissCallback {

    void popDismiss();

}
