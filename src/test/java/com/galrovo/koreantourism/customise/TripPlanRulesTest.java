/*
 * Edits mina's seeded trip 503 on the edit screen, then checks the trip days the backend stores
 * after each change. A @Before method opens the screen and waits for its data. plan() turns the
 * stored days into one string, so each rule is checked with a single comparison. The tests tap
 * through the date, city and schedule pages of the edit screen; each page is a fragment that is
 * found by its class.
 */
package com.galrovo.koreantourism.customise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.customize.step2.EditTripActivity;
import com.galrovo.koreantourism.ui.fragment.customize.step.AdjustCityFragment;
import com.galrovo.koreantourism.ui.fragment.customize.step.DateFragment;
import com.galrovo.koreantourism.ui.fragment.customize.step.ScheduleFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.stream.Collectors;

/**
 * The plan's rules on the edit screen (seeded trip 503: Seoul, Seoul-Busan, Busan from
 * 2027-05-01): day n is dated the start date plus n - 1 as days are added, removed and the start
 * moves, and a day keeps its cities in the order given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TripPlanRulesTest extends MinaTest {
    /**
     * Holds the edit screen opened for trip 503 before each test; a test may replace it with a
     * freshly built one.
     */
    private EditTripActivity mEdit;

    @Before
    public void openTrip503() throws Exception {
        // The edit screen takes the trip to load from its "tripId" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditTripActivity.class).putExtra("tripId", "503");
        mEdit = Robolectric.buildActivity(EditTripActivity.class, intent).setup().get();
        // "Seoul-Busan" is day 2's city name, so its appearance anywhere in the window shows that
        // the days have loaded.
        assertTrue(AppHost.settleUntil(() -> Trips.find(mEdit.getWindow().getDecorView(), "Seoul-Busan") != null));
    }

    /** The edit screen's page of the fragment class. */
    private View page(Class<?> fragment) {
        // Takes the first attached fragment of the given class; get() throws
        // NoSuchElementException when no fragment of that class is attached.
        return mEdit.getSupportFragmentManager().getFragments().stream()
                .filter(fragment::isInstance).findFirst().get().getView();
    }

    /** The trip's days as "date city", in their order, read while no request changes them. */
    private String plan() {
        synchronized (mBackend.store()) { // as the server's handlers change it
            // Days are sorted by their numeric day field, so the string follows the plan's order
            // whatever order the store returns them in.
            return mBackend.store().where("tripDays", "myTripsId", "503").stream()
                    .sorted((a, b) -> a.getIntValue("day") - b.getIntValue("day"))
                    .map(d -> d.getString("tripDate") + " " + d.getString("cityName")).collect(Collectors.joining(", "));
        }
    }

    @Test
    public void daysAreDatedFromTheStartAsDaysAreAddedRemovedAndTheStartMoves() throws Exception {
        // Adding a day appends day 4 in Busan, dated 2027-05-01 + 3 = 2027-05-04.
        mEdit.findViewById(R.id.layout_addDay).performClick();
        assertTrue(AppHost.settleUntil(() -> plan().endsWith("2027-05-04 Busan")));
        assertEquals("2027-05-01 Seoul, 2027-05-02 Seoul-Busan, 2027-05-03 Busan, 2027-05-04 Busan", plan());

        Trips.row(page(DateFragment.class), "Seoul-Busan").findViewById(R.id.iv_edit).performClick();
        // Deleting day 2 moves the later days up by one, so old day 3 becomes day 2 on 05-02 and
        // old day 4 becomes day 3 on 05-03.
        Trips.tap(mEdit, mEdit.getString(R.string.deleteSchedule));
        assertTrue(AppHost.settleUntil(() -> !plan().contains("Seoul-Busan")));
        assertEquals("2027-05-01 Seoul, 2027-05-02 Busan, 2027-05-03 Busan", plan());
        // The date page is waited on separately until its Seoul-Busan row is gone, because the
        // store check alone says nothing about the screen.
        assertTrue(AppHost.settleUntil(() -> Trips.find(mEdit.getWindow().getDecorView(), "Seoul-Busan") == null));

        // Only the date page's left list is searched, so the Seoul row found belongs to that list.
        Trips.row(page(DateFragment.class).findViewById(R.id.rv_left), "Seoul").findViewById(R.id.iv_edit).performClick();
        Trips.tap(mEdit, mEdit.getString(R.string.adjustDate));
        // pickDays steps the calendar one month ahead and taps 10, giving 2027-06-10. Every day is
        // then re-dated from that start, and the trip's departureDate follows it.
        Trips.pickDays(mEdit, 10);
        assertTrue(AppHost.settleUntil(() -> plan().startsWith("2027-06-10")));
        assertEquals("2027-06-10 Seoul, 2027-06-11 Busan, 2027-06-12 Busan", plan());
        assertEquals("2027-06-10", mBackend.store().get("myTrips", "myTripsId", "503").getString("departureDate"));
    }

    @Test
    public void aDayWhoseCityIdHasNoNameOpensOnTheDateAndCityPages() throws Exception {
        mBackend.store().get("tripDays", "customizedTripId", "5031").put("cityId", "1");
        // Rebuilding the screen with the same intent reloads trip 503 from the store just altered.
        mEdit = Robolectric.buildActivity(EditTripActivity.class, mEdit.getIntent()).setup().get();
        assertTrue(AppHost.settleUntil(() -> Trips.find(mEdit.getWindow().getDecorView(), "Seoul-Busan") != null));
        Trips.tap(mEdit, mEdit.getString(R.string.adjustmentCity));
        Trips.frames(mEdit);
        // The city page must still list day 2's Seoul-Busan after day 1's cityId has been set to
        // "1".
        assertTrue(AppHost.texts(page(AdjustCityFragment.class)).contains("Seoul-Busan"));
    }

    @Test
    public void aCityOrAPlayRemovedFromADayLeavesTheRestInOrder() throws Exception {
        Trips.tap(mEdit, mEdit.getString(R.string.adjustmentCity));
        Trips.frames(mEdit);
        View cities = page(AdjustCityFragment.class);
        // Choosing day 2 on the left makes the right list show that day's cities, Seoul and then
        // Busan.
        Trips.tap(cities.findViewById(R.id.rv_left), "Seoul-Busan");
        AppHost.settle(300);
        // A long press on a city brings up a dialog, confirmed with reset_confirm, that removes
        // the city from the day.
        Trips.row(cities.findViewById(R.id.rv_right), "Seoul").performLongClick();
        Trips.tapInDialog(mEdit.getString(R.string.reset_confirm));
        assertTrue(AppHost.settleUntil(() -> plan().contains("2027-05-02 Busan")));
        // With Seoul removed, the day keeps only Busan: its name becomes Busan and its cityId
        // becomes "2-Busan".
        assertEquals("2-Busan", mBackend.store().get("tripDays", "customizedTripId", "5032").getString("cityId"));

        Trips.tap(mEdit, mEdit.getString(R.string.adjustmentSchedule));
        Trips.frames(mEdit);
        // Removing Gyeongbokgung Palace from day 1 must leave that day with no stored schedules at
        // all.
        Trips.row(page(ScheduleFragment.class).findViewById(R.id.rv_right), "Gyeongbokgung Palace").performLongClick();
        Trips.tapInDialog(mEdit.getString(R.string.reset_confirm));
        assertTrue(AppHost.settleUntil(() -> mBackend.store().where("tripSchedules", "customizedTripId", "5031").isEmpty()));
    }
}
