/*
 * Records delivery for one session id, holding delivery and seen times under keys mdTime and
 * msTime and an Integer under key gid.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DeliverySession {

    /**
     * Starts empty and setSessionId rejects null, so the id stays non-null when set through this
     * class.
     */
    @SerializedName("sessionID")
    private String sessionId = "";

    @SerializedName("mdTime")
    private long deliveryTime;

    @SerializedName("msTime")
    private long seenTime;

    /**
     * The field named timestamp is read from key gid and stays -1 when that key is absent;
     * setTimestamp accepts null.
     */
    @SerializedName("gid")
    private Integer timestamp = -1;

    public final long getDeliveryTime() {
        return deliveryTime;
    }

    public final long getSeenTime() {
        return seenTime;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final Integer getTimestamp() {
        return timestamp;
    }

    public final void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public final void setSeenTime(long seenTime) {
        this.seenTime = seenTime;
    }

    public final void setSessionId(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "<set-?>");
        this.sessionId = sessionId;
    }

    public final void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }

}
