package com.galrovo.koreantourism.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.Backend;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the account tests share: the code the server mailed, clicks as the user gives them, a dialog's OK. */
final class Flows {
    private Flows() {
    }

    /** The code the server mailed to the address, once it has. */
    static String mailedCode(Backend backend, String email) throws InterruptedException {
        assertTrue(AppHost.settleUntil(() -> backend.store().get("emailCodes", "email", email) != null));
        return backend.store().get("emailCodes", "email", email).getString("code");
    }

    /** Clicks the view and lets the main thread run (ButterKnife ignores a second click before that). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the shown text (a pop-up's row, a list item) where its row takes the click. */
    static void clickText(Activity screen, String text) {
        View view = AppHost.withText(screen, text);
        if (view == null) {
            throw new AssertionError("No \"" + text + "\" on " + AppHost.screen(screen));
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Presses OK on the dialog showing last. */
    static void confirm() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Tries to log in through LoginActivity; true if the server refused it with its message. */
    static boolean logInRefused(String email, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(email);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        click(login.findViewById(R.id.btn_login_commit));
        return AppHost.settleUntil(() -> "Wrong e-mail or password".equals(ShadowToast.getTextOfLatestToast()));
    }
}
