/*
 * Opens the settings layout, titles the toolbar with the config title, and places a fresh
 * CallSettingsFragment in the settings holder.
 */
package com.elvalio.itelmobiledialer.ui.feature.custom_configs;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import app.ui.binding.ScreenBinding;

import toolbar.ToolbarHelper;

import settings.CallSettingsFragment;

public final class CustomConfigActivity extends BaseDialerActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        ToolbarHelper.setupToolbar(this, getString(R.string.config_title), true);
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
        // replace runs on every onCreate, including after recreation. Any restored fragment in the
        // holder is swapped for a new one instead of being stacked under it.
        transaction.replace(R.id.settingsHolder, new CallSettingsFragment(), null);
        transaction.commit();
    }
}
