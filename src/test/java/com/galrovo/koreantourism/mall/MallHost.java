package com.galrovo.koreantourism.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.Backend;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.order.PaymentOrderActivity;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.List;

/** What the mall's tests do alike: open a product screen as the lists do, wait for a text, pick a calendar day, tap list rows. */
final class MallHost {
    private MallHost() {
    }

    /** A test's backend stand-in with mina logged in and prices in won, so amounts read as the server stores them. */
    static final class LoggedIn extends Backend {
        LoggedIn() {
            super("mina@mail.example");
        }

        @Override
        protected void before() throws Throwable {
            SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "money", "KRW");
            super.before();
        }

        /** The order stored last. */
        JSONObject lastOrder() {
            List<JSONObject> orders = store().all("orders");
            return orders.get(orders.size() - 1);
        }

        /** The order stored once the booking screen's submit has opened payment for it. */
        JSONObject submit(Activity booking) throws InterruptedException {
            booking.findViewById(R.id.tv_submit_order).performClick();
            PaymentOrderActivity payment = AppHost.next(booking, PaymentOrderActivity.class);
            JSONObject order = lastOrder();
            assertEquals(order.getString("orderId"), payment.getIntent().getStringExtra("orderNoStr"));
            return order;
        }
    }

    /** The product's detail screen, opened with the extras the goods lists give it. */
    static <T extends Activity> T openProduct(Class<T> screen, String travelMallId, String kind) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("travelMallId", travelMallId);
        intent.putExtra("hrefs", "HomeTravelMall," + kind);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The text of the screen's text view. */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the screen's text view shows the text; fails with what it shows if it never does. */
    static void waitFor(Activity activity, int id, String text) throws InterruptedException {
        assertTrue(text(activity, id), AppHost.settleUntil(() -> text.equals(text(activity, id))));
    }

    /** Picks the day in the calendar on the screen, paging months forward until that day is the one picked. */
    static void pickDay(Activity activity, LocalDate day) throws InterruptedException {
        CalendarView calendar = activity.findViewById(R.id.calendarView);
        for (int month = 0; month < 13; month++) {
            AppHost.settle(100);
            View cell = find(calendar, String.valueOf(day.getDayOfMonth()), true);
            if (cell != null) {
                cell.performClick();
            }
            Calendar picked = calendar.getSelectedCalendar();
            if (picked != null && picked.getYear() == day.getYear() && picked.getMonth() == day.getMonthValue()
                    && picked.getDay() == day.getDayOfMonth()) {
                return;
            }
            activity.findViewById(R.id.img_right).performClick();
        }
        fail("Can't pick " + day);
    }

    /** The first text view under the view whose text is (or, not exact, contains) the text; null if none. */
    private static View find(View view, String text, boolean exact) {
        if (view instanceof TextView && (exact ? text.equals(((TextView) view).getText().toString())
                : ((TextView) view).getText().toString().contains(text))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text, exact);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the counter's "+" the given times, a moment apart (its clicks are debounced). */
    static void add(View counter, int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            counter.findViewById(R.id.tv_add).performClick();
            AppHost.settleRequests();
        }
    }

    /** Taps the view under the root whose text is the text. */
    static void tapText(View root, String text) {
        AppHost.withText(root, text).performClick();
    }

    /** Taps the first row of the list that shows the text. */
    static void tapRowShowing(RecyclerView list, String text) throws InterruptedException {
        assertTrue(AppHost.settleUntil(() -> find(list, text, false) != null));
        View row = find(list, text, false);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** Taps the row of the list at the adapter position, once the list has laid it out. */
    static void tapRow(RecyclerView list, int position) throws InterruptedException {
        assertTrue(AppHost.settleUntil(() -> list.findViewHolderForAdapterPosition(position) != null));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
