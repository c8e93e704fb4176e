/*
 * Holds the schedule form's observable state: display strings for date, hour, minute and time,
 * each starting empty, and a saving flag starting false.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.scheduling_roaming;

import androidx.lifecycle.MutableLiveData;

import com.elvalio.itelmobiledialer.base.BaseViewModel;

public final class ScheduleRoamingViewModel extends BaseViewModel {

    public final MutableLiveData<String> dateText = new MutableLiveData<>("");

    public final MutableLiveData<String> hourText = new MutableLiveData<>("");

    public final MutableLiveData<String> minuteText = new MutableLiveData<>("");

    public final MutableLiveData<String> timeText = new MutableLiveData<>("");

    /**
     * CalendarEventWriter sets this back to false on a failed calendar write and on a permission
     * denial.
     */
    public final MutableLiveData<Boolean> saving=new MutableLiveData<>(false);
}
