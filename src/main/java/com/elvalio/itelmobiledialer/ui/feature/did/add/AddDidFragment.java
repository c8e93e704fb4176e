/*
 * Loads DID countries, states and cities into spinners and shows the numbers offered for purchase.
 * onCreateView builds the binding, the view model and adapters over this class's public lists.
 * setupViews starts the first request and attaches one DidStatusObserver per view-model stream,
 * told apart by type codes 0 to 8. Those observers and AddDidSpinnerListener read and write the
 * public fields directly, so binding and viewModel must be set before either of them runs.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.camera.camera2.internal.i1_2;
import androidx.lifecycle.ViewModelProvider;

import app.helper.AppUtils;
import app.ui.binding.AddDidBindingBase;
import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.api.did.api.DIDApiV3;
import com.solnetro.base.data.api.did.api.models.City;
import com.solnetro.base.data.model.did.DIDV3;
import com.elvalio.itelmobiledialer.base.BaseFragment;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.CountryChangeListener;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import timber.log.Timber;


public class AddDidFragment extends BaseFragment implements AddDidEvent {

    public static final int NO_VALUE = 0;

    public ArrayAdapter countryAdapter;
    public ArrayAdapter stateAdapter;
    public ArrayAdapter cityAdapter;
    public ArrayAdapter didTypeAdapter;
    public AvailAbleDidAdapter availableDidAdapter;

    /**
     * countryNames, countryCodes, countryIsoCodes and countryIds are parallel lists: index i in
     * each describes one country, observer type 1 refills all four together, and a spinner
     * position indexes all of them. stateNames and stateCodes pair up the same way.
     */
    public final ArrayList<String> countryNames = new ArrayList<>();
    public final ArrayList<String> countryCodes = new ArrayList<>();
    public final ArrayList<String> countryIsoCodes = new ArrayList<>();
    public final ArrayList<String> stateNames = new ArrayList<>();
    /**
     * Spinner labels of the form name plus bracketed code, kept in the same order as the City
     * objects in cityList.
     */
    public final ArrayList<String> cityNames = new ArrayList<>();
    public final ArrayList<City> cityList = new ArrayList<>();

    public String selectedCountryIso = "";
    public String citySubPrefix = "";
    /**
     * -1 means no state or city is chosen. A country pick resets both, and a city reply sets
     * selectedCityCode from its first city.
     */
    public int selectedStateId = -1;
    public int selectedCityCode = -1;
    public long pendingRequestTime = -1;

    public final ArrayList<Integer> stateCodes = new ArrayList<>();
    public final ArrayList<Integer> countryIds = new ArrayList<>();
    /**
     * Observer type 7 replaces this with a fresh copy and passes it to the adapter through
     * setData, so clear and add here act on whichever list was assigned last.
     */
    public ArrayList availableDids = new ArrayList<>();
    public AddDidBindingBase binding;
    public AddDidViewModel viewModel;

    /**
     * Observer type 7 sets this before it sends an availability check, and the reply branch copies
     * its rates into each number it adds.
     */
    public DIDV3 selectedDid;

    /**
     * Holds -1 when the country registry has no entry for the chosen ISO code.
     */
    public int flagResId;
    public AddDidSpinnerListener spinnerListener;

    /**
     * When isLoading is TRUE, the social flag is fetched first and observer 0 decides what
     * follows. Otherwise the country list is requested at once, or a no-internet alert is shown
     * when offline. The stream observers are attached in either case.
     */
    @Override
    public final void setupViews() {
        if (Boolean.TRUE.equals(viewModel.isLoading().getValue())) {
            Timber.Forest.d("requestSocialDidFlagStatus");
            // The answer (flag on, or off or unknown) goes to the view model's status, which
            // observer 0 reads.
            DIDApiV3.Companion.getAccess().getSocialDidFlagStatus(DIDApiV3.DID_TYPE.FORWARDING_DID, new i1_2(viewModel, 2));
            viewModel.getSocialDidFlagStatus().observe(this, new DidStatusObserver(this, 0));
        } else {
            if (!Util.isNetworkAvailable(requireActivity())) {
                AppUtils.showNoInternetAlert(requireActivity());
            } else {
                requestCountryList();
            }
        }

        // onChanged casts each value to the type its code expects, so each code must match its
        // stream; any code outside 0 to 7 reaches the availability branch.
        viewModel.getDidCountryListResponse().observe(this, new DidStatusObserver(this, 1));
        viewModel.getDidStateListResponse().observe(this, new DidStatusObserver(this, 2));
        viewModel.getDidCityListResponse().observe(this, new DidStatusObserver(this, 3));
        viewModel.getDidListResponse().observe(this, new DidStatusObserver(this, 4));
        viewModel.getChangeDoNotDisturbStatusResponse().observe(this, new DidStatusObserver(this, 5));
        viewModel.getNotifyAdapter().observe(this, new DidStatusObserver(this, 6));
        viewModel.getDidAvailableDidForPurchaseResponse().observe(this, new DidStatusObserver(this, 7));
        viewModel.getCheckAvailabilityWithDidPrefixResponse().observe(this,  new DidStatusObserver(this, 8));
    }

    /**
     * The adapter is notified after clearing so the list redraws empty; a null list is left alone.
     */
    public final void clearAvailableDids() {
        if (availableDids == null) {
            return;
        }
        availableDids.clear();
        availableDidAdapter.notifyDataSetChanged();
    }

    /**
     * setLoading runs before isCityLoading becomes TRUE, so whether isVisible is turned off here
     * depends on the flag's value before this call.
     */
    public final void showErrorState() {
        setLoading(false);
        viewModel.isCityLoading.setValue(Boolean.TRUE);
    }

    /**
     * Does nothing unless isLoading is TRUE. Then position 0 selects the buy button, 1 selects the
     * cancel button, and any other value leaves both unselected.
     */
    public final void updateDidTypeSelection(int position) {
        if (!Boolean.TRUE.equals(viewModel.isLoading().getValue())) {
            return;
        }
        binding.buyButton.setSelected(false);
        binding.cancelButton.setSelected(false);

        if (position == 0) {
            binding.buyButton.setSelected(true);
            binding.cancelButton.setSelected(false);
        } else if (position == 1) {
            binding.buyButton.setSelected(false);
            binding.cancelButton.setSelected(true);
        }
    }

    /**
     * Resets the three loading flags to false before sending; the reply goes to
     * CountryListListener, which holds the view model whose country stream observer type 1
     * watches.
     */
    public final void requestCountryList() {
        Timber.d("sendCountryListRequest");
        setLoading(true);
        viewModel.isCityLoading.setValue(false);
        viewModel.isCountryLoading.setValue(false);
        viewModel.isStateLoading.setValue(false);
        DIDApiV3.Companion.getAccess().getDIDCountryList(new CountryListListener(viewModel));
    }

    /**
     * isCityLoading is compared by reference with Boolean.TRUE. Example: setLoading(false) while
     * it holds TRUE sets isVisible FALSE; setLoading(true), or setLoading(false) while it is FALSE
     * or null, clears isError and sets isVisible TRUE.
     */
    public final void setLoading(boolean isLoading) {
        if (!isLoading && viewModel.isCityLoading.getValue() == Boolean.TRUE) {
            viewModel.isVisible.setValue(Boolean.FALSE);
        } else {
            viewModel.isError.setValue(Boolean.FALSE);
            viewModel.isVisible.setValue(Boolean.TRUE);
        }
    }

    /**
     * Only request code 100001 with RESULT_OK passes success to the host activity and finishes it;
     * every result still goes on to the base class.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("requestCode: " + requestCode + "resultCode: " + resultCode);

        if (requestCode == 100001 && resultCode == Activity.RESULT_OK) {
            requireActivity().setResult(Activity.RESULT_OK);
            requireActivity().finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * ArrayAdapter wraps the given lists without copying, so refilling them and rebinding updates
     * the spinners. The DID-type adapter is created here, but only observer type 0 binds it.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_did, container, false);
        viewModel = new ViewModelProvider(this).get(AddDidViewModel.class);

        binding.setViewModel(viewModel);

        availableDidAdapter = new AvailAbleDidAdapter(requireActivity(), availableDids, this);
        binding.setDidAdapter(availableDidAdapter);

        countryAdapter = new ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, countryNames);
        countryAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

        cityAdapter = new ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, cityNames);
        cityAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

        stateAdapter = new ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, stateNames);
        stateAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

        String[] didType = Supplier.getStringArray(R.array.did_type);

        didTypeAdapter = new ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, didType);
        didTypeAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

        binding.setTimeZoneAdapter(countryAdapter);
        binding.setCityAdapter(cityAdapter);
        binding.setStateAdapter(stateAdapter);

        updateDidTypeSelection(0);
        spinnerListener = new AddDidSpinnerListener(this);
        binding.setListener(spinnerListener);
        binding.setLifecycleOwner(this);

        // The picker listener is attached only if purchase is enabled when the view is created; a
        // later change does not attach it.
        if (Boolean.TRUE.equals(viewModel.isPurchaseEnabled.getValue())) {
            binding.countryPicker.setOnCountryChangeListener(new CountryChangeListener(this, 3));
        }
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
