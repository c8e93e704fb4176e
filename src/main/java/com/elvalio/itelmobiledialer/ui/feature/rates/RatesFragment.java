/*
 * Lists every registered country as a rate row and offers a search box in the options menu.
 * onCreateView inflates the data-bound layout. setupViews fills the fragment's list from
 * CountryRegistry and hands the binding a CountryAdapter built over that list. onCreateOptionsMenu
 * wires the search view to a query listener built from this fragment.
 */
package com.elvalio.itelmobiledialer.ui.feature.rates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.camera.camera2.internal.i1_2;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.RatesListBinding;

import com.alaap.app.R;
import com.solnetro.base.apputil.view.FragmentEnterExitKt;
import com.elvalio.itelmobiledialer.base.BaseFragment;

import country.CountryRegistry;

import java.util.ArrayList;

public final class RatesFragment extends BaseFragment implements RatesListener {

    public RatesListBinding binding;

    public CountryAdapter adapter;

    /**
     * The same list object is given to the adapter, so both read the same entries.
     */
    public final ArrayList rates = new ArrayList<>();

    public SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentEnterExitKt.fragmentEnterExit(this);
        // Without this call, onCreateOptionsMenu is not invoked and the search item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rate_show_country_menu, menu);

        searchView = null;
        MenuItem searchMenuItem = menu.findItem(R.id.search_button);

        if (searchMenuItem != null) {
            searchView = (SearchView) searchMenuItem.getActionView();
        }

        if (searchView != null) {

            if (searchMenuItem != null) {
                searchMenuItem.setIcon(R.drawable.ic_search);
            }

            if (searchView != null) {
                // Lifts the default width cap so the open search box can use the full width of the
                // bar.
                searchView.setMaxWidth(Integer.MAX_VALUE);
            }

            if (searchView != null) {
                searchView.setOnQueryTextListener(new i1_2(this, 2));
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rate_list, container, false);
        binding = (RatesListBinding) _binding;

        return binding.getRoot();
    }

    @Override
    public final void setupViews() {
        binding.setLifecycleOwner(this);

        // Clearing first keeps repeated calls from listing each country twice.
        rates.clear();
        rates.addAll(CountryRegistry.countryList);

        adapter = new CountryAdapter(rates, this, requireActivity());
        binding.setRates(adapter);
    }
}
