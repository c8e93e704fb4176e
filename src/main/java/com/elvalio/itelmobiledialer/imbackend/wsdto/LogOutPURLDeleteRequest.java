/*
 * Request with no fields of its own, sent with type code 7 and the WSBaseRequest identity fields.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

public final class LogOutPURLDeleteRequest extends WSBaseRequest {
    public LogOutPURLDeleteRequest() {
        super(7);
    }
}
