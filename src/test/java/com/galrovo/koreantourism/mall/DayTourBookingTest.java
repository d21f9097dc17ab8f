/*
 * Books one-day tours of product 201 in Robolectric, with the LoggedIn rule supplying the
 * signed-in backend store. Each test goes from the detail screen to the times screen (date, then
 * group kind and counters), then to a pickup place screen, then to the upload screen. Results from
 * the place screens are handed back with `receiveResult`, because each screen is a separately
 * built activity. The stored order is then compared field by field with what the screens showed,
 * so prices are checked as the server stored them.
 */
package com.galrovo.koreantourism.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.home.mall.InputLocationActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.OnCarLocationActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.OneDaySelectTimeActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.OneDayTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.UploadOneDayTripActivity;
import com.hjq.bar.TitleBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;

/** One-day tours: the date, the group kind and counts, the pickup place, then the traveller into the order the server priced. */
@RunWith(RobolectricTestRunner.class)
public class DayTourBookingTest {
    /** A day the tour runs, a week after the first one it can be booked for (two days ahead, not a Monday). */
    private static final LocalDate DAY = LocalDate.now().plusDays(9).getDayOfWeek() == DayOfWeek.MONDAY
            ? LocalDate.now().plusDays(10) : LocalDate.now().plusDays(9);
    /**
     * Gives each test its own backend store with a signed-in user and won prices; its `submit`
     * returns the order the server stored.
     */
    @Rule
    public final MallHost.LoggedIn mApp = new MallHost.LoggedIn();

    /**
     * Opens product 201 through the detail screen's own-booking entry. It returns the times screen
     * with DAY chosen and confirmed, checked in LocalDate's yyyy-MM-dd form.
     */
    private OneDaySelectTimeActivity chooseTime() throws InterruptedException {
        OneDayTripDetailsActivityV2 detail = MallHost.openProduct(OneDayTripDetailsActivityV2.class, "201", "HomeDayTrip");
        AppHost.waitFor(detail, "DMZ and Third Tunnel day tour");
        detail.findViewById(R.id.layout_oneselfBy).performClick();
        OneDaySelectTimeActivity times = AppHost.follow(detail, OneDaySelectTimeActivity.class);
        // The tour's dates are in once the screen has put the first one in.
        assertTrue(AppHost.settleUntil(() -> !MallHost.text(times, R.id.show_selectdate).isEmpty()));
        // Opens the calendar before pickDay looks in it; the confirm tap then closes it and writes
        // the day back to the screen.
        times.findViewById(R.id.choose_date_click).performClick();
        MallHost.pickDay(times, DAY);
        times.findViewById(R.id.tv_confirm).performClick();
        assertEquals(DAY.toString(), MallHost.text(times, R.id.show_selectdate));
        return times;
    }

    /** Submits the order from the step after the times screen and gives the stored order. */
    private JSONObject submit(OneDaySelectTimeActivity times, String total) throws InterruptedException {
        // Both screens are checked against the same total string, so the upload screen must carry
        // the price over instead of working out a different one.
        times.findViewById(R.id.tv_next_click).performClick();
        UploadOneDayTripActivity upload = AppHost.follow(times, UploadOneDayTripActivity.class);
        AppHost.waitFor(upload, "Mina");
        assertEquals(total, MallHost.text(upload, R.id.tv_allMoney));
        return mApp.submit(upload);
    }

