/*
 * Hosts SettingsFragment in the settingsHolder container beneath a toolbar titled with the
 * settings string. On a fresh start, onCreate adds the fragment. On every onPause, a removal
 * transaction is committed for a newly built SettingsFragment instance.
 */
package com.elvalio.itelmobiledialer.ui.activity.settings;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.ui.fragment.settings.SettingsFragment;

import toolbar.ToolbarHelper;

public final class SettingsActivity extends BaseDialerActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(this, R.layout.activity_settings);
        String string = getString(R.string.settings);
        // Throws if getString returns null, before the toolbar is set up.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        ToolbarHelper.setup(this, string, true);

        // A restored activity gets its fragment back from the saved state.
        if (savedInstanceState != null) return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction commitTransaction = fragmentManager.beginTransaction();
        // The fragment gets a null tag, so it can be found only by its container id.
        commitTransaction.add(R.id.settingsHolder, new SettingsFragment(), null);
        // commit only schedules the transaction, and it runs later on the main thread.
        commitTransaction.commit();
    }

    @Override
    public final void onPause() {
        super.onPause();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction commitTransaction = fragmentManager.beginTransaction();
        // The instance passed here is newly built each time.
        commitTransaction.remove(new SettingsFragment());
        commitTransaction.commit();
    }
}
