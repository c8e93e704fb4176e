/*
 * Maps each SignUpType ordinal to a case number from 1 to 7 for switch statements; constants not
 * listed keep 0.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up;

import com.elvalio.itelmobiledialer.types.SignUpType;

// Ordinal lookup table for switches over SignUpType
public abstract class SignUpTypeSwitchMap {
    /**
     * The array is sized from values(), so every ordinal of the loaded enum has a slot, and
     * unlisted ones default to 0.
     */
    public static final int[] $SwitchMap$com$elvalio$itelmobiledialer$types$SignUpType = new int[SignUpType.values().length];

    static {
        // Each entry has its own try, so a constant missing from the enum at run time raises
        // NoSuchFieldError and leaves only that slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$SignUpType[SignUpType.HUAWEI___NUMBER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$SignUpType[SignUpType.FIREBASE___NUMBER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$SignUpType[SignUpType.ITEL_OTP_IN_MESSAGE___NUMBER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$SignUpType[SignUpType.ITEL_OTP_IN_CALL___NUMBER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$SignUpType[SignUpType.ITEL_OTP_IN_EMAIL___EMAIL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$SignUpType[SignUpType.ITEL_SMS_FROM_PHONE___NUMBER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$types$SignUpType[SignUpType.ITEL_OTP_IN_CALL_IF_HAVE_PERMISSION_OTHERWISE_SMS___NUMBER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
