/*
 * Hosts AddDidFragment under a toolbar titled for adding a new number. The fragment is added only
 * on a first launch.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.add;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import toolbar.ToolbarHelper;

public final class AddDIDActivity extends BaseDialerActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_did);

        ToolbarHelper.setupToolbar(this, getString(R.string.new_number_did), true);

        // After recreation the fragment manager restores the fragment by itself, so adding it
        // again would put two copies in the container.
        if (savedInstanceState != null) return;
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.container, new AddDidFragment(), "AddDIDActivity");
        transaction.commit();
    }

    @Override
    public final void onPause() {
        super.onPause();
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(new AddDidFragment());
        transaction.commit();
    }

}
