/*
 * Drives the message screens against the test backend and checks both the screens and the
 * backend's store. Opening a kind of order message lists its messages, and tapping one starts the
 * trip screen and marks only that message read on the server. Opening a notice adds a notice-read
 * record, after which both tab counts drop. Reading all of a kind clears the last unread message
 * and hides the My tab's badge. A long-press on a message, a notice the server no longer has, and
 * a pushed message are each checked on their own.
 */
package com.galrovo.koreantourism.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.Backend;
import com.galrovo.koreantourism.MainActivity;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.login.BootActivity;
import com.galrovo.koreantourism.ui.activity.my.guide.NewbieGuideContentActivity;
import com.galrovo.koreantourism.ui.activity.my.message.MessageActivity;
import com.galrovo.koreantourism.ui.activity.my.message.OrderMessageActivity;
import com.galrovo.koreantourism.ui.activity.my.trip.MyTripActivity;
import com.galrovo.koreantourism.ui.fragment.my.message.ActivityNoticeFragment;
import com.galrovo.koreantourism.ui.fragment.my.message.OrderMessageFragment;
import com.hjq.bar.TitleBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Messages: the kinds of order messages and their lists, the notices, the read state kept on the server, the counts and the My tab's badge. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    /**
     * JUnit makes a new test instance, and so a new rule, for each test. The account passed in
     * owns the seeded messages and read records, stored under userId "1".
     */
    @Rule
    public final Backend mBackend = new Backend("mina@mail.example");

    /**
     * Reads a message's read flag straight from the backend store, so the tests check what the
     * server recorded rather than what a screen shows; 0 means unread and 1 means read in these
     * tests.
     */
    private int readStatus(String id) {
        return mBackend.store().get("messages", "id", id).getIntValue("readStatus");
    }

    /**
     * Returns the view of the first current fragment of the given class. Failing here with the
     * class name keeps a missing page from showing up later as a null view.
     */
    private static View page(MessageActivity messages, Class<? extends Fragment> kind) {
        for (Fragment page : messages.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(page)) {
                return page.getView();
            }
        }
        throw new AssertionError("No page " + kind.getSimpleName());
    }

    @Test
    public void orderMessagesAndNoticesAreReadAndTheCountsFollow() throws Exception {
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // Both counts come from the server: two unread order messages and two unread notices
        // before anything is opened.
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(messages).contains("Order messages (2)")
                && AppHost.screen(messages).contains("Notices (2)")));
        RecyclerView kinds = page(messages, OrderMessageFragment.class).findViewById(R.id.rv_message);
        // The kinds list fills asynchronously, so waiting for a message text means its rows are
        // bound before the "Order updates" row is clicked.
        assertTrue(AppHost.settleUntil(() -> MyHost.row(kinds, "Your Lotte World ticket is ready") != null));
        MyHost.row(kinds, "Order updates").performClick();
        OrderMessageActivity orders = AppHost.follow(messages, OrderMessageActivity.class);
        RecyclerView list = orders.findViewById(R.id.rv_order_message);
        assertTrue(AppHost.settleUntil(() -> MyHost.row(list, "We received the payment") != null));
        MyHost.row(list, "Your Lotte World ticket is ready").performClick();
        // Tapping an order message leads to the trip screen.
        assertEquals(MyTripActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
        // The mark is per message, not per kind: 501 becomes 1, while 503 in the same store stays
        // 0.
        assertTrue(AppHost.settleUntil(() -> readStatus("501") == 1));
        assertEquals(0, readStatus("503"));

        ((View) ((TabLayout) messages.findViewById(R.id.tab_message)).getTabAt(1).view).performClick();
        // Tab 1 holds the notices page, so its list is looked up only after the switch.
        RecyclerView notices = page(messages, ActivityNoticeFragment.class).findViewById(R.id.rv_activity_notice);
        assertTrue(AppHost.settleUntil(() -> MyHost.row(notices, "Cherry blossom season is here") != null));
        MyHost.row(notices, "Cherry blossom season is here").performClick();
        NewbieGuideContentActivity notice = AppHost.follow(messages, NewbieGuideContentActivity.class);
        // Reading a notice is stored as a separate noticeReads record for the user rather than as
        // a flag on the notice, so the test counts those records.
        assertTrue(AppHost.settleUntil(() -> mBackend.store().where("noticeReads", "userId", "1").size() == 1));
        // Each count falls by one: order messages go from 2 to 1 after 501, and notices from 2 to
        // 1 after the first notice.
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(messages).contains("Order messages (1)")
                && AppHost.screen(messages).contains("Notices (1)")));
        assertTrue(AppHost.screen(notice).contains("Cherry blossom season is here"));
    }

    @Test
    public void readAllOfAKindLeavesNoUnreadAndTheBadgeGoes() throws Exception {
        // Seeds read records for notices 1 and 2 and marks 501 read, which leaves message 503 as
        // the only unread item; the badge must still show for that one.
        for (String id : new String[] {"1", "2"}) {
            JSONObject read = new JSONObject();
            read.put("userId", "1");
            read.put("id", id);
            mBackend.store().add("noticeReads", null, read);
        }
        mBackend.store().get("messages", "id", "501").put("readStatus", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_myLayout).performClick();
        ConstConfig.getMessageSize(main); // as a log-in does: the seeded user is logged in without one
        View badge = main.findViewById(R.id.tv_my_noticeNum);
        // The badge shows while message 503 is still unread.
        assertTrue(AppHost.settleUntil(() -> badge.getVisibility() == View.VISIBLE));

        // Opens the refund kind directly with the extras its activity reads; message 503 is listed
        // under it.
        Intent refunds = new Intent().putExtra("href", "OrderRefund").putExtra("moduleTypeId", "82").putExtra("title", "Refunds");
        OrderMessageActivity orders = Robolectric.buildActivity(OrderMessageActivity.class, refunds).setup().get();
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(orders).contains("The refund of your Jeju tour")));
        ((TitleBar) orders.findViewById(R.id.tb_message_title)).getRightView().performClick();
        // The title bar's right button marks every message of the kind read on the server, so 503
        // turns to 1, nothing is left unread and the badge hides without the tab being reopened.
        assertTrue(AppHost.settleUntil(() -> readStatus("503") == 1));
        assertTrue(AppHost.settleUntil(() -> badge.getVisibility() == View.GONE));
    }

    @Test
    public void longPressOnAMessageOnlyAsksToDeleteIt() throws Exception {
        Intent refunds = new Intent().putExtra("href", "OrderRefund").putExtra("moduleTypeId", "82").putExtra("title", "Refunds");
        OrderMessageActivity orders = Robolectric.buildActivity(OrderMessageActivity.class, refunds).setup().get();
        // Waits for the list so the long-press lands on a bound row.
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(orders).contains("The refund of your Jeju tour")));
        View row = MyHost.row(orders.findViewById(R.id.rv_order_message), "The refund of your Jeju tour");
        MyHost.longPress(row);
        // The long-press brings up the delete prompt.
        assertTrue(MyHost.dialogShows(orders.getString(R.string.if_delete_choose)));
        // It must start no screen, so a long-press is not also taken as a tap.
        assertNull(shadowOf(orders).getNextStartedActivity());
    }

    @Test
    public void noticeThatIsGoneSharesNothingAndBackClosesIt() throws Exception {
        // With notice 9 missing on the server, the page has nothing to share, so its share button
        // must not open the copy-link dialog.
        Intent gone = new Intent().putExtra("type", "activityNotice").putExtra("id", "9");
        NewbieGuideContentActivity notice = Robolectric.buildActivity(NewbieGuideContentActivity.class, gone).setup().get();
        // Lets the page's load request finish before the share button is tried, so the check sees
        // the state after the failed load.
        AppHost.settleRequests();
        ((TitleBar) notice.findViewById(R.id.tb_newbie_guide)).getRightView().performClick();
        assertFalse(MyHost.dialogShows(notice.getString(R.string.replication_link)));
        // Back must still finish the page even though its content never loaded.
        notice.onBackPressed();
        assertTrue(notice.isFinishing());
    }

    @Test
    public void pushedMessagePostsItsNotificationWhoseTapOpensTheApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The broadcast goes to the app's own package with the push action; its title and content
        // extras must become the notification's texts.
        app.sendBroadcast(new Intent("com.tencent.android.xg.vip.action.PUSH_MESSAGE").setPackage(app.getPackageName())
                .putExtra("title", "Spring sale").putExtra("content", "Tickets 20% off this week"));
        // Broadcast receivers run on the main looper, so the looper is drained before the
        // notification manager is read.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Spring sale", shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals("Tickets 20% off this week", shadowOf(posted.get(0)).getContentText().toString());
        // The notification's pending intent keeps the intent it wraps, and a tap on it must start
        // the boot screen.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(BootActivity.class.getName(), tap.getComponent().getClassName());
    }
}
