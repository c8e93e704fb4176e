package state;

/** Switches of the contact list and the chat window. */
public final class FeatureFlags {

    /** Contact rows show the contact's photo. */
    public static boolean showContactPhoto = true;

    /** SMS messages stand in chats of their own instead of beside the chat messages. */
    private static boolean smsSeparationEnabled = false;

    /** This build can keep SMS in chats of their own. */
    private static boolean smsSeparationAvailable = false;

    private FeatureFlags() {
    }

    public static boolean isSmsSeparationEnabled() {
        return smsSeparationEnabled;
    }

    public static boolean isSmsSeparationAvailable() {
        return smsSeparationAvailable;
    }
}
