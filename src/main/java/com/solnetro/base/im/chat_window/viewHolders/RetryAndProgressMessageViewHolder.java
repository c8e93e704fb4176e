package com.solnetro.base.im.chat_window.viewHolders;

import android.view.View;

import com.solnetro.base.apputil.dialer.DialerServiceValues;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.util.ChatUtil;
import com.solnetro.base.im.R;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.solnetro.base.data.api.json.JsonMessageParser;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.websocketim.fileExchange.E2EFileExchangeInterface;
import com.solnetro.base.data.websocketim.fileExchange.WsFileExchangeInterface;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.im.chat_window.messageSender.DeferredSendTask;
import com.elvalio.itelmobiledialer.websocket.MessageTypes;

import java.io.File;

import app.dialer.task.OutgoingMessageDispatcher;

/**
 * A file bubble: besides the text bubble's views, a progress view while the file is uploaded or
 * downloaded and a retry button.
 */
public class RetryAndProgressMessageViewHolder extends TextMessageViewHolder {
    public final View progressView;
    public final View retryView;

    public RetryAndProgressMessageViewHolder(View itemView) {
        super(itemView);
        progressView = itemView.findViewById(R.id.progressView);
        retryView = itemView.findViewById(R.id.retryView);
    }

    @Override
    public void bindView(Message message, boolean showDateSeparator, boolean isFloating, boolean showName) {
        super.bindView(message, showDateSeparator, isFloating, showName);
        if (message == null) {
            return;
        }
        boolean inProgress = DialerServiceValues.fileUploadDownloadProgressQueue.contains(message.callerId) || ChatUtil.isDownloadingNow(message);
        if (progressView != null) {
            progressView.setVisibility(inProgress ? View.VISIBLE : View.GONE);
            progressView.setOnClickListener(new RetryProgressClickListener(this, message, 1));
        }
        if (retryView != null) {
            // a sent file that failed to go, or a received one not yet on the device
            boolean missing = message.messageType == 0 ? message.deliveryStatus == MessageTypes.MESSAGE_ENTRY_FAILED : message.filePath == null || !new File(message.filePath).exists();
            retryView.setVisibility(!inProgress && missing ? View.VISIBLE : View.GONE);
            retryView.setOnClickListener(new RetryProgressClickListener(this, message, 0));
        }
    }

    /** Uploads the stored sent file of that call id again (DeferredSendTask 1, off the main thread). */
    public static void retrySend(String callId) {
        Message message = MessageRepo.get().getMessageByCallId(callId);
        if (message == null) {
            return;
        }
        DialerService service = DialerService.instance;
        String number = message.number == null ? "" : message.number;
        String groupId = message.groupId == null ? "" : message.groupId;
        OutgoingMessageDispatcher.uploadFile(new String[]{number, groupId, message.filePath, message.callerId, "", message.isEncrypted ? "1" : "0"}, service, service);
    }

    /**
     * A sent file is uploaded again under its call id (retrySend); a received one is fetched from the file API
     * (a chat's file message by its server path, an older text message by the name in it).
     */
    public static void onRetryClick(RetryAndProgressMessageViewHolder holder, Message message, View view) {
        DialerService service = DialerService.instance;
        String number = message.number == null ? "" : message.number;
        String groupId = message.groupId == null ? "" : message.groupId;
        if (message.messageType == 0) {
            Executor.ex(new DeferredSendTask(message.callerId, 1));
        } else if (!JsonMessageParser.checkIfJsonFileMessage(message.content)) {
            OutgoingMessageDispatcher.retryFileDownload(new String[]{number, groupId, message.content, message.callerId}, service, service);
        } else if (message.isEncrypted) {
            E2EFileExchangeInterface.Companion.receiveFile(message.callerId);
        } else {
            Executor.ex(() -> WsFileExchangeInterface.Companion.runReceiveFile(message.callerId));
        }
    }

    public static void onProgressClick(RetryAndProgressMessageViewHolder holder, Message message, View view) {
        // nothing in the tree shows what a tap on the progress view did: neither the upload
        // (FileTransferHelper, UploadManager) nor the downloads (FileApiRegistry, the file exchanges)
        // can be stopped, and no other holder takes a tap on its progress
    }

    public static void updateMessageState(Message message) {
        // nothing in the tree shows what this did: its only caller is MessageActionRunnable kind 2,
        // and the tree builds that runnable with kinds 0, 6 and 14 only
    }

    public static void saveMessageState(Message message) {
        // nothing in the tree shows what this did: its only caller is MessageActionRunnable kind 3,
        // and the tree builds that runnable with kinds 0, 6 and 14 only
    }

    public static void refreshMessageState(Message message) {
        // nothing in the tree shows what this did: its only caller is MessageActionRunnable kind 4,
        // and the tree builds that runnable with kinds 0, 6 and 14 only
    }

    public static void persistMessageState(Message message) {
        // nothing in the tree shows what this did: its only caller is MessageActionRunnable kind 5,
        // and the tree builds that runnable with kinds 0, 6 and 14 only
    }
}
