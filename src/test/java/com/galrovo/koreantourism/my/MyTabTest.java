/*
 * Checks the My tab of the main screen against the test backend as a customer, logged out, and as
 * staff. The header name and the counts must come from the server. Each item is clicked in turn to
 * see which activity it starts, and when no one is logged in the gated items start the log-in
 * screen. The invite item must hand the download page to the system share sheet.
 */
package com.galrovo.koreantourism.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.MainActivity;
import com.galrovo.koreantourism.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The My tab: the header and counts from the server, the staff scan entry, and where each item leads, logged in or not. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest extends BackendTest {

    /**
     * Builds the main screen, switches to the My tab and gives its loads 500 ms; tests that need
     * server data still wait for it themselves.
     */
    private static MainActivity myTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_myLayout).performClick();
        AppHost.settle(500);
        return main;
    }

    /** The activity the tab starts when the view of the id is clicked. */
    private static String opens(Activity main, int id) {
        // Idles the main looper so work left from the previous click has run.
        // getNextStartedActivity removes the intent it returns, so each call reads the activity
        // its own click started.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity().getComponent().getShortClassName();
    }

    /**
     * Each bar item includes the same layout, so its top text is looked up inside the item's id.
     */
    private static String count(Activity main, int id) {
        return ((TextView) main.findViewById(id).findViewById(R.id.tv_my_bar_top)).getText().toString();
    }

    @Test
    public void loggedInTheHeaderAndCountsComeFromTheServerAndEachItemOpensItsScreen() throws Exception {
        // The nickname is changed in the store before the log-in, so the header can show it only
        // if the name is read from the server.
        mBackend.store().get("users", "userId", "1").put("nickName", "Mina K");
        AppHost.logIn("mina@mail.example", "Seoul2024");
        MainActivity main = myTab();
        // The seed gives this user two travellers, three collections and three coupons.
        assertTrue(AppHost.settleUntil(() -> "2".equals(count(main, R.id.barItem_my_traveller))));
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(main).contains("Mina K")));
        assertEquals("3", count(main, R.id.barItem_my_collection));
        assertEquals("3", count(main, R.id.barItem_my_coupon));
        // A customer account gets no scan entry.
        assertEquals(View.GONE, main.findViewById(R.id.iv_my_scan).getVisibility());
        assertEquals(".ui.activity.my.discountcoupon.DiscountCouponActivityV2", opens(main, R.id.barItem_my_coupon));
        assertEquals(".ui.activity.my.MyCollectionActivity", opens(main, R.id.barItem_my_collection));
        assertEquals(".ui.activity.my.traveller.TravellerActivity", opens(main, R.id.barItem_my_traveller));
        assertEquals(".ui.activity.my.MyGoodsEvaluateActivity", opens(main, R.id.barItem_my_discuss));
        assertEquals(".ui.activity.my.message.MessageActivity", opens(main, R.id.iv_my_notifications));
        assertEquals(".ui.activity.my.trip.MyTripActivity", opens(main, R.id.barItem_my_trip));
        assertEquals(".ui.activity.order.OrderActivity", opens(main, R.id.barItem_to_be_used));
        assertEquals(".ui.activity.my.set.SettingActivity", opens(main, R.id.iv_my_setting));
        assertEquals(".ui.activity.customize.design.ExchangeRateCounterActivity", opens(main, R.id.barItem_rate_counter));
        assertEquals(".ui.activity.my.AboutUsActivity", opens(main, R.id.barItem_my_aboutus));
    }

    @Test
    public void loggedOutTheGatedItemsAskForALogIn() throws Exception {
        MainActivity main = myTab();
        // With no one logged in, the counts show a placeholder and the unread badge stays hidden.
        assertEquals("— —", count(main, R.id.barItem_my_coupon));
        assertEquals(View.GONE, main.findViewById(R.id.tv_my_noticeNum).getVisibility());
        // Coupons and messages need an account and start the log-in screen, while the rate counter
        // opens without one.
        assertEquals(".ui.activity.login.LoginActivity", opens(main, R.id.barItem_my_coupon));
        assertEquals(".ui.activity.login.LoginActivity", opens(main, R.id.iv_my_notifications));
        assertEquals(".ui.activity.customize.design.ExchangeRateCounterActivity", opens(main, R.id.barItem_rate_counter));
    }

    @Test
    public void staffSeeTheScanEntry() throws Exception {
        // The scan entry is for this staff account, and the test waits until it shows.
        AppHost.logIn("wei@mail.example", "Seoul2024");
        MainActivity main = myTab();
        assertTrue(AppHost.settleUntil(() -> main.findViewById(R.id.iv_my_scan).getVisibility() == View.VISIBLE));
        assertEquals(".ui.activity.my.discountcoupon.ScanQrcodeActivity", opens(main, R.id.iv_my_scan));
    }

    @Test
    public void inviteSharesTheDownloadPageThroughTheSystemSheet() throws Exception {
        MainActivity main = myTab();
        // The invite item opens a pop-up of share targets.
        main.findViewById(R.id.barItem_my_invite).performClick();
        AppHost.settle(200);
        // The label of the "more" entry does not take the click; its parent row does.
        View more = AppHost.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.more));
        ((View) more.getParent()).performClick();
        // The share intent comes wrapped in a chooser, and its text must be the download page's
        // address with a lang parameter.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("http://www.travel-app.example/h5/pages/others/download.html?lang="));
    }
}
