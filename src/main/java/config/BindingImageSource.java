package config;

/**
 * Product switches of the account screens: which rows and fields of the account, edit-account and
 * profile screens show, whether the save button hides instead of greying out, and whether the last
 * name must be filled in.
 */
public final class BindingImageSource {

    public static boolean isVisible = true;

    public static boolean showProfileImage = true;
    public static boolean showPersonalRow = true;
    public static boolean showSecurityRow = true;
    public static boolean showNotificationsRow = true;
    public static boolean showLanguageRow = true;
    public static boolean showThemeRow = true;
    public static boolean showCurrencyRow = true;
    public static boolean showPasswordRow = true;
    public static boolean showPrivacyRow = true;
    public static boolean showLogoutRow = true;
    public static boolean showDeleteAccountRow = true;
    public static boolean showRegisterRow = true;
    public static boolean showSupportRow = true;
    public static boolean showFullNameText = true;

    public static boolean nameVisible = true;
    public static boolean lastNameVisible = true;
    public static boolean emailVisible = true;
    public static boolean contactNumberVisible = true;
    public static boolean countryCodeVisible = true;
    public static boolean stateVisible = true;
    public static boolean addressVisible = true;
    public static boolean genderVisible = true;
    public static boolean dateOfBirthVisible = true;
    public static boolean footerVisible = true;

    public static boolean hideSaveWhenDisabled = false;
    public static boolean lastNameMandatory = false;

    private BindingImageSource() {
    }
}
