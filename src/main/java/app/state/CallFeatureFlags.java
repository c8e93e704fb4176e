package app.state;

import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioSampleRate;

/**
 * Call media switches that SipProviderInitTask hands to the dialer configuration.
 */
public final class CallFeatureFlags {
    public static boolean needWorkarounds = false;
    public static boolean useHeaderExtension = false;
    public static boolean alwaysCancelEcho = false;
    public static int opusBitRate = 24000;
    public static int opusOutgoingFramePerPacket = 1;
    public static boolean useCustomSampleRateForOpus = false;
    public static boolean durationTimerEnabled = true;
    /** The rate the device records and plays call audio at (CallFeatureFlagsBuilder's hardware rate). */
    public static CallConstants$AudioSampleRate audioSampleRate = CallConstants$AudioSampleRate.SAMPLE_RATE_8000;
}
