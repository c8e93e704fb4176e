/*
 * Declares no fields or methods of its own, so everything it holds comes from WSBaseResponse.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

public final class WSE2ELoginResponse extends WSBaseResponse {
    public WSE2ELoginResponse() {
        super();
    }
}
