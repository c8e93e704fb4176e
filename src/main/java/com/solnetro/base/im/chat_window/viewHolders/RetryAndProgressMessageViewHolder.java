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
            retryView.setOnClickListener(new RetryProgressClickListener(this, message, 0));
        }
    }

    public static void retrySend(String callId) {
        // body not in the tree
    }

    /**
     * A sent file is uploaded again under its call id; a received one is fetched from the file API
     * (a chat's file message by its server path, an older text message by the name in it).
     */
    public static void onRetryClick(RetryAndProgressMessageViewHolder holder, Message message, View view) {
        DialerService service = DialerService.instance;
        String number = message.number == null ? "" : message.number;
        String groupId = message.groupId == null ? "" : message.groupId;
        if (message.messageType == 0) {
            OutgoingMessageDispatcher.uploadFile(new String[]{number, groupId, message.filePath, message.callerId, "", message.isEncrypted ? "1" : "0"}, service, service);
        } else if (!JsonMessageParser.checkIfJsonFileMessage(message.content)) {
            OutgoingMessageDispatcher.retryFileDownload(new String[]{number, groupId, message.content, message.callerId}, service, service);
        } else if (message.isEncrypted) {
            E2EFileExchangeInterface.Companion.receiveFile(message.callerId);
        } else {
            Executor.ex(() -> WsFileExchangeInterface.Companion.runReceiveFile(message.callerId));
        }
    }

    public static void onProgressClick(RetryAndProgressMessageViewHolder holder, Message message, View view) {
        // body not in the tree
    }

    public static void updateMessageState(Message message) {
        // body not in the tree
    }

    public static void saveMessageState(Message message) {
        // body not in the tree
    }

    public static void refreshMessageState(Message message) {
        // body not in the tree
    }

    public static void persistMessageState(Message message) {
        // body not in the tree
    }
}
