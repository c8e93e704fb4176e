package app.state;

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
}
