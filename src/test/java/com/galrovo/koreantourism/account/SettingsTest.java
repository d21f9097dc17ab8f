/*
 * Checks three settings flows of a logged-in user under Robolectric: logging out from the settings
 * screen, replacing the account's bound e-mail after codes mailed to the old and the new address,
 * and the notification switches. Each test builds its first activity directly and then moves from
 * screen to screen with AppHost.follow, which is given the screen and the expected activity class
 * and returns that activity. The Backend rule holds the server state, and the tests read it back
 * through its store and the codes it mailed. setUp logs the seeded user in before every test, so
 * each flow starts with a session.
 */
package com.galrovo.koreantourism.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.Backend;
import com.galrovo.koreantourism.MainActivity;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.activity.my.NotificationSettingActivity;
import com.galrovo.koreantourism.ui.activity.my.set.AccountSecurityActivity;
import com.galrovo.koreantourism.ui.activity.my.set.BindNewEmailActivity;
import com.galrovo.koreantourism.ui.activity.my.set.HasBoundEmailActivity;
import com.galrovo.koreantourism.ui.activity.my.set.SelectVerificationModeActivity;
import com.galrovo.koreantourism.ui.activity.my.set.SettingActivity;
import com.galrovo.koreantourism.util.SharePrefUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The settings of a logged-in user: log-out, the bound e-mail of the account security, notifications. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The address the seeded account logs in with; the e-mail test moves the account from it to
     * NEW_EMAIL and then proves that this address is refused at login.
     */
    private static final String EMAIL = "mina@mail.example";
    private static final String NEW_EMAIL = "mina.kim@mail.example";
    /**
     * Rule giving each test its own backend state; the tests read its store and mailed codes to
     * check what the app sent.
     */
    @Rule
    public final Backend mBackend = new Backend();

    @Before
    public void setUp() throws Exception {
        // Every test starts logged in, so the log-out test has a session to clear and the security
        // and settings screens have a user.
        AppHost.logIn(EMAIL, "Seoul2024");
    }

    @Test
    public void logOutFromSettingsClearsTheSessionAndTheMyTabAsksToLogInAgain() throws Exception {
        // setup() takes the activity through create, start and resume, so the tab views exist
        // before they are clicked.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Flows.click(main.get().findViewById(R.id.layout_myLayout));
        // The user's name appears only after the profile is loaded, so the test waits for it
        // before checking that the login prompt is absent.
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(main.get()).contains("Mina")));
        assertFalse(AppHost.screen(main.get()).contains("Log in or sign up"));

        Flows.click(main.get().findViewById(R.id.iv_my_setting));
        SettingActivity settings = AppHost.follow(main.get(), SettingActivity.class);
        // Exit first opens a confirmation dialog; the session is cleared and the login screen
        // started only after Flows.confirm accepts it.
        Flows.click(settings.findViewById(R.id.sb_setting_exit));
        Flows.confirm();
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Both session keys, the token and the user id, must read as empty after log-out.
        assertEquals("", SharePrefUtil.getString(settings, "token", ""));
        assertEquals("", SharePrefUtil.getString(settings, "userId", ""));

        // Pausing and resuming brings MainActivity back to the front, as after returning from
        // another screen, and the My tab is checked as it stands then.
        main.pause().resume();
        assertTrue(AppHost.screen(main.get()).contains("Log in or sign up"));
        assertFalse(main.get().findViewById(R.id.tv_my_userName).isShown());
        // Tears the main activity down so it does not outlive the test.
        main.pause().stop().destroy();
    }

    @Test
    public void boundEmailIsReplacedAfterTheCodesOfTheOldAndTheNewAddress() throws Exception {
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        // The item with the phone-number id leads into the e-mail change, behind a confirmation
        // dialog.
        Flows.click(security.findViewById(R.id.sb_account_security_phonenum));
        Flows.confirm();
        SelectVerificationModeActivity modes = AppHost.follow(security, SelectVerificationModeActivity.class);
        Flows.click(modes.findViewById(R.id.sb_select_verification_mode_email));
        HasBoundEmailActivity old = AppHost.follow(modes, HasBoundEmailActivity.class);
        // The old-address screen shows the currently bound address, in the view whose id names a
        // phone.
        assertEquals(EMAIL, ((TextView) old.findViewById(R.id.tv_email_verify_phone)).getText().toString());

        Flows.click(old.findViewById(R.id.cv_email_verify_countdown));
        // Requests a code for the old address and reads the code the backend mailed there; the
        // first entry is picked to differ from it (000001 if the mailed code is 000000, else
        // 000000), so the wrong-code path always runs.
        String code = Flows.mailedCode(mBackend, EMAIL);
        ((EditText) old.findViewById(R.id.et_email_verify_code)).setText(code.equals("000000") ? "000001" : "000000");
        Flows.click(old.findViewById(R.id.btn_email_verify_next_trip));
        // A wrong code must leave the user on this screen with the toast and no next screen
        // started.
        assertTrue(AppHost.settleUntil(() -> "Wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, shadowOf(old).getNextStartedActivity());
        ((EditText) old.findViewById(R.id.et_email_verify_code)).setText(code);
        Flows.click(old.findViewById(R.id.btn_email_verify_next_trip));
        // After the right code, the next screen is started only once the server answers, so the
        // test waits for the intent before following it.
        assertTrue(AppHost.settleUntil(() -> shadowOf(old).peekNextStartedActivity() != null));

        BindNewEmailActivity bind = AppHost.follow(old, BindNewEmailActivity.class);
        ((EditText) bind.findViewById(R.id.tv_email_verify_phone)).setText(NEW_EMAIL);
        // The new address has been typed into the field with the phone-named id; this requests a
        // code for it, and the next line enters that code.
        Flows.click(bind.findViewById(R.id.cv_email_verify_countdown));
        ((EditText) bind.findViewById(R.id.et_email_verify_code)).setText(Flows.mailedCode(mBackend, NEW_EMAIL));
        Flows.click(bind.findViewById(R.id.btn_next));
        // Binding finishes the screen once the server accepts the code.
        assertTrue(AppHost.settleUntil(bind::isFinishing));
        // User 1 on the server now holds the new address, and the local pref key "userTel" caches
        // it as well.
        assertEquals(NEW_EMAIL, mBackend.store().get("users", "userId", "1").getString("email"));
        assertEquals(NEW_EMAIL, SharePrefUtil.getString(bind, "userTel", ""));
        AppHost.follow(bind, AccountSecurityActivity.class);
        // The old address must now be refused, while the new one logs in with the same password.
        assertTrue(Flows.logInRefused(EMAIL, "Seoul2024"));
        AppHost.logIn(NEW_EMAIL, "Seoul2024");
    }

    @Test
    public void pushSwitchesFollowTheSystemSettingTheyOpenAndTheSmsSwitchFlips() throws Exception {
        NotificationManager system = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Turns the app's notifications off at system level before the screens are built.
        shadowOf(system).setNotificationsEnabled(false);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Flows.click(settings.findViewById(R.id.sb_setting_notification_preferences));
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(NotificationSettingActivity.class.getName(), open.getComponent().getClassName());
        // The screen is built from the recorded intent, as the tap would have opened it.
        ActivityController<NotificationSettingActivity> screen = Robolectric.buildActivity(NotificationSettingActivity.class, open).setup();
        // With system notifications off, the four e-mail and SMS switches still start on.
        for (int id : new int[]{R.id.sb_setting_account_email, R.id.sb_setting_account_sms, R.id.sb_setting_notice_email, R.id.sb_setting_notice_sms}) {
            assertEquals(R.drawable.switch_on, drawableOf(screen.get(), id));
        }
        // Both push switches follow the system setting, so both are off here.
        assertEquals(R.drawable.switch_off, drawableOf(screen.get(), R.id.sb_setting_account_push));
        assertEquals(R.drawable.switch_off, drawableOf(screen.get(), R.id.sb_setting_notice_push));

        // Tapping a push switch does not flip it; it opens the system's notification page for the
        // app.
        Flows.click(screen.get().findViewById(R.id.sb_setting_account_push));
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(screen.get()).getNextStartedActivity().getAction());
        shadowOf(system).setNotificationsEnabled(true);
        // After the system setting is turned on, pausing and resuming the screen turns both push
        // switches on, as if the user had come back from the system page.
        screen.pause().resume();
        assertEquals(R.drawable.switch_on, drawableOf(screen.get(), R.id.sb_setting_account_push));
        assertEquals(R.drawable.switch_on, drawableOf(screen.get(), R.id.sb_setting_notice_push));

        // The SMS switch flips on a tap, from on to off.
        Flows.click(screen.get().findViewById(R.id.sb_setting_account_sms));
        assertEquals(R.drawable.switch_off, drawableOf(screen.get(), R.id.sb_setting_account_sms));
    }

    /**
     * Returns the resource id that the switch image was created from, read through Robolectric's
     * drawable shadow, so switch states compare as R.drawable ids.
     */
    private static int drawableOf(android.app.Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
