package com.solnetro.base.data.db.entities.callLog;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.solnetro.base.data.db.mapper.CallLogEntry;

import java.util.Date;

/**
 * One call, a row of the log table. callLogType is the direction (type), callType the kind of
 * call (call_type); duration is in milliseconds.
 */
@Entity(tableName = "log")
public class CallLog {

    @PrimaryKey(autoGenerate = true)
    public int _id;

    @NonNull
    public String callId = "";

    @NonNull
    public String number = "";

    @ColumnInfo(name = "type")
    public int callLogType;

    @ColumnInfo(name = "call_type")
    public int callType;

    @ColumnInfo(name = "call_rate")
    public double callRate;

    @ColumnInfo(name = "is_video_call")
    public boolean isVideoCall;

    @NonNull
    public Date date = new Date();

    public long duration;

    @ColumnInfo(name = "processed_number")
    public String processedNumber;

    @ColumnInfo(name = "record_file_path")
    public String recorderFilePath;

    @ColumnInfo(name = "groupid")
    public String groupId;

    @ColumnInfo(name = "is_deleted", defaultValue = "0")
    public int isDeleted;

    @ColumnInfo(name = "consecutive_id", defaultValue = "0")
    public int consecutiveId;

    public CallLog() {
    }

    /** The log row of a reported call, dated at the call's time. */
    public static CallLog createFromCallLogEntry(CallLogEntry entry) {
        CallLog callLog = new CallLog();
        callLog.callId = entry.callID;
        callLog.number = entry.number;
        // The call's number is the switch's user, already in the form contacts are keyed by (processed_number).
        callLog.processedNumber = entry.number;
        callLog.groupId = entry.groupId;
        callLog.callLogType = entry.type;
        callLog.callType = entry.callType;
        callLog.callRate = entry.callRate;
        callLog.isVideoCall = entry.isVideoCall;
        callLog.date = new Date(entry.time);
        callLog.duration = entry.duration;
        callLog.recorderFilePath = entry.recorderFilePath;
        return callLog;
    }
}
