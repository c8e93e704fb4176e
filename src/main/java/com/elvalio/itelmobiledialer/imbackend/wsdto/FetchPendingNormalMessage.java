/*
 * Request with no fields of its own, sent with type code 106 and the WSBaseRequest identity
 * fields.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

public final class FetchPendingNormalMessage extends WSBaseRequest {
    public FetchPendingNormalMessage() {
        super(106);
    }
}
