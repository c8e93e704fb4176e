/*
 * Report payload naming a type, a user, a group id string and a message, with further details in a
 * WsReportDesc under desc.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WsReportBody {
    @SerializedName("desc")
    private WsReportDesc desc;

    /**
     * Held as a String here, while other models in this package hold group ids as long or Long.
     */
    @SerializedName("gid")
    private String groupId;

    @SerializedName("msg")
    private String message;

    /**
     * Starts at 1 and, being a primitive int, is always written. user, message, groupId and desc
     * are omitted by default Gson while they are null.
     */
    @SerializedName("type")
    private int type = 1;

    @SerializedName("user")
    private String user;

    public final WsReportDesc getDesc() {
        return this.desc;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getType() {
        return this.type;
    }

    public final String getUser() {
        return this.user;
    }

    public final void setDesc(WsReportDesc desc) {
        this.desc = desc;
    }

    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUser(String user) {
        this.user = user;
    }
}
