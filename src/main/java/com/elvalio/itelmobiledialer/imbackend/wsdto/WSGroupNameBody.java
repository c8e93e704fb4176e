/*
 * Maps the "gn" key to a group name, which is null until set; the class has no other fields.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSGroupNameBody {
    @SerializedName("gn")
    private String groupName;

    public final String getGroupName() {
        return this.groupName;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
