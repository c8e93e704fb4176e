/*
 * Deferred task that hands a PagingData of call log items to a CallLogAdapter when it runs. The
 * data is tied to the lifecycle of the given contact details screen.
 */
package com.elvalio.itelmobiledialer.contact.details;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;

import app.calllog2.CallLogAdapter;

public final class CallLogSubmitRunnable implements Runnable {
    public final PagingData callLogDetailsCallItems;
    public final CallLogAdapter callLogDetailsAdapter;
    public final ContactDetailsActivity activity;

    public CallLogSubmitRunnable(PagingData callLogDetailsCallItems,
                                 CallLogAdapter callLogDetailsAdapter, ContactDetailsActivity activity) {
        this.callLogDetailsCallItems = callLogDetailsCallItems;
        this.callLogDetailsAdapter = callLogDetailsAdapter;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PagingData callLogDetailsCallItems = this.callLogDetailsCallItems;
        PagingDataAdapter callLogDetailsAdapter = this.callLogDetailsAdapter;
        ComponentActivity activity = this.activity;
        // The lifecycle is read when the task runs, not when it is built, so it reflects the
        // activity's state at that moment.
        Lifecycle lifecycle = activity.getLifecycle();
        // Paging's submitData(Lifecycle, PagingData) collects the data while the lifecycle is
        // active and stops when it is destroyed. Each new submit replaces the stream submitted
        // before it.
        callLogDetailsAdapter.submitData(lifecycle, callLogDetailsCallItems);
    }
}
