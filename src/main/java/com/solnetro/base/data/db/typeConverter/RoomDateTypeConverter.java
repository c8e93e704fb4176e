package com.solnetro.base.data.db.typeConverter;

import java.util.Date;

/**
 * Type converter for {@link Date} values stored as epoch milliseconds.
 */
public class RoomDateTypeConverter {
    public RoomDateTypeConverter() {
    }

    /**
     * Null passes through in both directions and is stored as epoch milliseconds.
     */
    public static Date toDate(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Long toLong(Date date) {
        return date == null ? null : date.getTime();
    }
}
