/*
 * Keeps the forwarding view model's number in step with the country picker. On every country
 * selection, number is overwritten with the picker's code including its plus sign. Anything the
 * field held before is discarded.
 */
package app.forwarding;

import app.ui.binding.CountryCodeBinding;

import com.hbb20.CountryCodePicker;

public final class CountryChangeListener implements CountryCodePicker.OnCountryChangeListener {
    public final ForwardingNumberFragment fragment;
    public final CountryCodeBinding binding;

    public CountryChangeListener(ForwardingNumberFragment fragment, CountryCodeBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onCountrySelected() {
        this.fragment.viewModel.number.setValue((this.binding.countryPicker.getSelectedCountryCodeWithPlus()));
    }
}
