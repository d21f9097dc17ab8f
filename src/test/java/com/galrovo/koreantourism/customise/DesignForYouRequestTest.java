/*
 * Walks the designed-for-you request through Robolectric activities, from the customize tab to the
 * submit result and My trips, then checks what the fake backend stored. Each screen is opened from
 * the one before it and filled in. A picker's choice is handed back with Trips.result before the
 * caller's title button is tapped, so the calls must follow the order in which the screens are
 * stacked. Submitting with no dates and submitting with every messenger blank must each leave a
 * toast instead of moving on. A second test checks the exchange-rate counter on its own.
 */
package com.galrovo.koreantourism.customise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.MainActivity;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.customize.design.BasicInfoActivity;
import com.galrovo.koreantourism.ui.activity.customize.design.ChooseTravelCityActivity;
import com.galrovo.koreantourism.ui.activity.customize.design.ContactWayActivity;
import com.galrovo.koreantourism.ui.activity.customize.design.ExchangeRateCounterActivity;
import com.galrovo.koreantourism.ui.activity.customize.design.GroupNatureActivity;
import com.galrovo.koreantourism.ui.activity.customize.design.SpecialCustomActivity;
import com.galrovo.koreantourism.ui.activity.customize.design.SubmitResultActivity;
import com.galrovo.koreantourism.ui.activity.customize.design.TravelRhythmActivity;
import com.galrovo.koreantourism.ui.activity.login.CountryCodeActivity;
import com.galrovo.koreantourism.ui.activity.my.trip.MyTripActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** A request for a trip designed for you: dates, city, wishes and contact are stored and listed in My trips. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DesignForYouRequestTest extends MinaTest {

    /**
     * One pass covers both refusals and the stored, listed request, so its steps depend on each
     * other and must run in this order.
     */
    @Test
    public void aRequestIsStoredWithItsWishesAndListedButRefusedWithoutDatesOrAMessenger() throws Exception {
        MainActivity main = customizeTab();
        main.findViewById(R.id.layout_designed_for_you).performClick();
        BasicInfoActivity basic = AppHost.follow(main, BasicInfoActivity.class);
        Trips.titleRight(basic, R.id.tb_basic_info_title);
        // Tapping the title's right button before any date is picked must leave the
        // not_empty_travel_time toast and stay on the basic info screen.
        assertEquals(basic.getString(R.string.not_empty_travel_time), ShadowToast.getTextOfLatestToast());

        basic.findViewById(R.id.layout_valid_time).performClick();
        // Picks the 10th and the 14th. The stored request later expects the 10th of the month
        // after today and a date four days on, so these days fall in next month.
        Trips.pickDays(basic, 10, 14);
        AppHost.settle(100);
        basic.findViewById(R.id.barItem_travel_city).performClick();
        ChooseTravelCityActivity cities = AppHost.follow(basic, ChooseTravelCityActivity.class);
        // Cities arrive after the screen opens, so the test waits for a Jeju row before it looks
        // the row up and taps its choose icon.
        assertTrue(AppHost.settleUntil(() -> Trips.find(cities.getWindow().getDecorView(), "Jeju") != null));
        Trips.row(cities.findViewById(R.id.rv_city), "Jeju").findViewById(R.id.iv_choose).performClick();
        Trips.titleRight(cities, R.id.titleBar);
        // Returns the chosen city to the basic info screen. Without this, the second title tap
        // would still find no city.
        Trips.result(basic, cities);
        Trips.titleRight(basic, R.id.tb_basic_info_title);

        // With dates and a city now set, the same title button opens the wishes screen instead of
        // showing a toast.
        SpecialCustomActivity wishes = AppHost.follow(basic, SpecialCustomActivity.class);
        ((EditText) wishes.findViewById(R.id.edt_per_capita_budget)).setText("800");
        wishes.findViewById(R.id.layout_stroke_tempo).performClick();
        TravelRhythmActivity rhythm = AppHost.follow(wishes, TravelRhythmActivity.class);
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(rhythm).contains("Relaxed")));
        Trips.tap(rhythm, "Relaxed");
        Trips.result(wishes, rhythm);
        AppHost.settle(100);
        wishes.findViewById(R.id.layout_choose_group).performClick();
        GroupNatureActivity group = AppHost.follow(wishes, GroupNatureActivity.class);
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(group).contains("With children")));
        Trips.tap(group, "With parents");
        Trips.result(wishes, group);
        // The shown group is the category and the tapped option joined by a hyphen. Tapping With
        // parents gives Family-With parents, and the backend stores the same text.
        assertEquals("Family-With parents", ((TextView) wishes.findViewById(R.id.tv_choose_group)).getText().toString());
        AppHost.settle(100);
        wishes.findViewById(R.id.tv_exchange_rate).performClick();
        ExchangeRateCounterActivity rates = AppHost.follow(wishes, ExchangeRateCounterActivity.class);
        // The rate screen is only checked for KRW and gets no result back. The next title tap is
        // made on the wishes screen underneath it.
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(rates).contains("KRW")));
        Trips.titleRight(wishes, R.id.tb_special_custom_title);

        ContactWayActivity contact = AppHost.follow(wishes, ContactWayActivity.class);
        // The contact form is filled in from the signed-in user before any typing, so the edt_line
        // field shows mina.kim.
        assertTrue(AppHost.settleUntil(() -> "mina.kim".equals(((EditText) contact.findViewById(R.id.edt_line)).getText().toString())));
        contact.findViewById(R.id.layout_choose_country).performClick();
        CountryCodeActivity codes = AppHost.follow(contact, CountryCodeActivity.class);
        RecyclerView list = codes.findViewById(R.id.rv_national);
        assertTrue(AppHost.settleUntil(() -> list.getChildCount() > 0));
        // The first country row gives the +82 code shown on the contact screen.
        list.getChildAt(0).performClick();
        Trips.result(contact, codes);
        assertEquals("+82", ((TextView) contact.findViewById(R.id.barItem_choose_country)).getText().toString());
        AppHost.settle(100);
        ((EditText) contact.findViewById(R.id.edt_line)).setText("");
        contact.findViewById(R.id.tv_submit_need).performClick();
        assertEquals(contact.getString(R.string.atlest_one), ShadowToast.getTextOfLatestToast());
        AppHost.settle(100);
        ((EditText) contact.findViewById(R.id.edt_wechat)).setText("mina_kim");
        contact.findViewById(R.id.tv_submit_need).performClick();

        // The new request is the trip in state 1 with level 1. Its request object holds the
        // wishes.
        SubmitResultActivity done = AppHost.next(contact, SubmitResultActivity.class);
        JSONObject request = mBackend.store().where("myTrips", "state", "1").stream()
                .filter(t -> t.getIntValue("level") == 1).findFirst().get().getJSONObject("request");
        LocalDate start = LocalDate.now().plusMonths(1).withDayOfMonth(10);
        // Five fields are joined into one string so that a single assertion reports every
        // mismatch. Here start is the 10th and start plus four days is the 14th.
        assertEquals(start + " " + start.plusDays(4) + " 800 Relaxed Jeju", request.getString("departureDate") + " "
                + request.getString("dateSegment") + " " + request.getString("budget") + " " + request.getString("rhythm")
                + " " + request.getString("playCity"));
        assertEquals("Family-With parents", request.getString("groupNature"));
        // The WeChat id is saved on user 1's record, not inside the request.
        assertEquals("mina_kim", mBackend.store().get("tripUsers", "userId", "1").getString("wechat"));

        done.findViewById(R.id.tv_show_trip).performClick();
        MyTripActivity myTrips = AppHost.follow(done, MyTripActivity.class);
        // Switching to the design_for_you tab must list the new request with the optimization
        // label.
        Trips.tap(myTrips, myTrips.getString(R.string.design_for_you));
        Trips.frames(myTrips);
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(myTrips).contains(myTrips.getString(R.string.optimization))));
    }

    @Test
    public void aLoneDecimalPointTypedInTheRateCounterCountsAsZero() throws Exception {
        // The counter is built on its own, without the flow.
        ExchangeRateCounterActivity rates = Robolectric.buildActivity(ExchangeRateCounterActivity.class).setup().get();
        EditText first = rates.findViewById(R.id.money_kwr).findViewById(R.id.et_currency_count);
        TextView second = rates.findViewById(R.id.money_usd).findViewById(R.id.et_currency_count);
        // Waits for the first conversion to fill the USD field, so the later check reads a
        // recomputed value and not an empty one.
        assertTrue(AppHost.settleUntil(() -> second.getText().length() > 0));
        first.requestFocus();
        first.setText(".");
        // A lone "." in the KRW field is read as zero, so the USD field shows 0.00.
        assertEquals("0.00", second.getText().toString());
    }
}
