package app.state;

/**
 * Service switches. restartDisabled keeps the dashboard from bringing back the call screen of an
 * active call when it resumes.
 */
public final class ServiceFlags {
    public static boolean restartDisabled = false;
}
