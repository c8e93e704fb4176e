/*
 * Runs one of four unrelated jobs on a Timer thread, chosen by a type code, casting the single
 * object argument to whatever that job needs. Type 0 resets a back-press flag. Type 1 stops a
 * LocationFinder's updates and reports the freshest last-known fix or an error. Type 2 runs a
 * throttled presence refresh and contact resync through ContactCache and SIPProvider. Any other
 * type ticks a SignUpActivity countdown. A mismatched object throws ClassCastException when the
 * task runs, except in type 2, where the surrounding catch logs it.
 */
package com.elvalio.itelmobiledialer.base;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.alaap.app.R;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.signalling.ContactCache;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.SignalType;
import com.elvalio.itelmobiledialer.signalling.data.PresenceState;
import com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpActivity;

import androidx.core.content.ContextCompat;
import app.chat.ui.LocationCallback;
import app.parcel2.LocationFinder;
import observer.ContactsObserver;
import app.listeners2.LocationPermission;
import app.dialer.task.ServiceTaskRunner;

import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

public final class BaseTimerTask extends TimerTask {

    // 0: back-press reset, 1: location timeout, 2: contact sync, otherwise sign-up countdown.
    public final int type;

    public final Object object;

    public BaseTimerTask(Object obj, int i) {
        this.type = i;
        this.object = obj;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        int i = this.type;
        Object obj = this.object;
        switch (i) {
            case 0:
                ((BaseWithoutCredentialActivity) obj).setPressedBackOnce(false);
                return;
            case 1:
                LocationFinder locationFinder = (LocationFinder) obj;
                ((LocationManager) locationFinder.locationManager).removeUpdates((LocationListener) locationFinder.gpsListener);
                ((LocationManager) locationFinder.locationManager).removeUpdates((LocationListener) locationFinder.networkListener);
                Context context = (Context) locationFinder.context;
                // Fresh last-known fixes are read only when a context exists and
                // LocationPermission reports permission; otherwise the fixes already held in
                // gpsLocation and networkLocation are used as they are.
                if (context != null && LocationPermission.of(context).isPermissionGranted()) {
                    // checkSelfPermission returns 0 on grant; if neither fine nor coarse location
                    // is granted, the task returns without calling the callback at all.
                    if (ContextCompat.checkSelfPermission((Context) locationFinder.context, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission((Context) locationFinder.context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                        return;
                    }
                    // Only providers flagged as enabled are queried, so a disabled provider keeps
                    // whatever fix it held before.
                    if (locationFinder.gpsEnabled) {
                        locationFinder.gpsLocation = ((LocationManager) locationFinder.locationManager).getLastKnownLocation("gps");
                    }
                    if (locationFinder.networkEnabled) {
                        locationFinder.networkLocation = ((LocationManager) locationFinder.locationManager).getLastKnownLocation("network");
                    }
                }
                Location location = (Location) locationFinder.gpsLocation;
                // With both fixes present, the later getTime() wins. For example, GPS at 1000 ms
                // against network at 900 ms picks GPS, while equal times pick the network fix
                // because the comparison is strict.
                if (!(location == null || (Location) locationFinder.networkLocation == null)) {
                    if (location.getTime() > ((Location) locationFinder.networkLocation).getTime()) {
                        ((LocationCallback) locationFinder.callback).onLocationFound((Location) locationFinder.gpsLocation);
                        return;
                    } else {
                        ((LocationCallback) locationFinder.callback).onLocationFound((Location) locationFinder.networkLocation);
                        return;
                    }
                } else if (location != null) {
                    ((LocationCallback) locationFinder.callback).onLocationFound(location);
                    return;
                } else if (((Location) locationFinder.networkLocation) != null) {
                    ((LocationCallback) locationFinder.callback).onLocationFound((Location) locationFinder.networkLocation);
                    return;
                } else {
                    // With no fix from either source, an error string is reported only if a
                    // context is available; with a null context the callback is never called.
                    Context currentContext = (Context) locationFinder.context;
                    if (currentContext != null) {
                        ((LocationCallback) locationFinder.callback).onLocationError(currentContext.getString(R.string.locationIsNotAvailable));
                        return;
                    }
                    return;
                }
            case 2:
                // Any exception in the sync, including a failed cast of the object, is caught
                // below, logged, and ends this run.
                try {
                    Timber.d("started timer task", new Object[0]);
                    // Work proceeds only when there is no SIPProvider instance or its IM flag is
                    // true, and ContactCache has a provider attached.
                    if (SIPProvider.getInstance() == null || SIPProvider.getInstance().IM) {
                        if (ContactCache.sipProvider != null) {
                            ((ContactCache) ((ContactsObserver) obj).contactCache).currentTime = System.currentTimeMillis();
                            Object current = this.object;
                            // Throttle: the sync runs only when more than syncInterval ms have
                            // passed. For example, lastSyncTime 10000, syncInterval 5000 and
                            // currentTime 15000 give a gap of 5000, which is not greater, so this
                            // run does nothing.
                            if (((ContactCache) ((ContactsObserver) current).contactCache).currentTime - ((ContactCache) ((ContactsObserver) current).contactCache).lastSyncTime > ((ContactCache) ((ContactsObserver) current).contactCache).syncInterval) {
                                // When presence is suspended, the signal and publish are skipped,
                                // but the contact diff below still runs.
                                if (!SIPProvider.isPresenceSuspended) {
                                    ContactCache.sipProvider.sendSignal(SignalType.PRESENCE_REFRESH);
                                    SIPProvider provider = ContactCache.sipProvider;
                                    String presenceStatus = PreferenceDataManager.getPresenceStatus();
                                    provider.publishPresence(PresenceState.getState(presenceStatus), PreferenceDataManager.getPresenceNote());
                                    try {
                                        // Blocks the timer thread for 500 ms after publishing and
                                        // before contacts reload; an interruption is only logged.
                                        Thread.sleep(500);
                                    } catch (Exception e) {
                                        Timber.e(e);
                                    }
                                }
                                try {
                                    ContactCache.currentContacts = ContactCache.loadContacts(ContactCache.sipProvider.appContext);
                                    // Starts from all current contacts and drops those whose known
                                    // value equals the current name key, leaving only new or
                                    // renamed entries, which are reported with code 0.
                                    ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap(ContactCache.currentContacts.getMap());
                                    for (String str : ContactCache.knownContacts.keySet()) {
                                        if (ContactCache.knownContacts.get(str) != null && ContactCache.knownContacts.get(str).equals(ContactCache.currentContacts.getNameKey(str))) {
                                            concurrentHashMap.remove(str);
                                        }
                                    }
                                    ((ContactCache) ((ContactsObserver) obj).contactCache).notifyContactsChanged(0, concurrentHashMap.keySet());
                                    // The new and renamed entries are merged into knownContacts
                                    // before the stale-key pass, so that pass works on the updated
                                    // map.
                                    ContactCache.knownContacts.putAll(concurrentHashMap);
                                    ConcurrentHashMap removedContacts = new ConcurrentHashMap(ContactCache.knownContacts);
                                    // Every key in currentContacts is removed from
                                    // removedContacts. This leaves in removedContacts only keys
                                    // no longer present, which are then dropped from knownContacts.
                                    for (String key : ContactCache.currentContacts.keySet()) {
                                        removedContacts.remove(key);
                                    }
                                    ContactCache.knownContacts.keySet().removeAll(removedContacts.keySet());
                                    ((ContactCache) ((ContactsObserver) obj).contactCache).notifyContactsChanged(1, removedContacts.keySet());
                                } catch (Exception e) {
                                    Timber.e("contentObserver , Exception : ", e);
                                }
                                // After this log, lastSyncTime is set to now even when the reload
                                // above threw, so the next attempt waits a full interval.
                                Timber.d("end of contentObserver onChange()", new Object[0]);
                                ((ContactCache) ((ContactsObserver) obj).contactCache).lastSyncTime = System.currentTimeMillis();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    Timber.e("exception :", e);
                    return;
                }
            default:
                // The countdown is decremented on the timer thread, and only the follow-up work,
                // given this task and code 23, is posted to the UI thread.
                SignUpActivity signUpActivity = (SignUpActivity) obj;
                signUpActivity.countdownStart--;
                signUpActivity.runOnUiThread(new ServiceTaskRunner(this, 23));
                return;
        }
    }
}
