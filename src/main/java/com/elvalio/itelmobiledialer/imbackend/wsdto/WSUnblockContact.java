package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Unlike the other request classes here, this one is not final. The body starts empty, and setBody
 * checks its argument through Intrinsics.checkNotNullParameter.
 */
public class WSUnblockContact extends WSBaseRequest {

    @SerializedName("body")
    private WSBlockUnblockBody body = new WSBlockUnblockBody();

    public WSUnblockContact() {
        // 5 is the code passed to WSBaseRequest.
        super(5);
    }

    public final WSBlockUnblockBody getBody() {
        return this.body;
    }

    public final void setBody(WSBlockUnblockBody body) {
        Intrinsics.checkNotNullParameter(body, "<set-?>");
        this.body = body;
    }
}
