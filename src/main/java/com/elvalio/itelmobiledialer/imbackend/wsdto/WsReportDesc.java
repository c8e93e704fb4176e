/*
 * Report detail listing message id strings, with the sender and a long value.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class WsReportDesc {

    @SerializedName("from")
    private String from = "";

    /**
     * msgIds starts as an empty list and from as "", so both serialize even when unset.
     */
    @SerializedName("messages")
    private List<String> msgIds = new ArrayList<>();

    /**
     * The JSON has no timestamp key; this value sits under type and defaults to 0.
     */
    @SerializedName("type")
    private long timestamp;

    public final String getFrom() {
        return this.from;
    }

    public final List<String> getMsgIds() {
        return this.msgIds;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setFrom(String from) {
        this.from = from;
    }

    public final void setMsgIds(List<String> msgIds) {
        this.msgIds = msgIds;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
