// Stand-in for OkGo (com.lzy.okgo.request.base): a request being built; execute() runs it on the OkGo client.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

/**
 * R is the concrete request type, so the builder calls chain. Values of params always replace
 * earlier ones of the same key (the boolean flag is accepted and not needed).
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    /**
     * System property naming the address (e.g. http://127.0.0.1:8080) that requests to the app's
     * backend hosts (any host ending in ".example") go to instead; path and query are kept.
     */
    public static final String API_PROPERTY = "koreantourism.api";

    protected final String url;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();
    private Object mTag;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        mTag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.putAll(headers);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    /** The method and body (and for GET the query) of this request, for the given address. */
    protected abstract okhttp3.Request.Builder newBuilder(HttpUrl url);

    /** The address the request goes to: the URL as written, or the API_PROPERTY address for *.example hosts. */
    static HttpUrl target(String url) {
        HttpUrl parsed = HttpUrl.get(url);
        String api = System.getProperty(API_PROPERTY);
        if (api == null || api.trim().isEmpty() || !parsed.host().endsWith(".example")) {
            return parsed;
        }
        HttpUrl base = HttpUrl.get(api.trim());
        return parsed.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    /**
     * Sends the request with OkGo's client and common headers, retrying I/O failures up to
     * OkGo's retry count. The callback gets onStart, then onSuccess (2xx) or onError, then
     * onFinish, all on the main thread; a call cancelled by tag gets no further callbacks.
     */
    public void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final OkGo okGo = OkGo.getInstance();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onStart(this);
        } else {
            main.post(() -> callback.onStart(this));
        }
        okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = newBuilder(target(url));
            for (Map.Entry<String, String> e : okGo.getCommonHeaders().headersMap.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
            if (mTag != null) {
                builder.tag(mTag);
            }
            request = builder.build();
        } catch (RuntimeException e) {
            deliver(main, callback, new Response<T>(null, -1, e));
            return;
        }
        okGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            private int mRetries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                if (mRetries < okGo.getRetryCount()) {
                    mRetries++;
                    call.clone().enqueue(this);
                    return;
                }
                deliver(main, callback, new Response<T>(null, -1, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> response;
                try {
                    T body = callback.convertResponse(raw);
                    Throwable error = raw.isSuccessful() ? null
                            : new IOException("HTTP " + raw.code() + " " + raw.message());
                    response = new Response<>(body, raw.code(), error);
                } catch (Throwable t) {
                    response = new Response<>(null, raw.code(), t);
                } finally {
                    raw.close();
                }
                if (!call.isCanceled()) {
                    deliver(main, callback, response);
                }
            }
        });
    }

    private static <T> void deliver(Handler main, final AbsCallback<T> callback, final Response<T> response) {
        main.post(() -> {
            if (response.getException() == null) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
