package appconfig;

import com.elvalio.itelmobiledialer.types.DashboardTab;
import com.elvalio.itelmobiledialer.types.DialerType;
import com.elvalio.itelmobiledialer.types.FabType;
import com.elvalio.itelmobiledialer.types.IMHistoryFetcherType;
import java.util.ArrayList;

import app.state.AppGlobals;

/**
 * The dashboard: its tabs, start tab, action button and options.
 */
public class DashboardStateBuilder {

    /**
     * The configuration in force: the one last applied.
     */
    public static DashboardStateBuilder current;

    /**
     * The second configuration BaseApplication gives: the starting values a reset returns to.
     */
    public static DashboardStateBuilder defaults;

    public DialerType dialerType;
    public boolean enableDial;
    public boolean showCustomDialpad;
    public boolean showBottomBar;
    public boolean enableRecharge;
    public boolean languageSelectionEnabled;
    public boolean enableFriends;
    public boolean allowCallRecord;
    public boolean showCustomBackground;
    public boolean showAllNumbers;
    public DashboardTab startTab;
    public FabType fabType;
    public IMHistoryFetcherType imHistoryFetchType;
    public boolean allowCallLog;
    public boolean enablePlan;
    public boolean showUnloggedState;
    public boolean showTabLabels;
    public boolean enableSwipeTabs;
    public final ArrayList<DashboardTab> tabs = new ArrayList<>();
    public final ArrayList<DashboardTab> bottomTabs = new ArrayList<>();

    public void setTabList(DashboardTab[] tabList) {
        tabs.clear();
        for (DashboardTab tab : tabList) {
            tabs.add(tab);
        }
    }

    public void setBottomTabList(DashboardTab[] tabList) {
        bottomTabs.clear();
        for (DashboardTab tab : tabList) {
            bottomTabs.add(tab);
        }
    }

    /**
     * Puts this configuration in force: the dashboard reads its tabs, start tab, action button,
     * history fetcher and dialer type from AppGlobals.
     */
    public void apply() {
        current = this;
        AppGlobals.dialerType = dialerType;
        AppGlobals.startTab = startTab;
        AppGlobals.fabType = fabType;
        AppGlobals.imHistoryFetcher = imHistoryFetchType;
        AppGlobals.primaryTabs = new ArrayList(tabs);
        AppGlobals.secondaryTabs = new ArrayList(bottomTabs);
    }

    public void applyAlternate() {
        defaults = this;
    }
}
