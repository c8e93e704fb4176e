/*
 * Mutable holder for one history message, filled through setters and read through getters, with no
 * logic beyond field storage and a text dump. Its string fields start as empty strings, so an
 * entry whose setters were never called returns "" for them. Values passed to setters are stored
 * as given, including null. toString lists every field in declaration order.
 */
package com.solnetro.base.data.api.processor;

public final class HistoryEntry {
    private String fromUser = "";
    private String fromTag = "";
    private String toUser = "";
    private String message = "";
    /**
     * timestamp and futureTimestamp are never initialised here, so they stay 0 until set.
     */
    private long timestamp;
    private int status;
    private String groupId = "";
    private String callId = "";
    /**
     * editCount, multipart, totalpart and status start at Java's default of 0.
     */
    private int editCount;
    private long futureTimestamp;
    private int multipart;
    private int totalpart;
    /**
     * Starts at -1 rather than 0, so an entry never given a value reports -1 from
     * getBurnAfterInSecond.
     */
    private int burnAfterInSecond = -1;
    private String filePath = "";
    private String itelInfo = "";
    private boolean showOriginalTimeStamp;
    /**
     * The only boolean that starts true; showOriginalTimeStamp starts false.
     */
    private boolean isReadyForView = true;
    /**
     * Stored as a short, not a boolean, and defaults to 0.
     */
    private short isMultiCast;

    public HistoryEntry() {
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers and booleans are not, so fromUser
        // "a" and status 2 print as fromUser='a' and status=2. A null string prints as 'null'.
        return "HistoryEntry(fromUser='" + fromUser + "', " +
                "fromTag='" + fromTag + "', " +
                "toUser='" + toUser + "', " +
                "message='" + message + "', " +
                "timestamp=" + timestamp + ", " +
                "status=" + status + ", " +
                "groupId='" + groupId + "', " +
                "callId='" + callId + "', " +
                "editCount=" + editCount + ", " +
                "futureTimestamp=" + futureTimestamp + ", " +
                "multipart=" + multipart + ", " +
                "totalpart=" + totalpart + ", " +
                "burnAfterInSecond=" + burnAfterInSecond + ", " +
                "filePath='" + filePath + "', " +
                "itelInfo='" + itelInfo + "', " +
                "showOriginalTimeStamp=" + showOriginalTimeStamp + ", " +
                "isReadyForView=" + isReadyForView + ", " +
                "isMultiCast=" + isMultiCast + ")";
    }


    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public String getToUser() {
        return toUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public int getEditCount() {
        return editCount;
    }

    public void setEditCount(int editCount) {
        this.editCount = editCount;
    }

    public long getFutureTimestamp() {
        return futureTimestamp;
    }

    public void setFutureTimestamp(long futureTimestamp) {
        this.futureTimestamp = futureTimestamp;
    }

    public int getMultipart() {
        return multipart;
    }

    public void setMultipart(int multipart) {
        this.multipart = multipart;
    }

    public int getTotalpart() {
        return totalpart;
    }

    public void setTotalpart(int totalpart) {
        this.totalpart = totalpart;
    }

    public int getBurnAfterInSecond() {
        return burnAfterInSecond;
    }


    public void setBurnAfterInSecond(int burnAfterInSecond) {
        this.burnAfterInSecond = burnAfterInSecond;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getItelInfo() {
        return itelInfo;
    }

    public void setItelInfo(String itelInfo) {
        this.itelInfo = itelInfo;
    }

    /**
     * Uses a get prefix even though it returns a boolean.
     */
    public boolean getShowOriginalTimeStamp() {
        return showOriginalTimeStamp;
    }

    public void setShowOriginalTimeStamp(boolean showOriginalTimeStamp) {
        this.showOriginalTimeStamp = showOriginalTimeStamp;
    }

    public boolean isReadyForView() {
        return isReadyForView;
    }

    public void setReadyForView(boolean readyForView) {
        isReadyForView = readyForView;
    }

    /**
     * Returns the stored short value as it is, despite the is prefix.
     */
    public short isMultiCast() {
        return isMultiCast;
    }

    public void setMultiCast(short multiCast) {
        isMultiCast = multiCast;
    }
}
