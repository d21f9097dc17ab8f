/*
 * Drives the payment screen under Robolectric as a submit order screen opens it, with the store of
 * the Backend rule as the server. openPayment builds the screen for one order and kind, the tests
 * pick a pay type and confirm, and next waits for the screen started once the server has answered.
 * The outside payment services are played by the test: Eximbay by pausing and resuming the screen,
 * PayPal by delivering its result, and WeChat Pay by sending a WeChat answer into the app's entry
 * activity. Each answer is checked against the order in the store, which decides whether the fail
 * or the success screen follows.
 */
package com.galrovo.koreantourism.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.Backend;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.config.ConstConfig;
import com.alibaba.fastjson.JSONObject;
import com.galrovo.koreantourism.ui.activity.order.BankPayInfoActivity;
import com.galrovo.koreantourism.ui.activity.order.CouponOrderActivity;
import com.galrovo.koreantourism.ui.activity.order.EximbayPayActivity;
import com.galrovo.koreantourism.ui.activity.order.LandmarkTicketOrderDetailsActivity;
import com.galrovo.koreantourism.ui.activity.order.PayFailActivity;
import com.galrovo.koreantourism.ui.activity.order.PaySuccessActivity;
import com.galrovo.koreantourism.ui.activity.order.PaymentOrderActivity;
import com.galrovo.koreantourism.wxapi.WXPayEntryActivity;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Paying an order: its coupons, the pay types of its kind and the payment answers. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * The rule's store holds the orders, coupons and bank details the payment screens read and
     * that the tests check afterwards.
     */
    @Rule
    public final Backend mina = new Backend("mina@mail.example");

    /** The payment screen as a submit-order screen opens it. */
    static ActivityController<PaymentOrderActivity> openPayment(String orderId, String kind, String amount) {
        // "orderNoStr" carries the order id and "payHrefs" the order's kind, which decides the pay
        // types offered; "firstJump" is the jump type a submit order screen sends.
        Intent intent = new Intent().putExtra("moneyType", "USD").putExtra("orderNoStr", orderId)
                .putExtra("payAmount", amount).putExtra("payName", "Order").putExtra("moneySign", "$")
                .putExtra("jumpType", "firstJump").putExtra("payHrefs", kind);
        // Returns the controller rather than the activity so tests can pause, resume or destroy
        // the screen later.
        return Robolectric.buildActivity(PaymentOrderActivity.class, intent).setup();
    }

    /** The screen the activity starts once the server has answered. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) throws InterruptedException {
        // The next screen is started only after a server answer, so the test waits for a started
        // activity to appear before following it.
        assertTrue(AppHost.settleUntil(() -> shadowOf(from).peekNextStartedActivity() != null));
        return AppHost.follow(from, expected);
    }

    @Test
    public void couponsThatFitTheTicketOrderArePickableTheOthersListedApart() throws Exception {
        // 50,000 KRW of tickets in USD: the ticket coupon and the 10% one fit, the charter one doesn't.
        Intent intent = new Intent().putExtra("couponUserId", "").putExtra("href", "HomeTicket")
                .putExtra("totalAmount", "36.5").putExtra("travelMallId", "101");
        // An empty couponUserId is sent, so no coupon starts out picked.
        CouponOrderActivity coupons = Robolectric.buildActivity(CouponOrderActivity.class, intent).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recycler_discount);
        // Three rows: the two fitting coupons and, listed apart, the one that does not fit.
        assertTrue(AppHost.settleUntil(() -> list.getAdapter().getItemCount() == 3));
        list.scrollToPosition(2);
        // The unfit charter coupon sits at position 2, so it is scrolled into view before its text
        // is looked for.
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(coupons).contains("20,000 off a charter car")));
        // Picking the coupon at position 1 returns result code 2 with couponUserId "1002" to the
        // screen that asked.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2, shadowOf(coupons).getResultCode());
        assertEquals("1002", shadowOf(coupons).getResultIntent().getStringExtra("couponUserId"));
    }

    @Test
    public void thePayTypesOfTheOrdersKindAreOfferedBankTransferWithTheServersAccount() throws Exception {
        PaymentOrderActivity ticket = openPayment("9001", "HomeTicket", "95.63").get();
        assertTrue(AppHost.settleUntil(() -> ticket.findViewById(R.id.cb_paypal).getVisibility() == View.VISIBLE));
        // A ticket order offers PayPal but not bank transfer.
        assertEquals(View.GONE, ticket.findViewById(R.id.cb_bank).getVisibility());
        PaymentOrderActivity tour = openPayment("9007", "HomeTourism", "341.64").get();
        // A group tour order offers bank transfer, and choosing it opens the bank details screen.
        assertTrue(AppHost.settleUntil(() -> tour.findViewById(R.id.cb_bank).getVisibility() == View.VISIBLE));
        tour.findViewById(R.id.cb_bank).performClick();
        BankPayInfoActivity bank = AppHost.follow(tour, BankPayInfoActivity.class);
        // The account shown must be the first bank record in the store, so the screen takes it
        // from the server.
        String account = mina.store().all("bankDetails").get(0).getString("bankAccountNumber");
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(bank).contains(account)));
    }

    @Test
    public void paymentsAnsweredUnpaidLeaveTheOrderUnpaid() throws Exception {
        ActivityController<PaymentOrderActivity> eximbay = openPayment("9001", "HomeTicket", "95.63");
        eximbay.get().findViewById(R.id.tv_confirm_the_payment).performClick();
        next(eximbay.get(), EximbayPayActivity.class);
        // Coming back from the Eximbay screen is played by pausing and resuming; on resume the
        // screen asks the server and, finding the order unpaid, starts the fail screen.
        eximbay.pause().resume();
        next(eximbay.get(), PayFailActivity.class);

        PaymentOrderActivity alipay = openPayment("9001", "HomeTicket", "95.63").get();
        alipay.findViewById(R.id.cb_alipay).performClick();
        // Gives the Alipay choice time to register before confirming.
        AppHost.settle(500);
        alipay.findViewById(R.id.tv_confirm_the_payment).performClick();
        next(alipay, PayFailActivity.class);

        PaymentOrderActivity payPal = openPayment("9001", "HomeTicket", "95.63").get();
        payPal.findViewById(R.id.cb_paypal).performClick();
        payPal.findViewById(R.id.tv_confirm_the_payment).performClick();
        // PayPal is started for a result; the test runs the PayPal screen itself and hands back
        // whatever result it sets.
        Intent ask = shadowOf(payPal).getNextStartedActivityForResult().intent;
        PaymentActivity service = Robolectric.buildActivity(PaymentActivity.class, ask).setup().get();
        shadowOf(payPal).receiveResult(ask, shadowOf(service).getResultCode(), shadowOf(service).getResultIntent());
        // With no payment made, the result is taken as a cancel and only toasts it.
        assertEquals(payPal.getString(R.string.payCancel), ShadowToast.getTextOfLatestToast());

        JSONObject order = mina.store().get("orders", "orderId", "9001");
        // None of the three tries touched the order: it stays at status "1" with an empty payment
        // time.
        assertEquals("1", order.getString("orderStatus"));
        assertEquals("", order.getString("paymentTime"));
    }

    /**
     * Pays the order with WeChat Pay, then WeChat's part: its answer (errCode) sent through the
     * SDK's channel to the app's WXPayEntryActivity, which is started from the intent sent. WeChat
     * adds its token to the answer; the SDK's handleIntent takes no answer without it.
     */
    private static ActivityController<PaymentOrderActivity> payWithWeChat(String orderId, int errCode)
            throws InterruptedException {
        ActivityController<PaymentOrderActivity> screen = openPayment(orderId, "HomeTicket", "95.63");
        PaymentOrderActivity payment = screen.get();
        payment.findViewById(R.id.cb_wechat).performClick();
        AppHost.settle(500);
        payment.findViewById(R.id.tv_confirm_the_payment).performClick();
        // Lets the order request be answered before WeChat's answer is sent.
        AppHost.settleRequests();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = payment.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        // The content carries the app id of ConstConfig, the id WeChat answers for.
        args.content = "weixin://sendresp?appid=" + ConstConfig.WX_APP_ID;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // Without this token the SDK's handleIntent drops the answer, as the comment above says.
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        assertTrue(MMessageActV2.send(payment, args));
        // The SDK starts the entry activity from the intent it sends, which is then built here to
        // handle the answer.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        // The entry activity handles the answer and finishes at once.
        assertTrue(entry.isFinishing());
        return screen;
    }

    @Test
    public void weChatPaysAnswerReachesThePaymentScreenWhichFindsTheOrderUnpaid() throws Exception {
        // errCode 0 is WeChat reporting success, yet the screen checks the order with the server
        // and, finding it unpaid, still opens the fail screen.
        ActivityController<PaymentOrderActivity> paid = payWithWeChat("9001", 0);
        next(paid.get(), PayFailActivity.class);
        // The first screen is destroyed before the second payment starts its own screen.
        paid.destroy();
        JSONObject order = mina.store().get("orders", "orderId", "9001");
        assertEquals("1", order.getString("orderStatus"));
        assertEquals("", order.getString("paymentTime"));
        // errCode -2 leads to the fail screen as well.
        next(payWithWeChat("9001", -2).get(), PayFailActivity.class);
    }

    @Test
    public void anOrderThePaymentMarkedPaidOpensItsDetailFromThePaySuccessScreen() throws Exception {
        ActivityController<PaymentOrderActivity> payment = openPayment("9001", "HomeTicket", "95.63");
        payment.get().findViewById(R.id.tv_confirm_the_payment).performClick();
        next(payment.get(), EximbayPayActivity.class);
        JSONObject order = mina.store().get("orders", "orderId", "9001");
        // Marks the order paid in the store while the Eximbay screen is open, as the payment would
        // have.
        order.put("orderStatus", "2");
        order.put("paymentTime", "2026-12-17 09:00:00");
        order.put("payType", "5");
        // On resume the screen asks the server, finds the order paid and starts the success
        // screen.
        payment.pause().resume();
        PaySuccessActivity success = next(payment.get(), PaySuccessActivity.class);
        success.findViewById(R.id.tv_view_order).performClick();
        LandmarkTicketOrderDetailsActivity detail = AppHost.follow(success, LandmarkTicketOrderDetailsActivity.class);
        // The detail opened from the success screen shows the payment time just stored and the to
        // be used label of a paid ticket order.
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(detail).contains("2026-12-17 09:00:00")));
        assertTrue(AppHost.screen(detail).contains(detail.getString(R.string.to_be_used)));
    }
}
