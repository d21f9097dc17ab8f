/*
 * Runs the traveller screens against the test backend for one customer and checks the store after
 * each step. A traveller is added through the form, then edited and deleted from the list. The
 * form steps cover the birthday picker, the country code screen and a passport photo from the
 * gallery. The list is paused and resumed to reload between steps. The form must also refuse a
 * missing country code and open a traveller who has no sex. A long-press must only ask for a
 * deletion.
 */
package com.galrovo.koreantourism.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.Backend;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.login.CountryCodeActivity;
import com.galrovo.koreantourism.ui.activity.my.traveller.AddTravellerInfoActivity;
import com.galrovo.koreantourism.ui.activity.my.traveller.TravellerActivity;
import com.hjq.bar.TitleBar;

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

/** The My tab's travellers: the list, adding one through the form, editing and deleting. */
@RunWith(RobolectricTestRunner.class)
public class TravellerTest {
    /**
     * JUnit makes a new test instance, and so a new rule, for each test. The email picks the
     * account that the list and the store lookups belong to.
     */
    @Rule
    public final Backend mBackend = new Backend("mina@mail.example");

    /**
     * Looks up a stored traveller by its stored name; the tests expect null when none matches, and
     * use that to check that nothing was saved or that a delete went through.
     */
    private JSONObject stored(String name) {
        return mBackend.store().get("passengers", "name", name);
    }

    private static void fill(AddTravellerInfoActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Picks today in the birthday picker as a user would: opens it and presses its confirm button. */
    private static void pickBirthday(AddTravellerInfoActivity form) throws InterruptedException {
        form.findViewById(R.id.dateOfBirth).performClick();
        AppHost.settle(100);
        // The picker is a dialog fragment found by its tag. The settle above gives the click time
        // to show it.
        Dialog picker = ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("YearMonthDay")).getDialog();
        ((AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(100);
    }

    /** Picks a passport photo from the gallery through the picture picker, as a user would. */
    private static void choosePassportPhoto(AddTravellerInfoActivity form) throws Exception {
        RecyclerView photos = form.findViewById(R.id.rv_feedback_photo);
        // The first photo slot's picture view opens a pop-up, and the pop-up's album item starts
        // the gallery.
        photos.getChildAt(0).findViewById(R.id.fiv).performClick();
        MyHost.clickText(form.getWindow().getDecorView(), form.getString(R.string.select_from_album));
        Intent gallery = shadowOf(form).getNextStartedActivity();
        // An 8×8 PNG is written into the cache so that the returned Uri points to a real file.
        File photo = new File(form.getCacheDir(), "passport.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the gallery's result back to the form as RESULT_OK with the file's Uri, the way a
        // picked image comes back.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private static void save(AddTravellerInfoActivity form) {
        ((TitleBar) form.findViewById(R.id.addTravellerInfo)).getRightView().performClick();
    }

    @Test
    public void addEditAndDeleteATraveller() throws Exception {
        // The controller is kept so the list can be paused and resumed later, after which it shows
        // the store's travellers again.
        ActivityController<TravellerActivity> controller = Robolectric.buildActivity(TravellerActivity.class).setup();
        TravellerActivity list = controller.get();
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(list).contains("Kim/Joon")));

        list.findViewById(R.id.layout_addTraveller).performClick();
        AddTravellerInfoActivity add = AppHost.follow(list, AddTravellerInfoActivity.class);
        fill(add, R.id.firstName, "Sora");
        fill(add, R.id.lastName, "Park");
        pickBirthday(add);
        add.findViewById(R.id.serialNumber).performClick();
        // The country code field starts the code screen for a result. Building that screen with
        // the same intent lets the test pick a row and hand its result back.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        CountryCodeActivity codes = Robolectric.buildActivity(CountryCodeActivity.class, pick).setup().get();
        RecyclerView countries = codes.findViewById(R.id.rv_national);
        assertTrue(AppHost.settleUntil(() -> countries.getChildCount() > 0));
        // The first country row gives the +82 that is later checked in the store.
        countries.getChildAt(0).performClick();
        shadowOf(add).receiveResult(pick, shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());
        choosePassportPhoto(add);
        fill(add, R.id.telephoneNumber, "1055556666");
        fill(add, R.id.eMail, "sora@mail.example");
        fill(add, R.id.et_line, "sora.p");
        save(add);
        assertTrue(AppHost.settleUntil(add::isFinishing));
        // The store keeps the first name upper-cased, so the new traveller is found as "SORA". It
        // must belong to user 1, keep its line and country code, and have credentials pointing to
        // the uploaded photo.
        assertEquals("1", stored("SORA").getString("userId"));
        assertEquals("sora.p", stored("SORA").getString("line"));
        assertEquals("+82", stored("SORA").getString("countryCode"));
        assertTrue(stored("SORA").getString("credentials").contains("/upload/"));
        // After the pause and resume, the list shows the new traveller as LAST/FIRST in upper
        // case.
        controller.pause().resume();
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(list).contains("PARK/SORA")));

