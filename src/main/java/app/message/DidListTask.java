package app.message;

import android.text.TextUtils;

import com.elvalio.itelmobiledialer.util.BurnNoticeSender;
import com.solnetro.base.data.db.entities.message.Message;

import java.util.List;

/** Kind 7: sends the stored messages that never reached the server again, one-to-one or to their group. */
public final class DidListTask implements Runnable {

    public final List<Message> messages;
    public final int kind;

    public DidListTask(List<Message> messages, int kind) {
        this.messages = messages;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 7) return;
        BurnNoticeSender sender = BurnNoticeSender.getInstance();
        for (Message message : messages) {
            if (TextUtils.isEmpty(message.groupId)) {
                sender.sendMessage(message.number, message.content, message.callerId, message.editCount, message.isEncrypted, true);
            } else {
                sender.sendGroupMessage(message.groupId, message.content, message.isEncrypted, message.callerId, message.editCount, true, message.isBroadcastMessage);
            }
        }
    }
}
