/*
 * Checks, under Robolectric, that LocalManageUtil saves a chosen language code and reports it. It
 * also checks that activities built on its setLocal context, and the application context, resolve
 * strings in that language, and that TimeUtil.getTime labels a time as today, yesterday or a plain
 * date. LanguageActivity lets a test recreate a screen through an ActivityController and see the
 * saved choice applied. setLocal and saveSelectLanguage move the JVM default locale, so each test
 * ends by restoring the locale captured when its test instance was built.
 */
package com.galrovo.koreantourism.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Context;


import com.galrovo.koreantourism.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The language the user picks is saved, sent as the language code, and gives every screen that
 * is (re)created afterwards its texts in that language; message times read "today/yesterday" in
 * it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LanguageChoiceTest {

    /** Gets its base context the way BaseActivity does. */
    public static class LanguageActivity extends Activity {
        /**
         * Runs before onCreate, and again for each new instance that recreate() builds, so every
         * instance reads whichever language is saved at that moment.
         */
        @Override
        protected void attachBaseContext(Context base) {
            super.attachBaseContext(LocalManageUtil.setLocal(base));
        }
    }

    /**
     * Application context through which choices are saved and application-wide strings are read.
     */
    private final Context mContext = RuntimeEnvironment.getApplication();
    /**
     * Captured per test instance, before any test body runs, so tearDown can undo the locale
     * changes.
     */
    private final Locale mDefaultLocale = Locale.getDefault();

    @After
    public void tearDown() {
        // setLocal and saveSelectLanguage change the JVM's default locale as the app does.
        Locale.setDefault(mDefaultLocale);
    }

    @Test
    public void withoutAChoiceTheSystemLanguageDecides() {
        // With nothing saved, the new getter reports no choice, while getSelectLanguage falls back
        // to the system locale, which Robolectric's default qualifiers make en_US.
        assertEquals("", LocalManageUtil.getSelectLanguageNew(mContext));
        assertEquals("en_US", LocalManageUtil.getSelectLanguage(mContext));
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    public void traditionalChineseSystemMapsToZhHk() {
        // A zh-rTW system locale is reported as zh_HK, not zh_TW.
        assertEquals("zh_HK", LocalManageUtil.getSelectLanguage(mContext));
    }

    @Test
    public void theChoiceIsSavedAndSentAsTheLanguageCode() {
        LocalManageUtil.saveSelectLanguage(mContext, "zh_CN");
        assertEquals("zh_CN", LocalManageUtil.getSelectLanguageNew(mContext));
        assertEquals("zh_CN", LocalManageUtil.getSelectLanguage(mContext));
    }

    @Test
    public void aRecreatedScreenGetsTheChosenLanguage() {
        ActivityController<LanguageActivity> controller = Robolectric.buildActivity(LanguageActivity.class).setup();
        assertEquals("Simplified Chinese", controller.get().getString(R.string.simplified_chinese));

        LocalManageUtil.saveSelectLanguage(mContext, "zh_HK");
        // recreate() replaces the activity instance, so controller.get() has to be called again to
        // see the new one.
        controller.recreate();
        assertEquals("簡體中文", controller.get().getString(R.string.simplified_chinese));
        // The configuration locale itself becomes zh-HK, not only the looked-up strings.
        assertEquals(new Locale("zh", "HK"), controller.get().getResources().getConfiguration().locale);

        LocalManageUtil.saveSelectLanguage(mContext, "zh_CN");
        controller.recreate();
        assertEquals("简体中文", controller.get().getString(R.string.simplified_chinese));

        LocalManageUtil.saveSelectLanguage(mContext, "en_US");
        controller.recreate();
        assertEquals("Simplified Chinese", controller.get().getString(R.string.simplified_chinese));
    }

    @Test
    public void theApplicationTextsFollowTheChoice() {
        LocalManageUtil.saveSelectLanguage(mContext, "zh_HK");
        // No activity is recreated here: saving the choice alone changes what the application
        // context resolves.
        assertEquals("簡體中文", mContext.getString(R.string.simplified_chinese));
        LocalManageUtil.saveSelectLanguage(mContext, "en_US");
        assertEquals("Simplified Chinese", mContext.getString(R.string.simplified_chinese));
    }

    @Test
    public void messageTimesReadTodayYesterdayOrTheDate() {
        // Nothing is saved, so this context uses the en_US system locale and the today and
        // yesterday words come in English.
        Context english = LocalManageUtil.setLocal(mContext);
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, 0);
        time.set(Calendar.MINUTE, 5);
        // The time is 00:05 of the current day; formatting it with Locale.US gives "00:05", the
        // part getTime appends after the day word.
        String hhmm = new SimpleDateFormat("HH:mm", Locale.US).format(time.getTime());
        assertEquals(english.getString(R.string.today) + hhmm, TimeUtil.getTime(english, time.getTime()));

        time.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(english.getString(R.string.yesterday) + hhmm, TimeUtil.getTime(english, time.getTime()));

        // The time is now a year and a day back, which is neither today nor yesterday, so only
        // yyyy-MM-dd is shown, without the clock time.
        time.add(Calendar.YEAR, -1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(time.getTime()),
                TimeUtil.getTime(english, time.getTime()));
    }
}
