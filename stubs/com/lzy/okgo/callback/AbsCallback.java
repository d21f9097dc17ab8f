// Stand-in for OkGo (com.lzy.okgo.callback): the callback a request reports to, on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Called in the order onStart, then onSuccess or onError, then onFinish. convertResponse runs on
 * the HTTP thread and turns the raw response into the body type.
 */
public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
