package appconfig;

/**
 * Optional parts of the screens.
 */
public class ViewOptions {

    /**
     * The configuration in force: the one last applied.
     */
    public static ViewOptions current;

    /**
     * The second configuration BaseApplication gives: the starting values a reset returns to.
     */
    public static ViewOptions defaults;

    public boolean showDialpad;
    public boolean showGoogleAccounts;
    public boolean userPermission;
    public boolean useCenterDot;
    public boolean showMobileDataAlert;
    public boolean showOffers;
    public boolean showMissedCallNotification;
    public boolean showDialerGuide;
    public boolean showSettingsShortcut;
    public boolean showDataPack;
    public boolean useNewDatabase;
    public boolean showForwardingList;
    public boolean showCountrySelection;

    public void apply() {
        current = this;
    }

    public void applyAlternate() {
        defaults = this;
    }
}
