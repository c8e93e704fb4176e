/*
 * A Gson-mapped login request with nonce, password and timestamp fields under the keys nonce, pass
 * and ts. The constructor passes code 0 to WSBaseRequest, and callers fill the fields through the
 * setters.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

// R - Request
public final class WSLoginRequest extends WSBaseRequest {

    @SerializedName("nonce")
    private String nonce;
    @SerializedName("pass")
    private String password;
    /**
     * Starts at 0L, so ts is non-null even when never set, while nonce and password start null.
     */
    @SerializedName("ts")
    private Long timeStamp = 0L;


    public WSLoginRequest() {
        super(0);
    }

    public final String getNonce() {
        return this.nonce;
    }

    public final String getPassword() {
        return this.password;
    }

    public final Long getTimeStamp() {
        return this.timeStamp;
    }

    public final void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }


}
