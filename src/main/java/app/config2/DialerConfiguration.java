/*
 * Holds the dialer SDK's settings as final public fields, copied from a DialerConfigurationBuilder
 * in the constructor. newBuilder hands out a builder preloaded with defaults. Callers change its
 * public fields and then call build, which stores the first DialerConfiguration in the static
 * dialerConfiguration field and returns that same object on every later call. The one derived
 * value is disableSipIm, resolved from the builder's option and the IM transport type. The getters
 * and toString only read the stored fields.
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

public final class DialerConfiguration {

    /**
     * Process-wide instance. It is null until the first DialerConfigurationBuilder.build call sets
     * it under a lock on this class, and later builds return it unchanged.
     */
    public static DialerConfiguration dialerConfiguration;
    public final String appName;
    public final String appKey;
    public final int versionCode;
    public final DialerType dialerType;
    public final AppUsersType usersType;
    /**
     * Numeric code of the preferred codec; newBuilder fills it from CODEC_G729.value().
     */
    public final int defaultCodecCode;
    public final boolean sendMultipleCodecsForCall;
    public final boolean autoSignUpEncryptionEnabled;
    public final boolean isDebugMode;
    public final DynamicDataHook dynamicDataHook;
    public final MessageService databaseHook;
    public final boolean alwaysCancelEcho;
    public final String gcmRegistrationId;
    public final boolean sendTcpProvisioning;
    public final boolean startAudioRecordForVideoCall;
    public final boolean sendByeDuringAppClosing;
    public final boolean playLocalRbtForFreeCall;
    public final int opusBitRate;
    public final int opusOutgoingFramePerPacket;
    public final boolean useCustomSampleRateForOpus;
    /**
     * The codec arrays are stored as given, so this object shares them with the builder; writing
     * into an element after build changes what every reader of this configuration sees.
     */
    public final CallConstants$AudioCodecs[] supportedCodecs;
    public final CallConstants$AudioCodecs[] alternateCodecs;
    public final CallConstants$AudioCodecs[] defaultCodecs;
    public final CallConstants$AudioSampleRate audioSampleRate;
    public final boolean networkCheckingEnabled;
    public final boolean addSilverPrefixToOpcode;
    public final boolean disableSipIm;
    public final boolean useVerificationServerAddressAsAutosignupAddress;
    public final TransportType imTransportType;
    public final TransportType subscriptionTransportType;
    public final TransportType callMergeTransportType;
    public final int rtcpNackTimeout;
    public final boolean enableSilencePacketIgnoreToAdjustDelay;
    /**
     * The reference is final, but the flags inside stay mutable through SdkDebugConfig's enable
     * and disable methods.
     */
    public final SdkDebugConfig sdkDebugConfig;
    public final boolean sendImeiWithAllSipMessage;
    public final boolean useSecureProvisioning;
    public final boolean sendSdnsProvisioning;
    public final SubscriptionType subscriptionType;
    public final boolean sendRegistrationAutomaticallyAtStart;
    public final String operatorCode;
    public final boolean isSilentMode;
    public final boolean useTcpForAutoSignup;

    /**
     * Copies each builder field one to one, except the SIP IM option, which becomes a boolean
     * below. Changing the builder later has no effect on primitive or enum fields, but arrays,
     * hooks and the debug config remain shared references.
     */
    public DialerConfiguration(DialerConfigurationBuilder builder) {
        this.appName = builder.appName;
        this.appKey = builder.appKey;
        this.versionCode = builder.versionCode;
        this.dynamicDataHook = builder.dynamicDataHook;
        this.databaseHook = builder.databaseHook;
        this.dialerType = builder.dialerType;
        this.usersType = builder.usersType;
        this.isDebugMode = builder.isDebugMode;
        isSilentMode = builder.isSilentMode;
        this.autoSignUpEncryptionEnabled = builder.autoSignUpEncryptionEnabled;
        this.defaultCodecCode = builder.defaultCodecCode;
        this.sendMultipleCodecsForCall = builder.sendMultipleCodecsForCall;
        this.operatorCode = builder.operatorCode;
        this.gcmRegistrationId = builder.gcmRegistrationId;
        this.useTcpForAutoSignup = builder.useTcpForAutoSignup;
        this.subscriptionType = builder.subscriptionType;
        this.subscriptionTransportType = builder.subscriptionTransportType;
        this.callMergeTransportType = builder.callMergeTransportType;
        this.imTransportType = builder.imTransportType;
        this.alwaysCancelEcho = builder.alwaysCancelEcho;
        this.useSecureProvisioning = builder.useSecureProvisioning;
        this.sendSdnsProvisioning = builder.sendSdnsProvisioning;
        this.sendTcpProvisioning = builder.sendTcpProvisioning;
        this.startAudioRecordForVideoCall = builder.startAudioRecordForVideoCall;
        this.sendByeDuringAppClosing = builder.sendByeDuringAppClosing;
        this.opusBitRate = builder.opusBitRate;
        this.opusOutgoingFramePerPacket = builder.opusOutgoingFramePerPacket;
        this.useCustomSampleRateForOpus = builder.useCustomSampleRateForOpus;
        this.supportedCodecs = builder.supportedCodecs;
        this.alternateCodecs = builder.alternateCodecs;
        this.defaultCodecs = builder.defaultCodecs;
        // Kept in a local and resolved after imTransportType has been assigned, because the -1
        // case reads it. For example, -1 with SIP gives true, 0 gives false and 2 gives true.
        int disableSipImOption = builder.disableSipImOption;
        this.audioSampleRate = builder.audioSampleRate;
        this.playLocalRbtForFreeCall = builder.playLocalRbtForFreeCall;
        this.networkCheckingEnabled = builder.networkCheckingEnabled;
        this.addSilverPrefixToOpcode = builder.addSilverPrefixToOpcode;
        // -1 leaves the choice to the IM transport: SIP IM is disabled when IM goes over SIP
        this.disableSipIm = disableSipImOption == -1
                ? this.imTransportType == TransportType.SIP
                : disableSipImOption > 0;

        this.useVerificationServerAddressAsAutosignupAddress = builder.useVerificationServerAddressAsAutosignupAddress;
        this.rtcpNackTimeout = builder.rtcpNackTimeout;
        this.enableSilencePacketIgnoreToAdjustDelay = builder.enableSilencePacketIgnoreToAdjustDelay;
        this.sendRegistrationAutomaticallyAtStart = builder.sendRegistrationAutomaticallyAtStart;
        this.sdkDebugConfig = builder.sdkDebugConfig;
        this.sendImeiWithAllSipMessage = builder.sendImeiWithAllSipMessage;
    }


    /**
     * Returns a fresh builder on each call, with new arrays and a new debug config, so edits to
     * one builder never touch another. appName, versionCode, operatorCode, gcmRegistrationId and
     * both hooks are left at null or 0 for the caller to set.
     */
    public static DialerConfigurationBuilder newBuilder() {

        DialerConfigurationBuilder builder = new DialerConfigurationBuilder();
        builder.appKey = "";
        builder.dialerType = DialerType.EXPRESS_PLATINUM;
        builder.usersType = AppUsersType.USE_PHONE_CONTACT;
        builder.isDebugMode = false;
        builder.isSilentMode = false;
        builder.autoSignUpEncryptionEnabled = true;
        // The array sizes match the slots filled below: four supported, three alternate and four
        // default codecs.
        CallConstants$AudioCodecs[] supportedCodecs = new CallConstants$AudioCodecs[4];
        CallConstants$AudioCodecs[] alternateCodecs = new CallConstants$AudioCodecs[3];
        CallConstants$AudioCodecs[] defaultCodecs = new CallConstants$AudioCodecs[4];
        CallConstants$AudioCodecs codecG729 = CallConstants$AudioCodecs.CODEC_G729;
        builder.defaultCodecCode = codecG729.value();
        builder.sendMultipleCodecsForCall = true;
        builder.useTcpForAutoSignup = false;
        builder.alwaysCancelEcho = false;
        builder.subscriptionType = SubscriptionType.ONLY_SIP_USERNAME;
        // One SIP value feeds all three transports. With disableSipImOption left at -1, a default
        // build therefore ends with disableSipIm true.
        TransportType sipTransport = TransportType.SIP;
        builder.subscriptionTransportType = sipTransport;
        builder.callMergeTransportType = sipTransport;
        builder.imTransportType = sipTransport;
        builder.useSecureProvisioning = false;
        builder.sendSdnsProvisioning = false;
        builder.sendTcpProvisioning = true;
        builder.startAudioRecordForVideoCall = true;
        builder.sendByeDuringAppClosing = true;
        // Opus defaults are a 24000 bit rate and 6 outgoing frames per packet, read back through
        // getOpusBitRate and getOpusOutgoingFramePerPacket.
        builder.opusBitRate = 24000;
        builder.opusOutgoingFramePerPacket = 6;
        builder.useCustomSampleRateForOpus = false;
        builder.playLocalRbtForFreeCall = false;
        builder.networkCheckingEnabled = false;
        builder.addSilverPrefixToOpcode = false;
        builder.disableSipImOption = -1;
        builder.useVerificationServerAddressAsAutosignupAddress = false;
        builder.rtcpNackTimeout = 100;
        builder.enableSilencePacketIgnoreToAdjustDelay = true;
        builder.sendRegistrationAutomaticallyAtStart = true;
        builder.sendImeiWithAllSipMessage = true;
        // The supported and default lists hold the same four codecs in the same order, Opus first,
        // but they are separate arrays. The alternate list keeps that order without Opus.
        supportedCodecs[0] = CallConstants$AudioCodecs.CODEC_OPUS;
        supportedCodecs[1] = codecG729;
        supportedCodecs[2] = CallConstants$AudioCodecs.CODEC_G711_ULAW;
        supportedCodecs[3] = CallConstants$AudioCodecs.CODEC_G711_ALAW;
        alternateCodecs[0] = codecG729;
        alternateCodecs[1] = CallConstants$AudioCodecs.CODEC_G711_ULAW;
        alternateCodecs[2] = CallConstants$AudioCodecs.CODEC_G711_ALAW;
        builder.supportedCodecs = supportedCodecs;
        defaultCodecs[0] = CallConstants$AudioCodecs.CODEC_OPUS;
        defaultCodecs[1] = CallConstants$AudioCodecs.CODEC_G729;
        defaultCodecs[2] = CallConstants$AudioCodecs.CODEC_G711_ULAW;
        defaultCodecs[3] = CallConstants$AudioCodecs.CODEC_G711_ALAW;
        builder.alternateCodecs = alternateCodecs;
        builder.defaultCodecs = defaultCodecs;
        builder.audioSampleRate = CallConstants$AudioSampleRate.SAMPLE_RATE_8000;
        // The default is wrapped in a copy, which sets logLevel to 1, so the configuration's debug
        // flags are spelled out by SdkDebugConfig.toString.
        SdkDebugConfig defaultDebugConfig = new SdkDebugConfig();
        builder.sdkDebugConfig = new SdkDebugConfig(defaultDebugConfig, 0);
        return builder;
    }

    /**
     * Defaults to SAMPLE_RATE_8000 from newBuilder; toString prints it under the
     * customAudioSampleRateForOPUS label.
     */
    public final CallConstants$AudioSampleRate getAudioSampleRate() {
        return this.audioSampleRate;
    }

    public final MessageService getDatabaseHook() {
        return this.databaseHook;
    }

    public final DynamicDataHook getDynamicDataHook() {
        return this.dynamicDataHook;
    }

    public final int getOpusBitRate() {
        return this.opusBitRate;
    }

    public final int getOpusOutgoingFramePerPacket() {
        return this.opusOutgoingFramePerPacket;
    }

    /**
     * Returns the stored object itself, so flag changes made through it are seen by every holder
     * of this configuration.
     */
    public final SdkDebugConfig getSdkDebugConfig() {
        return this.sdkDebugConfig;
    }

    public final TransportType getSubscriptionTransportType() {
        return this.subscriptionTransportType;
    }

    public final AppUsersType getUsersType() {
        return this.usersType;
    }

    public final boolean isPlayLocalRbtForFreeCall() {
        return this.playLocalRbtForFreeCall;
    }

    /**
     * False unless useSecureProvisioning was set on the builder before the first build.
     */
    public final boolean isUseSecureProvisioning() {
        return this.useSecureProvisioning;
    }


    public final boolean isStartAudioRecordForVideoCall() {
        return this.startAudioRecordForVideoCall;
    }

    public final boolean isUseCustomSampleRateForOpus() {
        return this.useCustomSampleRateForOpus;
    }

    public final boolean isUseVerificationServerAddressAsAutosignupAddress() {
        return this.useVerificationServerAddressAsAutosignupAddress;
    }


    @Override
    public final String toString() {
        // Builds a multi-line dump with one setting per line, showing both hooks through their own
        // toString and printing three entries as the fixed text false. appKey, isSilentMode, the
        // codec arrays and the debug config are not included.
        return "DialerConfiguration{\n appName='" + this.appName + '\'' +
                "\n versionCode=" + this.versionCode +
                "\n operatorCode=" + this.operatorCode +
                "\n dialerType=" + this.dialerType +
                "\n usersType=" + this.usersType +
                "\n defaultCodecCode=" + this.defaultCodecCode +
                "\n sendMultipleCodecsForCall=" + this.sendMultipleCodecsForCall +
                "\n isAutoSignUpEncryptionEnable=" + this.autoSignUpEncryptionEnabled +
                "\n isDebugMode=" + this.isDebugMode +
                "\n dynamicDataHook=" + this.dynamicDataHook +
                "\n databaseHook=" + this.databaseHook +
                "\n alwaysCancelEcho=" + this.alwaysCancelEcho +
                "\n gcmRegistrationId='" + this.gcmRegistrationId + '\'' +
                "\n sendTCPProvisioning=" + this.sendTcpProvisioning +
                "\n startAudioRecordForVideoCall=" + this.startAudioRecordForVideoCall +
                "\n sendByeDuringAppClosing=" + this.sendByeDuringAppClosing +
                "\n playLocalRBTForFreeCall=" + this.playLocalRbtForFreeCall +
                "\n opusBitRate=" + this.opusBitRate +
                "\n opusOutgoingFramePerPacket=" + this.opusOutgoingFramePerPacket +
                "\n useCustomSampleRateForOPUS=" + this.useCustomSampleRateForOpus +
                "\n customAudioSampleRateForOPUS=" + this.audioSampleRate +
                "\n networkCheckingEnabled=" + this.networkCheckingEnabled +
                "\n sendPaidCallAudioPacketsAtCalculatedInterval=false" +
                "\n addSilverPrefixToOpcode=" + this.addSilverPrefixToOpcode +
                "\n sendSDNSProvisioning=" + this.sendSdnsProvisioning +
                "\n disableSipIM=" + this.disableSipIm +
                "\n useVerificationServerAddressAsAutosignupAddress=" + this.useVerificationServerAddressAsAutosignupAddress +
                "\n useDifferentThreadForPlayingDecodedMedia=false" +
                "\n gpsCheckingEnabled=false" +
                "\n rtcpNackTimeout=" + this.rtcpNackTimeout +
                "\n imTransportType=" + this.imTransportType +
                "\n callMergeTransportType=" + this.callMergeTransportType +
                "\n subscriptionTransportType=" + this.subscriptionTransportType +
                "\n enableSilencePacketIgnoreToAdjustDelay=" + this.enableSilencePacketIgnoreToAdjustDelay +
                "\n sendIMEIWithAllSIPMessage=" + this.sendImeiWithAllSipMessage +
                "\n useTCPforAutoSignup=" + this.useTcpForAutoSignup +
                "\n sendRegistrationAutomaticallyAtStart=" + this.sendRegistrationAutomaticallyAtStart +
                "\n}";
    }
}
