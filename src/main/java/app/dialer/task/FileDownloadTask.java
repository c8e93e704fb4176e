/*
 * Starts the download of one received file and records it against its message. run marks the
 * message's delivery status as 2 and adds its callerId to the shared progress queue. It then
 * starts either an ordinary download through FileTransferHelper or, when the message belongs to a
 * broadcast, a broadcast download through ProfilePicUploadDownloadHelper. The DialerService passed
 * in is used as both the completion and the progress listener.
 */
package app.dialer.task;

import android.text.TextUtils;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.dialer.DialerServiceValues;
import app.filetransfer.FileTransferHelper;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper;
import com.elvalio.itelmobiledialer.service.DialerService;

import java.io.File;

import download.FileDownloadListener;
import download.FileDownloadProgressListener;
import timber.log.Timber;

public final class FileDownloadTask implements Runnable {
    public final String url;
    public final File file;
    public final String thumbnailPath;
    public final String callerId;
    public final FileDownloadListener callback;
    public final FileDownloadProgressListener listener;
    public final String senderName;
    public final String senderId;

    public FileDownloadTask(String callerId, String url, File file, String thumbnailPath, DialerService dialerService, DialerService transferListener, String senderName, String senderId) {
        this.callerId = callerId;
        this.url = url;
        this.file = file;
        this.thumbnailPath = thumbnailPath;
        this.callback = dialerService;
        this.listener = transferListener;
        this.senderName = senderName;
        this.senderId = senderId;
    }

    @Override
    public final void run() {
        MessageRepo.get().updateMessageDeliveryStatus(this.callerId, 2);
        DialerServiceValues.fileUploadDownloadProgressQueue.add(this.callerId);
        String broadCastId = MessageRepo.get().getBroadCastIdByCallerId(this.callerId);
        Timber.d("broadCastId: %s", broadCastId);
        // An empty broadcast id or "-1" means a plain message, and the download passes false and 1
        // as fixed arguments. Any other id, for example "7", takes the broadcast path, which also
        // needs the sender's name and id. Both paths ask for a thumbnail only when thumbnailPath
        // is non-empty.
        if (TextUtils.isEmpty(broadCastId) || broadCastId.equals("-1")) {
            FileTransferHelper.startDownload(this.url, this.file, this.callerId, !TextUtils.isEmpty(this.thumbnailPath), this.callback, this.listener, false, 1);
        } else {
            new ProfilePicUploadDownloadHelper(AppContext.getAccess().getContext()).broadcastFileDownload(ProfilePicUploadDownloadHelper.mBroadcastFileDownloadUri, this.senderName, this.senderId, this.url, this.file, this.callerId, !TextUtils.isEmpty(this.thumbnailPath), this.callback, this.listener);
        }
        // The target file's absolute path is stored once either download has been started, without
        // waiting for it to finish.
        MessageRepo.get().updateMessageFilePath(this.callerId, this.file.getAbsolutePath());
    }
}
