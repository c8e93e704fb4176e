/*
 * Lookup tables from enum ordinal to a fixed 1-based case number, one for FabType and one for
 * DashboardTab; slots not set stay 0. For example, the slot at TO_DIAL_PAD's ordinal holds 3 and
 * MORE's holds 5.
 */
package app.dashboard;

import com.elvalio.itelmobiledialer.types.DashboardTab;
import com.elvalio.itelmobiledialer.types.FabType;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$com$elvalio$itelmobiledialer$types$FabType = new int[FabType.values().length];
    /**
     * Assigned in the static block after the FabType entries, so both arrays are complete once
     * class initialization ends.
     */
    public static final int[] $SwitchMap$com$elvalio$itelmobiledialer$types$DashboardTab;

    static {
        // Each entry catches NoSuchFieldError, so a constant absent from the enum at run time
        // leaves its slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$FabType[FabType.TO_CONTACT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$FabType[FabType.TO_DIAL_ACTIVITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$FabType[FabType.TO_DIAL_PAD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$elvalio$itelmobiledialer$types$DashboardTab = new int[DashboardTab.values().length];
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DashboardTab[DashboardTab.CALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DashboardTab[DashboardTab.CHAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DashboardTab[DashboardTab.DIALPAD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DashboardTab[DashboardTab.CONTACT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DashboardTab[DashboardTab.MORE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
