/*
 * Maps a TextLine to its text as a zzu function, returning an empty string instead of null so
 * callers never receive null.
 */
package ocr.text;

import com.google.android.gms.internal.mlkit_vision_text.zzu;

public final class LineStringExtractor implements zzu {
    public static final LineStringExtractor INSTANCE = new LineStringExtractor();

    @Override // com.google.android.gms.internal.mlkit_vision_text.zzu
    public final Object zza(Object obj) {
        String str = (String) ((textrecognition.TextLine) obj).text;
        if (str == null) {
            str = "";
        }
        return str;
    }
}
