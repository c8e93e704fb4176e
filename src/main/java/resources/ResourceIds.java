/*
 * Integer constants that identify style resources, for code that needs them as plain ints.
 */
package resources;

public abstract class ResourceIds {
    public static final int TextAppearance_Compat_Notification = 2132148755;
    public static final int TextAppearance_Compat_Notification_Info = 2132148756;
    public static final int TextAppearance_Compat_Notification_Line2 = 2132148758;
    public static final int TextAppearance_Compat_Notification_Time = 2132148761;
    public static final int TextAppearance_Compat_Notification_Title = 2132148763;
    public static final int Widget_Compat_NotificationActionContainer = 2132149131;
    public static final int Widget_Compat_NotificationActionText = 2132149132;
    /**
     * This field has no initializer and is assigned once in the static block below, so unlike the
     * others it is not a compile-time constant.
     */
    public static final int Widget_Support_CoordinatorLayout;

    static {
        Widget_Support_CoordinatorLayout = 2132149434;
    }
}
