package app.dialer.task;

import app.filetransfer.FileTransferHelper;

import com.elvalio.itelmobiledialer.service.DialerService;
import app.chat.model.MessageEntry;
import com.solnetro.base.data.db.repo.MessageRepo;

/**
 * Sends a chat file as OutgoingMessageDispatcher prepared it: stores the message entry (delivery
 * -1, file PROCESSING) and uploads the file to the chat or group under the entry's call id.
 */
public final class MessageEntrySendTask implements Runnable {
    public final MessageEntry entry;
    public final boolean e2e;
    public final String callId;
    public final String filePath;
    public final boolean isGroup;
    public final int mode;

    public MessageEntrySendTask(MessageEntry entry, boolean e2e, String callId, String filePath, boolean isGroup, int mode) {
        this.entry = entry;
        this.e2e = e2e;
        this.callId = callId;
        this.filePath = filePath;
        this.isGroup = isGroup;
        this.mode = mode;
    }

    @Override
    public final void run() {
        MessageRepo.get().createMessageLog(entry);
        DialerService service = DialerService.instance;
        FileTransferHelper.startUpload(isGroup ? "" : entry.number, isGroup ? entry.groupId : "", filePath, callId,
                e2e ? 1 : 0, null, service, service);
    }
}
