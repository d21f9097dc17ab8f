package com.galrovo.koreantourism.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.galrovo.koreantourism.AppHost;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** What the My area's tests do on screens: find a list's row by its text, confirm the dialog shown. */
final class MyHost {
    private MyHost() {
    }

    /** The row of the list that shows the text, scrolled to as a user would, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && shows(holder.itemView, text)) {
                return holder.itemView;
            }
        }
        return null;
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The HTML last loaded into the screen's web view ("" for none). */
    static String webContent(View root) {
        if (root instanceof WebView) {
            ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) root).getLastLoadDataWithBaseURL();
            if (page != null) {
                return page.data;
            }
            ShadowWebView.LoadData data = shadowOf((WebView) root).getLastLoadData();
            return data == null ? "" : data.data;
        }
        StringBuilder content = new StringBuilder();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            content.append(webContent(((ViewGroup) root).getChildAt(i)));
        }
        return content.toString();
    }

    /** Clicks the shown text where it or the row holding it takes the click (a pop-up's row). */
    static void clickText(View root, String text) {
        View view = AppHost.withText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the view, holds it past the long-press timeout and lifts the finger, as a user would. */
    static void longPress(View view) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        AppHost.settle(ViewConfiguration.getLongPressTimeout() + 100);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        AppHost.settle(100);
    }

    /** Whether a dialog showing the text is up. */
    static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
    }

    /** Presses the positive button of the dialog shown last. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
