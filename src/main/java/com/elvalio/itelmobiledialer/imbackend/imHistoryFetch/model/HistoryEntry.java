/*
 * Holds one message history record as a mutable bean: sender, tag, recipient, text, timestamps,
 * status, group and call ids, edit count, multipart position, burn timer, file path, extra info
 * and three view flags. Each of the eighteen private fields has one final getter and one final
 * setter that store or return the value as given, with no validation and no links between fields.
 * toString renders every field for logging.
 */
package com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.model;

public final class HistoryEntry {

    /**
     * String fields start as "" rather than null, so their getters return non-null values unless a
     * setter has stored null.
     */
    private String fromUser = "";
    private String fromTag = "";
    private String toUser = "";
    private String message = "";
    private long timestamp;
    private int status;
    private String groupId = "";
    private String callId = "";
    private int editCount;
    private long futureTimestamp;
    private int multipart;
    private int totalpart;
    /**
     * This field starts at -1, unlike the other numeric fields, which start at the Java default of
     * 0.
     */
    private int burnAfterInSecond = -1;
    private String filePath = "";
    private String itelInfo = "";
    private boolean showOriginalTimeStamp;
    /**
     * This is the only boolean that starts as true; showOriginalTimeStamp starts false.
     */
    private boolean isReadyForView = true;
    /**
     * A short rather than a boolean, defaulting to 0, and returned as-is by isMultiCast().
     */
    private short isMultiCast ;


    /**
     * String fields are wrapped in single quotes and numbers and booleans are printed bare, so a
     * field set to null prints as 'null'. For example, the output begins
     * "HistoryEntry(fromUser='', fromTag='', ...".
     */
    @Override
    public String toString() {
        return "HistoryEntry(" +
                "fromUser='" + fromUser + '\'' +
                ", fromTag='" + fromTag + '\'' +
                ", toUser='" + toUser + '\'' +
                ", message='" + message + '\'' +
                ", timestamp=" + timestamp +
                ", status=" + status +
                ", groupId='" + groupId + '\'' +
                ", callId='" + callId + '\'' +
                ", editCount=" + editCount +
                ", futureTimestamp=" + futureTimestamp +
                ", multipart=" + multipart +
                ", totalpart=" + totalpart +
                ", burnAfterInSecond=" + burnAfterInSecond +
                ", filePath='" + filePath + '\'' +
                ", itelInfo='" + itelInfo + '\'' +
                ", showOriginalTimeStamp=" + showOriginalTimeStamp +
                ", isReadyForView=" + isReadyForView +
                ", isMultiCast=" + isMultiCast +
                ')';
    }


    public final int getBurnAfterInSecond() {
        return this.burnAfterInSecond;
    }

    public final String getCallId() {
        return this.callId;
    }

    public final int getEditCount() {
        return this.editCount;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final String getFromTag() {
        return this.fromTag;
    }

    public final String getFromUser() {
        return this.fromUser;
    }

    public final long getFutureTimestamp() {
        return this.futureTimestamp;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getItelInfo() {
        return this.itelInfo;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getMultipart() {
        return this.multipart;
    }

    /**
     * This boolean getter uses a get prefix, while isReadyForView and isMultiCast use an is
     * prefix.
     */
    public final boolean getShowOriginalTimeStamp() {
        return this.showOriginalTimeStamp;
    }

    public final int getStatus() {
        return this.status;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getToUser() {
        return this.toUser;
    }

    public final int getTotalpart() {
        return this.totalpart;
    }

    /**
     * Pairs with setReadyForView, whose name drops the "is" prefix of the field.
     */
    public final boolean isReadyForView() {
        return this.isReadyForView;
    }

    public final void setBurnAfterInSecond(int burnAfterInSecond) {
        this.burnAfterInSecond = burnAfterInSecond;
    }

    public final void setCallId(String callId) {
        this.callId = callId;
    }

    public final void setEditCount(int editCount) {
        this.editCount = editCount;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public final void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public final void setFutureTimestamp(long futureTimestamp) {
        this.futureTimestamp = futureTimestamp;
    }

    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public final void setItelInfo(String itelInfo) {
        this.itelInfo = itelInfo;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setMultipart(int multipart) {
        this.multipart = multipart;
    }

    public final void setReadyForView(boolean readyForView) {
        this.isReadyForView = readyForView;
    }

    /**
     * Despite the is prefix, this returns the stored short value unchanged rather than a boolean.
     */
    public final short isMultiCast()
	{
        return this.isMultiCast;
    }

    public final void setMultiCast(short data)
    {
        this.isMultiCast = data;
    }

    public final void setShowOriginalTimeStamp(boolean showOriginalTimeStamp) {
        this.showOriginalTimeStamp = showOriginalTimeStamp;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public final void setTotalpart(int totalpart) {
        this.totalpart = totalpart;
    }
}
