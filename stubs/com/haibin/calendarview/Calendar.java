// Stand-in for CalendarView (com.haibin.calendarview): one day (month 1..12) with its marks (schemes).
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Calendar implements Serializable, Comparable<Calendar> {

    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private List<Scheme> schemes;

    /** A mark on a day; any scheme makes hasScheme() true. */
    public static class Scheme implements Serializable {
        public Scheme() {
        }
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    int getSchemeColor() {
        return schemeColor;
    }

    /** Colour the view draws a marked day in. */
    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void addScheme(Scheme scheme) {
        if (schemes == null) {
            schemes = new ArrayList<>();
        }
        schemes.add(scheme);
    }

    public boolean hasScheme() {
        return schemes != null && !schemes.isEmpty();
    }

    /** Takes over the marks of another Calendar of the same day. */
    void mergeScheme(Calendar other) {
        schemeColor = other.schemeColor;
        schemes = other.schemes == null ? null : new ArrayList<>(other.schemes);
    }

    /** Local midnight at the start of the day. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    @Override
    public int compareTo(Calendar o) {
        return Integer.compare(key(), o.key());
    }

    private int key() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).key() == key();
    }

    @Override
    public int hashCode() {
        return key();
    }

    /** yyyyMMdd; CalendarView.setSchemeDate maps days by this text. */
    @Override
    public String toString() {
        return String.valueOf(year) + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }
}
