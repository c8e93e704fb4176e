/*
 * One Observer class serves every live-data stream AddDidFragment watches. The type code fixed at
 * construction picks the branch of onChanged that interprets the value, and each branch casts the
 * value to its stream's result type. Most branches first call setLoading(false), then copy reply
 * data into the fragment's parallel lists, rebind spinner adapters and set view-model flags. The
 * DID-list branch and the default availability branch form a chain: the first picks a DID and
 * starts a prefix check, and the check's reply adds concrete numbers to availableDids.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.add;

import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.helper.AppUtils;
import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.api.did.api.DIDApiV3;
import com.solnetro.base.data.api.did.api.models.CheckAvailabilityOfDid;
import com.solnetro.base.data.api.did.api.models.City;
import com.solnetro.base.data.api.did.api.models.Country;
import com.solnetro.base.data.api.did.api.models.State;
import com.solnetro.base.data.model.did.DIDV3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;
import util.StringUtil;

public final class DidStatusObserver implements Observer {
    /**
     * This must match the stream the observer is attached to, because a non-null value of another
     * type fails the cast in onChanged with ClassCastException.
     */
    public final int type;
    public final AddDidFragment fragment;

    public DidStatusObserver(AddDidFragment frag, int i) {
        this.type = i;
        this.fragment = frag;
    }

    /**
     * Each call starts with hasItems true and position 0; only the state, city and availability
     * branches read or change them.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        AddDidFragment addDidFragment = this.fragment;
        boolean hasItems = true;
        int position = 0;
        switch (i) {
            // A null flag only ends loading. TRUE puts the DID-type adapter on the country spinner
            // binding and clicks the buy button in code. FALSE falls back to the ordinary
            // country-list request, or to the no-internet alert when offline.
            case 0: {
                Boolean isSocialDidActive = (Boolean) obj;
                int noValue = AddDidFragment.NO_VALUE;
                Timber.d("getSocialDidFlagStatus val: %s", isSocialDidActive);
                addDidFragment.setLoading(false);
                if (isSocialDidActive != null) {
                    if (isSocialDidActive.booleanValue()) {
                        addDidFragment.binding.setCountryAdapter(addDidFragment.didTypeAdapter);
                        addDidFragment.binding.buyButton.performClick();
                        return;
                    } else if (!Util.isNetworkAvailable(addDidFragment.requireActivity())) {
                        AppUtils.showNoInternetAlert(addDidFragment.requireActivity());
                        return;
                    } else {
                        addDidFragment.requestCountryList();
                        return;
                    }
                }
                return;
            }
            case 1: {
                DidCountryList didCountryList = (DidCountryList) obj;
                int noValue = AddDidFragment.NO_VALUE;
                addDidFragment.setLoading(false);
                if (didCountryList != null) {
                    List countries = didCountryList.countries;
                    // A reply with a null country list skips this block and ends in the failure
                    // alert below.
                    if (countries != null) {
                        addDidFragment.viewModel.isCityLoading.setValue(Boolean.TRUE);
                        addDidFragment.viewModel.isCountryLoading.setValue(Boolean.FALSE);
                        addDidFragment.viewModel.isStateLoading.setValue(Boolean.FALSE);
                        // All four lists are cleared before refilling so their indexes line up
                        // with the new reply.
                        ArrayList countryNames = addDidFragment.countryNames;
                        countryNames.clear();
                        ArrayList countryIsoCodes = addDidFragment.countryIsoCodes;
                        countryIsoCodes.clear();
                        ArrayList countryCodes = addDidFragment.countryCodes;
                        countryCodes.clear();
                        ArrayList countryIds = addDidFragment.countryIds;
                        countryIds.clear();
                        // Unbinding before the lists change and binding again afterwards makes the
                        // spinner pick up the new contents. The rebind happens only outside
                        // purchase mode, where the country picker is used instead.
                        addDidFragment.binding.setTimeZoneAdapter((ArrayAdapter) null);
                        // Each Country adds one entry to every list at the same index. For
                        // example, the third country's ISO code lands at index 2 of
                        // countryIsoCodes.
                        for (int countryIndex = 0; countryIndex < countries.size(); countryIndex++) {
                            countryNames.add(((Country) countries.get(countryIndex)).getName());
                            countryIsoCodes.add(((Country) countries.get(countryIndex)).getCountryIso());
                            countryCodes.add(((Country) countries.get(countryIndex)).getCountryCode());
                            countryIds.add(((Country) countries.get(countryIndex)).getCountryId());
                        }
                        Timber.d("countryList %s", countryNames.toString());
                        // Offers shown for an earlier country are dropped whenever a new country
                        // list arrives.
                        ArrayList availableDids = addDidFragment.availableDids;
                        availableDids.clear();
                        if (countries.size() > 0) {
                            // In purchase mode the picker preselects the first ISO code, and
                            // didNumber receives all codes joined by commas, e.g. "US,CA" for two
                            // countries.
                            if (Boolean.TRUE.equals(addDidFragment.viewModel.isPurchaseEnabled.getValue())) {
                                Timber.d("customCountriesISO %s", countryIsoCodes.toArray());
                                addDidFragment.binding.countryPicker.setCountryForNameCode((String) countryIsoCodes.get(0));
                                MutableLiveData<String> mutableLiveData = addDidFragment.viewModel.didNumber;
                                StringBuilder sb = new StringBuilder();
                                // A comma is appended only between items, so a single code gives
                                // "US" with no trailing comma.
                                Iterator it = countryIsoCodes.iterator();
                                if (it.hasNext()) {
                                    while (true) {
                                        sb.append((CharSequence) it.next());
                                        if (!it.hasNext()) {
                                            break;
                                        }
                                        sb.append((CharSequence) ",");
                                    }
                                }
                                mutableLiveData.setValue(sb.toString());
                                Timber.d("getSelectedCountryNameCode: %s", addDidFragment.binding.countryPicker.getSelectedCountryNameCode());
                                Timber.d("getSelectedCountryCode: %s", addDidFragment.binding.countryPicker.getSelectedCountryCode());
                            } else {
                                addDidFragment.binding.setTimeZoneAdapter(addDidFragment.countryAdapter);
                            }
                            addDidFragment.viewModel.isDoNotDisturb.setValue(Boolean.TRUE);
                            addDidFragment.viewModel.isSocialDid.setValue(Boolean.TRUE);
                            addDidFragment.viewModel.isCityLoading.setValue(Boolean.TRUE);
                            addDidFragment.availableDidAdapter.notifyDataSetChanged();
                            return;
                        }
                        // A non-null but empty country list also ends in the failure alert.
                        addDidFragment.alert(addDidFragment.getString(R.string.error), addDidFragment.getString(R.string.failed_to_get_did_country_list), false, true);
                        return;
                    }
                    // Reached when the reply has no country list at all: the view is hidden before
                    // the alert.
                    addDidFragment.viewModel.isCityLoading.setValue(Boolean.FALSE);
                    addDidFragment.viewModel.isVisible.setValue(Boolean.FALSE);
                    addDidFragment.alert(addDidFragment.getString(R.string.error), addDidFragment.getString(R.string.failed_to_get_did_country_list), false, true);
                    return;
                }
                return;
            }
            // Only a non-empty state list rebuilds the state spinner; an empty or null list leaves
            // the previous states in place. The error field is checked separately afterwards, so a
            // reply with both states and an error fills the spinner and still shows the error
            // state.
            case 2: {
                DidStateList didStateList = (DidStateList) obj;
                int noValue = AddDidFragment.NO_VALUE;
                addDidFragment.setLoading(false);
                if (didStateList != null) {
                    List states = didStateList.states;
                    if (states != null) {
                        Timber.d("handleStatesListResponse: %s", Integer.valueOf(states.size()));
                        if (states.size() != 0) {
                            ArrayList stateNames = addDidFragment.stateNames;
                            stateNames.clear();
                            ArrayList stateCodes = addDidFragment.stateCodes;
                            stateCodes.clear();
                            addDidFragment.binding.setStateAdapter((ArrayAdapter) null);
                            Iterator stateIterator = states.iterator();
                            while (stateIterator.hasNext()) {
                                State state = (State) stateIterator.next();
                                stateNames.add(state.getName());
                                stateCodes.add(Integer.valueOf(state.getStateCode()));
                            }
                            addDidFragment.binding.setStateAdapter(addDidFragment.stateAdapter);
                            MutableLiveData<Boolean> countryLoadingData = addDidFragment.viewModel.isCountryLoading;
                            // Here states is non-empty, so isCountryLoading is set to TRUE.
                            if (states.size() <= 0) {
                                hasItems = false;
                            }
                            countryLoadingData.setValue(Boolean.valueOf(hasItems));
                            addDidFragment.viewModel.isStateLoading.setValue(Boolean.FALSE);
                        }
                    }
                    if (didStateList.error != null) {
                        addDidFragment.showErrorState();
                        return;
                    }
                    return;
                }
                return;
            }
            // A null or empty city list leaves the spinner and the selection unchanged. Otherwise
            // the City objects go into cityList and labels into cityNames; for example, a city
            // named Lyon with code 4 is shown as "Lyon (4)".
            case 3: {
                DidCityListResult didCityListResult = (DidCityListResult) obj;
                int noValue = AddDidFragment.NO_VALUE;
                addDidFragment.setLoading(false);
                if (didCityListResult != null) {
                    List cities = didCityListResult.cities;
                    if (cities != null && cities.size() != 0) {
                        ArrayList cityNames = addDidFragment.cityNames;
                        cityNames.clear();
                        ArrayList cityList = addDidFragment.cityList;
                        cityList.clear();
                        cityList.addAll(cities);
                        addDidFragment.binding.setCityAdapter((ArrayAdapter) null);
                        Iterator cityIterator = cities.iterator();
                        while (cityIterator.hasNext()) {
                            City city = (City) cityIterator.next();
                            cityNames.add(city.getName() + " (" + city.getCityCode() + ")");
                        }
                        addDidFragment.binding.setCityAdapter(addDidFragment.cityAdapter);
                        MutableLiveData<Boolean> stateLoadingData = addDidFragment.viewModel.isStateLoading;
                        if (cities.size() <= 0) {
                            hasItems = false;
                        }
                        stateLoadingData.setValue(Boolean.valueOf(hasItems));
                        // The first city becomes the default choice, supplying selectedCityCode
                        // and the citySubPrefix that is later sent with availability checks.
                        if (cities.size() > 0) {
                            addDidFragment.selectedCityCode = ((City) cities.get(0)).getCityCode();
                            addDidFragment.citySubPrefix = ((City) cities.get(0)).getCitySubPrefixList();
                        }
                    }
                    // A non-null response string triggers the error state even after the cities
                    // were filled in.
                    if (didCityListResult.response != null) {
                        addDidFragment.showErrorState();
                        return;
                    }
                    return;
                }
                return;
            }
            // The DID-list stream only ends loading; its value is passed to StringUtil.checkValue
            // and is not read otherwise.
            case 4: {
                StringUtil.checkValue(obj);
                int noValue = AddDidFragment.NO_VALUE;
                addDidFragment.setLoading(false);
                return;
            }
            // The do-not-disturb reply only ends loading; the Boolean it carries is not read.
            case 5: {
                Boolean isInDoNotDisturb = (Boolean) obj;
                int noValue = AddDidFragment.NO_VALUE;
                addDidFragment.setLoading(false);
                return;
            }
            // TRUE redraws the offer list, and FALSE does nothing. Unboxing means a null value
            // here throws NullPointerException.
            case 6: {
                Boolean isNotify = (Boolean) obj;
                int noValue = AddDidFragment.NO_VALUE;
                if (isNotify.booleanValue()) {
                    addDidFragment.availableDidAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            // The list is processed only while the fragment is attached; otherwise only loading
            // ends. The scan stops at the first DID whose owner equals 99, selects it, sends a
            // prefix check and removes it from the list. The rest, or every DID if none matched,
            // becomes the new availableDids. Example: DIDs A with owner 1, B with owner 99 and C
            // give selectedDid B and availableDids [A, C].
            case 7: {
                AvailableDidsResult availableDidsResult = (AvailableDidsResult) obj;
                int noValue = AddDidFragment.NO_VALUE;
                addDidFragment.setLoading(false);
                if (availableDidsResult != null) {
                    List dids = availableDidsResult.dids;
                    if (dids != null) {
                        Timber.d("handleDIDListResponse: %s", Integer.valueOf(dids.size()));
                        if (addDidFragment.isAdded()) {
                            if (dids.size() > 0) {
                                int didIndex = 0;
                                while (didIndex < dids.size()) {
                                    DIDV3 didv3 = (DIDV3) dids.get(didIndex);
                                    // A null owner and any owner other than 99 are skipped.
                                    if (didv3.getDidOwner() == null || didv3.getDidOwner().intValue() != 99) {
                                        didIndex++;
                                        continue;
                                    }
                                    addDidFragment.selectedDid = didv3;
                                    // Loading is shown again because a second request, the prefix
                                    // check, is now outstanding.
                                    addDidFragment.setLoading(true);
                                    String didPrefix = didv3.getDidPrefix();
                                    AddDidViewModel addDidViewModel = addDidFragment.viewModel;
                                    String selectedCountryISO2 = addDidFragment.selectedCountryIso;
                                    String citySubPrefix = addDidFragment.citySubPrefix;
                                    addDidViewModel.getClass();
                                    // checkNotNullParameter throws NullPointerException if the ISO
                                    // code or the sub-prefix is null, so both must at least be
                                    // empty strings, as the fragment starts them.
                                    Intrinsics.checkNotNullParameter(selectedCountryISO2, "selectedCountryISO2");
                                    Intrinsics.checkNotNullParameter(citySubPrefix, "citySubPrefix");
                                    // With a null prefix no check is sent, yet the DID is still
                                    // selected and removed from the list below.
                                    if (didPrefix != null) {
                                        DIDApiV3.Companion.getAccess().checkAvailabilityWithDidPrefix(didPrefix, DIDApiV3.DID_TYPE.FORWARDING_DID, selectedCountryISO2, citySubPrefix, new AvailabilityResponseHandler(addDidViewModel));
                                    } else {
                                        Timber.Forest.e("checkAvailabilityWithDidPrefix: didPrefix is null");
                                    }
                                    // This removes the entry from the reply object's own list
                                    // before that list is copied.
                                    dids.remove(didv3);
                                    break;
                                }
                                addDidFragment.viewModel.isError.setValue(Boolean.FALSE);
                                // The copy gives the fragment and adapter a list separate from the
                                // reply's.
                                ArrayList list = addDidFragment.availableDids = new ArrayList(dids);
                                addDidFragment.availableDidAdapter.setData(list, addDidFragment.flagResId);
                                return;
                            }
                            // An empty list sets the error flag and shows a toast; duration 1 is
                            // Toast.LENGTH_LONG.
                            addDidFragment.viewModel.isError.setValue(Boolean.TRUE);
                            Toast.makeText(addDidFragment.requireActivity(), R.string.noDidIsAvailableForPurchase, 1).show();
                        }
                    } else {
                        // A null list means failure. The alert is shown only when an error text
                        // came with it, formatted into the failure message.
                        String errorMessage = availableDidsResult.error;
                        if (errorMessage != null) {
                            addDidFragment.viewModel.isError.setValue(Boolean.TRUE);
                            addDidFragment.showErrorState();
                            addDidFragment.alert(String.format(addDidFragment.getString(R.string.failed_to_get_did_list), errorMessage));
                            return;
                        }
                        addDidFragment.viewModel.isError.setValue(Boolean.TRUE);
                        addDidFragment.showErrorState();
                        return;
                    }
                    return;
                }
                return;
            }
            // Every type code not handled above lands here and is read as an availability reply
            // for selectedDid. An unavailable result shows the error state and adds nothing to the
            // list.
            default: {
                CheckAvailabilityResult checkAvailabilityResult = (CheckAvailabilityResult) obj;
                int noValue = AddDidFragment.NO_VALUE;
                addDidFragment.setLoading(false);
                if (checkAvailabilityResult != null) {
                    CheckAvailabilityOfDid checkAvailabilityOfDid = checkAvailabilityResult.availability;
                    if (checkAvailabilityOfDid != null) {
                        if (!checkAvailabilityOfDid.isAvailable()) {
                            addDidFragment.viewModel.isError.setValue(Boolean.TRUE);
                            addDidFragment.showErrorState();
                            return;
                        }
                        // Verification is required only when getNeedRegistration is Boolean TRUE;
                        // null counts as false.
                        addDidFragment.selectedDid.setNeedVerification(Boolean.TRUE.equals(checkAvailabilityOfDid.getNeedRegistration()));
                        // Non-empty features take precedence over the reply's didServiceType.
                        if (!TextUtils.isEmpty(checkAvailabilityOfDid.getFeatures())) {
                            addDidFragment.selectedDid.setDidServiceType(checkAvailabilityOfDid.getFeatures());
                        } else {
                            addDidFragment.selectedDid.setDidServiceType(checkAvailabilityOfDid.getDidServiceType());
                        }
                        String restrictionMessage = checkAvailabilityOfDid.getRestrictionMessage();
                        addDidFragment.selectedDid.setRestrictionMsg(restrictionMessage);
                        String availDIDS = checkAvailabilityOfDid.getAvailableDids();
                        // A non-empty comma list yields one DIDV3 per number, each copying
                        // selectedDid's rates, id, owner, verification, service type and
                        // restriction message and taking its own number. For example, "111,222"
                        // adds two entries. An empty string adds selectedDid itself, and null adds
                        // nothing but a log line.
                        if (availDIDS != null) {
                            if (availDIDS.length() > 0) {
                                List asList = Arrays.asList(availDIDS.split(","));
                                while (position < asList.size()) {
                                    DIDV3 availableDid = new DIDV3();
                                    DIDV3 selectedDid = addDidFragment.selectedDid;
                                    availableDid.setSetupCost(selectedDid.getSetupCost());
                                    availableDid.setMonthlyRate(selectedDid.getMonthlyRate());
                                    availableDid.setRate(selectedDid.getRate());
                                    availableDid.setYearlyRate(selectedDid.getYearlyRate());
                                    availableDid.setDidID(selectedDid.getDidID());
                                    availableDid.setDidOwner(selectedDid.getDidOwner());
                                    availableDid.setQuarterlyRate(selectedDid.getQuarterlyRate());
                                    availableDid.setNeedVerification(selectedDid.getNeedVerification());
                                    availableDid.setDidServiceType(selectedDid.getDidServiceType());
                                    availableDid.setRestrictionMsg(selectedDid.getRestrictionMsg());
                                    availableDid.setDidNumber((String) asList.get(position));
                                    Timber.d("available did :%s", asList.get(position));
                                    addDidFragment.availableDids.add(availableDid);
                                    position++;
                                }
                            } else {
                                addDidFragment.availableDids.add(addDidFragment.selectedDid);
                            }
                        } else {
                            Timber.e("availableDidString is null");
                        }
                        // The adapter is notified only when it exists; the entries above are added
                        // to availableDids either way.
                        RecyclerView.Adapter adapter = addDidFragment.availableDidAdapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    }
                    // Reached when the reply has no availability record: the error flag and error
                    // state are set, plus an alert when an error text is present.
                    String errorMessage = checkAvailabilityResult.error;
                    if (errorMessage != null) {
                        addDidFragment.viewModel.isError.setValue(Boolean.TRUE);
                        addDidFragment.showErrorState();
                        addDidFragment.alert(String.format(addDidFragment.getString(R.string.failed_to_get_did_list), errorMessage));
                        return;
                    }
                    addDidFragment.viewModel.isError.setValue(Boolean.TRUE);
                    addDidFragment.showErrorState();
                    return;
                }
                return;
            }
        }
    }
}
