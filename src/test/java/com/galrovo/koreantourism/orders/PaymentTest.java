package com.galrovo.koreantourism.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.order.CouponOrderActivity;
import com.galrovo.koreantourism.ui.activity.order.PaymentOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** Paying an order: its coupons, the pay types of its kind and the payment answers. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private BackendServer mBackend;

    @Before
    public void setUp() throws Exception {
        mBackend = AppHost.startBackend();
        AppHost.logIn("mina@mail.example", "Seoul2024");
    }

    @After
    public void tearDown() {
        AppHost.stopBackend(mBackend);
    }

    /** The payment screen as a submit-order screen opens it. */
    static PaymentOrderActivity openPayment(String orderId, String kind, String amount) {
        Intent intent = new Intent().putExtra("moneyType", "USD").putExtra("orderNoStr", orderId)
                .putExtra("payAmount", amount).putExtra("payName", "Order").putExtra("moneySign", "$")
                .putExtra("jumpType", "firstJump").putExtra("payHrefs", kind);
        return Robolectric.buildActivity(PaymentOrderActivity.class, intent).setup().get();
    }

    @Test
    public void couponsThatFitTheTicketOrderArePickableTheOthersListedApart() throws Exception {
        // 50,000 KRW of tickets in USD: the ticket coupon and the 10% one fit, the charter one doesn't.
        Intent intent = new Intent().putExtra("couponUserId", "").putExtra("href", "HomeTicket")
                .putExtra("totalAmount", "36.5").putExtra("travelMallId", "101");
        CouponOrderActivity coupons = Robolectric.buildActivity(CouponOrderActivity.class, intent).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recycler_discount);
        assertTrue(AppHost.settleUntil(() -> list.getAdapter().getItemCount() == 3));
        list.scrollToPosition(2);
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(coupons).contains("20,000 off a charter car")));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2, shadowOf(coupons).getResultCode());
        assertEquals("1002", shadowOf(coupons).getResultIntent().getStringExtra("couponUserId"));
    }

    @Test
    public void thePayTypesOfTheOrdersKindAreOffered() throws Exception {
        PaymentOrderActivity ticket = openPayment("9001", "HomeTicket", "36.5");
        assertTrue(AppHost.settleUntil(() -> ticket.findViewById(R.id.cb_paypal).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, ticket.findViewById(R.id.cb_bank).getVisibility());
        PaymentOrderActivity tour = openPayment("9002", "HomeTourism", "120");
        assertTrue(AppHost.settleUntil(() -> tour.findViewById(R.id.cb_bank).getVisibility() == View.VISIBLE));
    }
}
