/*
 * A Gson-mapped merge request that pairs one call, identified by cid and ftag, with a list of
 * WSMergeCall entries under calls, plus an e2e value. The constructor passes code 210 to
 * WSBaseRequest.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

// R - Request
public final class WSMergeCallRequest extends WSBaseRequest {

    @SerializedName("cid")
    private String callID;
    @SerializedName("ftag")
    private String fromtag;
    /**
     * Starts as an empty list, so getCalls is non-null unless setCalls(null) is called. getCalls
     * hands out this same list, so callers may add entries to it directly.
     */
    @SerializedName("calls")
    private ArrayList<WSMergeCall> calls = new ArrayList<>();
    @SerializedName("e2e")
    private Integer e2e = (Integer) (0);


    public WSMergeCallRequest() {
        super(210);
    }

    public final String getCallID() {
        return this.callID;
    }

    public final ArrayList<WSMergeCall> getCalls() {
        return this.calls;
    }

    public final String getFromtag() {
        return this.fromtag;
    }

    public final Integer isE2e() {
        return this.e2e;
    }

    public final void setCallID(String callID) {
        this.callID = callID;
    }

    public final void setCalls(ArrayList<WSMergeCall> calls) {
        this.calls = calls;
    }

    public final void setE2e(Integer e2e) {
        this.e2e = e2e;
    }

    public final void setFromtag(String fromtag) {
        this.fromtag = fromtag;
    }
}
