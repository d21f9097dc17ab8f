/*
 * Robolectric tests for the sights and food screens: listing, filtering by category or city
 * through pop-ups, searching with paging, a sight's detail page, commenting, collecting, reporting
 * a food place, and opening its album and map. Tests seed or change backend rows before building
 * the screen that requests them, then read the stored rows to check what each tap sent. Most
 * pop-up choices go through DiscoverHost.choose, which finds the pop-up laid last over the content
 * view and waits for its row before clicking. The history test reads what HawkUtil keeps rather
 * than what the screen shows.
 */
package com.galrovo.koreantourism.discover;

import static com.galrovo.koreantourism.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.search.HistorySaveBean;
import com.galrovo.koreantourism.ui.activity.common.AlbumActivity;
import com.galrovo.koreantourism.ui.activity.common.WebDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.CommentListActivity;
import com.galrovo.koreantourism.ui.activity.home.map.MapForPositionActivity;
import com.galrovo.koreantourism.ui.activity.home.play.FoodDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.play.PlayActivityV2;
import com.galrovo.koreantourism.ui.activity.home.play.PlayDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.play.PlaySearchResultActivity;
import com.galrovo.koreantourism.util.HawkUtil;
import com.hjq.bar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

/** Play and food: the sights list with its filters and pages, a sight's and a place's page, comments and collecting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DiscoverHost.PHONE)
public class PlayFoodTest extends DiscoverHost {

    /**
     * Opens a sight's detail page directly with the id and hrefs extras and waits for a text from
     * the sight's data. The hrefs value is what a collection made from this page stores as its
     * href.
     */
    private PlayDetailsActivity openSight(String id) throws InterruptedException {
        Intent intent = new Intent().putExtra("id", id).putExtra("hrefs", "HomeScenicSpot,HomeAttractions");
        PlayDetailsActivity sight = Robolectric.buildActivity(PlayDetailsActivity.class, intent).setup().get();
        waitFor(sight, "Subway line 3");
        return sight;
    }

    @Test
    public void sightsOfACategoryOpenTheSightWithItsProductsAndComments() throws Exception {
        PlayActivityV2 play = Robolectric.buildActivity(PlayActivityV2.class).setup().get();
        RecyclerView list = play.findViewById(R.id.rv_recyclerView);
        // The unfiltered first tab lists four sights. Choosing History in the category pop-up
        // leaves one: the palace clicked next.
        assertTrue(AppHost.settleUntil(() -> list.getAdapter().getItemCount() == 4));
        play.findViewById(R.id.layout_category).performClick();
        choose(play, R.id.rv_category, "History");
        assertTrue(AppHost.settleUntil(() -> list.getAdapter().getItemCount() == 1));
        clickRow(list, "Gyeongbokgung Palace");
        PlayDetailsActivity sight = AppHost.follow(play, PlayDetailsActivity.class);
        waitFor(sight, "Rent a hanbok and the entry is free.");
        // The website row must open the web screen with the sight's site url.
        sight.findViewById(R.id.layout_play_website).performClick();
        assertEquals("https://www.royalpalace.example", AppHost.follow(sight, WebDetailsActivity.class).getIntent().getStringExtra("loadUrl"));
        // The sight's products come at the end of its list, so the list is scrolled there first.
        scrollToEnd(sight.findViewById(R.id.rv_play_details));
        waitFor(sight, "Gyeongbokgung Palace with hanbok rental");
    }

    @Test
    public void searchFiltersByCategoryAndLoadsTheNextPage() throws Exception {
        // Adds eleven copies of sight 1002, with ids 90, 91 through 99, then 910, and titles
        // containing village, so the search has more than one page.
        for (int i = 0; i < 11; i++) {
            JSONObject copy = (JSONObject) backend.store().get("scenicSpots", "id", "1002").clone();
            copy.put("id", "9" + i);
            copy.put("title", "Hanok village " + i);
            backend.store().all("scenicSpots").add(copy);
        }
        PlayActivityV2 play = Robolectric.buildActivity(PlayActivityV2.class).setup().get();
        EditText search = play.findViewById(R.id.searchView).findViewById(R.id.et_search);
        search.setText("village");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        PlaySearchResultActivity result = AppHost.follow(play, PlaySearchResultActivity.class);
        RecyclerView list = result.findViewById(R.id.rv_recyclerView);
        // The first answer shows 10 rows. pullUp drags the refresh layout past the list's end, and
        // the next page brings the total to 11.
        assertTrue(AppHost.settleUntil(() -> list.getAdapter().getItemCount() == 10));
        pullUp(list);
        assertTrue(AppHost.settleUntil(() -> list.getAdapter().getItemCount() == 11));

        // Choosing Busan in the city pop-up must remove every copied row; the copies share the
        // copied sight's data apart from id and title.
        result.findViewById(R.id.layout_city).performClick();
        choose(result, R.id.rv_city, "Busan");
        assertTrue(AppHost.settleUntil(() -> !AppHost.screen(result).contains("Hanok village")));
    }

    @Test
    public void aPostedCommentShowsInTheListAndABlankOneIsRefused() throws Exception {
        AppHost.logIn("mina@mail.example", "Seoul2024");
        PlayDetailsActivity sight = openSight("1001");
        sight.findViewById(R.id.edit_discuss).performClick();
        // The comment box is a pop-up. A text of spaces only must be refused with the
        // edit_comment2 toast.
        EditText text = popup(sight).findViewById(R.id.edit_discuss_content);
        text.setText("   ");
        popup(sight).findViewById(R.id.tv_send_discuss).performClick();
        assertEquals(sight.getString(R.string.edit_comment2), ShadowToast.getTextOfLatestToast());

        text.setText("Changing of the guard was great");
        popup(sight).findViewById(R.id.tv_send_discuss).performClick();
        // Waiting for a started screen means the post's answer arrived. The stored review must
        // carry user 1's id, and the started screen is the comment list.
        assertTrue(AppHost.settleUntil(() -> shadowOf(sight).peekNextStartedActivity() != null));
        assertEquals("1", backend.store().get("reviews", "content", "Changing of the guard was great").getString("userId"));
        CommentListActivity comments = AppHost.follow(sight, CommentListActivity.class);
        waitFor(comments, "Changing of the guard was great");
    }

    @Test
    public void collectingTogglesTheSightsState() throws Exception {
        AppHost.logIn("mina@mail.example", "Seoul2024");
        PlayDetailsActivity sight = openSight("1001");
        ImageView collect = sight.findViewById(R.id.iv_collect);
        collect.performClick();
        assertTrue(AppHost.settleUntil(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.filter_collect));
        // The collection row keeps the hrefs extra that openSight passed. A second click must
        // restore the icon and leave no row for sight 1001.
        assertEquals("HomeScenicSpot,HomeAttractions", backend.store().get("collections", "collectKeyId", "1001").getString("href"));
        collect.performClick();
        assertTrue(AppHost.settleUntil(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() != R.drawable.filter_collect));
        assertFalse(backend.store().all("collections").stream().anyMatch(c -> "1001".equals(c.getString("collectKeyId"))));
    }

    @Test
    public void aFoodPlaceTakesAReportAndOpensItsAlbumAndMap() throws Exception {
        AppHost.logIn("mina@mail.example", "Seoul2024");
        PlayActivityV2 play = Robolectric.buildActivity(PlayActivityV2.class).setup().get();
        waitFor(play, "Gyeongbokgung Palace");
        // The Food tab is clicked by its title in the tab indicator, after which the list shows
        // food places.
        clickText(play.findViewById(R.id.magicIndicator), "Food");
        waitFor(play, "Gwangjang Market stalls");
        clickRow(play.findViewById(R.id.rv_recyclerView), "Maple Tree House");
        FoodDetailsActivity food = AppHost.follow(play, FoodDetailsActivity.class);
        waitFor(food, "The marinated ribs are worth the wait.");

        // The report pop-up takes a reason chosen from its list. Submitting stores one complaint,
        // which is checked by its appraiseId and typeId.
        food.findViewById(R.id.iv_report).performClick();
        choose(food, R.id.rv_discount_report, "Advertising");
        popup(food).findViewById(R.id.tv_text_submit).performClick();
        assertTrue(AppHost.settleUntil(() -> !backend.store().all("complaints").isEmpty()));
        assertEquals("9004", backend.store().all("complaints").get(0).getString("appraiseId"));
        assertEquals("131", backend.store().all("complaints").get(0).getString("typeId"));

        ((ViewGroup) ((ViewGroup) food.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        AlbumActivity album = AppHost.follow(food, AlbumActivity.class);
        RecyclerView pictures = album.findViewById(R.id.recyclerView);
        // The check allows for the album's adapter not being set yet while it waits for the one
        // picture.
        assertTrue(AppHost.settleUntil(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 1));

        food.findViewById(R.id.layout_play_place).performClick();
        // The marker and its info window are drawn by AMap's GL engine, which doesn't run on the JVM:
        // the map screen opens with the place's coordinate.
        MapForPositionActivity map = AppHost.follow(food, MapForPositionActivity.class);
        assertEquals("126.994,37.534", map.getIntent().getStringExtra("coordinate"));
    }

    @Test
    public void searchResultsFilterByACategoryOfTheFirstTab() throws Exception {
        PlayActivityV2 play = Robolectric.buildActivity(PlayActivityV2.class).setup().get();
        EditText search = play.findViewById(R.id.searchView).findViewById(R.id.et_search);
        search.setText("palace");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        PlaySearchResultActivity result = AppHost.follow(play, PlaySearchResultActivity.class);
        waitFor(result, "Gyeongbokgung Palace");
        result.findViewById(R.id.layout_category).performClick();
        // Unlike choose, this clicks the pop-up row without waiting for it, so the category rows
        // must already be laid out when the pop-up opens.
        clickRow(popup(result).findViewById(R.id.rv_category), "Nature");
        // Choosing Nature must drop the palace from the results.
        assertTrue(AppHost.settleUntil(() -> !AppHost.screen(result).contains("Gyeongbokgung Palace")));
    }

    @Test
    public void searchHistoryKeepsTheFiveNewestWordsNewestFirst() throws Exception {
        PlayActivityV2 play = Robolectric.buildActivity(PlayActivityV2.class).setup().get();
        EditText search = play.findViewById(R.id.searchView).findViewById(R.id.et_search);
        // Each round clicks the title bar's right view, then submits a word. Six words go into a
        // history that keeps five, so the oldest, palace, falls off and the rest read newest
        // first.
        for (String word : new String[]{"palace", "market", "tower", "beach", "temple", "museum"}) {
            ((TitleBar) play.findViewById(R.id.titleBar)).getRightView().performClick();
            search.setText(word);
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        assertEquals("museum temple beach tower market", HawkUtil.getInstance().getPlayHistorySaveBean().stream()
                .map(HistorySaveBean::getName).collect(Collectors.joining(" ")));
    }
}
