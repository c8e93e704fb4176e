/*
 * Maps a TextBlock to its text as a zzu function, substituting an empty string for null; it is the
 * block-level counterpart of LineStringExtractor.
 */
package ocr.text;

import com.google.android.gms.internal.mlkit_vision_text.zzu;

public final class TextStringExtractor implements zzu {
    public static final TextStringExtractor INSTANCE = new TextStringExtractor();

    @Override // com.google.android.gms.internal.mlkit_vision_text.zzu
    public final Object zza(Object obj) {
        String str = (String) ((textrecognition.TextBlock) obj).text;
        if (str == null) {
            str = "";
        }
        return str;
    }
}
