package com.bumptech.glide;

/**
 * The app's switch that BaseApplication.onCreate turns on beside its image compression options.
 */
public final class f_2 {
    public static boolean a_3;
}
