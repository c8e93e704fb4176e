/*
 * Handles the outcome of a profile picture download for two kinds of task. Mode 0 treats the
 * wrapped runnable as a DialerCommandTask fetching the user's own picture, and any other mode
 * treats it as a CallActionTask fetching a contact's picture. On success it removes the number
 * from the service's pending download list and records the result. On error it only logs. Progress
 * reports are ignored.
 */
package app.dialer.task;

import android.content.Intent;

import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.data.websocketim.fileExchange.E2eUpdateTask;
import com.elvalio.api.fileApi.FileApiError;
import com.elvalio.itelmobiledialer.service.DialerService;

import download.DownloadCallback;
import io.MediaExtensionUtil;

import timber.log.Timber;

public final class ProfilePicDownloadCallback implements DownloadCallback {
    public final int mode;
    public final Runnable task;

    /**
     * The runnable must match the mode. Mode 0 casts it to DialerCommandTask and other modes cast
     * it to CallActionTask, so a mismatch throws ClassCastException when the callback fires.
     */
    public ProfilePicDownloadCallback(int mode, Runnable runnable) {
        this.mode = mode;
        this.task = runnable;
    }

    @Override // download.DownloadCallback
    public final void onDownloadError(FileApiError fileApiError) {
        int mode = this.mode;
        Runnable runnable = this.task;
        switch (mode) {
            case 0:
                DialerCommandTask dialerCommandTask = (DialerCommandTask) runnable;
                dialerCommandTask.service.getClass();
                Timber.i("Profile picture downliad failed for " + PreferenceDataManager.getUserName(), new Object[0]);
                return;
            default:
                CallActionTask callActionTask = (CallActionTask) runnable;
                Timber.d("Profile picture download failed for " + callActionTask.number, new Object[0]);
                return;
        }
    }

    @Override // download.DownloadCallback
    public final void onDownloadFinished(String path) {
        int mode = this.mode;
        Runnable runnable = this.task;
        switch (mode) {
            case 0:
                DialerCommandTask dialerCommandTask = (DialerCommandTask) runnable;
                // For the user's own picture, the pending entry is keyed by the logged-in user
                // name. After that, listeners are notified and the task's number field is saved as
                // the profile picture hash.
                dialerCommandTask.service.pendingProfilePicDownloads.remove(PreferenceDataManager.getUserName());
                DialerService dialerService = dialerCommandTask.service;
                new ProfilePicUploadDownloadHelper(dialerService).notifyProfilePictureDownloaded(PreferenceDataManager.getUserName());
                dialerService.getClass();
                PreferenceDataManager.setMyProfilePicHash(dialerCommandTask.number);
                return;
            default:
                CallActionTask callActionTask = (CallActionTask) runnable;
                callActionTask.dialer.pendingProfilePicDownloads.remove(callActionTask.number);
                String number = callActionTask.number;
                // The downloaded file path is queued on the executor in an E2eUpdateTask, together
                // with the number and the task's content.
                Executor.ex(new E2eUpdateTask(number, callActionTask.content, path, 2));
                DialerService dialerService2 = callActionTask.dialer;
                dialerService2.getClass();
                // Dashboard listeners receive only a flag, with neither the number nor the path
                // included.
                Intent intent = new Intent("com.elvalio.itelmobiledialer.dashboardintent");
                intent.putExtra("TYPE_SOMEONE_HAS_CHANGED_PROFILE_PICTURE", true);
                MediaExtensionUtil.sendBroadcast(dialerService2, intent, intent);
                return;
        }
    }

    @Override // download.DownloadCallback
    public final void onDownloadProgress(int progress) {
    }
}
