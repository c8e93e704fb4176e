package com.solnetro.base.data.db.repo;

import android.text.TextUtils;

import androidx.paging.DataSource;

import app.chat.model.MessageEntry;

import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.dao.CallLogDao;
import com.solnetro.base.data.db.entities.callLog.CallLog;
import com.solnetro.base.data.db.entities.callLog.QueryItemCallLogListAsGroup;
import com.solnetro.base.data.db.mapper.CallLogEntry;
import com.solnetro.base.data.db.typeConverter.RoomMimeTypeConverter;
import com.solnetro.base.data.mime.MimeType;

import java.io.File;
import java.util.List;

/**
 * Singleton front for callLogDao. Every call reaches the database through AppDatabase.get(); a
 * call log id is the row's _id.
 */
public class CallLogRepo {

    private static final CallLogRepo ourInstance = new CallLogRepo();

    private CallLogRepo() {
    }

    public static CallLogRepo get() {
        return ourInstance;
    }

    private static CallLogDao dao() {
        return AppDatabase.get().callLogDao();
    }

    public List<CallLog> getAll() {
        return dao().getAll();
    }

    /** The calls with one contact, under either of its numbers, as pages for its call list. */
    public DataSource.Factory<Integer, CallLog> getAllLiveByNumber(String number, String otherNumber) {
        return dao().getAllLiveByNumber(number, otherNumber);
    }

    public DataSource.Factory<Integer, CallLog> getCallLogByGroupId(String groupId) {
        return dao().getCallLogByGroupId(groupId);
    }

    /** The call list rows whose number or contact name holds searchFilter, as pages for the call log tabs. */
    public DataSource.Factory<Integer, QueryItemCallLogListAsGroup> getPagedCallLog(String searchFilter, boolean isMissedCall, boolean shouldGroupCalls) {
        return dao().getPagedCallLog("%" + searchFilter + "%", isMissedCall, shouldGroupCalls);
    }

    public void createCallLog(CallLogEntry entry) {
        dao().insert(CallLog.createFromCallLogEntry(entry));
    }

    public void insertAll(List<CallLog> callLogs) {
        dao().insertAll(callLogs);
    }

    public void clearTable() {
        dao().deleteAll();
    }

    public void deleteById(int id) {
        dao().deleteById(id);
    }

    /** Deletes the recorded call's file and forgets it in the entry that names it. */
    public void deleteRecordingByCallLogId(String recordingPath) {
        if (TextUtils.isEmpty(recordingPath)) return;
        new File(recordingPath).delete();
        dao().clearRecordingPath(recordingPath);
    }

    /** Points the entry that names the recording at oldPath at the recording's copy in newPath. */
    public void replaceRecordingFile(String newPath, String oldPath) {
        dao().replaceRecordingPath(newPath, oldPath);
    }

    /** The number of the newest outgoing call, null when there is none. */
    public String lastDialerNumber() {
        return dao().lastDialedNumber();
    }

    public void setAsDeletedByCallLogId(String id) {
        dao().setAsDeletedById(id);
    }

    public void setAsDeletedByCallLogIdForConsecutiveId(String id) {
        dao().setAsDeletedByConsecutiveIdOf(id);
    }

    public void setAsDeletedByMissedCallLogIdForConsecutiveId(String id) {
        dao().setMissedAsDeletedByConsecutiveIdOf(id);
    }

    public void updateCallLogCost(String callId, double callRate) {
        dao().updateCallLogCost(callId, callRate);
    }

    public void updateCallLogTypeCostAndDuration(String callId, int type, long duration, double callRate) {
        dao().updateCallLogTypeCostAndDuration(callId, type, duration, callRate);
    }

    public boolean isCallIDPresentInAllCallList(String callId) {
        return dao().countByCallId(callId) > 0;
    }

    /**
     * The chat entry that shows the call in its conversation: a Call (Group_Call for type 4)
     * message under the call id, at the call's time, sent by the user for an outgoing call.
     */
    public MessageEntry getMessageEntryForCallByCallLog(CallLogEntry entry) {
        MessageEntry messageEntry = new MessageEntry();
        messageEntry.callerId = entry.callID;
        messageEntry.number = entry.number;
        messageEntry.groupId = entry.groupId;
        messageEntry.isGroup = !TextUtils.isEmpty(entry.groupId);
        messageEntry.mimeType = RoomMimeTypeConverter.toString(entry.type == 4 ? MimeType.Group_Call : MimeType.Call);
        messageEntry.type = (short) (entry.type == 0 ? 0 : 1);
        messageEntry.time = entry.time;
        return messageEntry;
    }
}
