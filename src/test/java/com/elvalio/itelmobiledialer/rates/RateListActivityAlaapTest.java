package com.elvalio.itelmobiledialer.rates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.elvalio.itelmobiledialer.util.CountryData;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RateListActivityAlaapTest {

    @Test
    public void listsEveryCountryAndTheSearchNarrowsTheRateList() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        RateListActivityAlaap activity = Robolectric.buildActivity(RateListActivityAlaap.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(CountryData.countries.size(), activity.ratesRecyclerView.getAdapter().getItemCount());
        assertEquals(CountryData.countries.size(), activity.countryListView.getAdapter().getCount());
        // Each row wraps its content, so several stand in view at once.
        assertTrue(activity.ratesRecyclerView.getChildCount() > 1);
        activity.searchView.setQuery("bangla", false);
        assertEquals(1, activity.ratesRecyclerView.getAdapter().getItemCount());
        assertEquals("Bangladesh", activity.rateAdapter.countries.get(0).name);
    }
}
