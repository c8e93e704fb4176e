package com.solnetro.base.callrtc;

import android.media.Ringtone;

/**
 * Call this only after checking SDK_INT >= P, as Ringer.doRing does.
 */
public abstract class RingtoneUtil {
    /** Sets the ringtone looping; requires API >= 28. */
    public static void enableLooping(Ringtone ringtone) {
        ringtone.setLooping(true);
    }
}
