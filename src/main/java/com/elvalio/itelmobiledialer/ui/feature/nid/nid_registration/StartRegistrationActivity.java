/*
 * Shows the start-of-registration screen by binding a RegistrationViewModel and a
 * RegistrationNavigator into the activity_start_registration layout and setting a titled toolbar;
 * pressing back hands off to the navigator's next screen.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.nid_registration;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import app.ui.binding.ScanNidBinding;

import registration.ui.RegistrationNavigator;
import registration.ui.RegistrationViewModel;

import toolbar.ToolbarHelper;

public final class StartRegistrationActivity extends BaseDialerActivity {

    public RegistrationViewModel viewModel;
    public RegistrationNavigator viewListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The view model comes from ViewModelProvider, so it is scoped to this activity and kept
        // across configuration changes, while the navigator is created anew on each onCreate.
        viewModel = new ViewModelProvider(this).get(RegistrationViewModel.class);
        viewListener = new RegistrationNavigator(this);

        ScanNidBinding activityStartRegistrationBinding = DataBindingUtil.setContentView(this, R.layout.activity_start_registration);

        activityStartRegistrationBinding.setPrimaryItem(viewModel);
        activityStartRegistrationBinding.setSecondaryItem(viewListener);
        // Without a lifecycle owner, LiveData expressions in the bound layout would not update.
        activityStartRegistrationBinding.setLifecycleOwner(this);

        String title = getString(R.string.start_reg);

        ToolbarHelper.setupToolbar(this, title, false);
    }

    @Override
    public final void handleBackPressed() {
        // Back first opens the navigator's next screen, then runs the base handling.
        viewListener.openNextScreen();
        super.handleBackPressed();
    }

}
