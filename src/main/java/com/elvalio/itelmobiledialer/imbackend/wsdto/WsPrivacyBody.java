/*
 * Privacy settings payload with a status value, a restriction value and a member list.
 * WsPrivacyUpdate and WsPrivacyResponse both use it.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class WsPrivacyBody {
    /**
     * Defaults are status 1, restriction 0 and an empty list. A parsed body keeps each default
     * whose key (ensts, rstct or mems) is absent.
     */
    @SerializedName("ensts")
    private Integer status = 1;

    @SerializedName("rstct")
    private Integer restriction = 0;

    @SerializedName("mems")
    private List<String> members = new ArrayList<>();

    public final List<String> getMembers() {
        return this.members;
    }

    public final Integer getRestriction() {
        return this.restriction;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final void setMembers(List<String> members) {
        this.members = members;
    }

    public final void setRestriction(Integer restriction) {
        this.restriction = restriction;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }
}
