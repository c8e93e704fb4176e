package flags;

/** Switches of the start screen. */
public final class FeatureFlags {

    /** The splash shows activity_splash rather than only the system splash screen. */
    public static boolean useSplashLayout = true;

    /** Branch referral links are read on start; off, as Branch is not set up (branchEnabled). */
    public static boolean hasReferral = false;

    private FeatureFlags() {
    }
}
