/*
 * Parsed reply whose body is a JSON array of BuddyInfoBody entries.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.BuddyInfoBody;

import java.util.ArrayList;

public final class WsNotificationResponse extends WSBaseResponse {

    /**
     * Starts empty, so getUpdatedData returns a non-null list that can be iterated when the reply
     * has no body key.
     */
    @SerializedName("body")
    private ArrayList<BuddyInfoBody> updatedData = new ArrayList<>();

    public final ArrayList<BuddyInfoBody> getUpdatedData() {
        return this.updatedData;
    }

    public final void setUpdatedData(ArrayList<BuddyInfoBody> updatedData) {
        this.updatedData = updatedData;
    }
}
