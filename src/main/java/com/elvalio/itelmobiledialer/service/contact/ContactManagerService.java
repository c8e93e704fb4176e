/*
 * Background service that keeps local contact data in step with the phone's contacts. On creation
 * it sends two broadcasts and, if contacts permission is granted, registers one
 * ContentChangeObserver on both the phone-number and contact URIs. Syncs run as a ContactSyncTask,
 * either on a new thread from loadContactDataInLocalDB or posted on the handler from
 * onStartCommand. The shared loading flag makes both entry points skip work while a load is marked
 * as running. When its task is removed, the service schedules its own restart through
 * AlarmManager.
 */
package com.elvalio.itelmobiledialer.service.contact;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.ContactsContract;

import com.elvalio.itelmobiledialer.util.AppConstants;

import app.sync.ContactSyncTask;

import observer.ContentChangeObserver;

import app.listeners2.ContactsPermission;

import timber.log.Timber;

public class ContactManagerService extends Service {
    /**
     * Checked before each sync is started; while it is true, new load requests are dropped. It is
     * volatile because sync tasks run off the main thread.
     */
    public volatile boolean loading = false;
    public final ContentChangeObserver contactObserver = new ContentChangeObserver(this, null, 3);
    public Handler handler;

    @Override
    public final void onCreate() {
        super.onCreate();
        this.handler = new Handler();
        sendBroadcast(AppConstants.buildSignalIntent(getPackageName(), "TYPE_CONTACT_INFO_LOADED_SIGNAL"));
        sendBroadcast(AppConstants.buildBroadcastIntent(getPackageName()));
        if (ContactsPermission.of(this).isPermissionGranted()) {
            Timber.i("[new_buddy_add] registerContentObserver");
            // Both registrations share the same observer and pass true for descendants, so changes
            // under either URI or its sub-paths reach it.
            getContentResolver().registerContentObserver(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, true, contactObserver);
            getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contactObserver);
        }
    }

    public final void loadContactDataInLocalDB() {
        Timber.d("[new_buddy_add] loadContactDataInLocalDB");
        if (this.loading) {
            Timber.d("[new_buddy_add] isLoading true return");
            return;
        }
        new Thread(new ContactSyncTask(this, 1)).start();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        // A sync is queued, one second later, only when the start intent carries a reload_contacts
        // extra and no load is running; a null intent or one without that extra only returns.
        if (!(intent == null || intent.getExtras() == null || !intent.getExtras().containsKey("reload_contacts") || this.loading)) {
            this.handler.postDelayed(new ContactSyncTask(this, 0), 1000);
        }
        return 1;
    }

    @Override
    public final void onDestroy() {
        try {
            getContentResolver().unregisterContentObserver(this.contactObserver);
            Intent intent = new Intent(getApplicationContext(), getClass());
            intent.setPackage(getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        Intent intent2 = new Intent(getApplicationContext(), getClass());
        intent2.setPackage(getPackageName());
        // The pending intent starts this same service, and the alarm fires about 100 ms after the
        // task is removed.
        PendingIntent service = PendingIntent.getService(getApplicationContext(), 1, intent2, 1107296256);
        ((AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE)).set(3, SystemClock.elapsedRealtime() + 100, service);
        super.onTaskRemoved(intent);
    }
}
