/*
 * Request with type code 4 whose "body" carries the numbers to block as a WSBlockUnblockBody. The
 * body starts empty and setBody rejects null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public class WSBlockContact extends WSBaseRequest {
    @SerializedName("body")
    private WSBlockUnblockBody body = new WSBlockUnblockBody();

    public final WSBlockUnblockBody getBody() {
        return this.body;
    }

    public final void setBody(WSBlockUnblockBody body) {
        Intrinsics.checkNotNullParameter(body, "<set-?>");
        this.body = body;
    }

    public WSBlockContact() {
        super(4);
    }
}
