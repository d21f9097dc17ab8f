/*
 * Opens MainActivity against a fresh backend for each test and drives its shell through key
 * presses, intents and EventBus posts. Results are read from the activity's customDialog field,
 * from Robolectric's dialog, toast and activity shadows, and from StartTest.visibleTab for the
 * visible tab.
 */
package com.galrovo.koreantourism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galrovo.koreantourism.bean.eventbus.MessageEvent;
import com.galrovo.koreantourism.ui.activity.login.SchemeBootActivity;
import com.galrovo.koreantourism.util.LocalManageUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's shell: the version check, the two-press exit, the link entry and the tab events. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    @Rule
    public final Backend mBackend = new Backend();

    /**
     * The fixed 1.5 second settle lets the requests made at startup, the version check among them,
     * answer before anything is asserted.
     */
    private MainActivity openMain() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle(1500);
        return main;
    }

    /**
     * Adds a record to the store's versions collection for this build's channel; isUpdate is a
     * string, "2" for forced and "1" for optional in the test below.
     */
    private void publishVersion(int versionNumber, String isUpdate) {
        JSONObject version = new JSONObject();
        version.put("type", BuildConfig.baseChannel);
        version.put("versionNumber", versionNumber);
        version.put("versionName", "9.9." + versionNumber);
        version.put("isUpdate", isUpdate);
        version.put("content", "Faster maps.");
        mBackend.store().add("versions", null, version);
    }

    @Test
    public void newerVersionOnTheServerShowsTheUpdateDialogForcedWhenIsUpdateIs2() throws Exception {
        MainActivity current = openMain();
        // With no version published, opening main creates no dialog.
        assertEquals(null, current.customDialog);

        // VERSION_CODE + 1 makes the published version newer than the running build; a new
        // MainActivity is opened because the check runs when main opens.
        publishVersion(BuildConfig.VERSION_CODE + 1, "2");
        MainActivity updated = openMain();
        assertTrue(AppHost.settleUntil(() -> updated.customDialog != null));
        Dialog forced = ShadowDialog.getLatestDialog();
        assertTrue(forced.isShowing());
        assertEquals("9.9." + (BuildConfig.VERSION_CODE + 1),
                ((TextView) forced.findViewById(R.id.tv_version_name)).getText().toString());
        // A forced update hides the close button and makes the dialog non-cancelable, so back
        // cannot dismiss it either.
        assertEquals(View.GONE, forced.findViewById(R.id.iv_version_close).getVisibility());
        assertFalse(shadowOf(forced).isCancelable());

        // This record is numbered above the forced one still in the store, and the test expects
        // its isUpdate of "1" to decide the dialog, showing the close button that then dismisses
        // it.
        publishVersion(BuildConfig.VERSION_CODE + 2, "1");
        MainActivity updatedAgain = openMain();
        assertTrue(AppHost.settleUntil(() -> updatedAgain.customDialog != null));
        Dialog optional = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, optional.findViewById(R.id.iv_version_close).getVisibility());
        optional.findViewById(R.id.iv_version_close).performClick();
        assertFalse(optional.isShowing());
    }

    @Test
    public void backTwiceWithinTwoSecondsClosesEveryScreen() throws Exception {
        MainActivity main = openMain();
        // The first back press only shows the exit_app toast and leaves the activity running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        // The second press follows at once, well inside two seconds, and is expected to finish
        // main.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void linkOfTheManifestFilterOpensTheSplashThenMain() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("koreantourism://open"));
        link.setPackage(BuildConfig.APPLICATION_ID);
        // Resolving through the package manager checks that the manifest's intent filter routes
        // this scheme to SchemeBootActivity.
        assertEquals(SchemeBootActivity.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(link, 0).activityInfo.name);
        SchemeBootActivity splash = Robolectric.buildActivity(SchemeBootActivity.class, link).setup().get();
        // The splash is given a fixed five seconds, then up to ten more for it to start the next
        // screen.
        AppHost.settle(5000);
        assertTrue(AppHost.settleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void jumpEventsSwitchTabs() throws Exception {
        MainActivity main = openMain();
        // No settle sits between a post and its check, so each tab switch has to be complete when
        // post returns.
        EventBus.getDefault().post(new MessageEvent<>("customizeJump", ""));
        assertEquals("CustomizeFragmentV2", StartTest.visibleTab(main));
        EventBus.getDefault().post(new MessageEvent<>("travelMallJump", ""));
        assertEquals("TripMallFragment", StartTest.visibleTab(main));
        EventBus.getDefault().post(new MessageEvent<>("firstJump", ""));
        assertEquals("ServiceHelpFragment", StartTest.visibleTab(main));
    }

    @Test
    public void mainRecreatedOnAnotherTabSwitchesBackHome() throws Exception {
        // The controller is kept so that the same activity can be recreated later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.settle(500);
        EventBus.getDefault().post(new MessageEvent<>("travelMallJump", ""));
        AppHost.settle(500);
        // recreate destroys and rebuilds main after it was left on the mall tab; a click on the
        // home layout must still bring back HomeFragmentV21.
        controller.recreate();
        AppHost.settle(500);
        controller.get().findViewById(R.id.layout_homeLayout).performClick();
        assertEquals("HomeFragmentV21", StartTest.visibleTab(controller.get()));
    }

    @Test
    public void languageEventRecreatesMainInTheChosenLanguage() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.settle(500);
        // The choice is saved before the language event is posted, so the recreated main reads
        // zh_CN and its screen gains the expected Chinese tab text.
        LocalManageUtil.saveSelectLanguage(controller.get(), "zh_CN");
        EventBus.getDefault().post(new MessageEvent<>("language", ""));
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(controller.get()).contains("首页")));
    }

    @Test
    public void customerServiceNotificationOpensTheServiceOnColdLaunch() throws Exception {
        // The extra's key, even with an empty value, marks a launch from a customer service
        // notification; on a cold launch the test expects the not-available toast.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN", "");
        Robolectric.buildActivity(MainActivity.class, tap).setup();
        AppHost.settle(500);
        assertTrue(ShadowToast.showedToast("Customer service is not available in this build"));
    }
}
