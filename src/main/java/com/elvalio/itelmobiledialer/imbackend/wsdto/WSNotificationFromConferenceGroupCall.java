/*
 * A Gson-mapped WSBaseMessage subclass holding a numeric notification type under sub, a user id
 * under uid, a group id and an e2e value, each with a getter and a setter.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSNotificationFromConferenceGroupCall extends WSBaseMessage {

    /**
     * An Integer here, while the other classes map sub to a String. It defaults to -111, like the
     * group id.
     */
    @SerializedName("sub")
    private Integer notificationType = (Integer)(-111);
    @SerializedName("uid")
    private String fromUser;
    @SerializedName("gid")
    private Long groupId = (long)(-111);
    /**
     * Defaults to 0, and isE2e returns the Integer, not a boolean.
     */
    @SerializedName("e2e")
    private Integer e2e = (Integer) (0);

    public final String getFromUser() {
        return this.fromUser;
    }

    public final Long getGroupId() {
        return this.groupId;
    }

    public final Integer getNotificationType() {
        return this.notificationType;
    }

    public final Integer isE2e() {
        return this.e2e;
    }

    public final void setE2e(Integer e2e) {
        this.e2e = e2e;
    }

    public final void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public final void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public final void setNotificationType(Integer notificationType) {
        this.notificationType = notificationType;
    }


}
