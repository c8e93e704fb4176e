/*
 * Holds one server call record's fields as strings, exactly as read from the JSON. processResponse
 * fills it through the setters and does all the parsing of duration, timestamp, cost and type
 * itself. The fields are package-private, and processResponse reads call_cost and callType
 * directly rather than through their getters.
 */
package com.solnetro.base.data.api.call_log;

public class ServerCallLogInfo {
    /**
     * Whole seconds as text; processResponse parses it with Integer.parseInt and multiplies it to
     * milliseconds.
     */
    String duration;
    String call_cost;
    String connectTimestamp;


    String si;
    String callerID;
    String region;
    String dialed_no;
    String cdrID;
    /**
     * The only field set conditionally: it stays null when the record has no "callID", and such
     * records are never stored.
     */
    String callID;
    /**
     * Account type code matched against the CALL_ACCT_TYPE constants, not the call direction.
     */
    String callType;


    public String getCallID() {
        return callID;
    }


    public String getCallType() {
        return callType;
    }

    public String getCall_cost() {
        return call_cost;
    }

    public String getCallerID() {
        return callerID;
    }

    public String getCdrID() {
        return cdrID;
    }

    public String getConnectTimestamp() {
        return connectTimestamp;
    }

    public String getDialed_no() {
        return dialed_no;
    }

    public String getDuration() {
        return duration;
    }
    public String getRegion() {
        return region;
    }

    public String getSi() {
        return si;
    }

    public void setCallID(String callID) {
        this.callID = callID;
    }


    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setCall_cost(String call_cost) {
        this.call_cost = call_cost;
    }

    public void setCallerID(String callerID) {
        this.callerID = callerID;
    }

    public void setCdrID(String cdrID) {
        this.cdrID = cdrID;
    }

    public void setConnectTimestamp(String connectTimestamp) {
        this.connectTimestamp = connectTimestamp;
    }

    public void setDialed_no(String dialed_no) {
        this.dialed_no = dialed_no;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
    public void setRegion(String region) {
        this.region = region;
    }

    public void setSi(String si) {
        this.si = si;
    }
}
