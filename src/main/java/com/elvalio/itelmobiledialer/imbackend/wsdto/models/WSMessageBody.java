/*
 * Main message body model mapped by Gson. It holds text or caption, file transfer details such as
 * paths, size, status and progress, quote data, burn time, encryption values and a numeric type.
 * The class is not final, and SyncAndRestoreData extends it, so Gson includes these keys in that
 * subclass's JSON too. Every field except type is boxed or a reference and is therefore null when
 * its key is absent. The accessors only read or write one field each, and toString gives a short
 * summary.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.SerializedName;

public class WSMessageBody {

    /**
     * Boxed Long under "bts"; it is null when absent, so callers must check it before unboxing to
     * a long.
     */
    @SerializedName("bts")
    private Long burnTimeInMs;

    @SerializedName("caption")
    private String caption;

    /**
     * Nested ConcurrentMessageBody under "concLoc"; null unless the payload carries that key.
     */
    @SerializedName("concLoc")
    private ConcurrentMessageBody concurrentMessage;

    @SerializedName("ecnt")
    private Integer editCount;

    @SerializedName("encryptionKey")
    private String encryptionKey;

    @SerializedName("filePath")
    private String filePath;

    /**
     * The size is stored under the JSON key "length", not "fileSize", and toString labels it
     * length as well.
     */
    @SerializedName("length")
    private Long fileSize;

    @SerializedName("fileStatus")
    private Integer fileStatus;

    @SerializedName("gid")
    private String groupId;

    @SerializedName("initializeVector")
    private String initializeVector;

    @SerializedName("localFilePath")
    private String localFilePath;

    @SerializedName("msgId")
    private String messageId;

    @SerializedName("originalFileName")
    private String originalFileName;

    /**
     * Boxed Double under "progress"; null until it is set or read.
     */
    @SerializedName("progress")
    private Double progress;

    @SerializedName("qcid")
    private String qcid;

    @SerializedName("qcid_data")
    private String quoteData;

    @SerializedName("quoteFromUser")
    private String quoteFromUser;

    /**
     * Stored as an Integer, not a boolean; isRaw() returns it as is, possibly null, and setRaw
     * replaces it.
     */
    @SerializedName("raw")
    private Integer isRaw;

    /**
     * Boxed Boolean, so it has three states: true, false, or null when "e2eSenderKeyRedis" is
     * absent.
     */
    @SerializedName("e2eSenderKeyRedis")
    private Boolean redisSenderKey;

    @SerializedName("e2eSenderKey")
    private String senderkey;

    @SerializedName("serverFilePath")
    private String serverFilePath;

    @SerializedName("text")
    private String text;

    /**
     * Boxed Long under "ts", null by default; MessageRestoreData, by contrast, fills its own "ts"
     * in its constructor.
     */
    @SerializedName("ts")
    private Long timestamp;

    /**
     * The only primitive field, starting at 5001. Subclasses can replace it in their constructors,
     * as SyncAndRestoreData does with 5007, and a "type" key read by Gson overrides either value.
     */
    @SerializedName("type")
    private int type = 5001;

    @Override
    public String toString() {
        // Text and length are wrapped in single quotes even though length is a number; a null text
        // or size prints as null.
        return "WSMessageBody(type=" + this.type + ", text='" + this.text + "', length='" + this.fileSize + "')";
    }

    public final Long getBurnTimeInMs() {
        return this.burnTimeInMs;
    }

    public final String getCaption() {
        return this.caption;
    }

    public final ConcurrentMessageBody getConcurrentMessage() {
        return this.concurrentMessage;
    }

    public final Integer getEditCount() {
        return this.editCount;
    }

    public final String getEncryptionKey() {
        return this.encryptionKey;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final Long getFileSize() {
        return this.fileSize;
    }

    public final Integer getFileStatus() {
        return this.fileStatus;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getInitializeVector() {
        return this.initializeVector;
    }

    public final String getLocalFilePath() {
        return this.localFilePath;
    }

    public final String getMessageId() {
        return this.messageId;
    }

    public final String getOriginalFileName() {
        return this.originalFileName;
    }

    public final Double getProgress() {
        return this.progress;
    }

    public final String getQcid() {
        return this.qcid;
    }

    public final String getQuoteData() {
        return this.quoteData;
    }

    public final String getQuoteFromUser() {
        return this.quoteFromUser;
    }

    public final Boolean getRedisSenderKey() {
        return this.redisSenderKey;
    }

    public final String getSenderkey() {
        return this.senderkey;
    }

    public final String getServerFilePath() {
        return this.serverFilePath;
    }

    public final String getText() {
        return this.text;
    }

    public final Long getTimestamp() {
        return this.timestamp;
    }

    public final int getType() {
        return this.type;
    }

    public final Integer isRaw() {
        return this.isRaw;
    }

    public final void setBurnTimeInMs(Long burnTimeInMs) {
        this.burnTimeInMs = burnTimeInMs;
    }

    public final void setCaption(String caption) {
        this.caption = caption;
    }

    public final void setConcurrentMessage(ConcurrentMessageBody concurrentMessage) {
        this.concurrentMessage = concurrentMessage;
    }

    public final void setEditCount(Integer editCount) {
        this.editCount = editCount;
    }

    public final void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public final void setFileStatus(Integer fileStatus) {
        this.fileStatus = fileStatus;
    }

    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public final void setInitializeVector(String initializeVector) {
        this.initializeVector = initializeVector;
    }

    public final void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public final void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public final void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    public final void setProgress(Double progress) {
        this.progress = progress;
    }

    public final void setQcid(String qcid) {
        this.qcid = qcid;
    }

    public final void setQuoteData(String quoteData) {
        this.quoteData = quoteData;
    }

    public final void setQuoteFromUser(String quoteFromUser) {
        this.quoteFromUser = quoteFromUser;
    }

    public final void setRaw(Integer isRaw) {
        this.isRaw = isRaw;
    }

    public final void setRedisSenderKey(Boolean redisSenderKey) {
        this.redisSenderKey = redisSenderKey;
    }

    public final void setSenderkey(String senderkey) {
        this.senderkey = senderkey;
    }

    public final void setServerFilePath(String serverFilePath) {
        this.serverFilePath = serverFilePath;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Stores any int without checks; SyncAndRestoreData's constructor relies on it to set 5007.
     */
    public final void setType(int type) {
        this.type = type;
    }
}
