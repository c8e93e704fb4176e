/*
 * Clears the schedule form: zeroes the fragment's date and time fields, nulls its cached date and
 * time texts, and empties the view model's date, hour and minute strings.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.scheduling_roaming;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public final class ScheduleResetHandler {
    public final ScheduleRoamingFragment fragment;

    public ScheduleResetHandler(@NotNull ScheduleRoamingFragment fragment) {
        this.fragment=fragment;
    }

    public final void reset() {
        Timber.Forest.d("onClickReset");
        fragment.setYear(0);
        fragment.setMonth(0);
        fragment.setDay(0);
        fragment.setHour(0);
        fragment.setMinute(0);
        fragment.dateText = null;
        fragment.timeText = null;
        // Only the fragment's timeText is nulled; the view model's timeText live data is not
        // touched here.
        fragment.getViewModel().dateText.setValue("");
        fragment.getViewModel().hourText.setValue("");
        fragment.getViewModel().minuteText.setValue("");
    }
}
