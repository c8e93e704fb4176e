package platform;

/**
 * The switch of AnswersHelper's variant 19, which passes on it alone; nothing sets it.
 */
public final class FeatureFlags {
    public static boolean enabled;

    private FeatureFlags() {
    }
}
