/*
 * Runs a directory search for a PIN and publishes the filtered contacts as LiveData. searchContact
 * asks ContactSyncApi for page 0 and passes a callback that routes the response through
 * onSearchResultFetched into processSearchResult. processSearchResult fills blank names and phone
 * numbers from processedNumber. It keeps only entries whose isDeleted is "0" and whose
 * processedNumber differs from the stored user name, then posts the list.
 */
package com.elvalio.itelmobiledialer.contact.directorysearch;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.solnetro.base.data.db.entities.contact.DirectorySearchContact;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.base.BaseViewModel;
import com.elvalio.itelmobiledialer.contact.sync.ContactSyncApi;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class DirectorySearchViewModel extends BaseViewModel {

    private LiveData<List<DirectorySearchContact>> result;
    private MutableLiveData<List<DirectorySearchContact>> _result;

    public DirectorySearchViewModel() {
        super();

        _result = new MutableLiveData<>();
        // result is the same object as _result, typed read-only, so observers of getResult see
        // every value posted to _result.
        result = _result;
    }

    public final void searchContact(String pin) {
        DirectorySearchFetchListener callback = (e, response) -> onSearchResultFetched(this, e, response);
        // Only page index 0 is requested, so at most one page of results ever reaches the list.
        ContactSyncApi.getInstance().searchPin(pin, 0, callback);
    }

    public static void onSearchResultFetched(DirectorySearchViewModel viewModel, Exception e, DirectorySearchResponse contactSyncResponse) {
        processSearchResult(viewModel, e, contactSyncResponse);
    }

    private static final void processSearchResult(
            DirectorySearchViewModel viewModel,
            Exception e,
            DirectorySearchResponse contactSyncResponse
    ) {
        // A failure partway through, including a null response or a null contact list, is caught
        // below. Observers then get the contacts gathered so far, possibly an empty list, rather
        // than an error.
        List<DirectorySearchContact> contacts = new ArrayList<>();
        try {
            for (DirectorySearchContact contact : contactSyncResponse.getContacts()) {
                // The substitutions change the response objects in place, even for contacts that
                // the filter below drops.
                if (TextUtils.isEmpty(contact.name))
                    contact.name = contact.processedNumber;

                if (TextUtils.isEmpty(contact.phoneNumber))
                    contact.phoneNumber = contact.processedNumber;

                // Keep only active contacts other than the current user
                if (TextUtils.equals("0", contact.isDeleted)) {
                    if (!TextUtils.equals(PreferenceDataManager.getUserName(), contact.processedNumber))
                        contacts.add(contact);
                }

                Timber.Forest.d("ContactSyncResponse: contact %s", contact.toString());
            }
        } catch (Exception ex) {
            Timber.Forest.d(
                    "ContactSyncResponse: contact error: %s",
                    ex.getMessage()
            );
        }

        Timber.Forest.i("ContactSyncResponse searchContact got " + contacts.size() + " contacts");

        // postValue works from any thread; if several lists are posted before the main thread
        // runs, observers receive only the latest.
        viewModel._result.postValue(contacts);
    }

    public final LiveData<List<DirectorySearchContact>> getResult() {
        return result;
    }
}
