/*
 * Orders Map entries by their Integer values, ascending; OcrConstants exposes the shared instance.
 */
package ocr.text;

import java.util.Comparator;
import java.util.Map;

public final class EntryValueComparator implements Comparator {
    public static final EntryValueComparator INSTANCE = new EntryValueComparator();

    @Override // java.util.Comparator
    public final int compare(Object entry1, Object entry2) {
        // A non-Entry argument or a non-Integer value throws ClassCastException, and a null value
        // throws NullPointerException.
        return ((Integer) ((Map.Entry) entry1).getValue()).compareTo((Integer) ((Map.Entry) entry2).getValue());
    }
}
