/*
 * Checks the My collections screen against a Backend rule created with one user's email, with the
 * activity built by Robolectric in each test. The goods tab's list is looked up afresh through the
 * fragment manager on each use instead of being kept in a variable. One test switches tabs by
 * their label text, opens a goods row, and deletes a row in manage mode, checking both the store
 * and the list. The other seeds extra goods collections, pages through them, and checks that a
 * pause and resume leaves no row twice.
 */
package com.galrovo.koreantourism.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.Backend;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.collection.GoodsCollectionAdapter;
import com.galrovo.koreantourism.bean.my.collection.GoodsCollectionBean;
import com.galrovo.koreantourism.ui.activity.home.mall.OneDayTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.my.MyCollectionActivity;
import com.galrovo.koreantourism.ui.fragment.my.collection.GoodsCollectionFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

/** My collections: the articles and goods tabs with the collected items, opening one, and deleting one in manage mode. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    @Rule
    public final Backend mBackend = new Backend("mina@mail.example");

    /**
     * Returns the goods tab's collection list, found inside whichever GoodsCollectionFragment is
     * currently attached.
     */
    private static RecyclerView goods(MyCollectionActivity collections) {
        return goodsPage(collections).findViewById(R.id.rv_my_collection);
    }

    /**
     * getFragments returns only the fragments added to the activity, so this throws an
     * AssertionError until the goods tab's fragment exists.
     */
    private static View goodsPage(MyCollectionActivity collections) {
        for (Fragment page : collections.getSupportFragmentManager().getFragments()) {
            if (page instanceof GoodsCollectionFragment) {
                return page.getView();
            }
        }
        throw new AssertionError("No goods tab");
    }

    @Test
    public void tabsShowTheCollectedItemsAndManageDeletesOne() throws Exception {
        MyCollectionActivity collections = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        // The first tab lists collected articles; waiting for one of them shows that the first
        // load has landed.
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(collections).contains("Seafood at Jagalchi Market")));

        // Tabs are switched by tapping the view that shows their label, here the travel mall tab.
        AppHost.withText(collections.getWindow().getDecorView(), collections.getString(R.string.travelMall)).performClick();
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(collections).contains("DMZ and Third Tunnel day tour")));
        MyHost.row(goods(collections), "DMZ and Third Tunnel day tour").findViewById(R.id.layout_information_goods).performClick();
        // Opening the goods row starts the one-day-trip detail screen for product 201; the started
        // intent is inspected without following it.
        Intent detail = shadowOf(collections).getNextStartedActivity();
        assertEquals(OneDayTripDetailsActivityV2.class.getName(), detail.getComponent().getClassName());
        assertEquals("201", detail.getStringExtra("travelMallId"));

        // In manage mode, one row's choose box is ticked, and tv_delete on the goods page removes
        // that row.
        collections.findViewById(R.id.tv_manage).performClick();
        AppHost.settle(200);
        MyHost.row(goods(collections), "DMZ and Third Tunnel day tour").findViewById(R.id.iv_trip_mall_choose).performClick();
        goodsPage(collections).findViewById(R.id.tv_delete).performClick();
        // The delete must remove collection 601 from the store and its row from the list, while
        // collection 602 stays.
        assertTrue(AppHost.settleUntil(() -> mBackend.store().get("collections", "collectId", "601") == null));
        assertTrue(AppHost.settleUntil(() -> MyHost.row(goods(collections), "DMZ and Third Tunnel day tour") == null));
        assertNotNull(mBackend.store().get("collections", "collectId", "602"));

        // The play tab lists collected attractions along with their descriptions.
        AppHost.withText(collections.getWindow().getDecorView(), collections.getString(R.string.play)).performClick();
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(collections).contains("Namsan Seoul Tower")));
        assertTrue(AppHost.screen(collections).contains("Night views over the whole city."));
    }

    @Test
    public void comingBackAfterLoadingMoreGoodsShowsEachOnce() throws Exception {
        // Ten more goods collections of product 201 for user 1 are seeded, so the goods list needs
        // more than its first load of 10.
        for (int i = 0; i < 10; i++) {
            mBackend.store().add("collections", "collectId", JSONObject.parseObject("{userId: '1', collectKeyId: '201',"
                    + " href: 'HomeTravelMall,HomeDayTrip', createTime: '2024-04-0" + i + " 10:00:00'}"));
        }
        ActivityController<MyCollectionActivity> controller = Robolectric.buildActivity(MyCollectionActivity.class).setup();
        MyCollectionActivity collections = controller.get();
        AppHost.withText(collections.getWindow().getDecorView(), collections.getString(R.string.travelMall)).performClick();
        assertTrue(AppHost.settleUntil(() -> goods(collections).getAdapter().getItemCount() == 10));
        // Pending requests are finished before scrolling, so the next load starts from a settled
        // first page.
        AppHost.settleRequests();
        // Scrolling far past the end asks the list for more, and the count must then reach 11.
        goods(collections).scrollBy(0, 100000);
        assertTrue(AppHost.settleUntil(() -> goods(collections).getAdapter().getItemCount() == 11));

        // After a pause and resume, and with its requests settled, each collectId in the adapter's
        // data must occur exactly once. This is checked by comparing the list size with its
        // distinct count.
        controller.pause().resume();
        AppHost.settleRequests();
        List<String> ids = ((GoodsCollectionAdapter) goods(collections).getAdapter()).getData().stream()
                .map(GoodsCollectionBean.DataBean.TravelListBean.RecordsBean::getCollectId).collect(Collectors.toList());
        assertEquals(ids.size(), ids.stream().distinct().count());
    }
}
