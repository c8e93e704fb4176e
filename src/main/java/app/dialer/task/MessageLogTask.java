/*
 * A Runnable that writes one chat message entry to the message log through MessageRepo, with the
 * mode given at construction deciding what other work surrounds the write. Mode 0 also refreshes
 * the view holder of a matching document message. Modes 1 to 3 only write. Any other mode first
 * copies quote details into the entry when quote mode is active.
 */
package app.dialer.task;

import android.database.Cursor;

import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.other.helper_chat.MessageQuoteInfo;

import app.chat.model.MessageEntry;
import dashboard.DashboardBinding;
import chathelper.CursorColumnHelper;

public final class MessageLogTask implements Runnable {

    public final MessageEntry message;
    public final int mode;

    public MessageLogTask(MessageEntry message, int mode) {
        this.mode = mode;
        this.message = message;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                MessageRepo.get().createMessageLog(message);

                // After logging, the stored message is looked up using the entry's callerId as the
                // call id. Only Document messages are refreshed, and only when CursorColumnHelper
                // returns a view holder for them.
                Message messageObj = MessageRepo.get().getMessageByCallId(message.callerId);

                if (messageObj != null) {
                    if (messageObj.mimeType == MimeType.Document) {
                        DashboardBinding chatMessageVH = CursorColumnHelper.getViewHolder(messageObj);

                        if (chatMessageVH != null) {
                            chatMessageVH.refresh();
                        }
                    }
                }
                break;

            case 1:
                MessageRepo.get().createMessageLog(message);
                break;

            case 2:
                MessageRepo.get().createMessageLog(message);
                break;
            case 3:
                MessageRepo.get().createMessageLog(message);
                break;

            default:
                // Quote fields and qcid come from the first row matching the quoted originator
                // call id. If no row matches, the entry is logged without quote data. The cursor
                // is closed whenever it is non-null, whether or not a row was read.
                if (MessageQuoteInfo.isInQuoteMode) {
                    Cursor messagesByQuoteCallerId = MessageRepo.get().getMessagesByOCID(MessageQuoteInfo.quoteMessageOriginatorCallId);
                    if (messagesByQuoteCallerId != null && messagesByQuoteCallerId.moveToFirst()) {
                        com.solnetro.base.data.util.Message quoteMessage = new com.solnetro.base.data.util.Message(messagesByQuoteCallerId);
                        message.quoteData = quoteMessage.content;
                        message.quoteFromUser = quoteMessage.sender;
                        message.quoteMessageFilePath = quoteMessage.filePathLocal;

                        message.qcid = MessageQuoteInfo.quoteMessageOriginatorCallId;
                    }
                    if (messagesByQuoteCallerId != null) {
                        messagesByQuoteCallerId.close();
                    }

                }

                MessageRepo.get().createMessageLog(message);
        }
    }
}
