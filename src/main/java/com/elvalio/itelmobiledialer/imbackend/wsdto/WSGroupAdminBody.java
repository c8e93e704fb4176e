/*
 * Maps the "ad" key to a list of admin identifiers; there are no constructor defaults, so the list
 * is null until it is set or read from JSON.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WSGroupAdminBody {
    @SerializedName("ad")
    private List<String> adminList;

    public final List<String> getAdminList() {
        return this.adminList;
    }

    public final void setAdminList(List<String> adminList) {
        this.adminList = adminList;
    }
}
