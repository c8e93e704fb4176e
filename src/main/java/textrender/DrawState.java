package textrender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;

import androidx.recyclerview.widget.g2_2;

/**
 * Fields start at Java defaults (null, 0, 0f) and nothing here checks them before use.
 */
public final class DrawState {
    public Context context;
    public g2_2 layout;
    public String text;
    public float textSize;
    public int textColor;
    public Typeface typeface;
    public Typeface boldTypeface;
    public int padding;
    public int strokeColor;
    public float strokeWidth;
    public int backgroundColor;
    public String fontName;
    public float letterSpacing;
    public int alpha;
    public int width;
    public int height;
    public Canvas canvas;
    public int maxLines;
}
