/*
 * Envelope for a sync-and-restore payload. It can carry the message list as an object under
 * "content" or as a string under "msgData", together with backup type, device id and sequence
 * values.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SyncAndRestoreDataWrapper {

    @Expose
    @SerializedName("bck")
    private Integer backUpType = 0;

    @Expose
    @SerializedName("content")
    private SyncAndRestoreData data;

    @Expose
    @SerializedName("msgData")
    private String dataEncrypted;

    @SerializedName("dvID")
    private Integer dvid;

    @SerializedName("sq")
    private Integer sequence;

    public final Integer getBackUpType() {
        return this.backUpType;
    }

    public final SyncAndRestoreData getData() {
        return this.data;
    }

    public final String getDataEncrypted() {
        return this.dataEncrypted;
    }

    public final Integer getDvid() {
        return this.dvid;
    }

    public final Integer getSequence() {
        return this.sequence;
    }

    public final void setBackUpType(Integer backUpType) {
        this.backUpType = backUpType;
    }

    public final void setData(SyncAndRestoreData data) {
        this.data = data;
    }

    public final void setDataEncrypted(String dataEncrypted) {
        this.dataEncrypted = dataEncrypted;
    }

    public final void setDvid(Integer dvid) {
        this.dvid = dvid;
    }

    public final void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
