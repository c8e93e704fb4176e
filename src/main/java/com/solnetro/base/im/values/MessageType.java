/*
 * Three message kinds; getEntries returns a list built once from values() when the enum class
 * loads.
 */
package com.solnetro.base.im.values;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessageType {
    REGULAR,
    FUTURE,
    INFO;

    private static final EnumEntries<MessageType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MessageType> getEntries() {
        return entries;
    }
}
