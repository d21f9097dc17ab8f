/*
 * Drives the mall's ticket screens through Robolectric, with the MallHost.LoggedIn rule supplying
 * the logged-in user and a store that tests change before acting and read afterwards. Most tests
 * start with the book helper: it opens the detail screen, taps book-now and returns the booking
 * screen. From there a test picks a date in the calendar, raises the adult and young counters and
 * reads the formatted total. It may also follow the coupon, fee and payment screens, and it reads
 * back the order the app submitted from the rule. AppHost.settle and settleUntil let asynchronous
 * loads finish before each assertion.
 */
package com.galrovo.koreantourism.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.common.MallAlbumActivity;
import com.galrovo.koreantourism.ui.activity.common.SoldOutActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.BookTicketsActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.MallGoodsEvaluateActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.MoneyDetailActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.ScenicSpotDetailActivityV2;
import com.galrovo.koreantourism.ui.activity.my.traveller.TravellerActivity;
import com.galrovo.koreantourism.ui.activity.order.CouponOrderActivity;
import com.galrovo.koreantourism.ui.activity.order.PaymentOrderActivity;
import com.galrovo.koreantourism.widget.CustomCarGoodsCounterView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** Tickets: the detail screen, then booking a date, counts, traveller and coupon into an order the server prices. */
@RunWith(RobolectricTestRunner.class)
public class TicketBookingTest {
    @Rule
    public final MallHost.LoggedIn mApp = new MallHost.LoggedIn();

    /**
     * Opens the product's detail screen with the HomeTicket href and waits for its title, so the
     * detail has loaded before book-now is tapped. It returns the booking screen that the tap
     * started, after letting that screen settle so its own loads can land.
     */
    private BookTicketsActivity book(String travelMallId, String title) throws InterruptedException {
        ScenicSpotDetailActivityV2 detail = MallHost.openProduct(ScenicSpotDetailActivityV2.class, travelMallId, "HomeTicket");
        AppHost.waitFor(detail, title);
        detail.findViewById(R.id.tv_bookNow).performClick();
        BookTicketsActivity booking = AppHost.follow(detail, BookTicketsActivity.class);
        AppHost.settle(500);
        return booking;
    }

    /**
     * Returns the booking total exactly as displayed, with the currency sign and thousands
     * separators, so callers compare it with strings such as ₩131,000.
     */
    private static String total(BookTicketsActivity booking) {
        return ((TextView) booking.findViewById(R.id.tv_allMoney)).getText().toString();
    }

    @Test
    public void twoAdultsAndAChildOnAStockDayWithACouponBecomeTheOrderTheServerPriced() throws Exception {
        // Waiting for Mina, the traveller whose name later appears in the submitted order, ensures
        // the booking screen's data has arrived before its list is checked.
        BookTicketsActivity booking = book("101", "Lotte World day pass");
        AppHost.waitFor(booking, "Mina");
        assertTrue(AppHost.showsSeveral(booking.findViewById(R.id.recyclerView)));
        // The last day of the current month is the day this booking is made for; the held-tickets
        // test below books the same day.
        LocalDate day = LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth());
        booking.findViewById(R.id.layout_valid_time).performClick();
        MallHost.pickDay(booking, day);
        AppHost.settle(500);
        // The picked day only reaches tv_valid_time after tv_confirm. LocalDate.toString gives the
        // ISO yyyy-MM-dd form that the label must match.
        booking.findViewById(R.id.tv_confirm).performClick();
        assertEquals(day.toString(), ((TextView) booking.findViewById(R.id.tv_valid_time)).getText().toString());
        MallHost.add(booking.findViewById(R.id.cv_book_ticket_adult), 2);
        MallHost.add(booking.findViewById(R.id.cv_book_ticket_young), 1);
        // Two adults and one young ticket come to ₩131,000. The ₩94,000 on the fee screen below
        // matches two adults at the ₩47,000 that one adult costs on this day in the last test,
        // which leaves ₩37,000 for the young ticket. The current total is passed as the failure
        // message, so a wrong price shows up in the report.
        assertTrue(total(booking), AppHost.settleUntil(() -> "₩131,000".equals(total(booking))));

        booking.findViewById(R.id.layout_coupon_child).performClick();
        CouponOrderActivity coupons = AppHost.follow(booking, CouponOrderActivity.class);
        MallHost.tapRowShowing(coupons.findViewById(R.id.recycler_discount), "10,000 off tickets");
        // Tapping the coupon row finishes the coupon screen with a result whose couponUserId is
        // 1001, the store record whose status is checked after submitting.
        assertEquals("1001", shadowOf(coupons).getResultIntent().getStringExtra("couponUserId"));
        // Robolectric does not deliver activity results by itself, so the coupon screen's result
        // code and intent are handed to the booking screen as the answer to the intent that
        // started the coupon screen.
        shadowOf(booking).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // ₩121,000 is the ₩131,000 total less the ₩10,000 the chosen coupon takes off.
        assertTrue(AppHost.settleUntil(() -> "₩121,000".equals(total(booking))));

