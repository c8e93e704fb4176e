/*
 * A Gson-mapped login reply that extends WSBaseResponse with the user id, nonce, availability,
 * note and two timestamps from the JSON keys uid, nonce, avs, nt, svts and ts. All of these fields
 * are boxed or strings with no initializer, so any key absent from the JSON leaves its field null.
 * toString joins them with the base fields for display.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

// R - Response
public final class WSLoginResponse extends WSBaseResponse {
    @SerializedName("uid")
    private String userId;
    @SerializedName("nonce")
    private String nonce;

    @SerializedName("avs")
    private String availability;

    @SerializedName("nt")
    private String note;
    /**
     * The server-side time is kept apart from ts, and toString prints neither timestamp.
     */
    @SerializedName("svts")
    private Long serverTimeStamp;

    @SerializedName("ts")
    private Long timeStamp;

    /**
     * Builds a multi-line string with super.toString() first, then userId, nonce, the base class's
     * getDescription(), availability and note. Every field after userId follows a newline, and
     * null fields print as the text null.
     */
    @Override
    public String toString() {
        String superString = super.toString();
        String userId = this.userId;
        String nonce = this.nonce;
        String description = this.getDescription();
        String availability = this.availability;
        String note = this.note;
        return "WSLoginResponse(super=" + superString + ",userId=" + userId + ",\nnonce=" + nonce + ",\ndescription=" +
                description + ",\navailability=" + availability + ",\nnote=" + note + ")";
    }

    public final String getAvailability() {
        return this.availability;
    }

    public final String getNonce() {
        return this.nonce;
    }

    public final String getNote() {
        return this.note;
    }

    public final Long getServerTimeStamp() {
        return this.serverTimeStamp;
    }

    public final Long getTimeStamp() {
        return this.timeStamp;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setAvailability(String availability) {
        this.availability = availability;
    }

    public final void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final void setServerTimeStamp(Long serverTimeStamp) {
        this.serverTimeStamp = serverTimeStamp;
    }

    public final void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
