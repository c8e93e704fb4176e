/*
 * Final bean that pairs a callerId and an ocid with an unseen-message count.
 */
package com.solnetro.base.data.db.entities.chat;

public final class UnSeenCountMap {

    /**
     * Both strings start empty rather than null, but the setters accept null, so the empty default
     * lasts only until a setter runs.
     */
    private String callerId = "";
    private int count;
    private String ocid = "";

    public UnSeenCountMap() {
    }

    public final String getCallerId() {
        return this.callerId;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getOcid() {
        return this.ocid;
    }

    public final void setCallerId(String callerId) {
        this.callerId = callerId;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setOcid(String ocid) {
        this.ocid = ocid;
    }
}
