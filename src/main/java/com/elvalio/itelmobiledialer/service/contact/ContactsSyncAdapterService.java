/*
 * Service that hands the contacts sync adapter's binder to the system each time it is bound.
 */
package com.elvalio.itelmobiledialer.service.contact;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.sync.SyncAdapter;

import timber.log.Timber;

public class ContactsSyncAdapterService extends Service {
    public static SyncAdapter syncAdapter;

    public ContactsSyncAdapterService() {
        Timber.i("ContactsSyncAdapterService constructor");
    }

    @Override
    public final IBinder onBind(Intent intent) {
        Timber.i("ContatsSyncAdapterSerice onBind function");
        Timber.i("ContatsSyncAdapterSerice getSyncAdapter");
        // The adapter is built once, with true as its second argument, and kept in a static field
        // that every later bind in the process reuses.
        if (syncAdapter == null) {
            syncAdapter = new SyncAdapter(this, true);
            Timber.i("Sync adapter created");
        }
        return syncAdapter.getSyncAdapterBinder();
    }
}
