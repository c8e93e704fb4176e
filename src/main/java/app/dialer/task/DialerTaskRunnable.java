/*
 * Runs one of four call or profile jobs picked by mode, where the meaning of callId and value
 * depends on the mode. Mode 0 decides by hash comparison whether a profile picture download is
 * needed. Mode 1 shows the outgoing call notification. Mode 2 updates the call status and queues a
 * mode 3 task with the two strings swapped. Mode 3 and any higher value broadcast the display
 * status and forward it to the call event hook. Mode 0 shares the service's pending download list
 * with ProfilePicDownloadCallback, which removes entries once a download finishes.
 */
package app.dialer.task;

import android.text.TextUtils;

import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallEventHook;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventStatusData;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventType;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.repo.SubscriberRepo;
import com.elvalio.itelmobiledialer.base.BaseApplication;
import com.elvalio.itelmobiledialer.service.DialerService;

import java.util.ArrayList;

import timber.log.Timber;

public final class DialerTaskRunnable implements Runnable {
    public final String callId;
    public final int mode;
    public final DialerService service;
    public final String value;

    public DialerTaskRunnable(DialerService dialerService, String callId, String value, int mode) {
        this.mode = mode;
        this.service = dialerService;
        this.callId = callId;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        String value = this.value;
        String callId = this.callId;
        DialerService dialerService = this.service;
        switch (mode) {
            case 0:
                // In mode 0, callId is looked up as the subscriber and value is the incoming
                // picture hash. A missing stored hash is treated as empty, so any non-empty value
                // counts as a change.
                String subscriberHash = SubscriberRepo.get().getSubscriberHash(callId);
                if (subscriberHash == null) {
                    subscriberHash = "";
                }
                if (!TextUtils.isEmpty(value) && !value.equals(subscriberHash)) {
                    ArrayList arrayList = dialerService.pendingProfilePicDownloads;
                    // The pending list stops duplicates. A callId already listed is skipped, so
                    // repeated runs post one CallActionTask until the entry is removed.
                    if (!arrayList.contains(callId)) {
                        arrayList.add(callId);
                        // serviceHandler is used without a null check, so it must exist whenever
                        // mode 0 runs.
                        dialerService.serviceHandler.post(new CallActionTask(dialerService, callId, value, 4));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                dialerService.getClass();
                Timber.d("type:" + callId, new Object[0]);
                // In mode 1, callId holds the call direction. The notification appears only for
                // non-incoming calls while call state exists, with value passed as its first
                // argument.
                if (!callId.equals("incoming") && AbsCallStates.callStates != null) {
                    dialerService.showRunningCallNotification(value, "outgoing", Boolean.FALSE);
                    return;
                }
                return;
            case 2:
                dialerService.getClass();
                AbsCallStates callStates = AbsCallStates.callStates;
                if (callStates != null) {
                    callStates.updateCallStatus(callId, value);
                }
                // The queued task receives value as its callId and callId as its value. For
                // example, mode 2 run with A and B yields a mode 3 task that sends display_status
                // B and then the pair [A, B].
                Executor.ex(new DialerTaskRunnable(dialerService, value, callId, 3));
                return;
            default:
                // The default branch broadcasts callId alone, then the pair [value, callId], and
                // then dispatches the same pair to the call event hook if one is installed.
                dialerService.sendCallBroadcast("display_status", callId);
                dialerService.sendBroadcastWithArray("display_status_callid", new String[]{value, callId});
                AbsCallEventHook coCallEventHook = BaseApplication.callEventHook;
                if (coCallEventHook != null) {
                    coCallEventHook.dispatchEvent(CallEventType.BROADCAST_MESSAGE_DISPLAY_STATUS_CALLID, new CallEventStatusData(value, callId));
                    return;
                }
                return;
        }
    }
}
