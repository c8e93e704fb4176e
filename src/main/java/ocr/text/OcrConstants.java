/*
 * Shared constants: a zzv built from the newline string, and the single EntryValueComparator
 * instance.
 */
package ocr.text;

import com.google.android.gms.internal.mlkit_vision_text.zzv;

public abstract class OcrConstants {
    public static final zzv NEWLINE_SPLITTER = zzv.zza("\n");
    public static final EntryValueComparator ENTRY_VALUE_COMPARATOR = EntryValueComparator.INSTANCE;
}
