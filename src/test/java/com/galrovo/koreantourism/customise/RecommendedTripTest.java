/*
 * Drives the recommended-trip screens as a logged-in user and checks both the screens and what the
 * test backend stores. The first test walks the whole path from the Customize tab. The trip's menu
 * opens its map and, from the map, the journey editor. The share sheet's text carries the trip's
 * link, and copying the trip creates a dated trip in My trips. The other two tests start the map
 * screen straight from intent extras, first seeding an edge case in the store where they need one.
 */
package com.galrovo.koreantourism.customise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.MainActivity;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.customize.preview.CopyTripActivity;
import com.galrovo.koreantourism.ui.activity.customize.preview.RecommendTripActivity;
import com.galrovo.koreantourism.ui.activity.customize.preview.RecommendTripMapActivity;
import com.galrovo.koreantourism.ui.activity.customize.step2.AddJourneyActivityV2;
import com.galrovo.koreantourism.ui.activity.my.trip.MyTripActivity;
import com.hjq.bar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Recommended trips of the Customize tab: a trip's days on its map, sharing it, and copying it into My trips. */
@RunWith(RobolectricTestRunner.class)
public class RecommendedTripTest extends MinaTest {

    @Test
    public void aRecommendedTripShowsItsDaysIsSharedAndCopiedIntoMyTrips() throws Exception {
        MainActivity main = customizeTab();
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(main).contains("Classic Seoul in 3 days")));
        Trips.tap(main, "Classic Seoul in 3 days");
        RecommendTripActivity trip = AppHost.follow(main, RecommendTripActivity.class);

        // The title bar's right view opens the trip's menu, and the menu is opened anew before
        // each item that is used from it.
        Trips.titleRight(trip, R.id.tb_journey_show_titlebar);
        Trips.tap(trip, trip.getString(R.string.map_journey));
        RecommendTripMapActivity map = AppHost.follow(trip, RecommendTripMapActivity.class);
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(map).contains("D1")));
        // On the map the title bar's right view reads edit_journey, and tapping it leads to the
        // journey editor.
        assertEquals(map.getString(R.string.edit_journey), ((TitleBar) map.findViewById(R.id.titleBar)).getRightView().getText().toString());
        Trips.titleRight(map, R.id.titleBar);
        AppHost.follow(map, AddJourneyActivityV2.class);

        // The trip screen stays alive under the screens it started, so its menu can be used again
        // here for sharing.
        Trips.titleRight(trip, R.id.tb_journey_show_titlebar);
        Trips.tap(trip, trip.getString(R.string.share_journey));
        // "more" in the share pop-up starts a system chooser, so the shared text is read from the
        // intent in the chooser's EXTRA_INTENT and not from the chooser itself.
        Trips.tapInDialog(trip.getString(R.string.more));
        Intent chooser = shadowOf(trip).getNextStartedActivity();
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("recommend.html?id=1"));

        trip.findViewById(R.id.tv_copyTrip).performClick();
        CopyTripActivity copy = AppHost.follow(trip, CopyTripActivity.class);
        ((EditText) copy.findViewById(R.id.et_tripName)).setText("Spring in Seoul");
        copy.findViewById(R.id.layout_valid_time).performClick();
        // pickDays moves the calendar one month ahead and taps 10, so the copy starts on the 10th
        // of next month, which is the start computed below.
        Trips.pickDays(copy, 10);
        copy.findViewById(R.id.tv_confirm).performClick();
        MyTripActivity myTrips = AppHost.next(copy, MyTripActivity.class);
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(myTrips).contains("Spring in Seoul")));
        JSONObject copied = mBackend.store().get("myTrips", "title", "Spring in Seoul");
        // The copied trip has three days, so its dates must be start, start + 1 and start + 2;
        // sorting them makes the check independent of the order the store returns.
        LocalDate start = LocalDate.now().plusMonths(1).withDayOfMonth(10);
        List<String> dates = mBackend.store().where("tripDays", "myTripsId", copied.getString("myTripsId")).stream()
                .map(d -> d.getString("tripDate")).sorted().collect(Collectors.toList());
        assertEquals(Arrays.asList(start.toString(), start.plusDays(1).toString(), start.plusDays(2).toString()), dates);
        // Counts the stored schedules of every copied day through each day's customizedTripId, and
        // expects 2 across the whole copy.
        assertEquals(2, mBackend.store().where("tripDays", "myTripsId", copied.getString("myTripsId")).stream()
                .mapToInt(d -> mBackend.store().where("tripSchedules", "customizedTripId", d.getString("customizedTripId")).size()).sum());
    }

    @Test
    public void aDayWhoseSpotHasNoCoordinateIsShownOnTheMap() throws Exception {
        // Blanks the coordinate of scenic spot 1001 before the map for trip 1 opens, so the day
        // view has to cope with a spot that has no position.
        mBackend.store().get("scenicSpots", "id", "1001").put("coordinate", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendTripMapActivity.class)
                .putExtra("tripId", "1").putExtra("jumpType", "all");
        RecommendTripMapActivity map = Robolectric.buildActivity(RecommendTripMapActivity.class, intent).setup().get();
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(map).contains("D1")));
        Trips.tap(map, "D1");
        // After D1 is chosen, the whole-trip label is drawn in color67, the same colour the last
        // test expects for it when a single day is shown.
        assertEquals(ContextCompat.getColor(map, R.color.color67), ((TextView) AppHost.withText(map, map.getString(R.string.ly_tv_entirejourney))).getCurrentTextColor());
    }

    @Test
    public void theMapOpenedOnOneDayShowsThatDayChosen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendTripMapActivity.class)
                .putExtra("tripId", "1").putExtra("jumpType", "oneDay").putExtra("customizedTripId", "1");
        RecommendTripMapActivity map = Robolectric.buildActivity(RecommendTripMapActivity.class, intent).setup().get();
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(map).contains("D1")));
        // The chosen day's label is drawn in AppColor, while the whole-trip label stays in
        // color67.
        assertEquals(ContextCompat.getColor(map, R.color.AppColor), ((TextView) AppHost.withText(map, "D1")).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(map, R.color.color67), ((TextView) AppHost.withText(map, map.getString(R.string.ly_tv_entirejourney))).getCurrentTextColor());
    }
}
