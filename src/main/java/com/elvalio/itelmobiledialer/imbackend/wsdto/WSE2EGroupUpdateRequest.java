/*
 * Base for group update requests, all sent with message type 61 and told apart by the sub type
 * string that each subclass passes to the constructor, such as groupNameChange or groupAddMember.
 * Each subclass adds its own body under key body, next to the group id and timestamp kept here.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.data.UserDataManager;

public class WSE2EGroupUpdateRequest extends WSBaseRequest {
    @SerializedName("gid")
    private long groupId= -111L;
    @SerializedName("sub")
    private String subType="";
    @SerializedName("ts")
    private long timeStamp;

    public WSE2EGroupUpdateRequest(String subTypeStr) {
        super(61);
        // Stamps the device clock plus UserDataManager's adjustment once, at construction.
        this.timeStamp = System.currentTimeMillis() + UserDataManager.Companion.getTimeAdjustment();
        this.subType = subTypeStr;
    }

    public final long getGroupId() {
        return this.groupId;
    }

    public final String getSubType() {
        return this.subType;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public final void setSubType(String subType) {
        this.subType = subType;
    }

    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
