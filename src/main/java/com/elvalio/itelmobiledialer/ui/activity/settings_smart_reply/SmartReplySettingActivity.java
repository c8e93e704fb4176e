/*
 * Shows the smart reply settings screen. A switch layout is bound to a SmartReplyViewModel, which
 * handles checked changes, and an ActivityHolder wrapping this activity handles clicks. The
 * toggles are seeded from the view model's stored flags. The container is hidden when the feature
 * flag is off or the app is restricted. When smart reply is off, the toggles, the threshold and
 * the stored E2E preference are reset.
 */
package com.elvalio.itelmobiledialer.ui.activity.settings_smart_reply;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.state.AppGlobals;
import app.state.FeatureFlags2;

import com.alaap.app.R;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import smartreply.ActivityHolder;
import smartreply.SmartReplyViewModel;

import app.ui.binding.SwitchSettingsBinding;

import toolbar.ToolbarHelper;

public class SmartReplySettingActivity extends BaseDialerActivity {

    public SwitchSettingsBinding binding;
    public SmartReplyViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_reply_setting);
        viewModel = new ViewModelProvider(this).get(SmartReplyViewModel.class);

        binding.setClickHandler(new ActivityHolder(this));
        binding.setCheckedHandler(viewModel);
        // Without a lifecycle owner the binding would not observe the view model's LiveData
        // toggles, so the switches would not refresh when they change.
        binding.setLifecycleOwner(this);

        ToolbarHelper.setup(this, getString(R.string.smart_reply), true);

        // The toggles are seeded before the reset below, so the reset values win when smart reply
        // is off.
        viewModel.e2eToggle.setValue(viewModel.smartReply);
        viewModel.autoReplyToggle.setValue(viewModel.e2eSmartReply);

        if (!FeatureFlags2.isEnabled() || AppGlobals.isRestricted()) {
            binding.containerLayout.setVisibility(View.GONE);
        }

        // With smart reply off, reset the dependent toggles and the stored E2E preference
        if (!viewModel.smartReply) {
            viewModel.smartReplyToggle.setValue(false);
            viewModel.autoReplyToggle.setValue(false);
            PreferenceDataManager.setE2ESmartReply(false);
            // The threshold goes back to 0.4 on every creation while smart reply is off, whatever
            // was set before.
            viewModel.confidenceThreshold.setValue(0.4F);
        }
    }
}
