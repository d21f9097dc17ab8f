/*
 * Drives the personal data screen opened from the My tab of a running main screen. Each test
 * starts logged in, with the screen showing the stored nickname, and the main screen is taken down
 * afterwards. A sub-screen opened for a result is built from the recorded Intent, and its result
 * is handed back by hand with receiveResult; this is how rename, phone, avatar and the passport's
 * country reach their forms. Saving from the title bar's right view sends the profile, and checks
 * then read the user record in the Backend store. One test edits that record before a screen is
 * built, to load a profile with no birth date.
 */
package com.galrovo.koreantourism.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.Backend;
import com.galrovo.koreantourism.MainActivity;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.login.CountryCodeActivity;
import com.galrovo.koreantourism.ui.activity.my.PassportWriteActivity;
import com.galrovo.koreantourism.ui.activity.my.set.AddPhoneNumberActivity;
import com.galrovo.koreantourism.ui.activity.my.set.ModifyNickNameActivity;
import com.galrovo.koreantourism.ui.activity.my.set.PersonalDataActivity;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.hjq.bar.TitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** PersonalDataActivity from the My tab: nickname, sex, phone and avatar saved and shown again; the passport form. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest {
    @Rule
    public final Backend mBackend = new Backend();
    /**
     * Kept as a controller so tearDown can run it to destroy, and the profile test can pause and
     * resume it.
     */
    private ActivityController<MainActivity> mMain;
    /**
     * Opened in setUp from mMain; startedForResult reads the Intents it starts and handBack feeds
     * results into it.
     */
    private PersonalDataActivity mData;

    @Before
    public void setUp() throws Exception {
        // Logging in first gives the screen a user whose profile the server returns.
        AppHost.logIn("mina@mail.example", "Seoul2024");
        mMain = Robolectric.buildActivity(MainActivity.class).setup();
        Flows.click(mMain.get().findViewById(R.id.layout_myLayout));
        Flows.click(mMain.get().findViewById(R.id.tv_my_info));
        mData = AppHost.follow(mMain.get(), PersonalDataActivity.class);
        // Waiting for the stored nickname ensures the profile request has answered before any test
        // edits a field.
        assertTrue(AppHost.settleUntil(() -> "Mina".equals(text(mData, R.id.tv_nick_name))));
    }

    @After
    public void tearDown() {
        // Runs the main screen to its end so that it does not stay open after the test.
        mMain.pause().stop().destroy();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Runs the screen that the click started for a result and hands its result back, as Android would. */
    private <T extends Activity> T startedForResult(Class<T> type) {
        // Takes the recorded Intent, so each call consumes the next start; the class check fails
        // at once if the click opened some other screen.
        Intent intent = shadowOf(mData).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void handBack(Activity started) {
        // A result is final only once the started screen finishes, so an open screen fails here.
        assertTrue(started.isFinishing());
        // Passes the original Intent so its request code matches, then the result code and data
        // the started screen set.
        shadowOf(mData).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    private void renameTo(String name) throws InterruptedException {
        Flows.click(mData.findViewById(R.id.nickNameLayout));
        ModifyNickNameActivity modify = startedForResult(ModifyNickNameActivity.class);
        ((EditText) modify.findViewById(R.id.edt_nick_name_content)).setText(name);
        Flows.click(((TitleBar) modify.findViewById(R.id.modify_nick_name)).getRightView());
        // The wait's outcome is not asserted: when the server refuses the name the screen stays
        // open, and only a finished screen hands a result back.
        AppHost.settleUntil(modify::isFinishing);
        if (modify.isFinishing()) {
            handBack(modify);
        }
    }

    @Test
    public void editedProfileIsStoredAndShownAgainHereAndOnTheMyTab() throws Exception {
        renameTo("Minji");
        assertEquals("Minji", text(mData, R.id.tv_nick_name));
        Flows.click(mData.findViewById(R.id.layout_choose_sex));
        // The sex choice comes up as a pop-up whose rows are clicked by their text.
        Flows.clickText(mData, mData.getString(R.string.male));
        // The screen shows Male while the server record holds 0 for it, as checked after saving.
        assertEquals("Male", text(mData, R.id.tv_sex));

        Flows.click(mData.findViewById(R.id.layout_telPhone_number));
        AddPhoneNumberActivity phone = startedForResult(AddPhoneNumberActivity.class);
        ((EditText) phone.findViewById(R.id.edt_phone_number)).setText("1012345678");
        Flows.click(((TitleBar) phone.findViewById(R.id.tv_add_tel_phone_number)).getRightView());
        handBack(phone);
        // The field shows the number after a country prefix, so only its ending is checked; the
        // full text must match what the server stores.
        assertTrue(text(mData, R.id.tv_telPhone_number).endsWith(" 1012345678"));

        Flows.click(mData.findViewById(R.id.iv_avatar));
        Flows.clickText(mData, mData.getString(R.string.select_from_album));
        Intent pick = shadowOf(mData).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real 8 by 8 PNG in the cache directory, so the screen can decode the file it picked.
        File picture = new File(mData.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker as a gallery would, with the file's Uri as the data.
        shadowOf(mData).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // the upload's answer has reached the screen once its progress dialog is gone
        assertTrue(AppHost.settleUntil(() -> !mBackend.store().all("uploads").isEmpty() && !ShadowDialog.getLatestDialog().isShowing()));

        // The title bar's right view sends the whole profile; the screen finishes once the server
        // has answered.
        Flows.click(((TitleBar) mData.findViewById(R.id.tv_personal_data)).getRightView());
        assertTrue(AppHost.settleUntil(mData::isFinishing));
        JSONObject mina = mBackend.store().get("users", "userId", "1");
        assertEquals("Minji", mina.getString("nickName"));
        // Male is stored as 0.
        assertEquals("0", mina.getString("sex"));
        assertEquals(text(mData, R.id.tv_telPhone_number), mina.getString("phone"));
        String upload = mBackend.store().all("uploads").get(0).getString("uploadId");
        // The avatar URL must contain the id of the upload just stored, as a path segment under
        // /upload/; on failure the message shows the actual URL.
        assertTrue(mina.getString("avatar"), mina.getString("avatar").contains("/upload/" + upload + "/"));

        // A new screen loads from the server, so these checks show what was stored, not what the
        // first screen kept.
        PersonalDataActivity again = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        assertTrue(AppHost.settleUntil(() -> "Minji".equals(text(again, R.id.tv_nick_name))));
        assertEquals("Male", text(again, R.id.tv_sex));
        assertEquals(mina.getString("phone"), text(again, R.id.tv_telPhone_number));
        // Pausing then resuming lets the My tab reload the user, which its name must then show.
        mMain.pause().resume();
        assertTrue(AppHost.settleUntil(() -> "Minji".equals(text(mMain.get(), R.id.tv_my_userName))));
        // The avatar URL is also kept in shared preferences, under the key avator as the code
        // spells it.
        assertEquals(mina.getString("avatar"), SharePrefUtil.getString(again, "avator", ""));
    }

    @Test
    public void nicknameOfAnotherUserIsRefusedWithTheScreensMessage() throws Exception {
        // The name belongs to another user in the store, so the server refuses it and the rename
        // screen stays open.
        renameTo("Wei");
        assertEquals(mData.getString(R.string.nick_name_occupied), ShadowToast.getTextOfLatestToast());
        // No result came back, so the old name is still shown.
        assertEquals("Mina", text(mData, R.id.tv_nick_name));
    }

    @Test
    public void overLongNicknameIsCutOnceToTheLimit() throws Exception {
        Flows.click(mData.findViewById(R.id.nickNameLayout));
        EditText name = startedForResult(ModifyNickNameActivity.class).findViewById(R.id.edt_nick_name_content);
        // 27 characters are typed; the field keeps the first 20, and exactly one toast tells the
        // user of the cut.
        name.setText("Minji Kim from Busan, Korea");
        assertEquals("Minji Kim from Busan", name.getText().toString());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void profileWithoutABirthDateShowsAndKeepsItsPhone() throws Exception {
        // Changes the stored record before the screen loads it: no birth date, and a phone already
        // set.
        mBackend.store().get("users", "userId", "1").remove("birthDate");
        mBackend.store().get("users", "userId", "1").put("phone", "+82 1012345678");
        PersonalDataActivity data = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        assertTrue(AppHost.settleUntil(() -> "+82 1012345678".equals(text(data, R.id.tv_telPhone_number))));
        Flows.click(((TitleBar) data.findViewById(R.id.tv_personal_data)).getRightView());
        assertTrue(AppHost.settleUntil(data::isFinishing));
        // Saving must send the phone back unchanged.
        assertEquals("+82 1012345678", mBackend.store().get("users", "userId", "1").getString("phone"));
    }

    @Test
    public void passportFormTakesADateOfTheNextYearsAndTheIssuingCountry() throws Exception {
        Flows.click(mData.findViewById(R.id.tv_passport_information));
        PassportWriteActivity passport = AppHost.follow(mData, PassportWriteActivity.class);
        // The date picker opens in the window; img_right moves it one month ahead before day 15 is
        // clicked.
        Flows.click(passport.findViewById(R.id.layout_valid_until));
        Flows.click(passport.getWindow().getDecorView().findViewById(R.id.img_right));
        Flows.clickText(passport, "15");
        Flows.click(passport.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        // The expected date is built the same way: a run in March expects April 15 of that year,
        // and one in December expects January 15 of the next, since Calendar.add carries the year.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        next.set(Calendar.DAY_OF_MONTH, 15);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(next.getTime()), text(passport, R.id.tv_valid_until));

        Flows.click(passport.findViewById(R.id.layout_place_of_issue));
        Intent pick = shadowOf(passport).getNextStartedActivity();
        CountryCodeActivity codes = Robolectric.buildActivity(CountryCodeActivity.class, pick).setup().get();
        RecyclerView list = codes.findViewById(R.id.rv_national);
        // Waits for the country list to load in full before filtering it.
        assertTrue(AppHost.settleUntil(() -> list.getChildCount() > 1));
        ((EditText) codes.findViewById(R.id.edit_national)).setText("japan");
        // Not asserted: if the filter leaves more rows, the click below still takes the first one
        // and the name check catches a wrong pick.
        AppHost.settleUntil(() -> list.getChildCount() == 1);
        Flows.click(list.getChildAt(0));
        // Hands the country screen's result back to the passport form, as Android would.
        shadowOf(passport).receiveResult(pick, shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());
        assertEquals("Japan", text(passport, R.id.tv_place_of_issue));
    }
}
