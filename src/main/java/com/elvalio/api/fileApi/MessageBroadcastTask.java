/*
 * Runnable with two behaviours chosen by mode. The shown constructor sets mode 0, whose run()
 * starts FileUploader.upload with the payload as its progress callback. The other branch casts the
 * stored objects to ChatConfig, Message and String. It then builds an intent with a fixed action
 * describing an edited message and sends it through SimpleBroadcaster.
 */
package com.elvalio.api.fileApi;

import android.content.Intent;

import com.solnetro.base.apputil.broadcaster.SimpleBroadcaster;
import com.solnetro.base.data.db.entities.message.Message;
import com.elvalio.itelmobiledialer.util.BaseChatConfig;
import com.elvalio.itelmobiledialer.util.ChatConfig;

import java.util.HashMap;

import util.StringUtil;
import transfer.FileProgressCallback;

public final class MessageBroadcastTask implements Runnable {

    public final int mode;
    public final Object config;
    public final Object message;
    public final Object payload;
    public final String extraKey;
    @SuppressWarnings({"unchecked","rawtypes"})
    public MessageBroadcastTask(FileProgressCallback payload, String extraKey, HashMap config, HashMap message) {
        this.mode = 0;
        this.extraKey = extraKey;
        this.config = config;
        this.message = message;
        this.payload = payload;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                FileUploader.upload((FileProgressCallback) payload);
                break;
            default: {
                BaseChatConfig chatConfig = (ChatConfig) config;
                Message editedMessage = (Message) message;
                String messageText = (String) payload;
                Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
                // Seven strings in a fixed order: own number, message text, caller id, edit count
                // after this edit, message date in epoch milliseconds, chat key and a literal
                // flag. The count comes from editCount + 1, so 2 becomes 3.
                String[] broadcastParams = new String[]{
                        chatConfig.ownNumber,
                        messageText,
                        editedMessage.callerId,
                        StringUtil.concatInt("", editedMessage.editCount + 1),
                        "" + editedMessage.date.getTime(),
                        chatConfig.chatKey,
                        "isConfide"
                };
                intent.putExtra(extraKey, broadcastParams);
                SimpleBroadcaster.broadcast(intent);
                break;
            }
        }
    }
}
