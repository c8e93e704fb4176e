/*
 * Maps each search query to the repository's emergency-contact LiveData through switchMap, so
 * result always follows the latest query.
 */
package com.elvalio.itelmobiledialer.ui.activity.emergency_contacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.solnetro.base.data.db.repo.ContactRepo
import com.elvalio.itelmobiledialer.base.BaseViewModel

class EmergencyContactsViewModel : BaseViewModel() {
    val searchQuery = MutableLiveData("%%")
    val result = searchQuery.switchMap {
        ContactRepo.get().getEmergencyContacts(it)
    }
}
