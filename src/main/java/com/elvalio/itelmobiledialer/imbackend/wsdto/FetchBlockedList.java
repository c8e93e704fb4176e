/*
 * Request with no fields of its own, sent with type code 18 and the WSBaseRequest identity fields.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

public final class FetchBlockedList extends WSBaseRequest {
    public FetchBlockedList() {
        super(18);
    }
}
