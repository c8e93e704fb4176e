/*
 * Screen for forwarding a roaming DID to an external number. onCreateView inflates
 * roaming_change_forward_number with an activity-scoped RoamingForwardExternalViewModel and a
 * ForwardExternalListener as presenter. onViewCreated fills the view model from the arguments:
 * prefix, name and flag from COUNTRY_NAME, and the stored DID when didid is present. It then falls
 * back to the picker's country code and passes each non-null ForwardResult to
 * ForwardResultHandler. The binding is valid only between onCreateView and onDestroyView.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.forward_external;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.alaap.app.R;
import com.solnetro.base.apputil.values.Constants;
import com.solnetro.base.data.model.did.DIDV3;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.util.Country;
import com.elvalio.itelmobiledialer.base.BaseFragment;

import app.ui.binding.RoamingForwardExternalBinding;
import country.CountryRegistry;
import app.helper.AppUtils;
import util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import timber.log.Timber;

public final class RoamingForwardExternalFragment extends BaseFragment {
    public static final int DEFAULT_ID = 0;

    public RoamingForwardExternalBinding binding;
    public RoamingForwardExternalViewModel viewModel;
    public ForwardExternalListener listener;

    public final RoamingForwardExternalViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity activity = this.requireActivity();
        // Scoped to the activity, not the fragment, so did and the forward result outlive this
        // fragment's view and are shared with anything else using that activity's view model.
        viewModel = (new ViewModelProvider(activity))
                .get(RoamingForwardExternalViewModel.class);
        listener = new ForwardExternalListener(this);
        RoamingForwardExternalBinding forwardBinding =
                (RoamingForwardExternalBinding) DataBindingUtil.inflate(
                        inflater, R.layout.roaming_change_forward_number, container, false);
        forwardBinding.setPresenter(listener);
        forwardBinding.setViewModel(getViewModel());
        forwardBinding.setLifecycleOwner(this);
        binding = forwardBinding;
        return forwardBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the view tree isn't held after the view is gone; binding stays null until
        // the next onCreateView.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewModel().formData.setValue(new com.elvalio.itelmobiledialer.ui.activity.more_my_account.CountryChangeListener(this, 5));
        binding.phoneInput
                .setFilters((new InputFilter[]{new InputFilter.LengthFilter(15)}));
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            if (bundle.containsKey("COUNTRY_NAME")) {
                // The name must be a key of CountryRegistry.countriesByName; both lookups below
                // dereference the result without a null check.
                String countryName = bundle.getString("COUNTRY_NAME");
                getViewModel().number.setValue(countryName);
                MutableLiveData prefixLiveData = getViewModel().prefix;
                HashMap countryMap = CountryRegistry.countriesByName;
                prefixLiveData.setValue(((Country) countryMap.get(countryName)).dialingCode);
                String isoCode3 = ((Country) countryMap.get(countryName)).isoCode3;
                getViewModel().success.setValue(true);
                int defaultMode = AppUtils.defaultMode;

                Locale locale = Locale.ENGLISH;
                ArrayList distinctFlagCountries = Constants.COUNTRY_LIST_DISTINCT_FLAG;
                // If "Costa Rica" were in COUNTRY_LIST_DISTINCT_FLAG it would become costa_rica;
                // otherwise its ISO code CRI gives cri.
                String flagName = countryName.toLowerCase(locale);
                boolean hasDistinctFlag = distinctFlagCountries.contains(flagName);
                // Countries with a distinct flag use their name, the others their ISO code
                if (hasDistinctFlag) {
                    flagName = countryName.replaceAll("[^a-zA-Z0-9]", "_").toLowerCase(locale);
                } else {
                    flagName = isoCode3.toLowerCase(locale);
                }
                flagName = StringUtil.concat("drawable/", flagName);
                // With a null type argument getIdentifier takes the type from the "drawable/"
                // prefix, and it returns 0 when no such resource exists, hence the noflag
                // fallback.
                int flagId = this.getResources()
                        .getIdentifier(flagName, (String)null, this.requireActivity().getPackageName());
                if (flagId == 0) {
                    flagId = R.drawable.noflag;
                }

                getViewModel().flagResource.setValue(flagId);
            }

            if (bundle.containsKey("didid")) {
                // Only the key's presence matters; its value is not read. The DID comes from
                // preferences, and ForwardNumberCallback later updates it and saves it back.
                DIDV3 did = getViewModel().did = PreferenceDataManager.getRoamingDIDInfo();
                Timber.Forest.d("Reassign DID called with ID: " + did, new Object[0]);
            }
        }

        MutableLiveData prefixLiveData = getViewModel().prefix;

        // Runs after the arguments branch; the picker's selected code is used only when no
        // COUNTRY_NAME set the prefix.
        if (bundle == null || !bundle.containsKey("COUNTRY_NAME")) {
            prefixLiveData.setValue(binding.countryCodePicker.getSelectedCountryCode());
        }
        LiveData forwardResponse = (MutableLiveData) getViewModel().getForwardDIDtoNumberResponse();
        // Only a fresh start clears the old result, so a result left in the activity-scoped view
        // model isn't replayed to the new observer; after recreation the last result is kept and
        // delivered again.
        if (savedInstanceState == null) {
            ((MutableLiveData) forwardResponse).setValue(null);
        }
        ForwardResultHandler onForwardResponse = new ForwardResultHandler(this);
        // Observed with this fragment's view lifecycle as owner. The null that stands
        // for no response yet is not handed on.
        forwardResponse.observe(getViewLifecycleOwner(), value -> {
            if (value != null) {
                onForwardResponse.invoke((ForwardResult) value);
            }
        });
    }
}
