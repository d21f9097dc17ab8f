package com.galrovo.koreantourism.callback;

public interface GetAMapLocalCallback {

    void getLocal(Double latitude, Double longitude);

}
