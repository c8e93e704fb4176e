/*
 * Shows the details read from an identity card scan on a data-bound screen. onCreate inflates the
 * layout, gets the view model scoped to this activity, binds it and a listener, and then copies
 * each stored value from PreferenceDataManager into the matching view model field so the layout
 * displays it. It also saves the applicant's English name as the full name. onDestroy drops the
 * binding reference before the superclass teardown.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.scanned_info;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.ScannedInformationBinding;

import com.alaap.app.R;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import toolbar.ToolbarHelper;

public final class ScannedInformationActivity extends BaseDialerActivity {
    public ScannedInformationBinding binding;
    public ScannedInformationViewModel viewModel;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_scanned_information);
        viewModel = new ViewModelProvider(this).get(ScannedInformationViewModel.class);
        binding.setViewModel(viewModel);
        binding.setListener(new ScannedInformationListener(this));
        // Setting the lifecycle owner lets the binding observe the view model's fields, so the
        // values set below reach the views without further code.
        binding.setLifecycleOwner(this);

        String string = getString(R.string.scanned_info_title);
        ToolbarHelper.setupToolbar(this, string, true);

        viewModel.getNidNumberET().setValue(PreferenceDataManager.getNIDDigits());
        viewModel.getNameEnglishET().setValue(PreferenceDataManager.getNIDApplicantName());
        viewModel.getNameET().setValue(PreferenceDataManager.getNIDApplicantNameBangla());
        // The English name is written back to preferences as the full name each time this screen
        // is created, whether or not the user changes anything.
        PreferenceDataManager.setFullName(PreferenceDataManager.getNIDApplicantName());

        viewModel.getFatherNameET().setValue(PreferenceDataManager.getNIDApplicantFatherName());
        viewModel.getMotherNameET().setValue(PreferenceDataManager.getNIDApplicantMotherName());

        viewModel.getDateOfBirthET().setValue(PreferenceDataManager.getUserDOBStr());
        viewModel.getPermanentAddress().setValue(PreferenceDataManager.getNIDPermanentAddress());
    }

    @Override public final void onDestroy() {

        // Clearing the field releases the binding and the views it holds once the activity is
        // being destroyed.
        binding = null;
        super.onDestroy();
    }
}
