/*
 * Drives the design-it-yourself screens in Robolectric and checks the results both on screen and
 * in the fake backend's tables. Dates, cities and a route make a trip and its days, which are then
 * renamed. A stored plan is submitted with a contact, and the test checks that a blank messenger
 * set is refused. My trips paging is shown to recover from one failed page. A day's edits for a
 * play, a hotel and a city are checked in the schedule and day rows, on a rebuilt day screen and
 * on the map. The addMenu helper opens an entry of a day's floating add menu by its label.
 */
package com.galrovo.koreantourism.customise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.MainActivity;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.customize.step.AddInfoActivity;
import com.galrovo.koreantourism.ui.activity.customize.step.ChooseCityActivity;
import com.galrovo.koreantourism.ui.activity.customize.step.EditNameActivity;
import com.galrovo.koreantourism.ui.activity.customize.step.JourneyPreviewActivity;
import com.galrovo.koreantourism.ui.activity.customize.step.MapPolylineActivity;
import com.galrovo.koreantourism.ui.activity.customize.step.TripMapActivity;
import com.galrovo.koreantourism.ui.activity.customize.step2.AddCityNoHeaderActivity;
import com.galrovo.koreantourism.ui.activity.customize.step2.AddJourneyActivityV2;
import com.galrovo.koreantourism.ui.activity.customize.step2.AddPlayActivity;
import com.galrovo.koreantourism.ui.activity.customize.step2.TripAddHotelActivity;
import com.galrovo.koreantourism.ui.activity.customize.step3.AddUpTimeActivity;
import com.galrovo.koreantourism.ui.activity.customize.step3.UploadInfoActivity;
import com.galrovo.koreantourism.ui.activity.my.trip.MyTripActivity;
import com.galrovo.koreantourism.widget.floatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.stream.Collectors;

