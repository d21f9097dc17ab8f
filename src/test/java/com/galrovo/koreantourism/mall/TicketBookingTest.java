package com.galrovo.koreantourism.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.common.SoldOutActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.BookTicketsActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.MoneyDetailActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.ScenicSpotDetailActivityV2;
import com.galrovo.koreantourism.ui.activity.order.CouponOrderActivity;
import com.galrovo.koreantourism.ui.activity.order.PaymentOrderActivity;
import com.galrovo.koreantourism.widget.CustomCarGoodsCounterView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import server.BackendServer;

/** Tickets: the detail screen, then booking a date, counts, traveller and coupon into an order the server prices. */
@RunWith(RobolectricTestRunner.class)
public class TicketBookingTest {
    private BackendServer mBackend;

    @Before
    public void setUp() throws Exception {
        mBackend = AppHost.startBackend();
        MallHost.logInPayingInWon();
    }

    @After
    public void tearDown() {
        AppHost.stopBackend(mBackend);
    }

    private BookTicketsActivity book(String travelMallId, String title) throws InterruptedException {
        ScenicSpotDetailActivityV2 detail = MallHost.openProduct(ScenicSpotDetailActivityV2.class, travelMallId, "HomeTicket");
        MallHost.waitFor(detail, title);
        detail.findViewById(R.id.tv_bookNow).performClick();
        BookTicketsActivity booking = AppHost.follow(detail, BookTicketsActivity.class);
        MallHost.waitFor(booking, "Mina");
        return booking;
    }

    private static String total(BookTicketsActivity booking) {
        return ((TextView) booking.findViewById(R.id.tv_allMoney)).getText().toString();
    }

    @Test
    public void twoAdultsAndAChildOnAStockDayWithACouponBecomeTheOrderTheServerPriced() throws Exception {
        BookTicketsActivity booking = book("101", "Lotte World day pass");
        LocalDate day = LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth());
        booking.findViewById(R.id.layout_valid_time).performClick();
        MallHost.pickDay(booking, day);
        AppHost.settle(500);
        booking.findViewById(R.id.tv_confirm).performClick();
        assertEquals(day.toString(), ((TextView) booking.findViewById(R.id.tv_valid_time)).getText().toString());
        MallHost.add(booking.findViewById(R.id.cv_book_ticket_adult), 2);
        MallHost.add(booking.findViewById(R.id.cv_book_ticket_young), 1);
        assertTrue(AppHost.settleUntil(() -> "₩131,000".equals(total(booking))));

        booking.findViewById(R.id.layout_coupon_child).performClick();
        CouponOrderActivity coupons = AppHost.follow(booking, CouponOrderActivity.class);
        MallHost.tapRowShowing(coupons.findViewById(R.id.recycler_discount), "10,000 off tickets");
        assertEquals("1001", shadowOf(coupons).getResultIntent().getStringExtra("couponUserId"));
        shadowOf(booking).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertTrue(AppHost.settleUntil(() -> "₩121,000".equals(total(booking))));

        booking.findViewById(R.id.tv_fee_detail).performClick();
        MoneyDetailActivity fees = AppHost.follow(booking, MoneyDetailActivity.class);
        assertTrue(AppHost.screen(fees), AppHost.screen(fees).contains("₩121,000"));
        assertTrue(AppHost.screen(fees).contains("₩94,000"));

        booking.findViewById(R.id.tv_submit_order).performClick();
        PaymentOrderActivity payment = AppHost.follow(booking, PaymentOrderActivity.class);
        List<JSONObject> orders = mBackend.store().all("orders");
        JSONObject order = orders.get(orders.size() - 1);
        assertEquals("101", order.getString("detailsId"));
        assertEquals("131000", order.getString("amount"));
        assertEquals("121000", order.getString("payAmount"));
        assertEquals(day.toString(), order.getString("beginDate"));
        assertEquals("Mina", order.getJSONObject("passengerDto").getString("username"));
        assertEquals("2", mBackend.store().get("couponUsers", "couponUserId", "1001").getString("status"));
        Intent paying = payment.getIntent();
        assertEquals(order.getString("orderId"), paying.getStringExtra("orderNoStr"));
        assertEquals("121000", paying.getStringExtra("payAmount"));
    }

    @Test
    public void stockLimitsTheCountsAndAProductNoLongerSoldShowsTheSoldOutPage() throws Exception {
        mBackend.store().get("products", "travelMallId", "101").getJSONObject("stock").put("adult", 2);
        BookTicketsActivity booking = book("101", "Lotte World day pass");
        CustomCarGoodsCounterView adults = booking.findViewById(R.id.cv_book_ticket_adult);
        MallHost.add(adults, 2);
        assertEquals(2, adults.getGoodsNumber());
        MallHost.add(adults, 1);
        assertEquals(2, adults.getGoodsNumber());
        assertEquals(booking.getString(R.string.insufficientRemainingTickets), ShadowToast.getTextOfLatestToast());

        ScenicSpotDetailActivityV2 gone = MallHost.openProduct(ScenicSpotDetailActivityV2.class, "104", "HomeTicket");
        assertTrue(AppHost.settleUntil(() -> shadowOf(gone).peekNextStartedActivity() != null));
        AppHost.follow(gone, SoldOutActivity.class);
        assertTrue(gone.isFinishing());
    }

    @Test
    public void openDatesOnlyTicketPricesAllAgesAsAdultsAndNeedsATraveller() throws Exception {
        mBackend.store().all("passengers").removeIf(p -> "1".equals(p.getString("userId")));
        ScenicSpotDetailActivityV2 detail = MallHost.openProduct(ScenicSpotDetailActivityV2.class, "102", "HomeTicket");
        MallHost.waitFor(detail, "Gyeongbokgung");
        detail.findViewById(R.id.tv_bookNow).performClick();
        BookTicketsActivity booking = AppHost.follow(detail, BookTicketsActivity.class);
        List<String> open = booking.getIntent().getStringArrayListExtra("predictableDate");
        booking.findViewById(R.id.layout_valid_time).performClick();
        MallHost.pickDay(booking, LocalDate.parse(open.get(0)));
        booking.findViewById(R.id.tv_confirm).performClick();
        MallHost.add(booking.findViewById(R.id.cv_book_ticket_adult), 3);
        assertTrue(AppHost.settleUntil(() -> "₩54,000".equals(total(booking))));
        booking.findViewById(R.id.tv_submit_order).performClick();
        assertEquals(booking.getString(R.string.chooseTravellerInfo), ShadowToast.getTextOfLatestToast());
        assertTrue(mBackend.store().all("orders").isEmpty());
    }
}
