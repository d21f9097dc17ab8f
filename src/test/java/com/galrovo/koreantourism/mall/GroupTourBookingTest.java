/*
 * Books the group tour of product 301, either by joining a fixed departure or by forming an own
 * group. Each test checks the stored order against the prices the screens showed. `detail` opens
 * the product, and `ownGroup` also waits for the own group's default price. From there each test
 * fills in a date, counters or a meeting place, reaches the upload screen and submits through the
 * LoggedIn rule. The coupon result is passed back by hand, and one test keeps the upload screen's
 * controller so it can pause and resume it as if returning from the coupon screen.
 */
package com.galrovo.koreantourism.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.mall.OneDaySpotDetailResp;
import com.galrovo.koreantourism.ui.activity.home.mall.GroupSelectTimeOneSelfActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.GroupSelectTogetherActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.GroupTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.UploadGroupTripActivity;
import com.galrovo.koreantourism.ui.activity.order.CouponOrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** Group tours: joining a departure or forming an own group, then the traveller (and a coupon) into the order the server priced. */
@RunWith(RobolectricTestRunner.class)
public class GroupTourBookingTest {
    @Rule
    public final MallHost.LoggedIn mApp = new MallHost.LoggedIn();

    /**
     * Waiting for the title makes sure the product has loaded before any of its buttons is tapped.
     */
    private GroupTripDetailsActivityV2 detail() throws InterruptedException {
        GroupTripDetailsActivityV2 detail = MallHost.openProduct(GroupTripDetailsActivityV2.class, "301", "HomeTourism");
        AppHost.waitFor(detail, "Busan and Gyeongju 3-day tour");
        return detail;
    }

    /** The own-group screen, once it shows the price for its default party. */
    private GroupSelectTimeOneSelfActivity ownGroup() throws InterruptedException {
        GroupTripDetailsActivityV2 detail = detail();
        detail.findViewById(R.id.layout_oneselfBy).performClick();
        GroupSelectTimeOneSelfActivity own = AppHost.follow(detail, GroupSelectTimeOneSelfActivity.class);
        // ₩6,240,000 is the own group's price for the party it starts with; the tests below begin
        // from here.
        MallHost.waitFor(own, R.id.tv_myselfMoney, "₩6,240,000");
        return own;
    }

    @Test
    public void joiningADepartureWithACouponBecomesTheOrderTheServerPriced() throws Exception {
        GroupTripDetailsActivityV2 detail = detail();
        detail.findViewById(R.id.layout_groupBy).performClick();
        GroupSelectTogetherActivity together = AppHost.follow(detail, GroupSelectTogetherActivity.class);
        // The departure dates come from the tour data the detail screen passed in, so the day
        // picked is one the tour offers instead of a computed one.
        OneDaySpotDetailResp.DataBean tour = (OneDaySpotDetailResp.DataBean) together.getIntent().getSerializableExtra("detailInfo");
        String departure = tour.getPredictableDate().get(0);
        MallHost.pickDay(together, LocalDate.parse(departure));
        // The group status text, filled with "0" and "10", shows that the picked departure has
        // loaded.
        MallHost.waitFor(together, R.id.tv_fightWithPeople, together.getString(R.string.group2, "0", "10"));
        MallHost.add(together.findViewById(R.id.adult), 1);
        MallHost.add(together.findViewById(R.id.cv_young), 1);
        // One tap each on the adult, child and child-without-bed counters takes the price to
        // ₩1,870,000.
        MallHost.add(together.findViewById(R.id.cv_youngNoBed), 1);
        MallHost.waitFor(together, R.id.tv_groupMoney, "₩1,870,000");

        together.findViewById(R.id.layout_groupBy).performClick();
        UploadGroupTripActivity upload = AppHost.follow(together, UploadGroupTripActivity.class);
        AppHost.waitFor(upload, "Mina");
        upload.findViewById(R.id.layout_coupon_child).performClick();
        CouponOrderActivity coupons = AppHost.follow(upload, CouponOrderActivity.class);
        MallHost.tapRowShowing(coupons.findViewById(R.id.recycler_discount), "10% off any order");
        // Hands the coupon screen's result back. "10% off any order" then takes ₩1,870,000 down by
        // 187,000 to ₩1,683,000.
        shadowOf(upload).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        MallHost.waitFor(upload, R.id.tv_allMoney, "₩1,683,000");

        JSONObject order = mApp.submit(upload);
        // `amount` keeps the price before the coupon and `payAmount` the price after it.
        assertEquals("1870000", order.getString("amount"));
        assertEquals("1683000", order.getString("payAmount"));
        assertEquals(departure, order.getString("beginDate"));
        assertEquals("1", order.getString("groupStatus"));
        // `childrenBedNum` is checked as 1 after one tap on each child counter.
        assertEquals(1, order.getIntValue("childrenBedNum"));
    }

