/*
 * A Gson-mapped message with a delivery status that defaults to 2 and a file path that defaults to
 * null.
 */
package com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.model;

import com.google.gson.annotations.SerializedName;

public class WSMessage {

    @SerializedName("deliverystatus")
    public int deliveryStatus = 2;
    @SerializedName("filepath") public String filePath = null;
}
