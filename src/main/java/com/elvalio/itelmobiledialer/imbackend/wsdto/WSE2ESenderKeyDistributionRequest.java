/*
 * Builds a request carrying a request id, a group identifier under "gid" and a member list under
 * "mem". The constructor passes 60 to the base request, and all three fields stay null until their
 * setters are called.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WSE2ESenderKeyDistributionRequest extends WSBaseRequest {
    @SerializedName("RequestID")
    private String RequestID;
    @SerializedName("gid")
    private String groupName;
    @SerializedName("mem")
    private List<String> members;

    public WSE2ESenderKeyDistributionRequest() {
        super(60);
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final List<String> getMembers() {
        return this.members;
    }

    public final String getRequestID() {
        return this.RequestID;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public final void setMembers(List<String> members) {
        this.members = members;
    }

    public final void setRequestID(String requestID) {
        this.RequestID = requestID;
    }
}
