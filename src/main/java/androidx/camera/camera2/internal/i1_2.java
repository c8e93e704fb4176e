package androidx.camera.camera2.internal;

import androidx.appcompat.widget.SearchView;

import com.elvalio.itelmobiledialer.ui.feature.rates.RatesFragment;
import com.elvalio.itelmobiledialer.ui2.CountrySelectionActivity;
import com.solnetro.base.util.Country;

import java.util.ArrayList;
import java.util.Locale;

import country.CountryRegistry;
import country.DialpadViewModel;

/**
 * R8's holder of a search field's listener, kind by kind. 2: RatesFragment's search and 3:
 * CountrySelectionActivity's search, each listing the countries whose name holds the typed text.
 */
public final class i1_2 implements SearchView.OnQueryTextListener {
    private final Object owner;
    private final int kind;

    public i1_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String text) {
        switch (kind) {
            case 2:
                RatesFragment fragment = (RatesFragment) owner;
                String query = text.toLowerCase(Locale.ROOT);
                fragment.rates.clear();
                for (Country country : CountryRegistry.countryList) {
                    if (country.name.toLowerCase(Locale.ROOT).contains(query)) {
                        fragment.rates.add(country);
                    }
                }
                fragment.adapter.notifyDataSetChanged();
                return true;
            case 3:
                CountrySelectionActivity activity = (CountrySelectionActivity) owner;
                String typed = text.toLowerCase(Locale.ROOT);
                activity.filteredCountries = new ArrayList<>();
                for (Object entry : activity.countries) {
                    if (((Country) entry).name.toLowerCase(Locale.ROOT).contains(typed)) {
                        activity.filteredCountries.add(entry);
                    }
                }
                activity.adapter = new DialpadViewModel(activity, activity.filteredCountries);
                activity.listView.setAdapter(activity.adapter);
                return true;
        }
        return false;
    }
}
