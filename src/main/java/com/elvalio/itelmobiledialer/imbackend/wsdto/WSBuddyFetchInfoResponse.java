/*
 * Response giving a buddy number under "buddy" and a BuddyInfoBody under "body". The body has no
 * setter, so it is only filled when Gson reads the reply and is null otherwise.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.BuddyInfoBody;

public final class WSBuddyFetchInfoResponse extends WSBaseResponse {
    @SerializedName("buddy")
    private String buddyNumber;

    @SerializedName("body")
    private BuddyInfoBody body;

    public final BuddyInfoBody getBody() {
        return this.body;
    }

    public final String getBuddyNumber() {
        return this.buddyNumber;
    }

    public final void setBuddyNumber(String buddyNumber) {
        this.buddyNumber = buddyNumber;
    }
}
