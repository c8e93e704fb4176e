package com.elvalio.itelmobiledialer.ui.activity.emergency_contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.HttpStandIn;
import com.elvalio.itelmobiledialer.OnScreen;
import com.solnetro.base.data.db.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.HttpApi;

@RunWith(RobolectricTestRunner.class)
public class EmergencyContactsActivityTest {

    @Test
    public void thePageListsTheStandInsNumbersAndItsSearchNarrowsThem() throws Exception {
        HttpApi billing = HttpStandIn.start("8801711111111");
        EmergencyContactsActivity activity = Robolectric.buildActivity(EmergencyContactsActivity.class).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        HttpStandIn.await(() -> list.getChildCount() == 3);

        // The page's toolbar: its title, the back arrow and the search key.
        Toolbar toolbar = OnScreen.inWindow(activity.findViewById(R.id.toolbar));
        assertEquals(activity.getString(R.string.menu_emergency_contacts), toolbar.getTitle().toString());
        assertNotNull(OnScreen.backArrow(toolbar));
        assertEquals(3, list.getChildCount());
        TextView first = OnScreen.inWindow(list.getChildAt(0).findViewById(R.id.tvContactName));
        assertEquals("National Emergency Service", first.getText().toString());
        // Its message and call keys show their images.
        for (int key : new int[] {R.id.ivMessage, R.id.ivAudioCall}) {
            assertNotNull(OnScreen.inWindow((ImageView) list.getChildAt(0).findViewById(key)).getDrawable());
        }

        // A person opens the search and types: the list narrows to the matching number.
        OnScreen.touch(toolbar.findViewById(R.id.app_bar_search));
        activity.getSearchView().setQuery("fire", false);
        HttpStandIn.await(() -> list.getChildCount() == 1);
        TextView found = OnScreen.inWindow(list.getChildAt(0).findViewById(R.id.tvContactName));
        int shown = list.getChildCount();
        billing.server.stop(0);
        // the next tests start from an empty database
        Thread worker = new Thread(() -> AppDatabase.get().clearAllTables());
        worker.start();
        worker.join();
        assertEquals(1, shown);
        assertEquals("Fire Service and Civil Defence", found.getText().toString());
    }
}
