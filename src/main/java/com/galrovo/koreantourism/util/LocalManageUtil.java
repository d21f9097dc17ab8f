package com.galrovo.koreantourism.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * The app's language: zh_CN (simplified Chinese), zh_HK (traditional Chinese) or en_US. The user's
 * choice is saved; until there is one, the system language decides. The code is sent to the server
 * as the "language" header and parameter, and every screen gets its resources in that language
 * (BaseActivity and BaseApplication wrap their base context with setLocal).
 */
public class LocalManageUtil {
    private static final String FILE_NAME = "language_setting";
    private static final String KEY_LANGUAGE = "language";

    private static final String SIMPLIFIED_CHINESE = "zh_CN";
    private static final String TRADITIONAL_CHINESE = "zh_HK";
    private static final String ENGLISH = "en_US";

    /**
     * The language in use: the saved choice, or the one the system language maps to.
     */
    public static String getSelectLanguage(Context context) {
        String saved = getSelectLanguageNew(context);
        if (!saved.isEmpty()) {
            return saved;
        }
        return getSystemLanguage();
    }

    /**
     * The language the user chose, or "" while none was chosen.
     */
    public static String getSelectLanguageNew(Context context) {
        return getPreferences(context).getString(KEY_LANGUAGE, "");
    }

    /**
     * Saves the choice and applies it to the application's resources. Screens opened or
     * recreated afterwards get the new language through setLocal.
     */
    public static void saveSelectLanguage(Context context, String language) {
        getPreferences(context).edit().putString(KEY_LANGUAGE, language).commit();
        setApplicationLanguage(context);
    }

    /**
     * A context whose resources use the app's language; for attachBaseContext.
     */
    public static Context setLocal(Context context) {
        Locale locale = getLocale(getSelectLanguage(context));
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        setConfigurationLocale(configuration, locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return context.createConfigurationContext(configuration);
        }
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        return context;
    }

    /**
     * Puts the app's language into the application's own resources, which texts read through
     * the application context use.
     */
    public static void setApplicationLanguage(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        Locale locale = getLocale(getSelectLanguage(context));
        setConfigurationLocale(configuration, locale);
        resources.updateConfiguration(configuration, metrics);
        Locale.setDefault(locale);
    }

    /**
     * A system configuration change (e.g. the system language) resets the application's
     * resources, so the app's language is put back.
     */
    public static void onConfigurationChanged(Context context) {
        setApplicationLanguage(context);
    }

    /**
     * Locale of a language code; an unknown code gives English, the app's default resources.
     */
    private static Locale getLocale(String language) {
        if (SIMPLIFIED_CHINESE.equals(language)) {
            return Locale.SIMPLIFIED_CHINESE;
        } else if (TRADITIONAL_CHINESE.equals(language)) {
            return new Locale("zh", "HK");
        }
        return Locale.US;
    }

    /**
     * Chinese written in traditional characters (Hong Kong, Taiwan, Macao or the Hant script)
     * maps to zh_HK, other Chinese to zh_CN, every other language to en_US.
     */
    private static String getSystemLanguage() {
        Locale locale = Resources.getSystem().getConfiguration().locale;
        if (locale == null || !"zh".equals(locale.getLanguage())) {
            return ENGLISH;
        }
        String country = locale.getCountry();
        String script = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? locale.getScript() : "";
        if ("Hant".equals(script) || "HK".equals(country) || "TW".equals(country) || "MO".equals(country)) {
            return TRADITIONAL_CHINESE;
        }
        return SIMPLIFIED_CHINESE;
    }

    private static void setConfigurationLocale(Configuration configuration, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocales(new LocaleList(locale));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
    }

    private static SharedPreferences getPreferences(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
