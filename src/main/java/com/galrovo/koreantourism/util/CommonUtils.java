package com.galrovo.koreantourism.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers shared by the screens: empty checks, money and number formats, keyboard, lists.
 */
public class CommonUtils {
    private static final Pattern IMG_SRC = Pattern.compile(
            "<img\\b[^>]*?\\bsrc\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);

    /**
     * True for null, empty text, and an empty collection, map or array.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    /**
     * A price with thousands separators and at most two decimals, e.g. "1234567.5" gives
     * "1,234,567.5" and "1200" gives "1,200". Text that is not a number is returned as it is,
     * null as "".
     */
    public static String addComma(String number) {
        return format(number, "#,##0.##");
    }

    /**
     * A price with thousands separators and always two decimals, e.g. "1234.5" gives "1,234.50".
     * Text that is not a number is returned as it is, null as "".
     */
    public static String addComma2(String number) {
        return format(number, "#,##0.00");
    }

    private static String format(String number, String pattern) {
        if (number == null) {
            return "";
        }
        BigDecimal value;
        try {
            value = new BigDecimal(number.trim());
        } catch (NumberFormatException e) {
            return number;
        }
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * A price whose decimals (from the point on) show smaller than the whole part.
     */
    public static SpannableString changTVsize(String price) {
        String text = price == null ? "" : price;
        SpannableString spannable = new SpannableString(text);
        int point = text.indexOf('.');
        if (point >= 0) {
            spannable.setSpan(new RelativeSizeSpan(0.7f), point, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /** Two decimals, rounded half up, e.g. 1176.4705 gives "1176.47" and 1.7 gives "1.70". */
    public static String getDoubleKeepTwo(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** One decimal, rounded half up, e.g. 12.25 gives "12.3". */
    public static String getDoubleKeepOne(BigDecimal value) {
        return value.setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    /** A distance from the server with two decimals, e.g. 3.456 gives "3.46". */
    public static String keep2DecimalPlaces(double value) {
        return getDoubleKeepTwo(value);
    }

    /** A distance in metres as kilometres with two decimals, e.g. 1970.4 gives "1.97km". */
    public static String keep2DecimalPlaces2(double metres) {
        return getDoubleKeepTwo(metres / 1000d) + "km";
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static void hideSoftInputFromWindow(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * True when the soft keyboard covers part of the window: the visible part of the window ends
     * more than a quarter of the window's height above its bottom.
     */
    public static boolean isSoftShowing(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int screenHeight = decorView.getHeight();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        return screenHeight - rect.bottom > screenHeight / 4;
    }

    /**
     * The src of every img tag in the HTML, in document order; none gives an empty array.
     */
    public static String[] returnImageUrlsFromHtml(String html) {
        List<String> urls = new ArrayList<>();
        if (html != null) {
            Matcher matcher = IMG_SRC.matcher(html);
            while (matcher.find()) {
                urls.add(matcher.group(1));
            }
        }
        return urls.toArray(new String[0]);
    }

    /**
     * A "-" joined route without a city repeated right after itself, e.g. "A-A-B-A" gives "A-B-A".
     */
    public static String removeDuplicateUpNext(String route) {
        if (route == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        String previous = null;
        for (String city : route.split("-")) {
            if (city.equals(previous)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('-');
            }
            builder.append(city);
            previous = city;
        }
        return builder.toString();
    }

    /** The list without repeated entries, first occurrences kept in order. */
    public static List<String> removeDuplicate(List<String> list) {
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    /**
     * A copy of the list whose items are copies too (through serialization), so changing them
     * leaves the original items alone. The items must be Serializable; null gives an empty list.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> src) {
        if (src == null) {
            return new ArrayList<>();
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(new ArrayList<>(src));
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return (List<T>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException("list items are not serializable", e);
        }
    }

    /**
     * Name of the current process; for the app's main process this is its package name.
     */
    public static String getAppProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }
}
