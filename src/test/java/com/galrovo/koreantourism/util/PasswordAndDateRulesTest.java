/*
 * Plain JVM tests of the password hashing in EncryptUtils and ToolUtil, the password rule, and
 * TimeUtil's day counting, day shifting and date formatting. TimeUtil parses and formats in the
 * JVM default time zone, so setUp pins it to Asia/Seoul, which has no daylight saving, and
 * tearDown puts back the zone saved in setUp. One test switches to New York inside that window to
 * exercise clock changes.
 */
package com.galrovo.koreantourism.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The password credential that register, reset and login send, and the day arithmetic and date
 * texts the trip, booking and message screens show and send.
 */
public class PasswordAndDateRulesTest {
    private TimeZone mDefaultZone;

    @Before
    public void setUp() {
        mDefaultZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(mDefaultZone);
    }

    @Test
    public void md5IsTheStandardDigestInUpperCaseHex() {
        assertEquals("D41D8CD98F00B204E9800998ECF8427E", EncryptUtils.encryptMD5ToString(""));
        assertEquals("900150983CD24FB0D6963F7D28E17F72", EncryptUtils.encryptMD5ToString("abc"));
    }

    @Test
    public void storedCredentialIsTheSaltedMd5OfThePassword() {
        String credential = ToolUtil.getSaltMD5("secret12");
        // The stored credential is the lowercase MD5 hex of the password followed by
        // "koreantourism", e.g. the MD5 of "secret12koreantourism" for "secret12".
        assertEquals(EncryptUtils.encryptMD5ToString("secret12koreantourism").toLowerCase(), credential);
        assertEquals(credential, ToolUtil.getSaltMD5("secret12"));
        assertNotEquals(credential, ToolUtil.getSaltMD5("secret13"));
        assertTrue(credential.matches("[0-9a-f]{32}"));
    }

    @Test
    public void loginCredentialDependsOnTimeSaltAndPassword() {
        String stored = ToolUtil.getSaltMD5("secret12");
        // The login credential hashes server time, then salt, then the stored credential; changing
        // the salt by one character or the time by one second changes the result.
        String login = EncryptUtils.encryptMD5ToString("1560000000" + "a1b2" + stored).toLowerCase();
        assertEquals(login, EncryptUtils.encryptMD5ToString("1560000000" + "a1b2" + ToolUtil.getSaltMD5("secret12")).toLowerCase());
        assertNotEquals(login, EncryptUtils.encryptMD5ToString("1560000000" + "a1b3" + stored).toLowerCase());
        assertNotEquals(login, EncryptUtils.encryptMD5ToString("1560000001" + "a1b2" + stored).toLowerCase());
    }

    @Test
    public void passwordRuleNeedsSixToSixteenCharactersWithLetterAndDigit() {
        // Boundaries: 6 and 16 characters pass and symbols are allowed; 5 or 17 characters,
        // letters only, digits only, or a space fail.
        assertTrue(ToolUtil.checkPassword("abc123"));
        assertTrue(ToolUtil.checkPassword("Abc123!@#xyz7890"));
        assertEquals(false, ToolUtil.checkPassword("abc12"));
        assertEquals(false, ToolUtil.checkPassword("abcdefgh"));
        assertEquals(false, ToolUtil.checkPassword("12345678"));
        assertEquals(false, ToolUtil.checkPassword("abc 1234"));
        assertEquals(false, ToolUtil.checkPassword("abc1234567890abcd"));
    }

    @Test
    public void compareDateCountsCalendarDays() {
        // compareDate gives end minus start in calendar days, negative when the end is earlier,
        // across a year boundary too; an empty start gives 0.
        assertEquals(3, TimeUtil.compareDate("2019-05-01", "2019-05-04", 0));
        assertEquals(-3, TimeUtil.compareDate("2019-05-04", "2019-05-01", 0));
        assertEquals(1, TimeUtil.compareDate("2019-12-31", "2020-01-01", 0));
        // Across the 2020 leap day, Feb 28 to Mar 1 counts as 2.
        assertEquals(2, TimeUtil.getDateGapCount("2020-02-28", "2020-03-01"));
        assertEquals(0, TimeUtil.compareDate("", "2019-05-01", 0));
    }

