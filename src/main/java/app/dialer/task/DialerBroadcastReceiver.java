/*
 * One receiver class serves six different broadcast registrations, and the mode fixed at
 * construction selects which branch of onReceive runs. The branches cover a background
 * ServiceTaskRunner start, restricted file loading, screen-off and volume events, device shutdown,
 * connectivity changes and contact search queries. Heavy work goes to new threads, the shared
 * Executor or the service's handler instead of running inside onReceive. Shared state is read from
 * the DialerService passed in: its handler, its pending network change task and the global call
 * state.
 */
package app.dialer.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import com.solnetro.base.apputil.values.CallConstants;
import com.solnetro.base.data.api.IP2CountryServiceApi;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.util.SNTPHelper;
import com.elvalio.itelmobiledialer.gps.GPSEvent;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.types.DataUsageRestrictedFileLoadType;
import com.elvalio.itelmobiledialer.types.IMHistoryFetcherType;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;

import app.gps.GpsEventDispatcher;
import app.state.AppGlobals;
import io.MediaExtensionUtil;

import timber.log.Timber;

public final class DialerBroadcastReceiver extends BroadcastReceiver {
    public static final int DEFAULT_MODE = 0;
    /**
     * Values 0 to 5 have branches in onReceive, and any other value makes onReceive do nothing.
     */
    public final int mode;
    public final DialerService service;

    public DialerBroadcastReceiver(DialerService dialerService, int mode) {
        this.mode = mode;
        this.service = dialerService;
    }

    /**
     * Both branches do nothing without a connection. Mode 0 only calls SNTPHelper.timeDiff. Any
     * other mode also broadcasts a message intent with network_changed set to true and forces a
     * fresh IP-to-country fetch using the application context.
     */
    public final void refreshNetworkState() {
        int mode = this.mode;
        DialerService dialerService = this.service;
        switch (mode) {
            case 0:
                if (Util.hasConnection(dialerService)) {
                    SNTPHelper.timeDiff();
                }
                return;
            default:
                if (Util.hasConnection(dialerService)) {
                    IMHistoryFetcherType fetcherType = AppGlobals.imHistoryFetcher;
                    SNTPHelper.timeDiff();
                    Intent intent = new Intent("com.elvalio.itelmobiledialer.messageintent");
                    intent.putExtra("network_changed", true);
                    MediaExtensionUtil.sendBroadcast(dialerService, intent, intent);
                    IP2CountryServiceApi.INSTANCE.forceFetchData(dialerService.getApplicationContext());
                    return;
                }
                return;
        }
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        int mode = this.mode;
        DialerService dialerService = this.service;
        switch (mode) {
            case 0:
                IMHistoryFetcherType fetcherType = AppGlobals.imHistoryFetcher;
                // The work runs on a fresh thread so onReceive returns at once.
                new Thread(new ServiceTaskRunner(this, 11)).start();
                return;
            case 1:
                // Broadcasts without a loading_type extra are ignored.
                if (intent.hasExtra("loading_type")) {
                    // The cast assumes the serializable extra is a
                    // DataUsageRestrictedFileLoadType, and any other type throws
                    // ClassCastException here.
                    if ((DataUsageRestrictedFileLoadType) intent.getSerializableExtra("loading_type")
                            == DataUsageRestrictedFileLoadType.LOAD_SINGLE_FORCED) {
                        // A forced single load ignores the auto-download setting and queues a
                        // CallEventTask for the caller id from the intent.
                        String callerId = intent.getStringExtra("caller_id");
                        Executor.ex(new CallEventTask(dialerService, callerId, 7));
                        return;
                    } else if (Util.isFileAutoDownloadEnabled(context)) {
                        if (Util.isFileAutoDownloadEnabled(dialerService)) {
                            Executor.ex(new DialerServiceTask(dialerService, 5));
                        }
                        return;
                    }
                }
                return;
            case 2:
                // A null action is tolerated in this branch and simply returns.
                String action = intent.getAction();
                if (action != null) {
                    if (action.equals("android.intent.action.SCREEN_OFF")) {
                        Timber.d("ACTION_SCREEN_OFF called", new Object[0]);
                        // Ringing stops on screen off only while a call is running but not yet
                        // connected, so turning the screen off during a connected call changes
                        // nothing.
                        if (CallConstants.RUNNING) {
                            AbsCallStates callStates = AbsCallStates.callStates;
                            if (callStates != null && !callStates.getIsCallConnected()) {
                                Timber.d("screenOff: stopRinging", new Object[0]);
                                dialerService.stopRinging();
                                return;
                            }
                        }
                        return;
                    } else if (action.equals("android.media.VOLUME_CHANGED_ACTION")) {
                        // Volume changes are only logged, and -1 is logged when the stream value
                        // extra is missing.
                        Timber.d("VOLUME_CHANGED_ACTION called keyCode: %s", Integer.valueOf(intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", -1)));
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 3:
                // Any exception from exitService is swallowed, so a failing shutdown does not
                // propagate out of onReceive.
                try {
                    Timber.e(" exit deviceShutdowReceiver", new Object[0]);
                    dialerService.exitService();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 4:
                try {
                    // A null action throws here and lands in the catch below, so the flush
                    // is not reached for it.
                    if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                        Timber.d("NetWorkChange Triggred", new Object[0]);
                        if (Util.hasConnection(dialerService)) {
                            GpsEventDispatcher.getInstance().dispatchEvent(GPSEvent.FETCH_GPS_NOW);
                        }
                        // This thread starts on every connectivity change, whether or not a
                        // connection is present.
                        new Thread(new ServiceTaskRunner(this, 15)).start();
                        Handler handler = dialerService.serviceHandler;
                        // The pending network change task is removed before it is reposted, so a
                        // burst of broadcasts collapses into one run 1000 ms after the last one.
                        // For example, broadcasts at 0 ms and 600 ms leave a single run at 1600
                        // ms.
                        if (handler != null) {
                            DialerServiceTask2 networkChangeTask = dialerService.networkChangeTask;
                            handler.removeCallbacks(networkChangeTask);
                            dialerService.serviceHandler.postDelayed(networkChangeTask, 1000L);
                        }
                    }
                    // The flush runs for every non-null action this receiver gets, including
                    // actions other than the connectivity change.
                    BurnNoticeSender.getInstance().flush();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                // Comparing against the constant first keeps a null action from throwing. The
                // search runs on a new thread with the CONTACT_SEARCH_QUERY_NAME extra.
                if ("GET_CONTACT_SEARCH_LIST_ACTION".equals(intent.getAction())) {
                    new Thread(new DialerCommandTask(dialerService, intent.getStringExtra("CONTACT_SEARCH_QUERY_NAME"), 6)).start();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
