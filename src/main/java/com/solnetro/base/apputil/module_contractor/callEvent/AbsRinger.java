package com.solnetro.base.apputil.module_contractor.callEvent;

import android.content.Context;

public abstract class AbsRinger {

    /**
     * Set Context where necessary to
     * quantify sound and vibration behaviour
     */
    public abstract void setContext(Context context);

    /**
     * Play ringing sound
     *
     * @param ringUri: URI path as String to the ringing sound
     */
    public abstract void ring(String ringUri);

    /**
     * Stop ringing
     */
    public abstract void stopRinging();

    public abstract void stopRinging(boolean stopVibration);

    /**
     * Start device vibration
     *
     * @param pattern: the vibration pattern
     */
    public abstract void startVibration(String pattern);

    /**
     * @return the current instance of this class
     */
    public abstract AbsRinger getStaticRinger();
}