        booking.findViewById(R.id.tv_fee_detail).performClick();
        MoneyDetailActivity fees = AppHost.follow(booking, MoneyDetailActivity.class);
        // The fee screen must show the discounted total; the screen's whole text is the failure
        // message.
        assertTrue(AppHost.screen(fees), AppHost.screen(fees).contains("₩121,000"));
        assertTrue(AppHost.screen(fees).contains("₩94,000"));

        booking.findViewById(R.id.tv_submit_order).performClick();
        // Submitting creates the order and moves straight to payment; the order the server
        // received is then read back from the rule.
        PaymentOrderActivity payment = AppHost.next(booking, PaymentOrderActivity.class);
        JSONObject order = mApp.lastOrder();
        assertEquals("101", order.getString("detailsId"));
        // amount holds the price before the coupon and payAmount the price after it, both as plain
        // digits without currency formatting.
        assertEquals("131000", order.getString("amount"));
        assertEquals("121000", order.getString("payAmount"));
        assertEquals(day.toString(), order.getString("beginDate"));
        assertEquals("Mina", order.getJSONObject("passengerDto").getString("username"));
        // Submitting the order also sets the applied coupon's status in the store to 2.
        assertEquals("2", mApp.store().get("couponUsers", "couponUserId", "1001").getString("status"));
        Intent paying = payment.getIntent();
        // The payment screen is keyed by the new order's id and charges the discounted amount.
        assertEquals(order.getString("orderId"), paying.getStringExtra("orderNoStr"));
        assertEquals("121000", paying.getStringExtra("payAmount"));
    }

    @Test
    public void detailOpensAlbumAndReviewsCollectsAndCopiesItsShareLink() throws Exception {
        ScenicSpotDetailActivityV2 detail = MallHost.openProduct(ScenicSpotDetailActivityV2.class, "101", "HomeTicket");
        AppHost.waitFor(detail, "Lotte World day pass");
        // Tapping inside the banner's first page leads to the album screen.
        ViewGroup banner = detail.findViewById(R.id.banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        MallAlbumActivity album = AppHost.follow(detail, MallAlbumActivity.class);
        RecyclerView pictures = album.findViewById(R.id.recyclerView);
        // The three pictures and the list's end row.
        assertTrue(AppHost.settleUntil(() -> pictures.getAdapter().getItemCount() == 4));

        detail.findViewById(R.id.tv_discuss_number).performClick();
        MallGoodsEvaluateActivity reviews = AppHost.follow(detail, MallGoodsEvaluateActivity.class);
        AppHost.waitFor(reviews, "Fun, but busy at the weekend.");

        detail.findViewById(R.id.iv_collect).performClick();
        // Collecting is confirmed twice: by the success toast and by a collections record that
        // ties user 1 to product 101.
        assertTrue(AppHost.settleUntil(() -> detail.getString(R.string.SuccessfulCollection).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(mApp.store().all("collections").stream()
                .anyMatch(c -> "1".equals(c.getString("userId")) && "101".equals(c.getString("collectKeyId"))));

        detail.findViewById(R.id.iv_share).performClick();
        // The share sheet is the latest dialog. The replication_link label is found in its window,
        // and the view that holds the label is clicked.
        View copy = AppHost.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(R.string.replication_link));
        ((View) copy.getParent()).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link must end with the product's id as its travelMallId parameter.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("travelMallId=101"));
    }

    @Test
    public void stockLimitsTheCountsAndAProductNoLongerSoldShowsTheSoldOutPage() throws Exception {
        // Adult stock for product 101 is cut to 2 in the store before the booking screen loads, so
        // the limit applies from the start.
        mApp.store().get("products", "travelMallId", "101").getJSONObject("stock").put("adult", 2);
        BookTicketsActivity booking = book("101", "Lotte World day pass");
        CustomCarGoodsCounterView adults = booking.findViewById(R.id.cv_book_ticket_adult);
        MallHost.add(adults, 2);
        assertEquals(2, adults.getGoodsNumber());
        // A third adult is refused: the count stays at 2 and the insufficient-tickets toast
        // appears.
        MallHost.add(adults, 1);
        assertEquals(2, adults.getGoodsNumber());
        assertEquals(booking.getString(R.string.insufficientRemainingTickets), ShadowToast.getTextOfLatestToast());

        // Opening product 104 starts the sold-out page instead, and the detail screen finishes
        // itself.
        ScenicSpotDetailActivityV2 gone = MallHost.openProduct(ScenicSpotDetailActivityV2.class, "104", "HomeTicket");
        AppHost.next(gone, SoldOutActivity.class);
        assertTrue(gone.isFinishing());
    }

    @Test
    public void eachTicketKindOffersItsDatesAndATravellerIsNeededWhichTheTravellersScreenAdds() throws Exception {
        // Every traveller of user 1 is removed first, so the bookings below have none to choose
        // and submitting must be refused.
        mApp.store().all("passengers").removeIf(p -> "1".equals(p.getString("userId")));
        BookTicketsActivity palace = book("102", "Gyeongbokgung");
        // The palace's first bookable date is taken from the predictableDate list passed to the
        // booking screen, so the pick follows whatever dates the store offers.
        String firstOpen = palace.getIntent().getStringArrayListExtra("predictableDate").get(0);
        palace.findViewById(R.id.layout_valid_time).performClick();
        MallHost.pickDay(palace, LocalDate.parse(firstOpen));
        palace.findViewById(R.id.tv_confirm).performClick();
        assertEquals(firstOpen, ((TextView) palace.findViewById(R.id.tv_valid_time)).getText().toString());
        // This ticket kind has no children's row, and three adults at ₩18,000 each give ₩54,000.
        assertEquals(View.GONE, palace.findViewById(R.id.layout_childrens_ticket).getVisibility());
        MallHost.add(palace.findViewById(R.id.cv_book_ticket_adult), 3);
        assertTrue(total(palace), AppHost.settleUntil(() -> "₩54,000".equals(total(palace))));

        BookTicketsActivity tower = book("103", "N Seoul Tower");
        LocalDate day = LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth());
        tower.findViewById(R.id.layout_valid_time).performClick();
        MallHost.pickDay(tower, day);
        tower.findViewById(R.id.tv_confirm).performClick();
        assertEquals(day.toString(), ((TextView) tower.findViewById(R.id.tv_valid_time)).getText().toString());
        MallHost.add(tower.findViewById(R.id.cv_book_ticket_adult), 1);
        MallHost.add(tower.findViewById(R.id.cv_book_ticket_young), 1);
        // One adult and one young ticket for the tower on the month's last day come to ₩38,000.
        assertTrue(total(tower), AppHost.settleUntil(() -> "₩38,000".equals(total(tower))));
        // The add-traveller row shows because user 1 has no traveller left.
        assertEquals(View.VISIBLE, tower.findViewById(R.id.layout_addTravellerInfo).getVisibility());
        tower.findViewById(R.id.tv_submit_order).performClick();
        // Submitting without a traveller only shows the chooseTravellerInfo toast, and no order of
        // user 1 for that day reaches the store.
        assertEquals(tower.getString(R.string.chooseTravellerInfo), ShadowToast.getTextOfLatestToast());
        assertTrue(mApp.store().all("orders").stream().noneMatch(o -> "1".equals(o.getString("userId"))
                && o.getString("beginDate").equals(day.toString())));
        AppHost.settle(100);
        // The people-info link shows the traveller note; the add-traveller row then opens the
        // travellers screen.
        tower.findViewById(R.id.tv_peopleInfo).performClick();
        AppHost.waitFor(tower, tower.getString(R.string.ly_note_people_info));
        AppHost.settle(100);
        tower.findViewById(R.id.layout_addTravellerInfo).performClick();
        AppHost.follow(tower, TravellerActivity.class);
    }

    @Test
    public void pickingADayWithFewerTicketsLeftLowersTheCountsToThem() throws Exception {
        LocalDate day = LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth());
        // An order holding 19 adults for product 101 on the chosen day is stored beforehand, so
        // that day has fewer adult tickets left than the counter will hold.
        JSONObject held = new JSONObject();
        held.put("detailsId", "101");
        held.put("beginDate", day.toString());
        held.put("orderStatus", "1");
        held.put("adultsNumber", 19);
        held.put("childrenNumber", 0);
        mApp.store().all("orders").add(held);
        BookTicketsActivity booking = book("101", "Lotte World day pass");
        CustomCarGoodsCounterView adults = booking.findViewById(R.id.cv_book_ticket_adult);
        MallHost.add(adults, 3);
        assertEquals(3, adults.getGoodsNumber());
        booking.findViewById(R.id.layout_valid_time).performClick();
        MallHost.pickDay(booking, day);
        AppHost.settle(500);
        booking.findViewById(R.id.tv_confirm).performClick();
        // Confirming the day lowers the 3 adults to the 1 ticket left, and the total follows at
        // ₩47,000.
        assertEquals(1, adults.getGoodsNumber());
        assertTrue(total(booking), AppHost.settleUntil(() -> "₩47,000".equals(total(booking))));
    }
}
