/*
 * Exercises the order list of OrderActivity under Robolectric against the store of the Backend
 * rule. openTab opens the screen on one status tab and waits for both of its page one answers. row
 * and position then locate an order's row in that list, and mine counts the account's undeleted
 * orders so each expected row count comes from the store. Most tests scroll the all tab to the end
 * first, because only the first page of ten is loaded until a scroll asks for the rest. Actions on
 * a row then either start another screen, which is followed through AppHost, or change the store,
 * which the test checks after the list has settled.
 */
package com.galrovo.koreantourism.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.Backend;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.eventbus.RefreshOrderStatusEvent;
import com.galrovo.koreantourism.bean.order.OrderItemBean;
import com.galrovo.koreantourism.ui.activity.home.mall.OneDayTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.order.CustomizationDetailsActivity;
import com.galrovo.koreantourism.ui.activity.order.GetGroupTourDetailsActivity;
import com.galrovo.koreantourism.ui.activity.order.LandmarkTicketOrderDetailsActivity;
import com.galrovo.koreantourism.ui.activity.order.OneDayTourOrderDetailsActivity;
import com.galrovo.koreantourism.ui.activity.order.OrderActivity;
import com.galrovo.koreantourism.ui.activity.order.PaymentOrderActivity;
import com.galrovo.koreantourism.ui.activity.order.TicketsActivity;
import com.galrovo.koreantourism.ui.activity.order.TransferOrderDetailsActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** My tab → OrderActivity: the orders by status, paged, each opening its detail; the list's own actions. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    /**
     * The rule provides the store that mine counts and that deletions and cancellations are read
     * back from.
     */
    @Rule
    public final Backend mina = new Backend("mina@mail.example");
    /**
     * Set by each openTab call, so the detail, tickets, payment and buy again screens are followed
     * from the screen of the latest tab opened.
     */
    private OrderActivity mOrders;

    /**
     * OrderActivity on the tab of the index, as the My tab's shortcuts open it; gives the tab's list once loaded. The tab
     * asks for page 1 twice (its autoRefresh and its lazy load), so this waits for both answers before a scroll pages on.
     */
    private RecyclerView openTab(int index) throws InterruptedException {
        mOrders = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("index", index)).setup().get();
        ViewPager pager = mOrders.findViewById(R.id.vp_order);
        // Getting the tab from the pager's adapter reaches the fragment whose list was loaded,
        // without depending on fragment tags.
        Fragment tab = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        RecyclerView list = tab.getView().findViewById(R.id.rv_order);
        // Waits for the first rows, then for every request in flight, so neither page one answer
        // arrives after a scroll and replaces the rows it paged on.
        assertTrue(AppHost.settleUntil(() -> list.getAdapter().getItemCount() > 0));
        AppHost.settleRequests();
        return list;
    }

    /** The row of the order at the position, scrolled into view. */
    static View row(RecyclerView list, int position) throws InterruptedException {
        // A row far down is not bound until it is scrolled to, and
        // findViewHolderForAdapterPosition gives null for an unbound position, which would throw
        // on itemView.
        list.scrollToPosition(position);
        // A short settle lets the list lay out the scrolled rows before the view holder is looked
        // up.
        AppHost.settle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The position of the order in the list. */
    static int position(RecyclerView list, String orderId) {
        // Searches the adapter's loaded data, so the order must already be on a fetched page; the
        // cast assumes every row is an order list bean.
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (orderId.equals(((OrderItemBean.DataBean.ListBean) rows.get(i)).getOrderId())) {
                return i;
            }
        }
        // Failing with the id names the missing order, rather than leaving a later null lookup to
        // fail unclearly.
        throw new AssertionError("Order " + orderId + " not listed");
    }

    /**
     * Counts orders of user "1" in the store that are not deleted; no statuses counts them all,
     * otherwise only orders whose status is among them. For example, mine("4", "5", "7") counts
     * the rows the fifth tab should hold.
     */
    private long mine(String... statuses) {
        List<String> wanted = Arrays.asList(statuses);
        return mina.store().where("orders", "userId", "1").stream()
                .filter(o -> !o.getBooleanValue("deleted") && (wanted.isEmpty() || wanted.contains(o.getString("orderStatus")))).count();
    }

    @Test
    public void eachTabListsItsStatusesAndAllPagesOnScrolling() throws Exception {
        // Each entry lists the statuses one tab shows; the first is empty, meaning the all tab.
        // Tabs 1 to 4 load in one page, so their whole count is checked at once, and the all tab
        // is checked apart because it is paged.
        String[][] tabs = {{}, {"1"}, {"2"}, {"3"}, {"4", "5", "7"}};
        for (int tab = 1; tab < tabs.length; tab++) {
            assertEquals(mine(tabs[tab]), openTab(tab).getAdapter().getItemCount());
        }
        RecyclerView all = openTab(0);
        // The all tab starts with only its first page of ten; with twelve orders stored, scrolling
        // to the bottom loads the last two.
        assertEquals(10, all.getAdapter().getItemCount());
        all.scrollBy(0, 100000);
        assertTrue(AppHost.settleUntil(() -> all.getAdapter().getItemCount() == mine()));
    }

    @Test
    public void eachKindOpensItsOwnDetailScreen() throws Exception {
        Object[][] kinds = {{"9001", LandmarkTicketOrderDetailsActivity.class}, {"9004", OneDayTourOrderDetailsActivity.class},
                {"9007", GetGroupTourDetailsActivity.class}, {"9008", TransferOrderDetailsActivity.class},
                {"9009", TransferOrderDetailsActivity.class}, {"9010", CustomizationDetailsActivity.class}};
        RecyclerView all = openTab(0);
        // Every row must be loaded before position can find orders beyond the first page.
        all.scrollBy(0, 100000);
        assertTrue(AppHost.settleUntil(() -> all.getAdapter().getItemCount() == mine()));
        for (Object[] kind : kinds) {
            JSONObject order = mina.store().get("orders", "orderId", kind[0]);
            row(all, position(all, order.getString("orderId"))).performClick();
            @SuppressWarnings("unchecked")
            Activity detail = AppHost.follow(mOrders, (Class<Activity>) kind[1]);
            // A title is stored either as an object of translations, of which the English one is
            // shown, or as a plain string.
            String title = order.get("title") instanceof JSONObject ? order.getJSONObject("title").getString("en_US") : order.getString("title");
            // A detail screen counts as the right one only when both the order number and the
            // title appear, which each screen shows once its own request is answered.
            assertTrue(AppHost.settleUntil(() -> AppHost.screen(detail).contains(order.getString("orderNo"))
                    && AppHost.screen(detail).contains(title)));
        }
    }

    @Test
    public void theListsOwnActionsDeleteTicketsGuidePayAndBuyAgain() throws Exception {
        RecyclerView all = openTab(0);
        all.scrollBy(0, 100000);
        assertTrue(AppHost.settleUntil(() -> all.getAdapter().getItemCount() == mine()));
        // 9011's row action deletes, and does so only after its dialog is confirmed.
        row(all, position(all, "9011")).findViewById(R.id.tv_order_operation).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.settleUntil(() -> mina.store().get("orders", "orderId", "9011").getBooleanValue("deleted")));
        // A delete reloads the list from page one, so the count falls back to ten before the rest
        // is paged in again.
        assertTrue(AppHost.settleUntil(() -> all.getAdapter().getItemCount() == 10));
        all.scrollBy(0, 100000);
        assertTrue(AppHost.settleUntil(() -> all.getAdapter().getItemCount() == mine()));
        // Twelve undeleted orders less the one just deleted leaves eleven.
        assertEquals(11, mine());

        row(all, position(all, "9002")).findViewById(R.id.tv_order_pay_operation).performClick();
        TicketsActivity tickets = AppHost.follow(mOrders, TicketsActivity.class);
        String orderNo = mina.store().get("orders", "orderId", "9002").getString("orderNo");
        // The tickets screen lists the order's tickets by codes built from the order number, "-2"
        // marking a second ticket.
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(tickets).contains(orderNo + "-2")));

        row(all, position(all, "9004")).findViewById(R.id.tv_order_pay_operation).performClick();
        // The guide's contact shows on the list screen itself; tv_confirm closes it before the
        // next row is used.
        assertTrue(AppHost.screen(mOrders).contains("Park Jisoo"));
        mOrders.findViewById(R.id.tv_confirm).performClick();

        row(all, position(all, "9001")).findViewById(R.id.tv_order_pay_operation).performClick();
        PaymentOrderActivity pay = AppHost.follow(mOrders, PaymentOrderActivity.class);
        // The PayPal choice becomes visible once the pay types for the order's kind are loaded,
        // and the amount then shown must be the order's total.
        assertTrue(AppHost.settleUntil(() -> pay.findViewById(R.id.cb_paypal).getVisibility() == View.VISIBLE));
        assertTrue(AppHost.screen(pay).contains("$95.63"));

        row(all, position(all, "9005")).findViewById(R.id.tv_order_pay_operation).performClick();
        Intent again = shadowOf(mOrders).getNextStartedActivity();
        // 9005's buy again opens its goods screen with the order's travelMallId, "202".
        assertEquals(OneDayTripDetailsActivityV2.class.getName(), again.getComponent().getClassName());
        assertEquals("202", again.getStringExtra("travelMallId"));
    }

    @Test
    public void theOrderChosenForDeletingIsDeletedThoughTheListReloadedMeanwhile() throws Exception {
        // A refresh event of type 1 with position "0" makes the list reload from its first page
        // while the delete dialog is still open.
        RefreshOrderStatusEvent reload = new RefreshOrderStatusEvent();
        reload.setRefreshOrderType(1);
        reload.setRefreshOrderPosition("0");
        RecyclerView all = openTab(0);
        all.scrollBy(0, 100000);
        assertTrue(AppHost.settleUntil(() -> all.getAdapter().getItemCount() == mine()));
        row(all, position(all, "9005")).findViewById(R.id.tv_order_operation).performClick();
        EventBus.getDefault().post(reload);
        // The list is back to ten rows when the dialog is confirmed, so 9005 may no longer sit
        // where it did; the order chosen must still be the one deleted.
        assertTrue(AppHost.settleUntil(() -> all.getAdapter().getItemCount() == 10));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.settleUntil(() -> mina.store().get("orders", "orderId", "9005").getBooleanValue("deleted")));
    }

    @Test
    public void anUnpaidOrderWhoseTimeToPayRunsOutIsCancelledWithItsCouponBack() throws Exception {
        // A deadline two seconds ahead, written as a date string in the store's format; Locale.US
        // keeps the digits and separators in that form whatever the default locale.
        long deadline = System.currentTimeMillis() + 2000;
        mina.store().get("orders", "orderId", "9007").put("payUntil",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(deadline)));
        RecyclerView toPay = openTab(1);
        // Two orders await payment before the deadline passes.
        assertEquals(2, toPay.getAdapter().getItemCount());
        // Waits one second past the deadline so the refresh below is sure to see 9007's time as
        // expired.
        assertTrue(AppHost.settleUntil(() -> System.currentTimeMillis() > deadline + 1000));
        ((SmartRefreshLayout) ((View) toPay.getParent()).findViewById(R.id.layout_order)).autoRefresh();
        // After the reload 9007 is gone from the tab, stored with status "6", and coupon user 1008
        // is back at status "1".
        assertTrue(AppHost.settleUntil(() -> toPay.getAdapter().getItemCount() == 1));
        assertEquals("6", mina.store().get("orders", "orderId", "9007").getString("orderStatus"));
        assertEquals("1", mina.store().get("couponUsers", "couponUserId", "1008").getString("status"));
    }
}
