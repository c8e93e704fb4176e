package com.solnetro.base.data.api.voicemail;

import com.google.gson.annotations.SerializedName;
import com.solnetro.base.data.db.entities.VoiceMail;
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper;

import app.chat.util.ChatCoreUtils;

/**
 * Gson maps each field from the JSON key in its SerializedName. A key missing from the JSON leaves
 * the field at its empty-string default.
 */
public final class VoiceMailModel {

    @SerializedName("Sender")
    private String Sender = "";
    @SerializedName("ReceivedTimeStamp")
    private String ReceivedTimeStamp = "";
    @SerializedName("FileName")
    private String FileName = "";
    @SerializedName("FileURL")
    private String FileURL = "";
    @SerializedName("Receiver")
    private String Receiver = "";
    @SerializedName("ReadTimeStamp")
    private String ReadTimeStamp = "";
    @SerializedName("status")
    private String status = "";
    @SerializedName("voiceMailID")
    private String voiceMailID = "";
    /**
     * This field has no SerializedName, so Gson uses the field name itself as the key.
     */
    private String localFilePath = "";

    /**
     * This fills this same instance from vm and returns this, not a new object, so every holder of
     * the reference sees the change. Each value goes through a not-null check before it is stored.
     */
    public final VoiceMailModel clone(VoiceMail vm) {
        ChatCoreUtils.checkNotNullParam(vm, "vm");
        String sender = vm.getSender();
        ChatCoreUtils.checkNotNullLabelled(sender, "getSender(...)");
        Sender = sender;
        String receivedTimeStamp = vm.getReceivedTimeStamp();
        ChatCoreUtils.checkNotNullLabelled(receivedTimeStamp, "getReceivedTimeStamp(...)");
        ReceivedTimeStamp = receivedTimeStamp;
        String fileName = vm.getFileName();
        ChatCoreUtils.checkNotNullLabelled(fileName, "getFileName(...)");
        FileName = fileName;
        String fileURL = vm.getFileURL();
        ChatCoreUtils.checkNotNullLabelled(fileURL, "getFileURL(...)");
        FileURL = fileURL;
        String receiver = vm.getReceiver();
        ChatCoreUtils.checkNotNullLabelled(receiver, "getReceiver(...)");
        Receiver = receiver;
        String statusValue = vm.getReceiver();
        ChatCoreUtils.checkNotNullLabelled(statusValue, "getReceiver(...)");
        status = statusValue;
        // ReadTimeStamp and voiceMailID are read straight from fields on vm rather than through
        // getters.
        String readTimeStamp = vm.ReadTimeStamp;
        ChatCoreUtils.checkNotNullLabelled(readTimeStamp, "ReadTimeStamp");
        ReadTimeStamp = readTimeStamp;
        String voiceMailID = vm.voiceMailID;
        ChatCoreUtils.checkNotNullLabelled(voiceMailID, "voiceMailID");
        this.voiceMailID = voiceMailID;
        // The local path is derived from FileName, so it must run after FileName is assigned
        // above. Moving it earlier would build the path from the previous or empty name.
        String absolutePath = ProfilePicUploadDownloadHelper.getVoiceMailDirectory(FileName).getAbsolutePath();
        ChatCoreUtils.checkNotNullLabelled(absolutePath, "getAbsolutePath(...)");
        localFilePath = absolutePath;
        return this;
    }

    public final String getFileName() {
        return FileName;
    }

    public final String getFileURL() {
        return FileURL;
    }

    public final String getLocalFilePath() {
        return localFilePath;
    }

    public final String getReadTimeStamp() {
        return ReadTimeStamp;
    }

    public final String getReceivedTimeStamp() {
        return ReceivedTimeStamp;
    }

    public final String getReceiver() {
        return Receiver;
    }

    public final String getSender() {
        return Sender;
    }

    public final String getStatus() {
        return status;
    }

    public final String getVoiceMailID() {
        return voiceMailID;
    }

    /**
     * The setters check their argument for null before storing it. Changing the file name here
     * does not recompute localFilePath; only clone derives it.
     */
    public final void setFileName(String str) {
        ChatCoreUtils.checkNotNullParam(str, "<set-?>");
        FileName = str;
    }

    public final void setFileURL(String str) {
        ChatCoreUtils.checkNotNullParam(str, "<set-?>");
        FileURL = str;
    }

    public final void setLocalFilePath(String str) {
        ChatCoreUtils.checkNotNullParam(str, "<set-?>");
        localFilePath = str;
    }

    public final void setReadTimeStamp(String str) {
        ChatCoreUtils.checkNotNullParam(str, "<set-?>");
        ReadTimeStamp = str;
    }

    public final void setReceivedTimeStamp(String str) {
        ChatCoreUtils.checkNotNullParam(str, "<set-?>");
        ReceivedTimeStamp = str;
    }

    public final void setReceiver(String str) {
        ChatCoreUtils.checkNotNullParam(str, "<set-?>");
        Receiver = str;
    }

    public final void setSender(String str) {
        ChatCoreUtils.checkNotNullParam(str, "<set-?>");
        Sender = str;
    }

    public final void setStatus(String str) {
        ChatCoreUtils.checkNotNullParam(str, "<set-?>");
        status = str;
    }

    public final void setVoiceMailID(String str) {
        ChatCoreUtils.checkNotNullParam(str, "<set-?>");
        voiceMailID = str;
    }
}
