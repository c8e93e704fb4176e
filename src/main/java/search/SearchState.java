/*
 * Static search state shared across fragments: the current query, an event waiting to be replayed,
 * and the resumed fragments.
 */
package search;

import com.elvalio.itelmobiledialer.dashboard.search.SearchEvent;

import java.util.LinkedHashSet;

public abstract class SearchState {

    public static String query = "";
    public static SearchEvent pendingEvent = null;

    /**
     * Keeps insertion order and ignores duplicate adds.
     */
    public static final LinkedHashSet<SearchFragment> fragments = new LinkedHashSet<>();
}
