/*
 * Robolectric test that searches the travel-information list, opens a found article, and collects
 * then uncollects it, checking the backend's stored rows after each tap. The user logs in first,
 * because the stored collection row must carry the user's id.
 */
package com.galrovo.koreantourism.discover;

import static com.galrovo.koreantourism.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.home.information.InformationDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.information.InformationResultActivity;
import com.galrovo.koreantourism.ui.activity.home.information.TravelInformationActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Travel information: the article list, its search, an article with related articles and goods, collecting it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DiscoverHost.PHONE)
public class InformationTest extends DiscoverHost {

    @Test
    public void searchedArticleShowsWithRelatedArticlesGoodsAndCollectsAndUncollects() throws Exception {
        AppHost.logIn("mina@mail.example", "Seoul2024");
        TravelInformationActivityV2 news = Robolectric.buildActivity(TravelInformationActivityV2.class).setup().get();
        waitFor(news, "Three days in Seoul");
        EditText box = news.findViewById(R.id.searchView).findViewById(R.id.et_search);
        box.setText("olle");
        // The editor's search action submits the words and starts the result screen that follow
        // then picks up.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        InformationResultActivity found = AppHost.follow(news, InformationResultActivity.class);
        waitFor(found, "Walking the Jeju Olle trails");
        // The result must leave out the article that does not match the words.
        assertFalse(AppHost.screen(found).contains("Three days in Seoul"));
        clickRow(found.findViewById(R.id.rv_recyclerView), "Walking the Jeju Olle trails");

        InformationDetailsActivity article = AppHost.follow(found, InformationDetailsActivity.class);
        waitFor(article, "Published 2024-01-20");
        waitFor(article, "Three days in Seoul");
        // Related articles are checked at once. Related goods are checked only after clicking
        // their tab, which is found by its string-resource title.
        clickText(article.findViewById(R.id.tab_infrmation_details), article.getString(R.string.related_goods));
        waitFor(article, "Jeju east coast day tour");

        ImageView collect = article.findViewById(R.id.iv_collect);
        collect.performClick();
        // Collecting swaps the icon to filter_collect and stores a row for article 3 under user 1.
        // A second click must remove that row.
        assertTrue(AppHost.settleUntil(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.filter_collect));
        assertEquals("1", backend.store().get("collections", "collectKeyId", "3").getString("userId"));
        collect.performClick();
        assertTrue(AppHost.settleUntil(() -> backend.store().get("collections", "collectKeyId", "3") == null));
    }
}
