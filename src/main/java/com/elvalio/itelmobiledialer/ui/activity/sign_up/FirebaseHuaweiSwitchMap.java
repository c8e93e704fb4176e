package com.elvalio.itelmobiledialer.ui.activity.sign_up;

import com.elvalio.itelmobiledialer.types.SignUpType;

// Ordinal lookup table for switches over the Firebase and Huawei sign up types
public abstract class FirebaseHuaweiSwitchMap {
    /**
     * Ordinal lookup with Firebase as 1 and Huawei as 2. Every other sign-up type reads 0.
     */
    public static final int[] $SwitchMap$com$elvalio$itelmobiledialer$types$SignUpType;

    static {
        // The table is filled locally and assigned only at the end, so the field is never seen
        // half-filled.
        int[] map = new int[SignUpType.values().length];
        try {
            map[SignUpType.FIREBASE___NUMBER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SignUpType.HUAWEI___NUMBER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$elvalio$itelmobiledialer$types$SignUpType = map;
    }
}
