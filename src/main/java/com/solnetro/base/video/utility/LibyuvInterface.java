/*
 * Exposes native frame-rotation routines through a lazily created singleton; each routine takes
 * source and destination byte buffers plus frame width, height and a mode.
 */
package com.solnetro.base.video.utility;

public class LibyuvInterface {
    private static LibyuvInterface libyuvInterface;

    private LibyuvInterface() {

    }

    /**
     * The synchronized method makes concurrent first calls create only one instance.
     */
    synchronized public static LibyuvInterface getInstance() {
        if (null == libyuvInterface) {
            libyuvInterface = new LibyuvInterface();
        }
        return libyuvInterface;
    }

    // Loads the native 'yuv' library when this class is initialized.
    static {
        System.loadLibrary("yuv");
    }

    public native void RotateBy0(byte[] src, byte[] dst, int width, int height, int mode);

    public native void RotateBy90(byte[] src, byte[] dst, int width, int height, int mode);

    public native void RotateBy180(byte[] src, byte[] dst, int width, int height, int mode);

    public native void RotateBy270(byte[] src, byte[] dst, int width, int height, int mode);

}
