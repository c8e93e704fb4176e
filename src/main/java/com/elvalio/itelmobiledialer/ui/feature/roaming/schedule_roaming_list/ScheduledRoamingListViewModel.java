/*
 * Keeps the list screen's loading flag as live data, starting at false, and logs each time an
 * instance is created.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.schedule_roaming_list;

import androidx.lifecycle.MutableLiveData;

import com.elvalio.itelmobiledialer.base.BaseViewModel;

import timber.log.Timber;

public final class ScheduledRoamingListViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> loading;
    public ScheduledRoamingListViewModel(){
        Timber.Forest.d("scheduledRoamingListViewModel created");
        loading=new MutableLiveData<>(false);
    }
}
