/*
 * Maps MimeType values to and from strings for storage: reading resolves a name through
 * MimeTypeUtil, writing uses the type's toString, so a null MimeType throws on write.
 */
package com.solnetro.base.data.db.typeConverter;

import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.data.mime.MimeTypeUtil;

/**
 * Type converter for {@link MimeType} values stored by name.
 */
public class RoomMimeTypeConverter {
    public RoomMimeTypeConverter() {
    }

    public static MimeType toMimeType(String mimeTypeString) {
        return MimeTypeUtil.getMimeTypeByName(mimeTypeString);
    }

    public static String toString(MimeType mimeType) {
        return mimeType.toString();
    }
}
