/*
 * Three fixed Version2 constants, each built from three integers and shared as static fields.
 */
package app.config3;

import util.Version2;

public abstract class Versions {
    public static final Version2 FIRST_VERSION = new Version2(1, 2, 7);
    public static final Version2 SECOND_VERSION = new Version2(2, 3, 8);
    public static final Version2 THIRD_VERSION = new Version2(3, 4, 9);
}
