package com.galrovo.koreantourism.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.Backend;
import com.galrovo.koreantourism.MainActivity;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.my.languagecurrency.CurrencySetActivity;
import com.galrovo.koreantourism.ui.activity.my.languagecurrency.LanguageSetActivity;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The language and the currency chosen on the My tab: the app rebuilt in them, the server answering in them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class LanguageCurrencyTest {
    @Rule
    public final Backend mBackend = new Backend();
    private ActivityController<MainActivity> mMain;

    @Before
    public void setUp() {
        mMain = Robolectric.buildActivity(MainActivity.class).setup();
        Flows.click(mMain.get().findViewById(R.id.layout_myLayout));
    }

    @After
    public void tearDown() {
        mMain.pause().stop().destroy();
    }

    /** Opens the My tab's entry and runs the screen it starts, kept under its controller for recreation. */
    private <T extends android.app.Activity> ActivityController<T> open(int entry, Class<T> type) {
        Flows.click(mMain.get().findViewById(entry));
        Intent intent = shadowOf(mMain.get()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Shows the tab of the rebuilt main screen. The My tab first: the rebuilt screen keeps its last
     * tab and marks it current only on the set screens' flag, which a main screen that an earlier
     * test left open (and that rebuilds on the same event) may take first.
     */
    private void showTab(int tab) {
        Flows.click(mMain.get().findViewById(R.id.layout_myLayout));
        Flows.click(mMain.get().findViewById(tab));
    }

    @Test
    public void chosenLanguageIsStoredAndTheAppAndServerTextsComeInIt() throws Exception {
        AppHost.logIn("mina@mail.example", "Seoul2024");
        ActivityController<LanguageSetActivity> languages = open(R.id.barItem_my_language, LanguageSetActivity.class);
        Flows.clickText(languages.get(), languages.get().getString(R.string.simplified_chinese));
        assertTrue(AppHost.settleUntil(() -> "zh_CN".equals(mBackend.store().get("users", "userId", "1").getString("language"))));
        assertEquals("zh_CN", LocalManageUtil.getSelectLanguageNew(languages.get()));

        languages.get().onBackPressed();
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(mMain.get()).contains("首页")));
        showTab(R.id.layout_homeLayout);
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(mMain.get()).contains("首尔")));
    }

    @Test
    public void chosenCurrencyIsStoredAndHomeAndMallPricesComeInIt() throws Exception {
        ActivityController<CurrencySetActivity> currencies = open(R.id.barItem_my_currency, CurrencySetActivity.class);
        Flows.clickText(currencies.get(), currencies.get().getString(R.string.KRW));
        assertEquals("KRW", SharePrefUtil.getString(currencies.get(), "money", ""));
        MainActivity before = mMain.get();
        currencies.get().onBackPressed();
        assertTrue(AppHost.settleUntil(() -> mMain.get() != before && AppHost.screen(mMain.get()).contains("| Korean Won")));

        showTab(R.id.layout_homeLayout);
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(mMain.get()).contains("| ₩ | Hot | Sold 1520 units | 47,000")));
        showTab(R.id.layout_tripmallLayout);
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(mMain.get()).contains("| 47,000")));
    }
}
