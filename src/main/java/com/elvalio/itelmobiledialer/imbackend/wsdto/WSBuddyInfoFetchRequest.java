/*
 * Request with type code 50 asking for information on the buddy given to setBuddyNumber; the buddy
 * number is null until then.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSBuddyInfoFetchRequest extends WSBaseRequest {
    @SerializedName("buddy")
    private String buddyNumber;

    public final String getBuddyNumber() {
        return this.buddyNumber;
    }

    public final void setBuddyNumber(String buddyNumber) {
        this.buddyNumber = buddyNumber;
    }

    public WSBuddyInfoFetchRequest() {
        super(50);
    }
}
