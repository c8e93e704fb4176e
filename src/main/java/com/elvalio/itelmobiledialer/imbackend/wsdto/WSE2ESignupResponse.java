/*
 * Holds the signup reply: Gson fills the user id under "uid" and a list of DeviceInfo entries
 * under "dList". The constructor gives an empty name and an empty list, so a reply lacking those
 * keys leaves usable defaults.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.DeviceInfo;

import java.util.ArrayList;

public final class WSE2ESignupResponse extends WSBaseResponse {
    @SerializedName("uid")
    private String username;
    @SerializedName("dList")
    private ArrayList<DeviceInfo> deviceList;

    public WSE2ESignupResponse() {
        super();
        this.username = "";
        this.deviceList = new ArrayList<>();
    }

    public final ArrayList<DeviceInfo> getDeviceList() {
        return this.deviceList;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setDeviceList(ArrayList<DeviceInfo> deviceList) {
        this.deviceList = deviceList;
    }

    public final void setUsername(String username) {
        this.username = username;
    }
}
