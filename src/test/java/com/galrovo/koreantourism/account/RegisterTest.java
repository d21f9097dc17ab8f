/*
 * Tests account creation reached from LoginActivity through the terms screen. setUp first shows
 * that a real tap on the continue button does nothing while no term is ticked, then ticks all
 * terms and continues to RegisterActivity. Tests ask for a code for the address through the
 * countdown button, read it from the Backend's emailCodes store and submit the form; the store's
 * userAuths and users records show whether an account was made. Empty fields, the password rule
 * and a mismatch are expected to be refused with a toast before anything is sent.
 */
package com.galrovo.koreantourism.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.Backend;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.login.AgreementActivity;
import com.galrovo.koreantourism.ui.activity.login.CountryCodeActivity;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.activity.login.RegisterActivity;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.hjq.bar.TitleBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register from LoginActivity: the terms, a country code, the e-mail code the server issues, a password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * The one address every test registers; the refusal tests assert that no userAuths record
     * exists for it afterwards.
     */
    private static final String EMAIL = "jun@mail.example";
    @Rule
    public final Backend mBackend = new Backend();
    private RegisterActivity mRegister;

    @Before
    public void setUp() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TitleBar) login.findViewById(R.id.tb_login_title)).getRightView().performClick();
        AgreementActivity agreement = AppHost.follow(login, AgreementActivity.class);
        // A tap, not performClick (which runs the listener even on a disabled view): no terms ticked, no register screen.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down then up at (1,1) inside the view form a click that Android drops while the view
            // is disabled.
            agreement.findViewById(R.id.tv_login).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        }
        // Idling runs anything the tap posted, so the check below is not made too early.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(agreement).peekNextStartedActivity());
        // The all box ticks each term; the cookie policy box is checked as a sample.
        agreement.findViewById(R.id.chk_all).performClick();
        assertTrue(((CheckBox) agreement.findViewById(R.id.chk_cookiePolicy)).isChecked());
        agreement.findViewById(R.id.tv_login).performClick();
        mRegister = AppHost.follow(agreement, RegisterActivity.class);
    }

    /** Asks for a code for the e-mail as the user does; gives the code the server mailed. */
    private String mailedCode() throws InterruptedException {
        ((EditText) mRegister.findViewById(R.id.et_register_phone)).setText(EMAIL);
        // The countdown button asks for a code for the address in the field, so the address is
        // filled first.
        mRegister.findViewById(R.id.cv_register_countdown).performClick();
        return Flows.mailedCode(mBackend, EMAIL);
    }

    /**
     * Fills all four fields, the address each time, then idles so the click's toasts and posted
     * work are done before any check.
     */
    private void submit(String code, String password, String again) {
        ((EditText) mRegister.findViewById(R.id.et_register_phone)).setText(EMAIL);
        ((EditText) mRegister.findViewById(R.id.et_register_code)).setText(code);
        ((EditText) mRegister.findViewById(R.id.et_register_password)).setText(password);
        ((EditText) mRegister.findViewById(R.id.et_register_password_again)).setText(again);
        mRegister.findViewById(R.id.btn_register_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registeredWithTheMailedCodeThenLogsIn() throws Exception {
        // Opens the country code picker, whose result is handed back by hand below.
        mRegister.findViewById(R.id.tv_reg_zonecode).performClick();
        Intent pick = shadowOf(mRegister).getNextStartedActivity();
        CountryCodeActivity codes = Robolectric.buildActivity(CountryCodeActivity.class, pick).setup().get();
        RecyclerView list = codes.findViewById(R.id.rv_national);
        assertTrue(AppHost.settleUntil(() -> list.getChildCount() > 0));
        // The first row of the list is expected to give +82, returned as the countryCode extra.
        list.getChildAt(0).performClick();
        assertEquals("+82", shadowOf(codes).getResultIntent().getStringExtra("countryCode"));
        shadowOf(mRegister).receiveResult(pick, shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());
        assertEquals("+82", ((TextView) mRegister.findViewById(R.id.tv_reg_zonecode)).getText().toString());

        submit(mailedCode(), "Busan2024", "Busan2024");
        // Success shows as the register screen starting the login screen once the server has
        // answered.
        assertTrue(AppHost.settleUntil(() -> shadowOf(mRegister).peekNextStartedActivity() != null));
        assertNotNull(AppHost.follow(mRegister, LoginActivity.class));
        JSONObject auth = mBackend.store().get("userAuths", "identifier", EMAIL);
        assertNotNull(auth);
        // The test expects the new user's nickname to be the address's part before the @.
        assertEquals("jun", mBackend.store().get("users", "userId", auth.getString("userId")).getString("nickName"));
        AppHost.logIn(EMAIL, "Busan2024");
        // Logging in stores the user id in shared preferences, and it must be the new account's.
        assertEquals(auth.getString("userId"), SharePrefUtil.getString(mRegister, "userId", ""));
    }

    @Test
    public void wrongOrExpiredCodeIsRefused() throws Exception {
        String code = mailedCode();
        // Picks a six-digit code sure to differ from the mailed one: 000000, or 000001 when 000000
        // was mailed.
        submit(code.equals("000000") ? "000001" : "000000", "Busan2024", "Busan2024");
        assertTrue(AppHost.settleUntil(() -> "Wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast())));
        // Clearing toasts makes the next wait see a new refusal, not the first one.
        ShadowToast.reset();
        // Backdates the stored code by 11 minutes (660000 ms), which the server is expected to
        // treat as expired even though the code itself is right.
        mBackend.store().get("emailCodes", "email", EMAIL).put("time", System.currentTimeMillis() - 11 * 60 * 1000);
        submit(code, "Busan2024", "Busan2024");
        assertTrue(AppHost.settleUntil(() -> "Wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast())));
        // Neither refused submit created an account.
        assertEquals(null, mBackend.store().get("userAuths", "identifier", EMAIL));
    }

    @Test
    public void emptyFieldsPasswordRuleAndMismatchAreCheckedBeforeSending() throws Exception {
        // With the fields empty the commit button starts disabled; submit still reaches the local
        // checks because performClick runs the listener anyway.
        assertFalse(mRegister.findViewById(R.id.btn_register_commit).isEnabled());
        submit("123456", "Busan2024", "Busan2025");
        assertEquals(mRegister.getString(R.string.two_password_input_error), ShadowToast.getTextOfLatestToast());
        // Lowercase letters only fail the password rule.
        submit("123456", "busan", "busan");
        assertEquals(mRegister.getString(R.string.input_pwd), ShadowToast.getTextOfLatestToast());
        // After a short wait the store still holds no code for the address, so no request for one
        // reached the server.
        AppHost.settle(300);
        assertEquals(null, mBackend.store().get("emailCodes", "email", EMAIL));
    }
}
