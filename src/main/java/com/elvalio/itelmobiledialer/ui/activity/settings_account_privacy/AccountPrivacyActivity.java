/*
 * Shows account privacy settings and binds both the activity, as listener, and an
 * AccountPrivacyViewModel that fills in the profile picture and status privacy texts.
 * showPrivacyDialog reads the stored PrivacyStates for a key and turns it into a radio index in
 * selectedIndex. It then opens a single-choice dialog whose items depend on the dialer variant.
 * The item listener and the OK button listener are both built with this activity, and the OK
 * listener also gets the key, so a save goes back to the same key that was read.
 */
package com.elvalio.itelmobiledialer.ui.activity.settings_account_privacy;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.d1_2;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.AccountPrivacyBinding;

import app.signup.MultiActionClickListener;

import com.alaap.app.R;
import com.solnetro.base.apputil.DialogButtonListener;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.privacy.PrivacyStates;
import com.elvalio.itelmobiledialer.service.DialerService;

import app.interop.CallbackHub;

import app.listeners2.DialogClickListener;

import app.util7.AppUtils;

import app.startup.AppSpecificChecks;

import timber.log.Timber;

import toolbar.ToolbarHelper;

public class AccountPrivacyActivity extends BaseDialerActivity implements AccountPrivacyListener {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Index into the list that showPrivacyDialog builds. It is recomputed from stored state each
     * time the dialog opens.
     */
    public int selectedIndex;
    public AccountPrivacyViewModel viewModel;
    public AccountPrivacyBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_privacy);
        binding.setPrivacySettings(this);

        // The view model is scoped to the activity, so it outlives configuration changes.
        viewModel = new ViewModelProvider(this).get(AccountPrivacyViewModel.class);
        binding.setViewModel(viewModel);
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.setLifecycleOwner(this);

        ToolbarHelper.setup(this, getString(R.string.accountPrivacy), true);
        viewModel.getClass();
        d1_2 toolbarConfig = new d1_2();
        toolbarConfig.a = true;
        CallbackHub callbackHub = new CallbackHub();
        toolbarConfig.b = callbackHub;
        toolbarConfig.e();

        // Both privacy labels are filled in once at creation, with the activity as context.
        viewModel.updateProfilePicturePrivacyText(this);
        viewModel.updateStatusPrivacyText(this);
    }

    /**
     * dialogTitle, not label, is the key whose stored privacy state is read. label is used only as the visible
     * title.
     */
    public final void showPrivacyDialog(String label, String dialogTitle) {
        PrivacyStates privacyState = AppUtils.getPrivacyState(dialogTitle);
        Timber.d("getIndexFromPrivacyStates: %s", privacyState);
        // NoBody maps to 2, MyContacts to 1, and any other state to 0. A null state would throw
        // NullPointerException at this switch.
        switch (privacyState) {
            case NoBody: {
                selectedIndex = 2;
                break;
            }
            case MyContacts: {
                selectedIndex = 1;
                break;
            }
            default:
                selectedIndex = 0;
                break;
        }
        // The two-item list has no everyone entry, so its indices sit one lower.
        if (AppSpecificChecks.dialerVariant == DialerService.DialerVariant.RUSSIAN_CHAT && selectedIndex > 0) {
            // Example: under RUSSIAN_CHAT, NoBody gives 2, then 1, which is nobody in the two-item
            // list. Index 0 stays 0 and selects myContacts there.
            selectedIndex--;
        }
        AlertDialog.Builder dialogBuilder = getDialogBuilder();
        // With cancel turned off, the dialog closes only through its buttons.
        dialogBuilder.setTitle(label).setCancelable(false);
        Resources resources = getResources();
        String[] items = null;
        // The order of items must match the index mapping above for each variant.
        if (AppSpecificChecks.dialerVariant == DialerService.DialerVariant.RUSSIAN_CHAT) {
            items = new String[]{
                    resources.getString(R.string.myContacts),
                    resources.getString(R.string.nobody)
            };
        } else {
            items = new String[]{
                    resources.getString(R.string.everyOne),
                    resources.getString(R.string.myContacts),
                    resources.getString(R.string.nobody)};
        }
        // dialogTitle goes to the OK listener, so the chosen value is stored under the same key
        // that was read.
        dialogBuilder.setSingleChoiceItems(
                        items,
                        selectedIndex, new DialogClickListener(this, 9))
                .setPositiveButton(getString(R.string.ok), new MultiActionClickListener(3, this, dialogTitle))
                .setNegativeButton(getString(R.string.cancel), new DialogButtonListener(27))
                .create().show();
    }
}
