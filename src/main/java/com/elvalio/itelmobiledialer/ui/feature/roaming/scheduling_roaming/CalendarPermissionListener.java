/*
 * Passes the permission result to CalendarEventWriter: a grant runs saveCalendarEvent(true), a
 * rejection runs saveCalendarEvent(false), and each outcome is logged.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.scheduling_roaming;

import app.listeners2.PermissionCallback;

import timber.log.Timber;

public final class CalendarPermissionListener implements PermissionCallback {

    /**
     * Writer holding the chosen time; both callbacks route to it.
     */
    public final CalendarEventWriter calendarEventWriter;

    public CalendarPermissionListener(CalendarEventWriter calendarEventWriter){
        this.calendarEventWriter = calendarEventWriter;
    }

    @Override
    public void onPermissionGranted() {
        Timber.Forest.d("Permission granted");
        calendarEventWriter.saveCalendarEvent(true);
    }

    @Override
    public void onPermissionRejected() {
        Timber.Forest.w("Permission rejected");
        calendarEventWriter.saveCalendarEvent(false);
    }
}
