/*
 * Holds voicemail API constants: an enum of operation kinds, a retry limit of 5, and a URL built
 * from the SIP provider's billing URL plus a handler path.
 */
package com.elvalio.itelmobiledialer.voicemail;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;

public final class RoamingPackAPI {
    public enum EVOiceMailApi {
        VoiceMailList ,VoiceSttingGet,VoiceMailSet,VoiceMailDelete
    }


    private static int maxRetries = 5;

    /**
     * Built once when the class is initialized, so it takes the billing URL as it is at that
     * moment.
     */
    private static String voiceMailApiUrl = SIPProvider.d().billingUrl.toString() + "api/v2/voiceMailHandler.jsp?";
}
