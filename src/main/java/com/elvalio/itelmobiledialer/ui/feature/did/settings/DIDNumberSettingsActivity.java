/*
 * Hosts a single DIDNumberSettingsFragment under a toolbar. The launching intent's extras are
 * passed through as the fragment's arguments, so the fragment can read the serialized DID under
 * the key "did".
 */
package com.elvalio.itelmobiledialer.ui.feature.did.settings;

import android.os.Bundle;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import toolbar.ToolbarHelper;

/**
 * Activity to load {@link DIDNumberSettingsFragment}
 *
 * <p>
 * building a DID setting screen for a single DID
 */
public final class DIDNumberSettingsActivity extends BaseDialerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_did);

        String title = getString(R.string.did_all_cap);

        ToolbarHelper.setupToolbar(this, title, true);
        DIDNumberSettingsFragment didDetailsFragment = new DIDNumberSettingsFragment();
        // If these extras lack a DID, the fragment finishes this activity.
        didDetailsFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, didDetailsFragment, DIDNumberSettingsFragment.class.getSimpleName())
                .commit();
    }
}
