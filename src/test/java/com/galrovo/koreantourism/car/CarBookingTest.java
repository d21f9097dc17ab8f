/*
 * Drives the charter-car and airport-transfer booking screens end to end under Robolectric,
 * against a backend rule seeded with a logged-in user. It checks the prices each screen shows
 * against the server's car models, and the order that the submit screen stores. Helpers tap and
 * let the UI settle, lay out list rows so their views exist, work the date and time pop-ups, and
 * run the city and coupon child screens. Screens started for a result are built by hand from the
 * recorded intent, and their result is handed back with receiveResult. Each asserted dollar figure
 * equals its won amount times 0.00073, so 480,000 won shows as $350.4.
 */
package com.galrovo.koreantourism.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.Backend;
import com.galrovo.koreantourism.R;
import com.alibaba.fastjson.JSONObject;
import com.galrovo.koreantourism.ui.activity.home.mall.busservice.AddSeoulDestinationActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.busservice.AirplaneSubmitOrderActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.busservice.BusServiceActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.busservice.CharterChooseCityActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.busservice.CharterSubmitOrderActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.busservice.CharterTripActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.busservice.CostBreakdownActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.busservice.EditAutoServiceActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.busservice.SelectAirplaneModelsActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.busservice.SelectModelsActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.busservice.TransferActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.busservice.UseCarInfoActivity;
import com.galrovo.koreantourism.ui.activity.my.trip.AirCostActivity;
import com.galrovo.koreantourism.ui.activity.order.CouponOrderActivity;
import com.galrovo.koreantourism.ui.activity.order.PaymentOrderActivity;
import com.galrovo.koreantourism.ui.fragment.home.mall.AirportSendFragment;
import com.galrovo.koreantourism.ui.fragment.home.mall.CityEditFragment;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Charter car and airport transfer from BusServiceActivity on the backend stand-in (seeded car
 * models: charter sedan/van/minibus at 150,000/220,000/320,000 won a day and 30,000/40,000/50,000
 * for each further city of a day; transfer sedan/van at 70,000/110,000 won; prices in USD).
 */
@RunWith(RobolectricTestRunner.class)
public class CarBookingTest {
    /**
     * The rule is seeded with this account logged in, so every order checked here belongs to user
     * 1, Mina.
     */
    @Rule
    public final Backend mBackend = new Backend("mina@mail.example");

    /**
     * Taps the view that AppHost.withText finds for the text, then waits 100 ms like tap.
     */
    private static void click(Activity activity, String text) throws InterruptedException {
        AppHost.withText(activity, text).performClick();
        AppHost.settle(100);
    }

    /** Taps the view (then lets ButterKnife's one-tap-per-frame guard reset). */
    private static void tap(View view) throws InterruptedException {
        view.performClick();
        AppHost.settle(100);
    }

    /** The list's item at the position, scrolled to as a user would. */
    private static View item(RecyclerView list, int position) {
        // Scrolling only requests a position; measuring and laying out the list at its current
        // size makes it bind that row, which findViewHolderForAdapterPosition needs to return a
        // holder.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks the day in the open date pop-up, turning its months forward to the day's. */
    private static void pickDay(Activity activity, Calendar day) throws InterruptedException {
        // The pop-up's title is year and month without zero padding, with Calendar's zero-based
        // month plus one: 10 January 2027 gives "2027-1".
        String month = day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1);
        // At most 13 forward turns, enough for a day within a year; if the title never matches,
        // the day is looked for in the month then showing.
        for (int i = 0; i < 13 && !month.equals(text(activity, R.id.tv_month)); i++) {
            tap(activity.findViewById(R.id.img_right));
        }
        // Taps the cell whose text is the day of the month.
        tap(AppHost.withText(activity.findViewById(R.id.calendarView), String.valueOf(day.get(Calendar.DAY_OF_MONTH))));
    }

    /**
     * Counts from the current time, so the dates in these tests move with the day they run.
     */
    private static Calendar daysFromToday(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return day;
    }

