package com.elvalio.itelmobiledialer.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The date and time format of message and call times.
 */
public final class DateFormats {

    /**
     * Not thread safe, like every SimpleDateFormat: use it from the main thread.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.getDefault());

    private DateFormats() {
    }

    public static String format(long time) {
        return dateFormat.format(new Date(time));
    }
}
