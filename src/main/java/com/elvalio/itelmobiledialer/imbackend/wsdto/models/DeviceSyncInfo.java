/*
 * Pairs a device id with an imei string; both carry @Expose, so Gson builders that keep only
 * exposed fields still include them.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceSyncInfo {

    /**
     * -1 when absent; imei stays null.
     */
    @Expose
    @SerializedName("dvID")
    private int dvID = -1;

    @Expose
    @SerializedName("imei")
    private String imei;

    public final int getDvID() {
        return dvID;
    }

    public final String getImei() {
        return imei;
    }

    public final void setDvID(int dvID) {
        this.dvID = dvID;
    }

    public final void setImei(String imei) {
        this.imei = imei;
    }

}
