package androidx.camera.camera2.internal;

/**
 * The arguments of an incoming-call notification: IncomingCallNotificationTask fills the fields
 * and CallNotification reads them.
 */
public final class q2_2 {
    /** Video call. */
    public boolean a;
    /** Group call: e then holds the group id. */
    public boolean b;
    /** Notify with vibration (the vibrating channel). */
    public boolean c;
    /** The Context. */
    public Object d;
    /** The caller's number or the group id. */
    public Object e;
    /** The Intent that opens the call screen. */
    public Object f;
    /** The Service the notification is started in the foreground of. */
    public Object g;
}
