/*
 * Opens three single screens of the My tab against the test backend and checks what they show. The
 * rate counter must fill every currency from the server's rates and recompute the other rows when
 * one is edited. The reviews list must pair each review with its product. The about page must show
 * the version and open the privacy text loaded from the server.
 */
package com.galrovo.koreantourism.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.customize.design.ExchangeRateCounterActivity;
import com.galrovo.koreantourism.ui.activity.my.AboutUsActivity;
import com.galrovo.koreantourism.ui.activity.my.MyGoodsEvaluateActivity;
import com.galrovo.koreantourism.ui.activity.my.guide.NewbieGuideContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The My tab's single pages: the rate counter, my reviews, and about us with its agreements. */
@RunWith(RobolectricTestRunner.class)
public class MyPagesTest extends BackendTest {

    /**
     * Each currency row includes the same layout, so the amount id repeats; looking it up inside
     * the row's own id picks the right field.
     */
    private static EditText amount(ExchangeRateCounterActivity counter, int row) {
        return counter.findViewById(row).findViewById(R.id.et_currency_count);
    }

    @Test
    public void rateCounterConvertsWithTheServersRates() throws Exception {
        ExchangeRateCounterActivity counter = Robolectric.buildActivity(ExchangeRateCounterActivity.class).setup().get();
        // KRW starts at 1000.00, and the other rows are filled once the server's rates arrive.
        assertTrue(AppHost.settleUntil(() -> "1000.00".equals(amount(counter, R.id.money_kwr).getText().toString())));
        assertEquals("USD", ((TextView) counter.findViewById(R.id.money_usd).findViewById(R.id.tv_currency_code)).getText().toString());
        assertEquals("0.73", amount(counter, R.id.money_usd).getText().toString());
        assertEquals("5.30", amount(counter, R.id.money_CNY).getText().toString());

        EditText usd = amount(counter, R.id.money_usd);
        // The USD field is focused before typing, as a user would do it, and the other rows are
        // expected to follow it.
        usd.requestFocus();
        usd.setText("10");
        // The figures agree with converting through KRW: 10 × 1000 / 0.73 = 13698.63 KRW, and
        // 13698.63 × 5.30 / 1000 = 72.60 CNY.
        assertEquals("13698.63", amount(counter, R.id.money_kwr).getText().toString());
        assertEquals("72.60", amount(counter, R.id.money_CNY).getText().toString());
    }

    @Test
    public void myReviewsListTheUsersReviewsWithTheirProducts() throws Exception {
        // Reviews belong to a user, so the list needs a log-in first.
        AppHost.logIn("mina@mail.example", "Seoul2024");
        MyGoodsEvaluateActivity reviews = Robolectric.buildActivity(MyGoodsEvaluateActivity.class).setup().get();
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(reviews).contains("DMZ and Third Tunnel day tour")));
        RecyclerView list = reviews.findViewById(R.id.rv_my_discuss);
        // The first row is checked as laid out. The second is found by scrolling to the review's
        // text and must also show its product's name.
        assertTrue(MyHost.shows(list.getChildAt(0), "The guide explained everything well."));
        assertTrue(MyHost.shows(MyHost.row(list, "Great rides"), "Lotte World day pass"));
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensTheAgreements() throws Exception {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The version is checked right after setup, with no wait for the backend.
        assertTrue(AppHost.screen(about).contains("Version 2.2.8"));
        about.findViewById(R.id.tv_about_us_privacy).performClick();
        NewbieGuideContentActivity privacy = AppHost.follow(about, NewbieGuideContentActivity.class);
        // The privacy text is HTML loaded into a web view, so the test polls the loaded data
        // rather than the text views.
        assertTrue(AppHost.settleUntil(() -> MyHost.webContent(privacy.getWindow().getDecorView()).contains("only to book your trips")));
        assertTrue(AppHost.screen(privacy).contains(about.getString(R.string.secret_protection)));
    }
}
