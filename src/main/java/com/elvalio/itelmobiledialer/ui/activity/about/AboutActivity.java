/*
 * Shows the app version and a tappable terms-of-use label, with the title held in AboutViewModel
 * and bound to the layout along with an AboutActivityRef presenter.
 */
package com.elvalio.itelmobiledialer.ui.activity.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import app.ui.binding.ActivityAboutBinding;

import toolbar.ToolbarHelper;

import app.about.AboutActivityRef;
import app.about.AboutViewModel;
import app.about.TermsClickableSpan;

public class AboutActivity extends BaseDialerActivity {
    public AboutViewModel viewModel;
    public ActivityAboutBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_about);
        ToolbarHelper.setUpToolbar(this, getString(R.string.about), true);
        viewModel = new ViewModelProvider(this).get(AboutViewModel.class);
        binding.setViewModel(viewModel);
        binding.setPresenter(new AboutActivityRef(this));

        // Lets the binding observe LiveData such as viewModel.title, so the version set below
        // appears in the view.
        binding.setLifecycleOwner(this);

        try {
            // For a versionName of 2.1 the title is the version string followed by ": 2.1"; if the
            // package lookup fails, the title is left unset.
            viewModel.title.setValue(getString(R.string.version) + ": " + getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        SpannableString spannableString = new SpannableString(getString(R.string.terms_of_use));
        // The span runs from 0 to the full length, so the whole terms text is a single click
        // target.
        spannableString.setSpan(new TermsClickableSpan(this), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.termsLabel.setText(spannableString);
    }


}
