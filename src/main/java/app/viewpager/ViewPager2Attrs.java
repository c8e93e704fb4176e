/*
 * One-entry styleable attribute array for ViewPager2, with orientation at index 0.
 */
package app.viewpager;

public abstract class ViewPager2Attrs {
    public static final int[] ViewPager2 = { 0x010100c4 };
    public static final int ViewPager2_android_orientation = 0;
}
