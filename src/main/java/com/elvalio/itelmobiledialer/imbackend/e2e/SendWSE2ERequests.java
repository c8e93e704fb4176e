/*
 * Static pass-throughs that return the two outgoing E2E payloads: the pre-key upload request from
 * WSE2EPreKeyUpdater and the signup request from WSE2ESignupRequestBuilder.
 */
package com.elvalio.itelmobiledialer.imbackend.e2e;

import com.elvalio.itelmobiledialer.imbackend.wsdto.OTPKeyRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2ESignupRequest;

public class SendWSE2ERequests {

    public static OTPKeyRequest getNewOTPKeySendRequest(){
        return WSE2EPreKeyUpdater.generateOTPSaveRequest();
    }
    public static WSE2ESignupRequest sendWSE2ESignupRequest(){
        return WSE2ESignupRequestBuilder.generateSignupRequest();
    }
}
