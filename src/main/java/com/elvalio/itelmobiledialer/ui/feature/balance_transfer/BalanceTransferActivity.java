/*
 * Hosts the balance transfer screen: sets the layout and a toolbar titled with the balance
 * transfer string, then adds a BalanceTransferFragment into the holder container, passing on the
 * number extra from the launching intent.
 */
package com.elvalio.itelmobiledialer.ui.feature.balance_transfer;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import toolbar.ToolbarHelper;

public final class BalanceTransferActivity extends BaseDialerActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(this, R.layout.activity_balance_transfer);
        String title = getString(R.string.balanceTransfer);
        ToolbarHelper.setupToolbar(this, title, true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        String stringExtra = getIntent().getStringExtra("number");
        // A missing extra becomes an empty string, so the fragment always receives a non-null
        // number argument.
        String number = stringExtra == null ? "" : stringExtra;
        Fragment fragment = new BalanceTransferFragment();
        Bundle args = new Bundle();
        args.putString("number", number);
        fragment.setArguments(args);
        // op 1 adds the fragment to the container
        fragmentTransaction.add(R.id.balanceTransferHolder, fragment, BalanceTransferFragment.class.getSimpleName());
        fragmentTransaction.commit();
    }
}
