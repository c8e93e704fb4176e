/*
 * Builds a delete request holding two WsDeleteEncOrNo sets, under "delenc" and "delnormal", plus a
 * timestamp under "ts". Both sets start null and are left out of Gson output until set.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.data.UserDataManager;

public final class WsDeleteTermBody {
    @SerializedName("delenc")
    private WsDeleteEncOrNo delete;
    @SerializedName("delnormal")
    private WsDeleteEncOrNo deleteNormal;
    @SerializedName("ts")
    private Long timestamp;


    /**
     * The timestamp is the local clock plus UserDataManager's time adjustment. For example, 1000
     * ms local with an adjustment of 250 gives 1250. setTimestamp can replace it later.
     */
    public WsDeleteTermBody() {
        long currentTimeMillis = System.currentTimeMillis();
        UserDataManager.Companion companion = UserDataManager.Companion;
        this.timestamp = currentTimeMillis + companion.getTimeAdjustment();
    }

    public final WsDeleteEncOrNo getDelete() {
        return delete;
    }
    public final WsDeleteEncOrNo getDeleteNormal() {
        return deleteNormal;
    }
    public final Long getTimestamp() {
        return timestamp;
    }

    public final void setDelete(WsDeleteEncOrNo delete) {
        this.delete = delete;
    }

    public final void setDeleteNormal(WsDeleteEncOrNo deleteNormal) {
        this.deleteNormal = deleteNormal;
    }

    public final void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
