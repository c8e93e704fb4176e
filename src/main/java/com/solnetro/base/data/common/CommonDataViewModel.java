/*
 * ViewModel that asks the contact, subscriber and group repositories for their live streams once,
 * at construction, and keeps them, so every observer of one instance shares the same three
 * LiveData objects.
 */
package com.solnetro.base.data.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.SubscriberRepo;

public class CommonDataViewModel extends ViewModel {

    /**
     * Raw LiveData types, so observers must cast emitted values themselves, unchecked at compile
     * time.
     */
    private LiveData contactsLiveData;
    private LiveData subscriberLiveData;

    private LiveData groupLiveData;


    public CommonDataViewModel() {
        contactsLiveData = ContactRepo.get().getAllContactsLive();
        subscriberLiveData = SubscriberRepo.get().getSubscriberLive();
        groupLiveData = GroupRepo.get().getAllGroupLive();

    }

    public LiveData getContactsLiveData() {
        return contactsLiveData;
    }

    public LiveData getGroupLiveData() {
        return groupLiveData;
    }

    public LiveData getSubscriberLiveData() {
        return subscriberLiveData;
    }
}
