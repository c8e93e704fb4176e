/*
 * Mutable holder for every setting that a DialerConfiguration copies. Callers get one preloaded
 * with defaults from DialerConfiguration.newBuilder, assign its public fields, and then call
 * build. build creates the shared configuration only on the first call and hands back that stored
 * instance afterwards, so values set on any later builder are not used.
 */
package app.config2;

import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioCodecs;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioSampleRate;
import com.elvalio.itelmobiledialer.signalling.configuration.AppUsersType;
import com.elvalio.itelmobiledialer.signalling.configuration.DialerType;
import com.elvalio.itelmobiledialer.signalling.configuration.SubscriptionType;
import com.elvalio.itelmobiledialer.signalling.configuration.TransportType;

import com.elvalio.itelmobiledialer.service.MessageService;
import app.signalling.DynamicDataHook;

public final class DialerConfigurationBuilder {

    public String appName;
    public String appKey;
    public int versionCode;
    public String operatorCode;
    public DialerType dialerType;
    public AppUsersType usersType;
    public int defaultCodecCode;
    public boolean sendMultipleCodecsForCall;
    public boolean autoSignUpEncryptionEnabled;
    public boolean isDebugMode;
    public DynamicDataHook dynamicDataHook;
    public MessageService databaseHook;
    public boolean alwaysCancelEcho;
    public String gcmRegistrationId;
    public boolean sendTcpProvisioning;
    public boolean startAudioRecordForVideoCall;
    public boolean sendByeDuringAppClosing;
    public boolean playLocalRbtForFreeCall;
    public int opusBitRate;
    public int opusOutgoingFramePerPacket;
    public boolean useCustomSampleRateForOpus;
    public CallConstants$AudioCodecs[] supportedCodecs;
    public CallConstants$AudioCodecs[] alternateCodecs;
    public CallConstants$AudioCodecs[] defaultCodecs;
    public CallConstants$AudioSampleRate audioSampleRate;
    public CallConstants$AudioSampleRate customAudioSampleRateForOpus;
    public boolean networkCheckingEnabled;
    public boolean addSilverPrefixToOpcode;
    public boolean useVerificationServerAddressAsAutosignupAddress;
    public TransportType imTransportType;
    public TransportType subscriptionTransportType;
    public TransportType callMergeTransportType;
    public int rtcpNackTimeout;
    public boolean enableSilencePacketIgnoreToAdjustDelay;
    public SdkDebugConfig sdkDebugConfig;
    public boolean sendImeiWithAllSipMessage;
    public boolean useSecureProvisioning;
    public boolean sendSdnsProvisioning;
    // -1: decided by the IM transport type; otherwise a positive value disables SIP IM
    public int disableSipImOption;
    public SubscriptionType subscriptionType;
    public boolean sendRegistrationAutomaticallyAtStart;
    public boolean useTcpForAutoSignup;
    public boolean isSilentMode;

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists. The
     * inner test under the class lock keeps two threads that both saw null from each constructing
     * one. Only the first builder's fields count; for example, a second builder with a different
     * appName still gets the first configuration back.
     */
    public final DialerConfiguration build() {
        if (DialerConfiguration.dialerConfiguration == null) {
            synchronized (DialerConfiguration.class) {
                if (DialerConfiguration.dialerConfiguration == null) {
                    DialerConfiguration.dialerConfiguration = new DialerConfiguration(this);
                }
            }
        }

        return DialerConfiguration.dialerConfiguration;
    }
}
