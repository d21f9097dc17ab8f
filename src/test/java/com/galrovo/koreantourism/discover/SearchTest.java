/*
 * Robolectric tests of the search screen opened from the home tab: hot searches, suggestions shown
 * while typing, the result screen's four tabs, a failed refresh, the right-hand filter grid and
 * the search history. Each search screen is built with an empty keyWord extra, words are sent
 * through the editor's search action, and the screens a click starts are followed and checked by
 * their extras. Result tabs are reached through the result screen's fragments, and their rows are
 * waited for and clicked by text. History is checked both on screen and through what HawkUtil
 * stores, across newly built search screens.
 */
package com.galrovo.koreantourism.discover;

import static com.galrovo.koreantourism.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.search.RightFilterAdapter;
import com.galrovo.koreantourism.bean.search.RightFilterBean;
import com.galrovo.koreantourism.ui.activity.destination.CityDetailActivity;
import com.galrovo.koreantourism.ui.activity.home.information.InformationDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.OneDayTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.ScenicSpotDetailActivityV2;
import com.galrovo.koreantourism.ui.activity.home.play.PlayActivityV2;
import com.galrovo.koreantourism.ui.activity.home.play.PlayDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.search.SearchActivity;
import com.galrovo.koreantourism.ui.activity.home.search.SearchResultActivity;
import com.galrovo.koreantourism.ui.fragment.home.result.DestinationResultFragment;
import com.galrovo.koreantourism.ui.fragment.home.result.InformationResultFragment;
import com.galrovo.koreantourism.ui.fragment.home.result.MallResultFragment;
import com.galrovo.koreantourism.ui.fragment.home.result.PlayResultFragment;
import com.galrovo.koreantourism.util.HawkUtil;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** Search from the home tab: hot searches, history, suggestions and the four result tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DiscoverHost.PHONE)
public class SearchTest extends DiscoverHost {

