// Stand-in for OkGo (com.lzy.okgo.request): a GET; params go into the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder newBuilder(HttpUrl url) {
        HttpUrl.Builder withQuery = url.newBuilder();
        // Each key gives one query value here; OkGo's own params map holds a list per key.
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
            withQuery.addQueryParameter(e.getKey(), e.getValue());
        }
        return new okhttp3.Request.Builder().url(withQuery.build()).get();
    }
}
