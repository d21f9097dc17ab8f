package com.galrovo.koreantourism;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.request.base.Request;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * The host's part of running the app under Robolectric: the backend stand-in in-process with the
 * app pointed at it, waiting while requests and timers run, and reading what a screen shows.
 */
public final class AppHost {
    private AppHost() {
    }

    /** Starts the backend stand-in on a free port and points the app's requests at it. */
    public static BackendServer startBackend() throws IOException {
        BackendServer server = BackendServer.start(0);
        System.setProperty(Request.API_PROPERTY, server.baseUrl());
        return server;
    }

    public static void stopBackend(BackendServer server) {
        System.clearProperty(Request.API_PROPERTY);
        server.stop();
    }

    /**
     * Runs the main looper, its clock keeping pace with real time, for a while: network answers
     * reach the screens and the screens lay out their lists.
     */
    public static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Settles until the condition holds, for at most ten seconds; false if it never did. */
    public static boolean settleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int waited = 0; waited < 10000 && !condition.getAsBoolean(); waited += 100) {
            settle(100);
        }
        return condition.getAsBoolean();
    }

    /** The activity's name and the texts of its visible views, in layout order. */
    public static String screen(Activity activity) {
        StringBuilder texts = new StringBuilder(activity.getClass().getSimpleName());
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
