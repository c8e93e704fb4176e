package com.elvalio.itelmobiledialer.ui.feature.did.numbers;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import toolbar.ToolbarHelper;

/**
 * The account's DID numbers: hosts DidNumbersFragment in container under the DID toolbar, as
 * AddDIDActivity hosts the purchase screen.
 */
public final class DIDNumbersActivity extends BaseDialerActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_did);

        ToolbarHelper.setupToolbar(this, getString(R.string.did), true);

        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, new DidNumbersFragment(), "DIDNumbersActivity");
            transaction.commit();
        }
    }
}
