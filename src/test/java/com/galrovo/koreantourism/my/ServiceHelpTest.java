/*
 * Checks the service tab of the main screen against the test backend. Banner pages, question rows
 * and search results each start the web details screen, and the tests read the address it was
 * given. Switching question types loads that type's list. The online service entry must ask for a
 * log-in when logged out and only show a toast when logged in.
 */
package com.galrovo.koreantourism.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.MainActivity;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.common.WebDetailsActivity;
import com.galrovo.koreantourism.ui.activity.servicehelp.ServiceSearchListActivity;
import com.galrovo.koreantourism.ui.fragment.servicehelp.ServiceHelpItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The service tab: the help banner, the question types and their articles, the search, and the online service. */
@RunWith(RobolectricTestRunner.class)
public class ServiceHelpTest extends BackendTest {

    /**
     * Builds the main screen, opens the tab behind layout_order and waits until a question from
     * the server shows, so callers can click rows at once.
     */
    private static MainActivity serviceTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_order).performClick();
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(main).contains("How do I book a ticket?")));
        return main;
    }

    /** The article page the screen opened last. */
    private static String article(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call reads what the
        // preceding click started; a click that started another screen fails the assertion.
        Intent page = shadowOf(from).getNextStartedActivity();
        assertEquals(WebDetailsActivity.class.getName(), page.getComponent().getClassName());
        return page.getStringExtra("loadUrl");
    }

    /** The question list of the type (href). */
    private static RecyclerView questions(MainActivity main, String href) {
        // Each question type is its own fragment, told apart by its "href" argument; the type's
        // list is that fragment's rv_order view.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof ServiceHelpItemFragment && href.equals(page.getArguments().getString("href"))) {
                return page.getView().findViewById(R.id.rv_order);
            }
        }
        throw new AssertionError("No question list " + href);
    }

    @Test
    public void bannerTypesAndQuestionsOpenTheirArticles() throws Exception {
        MainActivity main = serviceTab();
        // The click goes to the first child of the banner's first child, which is the first page
        // shown.
        ViewGroup banner = main.findViewById(R.id.banner_service);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("https://www.travel-app.example/h5/pages/help/ask-me.html", article(main));

        // The Booking list is already loaded by serviceTab, and each question opens its own
        // numbered article.
        MyHost.row(questions(main, "Booking"), "Can I change the travel date?").performClick();
        assertEquals("https://www.travel-app.example/h5/pages/help/2.html", article(main));

        // The type tab is found by its text; clickText climbs to the view that takes the click,
        // and the Refund list then loads its questions.
        MyHost.clickText(main.getWindow().getDecorView(), "Refunds");
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(main).contains("How long does a refund take?")));
        MyHost.row(questions(main, "Refund"), "Can I cancel a group tour?").performClick();
        assertEquals("https://www.travel-app.example/h5/pages/help/5.html", article(main));
    }

    @Test
    public void searchFindsTheQuestionsWhoseQuestionOrAnswerHasTheWord() throws Exception {
        MainActivity main = serviceTab();
        // The search field on the tab only opens the search screen; the typing happens there.
        main.findViewById(R.id.et_search).performClick();
        ServiceSearchListActivity search = AppHost.follow(main, ServiceSearchListActivity.class);
        EditText words = search.findViewById(R.id.et_help);
        words.setText("refund");
        // The search is fired through the keyboard's search action, as if the user had pressed
        // search.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rv_searchlist);
        assertTrue(AppHost.settleUntil(() -> MyHost.row(results, "How long does a refund take?") != null));
        // Only one question must match the word.
        assertEquals(1, results.getAdapter().getItemCount());
        results.getChildAt(0).performClick();
        assertEquals("https://www.travel-app.example/h5/pages/help/4.html", article(search));
    }

    @Test
    public void onlineServiceAsksForALogInThenSaysItIsNotAvailable() throws Exception {
        MainActivity out = serviceTab();
        out.findViewById(R.id.ll_service).performClick();
        // Logged out, the entry starts the log-in screen.
        assertEquals(".ui.activity.login.LoginActivity", shadowOf(out).getNextStartedActivity().getComponent().getShortClassName());

        // After the log-in, the same entry on a fresh main screen only shows the toast.
        AppHost.logIn("mina@mail.example", "Seoul2024");
        MainActivity in = serviceTab();
        in.findViewById(R.id.ll_service).performClick();
        assertEquals("Customer service is not available in this build", ShadowToast.getTextOfLatestToast());
    }
}
