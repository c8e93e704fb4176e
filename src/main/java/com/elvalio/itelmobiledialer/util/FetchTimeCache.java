package com.elvalio.itelmobiledialer.util;

import java.util.HashMap;

/**
 * The oldest message time fetched so far for each IM history thread, keyed "toUser--groupID": a
 * thread is fetched again only for a range older than the one already asked for.
 */
public final class FetchTimeCache {

    public static final HashMap<String, Long> lastFetchTimes = new HashMap<>();

    private FetchTimeCache() {
    }
}
