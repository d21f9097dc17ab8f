/*
 * Checks the two ways to set a new password that need an e-mail verification code: the reset
 * screen reached from LoginActivity, and the change screen under the account security settings.
 * Each path asks the server for a code, reads it back from the Backend's emailCodes store through
 * Flows.mailedCode, and submits it with the new password twice. Success is shown by
 * Flows.logInRefused accepting the old password's refusal and then a login with the new one. The
 * refusal test compares the stored credential before and after to show that nothing reached the
 * account.
 */
package com.galrovo.koreantourism.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.Backend;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.activity.login.ResetPwdActivity;
import com.galrovo.koreantourism.ui.activity.my.set.AccountSecurityActivity;
import com.galrovo.koreantourism.ui.activity.my.set.ChangePasswordActivity;
import com.galrovo.koreantourism.ui.activity.my.set.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A new password by the e-mail code: reset from LoginActivity, change from the account security settings. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private static final String EMAIL = "mina@mail.example";
    @Rule
    public final Backend mBackend = new Backend();

    /**
     * The credential is only compared as stored, before and after, never read for its content.
     */
    private String storedCredential() {
        return mBackend.store().get("userAuths", "identifier", EMAIL).getString("credential");
    }

    /**
     * Reaches the reset screen as a user does, through the forgotten-password link on the login
     * screen.
     */
    private ResetPwdActivity openReset() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Flows.click(login.findViewById(R.id.tv_login_forget));
        return AppHost.follow(login, ResetPwdActivity.class);
    }

    /**
     * Puts texts[i] into the field fields[i]; texts must hold at least as many values as fields,
     * or the loop throws ArrayIndexOutOfBoundsException.
     */
    private static void fill(android.app.Activity screen, int[] fields, String... texts) {
        for (int i = 0; i < fields.length; i++) {
            ((EditText) screen.findViewById(fields[i])).setText(texts[i]);
        }
    }

    /**
     * Order matches fill's texts: address, code, password, password again.
     */
    private static final int[] RESET_FIELDS = {R.id.et_resetpwd_phone, R.id.et_resetpwd_code,
            R.id.et_resetpwd_password, R.id.et_resetpwd_password_again};

    @Test
    public void resetFromLogInThenTheOldPasswordFailsAndTheNewOneLogsIn() throws Exception {
        ResetPwdActivity reset = openReset();
        // Only the address goes in first, because the countdown button asks for a code for the
        // address already in the field.
        fill(reset, new int[] {R.id.et_resetpwd_phone}, EMAIL);
        Flows.click(reset.findViewById(R.id.cv_resetpwd_countdown));
        // mailedCode waits until the server has stored a code, so the code field gets the one
        // actually issued.
        fill(reset, RESET_FIELDS, EMAIL, Flows.mailedCode(mBackend, EMAIL), "Jeju2025", "Jeju2025");
        Flows.click(reset.findViewById(R.id.btn_resetpwd_commit));
        // The screen moves on only after the server answers, so the test waits for a started
        // activity rather than idling once.
        assertTrue(AppHost.settleUntil(() -> shadowOf(reset).peekNextStartedActivity() != null));
        AppHost.follow(reset, LoginActivity.class);

        // The old password must be refused before the new one is tried.
        assertTrue(Flows.logInRefused(EMAIL, "Seoul2024"));
        AppHost.logIn(EMAIL, "Jeju2025");
    }

    @Test
    public void changeFromAccountSecurityWithTheCodeMailedToTheBoundAddress() throws Exception {
        // Changing needs a logged-in user, unlike resetting.
        AppHost.logIn(EMAIL, "Seoul2024");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Flows.click(settings.findViewById(R.id.sb_setting_account_safe));
        AccountSecurityActivity security = AppHost.follow(settings, AccountSecurityActivity.class);
        Flows.click(security.findViewById(R.id.sb_account_security_changepwd));
        ChangePasswordActivity change = AppHost.follow(security, ChangePasswordActivity.class);
        // The change screen shows the address bound to the logged-in account, the one the code is
        // sent to.
        assertTrue(((TextView) change.findViewById(R.id.tv_bindEmail)).getText().toString().contains(EMAIL));

        Flows.click(change.findViewById(R.id.cv_change_password_countdown));
        fill(change, new int[] {R.id.et_change_password_verify_code, R.id.et_change_password, R.id.et_change_password_again},
                Flows.mailedCode(mBackend, EMAIL), "Jeju2025", "Jeju2025");
        Flows.click(change.findViewById(R.id.btn_change_password_commit));
        // The screen finishing is the sign that the server accepted the change.
        assertTrue(AppHost.settleUntil(change::isFinishing));
        assertTrue(Flows.logInRefused(EMAIL, "Seoul2024"));
        AppHost.logIn(EMAIL, "Jeju2025");
    }

    @Test
    public void passwordRuleMismatchAndWrongCodeAreRefused() throws Exception {
        String before = storedCredential();
        ResetPwdActivity reset = openReset();
        // A letters-only password fails the local rule, so the toast is checked right after the
        // click, with no wait and no code requested.
        fill(reset, RESET_FIELDS, EMAIL, "123456", "jejuisland", "jejuisland");
        Flows.click(reset.findViewById(R.id.btn_resetpwd_commit));
        assertEquals(reset.getString(R.string.input_pwd), ShadowToast.getTextOfLatestToast());
        // Passing the rule but differing in the second field gives the mismatch message instead.
        fill(reset, RESET_FIELDS, EMAIL, "123456", "Jeju2025", "Jeju2026");
        Flows.click(reset.findViewById(R.id.btn_resetpwd_commit));
        assertEquals(reset.getString(R.string.two_password_input_error), ShadowToast.getTextOfLatestToast());

        Flows.click(reset.findViewById(R.id.cv_resetpwd_countdown));
        String code = Flows.mailedCode(mBackend, EMAIL);
        // Picks a six-digit code sure to differ from the mailed one: 000000, or 000001 when 000000
        // is the code that was mailed.
        fill(reset, RESET_FIELDS, EMAIL, code.equals("000000") ? "000001" : "000000", "Jeju2025", "Jeju2025");
        Flows.click(reset.findViewById(R.id.btn_resetpwd_commit));
        assertTrue(AppHost.settleUntil(() -> "Wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast())));
        // A refused code must leave the credential exactly as it was.
        assertEquals(before, storedCredential());

        AppHost.logIn(EMAIL, "Seoul2024");
        // Built directly, without the settings chain, because only its local checks run here.
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        fill(change, new int[] {R.id.et_change_password_verify_code, R.id.et_change_password, R.id.et_change_password_again},
                "123456", "Jeju5", "Jeju5");
        Flows.click(change.findViewById(R.id.btn_change_password_commit));
        assertEquals(change.getString(R.string.input_pwd), ShadowToast.getTextOfLatestToast());
        // The short wait gives a request, had one been sent, time to reach the server before the
        // credential is compared.
        AppHost.settle(300);
        assertEquals(before, storedCredential());
    }
}
