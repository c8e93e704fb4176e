package com.solnetro.base.data.db.mapper;

import app.chat.model.MessageRecord;

/**
 * One call as the signalling side and the call-log fetch report it, before CallLogRepo stores it.
 * type: 0 outgoing, 1 incoming, 2 missed, 4 a group call; callType: 0 free, 1 paid.
 */
public final class CallLogEntry {
    public String callID;
    public String number;
    public String groupId;
    public int callType;
    public short type;
    public double callRate;
    public boolean callStarted;
    public boolean isVideoCall;
    public long time;
    public long duration;
    /** The call's recording, null when it was not recorded. */
    public String recorderFilePath;

    /** The entry GroupCallTask packs into a record: call id, title, group, start, elapsed time. */
    public static CallLogEntry from(MessageRecord record) {
        CallLogEntry entry = new CallLogEntry();
        entry.callID = record.detail;
        entry.number = record.title;
        entry.groupId = record.note;
        entry.callRate = record.rating;
        entry.callStarted = record.flagged;
        entry.time = record.startTime;
        entry.duration = record.timestamp;
        entry.type = record.kind;
        return entry;
    }
}
