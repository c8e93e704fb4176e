/*
 * Payload of an encrypted file message, serialized by Gson in
 * JsonMessageBuilder.getE2EFileMessage. Gson writes every non-transient field, including inherited
 * ones, so any field added here also shows up in the outgoing JSON. Besides the server-side data,
 * the class holds device-local transfer state: status, progress and local path.
 * cutInfoForJsonMessage resets that state before serialization.
 */
package com.solnetro.base.data.api.json;

public class JsonFileMessage extends JsonMessageData{
    /**
     * Boxed, so a null length is left out of the default Gson output instead of being written as
     * 0.
     */
    public Long length;
    public int fileStatus;
    public double progress;
    public String caption;
    public String encryptionKey, initializeVector, originalFileName;
    /**
     * Both default to 0. setBroadCast returns this so calls can be chained, which the other
     * setters do not.
     */
    public int raw = 0, broadCast = 0;
    /**
     * Default Gson skips null fields, so these quote keys are missing from the JSON until they are
     * set.
     */
    public String qcid = null, quoteFromUser = null, qcid_data = null;
    public String serverFilePath;
    public Long mgid;
    public String localFilePath;

    /**
     * Clears per-device transfer state. The path becomes "" rather than null, so the key is still
     * written, but as an empty string; status 0 and progress 0.0 are always written because they
     * are primitives.
     */
    public void cutInfoForJsonMessage(){
        this.fileStatus = 0;
        this.localFilePath = "";
        this.progress = 0.0;
    }

    public int getFileStatus() {
        return fileStatus;
    }

    public void setFileStatus(int fileStatus) {
        this.fileStatus = fileStatus;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getServerFilePath() {
        return serverFilePath;
    }

    public void setServerFilePath(String serverFilePath) {
        this.serverFilePath = serverFilePath;
    }

    public String getInitializeVector() {
        return initializeVector;
    }

    public void setInitializeVector(String initializeVector) {
        this.initializeVector = initializeVector;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    public int getBroadCast() {
        return broadCast;
    }

    /**
     * The value is carried into the JSON as the "broadCast" field.
     */
    public JsonFileMessage setBroadCast(int flag) {
        this.broadCast = flag;
        return this;
    }

    public int getRaw() {
        return raw;
    }

    public void setRaw(int flag) {
        this.raw = flag;
    }

    public String getQcid() {
        return qcid;
    }

    public void setQcid(String qcid) {
        this.qcid = qcid;
    }

    public String getQuoteFromUser() {
        return quoteFromUser;
    }

    public void setQuoteFromUser(String quoteFromUser) {
        this.quoteFromUser = quoteFromUser;
    }

    public String getQcid_data() {
        return qcid_data;
    }

    public void setQcid_data(String qcid_data) {
        this.qcid_data = qcid_data;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }
}
