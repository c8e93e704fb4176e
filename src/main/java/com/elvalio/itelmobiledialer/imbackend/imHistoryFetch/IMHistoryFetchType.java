/*
 * Four history fetch modes, one chosen per IMHistoryFetchManager; getEntries returns a list built
 * once from values().
 */
package com.elvalio.itelmobiledialer.imbackend.imHistoryFetch;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IMHistoryFetchType {
    IM_HISTORY_FETCH_ALL_AFTER_SIGN_UP,
    IM_HISTORY_FETCH_INACTIVITY,
    IM_HISTORY_FETCH_USER_WISE,
    IM_HISTORY_REFRESH_MANUAL_CHAT_LIST;

    public static EnumEntries<IMHistoryFetchType> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<IMHistoryFetchType> ENTRIES = EnumEntriesKt.enumEntries(values());
}
