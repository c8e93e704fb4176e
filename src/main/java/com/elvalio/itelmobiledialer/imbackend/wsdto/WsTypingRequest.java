/*
 * Carries a typing notice naming a recipient user, a group id and an end-to-end flag under Gson
 * keys to, gid and e2e; the constructor passes code 101 to WSBaseRequest.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WsTypingRequest extends WSBaseRequest {

    /**
     * Stays -111 unless setGroupId is called.
     */
    @SerializedName("gid")
    private long groupId = -111;

    @SerializedName("to")
    private String toUser;

    /**
     * Boxed, so setE2e can store null; starts at 0.
     */
    @SerializedName("e2e")
    private Integer isE2e = 0;

    public final long getGroupId() {
        return groupId;
    }

    public final String getToUser() {
        return toUser;
    }

    public final Integer isE2e() {
        return isE2e;
    }

    public WsTypingRequest() {
        super(101);
    }

    public final void setE2e(Integer e2e) {
        isE2e = e2e;
    }

    public final void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public final void setToUser(String toUser) {
        this.toUser = toUser;
    }

}
