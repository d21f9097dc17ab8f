/*
 * Drives the Korea TV screens in Robolectric against the `backend` this class inherits from
 * DiscoverHost. The list switches video kind through its indicator, and a tapped row opens the
 * detail screen, whose title bar collects and uncollects the video. The player screen is started
 * straight from an intent. Each step waits for visible text or an adapter count before going on,
 * since the screens fill in after they are set up.
 */
package com.galrovo.koreantourism.discover;

import static com.galrovo.koreantourism.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.VideoView;

import com.alibaba.fastjson.JSONObject;
import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.home.tv.DaHanTvActivityV2;
import com.galrovo.koreantourism.ui.activity.home.tv.PlayVideoActivity;
import com.galrovo.koreantourism.ui.activity.home.tv.TvDetailActivity;
import com.hjq.bar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Korea TV (no route leads there): the video list by kind, a video with its city's others, collecting it, the player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DiscoverHost.PHONE)
public class TvTest extends DiscoverHost {

    @Test
    public void videosOfAKindOpenTheVideoWithItsCitysOthersAndCollectToggles() throws Exception {
        AppHost.logIn("mina@mail.example", "Seoul2024");
        DaHanTvActivityV2 tv = Robolectric.buildActivity(DaHanTvActivityV2.class).setup().get();
        // A title from the list shown first; the kind tab is only tapped once the screen has
        // loaded.
        waitFor(tv, "Sunrise on Seongsan");
        clickText(tv.findViewById(R.id.magicIndicator), "Food videos");
        waitFor(tv, "Gwangjang Market bites");
        clickRow(tv.findViewById(R.id.rv_recyclerView), "Gwangjang Market bites");
        TvDetailActivity video = AppHost.follow(tv, TvDetailActivity.class);
        // The detail screen also lists other videos of the same city, so a different video's title
        // showing means that list has loaded.
        waitFor(video, "A morning at Gyeongbokgung");
        assertTrue(AppHost.screen(video).contains("Minho"));
        // The video view must be given the tapped video's own address, not that of the first video
        // shown.
        assertEquals("https://video.travel-app.example/tv/gwangjang.mp4",
                shadowOf((VideoView) video.findViewById(R.id.vv_tv_detail)).getVideoURIString());

        TitleBar bar = video.findViewById(R.id.tb_tv_detail_title);
        // The right view of the title bar toggles collecting. The first tap stores a collection
        // keyed by the video's id 7002 with href "HomeTV", and the second tap deletes it.
        bar.getRightView().performClick();
        assertTrue(AppHost.settleUntil(() -> video.getString(R.string.SuccessfulCollection).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(backend.store().get("collections", "collectKeyId", "7002") != null);
        assertEquals("HomeTV", backend.store().get("collections", "collectKeyId", "7002").getString("href"));
        bar.getRightView().performClick();
        // Removal is checked in the store itself, so a toast alone would not pass.
        assertTrue(AppHost.settleUntil(() -> backend.store().get("collections", "collectKeyId", "7002") == null));
    }

    @Test
    public void playerPlaysTheVideoItIsGiven() {
        // The address is read from stored video 7001, so the test follows whatever the fixture
        // holds; the empty image path gives no cover.
        String address = backend.store().get("videos", "newsId", "7001").getString("video");
        Intent intent = new Intent().putExtra("videoPath", address).putExtra("imgPath", "");
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        VideoView view = player.findViewById(R.id.vv_play_video);
        assertEquals(address, shadowOf(view).getVideoURIString());
        // The player starts on its own once set up, with no tap needed.
        assertTrue(view.isPlaying());
    }

    @Test
    public void aSearchAfterPullingUpShowsTheFirstPageOfItsVideos() throws Exception {
        // Ten copies of video 7003, with ids "80" to "89" and titles "Jeju coast 0" to "Jeju coast
        // 9", give the list more than the 10 rows it first shows.
        for (int i = 0; i < 10; i++) {
            JSONObject copy = (JSONObject) backend.store().get("videos", "newsId", "7003").clone();
            copy.put("newsId", "8" + i);
            copy.put("title", "Jeju coast " + i);
            backend.store().all("videos").add(copy);
        }
        DaHanTvActivityV2 tv = Robolectric.buildActivity(DaHanTvActivityV2.class).setup().get();
        RecyclerView list = tv.findViewById(R.id.rv_recyclerView);
        assertTrue(AppHost.settleUntil(() -> list.getAdapter().getItemCount() == 10));
        // Pulling up asks for a further page, so the screen is no longer on its first page.
        pullUp(list);
        EditText box = tv.findViewById(R.id.searchView).findViewById(R.id.et_search);
        box.setText("Gyeongbokgung");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Exactly one row means the search replaced the list from its first page instead of
        // appending to the page reached by pulling up.
        assertTrue(AppHost.settleUntil(() -> list.getAdapter().getItemCount() == 1));
        waitFor(tv, "A morning at Gyeongbokgung");
    }
}
