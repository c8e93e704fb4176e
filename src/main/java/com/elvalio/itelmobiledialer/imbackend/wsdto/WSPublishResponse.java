/*
 * A Gson-mapped WSBaseResponse subclass that adds only an int expiry timer from key ex, read
 * through a getter.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSPublishResponse extends WSBaseResponse {
    @SerializedName("ex")
    private int expireTimer;

    public final int getExpireTimer() {
        return this.expireTimer;
    }
}
