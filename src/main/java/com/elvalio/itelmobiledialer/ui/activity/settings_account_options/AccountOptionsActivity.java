/*
 * Shows the account options screen with a toolbar titled with the account string, and binds the
 * activity itself into the layout.
 */
package com.elvalio.itelmobiledialer.ui.activity.settings_account_options;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import account.AccountOptionsListener;

import app.ui.binding.AccountOptionsBaseBinding;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import toolbar.ToolbarHelper;

public class AccountOptionsActivity extends BaseDialerActivity implements AccountOptionsListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AccountOptionsBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_account_options);
        // The activity is set as the binding's viewModel variable, so layout handlers call the
        // AccountOptionsListener methods on this activity.
        binding.setViewModel(this);

        ToolbarHelper.setup(this, getBaseContext().getResources().getString(R.string.account), true);
    }
}
