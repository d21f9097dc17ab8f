package com.galrovo.koreantourism.callback;

public interface CancelPrivacyCallback {

    void chooseCancelReason();

}
