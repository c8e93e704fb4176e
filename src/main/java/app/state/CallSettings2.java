package app.state;

import java.util.ArrayList;

/**
 * Help page switches. callTypes and chatTypes list the support options offered for a call or a
 * chat: none hides the choice, one starts it at once, several ask the user.
 */
public final class CallSettings2 {
    public static boolean showCallSupport = true;
    public static boolean showChatSupport = true;
    public static boolean showFeedback = true;
    public static boolean showAbout = true;
    public static boolean showFaq = false;
    public static boolean showPrivacyPolicy = true;
    public static boolean showRefundPolicy = false;
    public static boolean showTermsAndConditions = true;
    public static boolean helpOptionEnabled = true;
    public static boolean useBuiltInEmail = false;
    public static boolean useInAppEmail = false;
    public static ArrayList<Integer> callTypes = new ArrayList<>();
    public static ArrayList<Integer> chatTypes = new ArrayList<>();
}
