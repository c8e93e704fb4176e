/*
 * Turns the outcome of a backup upload into stored preferences, a completion callback and
 * dispatched events. A non-null BackupFileInfo result saves the last backup time and size, then
 * tells the callback of success. It then dispatches a progress event and a status event carrying
 * the info, in that order. A failure or a null result tells the callback of failure and calls
 * v_2.c() instead.
 */
package app.drivebackup;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.koushikdutta.async.v_2;
import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.apputil.eventlistener.DriveChatBackupProgressData;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.ui2.backup.DriveBackupCallback;

import group.event.BlockState;
import group.event.BlockStateBuilder;

/** Listens to backup result and updates UI accordingly. */
public final class BackupResultListener implements OnFailureListener, OnSuccessListener {

    public final v_2 owner;
    public final DriveBackupCallback callback;

    /** Creates a new {@link BackupResultListener}. */
    public BackupResultListener(v_2 owner, DriveBackupCallback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception ignored) {
        // Any exception from the task counts as failure, and its details are dropped.
        callback.notifyComplete(false);
        v_2.c();
    }

    @Override
    public void onSuccess(Object result) {
        // The cast expects a BackupFileInfo or null. UpdateBackupTask returns null both when the
        // upload throws and when no matching file is listed afterwards.
        BackupFileInfo info = (BackupFileInfo) result;
        if (info != null) {
            PreferenceDataManager.setLastBackupTime(info.modifiedTime);
            PreferenceDataManager.setLastBackupSize(info.size);
            callback.notifyComplete(true);
            DialerEventHook instance = DialerEventHook.getInstance();
            DialerEvent event = DialerEvent.DriveBackupProgress;
            // This event passes progress 0 with the second flag set, unlike the per-chunk events
            // from UpdateBackupTask, which pass false, false and a percent.
            DriveChatBackupProgressData data = new DriveChatBackupProgressData(false, true, 0);
            instance.dispatchEvent(event, data);
            DialerEventHook statusInstance = DialerEventHook.getInstance();
            DialerEvent statusEvent = DialerEvent.BackUpOperationStatus;
            // The status event carries the uploaded file's info with status 1 and all three flags
            // set.
            BlockStateBuilder builder = BlockState.builder();
            builder.isSynced = true;
            builder.isBlocked = true;
            builder.status = 1;
            builder.blockInfo = info;
            builder.isPending = true;
            statusInstance.dispatchEvent(statusEvent, builder.build());
        } else {
            v_2.c();
            callback.notifyComplete(false);
        }
    }
}
