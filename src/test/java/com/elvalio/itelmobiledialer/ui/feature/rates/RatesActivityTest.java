package com.elvalio.itelmobiledialer.ui.feature.rates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.HttpStandIn;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.HttpApi;

@RunWith(RobolectricTestRunner.class)
public class RatesActivityTest {

    @Test
    public void theRatesScreenListsTheCountries() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");

        RatesActivity activity = Robolectric.buildActivity(RatesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment host = activity.getSupportFragmentManager().getFragments().get(0);
        RatesFragment rates = (RatesFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(rates.adapter.getItemCount() > 200);
    }

    @Test
    public void theSearchListsTheCountriesWhoseNameHoldsTheText() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        RatesActivity activity = Robolectric.buildActivity(RatesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = activity.getSupportFragmentManager().getFragments().get(0);
        RatesFragment rates = (RatesFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

        rates.searchView.setQuery("bangla", false);
        assertEquals(1, rates.adapter.getItemCount());
        assertEquals("Bangladesh", rates.adapter.countries.get(0).name);
        rates.searchView.setQuery("", false);
        assertTrue(rates.adapter.getItemCount() > 200);
    }

    @Test
    public void aCountrysRowShowsTheStandInsRates() throws Exception {
        HttpApi billing = HttpStandIn.start("8801711111111");
        PreferenceDataManager.setCurrency("USD");
        RatesActivity activity = Robolectric.buildActivity(RatesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = activity.getSupportFragmentManager().getFragments().get(0);
        RatesFragment rates = (RatesFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        int position = 0;
        while (!rates.adapter.countries.get(position).name.equals("Bangladesh")) position++;
        RecyclerView list = findList(rates.getView(), rates.adapter);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        CountryViewHolder row = (CountryViewHolder) list.findViewHolderForAdapterPosition(position);
        row.binding.rootView.performClick();
        HttpStandIn.await(() -> row.binding.rateHolder.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.unit_per_min, "0.012 USD"), row.binding.mobileCallRateView.getText().toString());
        assertEquals(activity.getString(R.string.unit_per_min, "0.015 USD"), row.binding.phoneCallRateView.getText().toString());
        billing.server.stop(0);
    }

    private static RecyclerView findList(View view, Object adapter) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() == adapter) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = findList(((ViewGroup) view).getChildAt(i), adapter);
            if (found != null) return found;
        }
        return null;
    }
}
