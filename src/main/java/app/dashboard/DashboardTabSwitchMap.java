/*
 * Builds, once at class load, tables that map the ordinal of each DashboardTab and FabType
 * constant to a case number starting at 1, for switch statements over these enums. A constant
 * missing from the enum at run time raises NoSuchFieldError, which is caught so the rest of the
 * table still fills. Its slot, like that of any unlisted constant, stays 0.
 */
package app.dashboard;

import com.elvalio.itelmobiledialer.types.DashboardTab;
import com.elvalio.itelmobiledialer.types.FabType;

// Ordinal lookup tables for switch statements over DashboardTab and FabType
public abstract class DashboardTabSwitchMap {
    public static final int[] $SwitchMap$com$elvalio$itelmobiledialer$types$DashboardTab;
    public static final int[] $SwitchMap$com$elvalio$itelmobiledialer$types$FabType;

    static {
        int[] tabMap = new int[DashboardTab.values().length];
        try {
            // Example: if CALL has ordinal 0, tabMap[0] becomes 1, and a switch reading this table
            // jumps to its first case for CALL.
            tabMap[DashboardTab.CALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            tabMap[DashboardTab.CONTACT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            tabMap[DashboardTab.CHAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            tabMap[DashboardTab.MORE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            tabMap[DashboardTab.DIALPAD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        // The table is assigned to the field only after every entry has been tried.
        $SwitchMap$com$elvalio$itelmobiledialer$types$DashboardTab = tabMap;
        int[] fabMap = new int[FabType.values().length];
        try {
            fabMap[FabType.TO_CONTACT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            fabMap[FabType.TO_DIAL_PAD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            fabMap[FabType.TO_DIAL_ACTIVITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$elvalio$itelmobiledialer$types$FabType = fabMap;
    }
}
