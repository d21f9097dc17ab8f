package com.galrovo.koreantourism.discover;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.Backend;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;

/** The discover tests' host: the backend stand-in around each test, and list rows clicked as a user would. */
abstract class DiscoverHost {
    /** A phone's screen: the filter pop-ups open under headers taller than Robolectric's default screen leaves room for. */
    static final String PHONE = "w360dp-h780dp";

    @Rule
    public final Backend backend = new Backend();

    /** The pop-up shown last over the screen (XPopup lays it over the content view). */
    static ViewGroup popup(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    /** Scrolls the list to its end and waits for the rows that load then. */
    static void scrollToEnd(RecyclerView list) throws InterruptedException {
        list.scrollBy(0, 100000);
        AppHost.settle(300);
    }

    /** Scrolls the list to its end and pulls it further up, as a finger asks for the next page. */
    static void pullUp(RecyclerView list) throws InterruptedException {
        scrollToEnd(list);
        View layout = list;
        while (!(layout instanceof SmartRefreshLayout)) {
            layout = (View) layout.getParent();
            layout.scrollBy(0, 100000);
        }
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 0},
                {MotionEvent.ACTION_UP, 0}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 100, step[1], 0));
        }
        AppHost.settle(300);
    }

    /** Waits for the row with the text in the list of the pop-up shown last, and clicks it. */
    static void choose(Activity screen, int listId, String text) throws InterruptedException {
        RecyclerView list = popup(screen).findViewById(listId);
        if (!AppHost.settleUntil(() -> AppHost.texts(list).contains(text))) {
            throw new AssertionError("No \"" + text + "\" in the pop-up: " + AppHost.texts(list));
        }
        clickRow(list, text);
    }

    /** Clicks the view under root whose own text is exactly the text (a tab title, a menu entry). */
    static void clickText(View root, String text) {
        View found = AppHost.withText(root, text);
        if (found == null) {
            throw new AssertionError("No \"" + text + "\" in " + AppHost.texts(root));
        }
        found.performClick();
    }

    /** Clicks the list's row that shows the text, scrolling the list to it (rows are laid out only on screen). */
    static void clickRow(RecyclerView list, String text) throws InterruptedException {
        for (int position = 0; position <= list.getAdapter().getItemCount(); position++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (AppHost.texts(row).contains(text)) {
                    row.performClick();
                    return;
                }
            }
            list.scrollToPosition(position);
            AppHost.settle(40);
        }
        throw new AssertionError("No row \"" + text + "\" in the list");
    }
}
