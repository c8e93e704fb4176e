/*
 * Lets the user pick a country from a searchable list. onCreate sets up the toolbar with an up
 * arrow and copies the country list from CountryRegistry. When the launching intent carries a
 * country_names array, it narrows the list to those names before handing it to a DialpadViewModel
 * adapter on the ListView. onCreateOptionsMenu wires a SearchView to a query listener that, like
 * the list's click listener, is built with this activity. The up arrow closes the activity.
 */
package com.elvalio.itelmobiledialer.ui2;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.v2_2;
import androidx.camera.camera2.internal.i1_2;

import com.alaap.app.R;
import com.solnetro.base.util.Country;

import country.CountryRegistry;
import country.DialpadViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import androidx.core.content.ContextCompat;

public class CountrySelectionActivity extends AppCompatActivity {

    /**
     * countries is a copy that may be narrowed in place, while filteredCountries is copied before
     * that narrowing, so it starts with every registry country.
     */
    public ArrayList countries;
    public ArrayList filteredCountries;
    /**
     * Null until onCreateOptionsMenu runs, and it stays null if the menu has no search item or
     * that item has no action view.
     */
    public SearchView searchView;
    /**
     * Set in onCreate; it wraps either the registry list itself or the narrowed countries copy.
     */
    public DialpadViewModel adapter;
    public ListView listView;
    public String[] countryNames;

    public CountrySelectionActivity() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_selection);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle(getString(R.string.pick_a_country));
            supportActionBar.show();
        }


        // Copying lets removeIf below shrink this list without altering CountryRegistry.countries.
        countries = new ArrayList<>(CountryRegistry.countries);
        filteredCountries = new ArrayList<>(countries);
        listView = (ListView) findViewById(R.id.country_list);
        countryNames = getIntent().getStringArrayExtra("country_names");
        getIntent().getStringArrayExtra("country_codes");
        // A null or empty array means no restriction, and in that case the adapter is given the
        // registry list directly, not the copy.
        if (countryNames == null || countryNames.length == 0) {
            adapter = new DialpadViewModel(this, CountryRegistry.countries);
        } else {
            // Otherwise only the countries the extra names are listed and searched.
            countries.removeIf(country -> !Arrays.asList(countryNames).contains(((Country) country).name));
            adapter = new DialpadViewModel(this, countries);
        }

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new v2_2(this, 2));

    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.country_selection_menu, menu);

        // Find the search item
        MenuItem searchItem = menu.findItem(R.id.app_bar_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = null; // Initialize searchView to null

        // Check if the search item is not null before getting the SearchView
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }

        // Customize the SearchView UI if it exists
        if (searchView != null) {
            ImageView searchButton = searchView.findViewById(R.id.search_button);
            if (searchButton != null) {
                searchButton.setImageResource(R.drawable.ic_search);
            }
            EditText searchPlate = searchView.findViewById(R.id.search_src_text);
            if (searchPlate != null) {
                searchPlate.setTextColor(ContextCompat.getColor(this, R.color.thatAshBackground));
                searchPlate.setHintTextColor(ContextCompat.getColor(this, R.color.thatAshBackground));
            }
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setIconifiedByDefault(true);
            // Query text events are handed to an i1_2 built with this activity and 3.
            searchView.setOnQueryTextListener(new i1_2(this, 3));
        }

        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the up arrow enabled in onCreate; finish closes this activity, and
        // returning true marks the event as handled.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
