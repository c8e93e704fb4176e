package com.google.android.play.core.appupdate;

/**
 * The app's switches that UpdateConfigSnapshot.copyToUpdateConfig fills and BaseApplication sets;
 * screens, view models and AppSpecificChecks read them. All start false.
 */
public final class c_2 {
    public static boolean b;
    public static boolean c;
    public static boolean d;
    public static boolean e;
    public static boolean f;
    public static boolean g;
    public static boolean h;
    public static boolean i;
    public static boolean j;
    public static boolean k;
    public static boolean l;
    public static boolean m;
    public static boolean n;
    public static boolean o;
    public static boolean p;
    public static boolean q;
    public static boolean r;
    public static boolean s;
}
