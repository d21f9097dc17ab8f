/*
 * Runs a real HTTP server on the loopback address, points the app's API setting at it and sends an
 * OkGo GET to a backend URL, recording both what the server received and which callbacks ran. The
 * handler runs on the server's own thread, while the callbacks arrive on the main looper, which
 * the test idles by hand as it polls. The assertions fix the rewritten request URI, with the URL's
 * query and the added parameter merged, and the order and thread of the callbacks.
 */
package com.galrovo.koreantourism.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * With the koreantourism.api setting, a request to one of the app's *.example backend hosts goes
 * to the given local server (path and query kept) and the callback gets the body on the main
 * thread, in the order onStart, onSuccess, onFinish.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiSettingTest {
    /**
     * Created in the test and stopped in tearDown; null if the test failed before creating it.
     */
    private HttpServer mServer;

    @After
    public void tearDown() {
        // Clears the setting so later tests send requests to their own hosts.
        System.clearProperty(Request.API_PROPERTY);
        if (mServer != null) {
            // stop(0) closes the server at once, without waiting for open exchanges.
            mServer.stop(0);
        }
    }

    @Test
    public void backendRequestReachesTheServerOfTheSetting() throws Exception {
        final List<String> seen = new ArrayList<>();
        // Port 0 lets the system pick a free port, which is read back below.
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", exchange -> {
            // The handler runs on the server's threads, so the shared list is guarded.
            synchronized (seen) {
                seen.add(exchange.getRequestURI().toString());
            }
            byte[] body = "{\"code\":200}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        mServer.start();
        // Only scheme, host and port are set; the request keeps its own path and query.
        System.setProperty(Request.API_PROPERTY, "http://127.0.0.1:" + mServer.getAddress().getPort());

        final List<String> calls = new ArrayList<>();
        // The page parameter is appended to the URL's existing query, giving x=1&page=2 on the
        // server.
        OkGo.<String>get("https://www.tourapp.example/DaHanApi/Home/ping?x=1")
                .params("page", 2)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        calls.add("start");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        calls.add("success " + response.code() + " " + response.body()
                                + (Looper.myLooper() == Looper.getMainLooper() ? " main" : " other"));
                    }

                    @Override
                    public void onError(Response<String> response) {
                        calls.add("error " + response.getException());
                    }

                    @Override
                    public void onFinish() {
                        calls.add("finish");
                    }
                });

        // Polls for up to 500 rounds of 10 ms, about 5 seconds; each round idles the main looper
        // so callbacks posted to it run.
        for (int i = 0; i < 500 && !calls.contains("finish"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[/DaHanApi/Home/ping?x=1&page=2]", seen.toString());
        assertEquals("[start, success 200 {\"code\":200} main, finish]", calls.toString());
    }
}
