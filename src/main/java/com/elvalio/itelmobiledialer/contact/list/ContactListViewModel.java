package com.elvalio.itelmobiledialer.contact.list;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.n0_2;
import androidx.lifecycle.o0_2;
import androidx.lifecycle.o_2;
import androidx.paging.l2_2;
import androidx.paging.m2_2;

import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.jetPackHelpers.viewModel.SearchViewModel;
import com.elvalio.itelmobiledialer.types.ContactType;

import livedata.LiveDataExtensions;
import routing.ActivityRouter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public final class ContactListViewModel extends SearchViewModel {
    public ContactType contactType;
    public ArrayList<String> exceptList = new ArrayList<>();
    public final n0_2 contactNameResults;
    public final o0_2 refreshTrigger;
    public final o0_2 loadingFlag;
    public final o0_2 readyFlag;

    /**
     * The given exclusion list is copied into a new list, so later changes to the caller's list
     * have no effect here.
     */
    public ContactListViewModel(ContactType contactType, boolean offerOwnContact, List<String> exceptList) {
        this.contactType = contactType;

        if (exceptList != null) {
            this.exceptList.addAll(exceptList);
        }

        // The user's own name is excluded unless offerOwnContact is set.
        if (!offerOwnContact) {
            this.exceptList.add(PreferenceDataManager.getUserName());
        }

        // Both streams switch on the same filter LiveData, so each new filter reruns the paged
        // query and the name query.
        this.pagedData = ActivityRouter.switchMap(this.searchFilterLiveData, new ContactSearchFunction(this, 0));
        this.contactNameResults = ActivityRouter.switchMap(this.searchFilterLiveData, new ContactSearchFunction(this, 1));
        this.refreshTrigger = new o0_2();
        this.loadingFlag = new o0_2(Boolean.FALSE);
        this.readyFlag = new o0_2(Boolean.TRUE);

        Timber.d("exceptList: %s", Collections.singletonList(this.exceptList));
        Timber.d("isOwnContactAllowed: %s",offerOwnContact);
    }

    /**
     * Name matches for the current contact type, leaving out entries in exceptList.
     */
    public final j0_2 queryContactsByName(String filter) {
        if (this.exceptList == null) {
            this.exceptList = new ArrayList<>();
        }
        // A null type falls back to APP; ALL and any type without its own case go to the
        // all-contacts query.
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

    @Override
    public void filter(String text) {
        super.filter(text);
    }

    @Override
    public final j0_2 prepareFilteredData(String searchFilter) {
        Timber.i("ContactListViewModel Search filter : %s (%s)",searchFilter,this.contactType.name());
        if (this.exceptList == null) {
            this.exceptList = new ArrayList<>();
        }
        this.exceptList.add(PreferenceDataManager.getUserName());
        if (this.contactType == null) {
            this.contactType = ContactType.APP;
        }
        // Paged contact data, cached in this view model's scope
        return LiveDataExtensions.cacheIn(o_2.b(new l2_2(new m2_2(200, 500, true, 5000, 500, 16),
                new PagingFilterHelper$Companion$getFilteredContactDataLive$1(searchFilter, this.contactType, this.exceptList), 0).a_3),
                LiveDataExtensions.scopeOf(this));
    }
}
