package com.elvalio.api.fileApi.imageProcessors;

import java.util.Date;
import java.util.Locale;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Room's date columns as epoch milliseconds, the 16-bit RTP sequence arithmetic of the media
 * queues, and the error sink of the Rx helpers.
 */
public final class DateConverter {

    private DateConverter() {
    }

    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Date toDate(Long value) {
        return fromTimestamp(value);
    }

    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public static Long toTimestamp(Date date) {
        return dateToTimestamp(date);
    }

    public static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    public static String toLowerCase(String value) {
        return value.toLowerCase(Locale.ROOT);
    }

    // Sequence numbers are 16 bits and wrap from 65535 to 0.
    public static int nextSequence(int sequence) {
        return (sequence + 1) & 0xffff;
    }

    // Signed steps from one sequence number forward to another, across the wrap.
    public static int sequenceDistance(int from, int to) {
        return (short) (to - from);
    }

    public static int sequenceDiff(int sequence, int other) {
        return (short) (sequence - other);
    }

    public static int compareSequence(int sequence, int other) {
        return sequenceDiff(sequence, other);
    }

    public static boolean isFirstSequence(int sequence) {
        return sequence == 0;
    }

    public static void checkSequence(int[] sequences) {
        for (int sequence : sequences) {
            if (sequence < 0 || sequence > 0xffff) {
                throw new IllegalArgumentException("Invalid sequence number: " + sequence);
            }
        }
    }

    public static int nextCounter(int counter) {
        return counter == Integer.MAX_VALUE ? 0 : counter + 1;
    }
}
