/*
 * Shows the account recharge screen: it sets its layout through data binding and sets up a toolbar
 * titled with the recharge string.
 */
package com.elvalio.itelmobiledialer.ui.feature.recharge_options;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import app.ui.binding.LayoutBindingBase;
import toolbar.ToolbarHelper;

public final class RechargeOptionsActivity extends BaseDialerActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView, as Android requires for activities.
        super.onCreate(savedInstanceState);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_account_recharge);
        LayoutBindingBase layoutBinding = (LayoutBindingBase) binding;
        String title = getString(R.string.recharge);
        ToolbarHelper.setupToolbar(this, title, true);
    }
}
