/*
 * Carries several kinds of update in one body: a note, availability as both an int and a string, a
 * backup type, values for call, profile and blocked-contact updates, and details of a single call.
 * The call details are its id, dialed number, type, duration, audio or video, cost and connect
 * time. Every wire field carries @Expose and a short JSON key, while four boolean flags have no
 * annotation. Int value fields default to -111 and call strings to "". Because Gson parses through
 * the field initializers, a field whose key was absent still holds its default afterwards.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class WsInterTerminalMessageBody {

    /**
     * A plain long with default 0, so a parsed body without ex reads 0 rather than null.
     */
    @Expose
    @SerializedName("ex")
    private long expireTime;

    private boolean isStatusUpdated;

    private boolean isblockedContactUpdated;

    private boolean iscallUpdated;

    private boolean isprofileUpdated;

    /**
     * Shares the -111 default with pup, cont and av. The JSON value replaces it only when the key
     * is present.
     */
    @Expose
    @SerializedName("cup")
    private int callUpdatedValue = -111;

    @Expose
    @SerializedName("pup")
    private int profileUpdatedValue = -111;

    /**
     * The only string here without a default, so it is null until set, and default Gson omits it
     * while null.
     */
    @Expose
    @SerializedName("nt")
    private String note;

    @Expose
    @SerializedName("cont")
    private int blockContactUpdatedValue = -111;

    @Expose
    @SerializedName("av")
    private int avInt = -111;

    @Expose
    @SerializedName("avs")
    private String availibility = "";

    /**
     * A boxed Integer starting at 0. A JSON null for bck sets it to null, and unboxing
     * getBackUpType then throws.
     */
    @Expose
    @SerializedName("bck")
    private Integer backUpType = 0;

    /**
     * Cost, connect time, duration and the other call details are kept as strings, so any number
     * parsing is left to the reader. Each starts as "", so getters return empty text rather than
     * null when a key is missing.
     */
    @Expose
    @SerializedName("call_cost")
    private String callCost = "";

    @Expose
    @SerializedName("connectTimestamp")
    private String connectTimeStamp = "";

    @Expose
    @SerializedName("callId")
    private String updateCallId = "";

    @Expose
    @SerializedName("dialed_no")
    private String updateDialedNo = "";

    @Expose
    @SerializedName("callType")
    private String callUpdateCallType = "";

    @Expose
    @SerializedName("duration")
    private String callUpdateDuration = "";

    @Expose
    @SerializedName("audioVideo")
    private String callUpdateAudioVideo = "";

    public final int getAvInt() {
        return this.avInt;
    }

    public final String getAvailibility() {
        return this.availibility;
    }

    public final Integer getBackUpType() {
        return this.backUpType;
    }

    public final int getBlockContactUpdatedValue() {
        return this.blockContactUpdatedValue;
    }

    public final String getCallCost() {
        return this.callCost;
    }

    public final String getCallUpdateAudioVideo() {
        return this.callUpdateAudioVideo;
    }

    public final String getCallUpdateCallType() {
        return this.callUpdateCallType;
    }

    public final String getCallUpdateDuration() {
        return this.callUpdateDuration;
    }

    public final int getCallUpdatedValue() {
        return this.callUpdatedValue;
    }

    public final String getConnectTimeStamp() {
        return this.connectTimeStamp;
    }

    public final long getExpireTime() {
        return this.expireTime;
    }

    public final boolean getIsblockedContactUpdated() {
        return this.isblockedContactUpdated;
    }

    public final boolean getIscallUpdated() {
        return this.iscallUpdated;
    }

    public final boolean getIsprofileUpdated() {
        return this.isprofileUpdated;
    }

    public final String getNote() {
        return this.note;
    }

    public final int getProfileUpdatedValue() {
        return this.profileUpdatedValue;
    }

    public final String getUpdateCallId() {
        return this.updateCallId;
    }

    public final String getUpdateDialedNo() {
        return this.updateDialedNo;
    }

    public final boolean isStatusUpdated() {
        return this.isStatusUpdated;
    }

    public final void setAvInt(int avInt) {
        this.avInt = avInt;
    }

    public final void setAvailibility(String availibility) {
        this.availibility = availibility;
    }

    public final void setBackUpType(Integer backUpType) {
        this.backUpType = backUpType;
    }

    public final void setBlockContactUpdatedValue(int blockContactUpdatedValue) {
        this.blockContactUpdatedValue = blockContactUpdatedValue;
    }

    public final void setCallCost(String callCost) {
        this.callCost = callCost;
    }

    public final void setCallUpdateAudioVideo(String callUpdateAudioVideo) {
        this.callUpdateAudioVideo = callUpdateAudioVideo;
    }

    public final void setCallUpdateCallType(String callUpdateCallType) {
        this.callUpdateCallType = callUpdateCallType;
    }

    public final void setCallUpdateDuration(String callUpdateDuration) {
        this.callUpdateDuration = callUpdateDuration;
    }

    public final void setCallUpdatedValue(int callUpdatedValue) {
        this.callUpdatedValue = callUpdatedValue;
    }

    public final void setConnectTimeStamp(String connectTimeStamp) {
        this.connectTimeStamp = connectTimeStamp;
    }

    public final void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public final void setIsblockedContactUpdated(boolean isblockedContactUpdated) {
        this.isblockedContactUpdated = isblockedContactUpdated;
    }

    public final void setIscallUpdated(boolean iscallUpdated) {
        this.iscallUpdated = iscallUpdated;
    }

    public final void setIsprofileUpdated(boolean isprofileUpdated) {
        this.isprofileUpdated = isprofileUpdated;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final void setProfileUpdatedValue(int profileUpdatedValue) {
        this.profileUpdatedValue = profileUpdatedValue;
    }

    public final void setStatusUpdated(boolean isStatusUpdated) {
        this.isStatusUpdated = isStatusUpdated;
    }

    public final void setUpdateCallId(String updateCallId) {
        this.updateCallId = updateCallId;
    }

    public final void setUpdateDialedNo(String updateDialedNo) {
        this.updateDialedNo = updateDialedNo;
    }
}
