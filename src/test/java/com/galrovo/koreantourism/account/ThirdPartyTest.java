/*
 * Covers sign-in and account binding through a third-party identity whose id and name the tests
 * set as sharesdk.* system properties. One test signs in with an identity the server doesn't know,
 * binds an e-mail and password to create the account, and then signs in again with the same
 * identity straight away. The other binds and unbinds an identity from the settings, and checks
 * that an identifier already recorded for another user is refused. Both tests read the server's
 * userAuths records through auth to see what was stored.
 */
package com.galrovo.koreantourism.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.Backend;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.login.BindEmailActivity;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.activity.my.set.SettingActivity;
import com.galrovo.koreantourism.ui.activity.my.set.ThirdAccountBindActivity;
import com.galrovo.koreantourism.util.SharePrefUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign-in through the ShareSDK stand-in's identity, and the identities bound in the settings. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyTest {
    @Rule
    public final Backend mBackend = new Backend();

    @After
    public void tearDown() {
        // System properties are process-wide, so each test clears the identity keys to keep them
        // from reaching the next test.
        for (String key : new String[] {"Facebook.userId", "Facebook.userName", "GooglePlus.userId", "GooglePlus.userName"}) {
            System.clearProperty("sharesdk." + key);
        }
    }

    /**
     * Returns the first userAuths record with this identifier and identity type, or null if there
     * is none; the store lookup is by identifier only, so the type is checked here.
     */
    private JSONObject auth(String type, String identifier) {
        for (JSONObject auth : mBackend.store().where("userAuths", "identifier", identifier)) {
            if (type.equals(auth.getString("identityType"))) {
                return auth;
            }
        }
        return null;
    }

    @Test
    public void newIdentityBindsAnEmailAndEndsLoggedInThenLogsStraightIn() throws Exception {
        // These properties supply the id and name that the Facebook button's login returns.
        System.setProperty("sharesdk.Facebook.userId", "fb-1001");
        System.setProperty("sharesdk.Facebook.userName", "Jun");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Flows.click(login.findViewById(R.id.iv_login_facebook));
        // The login is answered asynchronously; the test waits until a next screen has been
        // started.
        assertTrue(AppHost.settleUntil(() -> shadowOf(login).peekNextStartedActivity() != null));
        BindEmailActivity bind = AppHost.follow(login, BindEmailActivity.class);
        // An unknown identity leads to the bind screen, which greets the user with the identity's
        // name.
        assertEquals("HI，Jun", ((TextView) bind.findViewById(R.id.tv_bind_name)).getText().toString());

        ((EditText) bind.findViewById(R.id.et_bind_email)).setText("jun@mail.example");
        // Requests a code for the typed address; the next line fills in the code the backend
        // mailed there.
        Flows.click(bind.findViewById(R.id.cv_bind_countdown));
        ((EditText) bind.findViewById(R.id.et_bindemail_code)).setText(Flows.mailedCode(mBackend, "jun@mail.example"));
        ((EditText) bind.findViewById(R.id.et_bind_password)).setText("Busan2024");
        ((EditText) bind.findViewById(R.id.et_bind_password_again)).setText("Busan2024");
        Flows.click(bind.findViewById(R.id.btn_bind_next));
        // Binding succeeds only after code and both passwords are accepted, and it finishes the
        // screen.
        assertTrue(AppHost.settleUntil(bind::isFinishing));
        // After binding, the bind screen starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        // The new identity record links fb-1001 to the created user, whose id is also stored
        // locally as the logged-in user.
        String userId = auth("facebook", "fb-1001").getString("userId");
        assertEquals(userId, SharePrefUtil.getString(bind, "userId", ""));
        assertEquals("jun@mail.example", mBackend.store().get("users", "userId", userId).getString("email"));

        // Clears the local token so the second login starts without a session.
        SharePrefUtil.saveString(bind, "token", "");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Flows.click(again.findViewById(R.id.iv_login_facebook));
        // A known identity logs in straight away: the login screen finishes and starts no other
        // screen.
        assertTrue(AppHost.settleUntil(again::isFinishing));
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(userId, SharePrefUtil.getString(again, "userId", ""));
        // The new token saved locally must exist in the server's tokens.
        assertTrue(mBackend.store().get("tokens", "token", SharePrefUtil.getString(again, "token", "")) != null);
    }

    @Test
    public void settingsListBindAndUnbindAnIdentityButNotAnotherUsersOne() throws Exception {
        // Logs in as the seeded user, whose id the binding assertions below expect as "1".
        AppHost.logIn("mina@mail.example", "Seoul2024");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Flows.click(settings.findViewById(R.id.sb_setting_third_party_account_binding));
        ThirdAccountBindActivity accounts = AppHost.follow(settings, ThirdAccountBindActivity.class);
        TextView google = accounts.findViewById(R.id.tv_set_google);
        String notBound = accounts.getString(R.string.not_bound);
        // The Google label reads as not bound once the bindings have been loaded.
        assertTrue(AppHost.settleUntil(() -> notBound.equals(google.getText().toString())));

        // The Google button's login will return the identity g-77.
        System.setProperty("sharesdk.GooglePlus.userId", "g-77");
        Flows.click(accounts.findViewById(R.id.sb_setting_third_party_account_binding_google));
        String unbind = accounts.getString(R.string.unbundle);
        // Once bound, the label switches to the unbind text and the record belongs to user 1.
        assertTrue(AppHost.settleUntil(() -> unbind.equals(google.getText().toString())));
        assertEquals("1", auth("google", "g-77").getString("userId"));

        // Tapping a bound identity asks for confirmation before unbinding; afterwards the record
        // is gone.
        Flows.click(accounts.findViewById(R.id.sb_setting_third_party_account_binding_google));
        Flows.confirm();
        assertTrue(AppHost.settleUntil(() -> notBound.equals(google.getText().toString())));
        assertNull(auth("google", "g-77"));

        // A record for user 2 with the same identifier is written straight into the store, so
        // binding it again for user 1 must be refused.
        JSONObject wei = new JSONObject();
        wei.put("userId", "2");
        wei.put("identityType", "google");
        wei.put("identifier", "g-77");
        mBackend.store().add("userAuths", null, wei);
        Flows.click(accounts.findViewById(R.id.sb_setting_third_party_account_binding_google));
        // The refusal shows the toast and leaves the label at not bound.
        assertTrue(AppHost.settleUntil(() -> "This account is already bound to another user".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(notBound, google.getText().toString());
    }
}
