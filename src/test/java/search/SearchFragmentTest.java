package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.elvalio.itelmobiledialer.dashboard.search.SearchEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchFragmentTest {

    /** A tab's list, as the call log and chat lists are. */
    public static class ListTab extends SearchFragment {
        final List<String> searches = new ArrayList<>();

        @Override
        public void loadData() {
        }

        @Override
        public void performSearch(SearchEvent searchEvent, String query) {
            searches.add(searchEvent + " " + query);
        }
    }

    @Test
    public void aResumedTabRunsTheSearchTheDashboardLeftPending() {
        ActivityController<FragmentActivity> dashboard = Robolectric.buildActivity(FragmentActivity.class).setup();
        ListTab tab = new ListTab();
        dashboard.get().getSupportFragmentManager().beginTransaction().add(tab, "calls").commitNow();
        assertTrue(SearchState.fragments.contains(tab));

        dashboard.pause();
        assertFalse(SearchState.fragments.contains(tab));
        SearchState.pendingEvent = SearchEvent.CALL_SEARCH;
        SearchState.query = "ann";
        dashboard.resume();

        assertEquals(List.of("CALL_SEARCH ann"), tab.searches);
        assertTrue(SearchState.fragments.contains(tab));
        SearchState.pendingEvent = null;
        SearchState.fragments.clear();
    }
}
