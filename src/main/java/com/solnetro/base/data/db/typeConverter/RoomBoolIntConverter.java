package com.solnetro.base.data.db.typeConverter;

/**
 * Type converter for {@code boolean} values stored as integers.
 */

public class RoomBoolIntConverter {
    /**
     * Default constructor.
     */
    public RoomBoolIntConverter() {
    }

    /**
     * Any nonzero value reads as true, so -1 and 2 both give true.
     */
    public static boolean toBoolean(int value) {
        return value != 0;
    }

    public static int toInt(boolean value) {
        return value ? 1 : 0;
    }
}
