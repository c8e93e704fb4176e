/*
 * Shows a country picker bound to a ForwardingViewModel and hands a chosen number back to the host
 * activity as its result. onCreateView builds the binding and the view model, then keeps number in
 * step with the picker through CountryChangeListener. returnNumber is reached from
 * PhoneNumberClickListener.
 */
package app.forwarding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.CountryCodeBinding;

import com.alaap.app.R;
import com.hbb20.CountryCodePicker;
import com.elvalio.itelmobiledialer.base.BaseFragment;

public class ForwardingNumberFragment extends BaseFragment {
    /**
     * Assigned in onCreateView before the country listener is registered, so CountryChangeListener
     * can read it; it is null until the view has been created.
     */
    public ForwardingViewModel viewModel;


    @Override
    public final void setupViews() {

    }

    /**
     * The caller reads the number from the result Intent's getData(). setResult has to run before
     * finish() for the result to be delivered.
     */
    public final void returnNumber(String phoneNumber) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(phoneNumber));
        requireActivity().setResult(Activity.RESULT_OK, intent);
        requireActivity().finish();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CountryCodeBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forwarding_number_settings, container, false);
        viewModel = new ViewModelProvider(this).get(ForwardingViewModel.class);
        binding.setRegion(viewModel);
        binding.setCountry(new ForwardingBindingContext(this, viewModel));
        binding.setLifecycleOwner(this);
        CountryCodePicker countryPicker = binding.countryPicker;
        countryPicker.getTextView_selectedCountry().setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        countryPicker.setOnCountryChangeListener(new CountryChangeListener(this, binding));
        viewModel.number.setValue((countryPicker.getSelectedCountryCodeWithPlus()));

        return binding.getRoot();
    }
}
