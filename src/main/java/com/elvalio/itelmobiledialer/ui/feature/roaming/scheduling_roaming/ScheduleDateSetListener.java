/*
 * Stores the picked year, month and day on the schedule fragment and publishes a formatted date
 * string through the view model's dateText.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.scheduling_roaming;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.helper.AppUtils;

public final class ScheduleDateSetListener implements DatePickerDialog.OnDateSetListener{

    public final ScheduleRoamingFragment fragment;

    public ScheduleDateSetListener(ScheduleRoamingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        fragment.setYear(year);
        fragment.setMonth(month);
        fragment.setDay(dayOfMonth);

        // DatePicker months are zero-based, so one is added for display: month 11 and day 3 become
        // "12-3" after the year and dash.
        fragment.dateText = AppUtils.formatDateForDisplay(year + "-" + (month + 1) + "-" + dayOfMonth);
        fragment.getViewModel().dateText.setValue(fragment.dateText);
    }
}
