package com.solnetro.base.data.db.dao;

import androidx.paging.DataSource;

import com.solnetro.base.data.db.entities.callLog.CallLog;
import com.solnetro.base.data.db.entities.callLog.QueryItemCallLogListAsGroup;

import java.util.List;

/**
 * The call log (table log). type holds 0 for an outgoing call, 1 incoming, 2 missed, 4 group; a
 * deleted entry stays with is_deleted set.
 */
public interface CallLogDao extends BaseDao<CallLog> {

    void deleteAll();

    void deleteAllMissedCAlls();

    List<CallLog> getAll();

    void deleteById(int id);

    void clearRecordingPath(String recordingPath);

    void replaceRecordingPath(String newPath, String oldPath);

    String lastDialedNumber();

    void setAsDeletedById(String id);

    /** Marks deleted the entries that share the consecutive id of the given one. */
    void setAsDeletedByConsecutiveIdOf(String id);

    void setMissedAsDeletedByConsecutiveIdOf(String id);

    void updateCallLogCost(String callId, double callRate);

    void updateCallLogTypeCostAndDuration(String callId, int type, long duration, double callRate);

    int countByCallId(String callId);

    /** The calls with one contact, under either of its two numbers, newest first, paged. */
    DataSource.Factory<Integer, CallLog> getAllLiveByNumber(String number, String otherNumber);

    /** The calls of one group, newest first, paged. */
    DataSource.Factory<Integer, CallLog> getCallLogByGroupId(String groupId);

    /**
     * The call list, newest first, paged: calls whose number or contact name is like filter, only
     * missed ones when missedOnly, and when grouped one row (the newest) per number, type and day
     * with count the calls it stands for.
     */
    DataSource.Factory<Integer, QueryItemCallLogListAsGroup> getPagedCallLog(String filter, boolean missedOnly, boolean grouped);
}
