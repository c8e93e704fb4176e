/*
 * Turns timestamps and millisecond durations into display strings. Shared static SimpleDateFormat
 * instances built for the default locale back the year-dependent choices. updateTimeFormats
 * rebuilds them only when the default locale differs from the one they were last built with, so
 * callers run it after a locale switch. Several methods make a new formatter on each call instead.
 * The shared formatters and the two cached Calendars are plain static state with no locking
 * outside updateTimeFormats.
 */
package com.solnetro.base.apputil.utils;

import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.config.ViewConfig;
import com.solnetro.base.apputil.utils.date_time.TimeUtil;
import com.elvalio.dialer.apputil.R;
import com.elvalio.itelmobiledialer.types.GuiType;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class TimeFormat {
    /**
     * Locale the shared formatters were last built with; updateTimeFormats compares against it.
     */
    static Locale prevLocale = Locale.getDefault();
    static SimpleDateFormat formatWithYear = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
    static SimpleDateFormat formatWithOutYear = new SimpleDateFormat("MMM dd", Locale.getDefault());
    static SimpleDateFormat formatWithYearNum = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    static SimpleDateFormat formatWithOutYearNum = new SimpleDateFormat("dd/MM", Locale.getDefault());
    static SimpleDateFormat onlyYear = new SimpleDateFormat("yyyy", Locale.getDefault());
    public static SimpleDateFormat headerDateFormat = new SimpleDateFormat("dd MMMM", Locale.getDefault());
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
    public static SimpleDateFormat debugTimeFormat = new SimpleDateFormat("hh:mm:ss.SSS aa", Locale.getDefault());
    public static SimpleDateFormat chatHistoryFormat = new SimpleDateFormat("dd, MMM yyyy", Locale.getDefault());
    public static SimpleDateFormat chatHeaderDateComparatorFormatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

    public static SimpleDateFormat durationFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
    public static SimpleDateFormat futureDateTimeFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());


    /**
     * Example: 3,725,000 ms is 3725 s, that is 1 h 2 min 5 s, giving "01:02:05"; 65,000 ms gives
     * "01:05". Sub-second remainders are dropped.
     */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;

        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;

        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
        }
    }

    public static String getChatHistoryDate(long time) {
        String date;
        // Alaap shows 12-hour time for today, then "yesterday", then the date, with the year only
        // outside the current year. Otherwise it shows 24-hour time for today and "dd MMMM" in en-US.
        if (ViewConfig.getChatList() == GuiType.Alaap) {

            // Picks a format with or without the year; equal strings for now and time mean the
            // same calendar day.
            SimpleDateFormat formatter = getTimeFormatBasedOnTime(time);
            date = formatter.format(System.currentTimeMillis());

            if (date.equals(formatter.format(time))) {
                SimpleDateFormat dateformat = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
                return dateformat.format(time);
            }
            // Yesterday is found by formatting now minus 24 hours with the same formatter and
            // comparing strings.
            long prevTime = System.currentTimeMillis() - 24 * 60 * 60 * 1000;
            date = formatter.format(time);
            if (formatter.format(prevTime).equals(date)) {
                return Supplier.getString(R.string.yesterday);
            }
            return date;

        } else {
            // Fixed en-US locale keeps the month names English whatever the device locale.
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM", new Locale("en", "US"));

            if (TimeUtil.isSameDay(System.currentTimeMillis(), time)) {
                SimpleDateFormat dateformat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                return dateformat.format(time);
            }
            long prevTime = System.currentTimeMillis() - 24 * 60 * 60 * 1000;
            // The comparison includes the year, so the same day in another year is not taken as
            // today or yesterday.
            if (TimeUtil.isSameDay(prevTime, time)) {
                return Supplier.getString(R.string.yesterday);
            }
            return formatter.format(time);
        }

    }

    public static String getDateButTimeIfToday(long time) {
        // Medium date strings in the default locale; equal strings mean the same calendar day, and
        // only then is the 12-hour time returned.
        DateFormat formatter = DateFormat.getDateInstance();
        String date = formatter.format(System.currentTimeMillis());

        if (date.equals(formatter.format(time))) {
            return getTime(time);
        }

        return formatter.format(time);

    }

    public static String getFormattedDuration(Date startTime, Date endTime) {
        // Same split as formatDuration; an end before the start gives negative fields, e.g. -5000
        // ms gives "00:-5".
        long totalDurationInMills = endTime.getTime() - startTime.getTime();
        long seconds = totalDurationInMills / 1000;

        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;

        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
        }
    }

    public static String getFormattedTime(Date date) {

        Date currentDate = new Date();

        long differenceMills = currentDate.getTime() - date.getTime();
        // Anything under 24 hours old, including future times, shows as a clock time even across
        // midnight; older dates use the default medium date.
        if (differenceMills < 24 * 60 * 60 * 1000) {
            SimpleDateFormat timeFormatter = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            return timeFormatter.format(date);
        } else {
            DateFormat dateFormatter = DateFormat.getDateInstance();
            return dateFormatter.format(date);
        }
    }

    public static String getTime(long time) {


        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa", Locale.getDefault());


        return timeFormat.format(time);

    }

    /**
     * Adds the year only when time falls outside the current calendar year.
     */
    private static SimpleDateFormat getTimeFormatBasedOnTime(long time) {
        if (!onlyYear.format(System.currentTimeMillis()).equals(onlyYear.format(time))) {
            return formatWithYear;
        }
        return formatWithOutYear;
    }

    /**
     * Numeric counterpart with the same year rule.
     */
    private static SimpleDateFormat getTimeFormatBasedOnTimeNum(long time) {
        if (!onlyYear.format(System.currentTimeMillis()).equals(onlyYear.format(time))) {
            return formatWithYearNum;
        }
        return formatWithOutYearNum;
    }

    public static long getTimeInLong(String inDate) throws ParseException {
        // Parses in the default time zone; input not matching this pattern makes parse throw
        // ParseException.
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
        long miliseconds = 0;
        Date date = dateFormat.parse(inDate);
        miliseconds = date.getTime();
        Timber.v("inDate: " + inDate);
        Timber.v("time: " + miliseconds);
        Timber.v("date: " + dateFormat.format(new Date(miliseconds)));
        return miliseconds;
    }

    public static String getTimeInSeconds(long millis) {
        // Truncates to whole seconds: 1999 ms gives "01s".
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        String format = String.format(Locale.getDefault(), "%02ds", seconds);
        return format;
    }

    /**
     * Created lazily and reused across calls to avoid new Calendar objects.
     */
    private static Calendar calendar1, calendar2;

    public static boolean isDifferentDate(Date date1, Date date2) {
        if (calendar1 == null) {
            calendar1 = Calendar.getInstance();
        }
        if (calendar2 == null) {
            calendar2 = Calendar.getInstance();
        }
        calendar1.setTime(date1);
        calendar2.setTime(date2);

        // Same day only when day of year, year and era all match.
        return calendar1.get(Calendar.DAY_OF_YEAR) != calendar2.get(Calendar.DAY_OF_YEAR)
                || calendar1.get(Calendar.YEAR) != calendar2.get(Calendar.YEAR)
                || calendar1.get(Calendar.ERA) != calendar2.get(Calendar.ERA);
    }

    public synchronized static void updateTimeFormats() {
        // Returns early when the locale is unchanged, so repeated calls cost one comparison.
        if (Locale.getDefault().equals(prevLocale)) return;
        prevLocale = Locale.getDefault();
        formatWithYear = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        formatWithOutYear = new SimpleDateFormat("MMM dd", Locale.getDefault());
        formatWithYearNum = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        formatWithOutYearNum = new SimpleDateFormat("dd/MM", Locale.getDefault());
        onlyYear = new SimpleDateFormat("yyyy", Locale.getDefault());
        headerDateFormat = new SimpleDateFormat("dd MMMM", Locale.getDefault());
        timeFormat = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        chatHistoryFormat = new SimpleDateFormat("dd, MMM yyyy", Locale.getDefault());
        chatHeaderDateComparatorFormatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        durationFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
        futureDateTimeFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }
}
