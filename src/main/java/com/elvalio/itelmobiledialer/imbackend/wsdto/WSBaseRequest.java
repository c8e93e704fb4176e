/*
 * Base for outgoing requests. It stores a type code under "type" and copies the user name and IMEI
 * from the current WebSocketManager configuration into "uid" and "imei".
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.WebSocketManager;
import com.elvalio.itelmobiledialer.imbackend.WebSocketUserConfiguration;

import java.io.Serializable;

public class WSBaseRequest implements Serializable {
    @SerializedName("type")
    private int type;

    @SerializedName("uid")
    private String userId;

    @SerializedName("imei")
    private String imei;

    public void updateRequestMessage() {
        // Re-reads the configuration so that a request built earlier carries the identity current
        // when this runs. When the configuration is null, the earlier values are kept, and these
        // may be null.
        WebSocketUserConfiguration data = WebSocketManager.Companion.getCurrentUserConfiguration();
        if (data != null) {
            this.userId = data.getUsername();
            this.imei = data.getImei();
        }
    }

    public int getCurrentType() {
        return this.type;
    }

    public WSBaseRequest(int type) {
        this.type = type;
        WebSocketUserConfiguration data = WebSocketManager.Companion.getCurrentUserConfiguration();
        if (data != null) {
            this.userId = data.getUsername();
            this.imei = data.getImei();
        }
    }
}
