/*
 * A plain mutable bag of drawing inputs for one view holder: text styling, left and right labels
 * with their icons, sizes, colors and typefaces, plus the canvas, dX and action state. It has no
 * behavior, so every field stays zero or null until a caller sets it.
 */
package textrender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;

import androidx.recyclerview.widget.RecyclerView;

public final class DrawState {
    public Context context;
    public RecyclerView.ViewHolder viewHolder;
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
    public float dX;
    public int actionState;
    public int iconMargin;
    public int leftIconId;
    public int rightIconId;
    public String leftLabel;
    public String rightLabel;
    public float leftTextSize;
    public float rightTextSize;
    public int leftTextUnit;
    public int rightTextUnit;
    public int leftTextColor;
    public int rightTextColor;
    public Typeface leftTypeface;
    public Typeface rightTypeface;
}
