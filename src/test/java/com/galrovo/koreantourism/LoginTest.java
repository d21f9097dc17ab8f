/*
 * Drives LoginActivity through its real views against a backend that the Backend rule starts and
 * seeds anew for each test, then checks what landed in the app's preferences and which screen was
 * started next. The third-party path reads the Facebook identity from system properties, so
 * tearDown clears both of them and one test's identity cannot reach the next.
 */
package com.galrovo.koreantourism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;

import com.galrovo.koreantourism.ui.activity.login.BindEmailActivity;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.util.SharePrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Logging in from LoginActivity against the backend stand-in: e-mail and salted password, and a
 * third-party account through the ShareSDK stand-in, whose identity comes from its setting.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final Backend mBackend = new Backend();
    private LoginActivity mLogin;

    @Before
    public void setUp() throws Exception {
        // The rule's before runs ahead of this method, so the backend is already up when the
        // screen is built.
        mLogin = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("sharesdk.Facebook.userId");
        System.clearProperty("sharesdk.Facebook.userName");
    }

    @Test
    public void emailAndPasswordLogInWithTheSaltedCredential() throws Exception {
        // logIn builds its own LoginActivity; mLogin only serves as the context for reading
        // preferences, where "1" is the seeded user's id.
        AppHost.logIn("mina@mail.example", "Seoul2024");
        assertEquals("1", SharePrefUtil.getString(mLogin, "userId", ""));
    }

    @Test
    public void wrongPasswordGetsNoToken() throws Exception {
        ((EditText) mLogin.findViewById(R.id.et_login_phone)).setText("mina@mail.example");
        ((EditText) mLogin.findViewById(R.id.et_login_password)).setText("Seoul2025");
        mLogin.findViewById(R.id.btn_login_commit).performClick();
        // A failed log-in changes nothing that could be waited on, so the test waits a fixed 1.5
        // seconds before checking.
        AppHost.settle(1500);
        assertEquals("", SharePrefUtil.getString(mLogin, "token", ""));
    }

    @Test
    public void facebookIdentityOfTheSettingReachesTheBindEmailStep() throws Exception {
        System.setProperty("sharesdk.Facebook.userId", "fb-1001");
        System.setProperty("sharesdk.Facebook.userName", "Jun");
        mLogin.findViewById(R.id.iv_login_facebook).performClick();
        assertTrue(AppHost.settleUntil(() -> shadowOf(mLogin).peekNextStartedActivity() != null));
        Intent next = shadowOf(mLogin).getNextStartedActivity();
        assertEquals(BindEmailActivity.class.getName(), next.getComponent().getClassName());
        // The nickname arrives Base64-encoded in the extra, so it is decoded before the
        // comparison.
        assertEquals("Jun", new String(Base64.decode(next.getStringExtra("nickName"), Base64.DEFAULT)));
        assertEquals("facebook", next.getStringExtra("identifierType"));
    }

    @Test
    public void withoutAnIdentitySignInEndsInTheErrorPath() throws Exception {
        mLogin.findViewById(R.id.iv_login_facebook).performClick();
        // With neither property set, the screen is expected to start nothing and store no token.
        AppHost.settle(1000);
        assertNull(shadowOf(mLogin).getNextStartedActivity());
        assertEquals("", SharePrefUtil.getString(mLogin, "token", ""));
    }

    @Test
    public void aProfileWithoutSexStillEndsTheLogIn() throws Exception {
        // Removes the sex field from user 1's record; the only check is logIn itself, which throws
        // unless a token is stored and the screen finishes.
        mBackend.store().get("users", "userId", "1").remove("sex");
        AppHost.logIn("mina@mail.example", "Seoul2024");
    }
}
