/*
 * Implements seven listener interfaces in one object and forwards each callback to a static
 * handler on ChatWindowActivity, passing the stored owner plus any callback arguments. The owner
 * is kept as Object and cast per callback, so most callbacks need it to be a ChatWindowActivity.
 * The exception is onTaskFinished with a kind other than 5 or 7, which casts it to
 * ChatWindowActivity$4 instead. Only onTaskFinished reads kind.
 */
package com.solnetro.base.im.theWindow;

import com.solnetro.base.data.db.TaskFinishListener;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickedListener;
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.IMFetchChatWindowListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.List;

import callbacks.ActionCallback;
import fetch.SwipeUpFetchListener;

public final class ChatWindowCallbacks implements ContactPickedListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, IMFetchChatWindowListener, ActionCallback, TaskFinishListener, SwipeUpFetchListener {
    /**
     * Read only by onTaskFinished: 5 and 7 pick their own handlers, and every other value,
     * including 6, goes to showUnavailableToast.
     */
    public final int kind;
    /**
     * A wrong type here fails with ClassCastException only when a callback that casts it fires,
     * not at construction.
     */
    public final Object owner;

    public ChatWindowCallbacks(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        ChatWindowActivity.handleCallbackAction((ChatWindowActivity) this.owner);
    }

    @Override
    public final void onTimeSet(TimePickerDialog timePickerDialog, int hourOfDay, int minute, int second) {
        ChatWindowActivity.handleTimeSet((ChatWindowActivity) this.owner, timePickerDialog, hourOfDay, minute, second);
    }

    @Override
    public final void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        ChatWindowActivity.handleDateSet((ChatWindowActivity) this.owner, datePickerDialog, year, monthOfYear, dayOfMonth);
    }

    @Override
    public final void onContactPicked(List list, List list2) {
        // Both incoming lists are cast to ArrayList, so a List of any other implementation throws
        // ClassCastException here.
        ChatWindowActivity.handleContactPicked((ChatWindowActivity) this.owner, (ArrayList) list, (ArrayList) list2);
    }

    @Override
    public final void onTaskFinished() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 5:
                ChatWindowActivity.handleTaskFinished5((ChatWindowActivity) owner);
                return;
            // Case 6 shares the default branch, so it and any unlisted kind treat owner as
            // ChatWindowActivity$4.
            case 6:
            default:
                ChatWindowActivity$4.showUnavailableToast((ChatWindowActivity$4) owner);
                return;
            case 7:
                ChatWindowActivity.handleTaskFinished7((ChatWindowActivity) owner);
                return;
        }
    }

    @Override
    public final void stopSwipeUpToFetch() {
        ChatWindowActivity.handleStopSwipeUpToFetch((ChatWindowActivity) this.owner);
    }
}
