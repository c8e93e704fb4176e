/*
 * Holds a lookup table from each DialogType constant's ordinal to a fixed case number from 1 to
 * 18. Code can switch on these numbers instead of on ordinals directly, so its case labels stay
 * valid if DialogType's constants are reordered. The array is sized from DialogType.values() when
 * the class initializes. Any slot not assigned below keeps the default 0, which matches no case.
 */
package dialog;

import com.elvalio.itelmobiledialer.types.DialogType;

// Switch table that maps each DialogType ordinal to its case label
public abstract class DialogTypeOrdinals {
    /**
     * Indexed by DialogType.ordinal(); a value of 0 means that constant has no case number here.
     */
    public static final int[] $SwitchMap$com$elvalio$itelmobiledialer$types$DialogType = new int[DialogType.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing from the DialogType loaded at
        // run time raises NoSuchFieldError only for that entry and the remaining entries are still
        // filled.
        try {
            // If BUSY had ordinal 3, slot 3 would hold 1, so a lookup with BUSY.ordinal() yields
            // case 1.
            $SwitchMap$com$elvalio$itelmobiledialer$types$DialogType[DialogType.BUSY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DialogType[DialogType.TEMPORARILY_UNAVAILABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DialogType[DialogType.INCOMPLETE_ADDRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DialogType[DialogType.TIME_OUT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DialogType[DialogType.FORBIDDEN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DialogType[DialogType.NO_INTERNET.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DialogType[DialogType.NO_GPS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DialogType[DialogType.CALL_LIMIT_EXCEED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DialogType[DialogType.ERROR_REASON.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DialogType[DialogType.INVALID_NUMBER.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DialogType[DialogType.INSUFFICIENT_BALANCE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DialogType[DialogType.SERVICE_UNAVAILABLE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DialogType[DialogType.DESTINATION_NOT_ALLOWED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DialogType[DialogType.REGISTRATION_NOT_ALLOWED.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DialogType[DialogType.REGISTRATION_FAILED.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DialogType[DialogType.RATE_APP.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$DialogType[DialogType.AppUsagesRestricted.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            // The case numbers follow the order listed here, ending with COMMON at 18, not the
            // constants' ordinals.
            $SwitchMap$com$elvalio$itelmobiledialer$types$DialogType[DialogType.COMMON.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
    }
}
