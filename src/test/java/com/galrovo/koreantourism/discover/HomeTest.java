/*
 * Robolectric tests that start the main screen, find the view of its home fragment and click each
 * entry, checking which screen the click would start and the string extra it carries. The expect
 * helper reads the intents the main screen started, in order, so each click is checked right after
 * it, and a click that starts nothing fails at that check. Some tests change the backend's seeded
 * rows before the screen is built, because the home tab asks for its data during setup. Others
 * call the web screen's script bridge directly, or close the screen while a refresh answer is
 * still on its way.
 */
package com.galrovo.koreantourism.discover;

import static com.galrovo.koreantourism.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.MainActivity;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.common.WebDetailsActivity;
import com.galrovo.koreantourism.ui.activity.destination.CityDetailActivity;
import com.galrovo.koreantourism.ui.activity.destination.DestinationActivity;
import com.galrovo.koreantourism.ui.activity.home.ActivityCenterListActivity;
import com.galrovo.koreantourism.ui.activity.home.information.InformationDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.information.TravelInformationActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.MallSearchResultActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.OneDayTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.ScenicSpotDetailActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.busservice.BusServiceActivity;
import com.galrovo.koreantourism.ui.activity.home.play.PlayActivityV2;
import com.galrovo.koreantourism.ui.activity.home.search.SearchActivity;
import com.galrovo.koreantourism.ui.activity.my.guide.NewbieGuideContentActivity;
import com.galrovo.koreantourism.ui.fragment.home.HomeFragmentV21;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The home tab's jumps: categories, banner, notice, theme tiles, hot cities, goods, articles, their "more" links, the top pop-up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DiscoverHost.PHONE)
public class HomeTest extends DiscoverHost {
    /**
     * The screen each test builds. Set it before the first expect, since expect reads the intents
     * this screen started.
     */
    private MainActivity mMain;

    /**
     * Takes the next intent the main screen started and compares its class name. The null check
     * turns a click that started nothing into a mismatch against the expected class instead of an
     * exception. Intents not taken here stay queued, so a click that started two screens would
     * shift every later check by one.
     */
    private void expect(Class<?> screen, String extra, String value) {
        Intent started = shadowOf(mMain).getNextStartedActivity();
        assertEquals(screen.getName(), started == null ? null : started.getComponent().getClassName());
        assertEquals(value, started.getStringExtra(extra));
    }

    @Test
    public void eachEntryOfTheHomeTabOpensItsScreen() throws Exception {
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Keeps the view of the last HomeFragmentV21 among the child fragments of the fragment in
        // R.id.content. If there is none, home stays null and the lookup below throws.
        View home = null;
        for (Fragment shown : mMain.getSupportFragmentManager().findFragmentById(R.id.content).getChildFragmentManager().getFragments()) {
            home = shown instanceof HomeFragmentV21 ? shown.getView() : home;
        }
        RecyclerView page = home.findViewById(R.id.rv_recyclerView);
        // Waiting for this text lets the home data arrive before the child lists are looked up and
        // clicked.
        waitFor(mMain, "More destinations");
        RecyclerView categories = home.findViewById(R.id.rv_category);
        // Each row holds a category's label, the screen it should open, and the extra name and
        // value to check. Rows for screens opened without a checked extra pass null for both.
        Object[][] jumps = {{"Tickets", MallSearchResultActivity.class, "href", "HomeTicket"}, {"Sights", PlayActivityV2.class, null, null},
                {"Destinations", DestinationActivity.class, null, null}, {"Travel news", TravelInformationActivityV2.class, null, null},
                {"Charter car", BusServiceActivity.class, null, null}};
        for (Object[] jump : jumps) {
            // clickRow scrolls the category list until the label's row is laid out, then clicks
            // that row.
            clickRow(categories, (String) jump[0]);
            expect((Class<?>) jump[1], (String) jump[2], (String) jump[3]);
        }
        // Once several categories show, the banner is clicked through its first child, whose first
        // child is the page shown first. That page must open the detail screen for item 101.
        assertTrue(AppHost.showsSeveral(categories));
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        expect(ScenicSpotDetailActivityV2.class, "travelMallId", "101");
        // Clicking vf must open the guide content with id 2.
        home.findViewById(R.id.vf).performClick();
        expect(NewbieGuideContentActivity.class, "id", "2");
        home.findViewById(R.id.oneTheme).performClick();
        expect(WebDetailsActivity.class, "loadUrl", "https://www.travel-app.example/h5/pages/activity/cherry-blossom.html");
        // This tile opens a list screen rather than a page, so the test follows into that screen,
        // waits for its rows and clicks one. The web screen that row starts must carry the row's
        // own page.
        home.findViewById(R.id.twoGoods).performClick();
        ActivityCenterListActivity activities = AppHost.follow(mMain, ActivityCenterListActivity.class);
        waitFor(activities, "Winter ski deals");
        clickRow(activities.findViewById(R.id.rv_passenger_info), "Winter ski deals");
        assertEquals("https://www.travel-app.example/h5/pages/activity/ski.html",
                AppHost.follow(activities, WebDetailsActivity.class).getIntent().getStringExtra("loadUrl"));

        // The hot-cities list scrolls sideways, and clickRow scrolls it to the city before
        // clicking.
        assertTrue(AppHost.showsSeveral(home.findViewById(R.id.rv_horizontal)));
        clickRow(home.findViewById(R.id.rv_horizontal), "Busan");
        expect(CityDetailActivity.class, "cityId", "2");
        home.findViewById(R.id.des_seeMore).performClick();
        expect(DestinationActivity.class, null, null);
        home.findViewById(R.id.goods_seeMore).performClick();
        expect(MallSearchResultActivity.class, "href", "All");
        // The goods rows belong to the page's own list, so clickRow scrolls the whole page until
        // the row is laid out.
        clickRow(page, "DMZ and Third Tunnel day tour");
        expect(OneDayTripDetailsActivityV2.class, "travelMallId", "201");
        // The articles list sits at the bottom of the page, so the page is scrolled to its end
        // first so that its rows get laid out.
        scrollToEnd(page);
        clickRow(home.findViewById(R.id.rv_advisory), "Three days in Seoul");
        expect(InformationDetailsActivity.class, "infoId", "1");
        home.findViewById(R.id.article_seeMore).performClick();
        expect(TravelInformationActivityV2.class, null, null);

        home.findViewById(R.id.iv_search).performClick();
        expect(SearchActivity.class, "keyWord", "");
        AppHost.settle(100);
        // see_more opens the top pop-up, which popup finds as the last child over the content
        // view. Its entry opens the goods list for group tours.
        home.findViewById(R.id.see_more).performClick();
        clickText(popup(mMain), "Group tours");
        MallSearchResultActivity tours = AppHost.follow(mMain, MallSearchResultActivity.class);
        assertEquals("HomeTourism", tours.getIntent().getStringExtra("href"));
        // on first show its list holds the group tours only: the seed's one on sale
        RecyclerView tourList = tours.findViewById(R.id.rv_recyclerView);
        AppHost.settleUntil(() -> tourList.getAdapter().getItemCount() > 0);
        // The count is taken only after all requests have ended, so a second load arriving late
        // would still break the check for 1.
        AppHost.settleRequests();
        assertEquals(1, tourList.getAdapter().getItemCount());
        waitFor(tours, "Busan and Gyeongju 3-day tour");
    }

