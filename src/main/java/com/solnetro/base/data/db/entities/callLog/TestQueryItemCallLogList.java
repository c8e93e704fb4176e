/*
 * Holds a number, a count and a call id, all as strings.
 */
package com.solnetro.base.data.db.entities.callLog;

public class TestQueryItemCallLogList {
    public String number;
    public String count;
    public String callId;
}
