/*
 * Holds three LiveData queries for the ViewModel's lifetime. Each getter fetches its LiveData from
 * the repository on the first call and returns the cached instance afterwards. Observers
 * registered later therefore share one LiveData rather than starting a new query, and a
 * configuration change keeps the same instances. NameResolver observes these to fill its lookup
 * tables.
 */
package com.solnetro.base.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.db.repo.GroupRepo;

public class NameNumberViewModel extends ViewModel {
    private LiveData nameNumberPair;
    private LiveData groupNameNumberPair;
    private LiveData emergencyContact;

    public LiveData getEmergencyContact() {
        if (this.emergencyContact == null) {
            this.emergencyContact = ContactRepo.get().getEmergencyContacts("%%");
        }
        return emergencyContact;
    }

    public LiveData getGroupNameNumberPair() {
        if (this.groupNameNumberPair == null) {
            this.groupNameNumberPair = GroupRepo.get().getNameNumberPair();
        }
        return groupNameNumberPair;
    }

    public LiveData getNameNumberPair() {
        if (this.nameNumberPair == null) {
            this.nameNumberPair = ContactRepo.get().getNameNumberPair();
        }
        return nameNumberPair;
    }
}