        RecyclerView rows = list.findViewById(R.id.rv_traveller);
        // The test relies on the new traveller being the third row, after the seed's two
        // travellers.
        rows.getChildAt(2).performClick();
        AddTravellerInfoActivity edit = AppHost.follow(list, AddTravellerInfoActivity.class);
        // Opening an existing row fills the form with its stored values.
        assertEquals("sora@mail.example", ((EditText) edit.findViewById(R.id.eMail)).getText().toString());
        fill(edit, R.id.telephoneNumber, "1077778888");
        save(edit);
        assertTrue(AppHost.settleUntil(edit::isFinishing));
        // The edit is saved to the server, so the lookup by name shows the new phone.
        assertEquals("1077778888", stored("SORA").getString("phone"));

        // Reloads the list and waits so the third row is bound again before the long-press.
        controller.pause().resume();
        AppHost.settle(500);
        rows.getChildAt(2).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the prompt deletes the traveller on the server, and the list then drops the
        // row.
        assertTrue(AppHost.settleUntil(() -> stored("SORA") == null));
        assertTrue(AppHost.settleUntil(() -> !AppHost.screen(list).contains("PARK/SORA")));
    }

    @Test
    public void travellerWithoutASexOpensForEditing() throws Exception {
        // The seeded traveller loses its sex field before the list loads; the form must still open
        // with its other fields filled.
        stored("Joon").remove("sex");
        TravellerActivity list = Robolectric.buildActivity(TravellerActivity.class).setup().get();
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(list).contains("Kim/Joon")));
        MyHost.row(list.findViewById(R.id.rv_traveller), "Kim/Joon").performClick();
        AddTravellerInfoActivity edit = AppHost.follow(list, AddTravellerInfoActivity.class);
        assertEquals("joon@mail.example", ((EditText) edit.findViewById(R.id.eMail)).getText().toString());
    }

    @Test
    public void formRefusesAMissingRequiredFieldWithItsMessage() throws Exception {
        TravellerActivity list = Robolectric.buildActivity(TravellerActivity.class).setup().get();
        list.findViewById(R.id.layout_addTraveller).performClick();
        AddTravellerInfoActivity add = AppHost.follow(list, AddTravellerInfoActivity.class);
        fill(add, R.id.firstName, "Sora");
        fill(add, R.id.lastName, "Park");
        pickBirthday(add);
        save(add);
        // Names and birthday are given but no country code, so saving stops with that field's
        // message.
        assertEquals(add.getString(R.string.input_country_code), ShadowToast.getTextOfLatestToast());
        // Waits a while in case a request was sent, then checks that nothing reached the store.
        AppHost.settle(300);
        assertNull(stored("SORA"));
    }

    @Test
    public void longPressOnATravellerOnlyAsksToDeleteIt() throws Exception {
        TravellerActivity list = Robolectric.buildActivity(TravellerActivity.class).setup().get();
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(list).contains("Kim/Joon")));
        View row = MyHost.row(list.findViewById(R.id.rv_traveller), "Kim/Joon");
        MyHost.longPress(row);
        // The long-press brings up the delete prompt and starts no screen, so it is not taken as a
        // tap on the row.
        assertTrue(MyHost.dialogShows(list.getString(R.string.whether_to_delete_the_selected_content)));
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
