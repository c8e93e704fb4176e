package androidx.camera.camera2.internal;

import androidx.appcompat.widget.SearchView;

import com.elvalio.itelmobiledialer.dashboard.search.SearchEvent;
import com.elvalio.itelmobiledialer.ui.activity.emergency_contacts.EmergencyContactsActivity;
import com.elvalio.itelmobiledialer.ui.feature.billpay.DomainBillResponseListener;
import com.elvalio.itelmobiledialer.ui.feature.billpay.DomainBillSubmitListener;
import com.elvalio.itelmobiledialer.ui.feature.did.add.AddDidViewModel;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_scanner.ScanNIDViewModel;
import com.elvalio.itelmobiledialer.ui.feature.rates.RatesFragment;
import com.elvalio.itelmobiledialer.ui2.CountrySelectionActivity;
import com.solnetro.base.data.api.DomainBillPayApi;
import com.solnetro.base.util.Country;
import com.solnetro.base.util.DataUtil;

import java.util.ArrayList;
import java.util.Locale;

import app.dashboard.DashboardActivity;
import callback.ResultCallback;
import country.CountryRegistry;
import country.DialpadViewModel;
import search.SearchFragment;
import search.SearchState;

/**
 * R8's holder of a search field's listener, kind by kind. 1: EmergencyContactsActivity's search,
 * the typed text as the contacts' pattern. 2: RatesFragment's search and 3:
 * CountrySelectionActivity's search, each listing the countries whose name holds the typed text.
 * 0: ContactListActivity's search, the typed query going to the contact pages on screen. 4:
 * DashboardActivity's search, the query going to the pages of the open tab's search. An API
 * answer, kind by kind: 1 DomainBillSubmitListener's nonce, with which the bill's info is looked up
 * for the invoice (as DomainBillResponseListener's payment steps chain theirs); 2 AddDidFragment's
 * social DID flag; 3 NidScannerBinding's ID-card details.
 */
public final class i1_2 implements SearchView.OnQueryTextListener, ResultCallback {
    private final Object owner;
    private final int kind;

    public i1_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // 0 and 4 leave a submitted query to the search field.
        if (kind == 0 || kind == 4) {
            return false;
        }
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String text) {
        switch (kind) {
            case 0:
                SearchState.query = text;
                SearchState.pendingEvent = SearchEvent.CONTACT_SEARCH;
                for (SearchFragment fragment : SearchState.fragments) {
                    fragment.performSearch(SearchEvent.CONTACT_SEARCH, text);
                }
                return true;
            case 4:
                DashboardActivity dashboard = (DashboardActivity) owner;
                dashboard.updateSearchEvent();
                if (dashboard.searchEvent != null) {
                    SearchState.query = text;
                    SearchState.pendingEvent = dashboard.searchEvent;
                    for (Object fragment : SearchState.fragments) {
                        ((SearchFragment) fragment).performSearch(dashboard.searchEvent, text);
                    }
                }
                return true;
            case 1:
                // The emergency contacts' LIKE pattern, "%%" before anything is typed.
                ((EmergencyContactsActivity) owner).viewModel.getSearchQuery().setValue("%" + text + "%");
                return true;
            case 2:
                RatesFragment fragment = (RatesFragment) owner;
                String query = text.toLowerCase(Locale.ROOT);
                fragment.rates.clear();
                for (Country country : CountryRegistry.countryList) {
                    if (country.name.toLowerCase(Locale.ROOT).contains(query)) {
                        fragment.rates.add(country);
                    }
                }
                fragment.adapter.notifyDataSetChanged();
                return true;
            case 3:
                CountrySelectionActivity activity = (CountrySelectionActivity) owner;
                String typed = text.toLowerCase(Locale.ROOT);
                activity.filteredCountries = new ArrayList<>();
                for (Object entry : activity.countries) {
                    if (((Country) entry).name.toLowerCase(Locale.ROOT).contains(typed)) {
                        activity.filteredCountries.add(entry);
                    }
                }
                activity.adapter = new DialpadViewModel(activity, activity.filteredCountries);
                activity.listView.setAdapter(activity.adapter);
                return true;
        }
        return false;
    }

    @Override
    public void onSuccess(String response) {
        switch (kind) {
            case 1:
                DomainBillSubmitListener listener = (DomainBillSubmitListener) owner;
                String nonce = DomainBillPayApi.getNonce(response);
                listener.domainBillActivity.nonce = nonce;
                DomainBillPayApi.fetchDomainBillInfoWithNonce(new DomainBillResponseListener(listener.domainBillActivity, 0), listener.domainBillActivity.invoiceId, nonce);
                return;
            case 2:
                ((AddDidViewModel) owner).getSocialDidFlagStatus().postValue(Boolean.TRUE);
                return;
            case 3:
                ((ScanNIDViewModel) owner).getNIDDetailsInfoResponse().postValue(DataUtil.parseApiResponse(response));
                return;
        }
    }

    @Override
    public void onFailed(String message) {
        switch (kind) {
            case 1:
                new DomainBillResponseListener(((DomainBillSubmitListener) owner).domainBillActivity, 0).onFailed(message);
                return;
            case 2:
                ((AddDidViewModel) owner).getSocialDidFlagStatus().postValue(Boolean.FALSE);
                return;
            case 3:
                ((ScanNIDViewModel) owner).getNIDDetailsInfoResponse().postValue(DataUtil.parseApiResponse(message));
                return;
        }
    }
}
