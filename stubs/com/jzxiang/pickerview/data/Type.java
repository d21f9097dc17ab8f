// Stand-in for TimePickerDialog (com.jzxiang.pickerview.data): which fields the picker offers.
package com.jzxiang.pickerview.data;

public enum Type {
    /** Year, month, day, hour and minute. */
    ALL,
    YEAR_MONTH_DAY,
    /** Hour and minute of the current day. */
    HOURS_MINS
}
