package com.galrovo.koreantourism.util;

import android.content.Context;

import com.galrovo.koreantourism.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as the screens show and send them. A day is "yyyy-MM-dd" (the format the date pickers
 * hand back and the server takes), in the device's time zone.
 */
public class TimeUtil {
    private static final String DAY = "yyyy-MM-dd";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    /** Weekday names as the server lists bookable weekdays, indexed by Calendar.DAY_OF_WEEK - 1. */
    private static final String[] WEEKDAYS = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US);
    }

    /** The day as a Calendar at its midnight, or null when the text is not a yyyy-MM-dd day. */
    private static Calendar parseDay(String day) {
        if (day == null) {
            return null;
        }
        SimpleDateFormat format = format(DAY);
        format.setLenient(false);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(day.trim()));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    /** Days from one day to another, counted on the calendar (daylight saving does not shift it). */
    private static int daysBetween(Calendar from, Calendar to) {
        return (int) ((utcMidnight(to) - utcMidnight(from)) / DAY_MILLIS);
    }

    private static long utcMidnight(Calendar day) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis();
    }

    /**
     * Days from date1 to date2 (positive when date2 is later), e.g. "2019-05-01" to
     * "2019-05-04" gives 3. stype is the unit; 0 (days) is the one the screens use. A day that
     * cannot be read counts as no difference (0).
     */
    public static int compareDate(String date1, String date2, int stype) {
        if (stype != 0) {
            throw new IllegalArgumentException("unit " + stype + " is not supported, only 0 (days)");
        }
        Calendar from = parseDay(date1);
        Calendar to = parseDay(date2);
        if (from == null || to == null) {
            return 0;
        }
        return daysBetween(from, to);
    }

    /** Days from startDate to endDate, e.g. a trip from the 1st to the 3rd gives 2. */
    public static int getDateGapCount(String startDate, String endDate) {
        return compareDate(startDate, endDate, 0);
    }

    /** Seconds since 1970 at the day's midnight; 0 when the text is not a day. */
    public static long parseStrToLong(String day) {
        return parseStrToLong2(day) / 1000;
    }

    /** Milliseconds since 1970 at the day's midnight; 0 when the text is not a day. */
    public static long parseStrToLong2(String day) {
        Calendar calendar = parseDay(day);
        return calendar == null ? 0 : calendar.getTimeInMillis();
    }

    /** "MM-dd" of a time in seconds, e.g. the start and end labels of a city in a trip plan. */
    public static String getFormatMonthDay(long seconds) {
        return format("MM-dd").format(new Date(seconds * 1000));
    }

    /** "yyyy-MM-dd" of a time in seconds. */
    public static String getSimpleTypeText(long seconds) {
        return format(DAY).format(new Date(seconds * 1000));
    }

    /** The day after, e.g. "2019-12-31" gives "2020-01-01". */
    public static String getSpecifiedDayAfter(String day) {
        return getSpecifiedDayAfterAddDay(day, 1);
    }

    /** The day before, e.g. "2020-03-01" gives "2020-02-29". */
    public static String getSpecifiedDayBefore(String day) {
        return getSpecifiedDayAfterAddDay(day, -1);
    }

    /**
     * The day the given number of days later (earlier when negative). Text that is not a day is
     * returned as it is.
     */
    public static String getSpecifiedDayAfterAddDay(String day, int days) {
        Calendar calendar = parseDay(day);
        if (calendar == null) {
            return day;
        }
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(DAY).format(calendar.getTime());
    }

    /** Now plus the given number of days, e.g. the first day bookable that many days ahead. */
    public static Calendar getSpecifiedDayAfterAddDay2(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar;
    }

    /**
     * The day as a Calendar, to open a date picker on it; throws IllegalArgumentException when
     * the text is not a yyyy-MM-dd day.
     */
    public static Calendar getCalendarFromStr(String day) {
        Calendar calendar = parseDay(day);
        if (calendar == null) {
            throw new IllegalArgumentException("not a yyyy-MM-dd day: " + day);
        }
        return calendar;
    }

    public static String getCalendarStr(Calendar calendar) {
        return format(DAY).format(calendar.getTime());
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurrentSimpleTime() {
        return format(DAY).format(new Date());
    }

    /** "MM-dd" of a yyyy-MM-dd day, e.g. a trip day's short label; other text as it is. */
    public static String yearToMonth(String day) {
        Calendar calendar = parseDay(day);
        if (calendar == null) {
            return day == null ? "" : day;
        }
        return format("MM-dd").format(calendar.getTime());
    }

    /** yyyy-MM-dd of a picked date (birthday, document expiry). */
    public static String getSimpleTime(long millis) {
        return format(DAY).format(new Date(millis));
    }

    /** "yyyy-MM-dd HH:mm" of a picked date and time (pick-up time). */
    public static String getDateToString(long millis) {
        return format("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    /** "HH:mm" of a picked time of day. */
    public static String getTimeToString(long millis) {
        return format("HH:mm").format(new Date(millis));
    }

    /**
     * When a message was sent, as the message lists show it: today or yesterday with the time
     * ("Today 14:17"), otherwise "MM-dd" within this year and "yyyy-MM-dd" before it.
     */
    public static String getTime(Context context, Date date) {
        Calendar sent = Calendar.getInstance();
        sent.setTime(date);
        Calendar now = Calendar.getInstance();
        int days = daysBetween(sent, now);
        String time = format("HH:mm").format(date);
        if (days == 0) {
            return context.getResources().getString(R.string.today) + time;
        } else if (days == 1) {
            return context.getResources().getString(R.string.yesterday) + time;
        } else if (sent.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return format("MM-dd").format(date);
        }
        return format(DAY).format(date);
    }

    /**
     * Weekday names ("Sun" … "Sat") of the seven days starting at the day, in order; throws
     * IllegalArgumentException when the text is not a yyyy-MM-dd day.
     */
    public static List<String> getSevendate(String day) {
        Calendar calendar = getCalendarFromStr(day);
        List<String> weekdays = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            weekdays.add(WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return weekdays;
    }
}
