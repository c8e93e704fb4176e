/*
 * Turns millisecond durations and timestamps into display text and computes day boundaries.
 * Durations become clock-style or unit-suffixed strings. Timestamps become a header reading today,
 * yesterday or a locale-formatted date, which can be followed by a 12-hour time. Day checks and
 * boundaries use the device's default time zone.
 */
package com.solnetro.base.apputil.utils.date_time;

import util.StringUtil;

import com.solnetro.base.apputil.arch.Supplier;
import com.elvalio.dialer.apputil.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class TimeUtil
{
	public static final TimeUtil INSTANCE = new TimeUtil ();

    private TimeUtil () {}

    /**
     * Sub-second remainders are dropped. For 3725000 ms, time is 3725 s, which gives "01:" for the
     * hour, "02:" for the 125 s left and "05", so "01:02:05". Under an hour the hour field is left
     * out, as in "02:05".
     */
    public static final CharSequence getDurationStr (final long ms)
    {
        final var sb = new StringBuilder ();

        long time = ms / 1000;

        if (time >= 3600)
        {
            final long t = time / 3600;

            if (t < 10)
            {
                sb.append ('0');
            }

            sb.append (t).append (":");

            time %= 3600;
        }

        if (time >= 60)
        {
            final long m = time / 60;

            if (m < 10)
            {
                sb.append ('0');
            }

            sb.append (m).append (":");

            time %= 60;
        }

        else
        {
            // A minutes field is still written when fewer than 60 seconds remain, so 3605 s gives
            // "01:00:05".
            sb.append ("00:");
        }

        if (time > 0)
        {
            if (time < 10)
            {
                sb.append ('0');
            }

            sb.append (time);
        }

        else if (time == 0)
        {
            sb.append ("00");
        }

        else
        {
            // Only negative input reaches this branch, so -5000 ms becomes "00:-5".
            sb.append (time);
        }

        return sb;
    }

	/**
	 * The thresholds are strict, and the hour part appears only above 3600 s with no zero padding.
	 * For example, 3725 s gives "1h:02m:05s", while exactly 3600 s gives "60m:00s".
	 */
	public static final CharSequence getDurationTime (final long ms)
	{
		final var sb = new StringBuilder ();

		long time = ms / 1000;

		if (time > 3600)
		{
			final long t = time / 3600;
			sb.append (t).append ("h:");
			time %= 3600;
		}

		if (time > 60)
		{
			final long m = time / 60;

			if (m < 10)
			{
				sb.append ('0');
			}

			sb.append (m).append ("m:");

			time %= 60;
		}

		if (time < 10)
		{
			sb.append ('0');
		}

		sb.append (time).append ('s');

		return sb;
	}

	/**
	 * Compares date-only strings from the default-locale DateFormat, so any time on the same
	 * calendar day matches. Yesterday is taken as now minus 24 hours, formatted the same way.
	 */
	public static final String getDateHeader (final long timestamp)
	{
		String dateHeader;
		final var dateFormat = DateFormat.getDateInstance ();
		final var today = dateFormat.format (System.currentTimeMillis ());
		final var date = dateFormat.format (timestamp);

		if (Objects.equals (today, date))
		{
			dateHeader = Supplier.getString (R.string.today);
		}

		else if (Objects.equals (dateFormat.format (System.currentTimeMillis () - 24 * 60 * 60 * 1000), date))
		{
			dateHeader = Supplier.getString (R.string.yesterday);
		}

		else
		{
			dateHeader = date;
		}

		return dateHeader;
	}

	public static final String getDateHeader (final Date date)
	{
		String dateHeader;
		final var dateFormat = DateFormat.getDateInstance ();
		final var today = dateFormat.format (System.currentTimeMillis ());
		final var dateStr = dateFormat.format (date);

		if (Objects.equals (today, dateStr))
		{
			dateHeader = Supplier.getString (R.string.today);
		}

		else if (Objects.equals (dateFormat.format (System.currentTimeMillis () - 24 * 60 * 60 * 1000), dateStr))
		{
			dateHeader = Supplier.getString (R.string.yesterday);
		}

		else
		{
			dateHeader = dateStr;
		}

		return dateHeader;
	}

	/**
	 * Adds a 12-hour time such as "09:15 PM", formatted with the English locale, after the header
	 * and a space.
	 */
	public static final String getDateHeaderANDFormattedTime (final Date time)
	{
		final String headerStr = getDateHeader (time);

		final var fmt = new SimpleDateFormat ("hh:mm a", Locale.ENGLISH);

		return StringUtil.concat (StringUtil.concat (headerStr, " "), fmt.format (time));
	}

	public static final boolean isSameDay (final long firstDate, final long secondDate)
	{
		final var date1 = new Date (firstDate);
		final var date2 = new Date (secondDate);

		return isSameDay (date1, date2);
	}

	/**
	 * Uses the deprecated Date getters, which read local-time fields. If either date is null the
	 * inner value is null, and comparing null with TRUE yields false.
	 */
	public static final boolean isSameDay (final Date firstDate, final Date secondDate)
	{
		return Objects.equals (null != firstDate ? null != secondDate ?
				firstDate.getDate () == secondDate.getDate ()
						&& firstDate.getMonth () == secondDate.getMonth ()
						&& firstDate.getYear () == secondDate.getYear ()
				: null : null, Boolean.TRUE);
	}

	private static final LocalDateTime dateToLocalDateTime (final Date date)
	{
		return LocalDateTime.ofInstant (date.toInstant (), ZoneId.systemDefault ());
	}

	private static final Date localDateTimeToDate (final LocalDateTime localDateTime)
	{
		return Date.from (localDateTime.atZone (ZoneId.systemDefault ()).toInstant ());
	}

	public static final Date atStartOfDay (final Date date)
	{
		LocalDateTime startOfDay = dateToLocalDateTime (date).with (LocalTime.MIN);
		return localDateTimeToDate (startOfDay);
	}

	/**
	 * Date cannot hold the nanoseconds in LocalTime.MAX, so the result is 23:59:59.999 on that
	 * day.
	 */
	public static final Date atEndOfDay (final Date date)
	{
		LocalDateTime endOfDay = dateToLocalDateTime (date).with (LocalTime.MAX);
		return localDateTimeToDate (endOfDay);
	}
}
