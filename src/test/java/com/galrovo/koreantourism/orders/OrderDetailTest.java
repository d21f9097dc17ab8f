/*
 * Drives the order detail screens under Robolectric against the store of the Backend rule, built
 * for one account, and checks both what each screen shows and what the store holds afterwards.
 * Each test opens a screen the way the order list does, through openDetail, which waits for the
 * order number to appear before anything is clicked. Tests then click views, confirm dialogs with
 * confirmDialog and follow started activities through AppHost. Several tests reopen a detail
 * afterwards to see the store's new state rendered, and one edits a store record in place to
 * change what the next load returns.
 */
package com.galrovo.koreantourism.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.Backend;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.home.mall.GroupTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.MallGoodsEvaluateActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.MoneyDetailActivity;
import com.galrovo.koreantourism.ui.activity.my.MyGoodsEvaluateActivity;
import com.galrovo.koreantourism.ui.activity.order.CarMoneyDetailActivity;
import com.galrovo.koreantourism.ui.activity.order.CustomizationDetailsActivity;
import com.galrovo.koreantourism.ui.activity.order.EvaluationOrderActivity;
import com.galrovo.koreantourism.ui.activity.order.GetGroupTourDetailsActivity;
import com.galrovo.koreantourism.ui.activity.order.LandmarkTicketOrderDetailsActivity;
import com.galrovo.koreantourism.ui.activity.order.OneDayTourOrderDetailsActivity;
import com.galrovo.koreantourism.ui.activity.order.RefundDetailsActivity;
import com.galrovo.koreantourism.ui.activity.order.TransferOrderDetailsActivity;
import com.galrovo.koreantourism.ui.activity.order.TripOrderMoneyActivity;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.request.base.Request;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The order detail screens' actions: cancel, refund, review with photos, fee breakdowns and the guide's contact. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    /**
     * The rule supplies the store every assertion below reads, keyed by collection name, field and
     * value; records from it are edited in place by some tests to change what the screens load
     * next.
     */
    @Rule
    public final Backend mina = new Backend("mina@mail.example");

    /**
     * Returns the stored record itself, so a test can read the current status or put fields that
     * later requests will see, as the reload test does with "deleted".
     */
    private JSONObject order(String orderId) {
        return mina.store().get("orders", "orderId", orderId);
    }

    /** The detail screen of the order as the order list opens it, once loaded. */
    private <T extends Activity> T openDetail(Class<T> screen, String orderId, String carType) throws InterruptedException {
        // The extras match what the order list sends: "orderNo" carries the order id, not the
        // order number, and carType is passed as null for the kinds that ignore it.
        Intent intent = new Intent().putExtra("orderNo", orderId).putExtra("jumpStatus", "orderlist").putExtra("carType", carType);
        T detail = Robolectric.buildActivity(screen, intent).setup().get();
        // The order number shown on screen differs from the id passed in, so it is read from the
        // store to know what text marks a finished load.
        String orderNo = mina.store().get("orders", "orderId", orderId).getString("orderNo");
        // Waiting for the number keeps later clicks from landing on a screen whose data has not
        // arrived yet; if it never shows, the test fails here rather than at a confusing later
        // assertion.
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(detail).contains(orderNo)));
        return detail;
    }

    /**
     * Confirms whichever dialog was shown most recently, so it must follow the click that opens
     * the dialog and come before anything else opens one.
     */
    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void cancellingAnUnpaidOrderCancelsItAndGivesItsCouponBack() throws Exception {
        GetGroupTourDetailsActivity detail = openDetail(GetGroupTourDetailsActivity.class, "9007", null);
        detail.findViewById(R.id.tv_cancel).performClick();
        // The cancel button only asks first; the order changes only after the positive button of
        // that dialog is pressed.
        confirmDialog();
        assertTrue(AppHost.settleUntil(() -> detail.getString(R.string.cancelOrderSuccess).equals(ShadowToast.getTextOfLatestToast())));
        // The store's status becomes "6" and the coupon user record 1008 returns to status "1";
        // the reopened screen below must then show the cancelled label rather than the earlier
        // unpaid one.
        assertEquals("6", order("9007").getString("orderStatus"));
        assertEquals("1", mina.store().get("couponUsers", "couponUserId", "1008").getString("status"));
        GetGroupTourDetailsActivity again = openDetail(GetGroupTourDetailsActivity.class, "9007", null);
        assertEquals(detail.getString(R.string.cancelled), ((TextView) again.findViewById(R.id.tv_order_pay_status)).getText().toString());
    }

    @Test
    public void aReloadThatFindsNoOrderLeavesBuyAgainWorking() throws Exception {
        // Built through a controller rather than openDetail so the test can pause and resume the
        // same screen later.
        Intent intent = new Intent().putExtra("orderNo", "9006").putExtra("jumpStatus", "orderlist");
        ActivityController<GetGroupTourDetailsActivity> detail = Robolectric.buildActivity(GetGroupTourDetailsActivity.class, intent).setup();
        AppHost.waitFor(detail.get(), order("9006").getString("orderNo"));
        // Marking the record deleted makes the reload triggered by pause and resume find no order.
        order("9006").put("deleted", true);
        // Pause then resume makes the screen fetch the order again; the test expects buy again to
        // keep working from the data loaded first.
        detail.pause().resume();
        AppHost.settleRequests();
        detail.get().findViewById(R.id.tv_pay).performClick();
        // Buy again must still start the group trip goods screen even though the last fetch came
        // back empty.
        assertEquals(GroupTripDetailsActivityV2.class.getName(), shadowOf(detail.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDetailThatCannotBeFetchedShowsTheErrorPage() throws Exception {
        // Points the request base at a local port so the detail request fails to connect and the
        // screen has to take its error path.
        System.setProperty(Request.API_PROPERTY, "http://127.0.0.1:9");
        Intent intent = new Intent().putExtra("orderNo", "9009").putExtra("jumpStatus", "orderlist").putExtra("carType", "Transfer");
        TransferOrderDetailsActivity detail = Robolectric.buildActivity(TransferOrderDetailsActivity.class, intent).setup().get();
        // The screen must show the connection error text instead of order data.
        AppHost.waitFor(detail, detail.getString(R.string.serviceConnectError));
    }

    @Test
    public void refundOfAPaidOrderWithItsReasonThenItsDetails() throws Exception {
        // 9004 is a paid one-day tour, so the cancel button leads to a refund request instead of a
        // plain cancel.
        OneDayTourOrderDetailsActivity detail = openDetail(OneDayTourOrderDetailsActivity.class, "9004", null);
        detail.findViewById(R.id.tv_cancel).performClick();
        confirmDialog();
        // Clicking a preset reason fills the reason view; its text is then compared with the
        // message stored on the refund.
        TextView reason = detail.findViewById(R.id.tv_input_content_error);
        reason.performClick();
        detail.findViewById(R.id.tv_text_submit).performClick();
        // The status reaches "5" only after the submit request is answered, hence the wait before
        // reading the refund record.
        assertTrue(AppHost.settleUntil(() -> "5".equals(order("9004").getString("orderStatus"))));
        assertEquals(reason.getText().toString(), order("9004").getJSONObject("refund").getString("message"));

        // A fresh screen shows the refunding label and offers the refund details link, which the
        // first screen need not have refreshed to.
        OneDayTourOrderDetailsActivity refunding = openDetail(OneDayTourOrderDetailsActivity.class, "9004", null);
        assertEquals(detail.getString(R.string.refund_of), ((TextView) refunding.findViewById(R.id.tv_order_pay_status)).getText().toString());
        refunding.findViewById(R.id.tv_refund_details).performClick();
        RefundDetailsActivity refund = AppHost.follow(refunding, RefundDetailsActivity.class);
        // The apply time is set by the backend when the refund is stored, so it is read back from
        // the store instead of being fixed in the test.
        String applied = order("9004").getJSONObject("refund").getString("applyTime");
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(refund).contains(applied)));
        // The amount is the fixture order's refund figure and is already on screen once the apply
        // time is.
        assertTrue(AppHost.screen(refund).contains("$129.94"));
    }

    @Test
    public void reviewWithAPhotoIsStoredForTheGoodsAndTheOrderIsReviewed() throws Exception {
        LandmarkTicketOrderDetailsActivity detail = openDetail(LandmarkTicketOrderDetailsActivity.class, "9003", null);
        // On an unreviewed landmark ticket order this button opens the review screen.
        detail.findViewById(R.id.tv_pay).performClick();
        EvaluationOrderActivity review = AppHost.follow(detail, EvaluationOrderActivity.class);
        // The send action is the right view of the title bar; sending with no text must only toast
        // the edit prompt and store nothing.
        View send = ((TitleBar) review.findViewById(R.id.tb_setting_title)).getRightView();
        send.performClick();
        assertEquals(review.getString(R.string.edit_comment), ShadowToast.getTextOfLatestToast());

        ((EditText) review.findViewById(R.id.edit_evaluation_order)).setText("Clear views at sunset.");
        RecyclerView photos = review.findViewById(R.id.rv_feedback_photo);
        // The first cell of the photo grid is the add slot; clicking it offers the album choice.
        photos.getChildAt(0).findViewById(R.id.fiv).performClick();
        AppHost.withText(review, review.getString(R.string.select_from_album)).performClick();
        // The album pick is started as an external activity; its intent is kept so the result can
        // be delivered against it.
        Intent pick = shadowOf(review).getNextStartedActivity();
        // A real 8 by 8 PNG is written to the cache so the screen has a readable file to upload
        // when the picked URI comes back.
        File picture = new File(review.getCacheDir(), "tower.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(review).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        send.performClick();
        // The review screen finishes only once the review is stored, so finishing marks the end of
        // the submit.
        assertTrue(AppHost.settleUntil(review::isFinishing));
        JSONObject stored = mina.store().get("appraises", "orderId", "9003");
        // The review is filed under the goods of the order, travelMallId 103, which is what lets
        // the goods' review list below find it.
        assertEquals("103", stored.getString("travelMallId"));
        assertEquals("Clear views at sunset.", stored.getString("content"));
        assertEquals(1, stored.getJSONArray("pictureList").size());
        // The stored picture is the uploaded file's path, containing "/upload/", rather than the
        // local file URI that was picked.
        assertTrue(stored.getJSONArray("pictureList").getString(0).contains("/upload/"));
        assertEquals("1", order("9003").getString("appraiseStatus"));
        LandmarkTicketOrderDetailsActivity reviewed = openDetail(LandmarkTicketOrderDetailsActivity.class, "9003", null);
        // Once appraiseStatus is "1", the same button offers buy again instead of review.
        assertEquals(detail.getString(R.string.buy_again), ((TextView) reviewed.findViewById(R.id.tv_pay)).getText().toString());
        // Opens the goods review list as the mall does, with its hrefs and the goods id, to see
        // the new review from the buyer's side.
        Intent goods = new Intent().putExtra("hrefs", "HomeTravelMall,HomeTicket").putExtra("travelMallId", "103");
        MallGoodsEvaluateActivity reviews = Robolectric.buildActivity(MallGoodsEvaluateActivity.class, goods).setup().get();
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(reviews).contains("Clear views at sunset.")));
        MyGoodsEvaluateActivity mine = Robolectric.buildActivity(MyGoodsEvaluateActivity.class).setup().get();
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(mine).contains("Clear views at sunset.")));
    }

    @Test
    public void feeBreakdownsAndTheGuidesContact() throws Exception {
        // Order 9001's price details screen must show two of its fee amounts, both read straight
        // from the loaded order.
        LandmarkTicketOrderDetailsActivity ticket = openDetail(LandmarkTicketOrderDetailsActivity.class, "9001", null);
        ticket.findViewById(R.id.tv_price_details).performClick();
        MoneyDetailActivity money = AppHost.follow(ticket, MoneyDetailActivity.class);
        assertTrue(AppHost.screen(money).contains("$27.01"));
        assertTrue(AppHost.screen(money).contains("$95.63"));

        // The transfer detail screen needs carType; "CharteredCar" makes it a charter order whose
        // fee screen loads its route and prices.
        TransferOrderDetailsActivity car = openDetail(TransferOrderDetailsActivity.class, "9008", "CharteredCar");
        car.findViewById(R.id.tv_price_details).performClick();
        CarMoneyDetailActivity carMoney = AppHost.follow(car, CarMoneyDetailActivity.class);
        // The car fee screen loads on its own, so the first check waits and the later ones read
        // what it rendered.
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(carMoney).contains("Seoul-Busan")));
        assertTrue(AppHost.screen(carMoney).contains("$131.4"));
        assertTrue(AppHost.screen(carMoney).contains("$240.9"));

        // The customised trip's price breakdown comes from a separate request, hence the wait for
        // its total.
        CustomizationDetailsActivity trip = openDetail(CustomizationDetailsActivity.class, "9010", null);
        trip.findViewById(R.id.tv_price_details).performClick();
        TripOrderMoneyActivity tripMoney = AppHost.follow(trip, TripOrderMoneyActivity.class);
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(tripMoney).contains("$197.37")));

        OneDayTourOrderDetailsActivity tour = openDetail(OneDayTourOrderDetailsActivity.class, "9004", null);
        // The guide's name is shown on the same screen rather than on a new one.
        tour.findViewById(R.id.tv_personInCharge).performClick();
        assertTrue(AppHost.screen(tour).contains("Park Jisoo"));
    }
}
