package appconfig;

import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioCodecs;
import com.elvalio.itelmobiledialer.signalling.configuration.AppUsersType;
import com.elvalio.itelmobiledialer.signalling.configuration.SubscriptionType;
import com.elvalio.itelmobiledialer.signalling.configuration.TransportType;

import app.state.SipSettings;

/**
 * How calls are routed: the transports for registration and STUN, the codecs and who counts as an
 * app user.
 */
public class CallRoutingBuilder {

    /**
     * The configuration in force: the one last applied.
     */
    public static CallRoutingBuilder current;

    public AppUsersType appUsersType;
    public TransportType registrationProtocol;
    public TransportType stunProtocol;
    public int defaultCodec;
    public boolean paidCallEnabled;
    public boolean fallbackEnabled;
    public boolean defaultTransportTypeOpt;
    public TransportType defaultTransportType;
    public SubscriptionType subscriptionType;
    public CallConstants$AudioCodecs[] codecs;
    public CallConstants$AudioCodecs[] videoCodecs;

    public void apply() {
        current = this;
        SipSettings.usersType = appUsersType;
        SipSettings.defaultCodecCode = defaultCodec;
        SipSettings.subscriptionType = subscriptionType;
        SipSettings.subscriptionTransportType = defaultTransportType;
        SipSettings.callMergeTransportType = defaultTransportType;
        SipSettings.imTransportType = defaultTransportType;
        SipSettings.supportedCodecs = codecs;
        // The codecs besides Opus, which the engine offers when Opus is refused.
        SipSettings.alternateCodecs = videoCodecs;
    }
}
