/*
 * Backs a searchable contact list: each value of the inherited search filter is fed through two
 * ContactSearchFunction mappings, one producing paged contact data and one producing a name-only
 * query result. Both paths read the current contact type and the exclusion list, defaulting the
 * type to APP when it is null and excluding the user name from PreferenceDataManager unless
 * offerOwnContact is true. The refresh, loading and ready LiveData start empty, false and true.
 */
package com.elvalio.itelmobiledialer.contact.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.Pager;
import androidx.paging.PagingLiveData;
import androidx.paging.PagingConfig;

import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.jetPackHelpers.viewModel.SearchViewModel;
import com.elvalio.itelmobiledialer.types.ContactType;

import routing.ActivityRouter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public final class ContactListViewModel extends SearchViewModel {
    public ContactType contactType;
    private final boolean offerOwnContact;
    public ArrayList<String> exceptList = new ArrayList<>();
    public final LiveData contactNameResults;
    public final MutableLiveData refreshTrigger;
    public final MutableLiveData loadingFlag;
    public final MutableLiveData readyFlag;

    /**
     * The caller's list is copied, not kept; a null list leaves the exclusions empty apart from
     * the user's own name. That name is appended without a duplicate check, so it appears twice if
     * the caller already passed it.
     */
    public ContactListViewModel(ContactType contactType, boolean offerOwnContact, List<String> exceptList) {
        this.contactType = contactType;
        this.offerOwnContact = offerOwnContact;

        if (exceptList != null) {
            this.exceptList.addAll(exceptList);
        }

        if (!offerOwnContact) {
            this.exceptList.add(PreferenceDataManager.getUserName());
        }

        // Selector 0 routes the filter text to prepareFilteredData and selector 1 to
        // queryContactsByName.
        this.pagedData = ActivityRouter.switchMap(this.searchFilterLiveData, new ContactSearchFunction(this, 0));
        this.contactNameResults = ActivityRouter.switchMap(this.searchFilterLiveData, new ContactSearchFunction(this, 1));
        this.refreshTrigger = new MutableLiveData();
        this.loadingFlag = new MutableLiveData(Boolean.FALSE);
        this.readyFlag = new MutableLiveData(Boolean.TRUE);

        Timber.d("exceptList: %s", Collections.singletonList(this.exceptList));
        Timber.d("isOwnContactAllowed: %s",offerOwnContact);
    }

    /**
     * Types without a dedicated query, ALL among them, fall through to the all-contacts query.
     */
    public final LiveData queryContactsByName(String filter) {
        if (this.exceptList == null) {
            this.exceptList = new ArrayList<>();
        }
        if (this.contactType == null) {
            this.contactType = ContactType.APP;
        }
        switch (contactType) {
            case APP:
                return ContactRepo.get().getAppContactNameFiltered(filter, this.exceptList);
            case BLOCKED:
                return ContactRepo.get().getBlockedContactNameFiltered(filter, this.exceptList);
            case NOT_BLOCKED:
                return ContactRepo.get().getNotBlockedContactNameFiltered(filter, this.exceptList);
            case FAVORITE:
                return ContactRepo.get().getFavoriteContactNameFiltered(filter, this.exceptList);
            default:
                return ContactRepo.get().getAllContactNameFiltered(filter, this.exceptList);
        }
    }

    /**
     * Adds nothing to the inherited filter behavior.
     */
    @Override
    public void filter(String text) {
        super.filter(text);
    }

    /**
     * Builds a Pager with page size 200, prefetch distance 500, placeholders enabled and an
     * initial load of 5000 items, whose source comes from ContactPagingProvider given the filter,
     * type and exclusion list.
     */
    @Override
    public final LiveData prepareFilteredData(String searchFilter) {
        Timber.i("ContactListViewModel Search filter : %s (%s)",searchFilter,this.contactType);
        if (this.exceptList == null) {
            this.exceptList = new ArrayList<>();
        }
        // Re-checked on every search because exceptList and contactType are public and may have
        // been replaced or cleared since construction.
        if (!this.offerOwnContact && !this.exceptList.contains(PreferenceDataManager.getUserName())) {
            this.exceptList.add(PreferenceDataManager.getUserName());
        }
        if (this.contactType == null) {
            this.contactType = ContactType.APP;
        }
        // Paged contact data, cached in this view model's scope
        // The compiled call's last argument, 16, is Kotlin's default-argument mask: maxSize keeps its
        // default (unbounded); 500 is the jump threshold.
        return PagingLiveData.cachedIn(FlowLiveDataConversions.asLiveData(new Pager(new PagingConfig(200, 500, true, 5000, PagingConfig.MAX_SIZE_UNBOUNDED, 500), null,
                new ContactPagingProvider(searchFilter, this.contactType, this.exceptList)).getFlow()),
                ViewModelKt.getViewModelScope(this));
    }
}
