package app.state;

import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioCodecs;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioSampleRate;
import com.elvalio.itelmobiledialer.signalling.configuration.AppUsersType;
import com.elvalio.itelmobiledialer.signalling.configuration.SubscriptionType;
import com.elvalio.itelmobiledialer.signalling.configuration.TransportType;

/**
 * The signalling engine's settings that SipProviderInitTask hands to the dialer configuration.
 * They start at DialerConfiguration.newBuilder's defaults; the call routing and call feature
 * builders of BaseApplication.onCreate put the app's own values in when applied.
 */
public final class SipSettings {
    public static AppUsersType usersType = AppUsersType.USE_PHONE_CONTACT;
    public static int defaultCodecCode = CallConstants$AudioCodecs.CODEC_G729.value();
    public static boolean sendMultipleCodecsForCall = true;
    public static boolean sendByeDuringAppClosing = true;
    public static SubscriptionType subscriptionType = SubscriptionType.ONLY_SIP_USERNAME;
    public static TransportType subscriptionTransportType = TransportType.SIP;
    public static TransportType callMergeTransportType = TransportType.SIP;
    public static TransportType imTransportType = TransportType.SIP;
    public static CallConstants$AudioSampleRate customAudioSampleRateForOpus = CallConstants$AudioSampleRate.SAMPLE_RATE_16000;
    public static CallConstants$AudioCodecs[] supportedCodecs = {CallConstants$AudioCodecs.CODEC_OPUS,
            CallConstants$AudioCodecs.CODEC_G729, CallConstants$AudioCodecs.CODEC_G711_ULAW, CallConstants$AudioCodecs.CODEC_G711_ALAW};
    public static CallConstants$AudioCodecs[] alternateCodecs = {CallConstants$AudioCodecs.CODEC_G729,
            CallConstants$AudioCodecs.CODEC_G711_ULAW, CallConstants$AudioCodecs.CODEC_G711_ALAW};
    public static boolean sendRegistrationAutomaticallyAtStart = true;

    private SipSettings() {
    }
}