    @Test
    public void askMeTileOfTypeLinkOpensItsOwnPage() throws Exception {
        // Changes the seeded askMe tile before the screen is built, because the home tab reads the
        // themes during setup. With hrefs set to Link, the threeNotice tile must open the web
        // screen with the tile's own url.
        JSONObject askMe = backend.store().get("themes", "slot", "askMe");
        askMe.put("hrefs", "Link");
        askMe.put("url", "https://www.travel-app.example/h5/pages/ask-me.html");
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(mMain, "More destinations");
        mMain.findViewById(R.id.threeNotice).performClick();
        expect(WebDetailsActivity.class, "loadUrl", "https://www.travel-app.example/h5/pages/ask-me.html");
    }

    /** The script the web screen runs in the page at the url when the page asks for the user id. */
    private static String userIdGivenTo(String url) throws Exception {
        WebDetailsActivity web = Robolectric.buildActivity(WebDetailsActivity.class, new Intent().putExtra("loadUrl", url)).setup().get();
        // The WebView is the first child of the first child of layout_web.
        WebView page = (WebView) ((ViewGroup) ((ViewGroup) web.findViewById(R.id.layout_web)).getChildAt(0)).getChildAt(0);
        // Reports the url to the screen's client as a page that started loading, as a real load
        // would. The answer below depends on that url.
        shadowOf(page).getWebViewClient().onPageStarted(page, url, null);
        Object bridge = shadowOf(page).getJavascriptInterface("getPhoneInfo");
        // Looks up the method by name on the object registered as getPhoneInfo and calls it by
        // reflection. setAccessible lets the call through even when that object's class is not
        // public.
        Method ask = bridge.getClass().getMethod("getQuestionnaireUserId");
        ask.setAccessible(true);
        ask.invoke(bridge);
        // Returns the script the bridge evaluated last in the page. Null means no script was run
        // for that url.
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    @Test
    public void onlyTheAppsOwnHttpsPagesGetTheUserId() throws Exception {
        // A user must be logged in for there to be an id to hand out.
        AppHost.logIn("mina@mail.example", "Seoul2024");
        // Mina's user id is 1
        assertEquals("getParamsId('1')", userIdGivenTo("https://www.travel-app.example/h5/pages/activity/ski.html"));
        // The three urls differ by host and by scheme. Only the https page on the app's own host
        // gets the script; a different host, and plain http on the app's host, both get nothing.
        assertNull(userIdGivenTo("https://www.royalpalace.example"));
        assertNull(userIdGivenTo("http://www.travel-app.example/h5/pages/activity/ski.html"));
    }

    @Test
    public void homeAnswerAfterTheScreenClosedDoesNotCrash() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Draining the startup requests first leaves the refresh's request as the only one in
        // flight.
        AppHost.settleRequests();
        for (Fragment shown : main.get().getSupportFragmentManager().findFragmentById(R.id.content).getChildFragmentManager().getFragments()) {
            if (shown instanceof HomeFragmentV21) {
                ((HomeFragmentV21) shown).onRefresh();
            }
        }
        // the answer to the pull-to-refresh reaches the home tab only after the screen closed
        Thread.sleep(500);
        // Requests are drained only after closing, so the refresh's answer reaches a destroyed
        // screen. The test passes as long as nothing throws.
        main.pause().stop().destroy();
        AppHost.settleRequests();
    }
}