    @Test
    public void compareDateIsNotShiftedByDaylightSaving() {
        // New York moved its clocks on 2019-03-10 and 2019-11-03, so these spans last 47 and 49
        // hours; dividing 47 hours of milliseconds by one day would give 1, so the expected 2
        // needs counting by calendar days.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        assertEquals(2, TimeUtil.compareDate("2019-03-09", "2019-03-11", 0));
        assertEquals(2, TimeUtil.compareDate("2019-11-02", "2019-11-04", 0));
        assertEquals("2019-03-11", TimeUtil.getSpecifiedDayAfterAddDay("2019-03-09", 2));
    }

    @Test
    public void dayArithmeticGivesYearMonthDay() {
        assertEquals("2020-01-01", TimeUtil.getSpecifiedDayAfter("2019-12-31"));
        assertEquals("2020-02-29", TimeUtil.getSpecifiedDayBefore("2020-03-01"));
        assertEquals("2019-06-02", TimeUtil.getSpecifiedDayAfterAddDay("2019-05-30", 3));
        assertEquals("2019-05-28", TimeUtil.getSpecifiedDayAfterAddDay("2019-05-30", -2));
        // Text that does not parse as a day comes back unchanged instead of failing.
        assertEquals("not a day", TimeUtil.getSpecifiedDayAfterAddDay("not a day", 1));
    }

    @Test
    public void cityDatesOfATripPlanChainBySeconds() {
        // parseStrToLong gives seconds at local midnight, a thousandth of parseStrToLong2's
        // milliseconds; adding 3 × 86400 = 259200 seconds lands on 2019-05-04, exact in Seoul
        // since no day there has a clock change.
        long start = TimeUtil.parseStrToLong("2019-05-01");
        assertEquals(TimeUtil.parseStrToLong2("2019-05-01") / 1000, start);
        assertEquals("2019-05-01", TimeUtil.getSimpleTypeText(start));
        assertEquals("2019-05-04", TimeUtil.getSimpleTypeText(start + 3 * 24 * 60 * 60));
        assertEquals("05-04", TimeUtil.getFormatMonthDay(start + 3 * 24 * 60 * 60));
        // yearToMonth keeps only the month and day of a yyyy-MM-dd text.
        assertEquals("05-04", TimeUtil.yearToMonth("2019-05-04"));
    }

    @Test
    public void pickedDatesAndTimesAreFormattedForTheFields() throws Exception {
        // Parsed in the default Seoul zone, the same zone TimeUtil formats in, so the fields read
        // back 08:05.
        long millis = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse("2019-05-04 08:05").getTime();
        assertEquals("2019-05-04", TimeUtil.getSimpleTime(millis));
        assertEquals("2019-05-04 08:05", TimeUtil.getDateToString(millis));
        assertEquals("08:05", TimeUtil.getTimeToString(millis));
    }

    @Test
    public void calendarOfADayAndBack() {
        Calendar calendar = TimeUtil.getCalendarFromStr("2019-05-04");
        assertEquals(2019, calendar.get(Calendar.YEAR));
        // Calendar months count from 0, so May is Calendar.MAY, not 5.
        assertEquals(Calendar.MAY, calendar.get(Calendar.MONTH));
        assertEquals(4, calendar.get(Calendar.DAY_OF_MONTH));
        assertEquals("2019-05-04", TimeUtil.getCalendarStr(calendar));
    }

    @Test(expected = IllegalArgumentException.class)
    public void calendarOfTextThatIsNoDayThrows() {
        // Month 13 and day 45 raise IllegalArgumentException instead of rolling over into a later
        // date.
        TimeUtil.getCalendarFromStr("2019-13-45");
    }

    @Test
    public void sevenWeekdaysStartAtTheGivenDay() {
        // 2019-05-01 was a Wednesday.
        assertEquals(Arrays.asList("Wed", "Thu", "Fri", "Sat", "Sun", "Mon", "Tue"),
                TimeUtil.getSevendate("2019-05-01"));
    }
}
