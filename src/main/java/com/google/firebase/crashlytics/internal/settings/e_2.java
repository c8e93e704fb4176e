package com.google.firebase.crashlytics.internal.settings;

import android.text.TextUtils;

import com.elvalio.api.fileApi.FileApiError;
import com.elvalio.itelmobiledialer.imbackend.ImBackendTask;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.message.IMInfo;
import com.solnetro.base.data.api.json.JsonFileMessage;
import com.solnetro.base.data.api.json.JsonMessageParser;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.websocketim.fileExchange.E2EFileExchangeInterface;

import app.call.TaskRunnable;
import app.filetransfer.FileTransferHelper;
import kotlin.jvm.internal.Ref;
import transfer.FileProgressCallback;
import org.json.JSONException;
import timber.log.Timber;

/**
 * Hears the upload of a chat file (FileTransferHelper.startUpload) under the message's call id:
 * progress goes to the chat rows, the server's path for the file goes into the stored file message,
 * which is then sent to the chat or group (app.call.TaskRunnable 5); a failed upload marks the
 * message failed (ImBackendTask 18).
 */
public final class e_2 implements FileProgressCallback {
    public final String toUser;
    public final DialerService imService;
    public final String groupName;
    public final String filePath;
    public final String callId;
    public final int e2e;
    public final IMInfo iMInfo;
    public final DialerService imServiceB;

    public e_2(String toUser, DialerService imService, String groupName, String filePath, String callId, int e2e, IMInfo iMInfo, DialerService imServiceB) {
        this.toUser = toUser;
        this.imService = imService;
        this.groupName = groupName;
        this.filePath = filePath;
        this.callId = callId;
        this.e2e = e2e;
        this.iMInfo = iMInfo;
        this.imServiceB = imServiceB;
    }

    @Override
    public void onUploadProgress(int progress) {
        E2EFileExchangeInterface.Companion.sendIntentMessageOfProgress(callId, progress + "%");
    }

    @Override
    public void onUploadFinished(String response) {
        Executor.ex(() -> {
            com.solnetro.base.data.db.entities.message.Message message = MessageRepo.get().getMessageByCallId(callId);
            try {
                if (message != null && JsonMessageParser.checkIfJsonFileMessage(message.content)) {
                    // The uploaded file is the row's own (the sender's window shows and opens it), so
                    // no source file is handed on to be deleted.
                    new TaskRunnable(new Ref.ObjectRef<>(), callId, (JsonFileMessage) JsonMessageParser.parse(message.content),
                            FileTransferHelper.serverFilePath(response), "", !TextUtils.isEmpty(groupName)).run();
                }
            } catch (JSONException e) {
                Timber.e(e, "file message %s", callId);
            }
        });
    }

    @Override
    public void onUploadError(FileApiError error) {
        Executor.ex(new ImBackendTask(18, iMInfo, callId));
    }
}
