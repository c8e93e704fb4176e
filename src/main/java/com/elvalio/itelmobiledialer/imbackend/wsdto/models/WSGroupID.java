/*
 * Gson model holding a single group id string under the "gid" key, null when the key is absent.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.SerializedName;

public final class WSGroupID {

    @SerializedName("gid")
    private String groupId;

    public final String getGroupId() {
        return this.groupId;
    }

    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
