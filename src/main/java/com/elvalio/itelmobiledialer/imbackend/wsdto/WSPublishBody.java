/*
 * A Gson-mapped body with availability, note, open status, expiry time and a purl string under the
 * keys avs, nt, sts, ex and purl. It extends no WS base class and, unlike the other classes here,
 * is not final, so it can be subclassed.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public class WSPublishBody {
    @SerializedName("avs")
    private String availablity;

    @SerializedName("nt")
    private String note;

    /**
     * A primitive int, so it is 0 until set, while expireTime is a Long and stays null.
     */
    @SerializedName("sts")
    private int openStatus;

    @SerializedName("ex")
    private Long expireTime;

    @SerializedName("purl")
    private String purl;

    public final String getAvailablity() {
        return this.availablity;
    }

    public final void setAvailablity(String availablity) {
        this.availablity = availablity;
    }

    public final String getNote() {
        return this.note;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final int getOpenStatus() {
        return this.openStatus;
    }

    public final void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public final Long getExpireTime() {
        return this.expireTime;
    }

    public final void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public final String getPurl() {
        return this.purl;
    }

    public final void setPurl(String purl) {
        this.purl = purl;
    }

    public WSPublishBody() {
        super();
        // Availability starts as offline, while the note, expiry and purl start null.
        this.availablity = "offline";
    }

}
