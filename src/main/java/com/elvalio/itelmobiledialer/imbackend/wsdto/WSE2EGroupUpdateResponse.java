/*
 * Holds a group-update message that Gson reads from or writes to JSON through the @SerializedName
 * keys. It has plain getters and setters, and the only check is the null check in setBody. It
 * extends no base type, so every key it carries is declared here. The ts value is set when the
 * object is built, and Gson only replaces it when the JSON has a "ts" key.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.data.UserDataManager;

import kotlin.jvm.internal.Intrinsics;

public final class WSE2EGroupUpdateResponse {

    /**
     * type, rType and svts use boxed types, so each stays null when its key is absent from the
     * JSON.
     */
    @SerializedName("type")
    private Integer type;

    @SerializedName("rType")
    private Integer rType;

    @SerializedName("svts")
    private Long serverTimeStamp;

    /**
     * Set at construction to the local clock minus UserDataManager's time adjustment; a clock of
     * 1,000,000 with an adjustment of 200 gives 999,800.
     */
    @SerializedName("ts")
    private long timeStamp = System.currentTimeMillis() - UserDataManager.Companion.getTimeAdjustment();

    @SerializedName("sub")
    private String subType;

    @SerializedName("gid")
    private String groupID;

    @SerializedName("uid")
    private String userId;

    @SerializedName("from")
    private String from;

    /**
     * Starts as an empty body, so getBody returns a non-null value by default. Gson writes fields
     * directly, so a JSON null for "body" does not pass through the check in setBody.
     */
    @SerializedName("body")
    private WSGroupInfoFetchBody body = new WSGroupInfoFetchBody();

    public final WSGroupInfoFetchBody getBody() {
        return this.body;
    }

    public final String getFrom() {
        return this.from;
    }

    public final String getGroupID() {
        return this.groupID;
    }

    public final Integer getRType() {
        return this.rType;
    }

    public final Long getServerTimeStamp() {
        return this.serverTimeStamp;
    }

    public final String getSubType() {
        return this.subType;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final Integer getType() {
        return this.type;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setBody(WSGroupInfoFetchBody body) {
        Intrinsics.checkNotNullParameter(body, "<set-?>");
        this.body = body;
    }

    public final void setFrom(String from) {
        this.from = from;
    }

    public final void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public final void setRType(Integer rType) {
        this.rType = rType;
    }

    public final void setServerTimeStamp(Long serverTimeStamp) {
        this.serverTimeStamp = serverTimeStamp;
    }

    public final void setSubType(String subType) {
        this.subType = subType;
    }

    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public final void setType(Integer type) {
        this.type = type;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
