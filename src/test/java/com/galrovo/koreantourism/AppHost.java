package com.galrovo.koreantourism;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.util.SharePrefUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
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

    /**
     * Stops the backend; first runs what the last clicks posted, as ButterKnife's click handling
     * re-enables clicks (one static flag, kept into the next test) only by a posted runnable, and
     * lets the requests under way answer (cut off, their errors would reach the next test).
     */
    public static void stopBackend(BackendServer server) {
        try {
            settleRequests();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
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

    /**
     * Settles until none of the app's requests is under way and their answers have reached the
     * screens (answers to requests sent one after another may otherwise arrive out of order).
     */
    public static void settleRequests() throws InterruptedException {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        settleUntil(() -> dispatcher.runningCallsCount() == 0);
        settle(40);
    }

    /**
     * Settles until the condition holds, for at most ten seconds; false if it never did. The main
     * thread's work due now runs first even when the condition holds already (after a click,
     * ButterKnife ignores the next click until then).
     */
    public static boolean settleUntil(BooleanSupplier condition) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        for (int waited = 0; waited < 10000 && !condition.getAsBoolean(); waited += 100) {
            settle(100);
        }
        return condition.getAsBoolean();
    }

    /**
     * Logs in through LoginActivity as a user would; the token and userId are then in the app's
     * preferences, and the screen has fetched the profile and closed.
     */
    public static void logIn(String email, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(email);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login_commit).performClick();
        if (!settleUntil(() -> !SharePrefUtil.getString(login, "token", "").isEmpty() && login.isFinishing())) {
            throw new AssertionError("No log-in for " + email);
        }
    }

    /**
     * The activity that the screen started last, created from that intent as Android would; fails
     * if the screen started nothing or another activity.
     */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("Expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Settles until the list lays out more than one row (a row as wide as the list shows one at a time); false if it never does. */
    public static boolean showsSeveral(RecyclerView list) throws InterruptedException {
        return settleUntil(() -> list.getChildCount() > 1);
    }

    /** Waits for the screen to start another (once its request is answered), then follows it. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) throws InterruptedException {
        settleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, expected);
    }

    /** Waits until the screen shows the text; fails with what it shows otherwise. */
    public static void waitFor(Activity screen, String text) throws InterruptedException {
        if (!settleUntil(() -> screen(screen).contains(text))) {
            throw new AssertionError("No \"" + text + "\" on " + screen(screen));
        }
    }

    /** The first visible view of the activity's window (pop-ups included) showing exactly the text, or null. */
    public static View withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    /** The visible text view under the view showing the text, or null. */
    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The activity's name and the texts of its visible views, in layout order. */
    public static String screen(Activity activity) {
        StringBuilder texts = new StringBuilder(activity.getClass().getSimpleName());
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    /** The texts of the view and its visible children, in layout order (e.g. one list row). */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collectTexts(view, texts);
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
