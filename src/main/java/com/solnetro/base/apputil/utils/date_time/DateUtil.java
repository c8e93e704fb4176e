/*
 * Formats epoch-millisecond timestamps as text: as day/month/year, with a pattern the caller
 * supplies, or in the voicemail time-then-date layout. The shared voicemail template is never used
 * or returned directly, and each use takes a clone.
 */
package com.solnetro.base.apputil.utils.date_time;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtil
{
	public static final DateUtil INSTANCE = new DateUtil ();

    private DateUtil () {}

    /**
     * Template copied for each caller and by getVoiceMailDateFormat. It uses a 12-hour clock with
     * an AM/PM marker, then day/month/year.
     */
    @SuppressLint ("SimpleDateFormat")
    private static final SimpleDateFormat voiceMailDateFormat = new SimpleDateFormat ("hh:mm a dd/MM/yyyy");

    public final String getDate (final long timeStamp)
    {
	    final var dateFormat = new SimpleDateFormat ("dd/MM/yyyy", Locale.getDefault ());
        return dateFormat.format (new Date (timeStamp));
    }

	public static final String getFormattedTime (final long timeStamp, final String formatStr)
	{
		return new SimpleDateFormat (formatStr, Locale.getDefault ()).format (new Date (timeStamp));
    }

    public final String voiceMailTime (final String receivedTimeStamp)
    {
        // Cloning keeps the shared SimpleDateFormat, which is not thread-safe, out of concurrent
        // use. A non-numeric string makes Long.parseLong throw NumberFormatException.
        return ((SimpleDateFormat) voiceMailDateFormat.clone ()).format (new Date (Long.parseLong (receivedTimeStamp)));
    }

    public final SimpleDateFormat getVoiceMailDateFormat ()
    {
        return (SimpleDateFormat) voiceMailDateFormat.clone ();
    }
}