    @Test
    public void joinedTourOnAnOpenDayWithAPickupPlaceBecomesTheOrderTheServerPriced() throws Exception {
        OneDaySelectTimeActivity times = chooseTime();
        MallHost.add(times.findViewById(R.id.adult), 1);
        MallHost.add(times.findViewById(R.id.cv_young), 1);
        // One extra adult and one extra child on the joined tour come to ₩247,000.
        MallHost.waitFor(times, R.id.tv_allMoney, "₩247,000");

        times.findViewById(R.id.ll_choosetimearea_click).performClick();
        OnCarLocationActivity places = AppHost.follow(times, OnCarLocationActivity.class);
        MallHost.tapRowShowing(places.findViewById(R.id.mRecyclerView), "Myeongdong station exit 2");
        // Delivers the place screen's result to the times screen, as finishing it would in a
        // running app.
        shadowOf(times).receiveResult(places.getIntent(), shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        // The chosen place is shown with its pickup time in front.
        assertEquals("08:00 - Myeongdong station exit 2", MallHost.text(times, R.id.tv_locationtime));

        JSONObject order = submit(times, "₩247,000");
        assertEquals("201", order.getString("detailsId"));
        // The server stores the amount as a bare number, 247000 for ₩247,000, so the screen's
        // formatting and the stored value must agree.
        assertEquals("247000", order.getString("payAmount"));
        assertEquals(DAY.toString(), order.getString("beginDate"));
        // "1" marks the joined group here; the private group in the next test is stored as "0".
        assertEquals("1", order.getString("groupStatus"));
        assertEquals("Myeongdong station exit 2", order.getString("setPlace"));
    }

    @Test
    public void privateGroupPricesItsOwnRateAndNeedsAPickupPlaceTyped() throws Exception {
        OneDaySelectTimeActivity times = chooseTime();
        GridView modes = times.findViewById(R.id.gridView);
        // Grid position 1 switches to the private group, which is priced at its own rate: ₩632,000
        // with no counter touched.
        modes.performItemClick(modes.getChildAt(1), 1, 1);
        MallHost.waitFor(times, R.id.tv_allMoney, "₩632,000");
        // Going on with no pickup place is refused with the hint toast, and the screen stays.
        times.findViewById(R.id.tv_next_click).performClick();
        assertEquals(times.getString(R.string.chooseCarLocationHint2), ShadowToast.getTextOfLatestToast());
        // A short settle before the next tap.
        AppHost.settle(100);

        times.findViewById(R.id.ll_choosetimearea_click).performClick();
        InputLocationActivity place = AppHost.follow(times, InputLocationActivity.class);
        ((EditText) place.findViewById(R.id.et_choose_area)).setText("Lotte Hotel lobby");
        ((TitleBar) place.findViewById(R.id.tb_title)).getRightView().performClick();
        // The typed place comes back through the input screen's result, the same way the picked
        // place did.
        shadowOf(times).receiveResult(place.getIntent(), shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());

        JSONObject order = submit(times, "₩632,000");
        assertEquals("632000", order.getString("amount"));
        assertEquals("0", order.getString("groupStatus"));
        assertEquals("Lotte Hotel lobby", order.getString("setPlace"));
        // The private group is stored as 8 adults even though no counter was raised.
        assertEquals(8, order.getIntValue("adultsNumber"));
    }

    @Test
    public void travellersAllDeletedMeanNoOrderCanBeSent() throws Exception {
        OneDaySelectTimeActivity times = chooseTime();
        times.findViewById(R.id.ll_choosetimearea_click).performClick();
        OnCarLocationActivity places = AppHost.follow(times, OnCarLocationActivity.class);
        MallHost.tapRowShowing(places.findViewById(R.id.mRecyclerView), "Myeongdong station exit 2");
        shadowOf(times).receiveResult(places.getIntent(), shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        times.findViewById(R.id.tv_next_click).performClick();
        // Built by hand from the started intent, so the controller is kept and the screen can be
        // paused and resumed below.
        ActivityController<UploadOneDayTripActivity> screen = Robolectric.buildActivity(UploadOneDayTripActivity.class,
                shadowOf(times).getNextStartedActivity()).setup();
        UploadOneDayTripActivity upload = screen.get();
        AppHost.waitFor(upload, "Mina");

        // Deleting every stored traveller of user "1" leaves the screen nothing to fill in when it
        // looks again.
        mApp.store().all("passengers").removeIf(p -> "1".equals(p.getString("userId")));
        upload.findViewById(R.id.layout_addTraveller).performClick();
        // Pausing and resuming plays the return from the add-traveller step, after which the
        // screen shows its empty add-traveller prompt.
        screen.pause().resume();
        assertTrue(AppHost.settleUntil(() -> upload.findViewById(R.id.layout_addTravellerInfo).getVisibility() == View.VISIBLE));
        // Counting orders first lets the test prove that the refused submit stored nothing.
        int orders = mApp.store().all("orders").size();
        upload.findViewById(R.id.tv_submit_order).performClick();
        AppHost.settleRequests();
        assertEquals(upload.getString(R.string.chooseTravellerInfo2), ShadowToast.getTextOfLatestToast());
        assertEquals(orders, mApp.store().all("orders").size());
    }
}
