package com.elvalio.itelmobiledialer.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import com.alaap.app.R;
import com.solnetro.base.util.Country;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountrySelectionActivityTest {

    @Test
    public void searchingAndPickingACountryHandsItBack() {
        CountrySelectionActivity activity = Robolectric.buildActivity(CountrySelectionActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.country_list);
        assertTrue(list.getAdapter().getCount() > 100);

        activity.searchView.setQuery("banglad", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());

        shadowOf(list).performItemClick(0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Bangladesh", ((Country) shadowOf(activity).getResultIntent().getParcelableExtra("KEY_COUNTRY")).name);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void namedCountriesAreTheOnesListed() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CountrySelectionActivity.class)
                .putExtra("country_names", new String[]{"Bangladesh", "Kyrgyzstan"});
        CountrySelectionActivity activity = Robolectric.buildActivity(CountrySelectionActivity.class, start).setup().get();
        ListView list = activity.findViewById(R.id.country_list);

        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Bangladesh", ((Country) list.getAdapter().getItem(0)).name);
        assertEquals("Kyrgyzstan", ((Country) list.getAdapter().getItem(1)).name);
    }
}