    /**
     * Builds the search screen with the keyWord extra that the home tab's search icon passes.
     */
    private static SearchActivity openSearch() {
        return Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("keyWord", "")).setup().get();
    }

    private static void submit(SearchActivity search, String words) {
        // Sets the words and fires the search editor action, which starts the result screen.
        EditText box = search.findViewById(R.id.et_search);
        box.setText(words);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The list of the result tab's fragment. */
    private static RecyclerView tab(SearchResultActivity result, Class<? extends Fragment> kind, int listId) {
        // Returns the list inside the first fragment of the given kind among the result screen's
        // fragments. That fragment's view must already exist, or the lookup fails on a null view.
        for (Fragment fragment : result.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) {
                return fragment.getView().findViewById(listId);
            }
        }
        throw new AssertionError("No " + kind.getSimpleName());
    }

    private static void waitForRow(RecyclerView list, String text) throws InterruptedException {
        // Waits until the list's text contains the words, and fails with what the list did show.
        if (!AppHost.settleUntil(() -> AppHost.texts(list).contains(text))) {
            throw new AssertionError("No \"" + text + "\" in " + AppHost.texts(list));
        }
    }

    @Test
    public void suggestionsAndTheFourResultTabsFollowTheWordsAndOpenTheirDetails() throws Exception {
        SearchActivity search = openSearch();
        waitFor(search, "Korean barbecue");
        RecyclerView hot = search.findViewById(R.id.rv_recommend);
        // The third hot search must open the sights screen with index 1.
        hot.getChildAt(2).findViewById(R.id.layout_historyLayout).performClick();
        assertEquals(1, AppHost.follow(search, PlayActivityV2.class).getIntent().getIntExtra("index", -1));
        ((EditText) search.findViewById(R.id.et_search)).setText("seoul");
        // Typing without submitting fills this suggestion list.
        RecyclerView suggestions = search.findViewById(R.id.rv_search);
        waitForRow(suggestions, "Namsan Seoul Tower");
        // clickRow matches by contained text, so the first laid-out row containing Seoul wins. For
        // city 1 to open, the city row must come before the tower row.
        clickRow(suggestions, "Seoul");
        assertEquals("1", AppHost.follow(search, CityDetailActivity.class).getIntent().getStringExtra("cityId"));
        ((EditText) search.findViewById(R.id.et_search)).setText("lotte");
        waitForRow(suggestions, "Lotte World day pass");
        clickRow(suggestions, "Lotte World day pass");
        assertEquals("101", AppHost.follow(search, ScenicSpotDetailActivityV2.class).getIntent().getStringExtra("travelMallId"));

        submit(search, "seoul");
        SearchResultActivity result = AppHost.follow(search, SearchResultActivity.class);
        // The articles tab is looked up without clicking it, so its fragment already exists when
        // the results open.
        RecyclerView articles = tab(result, InformationResultFragment.class, R.id.recyclerView);
        waitForRow(articles, "Three days in Seoul");
        assertFalse(AppHost.texts(articles).contains("Jeju"));
        clickRow(articles, "Three days in Seoul");
        assertEquals("1", AppHost.follow(result, InformationDetailsActivity.class).getIntent().getStringExtra("infoId"));

        View tabs = result.findViewById(R.id.tab_MagicIndicator);
        // Tabs are clicked by their string-resource titles, and each tab's fragment is then looked
        // up for its list.
        clickText(tabs, result.getString(R.string.play));
        RecyclerView places = tab(result, PlayResultFragment.class, R.id.recyclerView);
        waitForRow(places, "Namsan Seoul Tower");
        clickRow(places, "Namsan Seoul Tower");
        assertEquals("1002", AppHost.follow(result, PlayDetailsActivity.class).getIntent().getStringExtra("id"));

        clickText(tabs, result.getString(R.string.destination));
        RecyclerView cities = tab(result, DestinationResultFragment.class, R.id.rv_destination);
        waitForRow(cities, "Seoul");
        assertFalse(AppHost.texts(cities).contains("Busan"));

        clickText(tabs, result.getString(R.string.travelMall));
        RecyclerView goods = tab(result, MallResultFragment.class, R.id.recyclerView);
        // Any goods row whose text contains Seoul will do. All requests then end before the words
        // change in the result screen's own box, which searches again.
        waitForRow(goods, "Seoul");
        AppHost.settleRequests();
        EditText words = result.findViewById(R.id.et_search);
        words.setText("jeju");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForRow(goods, "Jeju east coast day tour");
        clickRow(goods, "Jeju east coast day tour");
        assertEquals("202", AppHost.follow(result, OneDayTripDetailsActivityV2.class).getIntent().getStringExtra("travelMallId"));
    }

    @Test
    public void aResultTabRefreshesAgainAfterARefreshFailed() throws Exception {
        SearchActivity search = openSearch();
        submit(search, "seoul");
        RecyclerView articles = tab(AppHost.follow(search, SearchResultActivity.class), InformationResultFragment.class, R.id.recyclerView);
        waitForRow(articles, "Three days in Seoul");
        SmartRefreshLayout refresh = (SmartRefreshLayout) articles.getParent();
        // The first refresh goes to an address where the request fails. The api property is
        // restored before the second refresh, which must show the changed title, so a failed
        // refresh must not stop the list from refreshing later.
        String api = System.getProperty(Request.API_PROPERTY);
        System.setProperty(Request.API_PROPERTY, "http://127.0.0.1:1");
        refresh.autoRefresh();
        AppHost.settleRequests();
        System.setProperty(Request.API_PROPERTY, api);
        backend.store().get("articles", "newsId", "1").put("title", "Four days in Seoul");
        refresh.autoRefresh();
        waitForRow(articles, "Four days in Seoul");
    }

    @Test
    public void aRightFilterCategoryShowsItsFirstEightEntriesAndMoreInItsGrid() throws Exception {
        SearchActivity search = openSearch();
        // Builds a list holding one RightFilterAdapter row from a default RightFilterBean and
        // shows it as the screen's content. The row's inner grid shows 9 children: 8 entries and a
        // last one labelled more. texts puts " | " before each text, as " | Seoul | Busan" below
        // shows, so dropping the first 3 characters leaves the bare label.
        RecyclerView list = new RecyclerView(search);
        list.setLayoutManager(new LinearLayoutManager(search));
        list.setAdapter(new RightFilterAdapter(Collections.singletonList(new RightFilterBean())));
        search.setContentView(list);
        AppHost.settle(100);
        RecyclerView grid = list.getChildAt(0).findViewById(R.id.rv_twoList);
        assertEquals(9, grid.getChildCount());
        assertEquals(search.getString(R.string.more), AppHost.texts(grid.getChildAt(8)).substring(3));
    }

    @Test
    public void historyKeepsTheNewestOfEachWordUntilCleared() throws Exception {
        SearchActivity search = openSearch();
        // Seoul, Busan, Seoul are sent. The tags show Seoul once, newest first, while HawkUtil
        // still stores all 3 entries.
        for (String words : new String[]{"Seoul", "Busan", "Seoul"}) {
            submit(search, words);
        }
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_historyLayout).getVisibility());
        assertEquals(" | Seoul | Busan", AppHost.texts(search.findViewById(R.id.id_flowlayout)));
        assertEquals(3, HawkUtil.getInstance().getHistorySaveBean().size());

        // A newly built search screen reads the same history. Clearing it hides the layout in that
        // screen and in the next one opened.
        SearchActivity again = openSearch();
        assertEquals(" | Seoul | Busan", AppHost.texts(again.findViewById(R.id.id_flowlayout)));
        again.findViewById(R.id.iv_clearHistory).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.layout_historyLayout).getVisibility());
        assertEquals(View.GONE, openSearch().findViewById(R.id.layout_historyLayout).getVisibility());
    }

    @Test
    public void aHistoryTagAddedOnThisVisitSearchesItsWords() throws Exception {
        SearchActivity search = openSearch();
        // The Busan tag exists only because of this visit's submit, so the tags must update while
        // the screen stays open, and clicking the tag must search its words.
        submit(search, "Busan");
        AppHost.follow(search, SearchResultActivity.class);
        clickText(search.findViewById(R.id.id_flowlayout), "Busan");
        assertEquals("Busan", AppHost.follow(search, SearchResultActivity.class).getIntent().getStringExtra("searchText"));
    }
}
