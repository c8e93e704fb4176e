package com.solnetro.base.apputil.utils.date_time;

import com.solnetro.base.apputil.utils.TimeFormat;

/** The chat's time texts, on TimeFormat's formatters. */
public final class ChatDateTimeFormatter {

    private ChatDateTimeFormatter() {
    }

    /** A media duration in milliseconds as "mm:ss" ("hh:mm:ss" from an hour on). */
    public static String getDuration(int millis) {
        return TimeFormat.formatDuration(millis);
    }

    /** The calendar day of a time as "yyyyMMdd": equal for two times of one day. */
    public static String getComparableDate(long time) {
        return TimeFormat.chatHeaderDateComparatorFormatter.format(time);
    }
}
