/*
 * Starts screens directly with the extras their activities read and checks them against the test
 * backend. The guide, terms and problem lists each open a content page whose text comes from the
 * server. The traveller detail must show a stored traveller, and sent feedback must appear in the
 * store.
 */
package com.galrovo.koreantourism.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.my.CommonProblemActivity;
import com.galrovo.koreantourism.ui.activity.my.FeedbackActivity;
import com.galrovo.koreantourism.ui.activity.my.ProblemContentActivity;
import com.galrovo.koreantourism.ui.activity.my.guide.NewbieGuideActivity;
import com.galrovo.koreantourism.ui.activity.my.guide.NewbieGuideContentActivity;
import com.galrovo.koreantourism.ui.activity.my.set.UseClausesActivity;
import com.galrovo.koreantourism.ui.activity.my.traveller.TravellerInfoDetailActivity;
import com.hjq.bar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens no route opens any more, started with the extras their code reads: they show the server's data, and feedback reaches it. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest extends BackendTest {

    /** Opens the row of the list showing the text and gives the content page's HTML once loaded. */
    private static String content(Activity list, int listId, String text) throws Exception {
        // The row is looked up again for the click because settleUntil only reports whether one
        // was found.
        RecyclerView rows = list.findViewById(listId);
        assertTrue(AppHost.settleUntil(() -> MyHost.row(rows, text) != null));
        MyHost.row(rows, text).performClick();
        NewbieGuideContentActivity page = AppHost.follow(list, NewbieGuideContentActivity.class);
        // An empty string means no HTML has been loaded yet, so the helper waits until the web
        // view holds some.
        assertTrue(AppHost.settleUntil(() -> !MyHost.webContent(page.getWindow().getDecorView()).isEmpty()));
        return MyHost.webContent(page.getWindow().getDecorView());
    }

    @Test
    public void guidesAndTermsListsOpenTheirContent() throws Exception {
        NewbieGuideActivity guides = Robolectric.buildActivity(NewbieGuideActivity.class).setup().get();
        // Both lists open the same content activity; only the row and the expected text differ.
        assertTrue(content(guides, R.id.rv_newbie_guide, "Getting around Seoul").contains("T-money"));
        UseClausesActivity terms = Robolectric.buildActivity(UseClausesActivity.class).setup().get();
        assertTrue(content(terms, R.id.rv_use_clauses, "Cookie policy").contains("session cookie"));
    }

    @Test
    public void commonProblemOpensItsAnswer() throws Exception {
        CommonProblemActivity problems = Robolectric.buildActivity(CommonProblemActivity.class).setup().get();
        RecyclerView rows = problems.findViewById(R.id.rv_common_problem);
        assertTrue(AppHost.settleUntil(() -> MyHost.row(rows, "Which payment methods can I use?") != null));
        // The test clicks the row's inner clickable layout rather than its root view.
        MyHost.row(rows, "Which payment methods can I use?").findViewById(R.id.layout_clickItem).performClick();
        ProblemContentActivity answer = AppHost.follow(problems, ProblemContentActivity.class);
        // The answer text arrives from the server after the screen opens.
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(answer).contains("PayPal, Eximbay cards")));
    }

    @Test
    public void travellerDetailShowsTheStoredTraveller() throws Exception {
        // Travellers belong to the logged-in user; passenger 302 is the seeded traveller whose
        // passport number and email the detail must show.
        AppHost.logIn("mina@mail.example", "Seoul2024");
        Intent intent = new Intent().putExtra("passengerId", "302");
        TravellerInfoDetailActivity detail = Robolectric.buildActivity(TravellerInfoDetailActivity.class, intent).setup().get();
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(detail).contains("M87654321")));
        assertTrue(AppHost.screen(detail).contains("joon@mail.example"));
    }

    @Test
    public void feedbackIsSentToTheServer() throws Exception {
        AppHost.logIn("mina@mail.example", "Seoul2024");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.edt_feedback_content)).setText("The map does not open.");
        ((EditText) feedback.findViewById(R.id.edt_feedback_phone)).setText("mina@mail.example");
        ((TitleBar) feedback.findViewById(R.id.tb_setting_title)).getRightView().performClick();
        // The screen finishing shows that the send went through; the stored feedback is then
        // looked up by the user's id.
        assertTrue(AppHost.settleUntil(feedback::isFinishing));
        assertEquals("The map does not open.", mBackend.store().get("feedbacks", "userId", "1").getString("content"));
    }
}
