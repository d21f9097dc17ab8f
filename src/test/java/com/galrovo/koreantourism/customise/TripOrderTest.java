/*
 * Books mina's two seeded designed trips through the order screens, then checks the dollar totals
 * shown and the order the backend stores. Amounts are stored in KRW and shown in USD. Each dollar
 * figure asserted here equals its KRW figure divided by about 1,369.86, the rate implied by trip
 * 502, whose 1,200,000 KRW shows as $876. The middle test leaves the booking screen for the coupon
 * screen and comes back, then checks that the traveller chosen beforehand is still the one booked.
 */
package com.galrovo.koreantourism.customise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.customize.preview.DesignForYouActivity;
import com.galrovo.koreantourism.ui.activity.customize.preview.OptimizingActivity;
import com.galrovo.koreantourism.ui.activity.my.trip.MyTripActivity;
import com.galrovo.koreantourism.ui.activity.my.trip.TripMoneyDetailActivity;
import com.galrovo.koreantourism.ui.activity.my.trip.TripSubmitOrderActivity;
import com.galrovo.koreantourism.ui.activity.my.trip.TripSubmitOrderActivityV2;
import com.galrovo.koreantourism.ui.activity.order.CouponOrderActivity;
import com.galrovo.koreantourism.ui.activity.order.PaymentOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Booking the seeded designed trips of mina (USD): 501, her own design optimized (2 adults, 1
 * child; a palace at 3,000 / 1,500 KRW a person, a van at 250,000 KRW, a 5% handling fee: 270,375
 * KRW), and 502, designed for her at 1,200,000 KRW.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TripOrderTest extends MinaTest {

    /**
     * Returns a TextView's text by id, so each check compares the displayed string exactly,
     * including the currency sign and the decimals.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void anOptimizedTripIsBookedAtItsTotalLessTheCoupon() throws Exception {
        // MyTripActivity is built directly, and mina's seeded trips appear once the screen's
        // backend requests have settled.
        MyTripActivity myTrips = Robolectric.buildActivity(MyTripActivity.class).setup().get();
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(myTrips).contains("Seoul and Busan in spring")));
        Trips.tap(myTrips, "Seoul and Busan in spring");
        OptimizingActivity optimized = AppHost.follow(myTrips, OptimizingActivity.class);
        Trips.titleRight(optimized, R.id.tb_journey_show_titlebar);
        // Tapping save_pdf in the menu and then goDown in the dialog opens the trip's PDF address,
        // which is the data of the next started activity.
        Trips.tap(optimized, optimized.getString(R.string.save_pdf));
        Trips.tapInDialog(optimized.getString(R.string.goDown));
        assertEquals("https://img.travel-app.example/trip/mine-501.pdf", shadowOf(optimized).getNextStartedActivity().getDataString());
        AppHost.settle(100);
        optimized.findViewById(R.id.tv_submit_order).performClick();
        TripSubmitOrderActivity booking = AppHost.follow(optimized, TripSubmitOrderActivity.class);
        // Waiting on the passport number as well means the default traveller has loaded; that
        // traveller is booked as passenger 301 in the order checked below.
        assertTrue(AppHost.settleUntil(() -> text(booking, R.id.tv_allMoney).equals("$197.37") && text(booking, R.id.tv_passportNumber).equals("M12345678")));

        booking.findViewById(R.id.tv_fee_detail).performClick();
        TripMoneyDetailActivity fees = AppHost.follow(booking, TripMoneyDetailActivity.class);
        assertTrue(AppHost.settleUntil(() -> text(fees, R.id.tv_total_price).equals("$197.37")));
        // Worked: tickets cost 2 × 3,000 + 1 × 1,500 = 7,500 KRW, and the van adds 250,000, for a
        // subtotal of 257,500 ($187.98). The 5% fee on that is 12,875 ($9.40), and together they
        // make 270,375 ($197.37).
        assertEquals("$187.98 $9.40", text(fees, R.id.tv_subtotal) + " " + text(fees, R.id.tv_handlingFee));

        AppHost.settle(100);
        booking.findViewById(R.id.layout_coupon_child).performClick();
        CouponOrderActivity coupons = AppHost.follow(booking, CouponOrderActivity.class);
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(coupons).contains("10% off any order")));
        Trips.tap(coupons, "10% off any order");
        // Robolectric does not carry a started screen's result back by itself, so the coupon
        // screen's result is handed to the booking screen here.
        Trips.result(booking, coupons);
        // 10% off 270,375 leaves 243,337.5, which is stored as 243,338. $177.64 is that KRW amount
        // converted to dollars, not 90% of $197.37, which would be $177.63.
        assertTrue(AppHost.settleUntil(() -> text(booking, R.id.tv_allMoney).equals("$177.64")));

        AppHost.settle(100);
        booking.findViewById(R.id.tv_submit_order).performClick();
        PaymentOrderActivity pay = AppHost.next(booking, PaymentOrderActivity.class);
        JSONObject order = mBackend.store().get("orders", "orderId", pay.getIntent().getStringExtra("orderNoStr"));
        // The order links to trip 501 under hrefs "MyTrips", keeps both the full amount and the
        // discounted pay amount in KRW, and books passenger 301.
        assertEquals("MyTrips 501 270375 243338 301", order.getString("hrefs") + " " + order.getString("detailsId") + " "
                + order.getString("amount") + " " + order.getString("payAmount") + " " + order.getJSONArray("passengerIds").get(0));
        // The payment screen receives the dollar amount as a plain number string, without the
        // currency sign.
        assertEquals("177.64", pay.getIntent().getStringExtra("payAmount"));
    }

    @Test
    public void theTravellerChosenBeforeTheCouponScreenIsBooked() throws Exception {
        // Opens the booking screen for trip 501 directly from its "tripId" extra, without going
        // through My trips.
        ActivityController<TripSubmitOrderActivity> controller = Robolectric.buildActivity(TripSubmitOrderActivity.class,
                new Intent(RuntimeEnvironment.application, TripSubmitOrderActivity.class).putExtra("tripId", "501")).setup();
        TripSubmitOrderActivity booking = controller.get();
        assertTrue(AppHost.settleUntil(() -> text(booking, R.id.tv_passportNumber).equals("M12345678")));
        // Tapping "Joon" chooses the other traveller, and the order must then carry that
        // traveller's id, 302.
        Trips.tap(booking, "Joon");
        booking.findViewById(R.id.layout_coupon_child).performClick();
        AppHost.follow(booking, CouponOrderActivity.class);
        // The booking screen goes through pause and resume when the user comes back from the
        // coupon screen, and the traveller chosen earlier must survive its onResume.
        controller.pause().resume(); // back from the coupon screen without a coupon
        AppHost.settle(500);
        booking.findViewById(R.id.tv_submit_order).performClick();
        PaymentOrderActivity pay = AppHost.next(booking, PaymentOrderActivity.class);
        JSONObject order = mBackend.store().get("orders", "orderId", pay.getIntent().getStringExtra("orderNoStr"));
        assertEquals("302", order.getJSONArray("passengerIds").get(0));
    }

    @Test
    public void aTripDesignedForYouIsBookedAtItsBillsPrice() throws Exception {
        MyTripActivity myTrips = Robolectric.buildActivity(MyTripActivity.class).setup().get();
        // Drawing frames lets the switch to the design_for_you page finish before its rows are
        // searched.
        Trips.tap(myTrips, myTrips.getString(R.string.design_for_you));
        Trips.frames(myTrips);
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(myTrips).contains(myTrips.getString(R.string.optimized))));
        Trips.tap(myTrips, myTrips.getString(R.string.optimized));
        DesignForYouActivity designed = AppHost.follow(myTrips, DesignForYouActivity.class);
        // Trip 502's 1,200,000 KRW shows as $876, since 1,200,000 / 1,369.86 ≈ 876.00.
        assertTrue(AppHost.settleUntil(() -> text(designed, R.id.tv_amount).equals("$876")));

        designed.findViewById(R.id.tv_contact_service).performClick();
        // A trip designed for the user is booked on the V2 order screen, which is reached from the
        // contact-service button.
        TripSubmitOrderActivityV2 booking = AppHost.follow(designed, TripSubmitOrderActivityV2.class);
        assertTrue(AppHost.settleUntil(() -> text(booking, R.id.tv_allMoney).equals("$876.00") && text(booking, R.id.tv_passportNumber).equals("M12345678")));
        booking.findViewById(R.id.tv_submit_order).performClick();
        PaymentOrderActivity pay = AppHost.next(booking, PaymentOrderActivity.class);
        JSONObject order = mBackend.store().get("orders", "orderId", pay.getIntent().getStringExtra("orderNoStr"));
        // Unlike trip 501's order, this order's payAmount is the bill's full KRW price, and the
        // meeting place is stored with it.
        assertEquals("MyTrips 502 1200000 Jeju Airport", order.getString("hrefs") + " " + order.getString("detailsId") + " "
                + order.getString("payAmount") + " " + order.getString("meetingPlace"));
        // The payment screen gets the dollar figure as a whole number, with the currency code in a
        // separate extra.
        assertEquals("876 USD", pay.getIntent().getStringExtra("payAmount") + " " + pay.getIntent().getStringExtra("moneyType"));
    }
}
