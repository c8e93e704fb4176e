/*
 * A Gson-mapped value object for one extra call in a merge, holding its call id, user and from-tag
 * under the keys mcid, muid and mftag. WSMergeCallRequest keeps a list of these under calls.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final  class WSMergeCall {
    /**
     * All three fields start null and stay null until their setters run.
     */
    @SerializedName("mcid")
    private String secondCallID;
    @SerializedName("muid")
    private String secondUser;
    @SerializedName("mftag")
    private String secondFromTag;

    public final String getSecondCallID() {
        return this.secondCallID;
    }

    public final String getSecondFromTag() {
        return this.secondFromTag;
    }

    public final String getSecondUser() {
        return this.secondUser;
    }

    public final void setSecondCallID(String secondCallID) {
        this.secondCallID = secondCallID;
    }

    public final void setSecondFromTag(String secondFromTag) {
        this.secondFromTag = secondFromTag;
    }

    public final void setSecondUser(String secondUser) {
        this.secondUser = secondUser;
    }
}
