package com.solnetro.base.data.db.repo;

import androidx.lifecycle.LiveData;

import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.dao.MessageStatusDao;
import com.solnetro.base.data.db.entities.message.MessageStatus;

import java.util.List;

/**
 * Singleton front for messageStatusDao: when each member of a group received (delivered) and saw
 * a message, one row per call id and member number.
 */
public class MessageStatusRepo {

    private static final MessageStatusRepo ourInstance = new MessageStatusRepo();

    private MessageStatusRepo() {
    }

    public static MessageStatusRepo get() {
        return ourInstance;
    }

    private static MessageStatusDao dao() {
        return AppDatabase.get().messageStatusDao();
    }

    public LiveData getMessageStatusesByCallerId(String callId) {
        return dao().getMessageStatusesByCallerId(callId);
    }

    public void insertAll(List<MessageStatus> messageStatuses) {
        dao().insertAll(messageStatuses);
    }

    public int getAllCount(String callId) {
        return dao().getAllCount(callId);
    }

    public int getMessageSeenCountByCallerId(String callId) {
        return dao().getMessageSeenCountByCallerId(callId);
    }

    public int getMessageDeliverCountByCallerId(String callId) {
        return dao().getMessageDeliverCountByCallerId(callId);
    }

    /** Records when the member got the message; the first time stays. */
    public void delivered(String callId, String number, long time) {
        MessageStatus status = dao().getMessageStatusByCallerIdAndNumber(callId, number);
        if (status == null) {
            dao().insert(MessageStatus.newBuilder().callerId(callId).number(number).deliveryTime(time).build());
        } else if (status.deliveryTime == 0) {
            status.deliveryTime = time;
            dao().update(status);
        }
    }

    /** Records when the member saw the message; a message seen was delivered too. */
    public void seen(String callId, String number, long time) {
        MessageStatus status = dao().getMessageStatusByCallerIdAndNumber(callId, number);
        if (status == null) {
            dao().insert(MessageStatus.newBuilder().callerId(callId).number(number).deliveryTime(time).seenTime(time).build());
        } else if (status.seenTime == 0) {
            status.seenTime = time;
            if (status.deliveryTime == 0) status.deliveryTime = time;
            dao().update(status);
        }
    }
}
