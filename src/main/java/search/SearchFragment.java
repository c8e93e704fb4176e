/*
 * A fragment that is registered in SearchState's shared set only while it is resumed. On resume it
 * replays any pending search event with the stored query.
 */
package search;

import com.solnetro.base.apputil.arch.LazyFragment;
import com.elvalio.itelmobiledialer.dashboard.search.SearchEvent;

public abstract class SearchFragment extends LazyFragment {

    @Override
    public void onPause() {
        SearchState.fragments.remove(this);
        super.onPause();
    }
    @Override
    public void onResume() {
        // The fragment is registered before the pending search runs.
        SearchState.fragments.add(this);

        SearchEvent pendingEvent = SearchState.pendingEvent;

        if (pendingEvent != null) {
            // Fragment is active again so perform job
            performSearch(pendingEvent, SearchState.query);
        }

        super.onResume();
    }

    public abstract void performSearch(SearchEvent searchEvent, String query);
}