    private static String date(Calendar day) {
        // Locale.US keeps ASCII digits whatever the default locale is.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    /** Confirms the time picker that the screen showed (it opens at the earliest time allowed). */
    private static void confirmTime(FragmentActivity activity) throws InterruptedException {
        // The time pop-up is found under the tag "all", and its positive button accepts the preset
        // time.
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("all");
        tap(((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Chooses the cities (by their place in the list) for the day row of the trip and submits them. */
    private static void chooseCities(Activity from, int... cities) throws InterruptedException {
        // The city screen comes from the intent the caller started; its list is ready once all
        // four cities have loaded.
        CharterChooseCityActivity choose = AppHost.follow(from, CharterChooseCityActivity.class);
        RecyclerView list = choose.findViewById(R.id.rv_city);
        assertTrue(AppHost.settleUntil(() -> list.getAdapter().getItemCount() == 4));
        for (int city : cities) {
            tap(item(list, city).findViewById(R.id.iv_choose));
        }
        // Submitting returns the chosen cities to the day row that was tapped before.
        tap(choose.findViewById(R.id.tv_submit_confirm));
    }

    /** Opens the coupons of the order, picks the one at the position and hands the result back. */
    private static void chooseCoupon(Activity submit, int position) throws InterruptedException {
        tap(submit.findViewById(R.id.layout_coupon_child));
        // Robolectric only records the intent started for a result; the coupon screen is built
        // from it, and its result is passed back by hand.
        ShadowActivity.IntentForResult request = shadowOf(submit).getNextStartedActivityForResult();
        CouponOrderActivity coupons = Robolectric.buildActivity(CouponOrderActivity.class, request.intent).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recycler_discount);
        assertTrue(AppHost.settleUntil(() -> list.getAdapter().getItemCount() > position));
        // Tapping a coupon row sets the result that receiveResult then delivers.
        tap(item(list, position));
        shadowOf(submit).receiveResult(request.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
    }

    /** The order the submit screen stored, once it has opened the payment screen for it. */
    private JSONObject orderPaidFrom(Activity submit, String payAmount, String payHrefs) throws InterruptedException {
        // The order is created once the server answers; the test waits for the payment screen's
        // intent.
        assertTrue(AppHost.settleUntil(() -> shadowOf(submit).peekNextStartedActivity() != null));
        Intent payment = shadowOf(submit).getNextStartedActivity();
        assertEquals(PaymentOrderActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(payAmount, payment.getStringExtra("payAmount"));
        assertEquals(payHrefs, payment.getStringExtra("payHrefs"));
        // The orderNoStr extra is the key of the stored order.
        JSONObject order = mBackend.store().get("orders", "orderId", payment.getStringExtra("orderNoStr"));
        assertEquals("1", order.getString("userId"));
        assertEquals("Mina", order.getJSONObject("passengerDto").getString("username"));
        return order;
    }

    /** Waits until the screen's requests are answered (TransferActivity sets its pages up again on its airports). */
    private static void awaitAnswers() throws InterruptedException {
        // Polls OkGo's OkHttp dispatcher until no call is running, then settles 100 ms more so the
        // UI work of the answers runs.
        assertTrue(AppHost.settleUntil(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0));
        AppHost.settle(100);
    }

    @Test
    public void charterCarTripIsPricedByTheServerTheSameOnEveryScreenAndEndsInAnOrder() throws Exception {
        BusServiceActivity bus = Robolectric.buildActivity(BusServiceActivity.class).setup().get();
        tap(bus.findViewById(R.id.layout_bus_service));
        UseCarInfoActivity info = AppHost.follow(bus, UseCarInfoActivity.class);
        tap(info.findViewById(R.id.layout_valid_time));
        // The first pick sets the start of the range and the second its end, tomorrow and the day
        // after; tv_confirm then writes the range.
        pickDay(info, daysFromToday(1));
        pickDay(info, daysFromToday(2));
        tap(info.findViewById(R.id.tv_confirm));
        assertEquals(date(daysFromToday(1)) + " ~ " + date(daysFromToday(2)), text(info, R.id.tv_usecar_valid_time));
        // The title bar's right view leads on to the trip screen.
        tap(((TitleBar) info.findViewById(R.id.tb_usecar_basic_info_title)).getRightView());

        CharterTripActivity trip = AppHost.follow(info, CharterTripActivity.class);
        RecyclerView days = trip.findViewById(R.id.rv_charter_trip);
        // The car-type button is hidden before any city has been chosen.
        assertEquals(View.GONE, trip.findViewById(R.id.tv_choose_car_type).getVisibility());
        // Day row 0 opens the city screen for D1; cities 0 and 1 are Seoul and Busan and city 3 is
        // Gyeongju, as the row texts below show.
        tap(item(days, 0));
        chooseCities(trip, 0, 1);
        tap(item(days, 1));
        chooseCities(trip, 3);
        assertTrue(AppHost.screen(trip).contains("Seoul-Busan | D1"));
        assertTrue(AppHost.screen(trip).contains("Gyeongju | D2"));
        tap(trip.findViewById(R.id.tv_choose_car_type));

        // The van: D1 two cities 220,000 + 40,000, D2 one city 220,000 won: 480,000 won = $350.4.
        SelectModelsActivity models = AppHost.follow(trip, SelectModelsActivity.class);
        RecyclerView cars = models.findViewById(R.id.rv_select_model);
        // Three charter models load; row 1 is the van.
        assertTrue(AppHost.settleUntil(() -> cars.getAdapter().getItemCount() == 3));
        // The sedan line: D1 150,000 + 30,000 and D2 150,000 won, 330,000 won = $240.9.
        assertTrue(AppHost.screen(models), AppHost.screen(models).contains(
                "4-seat sedan | Seats: 3 people | $ | Luggage: 4 pieces | 240.9 | Book now | 9-seat van | Seats: 7 people | $ | Luggage: 9 pieces | 350.4"));
        tap(item(cars, 1).findViewById(R.id.tv_reservations_now));

        CharterSubmitOrderActivity submit = AppHost.follow(models, CharterSubmitOrderActivity.class);
        assertEquals("$350.4", text(submit, R.id.tv_pick_up_pay_total));
        tap(submit.findViewById(R.id.tv_pick_up_pay_detail));
        CostBreakdownActivity cost = AppHost.follow(submit, CostBreakdownActivity.class);
        // The cost page loads its price from the server, so the test waits until it matches the
        // submit screen.
        assertTrue(AppHost.settleUntil(() -> text(cost, R.id.tv_total_price).equals("$350.4")));
        // Per day: D1 220,000 + 40,000 = 260,000 won = $189.8, D2 220,000 won = $160.6, together
        // the $350.4 total.
        assertTrue(AppHost.screen(cost), AppHost.screen(cost).contains("D1(" + date(daysFromToday(1))
                + ") | 9-seat van | Seoul-Busan | $189.8 | D2(" + date(daysFromToday(2)) + ") | 9-seat van | Gyeongju | $160.6"));

        // The charter coupon takes 20,000 won ($14.6) off.
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(submit).contains("Mina | Kim | M12345678")));
        // Waits first for the traveller row, then picks coupon row 1; the total falls from 480,000
        // to 460,000 won, $350.4 - $14.6 = $335.8.
        chooseCoupon(submit, 1);
        assertEquals("20,000 off a charter car", text(submit, R.id.tv_choose_coupon));
        assertTrue(AppHost.settleUntil(() -> text(submit, R.id.tv_pick_up_pay_total).equals("$335.8")));
        tap(submit.findViewById(R.id.tv_pick_up_pay_detail));
        CostBreakdownActivity reduced = AppHost.follow(submit, CostBreakdownActivity.class);
        assertTrue(AppHost.settleUntil(() -> text(reduced, R.id.tv_total_price).equals("$335.8")));
        // The subtotal stays at the undiscounted price, with the discount shown beside it.
        assertEquals("$350.4", text(reduced, R.id.subtotal));
        assertEquals("- $14.6", text(reduced, R.id.discount));

        // AMap's POI search can't reach its servers here: the place is typed in.
        tap(submit.findViewById(R.id.layout_add_des));
        assertEquals("Seoul", text(AppHost.follow(submit, AddSeoulDestinationActivity.class), R.id.tv_city));
        // Submitting without a pick-up place is refused with the choose_pick_area toast; a typed
        // place and a confirmed time let the order through.
        tap(submit.findViewById(R.id.tv_pick_up_submit_order));
        assertEquals(submit.getString(R.string.choose_pick_area), ShadowToast.getTextOfLatestToast());
        ((EditText) submit.findViewById(R.id.tv_carPosition)).setText("Lotte Hotel Seoul");
        tap(submit.findViewById(R.id.barItem_pick_up_time));
        confirmTime(submit);
        tap(submit.findViewById(R.id.tv_pick_up_submit_order));
        // The payment screen gets the discounted dollar amount, while the store holds won amounts,
        // 480000 before and 460000 after the coupon.
        JSONObject order = orderPaidFrom(submit, "335.8", "CharteredCar");
        assertEquals("HomeTravelMall,CharteredCar", order.getString("hrefs"));
        assertEquals("502", order.getString("detailsId"));
        assertEquals("480000", order.getString("amount"));
        assertEquals("460000", order.getString("payAmount"));
        assertEquals("Lotte Hotel Seoul", order.getString("vehicleLocation"));
        assertEquals(date(daysFromToday(1)), order.getString("beginDate"));
        assertEquals(2, order.getJSONArray("charterTourDtos").size());
        // Using the coupon changes its couponUsers record to status "2".
        assertEquals("2", mBackend.store().get("couponUsers", "couponUserId", "1003").getString("status"));
    }

    @Test
    public void editingTheTripAddsADayAndACityThatTheCarPricesCount() throws Exception {
        // A one-day trip on a fixed date, so the row texts below are predictable.
        Intent start = new Intent().putExtra("ChooseStartTime", "2027-01-10").putExtra("ChooseEndTime", "2027-01-10")
                .putExtra("youngNo", 0).putExtra("adultNo", 2);
        CharterTripActivity trip = Robolectric.buildActivity(CharterTripActivity.class, start).setup().get();
        tap(item(trip.findViewById(R.id.rv_charter_trip), 0));
        chooseCities(trip, 0);
        // The right view opens a menu whose edit-journey entry starts the edit screen for a
        // result.
        tap(((TitleBar) trip.findViewById(R.id.tb_charter_trip)).getRightView());
        click(trip, trip.getString(R.string.edit_journey));

        ShadowActivity.IntentForResult editing = shadowOf(trip).getNextStartedActivityForResult();
        EditAutoServiceActivity edit = Robolectric.buildActivity(EditAutoServiceActivity.class, editing.intent).setup().get();
        RecyclerView dateDays = edit.findViewById(R.id.rv_left);
        // The last row of the date list carries the add-day control; the trip grows to 01-10 and
        // 01-11.
        tap(item(dateDays, dateDays.getAdapter().getItemCount() - 1).findViewById(R.id.layout_addDay));
        ViewPager pages = edit.findViewById(R.id.vp_edit_trip);
        // Page 1 of the pager is the city tab; the settle lets its fragment lay out.
        pages.setCurrentItem(1);
        AppHost.settle(100);
        // The city page is found among the fragments by type, to reach its views.
        View cityPage = edit.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CityEditFragment).findFirst().get().getView();
        // Row 1 of the city page's day list is D2; the add control then opens the city screen for
        // it, where Busan and Gyeongju are chosen.
        tap(item(cityPage.findViewById(R.id.rv_left), 1));
        tap(cityPage.findViewById(R.id.layout_addTraveller));
        chooseCities(edit, 1, 3);
        // Back ends the edit screen with its result, which is then handed to the trip screen.
        tap(edit.findViewById(R.id.iv_back));
        shadowOf(trip).receiveResult(editing.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        AppHost.settle(100);
        assertTrue(AppHost.screen(trip), AppHost.screen(trip).contains("Seoul | D1 | 01-10 | Busan-Gyeongju | D2 | 01-11"));

        // The sedan: D1 150,000, D2 150,000 + 30,000 won: 330,000 won = $240.9.
        tap(trip.findViewById(R.id.tv_choose_car_type));
        // Only the sedan line is checked; D2's second city counts as one further city at 30,000
        // won.
        SelectModelsActivity models = AppHost.follow(trip, SelectModelsActivity.class);
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(models).contains("4-seat sedan | Seats: 3 people | $ | Luggage: 4 pieces | 240.9")));
    }

    @Test
    public void aCityAddedAfterTurningBackToTheCityTabGoesToTheDayItShows() throws Exception {
        // A two-day trip from the start, so no day has to be added.
        Intent start = new Intent().putExtra("ChooseStartTime", "2027-01-10").putExtra("ChooseEndTime", "2027-01-11")
                .putExtra("youngNo", 0).putExtra("adultNo", 2);
        CharterTripActivity trip = Robolectric.buildActivity(CharterTripActivity.class, start).setup().get();
        tap(((TitleBar) trip.findViewById(R.id.tb_charter_trip)).getRightView());
        click(trip, trip.getString(R.string.edit_journey));
        ShadowActivity.IntentForResult editing = shadowOf(trip).getNextStartedActivityForResult();
        EditAutoServiceActivity edit = Robolectric.buildActivity(EditAutoServiceActivity.class, editing.intent).setup().get();
        View cityPage = edit.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CityEditFragment).findFirst().get().getView();
        // Switches to the city tab and selects D2.
        click(edit, edit.getString(R.string.adjustmentCity));
        tap(item(cityPage.findViewById(R.id.rv_left), 1));
        // Going to the date tab and back leaves the city tab showing D1, so the city added next
        // must land on D1, shown as "Busan | D1 | 01-10".
        click(edit, edit.getString(R.string.adjustDate));
        click(edit, edit.getString(R.string.adjustmentCity));
        tap(cityPage.findViewById(R.id.layout_addTraveller));
        chooseCities(edit, 1);
        tap(edit.findViewById(R.id.iv_back));
        shadowOf(trip).receiveResult(editing.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        AppHost.settle(100);
        assertTrue(AppHost.screen(trip), AppHost.screen(trip).contains("Busan | D1 | 01-10"));
    }

    @Test
    public void airportPickUpIsPricedByTheServerAndEndsInAnOrder() throws Exception {
        BusServiceActivity bus = Robolectric.buildActivity(BusServiceActivity.class).setup().get();
        tap(bus.findViewById(R.id.pick_up_service));
        TransferActivity transfer = AppHost.follow(bus, TransferActivity.class);
        // Waits for the screen's first answers before any tap.
        awaitAnswers();
        tap(transfer.findViewById(R.id.tv_send_location));
        // The airport list in the pop-up comes from the server, so the test waits for it.
        assertTrue(AppHost.settleUntil(() -> AppHost.withText(transfer, "Gimpo International Airport") != null));
        click(transfer, "Gimpo International Airport");
        tap(transfer.findViewById(R.id.barItem_pick_up_time));
        confirmTime(transfer);
        ((EditText) transfer.findViewById(R.id.tv_carPosition)).setText("Lotte Hotel Seoul");
        tap(transfer.findViewById(R.id.tv_choose_car_type));

        SelectAirplaneModelsActivity models = AppHost.follow(transfer, SelectAirplaneModelsActivity.class);
        RecyclerView cars = models.findViewById(R.id.rv_select_model);
        // Two transfer models load; row 1 is the van at 110,000 won = $80.3.
        assertTrue(AppHost.settleUntil(() -> cars.getAdapter().getItemCount() == 2));
        tap(item(cars, 1).findViewById(R.id.tv_reservations_now));
        AirplaneSubmitOrderActivity submit = AppHost.follow(models, AirplaneSubmitOrderActivity.class);
        assertEquals("Gimpo International Airport", text(submit, R.id.tv_piak_up_area));
        assertEquals("$80.3", text(submit, R.id.tv_pick_up_pay_total));
        tap(submit.findViewById(R.id.tv_pick_up_pay_detail));
        AirCostActivity cost = AppHost.follow(submit, AirCostActivity.class);
        assertEquals("$80.3", text(cost, R.id.tv_total_price));

        // The 10% coupon: 110,000 - 11,000 won = 99,000 won = $72.27.
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(submit).contains("Mina | Kim | M12345678")));
        // Coupon row 0 is the 10% coupon.
        chooseCoupon(submit, 0);
        assertTrue(AppHost.settleUntil(() -> text(submit, R.id.tv_pick_up_pay_total).equals("$72.27")));
        tap(submit.findViewById(R.id.tv_pick_up_pay_detail));
        AirCostActivity reduced = AppHost.follow(submit, AirCostActivity.class);
        // The cost page shows detail price, subtotal, the 10% discount of 11,000 won = $8.03, and
        // the total.
        assertEquals("$80.3 | $80.3 | - $8.03 | $72.27", String.join(" | ", text(reduced, R.id.tv_detail_price),
                text(reduced, R.id.subtotal), text(reduced, R.id.discount), text(reduced, R.id.tv_total_price)));
        tap(submit.findViewById(R.id.tv_pick_up_submit_order));
        JSONObject order = orderPaidFrom(submit, "72.27", "Transfer");
        assertEquals("Transfer", order.getString("hrefs"));
        // The new transfer order is stored with state "0", the airport as its start and the hotel
        // as its end.
        assertEquals("0", order.getString("state"));
        assertEquals("Gimpo International Airport", order.getString("beginLocation"));
        assertEquals("Lotte Hotel Seoul", order.getString("endLocation"));
        assertEquals("110000", order.getString("amount"));
        assertEquals("99000", order.getString("payAmount"));
    }

