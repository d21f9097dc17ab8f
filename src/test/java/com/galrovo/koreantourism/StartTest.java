/*
 * Drives a first launch from the launcher screen to the main screen's tabs under Robolectric: the
 * privacy pop-up, the ad screen's countdown, the guide, then each tab in turn. Robolectric records
 * a started activity instead of running it, so each step builds the next activity from the Intent
 * the previous one started. AppHost.settle is given the time the app must be let run before a
 * check, and settleUntil waits on a condition instead. The Backend rule answers the app's requests
 * for the test.
 */
package com.galrovo.koreantourism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.galrovo.koreantourism.ui.activity.login.BootActivity;
import com.galrovo.koreantourism.ui.activity.login.GuideActivity;
import com.galrovo.koreantourism.ui.fragment.MainFragment;
import com.galrovo.koreantourism.util.SharePrefUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's start as a user meets it on the first run, with the backend stand-in: BaseApplication,
 * the launcher BootActivity with the privacy pop-up, the ad splash and its countdown, the guide, then
 * MainActivity's five tabs. Prints each screen it reaches (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class StartTest {
    @Rule
    public final Backend mBackend = new Backend();

    /**
     * Prints the screen's text so a run shows each screen it reached, and returns that text for
     * checks such as the skip label below.
     */
    private static String show(Activity activity) {
        String screen = AppHost.screen(activity);
        System.out.println("SCREEN " + screen);
        return screen;
    }

    @Test
    public void firstRunGoesThroughConsentAdAndGuideToTheFiveTabs() throws Exception {
        // setup() takes the launcher through create, start, resume and visible, so its first-run
        // pop-up is up before the click below.
        Activity boot = Robolectric.buildActivity(BootActivity.class).setup().get();
        AppHost.settle(200);
        show(boot);
        boot.getWindow().getDecorView().findViewById(R.id.tv_text_submit).performClick();
        // The default of true means a flag that was never written would fail this check; only the
        // consent click sets it to false.
        assertFalse(SharePrefUtil.getBoolean(boot, "isFirst", true));
        AppHost.settle(1000);
        // One second after consent, the ad screen shows its skip label.
        assertTrue(show(boot).contains(boot.getString(R.string.jump_over)));
        // Six more seconds let the countdown run out, so the launcher has started the guide and is
        // finishing.
        AppHost.settle(6000);
        Intent guideIntent = shadowOf(boot).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        assertTrue(boot.isFinishing());

        // Building from the recorded Intent gives the guide whatever extras the launcher put in
        // it.
        Activity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        show(guide);
        guide.findViewById(R.id.iv_guide_use_now).performClick();
        Intent mainIntent = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        // The home tab's content comes from the server, so the test waits for a server-supplied
        // text rather than for a fixed time.
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(main).contains("Seoul")));
        show(main);
        // Parallel to shown: clicking tabs[i] must leave shown[i] as the only visible tab, and the
        // home tab comes last so switching back to it is checked too.
        int[] tabs = {R.id.layout_tripmallLayout, R.id.layout_customized, R.id.layout_order,
                R.id.layout_myLayout, R.id.layout_homeLayout};
        String[] shown = {"TripMallFragment", "CustomizeFragmentV2", "ServiceHelpFragment",
                "MyFragmentV2", "HomeFragmentV21"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            AppHost.settle(1500);
            show(main);
            assertEquals(shown[i], visibleTab(main));
        }
    }

    /** The MainFragment tab that is showing. */
    static String visibleTab(MainActivity main) {
        // The tabs are children of the MainFragment in the content container, so they are listed
        // from its child fragment manager, not the activity's.
        MainFragment root = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
        String visible = null;
        for (Fragment tab : root.getChildFragmentManager().getFragments()) {
            if (!tab.isHidden()) {
                // A second unhidden tab fails here; with none the method returns null, which fails
                // the caller's equality check.
                assertEquals(null, visible);
                visible = tab.getClass().getSimpleName();
            }
        }
        return visible;
    }
}
