package com.galrovo.koreantourism.callback;

public interface AgreePrivacyCallback {

    void chooseAgreeReason();

}