    @Test
    public void dropOffAtJejuOffersTheCarsThatServeThatAirport() throws Exception {
        TransferActivity transfer = Robolectric.buildActivity(TransferActivity.class).setup().get();
        awaitAnswers();
        ((ViewPager) transfer.findViewById(R.id.vp_trip)).setCurrentItem(1);
        // The filter keeps only a drop-off fragment that is added, whose views belong to the page
        // on screen.
        View page = transfer.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AirportSendFragment && f.isAdded()).findFirst().get().getView();
        tap(page.findViewById(R.id.barItem_pick_up_time));
        confirmTime(transfer);
        ((EditText) page.findViewById(R.id.tv_carPosition)).setText("Shilla Stay Jeju");
        tap(page.findViewById(R.id.tv_send_point));
        assertTrue(AppHost.settleUntil(() -> AppHost.withText(transfer, "Jeju International Airport") != null));
        click(transfer, "Jeju International Airport");
        tap(page.findViewById(R.id.tv_choose_car_type));

        SelectAirplaneModelsActivity models = AppHost.follow(transfer, SelectAirplaneModelsActivity.class);
        // The drop-off page passes flag "send" to the model screen.
        assertEquals("send", models.getIntent().getStringExtra("flag"));
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(models).contains("4-seat sedan")));
        // Only one model, the sedan, is offered for Jeju airport.
        assertEquals(1, ((RecyclerView) models.findViewById(R.id.rv_select_model)).getAdapter().getItemCount());
    }

    @Test
    public void afterTheServerFailsTheAirportListTheAirportFieldAsksAgain() throws Exception {
        // A sort that isn't a number makes the server answer the airport list with code 500.
        mBackend.store().all("airports").get(0).put("sort", "first");
        // The first tap on the airport field meets the failed list; after the record is repaired,
        // a second tap must ask the server again and show Incheon.
        TransferActivity transfer = Robolectric.buildActivity(TransferActivity.class).setup().get();
        awaitAnswers();
        tap(transfer.findViewById(R.id.tv_send_location));
        awaitAnswers();
        mBackend.store().all("airports").get(0).put("sort", 1);
        tap(transfer.findViewById(R.id.tv_send_location));
        assertTrue(AppHost.settleUntil(() -> AppHost.withText(transfer, "Incheon International Airport") != null));
    }

    @Test
    public void charterDatesStartTomorrowSpanAtMost30DaysAndEndWithinAYear() throws Exception {
        UseCarInfoActivity info = Robolectric.buildActivity(UseCarInfoActivity.class).setup().get();
        tap(info.findViewById(R.id.layout_valid_time));
        // Tomorrow to 31 days ahead is refused with the 30-day toast; tomorrow to 30 days ahead is
        // kept.
        pickDay(info, daysFromToday(1));
        pickDay(info, daysFromToday(31));
        assertEquals(info.getString(R.string.range30day), ShadowToast.getTextOfLatestToast());
        pickDay(info, daysFromToday(30));
        tap(info.findViewById(R.id.tv_confirm));
        assertEquals(date(daysFromToday(1)) + " ~ " + date(daysFromToday(30)), text(info, R.id.tv_usecar_valid_time));

        // A year from now: 14 forward turns must still show that month, so the arrow stops turning
        // there.
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.YEAR, 1);
        tap(info.findViewById(R.id.layout_valid_time));
        for (int i = 0; i < 14; i++) {
            tap(info.findViewById(R.id.img_right));
        }
        assertEquals(lastMonth.get(Calendar.YEAR) + "-" + (lastMonth.get(Calendar.MONTH) + 1), text(info, R.id.tv_month));
    }

    @Test
    public void missingDateAirportOrPickUpPlaceIsRefusedWithTheScreensMessage() throws Exception {
        UseCarInfoActivity info = Robolectric.buildActivity(UseCarInfoActivity.class).setup().get();
        // Next without a date is refused with the toast and starts nothing.
        tap(((TitleBar) info.findViewById(R.id.tb_usecar_basic_info_title)).getRightView());
        assertEquals(info.getString(R.string.choose_use_car_time), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(info).getNextStartedActivity());

        TransferActivity transfer = Robolectric.buildActivity(TransferActivity.class).setup().get();
        // Car type without an airport is refused with the pick-up hint and starts nothing.
        tap(transfer.findViewById(R.id.tv_choose_car_type));
        assertEquals(transfer.getString(R.string.pickUpAirportHint), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(transfer).getNextStartedActivity());
    }

    @Test
    public void airportPickUpKeepsTheTravellerChosenBeforeTheCostPage() throws Exception {
        // Starts the model screen directly with pick-up extras for Gimpo and one adult.
        Intent start = new Intent().putExtra("flag", "pick").putExtra("chooseTime", "2027-01-10 10:00").putExtra("adultNo", 1)
                .putExtra("airdromeId", "2").putExtra("upLocation", "Gimpo International Airport").putExtra("sendLocation", "Lotte Hotel Seoul");
        SelectAirplaneModelsActivity models = Robolectric.buildActivity(SelectAirplaneModelsActivity.class, start).setup().get();
        RecyclerView cars = models.findViewById(R.id.rv_select_model);
        assertTrue(AppHost.settleUntil(() -> cars.getAdapter().getItemCount() == 2));
        // Books row 0, the sedan.
        tap(item(cars, 0).findViewById(R.id.tv_reservations_now));

        ActivityController<AirplaneSubmitOrderActivity> screen =
                Robolectric.buildActivity(AirplaneSubmitOrderActivity.class, shadowOf(models).getNextStartedActivity()).setup();
        AirplaneSubmitOrderActivity submit = screen.get();
        RecyclerView travellers = submit.findViewById(R.id.recyclerView);
        // The logged-in user has two travellers; row 1, Joon, is chosen.
        assertTrue(AppHost.settleUntil(() -> travellers.getAdapter().getItemCount() == 2));
        tap(item(travellers, 1));
        tap(submit.findViewById(R.id.tv_pick_up_pay_detail));
        AppHost.follow(submit, AirCostActivity.class);
        // Visiting the cost page and coming back takes the submit screen through stop, restart and
        // resume; the chosen traveller must survive the reloads that follow.
        screen.pause().stop().restart().start().resume();
        awaitAnswers();
        assertTrue(AppHost.screen(submit), AppHost.screen(submit).contains("Joon | Kim | M87654321"));
        tap(submit.findViewById(R.id.tv_pick_up_submit_order));
        // The stored order must carry the chosen traveller, not the first one.
        Intent payment = AppHost.next(submit, PaymentOrderActivity.class).getIntent();
        JSONObject order = mBackend.store().get("orders", "orderId", payment.getStringExtra("orderNoStr"));
        assertEquals("Joon", order.getJSONObject("passengerDto").getString("username"));
    }
}
