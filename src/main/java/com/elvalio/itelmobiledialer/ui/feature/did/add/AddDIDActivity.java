package com.elvalio.itelmobiledialer.ui.feature.did.add;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import toolbar.ToolbarHelper;

/**
 * Hosts AddDidFragment in container, tagged "AddDIDActivity", under the new-number toolbar.
 */
public final class AddDIDActivity extends BaseDialerActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_did);

        ToolbarHelper.setupToolbar(this, getString(R.string.new_number_did), true);

        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.a transaction = new androidx.fragment.app.a(fm);
        // The layout is set first so that container exists when this transaction runs.
        transaction.d(R.id.container, new AddDidFragment(), "AddDIDActivity", 1);
        transaction.i(false);
    }

    @Override
    public final void onPause() {
        super.onPause();
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.a transaction = new androidx.fragment.app.a(fm);
        transaction.e(new AddDidFragment());
        transaction.i(false);
    }

}
