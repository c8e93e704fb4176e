package com.elvalio.itelmobiledialer.ui.feature.roaming.scheduling_roaming;

import androidx.lifecycle.o0_2;

import com.elvalio.itelmobiledialer.base.BaseViewModel;

/**
 * All texts start empty and saving starts false. reset sets dateText, hourText and minuteText back
 * to empty.
 */
public final class ScheduleRoamingViewModel extends BaseViewModel {

    public final o0_2<String> dateText = new o0_2<>("");

    public final o0_2<String> hourText = new o0_2<>("");

    public final o0_2<String> minuteText = new o0_2<>("");

    public final o0_2<String> timeText = new o0_2<>("");

    public final o0_2<Boolean> saving=new o0_2<>(false);
}
