package app.state;

import com.elvalio.itelmobiledialer.signalling.ProvisioningInfo;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.types.DashboardTab;
import com.elvalio.itelmobiledialer.types.DialerType;
import com.elvalio.itelmobiledialer.types.FabType;
import com.elvalio.itelmobiledialer.types.IMHistoryFetcherType;

import java.util.ArrayList;

/**
 * Process-wide static state. Values stay at the initializers below until a DashboardStateSnapshot
 * is copied in.
 */
public final class AppGlobals {
    public static DialerType dialerType;
    public static IMHistoryFetcherType imHistoryFetcher = IMHistoryFetcherType.HTTP_API;
    public static boolean e2eFallback = false;
    public static boolean showDialpad = true;
    public static boolean flagE = false;
    public static boolean flagF = false;
    public static boolean flagG = false;
    public static boolean flagH = false;
    public static boolean flagI = true;
    public static boolean flagJ = false;
    public static boolean flagK = false;
    public static DashboardTab startTab = DashboardTab.CALL;
    public static boolean flagM = false;
    public static boolean flagN = true;
    public static boolean flagO = false;
    public static boolean flagP = false;
    public static boolean flagQ = false;
    public static boolean flagR = false;
    public static boolean flagS = false;
    public static ArrayList primaryTabs = new ArrayList();
    public static ArrayList secondaryTabs = new ArrayList();
    public static FabType fabType = null;
    // NotificationHelper.createChannels registers the message channel without pop-up only when set.
    public static boolean showMessageOnlyChannel = false;
    /** Paid calls may be added to a conference only where IP2CountryServiceApi allows it. */
    public static boolean restrictPaidCalls = false;
    /** Startup goes on only once IP2CountryServiceApi has its data. */
    public static boolean ipCountryRestrictionEnabled = false;
    // SplashStartupTask routes a signed-in user to NID registration only when both are set; nothing
    // sets them.
    public static boolean nidFeatureEnabled;
    public static boolean nidRegistrationEnabled;
    // The dashboard's SMS picker and paid calls ask for signup status 1 only when set.
    public static boolean nidVerificationRequired;
    // BaseWithoutCredentialActivity opens screens with a scene transition only when set.
    public static boolean useSceneTransitions;
    // NidCaptureListenerImpl skips the text check of the NID front page only when set; nothing sets it.
    public static boolean nidCheckDisabled;
    // The NID scanner opens manual verification without the screen's own flag only when set;
    // nothing sets it.
    public static boolean allowManualVerification;
    // The DID numbers screen's add button requests a DID by API only when set; nothing sets it.
    public static boolean requestDidOnAdd;

    // IP2CountryServiceApi fetches the caller's country only when set; nothing sets it.
    public static boolean ip2CountryServiceEnabled;
    // The NID registration screen shows its subtitle only when set (RegistrationViewModel.flag);
    // nothing sets it.
    public static boolean featureFlag;

    public static DialerType getDialerType() {
        return dialerType;
    }

    /**
     * When ContentUriFetcher.useProviderE2eSupport is set, the answer comes from the SIP provider,
     * where only e2eSupport == 1 counts as enabled. Otherwise the stored e2eFallback flag decides.
     */
    public static boolean isE2eEnabled() {
        if (ContentUriFetcher.useProviderE2eSupport) {
            ProvisioningInfo instance = SIPProvider.getInstance();
            return instance.e2eSupport == 1;
        }
        return e2eFallback;
    }

    /**
     * Builds a snapshot with fresh empty lists, ready for the add methods. dialerType is left
     * null, so copying this snapshot unchanged sets AppGlobals.dialerType to null.
     */
    public static DashboardStateSnapshot defaultDashboardState() {
        DashboardStateSnapshot s = new DashboardStateSnapshot();
        s.countryCodes = new ArrayList();
        s.flagC = true;
        s.flagD = false;
        s.flagE = false;
        s.flagF = false;
        s.flagG = false;
        s.flagH = true;
        s.flagI = true;
        s.flagJ = false;
        s.flagK = false;
        s.flagL = true;
        s.flagM = false;
        s.flagN = false;
        s.flagO = false;
        s.flagP = false;
        s.flagQ = false;
        s.flagR = false;
        s.secondaryTabs = new ArrayList();
        s.primaryTabs = new ArrayList();
        s.fabType = FabType.NOTHING;
        s.startTab = DashboardTab.CALL;
        s.imHistoryFetcher = IMHistoryFetcherType.HTTP_API;
        return s;
    }

    // SignUpActivity syncs the profile from the server, skipping the profile update screen, only
    // when both are set; ProfileInfoUpdateViewModel.flagsEnabled needs both of the feature pair.
    // Nothing sets them.
    public static boolean syncProfileOnSignUp;
    public static boolean skipProfileUpdate;
    public static boolean isFeatureEnabled;
    public static boolean isFeatureSupported;
    private static boolean restricted;

    /** SmartReplySettingActivity hides its settings while the app is restricted. */
    public static boolean isRestricted() {
        return restricted;
    }
}
