/*
 * Response to a block request that holds a WSBlockUnblockBody under "body". The body starts empty,
 * so getBody does not return null when the key is missing.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WSBlockContactResponse extends WSBaseResponse {
    @SerializedName("body")
    private WSBlockUnblockBody body = new WSBlockUnblockBody();

    public final WSBlockUnblockBody getBody() {
        return this.body;
    }

    public final void setBody(WSBlockUnblockBody blockUnblockBody) {
        Intrinsics.checkNotNullParameter(blockUnblockBody, "<set-?>");
        this.body = blockUnblockBody;
    }
}
