package app.misc;

/**
 * What this build of the app shows: the About page's entries and links, and the fields the profile
 * and sign-up pages ask for (name, e-mail and picture; no ID card, state, address or second
 * contact number). Instances are the small tagged objects MessagingComponentFactory,
 * CredentialManager and BaseViewModel keep; the tag tells them apart.
 */
public final class BuildConfig {
    public static boolean featureEnabled = false;

    public static boolean showContent = true;
    public static boolean showFacebook = true;
    public static boolean showYoutube = true;
    public static boolean showTwitter = true;
    public static boolean showLinkedin = true;
    public static boolean showLicense = true;
    public static boolean showTerms = true;
    public static boolean showPrivacy = true;
    public static boolean showRate = true;
    public static boolean showWebsite = true;
    public static boolean showInvite = false;

    public static boolean showName = true;
    public static boolean showLastName = false;
    public static boolean showEmail = true;
    public static boolean showProfilePicture = true;
    public static boolean showGender = false;
    public static boolean showCountry = false;
    public static boolean showDateOfBirth = false;
    public static boolean showNid = false;
    public static boolean showNidPicture = false;
    public static boolean showContactNumber = false;
    public static boolean showState = false;
    public static boolean showAddress = false;

    public static boolean emailMandatory = false;
    public static boolean nidMandatory = false;
    public static boolean nidPictureMandatory = false;
    public static boolean contactNumberMandatory = false;
    public static boolean stateMandatory = false;
    public static boolean addressMandatory = false;

    public static boolean isEmailRequired = false;
    public static boolean isNidRequired = false;
    public static boolean isContactNumberRequired = false;
    public static boolean isStateRequired = false;
    public static boolean isAddressRequired = false;

    public static boolean profilePictureDownloadEnabled = true;
    public static boolean nidPictureDownloadEnabled = false;

    public final int tag;

    public BuildConfig(int tag) {
        this.tag = tag;
    }
}