    @Test
    public void ownGroupNeedsADateAndAMeetingPlace() throws Exception {
        GroupSelectTimeOneSelfActivity own = ownGroup();
        // With no day picked, the own group refuses to go on and shows the chooseDate toast.
        own.findViewById(R.id.layout_oneselfBy).performClick();
        assertEquals(own.getString(R.string.chooseDate), ShadowToast.getTextOfLatestToast());
        LocalDate day = LocalDate.now().plusDays(14);
        MallHost.pickDay(own, day);
        // With a day but no meeting place, the refusal changes to the pickup-place hint.
        own.findViewById(R.id.layout_oneselfBy).performClick();
        assertEquals(own.getString(R.string.chooseCarLocationHint2), ShadowToast.getTextOfLatestToast());
        // A short settle before the text is typed and the next tap.
        AppHost.settle(100);

        ((EditText) own.findViewById(R.id.meetingPlace)).setText("Busan station, gate 1");
        own.findViewById(R.id.layout_oneselfBy).performClick();
        UploadGroupTripActivity upload = AppHost.follow(own, UploadGroupTripActivity.class);
        AppHost.waitFor(upload, "Mina");
        JSONObject order = mApp.submit(upload);
        // `payAmount` equals the default party's price shown before any choice, and groupStatus
        // "0" marks the own group.
        assertEquals("6240000", order.getString("payAmount"));
        assertEquals(day.toString(), order.getString("beginDate"));
        assertEquals("0", order.getString("groupStatus"));
        assertEquals("Busan station, gate 1", order.getString("setPlace"));
    }

    @Test
    public void ownGroupOfATourWithoutABusPriceCanStillBeBookedForADay() throws Exception {
        // Removing the product's bus price must not stop the own group: the screen still shows
        // ₩6,240,000 and still reaches the upload screen.
        mApp.store().get("products", "travelMallId", "301").remove("carPriceBus");
        GroupSelectTimeOneSelfActivity own = ownGroup();
        MallHost.pickDay(own, LocalDate.now().plusDays(14));
        ((EditText) own.findViewById(R.id.meetingPlace)).setText("Busan station, gate 1");
        own.findViewById(R.id.layout_oneselfBy).performClick();
        // The test passes by reaching the upload screen.
        AppHost.follow(own, UploadGroupTripActivity.class);
    }

    @Test
    public void copyingTheLinkOfATourThatDidNotLoadKeepsTheScreen() throws Exception {
        // Product 399 is not in the store, so the detail screen never gets its data.
        GroupTripDetailsActivityV2 gone = MallHost.openProduct(GroupTripDetailsActivityV2.class, "399", "HomeTourism");
        AppHost.settleRequests();
        gone.findViewById(R.id.iv_share).performClick();
        // The copy-link entry is found by its text in the latest dialog, and the tap goes to its
        // parent.
        View copy = AppHost.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), gone.getString(R.string.replication_link));
        ((View) copy.getParent()).performClick();
        // The share dialog must close after the tap, with the screen still in place.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theTravellerTappedStaysChosenAfterTheCouponScreen() throws Exception {
        GroupSelectTimeOneSelfActivity own = ownGroup();
        MallHost.pickDay(own, LocalDate.now().plusDays(14));
        ((EditText) own.findViewById(R.id.meetingPlace)).setText("Busan station, gate 1");
        own.findViewById(R.id.layout_oneselfBy).performClick();
        // Built by hand from the started intent, so the controller can replay leaving and
        // returning.
        ActivityController<UploadGroupTripActivity> screen = Robolectric.buildActivity(UploadGroupTripActivity.class,
                shadowOf(own).getNextStartedActivity()).setup();
        UploadGroupTripActivity upload = screen.get();
        AppHost.waitFor(upload, "Mina");

        // Picks the traveller in row 1 instead of the one in row 0.
        MallHost.tapRow(upload.findViewById(R.id.recyclerView), 1);
        upload.findViewById(R.id.layout_coupon_child).performClick();
        AppHost.follow(upload, CouponOrderActivity.class);
        // Pause and resume replay coming back from the coupon screen.
        screen.pause().resume();
        AppHost.settleRequests();
        JSONObject order = mApp.submit(upload);
        // The order must still carry the traveller tapped in row 1 after that return.
        assertEquals("Joon", order.getJSONObject("passengerDto").getString("username"));
    }
}
