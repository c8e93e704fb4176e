/*
 * Maps a message's "gid" key to a long group id and its "from" key to the sender, defaulting to
 * -111 and an empty string when those keys are missing.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSE2ESenderKeyDistributionMessageForSignup extends WSBaseMessage {
    @SerializedName("gid")
    private long groupId = -111;
    @SerializedName("from")
    private String from = "";

    public final String getFrom() {
        return this.from;
    }

    public final long getGroupId() {
        return this.groupId;
    }

    public final void setFrom(String from) {
        this.from = from;
    }

    public final void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
