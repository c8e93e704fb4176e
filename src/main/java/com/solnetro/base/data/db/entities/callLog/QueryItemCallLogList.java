/*
 * Holds one call log row as public fields with no behaviour; date is a java.util.Date, and a
 * subclass adds grouping data.
 */
package com.solnetro.base.data.db.entities.callLog;

import java.util.Date;

public class QueryItemCallLogList {
    public String number;
    public String name;
    public int onlineStatus;
    public int callType;
    public Date date;
    public long duration;
    public boolean isBlocked;
    public float callRate;
    public String processedNumber;

    public String groupId;
    public String callId;
    public String recordFilePath;

    public int callLogType;
    public boolean isVideoCall;
}
