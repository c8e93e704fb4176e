/*
 * Fills, on class load, a table indexed by DashboardType ordinal whose entries give the case
 * numbers 1 to 16 in the listed order, so a switch over a DashboardType can jump on an int. Each
 * entry is set in its own try block. A constant absent at run time throws NoSuchFieldError, which
 * is swallowed, and its slot keeps the default 0, as does the slot of any constant not listed
 * here.
 */
package app.dashboard;

import com.elvalio.itelmobiledialer.types.DashboardType;

// Ordinal lookup table for switch statements over DashboardType
public abstract class DashboardTypeSwitchMap {
    /**
     * Sized from values(), so every ordinal present at run time has a slot, even for constants not
     * named below; those read 0, which matches no case and so leads a switch to its default.
     */
    public static final int[] $SwitchMap$com$elvalio$itelmobiledialer$types$DashboardType = new int[DashboardType.values().length];

    static {
        try {
            // Example: if SALUTE has ordinal 3, entry 3 becomes 1, and a switch mapped through
            // this table takes its first case for SALUTE.
            $SwitchMap$com$elvalio$itelmobiledialer$types$DashboardType[DashboardType.SALUTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DashboardType[DashboardType.AGNI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DashboardType[DashboardType.GISTR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DashboardType[DashboardType.ANT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DashboardType[DashboardType.BEE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DashboardType[DashboardType.CAT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DashboardType[DashboardType.DOG.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DashboardType[DashboardType.ELEPHANT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DashboardType[DashboardType.FOX.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DashboardType[DashboardType.GIRAFFE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DashboardType[DashboardType.HORSE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DashboardType[DashboardType.TELEPORT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DashboardType[DashboardType.EXPRESSCLOUDTALK.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DashboardType[DashboardType.STV.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DashboardType[DashboardType.ALAAP.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The last case number is 16; a new constant needs its own numbered entry here, or it
            // keeps 0.
            $SwitchMap$com$elvalio$itelmobiledialer$types$DashboardType[DashboardType.RUSSIAN_CHAT.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
    }
}
