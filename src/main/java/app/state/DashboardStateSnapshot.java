/*
 * Holds one dashboard setup as public fields, built from AppGlobals.defaultDashboardState and the
 * add methods, and published by copyToAppGlobals into AppGlobals' static fields. The three lists
 * are null on a bare instance, so the add methods need them created first, as
 * defaultDashboardState does.
 */
package app.state;

import com.elvalio.itelmobiledialer.types.DashboardTab;
import com.elvalio.itelmobiledialer.types.DialerType;
import com.elvalio.itelmobiledialer.types.FabType;
import com.elvalio.itelmobiledialer.types.IMHistoryFetcherType;

import java.util.ArrayList;
import java.util.Arrays;

public final class DashboardStateSnapshot {
    public DialerType dialerType;
    public boolean flagC;
    public boolean flagD;
    public boolean flagE;
    public boolean flagF;
    public boolean flagG;
    public boolean flagH;
    public boolean flagI;
    public boolean flagJ;
    public boolean flagK;
    public boolean flagL;
    public boolean flagM;
    public boolean flagN;
    public boolean flagO;
    public boolean flagP;
    public boolean flagQ;
    public boolean flagR;
    public DashboardTab startTab;
    public FabType fabType;
    public IMHistoryFetcherType imHistoryFetcher;
    public ArrayList countryCodes;
    public ArrayList secondaryTabs;
    public ArrayList primaryTabs;

    public final void addBdCountryCode() {
        // Appends without checking, so two calls leave two BD entries.
        this.countryCodes.add("BD");
    }

    /**
     * Publishes by plain assignment; dialerType, which defaultDashboardState leaves null, is
     * written as null unless it is set first.
     */
    public final void copyToAppGlobals() {
        DialerType current = AppGlobals.dialerType;
        AppGlobals.dialerType = this.dialerType;
        AppGlobals.showDialpad = this.flagC;
        IMHistoryFetcherType fetcher = AppGlobals.imHistoryFetcher;
        // flagD becomes the e2e value that isE2eEnabled returns when
        // ContentUriFetcher.useProviderE2eSupport is off.
        AppGlobals.e2eFallback = this.flagD;
        AppGlobals.flagE = this.flagE;
        AppGlobals.flagF = this.flagF;
        AppGlobals.flagG = this.flagG;
        AppGlobals.flagH = this.flagI;
        AppGlobals.flagI = this.flagH;
        AppGlobals.flagJ = this.flagJ;
        AppGlobals.flagM = this.flagK;
        AppGlobals.flagN = this.flagL;
        AppGlobals.flagK = this.flagM;
        AppGlobals.startTab = this.startTab;
        AppGlobals.imHistoryFetcher = this.imHistoryFetcher;
        AppGlobals.flagO = this.flagN;
        AppGlobals.flagP = this.flagO;
        AppGlobals.flagQ = this.flagP;
        AppGlobals.flagR = this.flagQ;
        // The tab lists are handed over by reference, so add calls made after publishing still
        // change what AppGlobals holds.
        AppGlobals.primaryTabs = this.secondaryTabs;
        AppGlobals.secondaryTabs = this.primaryTabs;
        AppGlobals.fabType = this.fabType;
        AppGlobals.flagS = this.flagR;
    }

    public final void addPrimaryTabs(DashboardTab[] tabs) {
        // Appends in array order and keeps duplicates; a null array throws NullPointerException
        // from Arrays.asList.
        this.primaryTabs.addAll(Arrays.asList(tabs));
    }

    public final void addSecondaryTabs(DashboardTab[] tabs) {
        this.secondaryTabs.addAll(Arrays.asList(tabs));
    }
}
