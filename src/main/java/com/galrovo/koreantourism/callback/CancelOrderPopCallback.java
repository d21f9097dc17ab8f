package com.galrovo.koreantourism.callback;

public interface CancelOrderPopCallback {

    void chooseCancelReason(String cancelId);

}
