/*
 * Holds one voice mail in the JSON shape used through Gson, with each wire key mapped onto a field
 * by @SerializedName, plus a local file path with no key mapping. Every field starts as an empty
 * string and every setter rejects null, so values set through them are never null. clone fills
 * this instance from a database VoiceMail entity and also works out where the audio file sits on
 * the device from its file name.
 */
package com.solnetro.base.data.api.voicemail;

import com.google.gson.annotations.SerializedName;
import com.solnetro.base.data.db.entities.VoiceMail;
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper;

import kotlin.jvm.internal.Intrinsics;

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
     * Filled by clone, which derives it from FileName through the voice-mail directory helper, or
     * by setLocalFilePath.
     */
    private String localFilePath = "";

    /**
     * Overwrites this instance and returns it, so no new object is made and the caller's reference
     * and the result are the same. Every copied value except status must be non-null, or the
     * Kotlin null check throws a NullPointerException partway through, leaving the fields copied
     * so far already replaced. Sender, received time, file name, URL and receiver are read through
     * getters, the rest straight from fields of vm.
     */
    public final VoiceMailModel clone(VoiceMail vm) {
        Intrinsics.checkNotNullParameter(vm, "vm");
        String sender = vm.getSender();
        Intrinsics.checkNotNullExpressionValue(sender, "getSender(...)");
        Sender = sender;
        String receivedTimeStamp = vm.getReceivedTimeStamp();
        Intrinsics.checkNotNullExpressionValue(receivedTimeStamp, "getReceivedTimeStamp(...)");
        ReceivedTimeStamp = receivedTimeStamp;
        String fileName = vm.getFileName();
        Intrinsics.checkNotNullExpressionValue(fileName, "getFileName(...)");
        FileName = fileName;
        String fileURL = vm.getFileURL();
        Intrinsics.checkNotNullExpressionValue(fileURL, "getFileURL(...)");
        FileURL = fileURL;
        String receiver = vm.getReceiver();
        Intrinsics.checkNotNullExpressionValue(receiver, "getReceiver(...)");
        Receiver = receiver;
        // status is read from its field on vm; a voice mail without one keeps the empty default.
        String statusValue = vm.status;
        status = statusValue != null ? statusValue : "";
        String readTimeStamp = vm.ReadTimeStamp;
        Intrinsics.checkNotNullExpressionValue(readTimeStamp, "ReadTimeStamp");
        ReadTimeStamp = readTimeStamp;
        String voiceMailID = vm.voiceMailID;
        Intrinsics.checkNotNullExpressionValue(voiceMailID, "voiceMailID");
        this.voiceMailID = voiceMailID;
        // Must run after FileName is assigned above, because the path is built from the new name
        // rather than the one this instance held before.
        String absolutePath = ProfilePicUploadDownloadHelper.getVoiceMailDirectory(FileName).getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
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
     * Each setter throws on null through the Kotlin parameter check, which keeps the non-null rule
     * that the empty-string defaults start with.
     */
    public final void setFileName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        FileName = str;
    }

    public final void setFileURL(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        FileURL = str;
    }

    public final void setLocalFilePath(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        localFilePath = str;
    }

    public final void setReadTimeStamp(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        ReadTimeStamp = str;
    }

    public final void setReceivedTimeStamp(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        ReceivedTimeStamp = str;
    }

    public final void setReceiver(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        Receiver = str;
    }

    public final void setSender(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        Sender = str;
    }

    public final void setStatus(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        status = str;
    }

    public final void setVoiceMailID(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        voiceMailID = str;
    }
}
