/*
 * Shows and edits the settings of one DID. The DID arrives serialized in the arguments, and its
 * fields are pushed into LiveData of a DIDNumberSettingsViewModel that the data-bound layout
 * displays. User actions start forwarding requests, which complete asynchronously. setupViews
 * observes the stored DID from DIDRepo and the view model's forwarding, auto-renew and cancel
 * responses, each through a DIDSettingsChangeObserver with its own type. onCreateView must run
 * before the other methods, because it sets did and viewModel, which they all read.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.DidNumberSettingsBinding;

import com.alaap.app.R;
import com.solnetro.base.apputil.utils.number.PhoneNumberUtil;
import com.solnetro.base.data.db.repo.DIDRepo;
import com.solnetro.base.data.model.did.DIDV3;
import com.solnetro.base.util.Country;
import com.elvalio.itelmobiledialer.base.BaseFragment;
import com.elvalio.itelmobiledialer.ui.feature.did.forwarding.ForwardingNumberSettingsActivity;
import com.elvalio.itelmobiledialer.ui.feature.did.numbers.DidServiceType;
import com.elvalio.itelmobiledialer.ui.feature.did.numbers.DidUtils;

import country.CountryRegistry;

import ui.settings.notification.GenericDismissListener;

import kotlin.text.StringsKt;

public class DIDNumberSettingsFragment extends BaseFragment {
    /**
     * Ties onActivityResult to the forwarding settings screen started by openForwardingSettings.
     */
    private static final int REQUEST_CODE_FORWARD_NUMBER = 101755;
    public AlertDialog firstDialog;
    public AlertDialog secondDialog;
    public AlertDialog disableForwardingDialog;
    /**
     * The DID being shown. It is replaced whenever DIDRepo emits a non-null copy.
     */
    public DIDV3 did;
    public DIDNumberSettingsViewModel viewModel;
    /**
     * Set while the disable-forwarding dialog is up; DIDDialogDismissListener clears it.
     */
    public boolean isDialogShowing;
    /**
     * Copied from the view model and used as the forwarding target that means the user's own
     * number.
     */
    public String userName;
    /**
     * Display form of the number with a leading '+'. bindDidToViewModel sets it and
     * CopyNumberHandler reads it.
     */
    public String didNumber = "";


    /**
     * Rebuilds all bound fields from did. It runs at creation, on each DIDRepo update and after a
     * failed auto-renew.
     */
    public final void bindDidToViewModel() {
        // Forwarding is editable only while the DID has seconds left before expiry.
        viewModel.isForwardEditable().setValue(did.getExpireAfterInSec() > 0);
        viewModel.getStatusLabel().setValue(did.getVerificationStatus());
        viewModel.getStatusText().setValue(DidUtils.getStatusColor(did.getVerificationStatus()));
        // When the expiry text contains a colon, the part before it becomes the label and the part
        // after it the value. Without a colon, the raw expire date is shown and the label keeps
        // its previous value.
        String[] details = DidUtils.getExpiryText(did.getExpireTimestamp(), did.getExpireAfterInSec()).split(":");
        if (details.length > 1) {
            viewModel.getExpiryDateLabel().setValue(details[0]);
            viewModel.numberText.setValue(details[1]);
        } else {
            viewModel.numberText.setValue(did.getExpireDate());
        }
        // The service type's call colour and SMS colour feed the status text and icon colours, and
        // its call and SMS drawables feed the status and action icons.
        DidServiceType serviceType = DidUtils.getServiceType(did.getDidServiceType());
        viewModel.getStatusTextColor().setValue(serviceType.callColor);
        viewModel.getStatusIconColor().setValue(serviceType.smsColor);
        viewModel.getStatusIcon().setValue(serviceType.callDrawable);
        viewModel.getActionIcon().setValue(serviceType.smsDrawable);
        // Show the DID number with a leading '+'
        String number = did.getDidNumber();
        // For example, "12025550123" becomes "+12025550123", a number already starting with '+' is
        // kept, and null becomes "".
        if (number != null && !StringsKt.startsWith(number, "+", false)) {
            number = "+".concat(number);
        }
        if (number == null) {
            number = "";
        }
        didNumber = number;
        viewModel.getForwardNumberText().setValue(number);
        viewModel.updateForwardingLabel(did.getForwardedNumber(), userName);
        // isAutoRenew may be null. Boolean.TRUE.equals treats null as off, so the labels then read
        // off and subscribe.
        boolean isAutoRenewOn = Boolean.TRUE.equals(did.isAutoRenew());
        viewModel.getUserNameInput().setValue(getString(isAutoRenewOn ? R.string.on : R.string.off));
        viewModel.isAutoRenewEnabled().setValue(isAutoRenewOn);
        viewModel.getForwardNumberInput().setValue(getString(isAutoRenewOn ? R.string.unsubscribe : R.string.subscribe));
    }

    /**
     * Turns forwarding off at once; an empty number means no forwarding.
     */
    public final void disableCallForwarding() {
        showProgress(getString(R.string.loading));
        viewModel.requestForwardDIDtoNumber(did.getDidID(), "");
    }

    public final void showDisableForwardingDialog() {
        // Repeated calls are ignored while the dialog is showing, so taps cannot stack dialogs.
        if (isDialogShowing) return;
        isDialogShowing = true;
        // OK sends the disable request through DIDDialogClickListener type 2. The dialog is not
        // cancelable, so only its buttons close it, and either way the dismiss listener resets
        // isDialogShowing.
        disableForwardingDialog = getDialogBuilder()
                .setMessage(R.string.forwarding_disable_confirmation).setCancelable(false)
                .setPositiveButton(R.string.ok_button, new DIDDialogClickListener(this, 2))
                .setNegativeButton(R.string.button_cancel, new GenericDismissListener(9))
                .setOnDismissListener(new DIDDialogDismissListener(this, 0)).create();
        disableForwardingDialog.show();
    }

    public final void openForwardingSettings() {
        Intent intent = new Intent(getActivity(), ForwardingNumberSettingsActivity.class);
        Bundle bundle = new Bundle();
        // The forwarding screen receives the whole DID through the "did" extra.
        bundle.putSerializable("did", did);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_FORWARD_NUMBER);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FORWARD_NUMBER && resultCode == Activity.RESULT_OK) {
            // The chosen number comes back as the result intent's data URI string and is
            // translated by PhoneNumberUtil before the request is sent.
            String translatedNumber = PhoneNumberUtil.translateNumber(data.getData().toString());
            showProgress(getString(R.string.loading));
            viewModel.requestForwardDIDtoNumber(did.getDidID(), translatedNumber);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DidNumberSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_did_number_settings, container, false);

        viewModel = new ViewModelProvider(this).get(DIDNumberSettingsViewModel.class);

        binding.setViewModel(viewModel);
        binding.setActions(new CopyNumberHandler(this, viewModel));
        // Lets the binding observe the view model's LiveData.
        binding.setLifecycleOwner(this);

        Bundle arguments = getArguments();
        if (arguments != null) {
            did = (DIDV3) arguments.getSerializable("did");
        }
        // Without a DID there is nothing to show, so the host activity is finished and no view is
        // returned.
        if (did == null) {
            requireActivity().finish();
            return null;
        }
        userName = viewModel.userName;

        String countryISO2 = did.getCountryISO2();
        Country country = CountryRegistry.countriesByIsoCode.get(countryISO2);
        // An unknown ISO code gives -1 in place of a flag drawable.
        viewModel.getEmptyValue().setValue(country == null ? -1 : country.flagDrawableId);

        bindDidToViewModel();
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialogs from outliving the fragment and leaking its window.
        if (firstDialog != null) {
            firstDialog.dismiss();
            firstDialog = null;
        }
        if (secondDialog != null) {
            secondDialog.dismiss();
            secondDialog = null;
        }
        if (disableForwardingDialog != null) {
            disableForwardingDialog.dismiss();
            disableForwardingDialog = null;
        }
    }

    @Override
    public final void setupViews() {
        // All four observers are tied to the view lifecycle. Types 0 to 3 handle DID updates,
        // forwarding results, auto-renew results and cancel results.
        DIDRepo.get().getLiveDidById(did.getDidID()).observe(getViewLifecycleOwner(), new DIDSettingsChangeObserver(this, 0));
        ((MutableLiveData) viewModel.getForwardDIDtoNumberResponse()).observe(getViewLifecycleOwner(), new DIDSettingsChangeObserver(this, 1));
        ((MutableLiveData) viewModel.getAutoRenewResponse()).observe(getViewLifecycleOwner(), new DIDSettingsChangeObserver(this, 2));
        ((MutableLiveData) viewModel.getCancelDidResponse()).observe(getViewLifecycleOwner(), new DIDSettingsChangeObserver(this, 3));
    }
}
