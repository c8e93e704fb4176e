package com.solnetro.base.data.db.repo;

import com.solnetro.base.apputil.values.SMSLogStatus;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.dao.MessageDao;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.entities.sms.SmsLogEntry;

import java.util.Date;

/**
 * Singleton front for the SMS logs, which stand in the messages table beside the chat messages:
 * an SMS's request id is its call id (the callerid column), the id the SMS server answers with
 * is its query_id, and its SMSLogStatus is its delivery status.
 */
public class SMSRepo {

    private static final SMSRepo ourInstance = new SMSRepo();

    private SMSRepo() {
    }

    public static SMSRepo get() {
        return ourInstance;
    }

    private static MessageDao dao() {
        return AppDatabase.get().messageDao();
    }

    public void createSMSLog(SmsLogEntry entry) {
        createSMSLog(entry, false);
    }

    /** unread marks the SMS as not yet seen, as a pushed SMS arrives. */
    public void createSMSLog(SmsLogEntry entry, boolean unread) {
        Message message = new Message();
        message.callerId = entry.request_id;
        message.queryId = entry.query_id;
        message.number = entry.number;
        message.content = entry.content;
        message.groupId = entry.groupId;
        message.messageType = entry.messagetype;
        message.deliveryStatus = entry.status;
        message.notification = unread ? 1 : 0;
        message.date = new Date(entry.time);
        message.displayTime = new Date(entry.time);
        message.futureSendTime = entry.futureTime;
        message.isReadyToView = true;
        dao().insert(message);
    }

    public void updateSMSDeliveryStatusByRequestId(String requestId, int status) {
        dao().updateMessageDeliveryStatus(requestId, status);
    }

    public void updateSMSDeliveryStatusByQueryId(String queryId, int status) {
        dao().updateDeliveryStatusByQueryId(queryId, status);
    }

    public void updateQueryIdByRequestId(String requestId, String queryId) {
        dao().updateQueryId(requestId, queryId);
    }

    public void deleteSMSByQueryId(String queryId) {
        dao().deleteMessageByQueryId(queryId);
    }

    public String getGroupIDByRequestId(String requestId) {
        return dao().getMessageGroupId(requestId);
    }

    public boolean isGroupMessageSuccessful(String requestId) {
        return dao().getDeliveryStatus(requestId) == SMSLogStatus.SUCCESSFUL;
    }
}
