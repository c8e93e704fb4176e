/*
 * Writes the chosen roaming time into the device calendar as a one-hour event, then saves the
 * schedule item. With permission it inserts a new event, or updates the stored event URI when the
 * fragment has loaded an existing item; a failed write shows a dialog and clears the saving flag.
 * On success it builds or updates the ScheduleRoamingItem on the fragment and launches
 * saveRoamingItem on the IO dispatcher in the fragment's lifecycle scope. Without permission it
 * clears saving and shows a permission message.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.scheduling_roaming;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.alaap.app.R;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.solnetro.base.data.db.entities.ScheduleRoamingItem;

import app.helper.AppUtils;
import app.helper.DismissClickListener;
import util.StringUtil;

import java.util.Calendar;
import java.util.TimeZone;


import timber.log.Timber;

public final class CalendarEventWriter {

    public final ScheduleRoamingFragment fragment;
    /**
     * The chosen start time; saveCalendarEvent shifts it for the end time and shifts it back.
     */
    public final Calendar calendar;

    public CalendarEventWriter(ScheduleRoamingFragment fragment, Calendar calendar){
        this.fragment = fragment;
        this.calendar = calendar;
    }

    public void saveCalendarEvent(boolean isAllowed) {
        Calendar calendar = this.calendar;
        if (isAllowed) {
            Timber.Tree tree = Timber.Forest;
            tree.d("setCalendarEventDirectly");
            ContentValues values = new ContentValues();
            values.put("title", fragment.getString(R.string.roaming_time));
            values.put("description", fragment.getString(R.string.roaming_description));
            Integer one = 1;
            // the event ends one hour after the chosen time
            calendar.add(Calendar.HOUR_OF_DAY, 1);
            values.put("dtend", Long.valueOf(calendar.getTimeInMillis()));
            // Subtracting the hour restores the start, so dtstart and the millisecond values saved
            // later use the chosen time: 14:30 gives dtend 15:30, then dtstart 14:30.
            calendar.add(Calendar.HOUR_OF_DAY, -1);
            values.put("dtstart", Long.valueOf(calendar.getTimeInMillis()));
            values.put("eventTimezone", TimeZone.getDefault().getID());
            // Calendar id 1 and an alarm flag of 1 are written for every event.
            values.put("calendar_id", one);
            values.put("hasAlarm", one);
            ContentResolver contentResolver = fragment.requireActivity().getContentResolver();
            // The data-loaded flag selects edit mode: update returns a changed-row count kept as
            // the index, insert returns a URI or null kept as the uri.
            if (fragment.getDataLoaded()) {
                ScheduleRoamingItem scheduleItem = fragment.getScheduleRoamingItem();
                fragment.setIndex(contentResolver.update(Uri.parse(scheduleItem != null ? scheduleItem.getUri() : null), values, null, null));
            } else {
                fragment.setUri(contentResolver.insert(CalendarContract.Events.CONTENT_URI, values));
            }
            boolean isEditMode = fragment.getDataLoaded();
            // Failure means zero rows updated in edit mode or no URI from insert; && binds tighter
            // than ||, so each check applies only to its own mode.
            if (isEditMode && fragment.getIndex() == 0 || !isEditMode && fragment.getUri() == null) {
                FragmentActivity activity = fragment.getActivity();
                String message = fragment.getString(R.string.schedule_save_issue_calender);
                int initFlag = AppUtils.defaultMode;
                // Errors while building or showing the dialog are printed and ignored, so the
                // saving flag is still cleared below.
                try {
                    AlertDialog.Builder dialogBuilder = DialogFactory.getDialogBuilder(activity);
                    dialogBuilder.setTitle("");
                    dialogBuilder.setMessage(message);
                    dialogBuilder.setPositiveButton("OK", new DismissClickListener(1));
                    dialogBuilder.create().show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fragment.getViewModel().saving.setValue(false);
                return;
            }
            tree.d(StringUtil.concatBoolean("onClickSubmitted -> ", isEditMode));
            if (!fragment.getDataLoaded()) {
                // A new item is built from the start time in millis and keeps the inserted event's
                // URI as a string, which the edit path later passes to update.
                ScheduleRoamingItem newItem = new ScheduleRoamingItem(calendar.getTimeInMillis());
                newItem.setUri(String.valueOf(fragment.getUri()));
                fragment.setScheduleRoamingItem(newItem);
            } else {
                // In edit mode the loaded item is updated field by field from the fragment's date
                // and time values; a null item is left as it is.
                ScheduleRoamingItem scheduleItem = fragment.getScheduleRoamingItem();
                if (scheduleItem != null) {
                    scheduleItem.setDay(fragment.getDay());
                    scheduleItem.setHour(fragment.getHour());
                    scheduleItem.setMillisecond(calendar.getTimeInMillis());
                    scheduleItem.setMinute(fragment.getMinute());
                    scheduleItem.setMonth(fragment.getMonth());
                    scheduleItem.setYear(fragment.getYear());
                }
            }
            // Persistence runs on the IO dispatcher and is tied to the fragment's lifecycle scope.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> SaveRoamingItemKt.saveRoamingItem(fragment, continuation));
        } else {
            // Permission denied: saving is cleared so the screen stops waiting, then the fragment
            // shows the permission message and title.
            fragment.getViewModel().saving.setValue(false);
            String allowPermissionMessage = fragment.getString(R.string.give_permission);
            String title = fragment.getString(R.string.dialog_permission_title_calendar_app) ;
            fragment.alert(allowPermissionMessage, title);
        }

    }

}
