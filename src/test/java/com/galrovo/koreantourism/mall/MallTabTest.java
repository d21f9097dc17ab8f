/*
 * Drives the trip mall tab inside MainActivity and the mall search screens against a fresh Backend
 * rule. `addTickets` clones product 101 into extra rows for the lists to page through. `expect`
 * checks which screen a tap started and with what href. The tab tests find the TripMallFragment
 * among the main content's child fragments, wait for the banner and list, then tap the banner,
 * categories, modules and more pop-up. The search tests type words, page results, sort, filter by
 * tab and category, and check the history tags.
 */
package com.galrovo.koreantourism.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.Backend;
import com.galrovo.koreantourism.MainActivity;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.home.mall.GroupTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.MallSearchActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.MallSearchResultActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.ScenicSpotDetailActivityV2;
import com.galrovo.koreantourism.ui.fragment.tripmall.TripMallFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The trip mall tab (banner, category entries, modules, recommended list, more pop-up) and the mall search with its filters. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MallTabTest {
    @Rule
    public final Backend mBackend = new Backend();

    /** Adds tickets copied from Lotte World, titled "Extra ticket 1".."n", to the store. */
    private void addTickets(int n, boolean recommend) {
        // Ids run "901" to "909", then "9010" and "9011". Sort is 100 + i and price 1000 × i, so
        // ticket 3 sorts as 103 and costs 3000.
        for (int i = 1; i <= n; i++) {
            JSONObject copy = (JSONObject) mBackend.store().get("products", "travelMallId", "101").clone();
            copy.put("travelMallId", "90" + i);
            copy.put("title", "Extra ticket " + i);
            copy.put("recommend", recommend);
            copy.put("sort", 100 + i);
            copy.put("price", 1000 * i);
            mBackend.store().add("products", null, copy);
        }
    }

    /**
     * getStringExtra gives null when no "href" was put, so passing null checks that the started
     * screen got no href.
     */
    private static void expect(Intent started, Class<?> screen, String href) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(href, started.getStringExtra("href"));
    }

    /** The title in the list's first row, scrolled to the top. */
    private static String firstTitle(RecyclerView list) {
        // Scrolling first lets position 0 be laid out; findViewByPosition gives null until it is,
        // which the callers' settleUntil treats as not yet.
        list.scrollToPosition(0);
        View row = list.getLayoutManager().findViewByPosition(0);
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_goodsName)).getText().toString();
    }

    @Test
    public void tabShowsBannerCategoriesModulesAndPagesTheRecommendedList() throws Exception {
        addTickets(8, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_tripmallLayout).performClick();
        View tab = null;
        // Keeps the view of the TripMallFragment found among the child fragments, which show once
        // the mall tab button has been tapped.
        for (Fragment shown : main.getSupportFragmentManager().findFragmentById(R.id.content).getChildFragmentManager().getFragments()) {
            tab = shown instanceof TripMallFragment ? shown.getView() : tab;
        }
        RecyclerView list = tab.findViewById(R.id.rv_recyclerView);
        View shown = tab;
        // the list's rows and its header's banner laid out
        assertTrue(AppHost.settleUntil(() -> list.getAdapter().getItemCount() >= 11 && shown.findViewById(R.id.banner) != null
                && ((ViewGroup) ((ViewGroup) shown.findViewById(R.id.banner)).getChildAt(0)).getChildCount() > 0));

        ViewGroup banner = tab.findViewById(R.id.banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        // The banner's first page opens the group tour detail with no href.
        expect(shadowOf(main).getNextStartedActivity(), GroupTripDetailsActivityV2.class, null);
        assertTrue(AppHost.showsSeveral(tab.findViewById(R.id.rv_horizontal_category)));
        MallHost.tapRow(tab.findViewById(R.id.rv_horizontal_category), 0);
        expect(shadowOf(main).getNextStartedActivity(), MallSearchResultActivity.class, "HomeTicket");
        MallHost.tapRow(tab.findViewById(R.id.rv_trip_mall_module), 1);
        expect(shadowOf(main).getNextStartedActivity(), MallSearchResultActivity.class, "HomeDayTrip");
        // "See more" opens a pop-up; the short settle lets it show before its tour group entry is
        // tapped.
        tab.findViewById(R.id.see_more).performClick();
        AppHost.settle(300);
        main.findViewById(R.id.tv_mall_tourgroup).performClick();
        expect(shadowOf(main).getNextStartedActivity(), MallSearchResultActivity.class, "HomeTourism");
        // Each round scrolls to the end so the next page is asked for, until the eighth extra
        // ticket appears.
        assertTrue(AppHost.settleUntil(() -> {
            list.scrollBy(0, 100000);
            return AppHost.screen(main).contains("Extra ticket 8");
        }));

        list.scrollToPosition(0);
        MallHost.tapRow(list, 1);
        // Row 1 of the recommended list opens a scenic spot detail.
        expect(shadowOf(main).getNextStartedActivity(), ScenicSpotDetailActivityV2.class, null);
    }

    @Test
    public void aLaterPageTheServerRefusesCanBeAskedForAgain() throws Exception {
        // Adds six extra tickets, "901" to "906".
        addTickets(6, true);
        // the server can't list the 11th product without its kind, so it refuses the second page
        JSONObject eleventh = mBackend.store().get("products", "travelMallId", "906");
        eleventh.remove("kind");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_tripmallLayout).performClick();
        RecyclerView list = null;
        for (Fragment shown : main.getSupportFragmentManager().findFragmentById(R.id.content).getChildFragmentManager().getFragments()) {
            list = shown instanceof TripMallFragment ? shown.getView().findViewById(R.id.rv_recyclerView) : list;
        }
        RecyclerView recommended = list;
        assertTrue(AppHost.settleUntil(() -> {
            recommended.scrollBy(0, 100000);
            // The refused page shows a retry row instead of more products.
            return AppHost.withText(recommended, "Load failed, tap to retry") != null;
        }));
        // Putting the kind back lets the same page succeed when it is asked for again.
        eleventh.put("kind", "HomeTicket");
        ((View) AppHost.withText(recommended, "Load failed, tap to retry").getParent()).performClick();
        assertTrue(AppHost.settleUntil(() -> {
            recommended.scrollBy(0, 100000);
            // Extra ticket 6 showing proves that the retried page was added to the list.
            return AppHost.texts(recommended).contains("Extra ticket 6");
        }));
    }

    @Test
    public void searchFindsByTitleThenFiltersSortsAndPages() throws Exception {
        addTickets(11, false);
        MallSearchActivity search = Robolectric.buildActivity(MallSearchActivity.class).setup().get();
        EditText words = search.findViewById(R.id.et_search);
        // The lower-case "extra" finds titles starting "Extra ticket", so matching ignores case.
        words.setText("extra");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MallSearchResultActivity results = AppHost.follow(search, MallSearchResultActivity.class);
        RecyclerView list = results.findViewById(R.id.rv_recyclerView);
        // The first page holds 10 of the 11 matches; scrolling to the end loads the 11th.
        assertTrue(AppHost.settleUntil(() -> list.getAdapter().getItemCount() == 10));
        AppHost.settleRequests();
        list.scrollBy(0, 100000);
        assertTrue(AppHost.settleUntil(() -> list.getAdapter().getItemCount() == 11));
        AppHost.settleRequests();

        results.findViewById(R.id.layout_hotRecommend).performClick();
        AppHost.waitFor(results, "Price: high to low");
        // Row 3 of the sort options is taken as high-to-low price. Ticket 11, at 11000, is the
        // dearest copy and must come first.
        MallHost.tapRow(results.findViewById(R.id.rv_recommend), 3);
        assertTrue(AppHost.settleUntil(() -> "Extra ticket 11".equals(firstTitle(list))));

        // The "Tickets" tab with category row 2, "Palaces", leaves none of the copies in the
        // results.
        MallHost.tapText(results.findViewById(R.id.magicIndicator), "Tickets");
        AppHost.settleRequests();
        results.findViewById(R.id.layout_category).performClick();
        AppHost.waitFor(results, "Palaces");
        MallHost.tapRow(results.findViewById(R.id.rv_category), 2);
        assertTrue(AppHost.settleUntil(() -> !AppHost.screen(results).contains("Extra ticket")));
    }

    @Test
    public void searchHistoryKeepsFiveDistinctWordsAndItsTagsSearchAgain() throws Exception {
        MallSearchActivity search = Robolectric.buildActivity(MallSearchActivity.class).setup().get();
        EditText words = search.findViewById(R.id.et_search);
        // Six searches with "island" given twice, each opening results with href "All".
        for (String word : new String[] {"palace", "tower", "market", "island", "museum", "island"}) {
            words.setText(word);
            words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            expect(shadowOf(search).getNextStartedActivity(), MallSearchResultActivity.class, "All");
        }
        AppHost.settleRequests();
        ViewGroup tags = search.findViewById(R.id.id_flowlayout);
        // Tags run newest first and hold five distinct words: the repeated "island" moves to the
        // front instead of being listed twice.
        assertEquals(" | island | museum | market | tower | palace", AppHost.texts(tags));

        // Tapping a tag starts a new search, passing its word as the "keyword" extra.
        tags.getChildAt(4).performClick();
        Intent again = shadowOf(search).getNextStartedActivity();
        expect(again, MallSearchResultActivity.class, "All");
        assertEquals("palace", again.getStringExtra("keyword"));
    }
}
