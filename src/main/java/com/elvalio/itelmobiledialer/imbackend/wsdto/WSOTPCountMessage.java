/*
 * A Gson-mapped request with one int, otpc, which the constructor sets to 10 after passing code 64
 * to WSBaseRequest; setOtpCount can change it.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSOTPCountMessage extends WSBaseRequest {

    /**
     * otpc : 10
     */
    @SerializedName("otpc")
    private int otpCount;

    public final int getOtpCount() {
        return this.otpCount;
    }

    public final void setOtpCount(int otpCount) {
        this.otpCount = otpCount;
    }

    public WSOTPCountMessage() {
        super(64);
        this.otpCount = 10;
    }

}