/** Designing a trip yourself: dates, cities and route make the plan's days, which are renamed and submitted from My trips. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DesignYourselfTest extends MinaTest {

    /**
     * Creates a trip from scratch, checks the days stored for it, renames it, and expects the new
     * name both on a rebuilt preview and in My trips.
     */
    @Test
    public void chosenCitiesAndDatesMakeThePlansDaysShownAgainAfterRenaming() throws Exception {
        MainActivity main = customizeTab();
        main.findViewById(R.id.layout_designed_for_yourSelf).performClick();
        AddInfoActivity info = AppHost.follow(main, AddInfoActivity.class);
        info.findViewById(R.id.layout_valid_time).performClick();
        Trips.pickDays(info, 10, 12);
        Trips.titleRight(info, R.id.tb_basic_info_title);

        ChooseCityActivity cities = AppHost.follow(info, ChooseCityActivity.class);
        assertTrue(AppHost.settleUntil(() -> Trips.find(cities.getWindow().getDecorView(), "Busan") != null));
        // Seoul is chosen first and Busan second, and the stored days follow that order. The pause
        // between the taps lets the first choice settle.
        Trips.row(cities.findViewById(R.id.rv_city), "Seoul").findViewById(R.id.iv_choose).performClick();
        AppHost.settle(200);
        Trips.row(cities.findViewById(R.id.rv_city), "Busan").findViewById(R.id.iv_choose).performClick();
        Trips.titleRight(cities, R.id.titleBar);

        MapPolylineActivity route = AppHost.follow(cities, MapPolylineActivity.class);
        shadowOf(route).getNextStartedActivity(); // its request for the location permission
        route.findViewById(R.id.layout_go).performClick();
        // The outbound point is set to Gimpo and the return to Busan. The new trip is later found
        // by its start city, Gimpo.
        Trips.inputInDialog("Gimpo");
        route.findViewById(R.id.layout_back).performClick();
        Trips.inputInDialog("Busan");
        Trips.titleRight(route, R.id.titleBar);

        JourneyPreviewActivity preview = AppHost.next(route, JourneyPreviewActivity.class);
        JSONObject trip = mBackend.store().where("myTrips", "startCityName", "Gimpo").get(0);
        LocalDate start = LocalDate.now().plusMonths(1).withDayOfMonth(10);
        // Each day becomes its offset in days from start, followed by its city. For example, start
        // plus three days gives "3 Seoul-Busan". The strings are sorted as text, which keeps day
        // order only while offsets stay single digits.
        String days = mBackend.store().where("tripDays", "myTripsId", trip.getString("myTripsId")).stream()
                .map(d -> LocalDate.parse(d.getString("tripDate")).toEpochDay() - start.toEpochDay() + " " + d.getString("cityName"))
                .sorted().collect(Collectors.joining(", "));
        // Six days are stored: Seoul first, Busan last, and the day where the route changes named
        // with both cities joined by a hyphen.
        assertEquals("0 Seoul, 1 Seoul, 2 Seoul, 3 Seoul-Busan, 4 Busan, 5 Busan", days);
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(preview).contains("Gimpo-Seoul")));

        preview.findViewById(R.id.iv_editName).performClick();
        EditNameActivity name = AppHost.follow(preview, EditNameActivity.class);
        ((EditText) name.findViewById(R.id.et_title)).setText("Seoul to Busan");
        Trips.titleRight(name, R.id.editTitle);
        // Waits for the new title to reach the trip's row in the backend.
        assertTrue(AppHost.settleUntil(() -> "Seoul to Busan".equals(mBackend.store().get("myTrips", "myTripsId", trip.getString("myTripsId")).getString("title"))));
        // A fresh preview built from the same intent must read the saved title back from the
        // backend, not keep it from the old screen.
        JourneyPreviewActivity again = Robolectric.buildActivity(JourneyPreviewActivity.class, preview.getIntent()).setup().get();
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(again).contains("Seoul to Busan")));

        MyTripActivity myTrips = Robolectric.buildActivity(MyTripActivity.class).setup().get();
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(myTrips).contains("Seoul to Busan")));
    }

    /**
     * Uses the stored "Seoul weekend" plan, trip 503, and expects it to move to level 2 with the
     * contact and car location attached.
     */
    @Test
    public void aPlanToSubmitGoesToTheDesignersWithTheContactButNotWithoutAMessenger() throws Exception {
        MyTripActivity myTrips = Robolectric.buildActivity(MyTripActivity.class).setup().get();
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(myTrips).contains("Seoul weekend")));
        Trips.tap(myTrips, "Seoul weekend");
        JourneyPreviewActivity preview = AppHost.follow(myTrips, JourneyPreviewActivity.class);
        // The plan has at least three days, so D3 appears once the preview has loaded.
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(preview).contains("D3")));
        preview.findViewById(R.id.btn_journey_preview_reserve).performClick();
        AppHost.settle(200);
        // The reserve button asks for confirmation in a dialog first, and only the confirm button
        // opens the upload screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        UploadInfoActivity upload = AppHost.follow(preview, UploadInfoActivity.class);
        assertTrue(AppHost.settleUntil(() -> "mina.kim".equals(((EditText) upload.findViewById(R.id.edt_line)).getText().toString())));
        upload.findViewById(R.id.layout_add_des).performClick();
        AddUpTimeActivity place = AppHost.follow(upload, AddUpTimeActivity.class);
        place.findViewById(R.id.tv_city).performClick();
        AppHost.settle(200);
        // The pickup city picked from the list must show on the place screen before the test
        // returns to the upload form.
        Trips.tap(place, "Busan");
        assertEquals("Busan", ((TextView) place.findViewById(R.id.tv_city)).getText().toString());
        AppHost.settle(100);
        ((EditText) upload.findViewById(R.id.edt_line)).setText("");
        // With edt_line cleared and no other messenger set, submitting must give the atlest_one
        // toast.
        upload.findViewById(R.id.tv_submit_need).performClick();
        assertEquals(upload.getString(R.string.atlest_one), ShadowToast.getTextOfLatestToast());

        AppHost.settle(100);
        ((EditText) upload.findViewById(R.id.edt_whatsapp)).setText("+821012345678");
        ((EditText) upload.findViewById(R.id.tv_carPosition)).setText("Lotte Hotel Seoul");
        upload.findViewById(R.id.tv_submit_need).performClick();
        JSONObject trip = mBackend.store().get("myTrips", "myTripsId", "503");
        // The trip object is read once and then polled until its level becomes 2.
        assertTrue(AppHost.settleUntil(() -> trip.getIntValue("level") == 2));
        assertEquals("Lotte Hotel Seoul", trip.getString("carLocation"));
        assertEquals("+821012345678", trip.getJSONObject("contact").getString("whatsapp"));
        // After the upload, My trips opens and shows the plan as toBeOptimized.
        MyTripActivity listed = AppHost.next(upload, MyTripActivity.class);
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(listed).contains(listed.getString(R.string.toBeOptimized))));
    }

    /**
     * The shorter screen shows fewer rows, so a large scroll reaches the end of the list and asks
     * for the next page.
     */
    @Test
    @Config(qualifiers = "h470dp")
    public void aPageOfMyTripsThatFailedOnceComesOnTheNextPullUp() throws Exception {
        // Ten copies of trip 503 get new titles and creation times. Together with trips 503 and
        // 501, that makes twelve, so the first load expects ten rows and the recovered second page
        // brings the count to twelve.
        for (int i = 0; i < 10; i++) {
            JSONObject trip = (JSONObject) mBackend.store().get("myTrips", "myTripsId", "503").clone();
            // The id is removed so that no copy is added under 503's id.
            trip.remove("myTripsId");
            trip.put("title", "Trip " + i);
            trip.put("createTime", "2027-01-0" + i + " 09:00:00");
            mBackend.store().add("myTrips", "myTripsId", trip);
        }
        JSONObject day = mBackend.store().get("tripDays", "customizedTripId", "5031");
        day.put("day", "x"); // the server fails on page 2 (trips 503 and 501) until it is put back
        MyTripActivity myTrips = Robolectric.buildActivity(MyTripActivity.class).setup().get();
        RecyclerView list = myTrips.findViewById(R.id.rv_trip);
        assertTrue(AppHost.settleUntil(() -> list.getAdapter().getItemCount() == 10));
        AppHost.settle(300);
        // Scrolling to the bottom requests page 2, which fails while the day's value is broken, so
        // the count stays at ten.
        list.scrollBy(0, 100000);
        AppHost.settle(300);
        day.put("day", 1);
        // The list already sits at the bottom, so it moves up a little and back down to reach the
        // end again and request page 2 once more.
        list.scrollBy(0, -10);
        list.scrollBy(0, 100000);
        assertTrue(AppHost.settleUntil(() -> list.getAdapter().getItemCount() == 12));
    }

    /** Opens an entry of the day's add menu. */
    private static void addMenu(AddJourneyActivityV2 day, int entry) throws InterruptedException {
        // The day's floating action button is opened first, and the entry is then tapped by its
        // text in the label list.
        day.findViewById(R.id.activity_main_rfab).performClick();
        Trips.tap(Trips.view(day.getWindow().getDecorView(), RapidFloatingActionContentLabelList.class), day.getString(entry));
    }

    @Test
    public void aDayTakesAPlayAHotelAndACityShownAgainAndOnTheMap() throws Exception {
        // Opens trip 503's preview directly as a plan pending submission, without going through My
        // trips.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JourneyPreviewActivity.class)
                .putExtra("tripId", "503").putExtra("jumpType", "pendingSubmission");
        JourneyPreviewActivity preview = Robolectric.buildActivity(JourneyPreviewActivity.class, intent).setup().get();
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(preview).contains("Gyeongbokgung Palace")));
        Trips.tap(preview, "Gyeongbokgung Palace");
        AddJourneyActivityV2 day = AppHost.follow(preview, AddJourneyActivityV2.class);
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(day).contains("Gyeongbokgung Palace")));
        day.findViewById(R.id.layout_car).performClick();
        // The car option is confirmed by tapping the ui_car_service_ok label.
        Trips.tap(day, day.getString(R.string.ui_car_service_ok));

        addMenu(day, R.string.play);
        AddPlayActivity plays = AppHost.follow(day, AddPlayActivity.class);
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(plays).contains("Gyeongbokgung Palace")));
        plays.findViewById(R.id.layout_category).performClick();
        Trips.tap(plays, "Nature");
        // Filtering by the Nature category removes the palace from the list, which shows the
        // filter took effect before Namsan Seoul Tower is picked.
        assertTrue(AppHost.settleUntil(() -> !AppHost.screen(plays).contains("Gyeongbokgung Palace")));
        Trips.row(plays.findViewById(R.id.rv_recyclerView), "Namsan Seoul Tower").findViewById(R.id.img_des).performClick();
        addMenu(day, R.string.hotel_str);
        TripAddHotelActivity hotels = AppHost.follow(day, TripAddHotelActivity.class);
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(hotels).contains("Lotte Hotel Seoul")));
        Trips.row(hotels.findViewById(R.id.rv_recyclerView), "Lotte Hotel Seoul").findViewById(R.id.iv_choose).performClick();
        addMenu(day, R.string.city_str);
        AddCityNoHeaderActivity cities = AppHost.follow(day, AddCityNoHeaderActivity.class);
        assertTrue(AppHost.settleUntil(() -> Trips.find(cities.getWindow().getDecorView(), "Busan") != null));
        Trips.row(cities.findViewById(R.id.rv_city), "Busan").findViewById(R.id.iv_choose).performClick();
        // Adding Busan to day 5031 turns its city field into Seoul and Busan with their numbers,
        // joined by a comma.
        assertTrue(AppHost.settleUntil(() -> "1-Seoul,2-Busan".equals(mBackend.store().get("tripDays", "customizedTripId", "5031").getString("cityId"))));
        // Day 5031 must end up with three schedules in this order. The play and the hotel picked
        // here are among them.
        assertEquals("1001 1002 501", mBackend.store().where("tripSchedules", "customizedTripId", "5031").stream()
                .map(s -> s.getString("detailsId")).collect(Collectors.joining(" ")));

        // A new day screen built from the same intent must show the joined Seoul-Busan name and
        // both added places, read back from the backend.
        AddJourneyActivityV2 again = Robolectric.buildActivity(AddJourneyActivityV2.class, day.getIntent()).setup().get();
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(again).contains("Seoul-Busan")));
        // The screen text is passed as the failure message, so a failed check shows what the
        // screen held.
        assertTrue(AppHost.screen(again), AppHost.screen(again).contains("Namsan Seoul Tower") && AppHost.screen(again).contains("Lotte Hotel Seoul"));
        Trips.titleRight(again, R.id.titleBar);
        // The map_journey entry appears only after the title's right button is tapped, and the map
        // must label at least the first day, D1.
        Trips.tap(again, again.getString(R.string.map_journey));
        TripMapActivity map = AppHost.follow(again, TripMapActivity.class);
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(map).contains("D1")));
    }
}
