/*
 * Stores the picked hour and minute on the schedule fragment, keeps an unpadded time text used in
 * the log, and publishes zero-padded hour and minute strings through the view model.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.scheduling_roaming;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.alaap.app.R;

import util.StringUtil;

import timber.log.Timber;

public final class ScheduleTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final ScheduleRoamingFragment fragment;

    public ScheduleTimeSetListener(ScheduleRoamingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {

        fragment.setHour(hour);
        fragment.setMinute(minute);
        // Unpadded: 9 and 5 give "9:5", while the view model strings below are padded.
        fragment.timeText = hour + ":" + minute;
        Timber.Forest.d(StringUtil.concatString("valueSchedulingTime = ", fragment.timeText));

        // Padding uses string resources: hour 0 shows the _00 resource, 7 shows the _0 resource
        // followed by 7, and 12 shows "12".
        if (hour == 0) {
            fragment.getViewModel().hourText.setValue(fragment.getString(R.string._00));
        } else if (hour >= 1 && hour < 10) {
            // Reads the hour back from the fragment, which was set from the same argument just
            // above.
            fragment.getViewModel().hourText.setValue(fragment.getString(R.string._0) + fragment.getHour());
        } else {
            fragment.getViewModel().hourText.setValue(fragment.getHour() + "");
        }

        // Minutes follow the same three cases: 0, one to nine with the _0 prefix, and the rest as
        // plain digits.
        if (minute == 0) {
            fragment.getViewModel().minuteText.setValue(fragment.getString(R.string._00));
        } else if (minute >= 1 && minute < 10) {
            fragment.getViewModel().minuteText.setValue(fragment.getString(R.string._0) + fragment.getMinute());
        } else {
            fragment.getViewModel().minuteText.setValue(fragment.getMinute() + "");
        }
    }
}
