package com.galrovo.koreantourism.customise;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.R;
import com.haibin.calendarview.CalendarView;
import com.hjq.bar.TitleBar;

import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Taps the trip screens' texts, pop-up rows and calendars as a user would. */
final class Trips {
    private Trips() {
    }

    /** Taps the visible text under root (or the clickable view holding it); fails if there is none. */
    static void tap(View root, String text) throws InterruptedException {
        AppHost.settle(100);
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("No \"" + text + "\" on the screen");
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static void tap(Activity activity, String text) throws InterruptedException {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the right of the screen's title bar (next, save, menu). */
    static void titleRight(Activity screen, int titleBar) {
        ((TitleBar) screen.findViewById(titleBar)).getRightView().performClick();
    }

    /** Draws the window for a few frames as a device does, so that page switches and scrolls finish. */
    static void frames(Activity activity) throws InterruptedException {
        Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            AppHost.settle(20);
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /** Hands the result that the started screen set back to the screen that started it for a result. */
    static void result(Activity caller, Activity started) {
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    /** Taps the text in the dialog on top (share sheet, message dialog). */
    static void tapInDialog(String text) throws InterruptedException {
        AppHost.settleUntil(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** The list row (a RecyclerView's child) showing the text. */
    static View row(View root, String text) {
        View view = find(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Types the text into the input dialog on top and confirms it. */
    static void inputInDialog(String text) throws InterruptedException {
        AppHost.settle(200);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        view(dialog, EditText.class).setText(text);
        tap(dialog, dialog.getContext().getString(R.string.reset_confirm));
    }


    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** In the calendar pop-up on the screen: the next month, then the days (two for a range), then confirm. */
    static void pickDays(Activity activity, int... days) throws InterruptedException {
        CalendarView calendar = view(activity.getWindow().getDecorView(), CalendarView.class);
        View popup = (View) calendar.getParent();
        popup.findViewById(R.id.img_right).performClick();
        for (int day : days) {
            AppHost.settle(100);
            tap(calendar, String.valueOf(day));
        }
        popup.findViewById(R.id.tv_confirm).performClick();
    }

    /** The last visible view of the class under root (pop-ups come last), or null. */
    static <T extends View> T view(View root, Class<T> type) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = root instanceof ViewGroup ? ((ViewGroup) root).getChildCount() - 1 : -1; i >= 0; i--) {
            T found = view(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
