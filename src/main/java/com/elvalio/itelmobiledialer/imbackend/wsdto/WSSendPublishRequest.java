/*
 * Builds a publish request holding an expiry value and a body, mapped through Gson. The body
 * starts as a new WSPublishBody and setBody rejects null, so a new request always has a body to
 * fill. ex starts at 60 unless changed.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Send Publish Request
 */
public final class WSSendPublishRequest extends WSBaseRequest {

    @SerializedName("ex")
    private int expireTime = 60;

    @SerializedName("body")
    private WSPublishBody body = new WSPublishBody();

    public WSSendPublishRequest() {
        super(1);
    }

    public final WSPublishBody getBody() {
        return this.body;
    }

    public final int getExpireTime() {
        return this.expireTime;
    }

    public final void setBody(WSPublishBody body) {
        Intrinsics.checkNotNullParameter(body, "<set-?>");
        this.body = body;
    }

    public final void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }
}
