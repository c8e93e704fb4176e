/*
 * Plain holder for one queued item (type, sequence, payload and status) that MessageSenderThread
 * takes from the manager's sendQueue and passes to a backend task.
 */
package com.elvalio.itelmobiledialer.signalling.newMessaging;

import com.elvalio.itelmobiledialer.signalling.data.MessageStatus;
import com.elvalio.itelmobiledialer.signalling.data.MessageType;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

public final class QueuedMessage {
    public MessageType type;
    public int sequence;
    public ByteArray payload;
    public MessageStatus status;
}
