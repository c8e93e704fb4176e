package app.dialpad;

/** The dial pad's switches. Nothing in the tree sets them, so they keep these values. */
public final class DialpadOptions {
    /** Shows the flag icon beside the typed number. */
    public static boolean showNumberFlag = false;
    /** The hint names the empty state ("no contact found", "enter mobile number"). */
    public static boolean showEmptyHints = true;
    /** The dial key places a plain-number call, without the leading plus. */
    public static boolean plainNumberCall = false;
    /** Shows the rate of a valid typed number. */
    public static boolean showRate = true;
    /** A tapped contact row is called at once instead of going to the dial pad. */
    public static boolean callOnContactClick = false;
    /** A long press on 1 to 9 dials that speed-dial slot. */
    public static boolean speedDial = true;
    /** The dial pad looks rates up. */
    public static boolean rateEnabled = true;
    /** Nothing typed leaves the contact list empty instead of searching. */
    public static boolean hideContactsWhenEmpty = false;

    private DialpadOptions() {
    }
}
