package com.galrovo.koreantourism.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface IPostJsonStringCb {

    void onStart(Request<String, ? extends Request> request);

    void onSuccess(String msg, String json);

    void onFinish();

    void onError(Response<String> response);
}
