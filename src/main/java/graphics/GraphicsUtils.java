/*
 * Static helpers that apply Canvas clipping and set or reset fields on BitmapFactory.Options.
 */
package graphics;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;

public abstract class GraphicsUtils {

    public static void clipCanvas(Canvas canvas, RectF outlineRect) {
        // Removes the rectangle from the drawable area, so later drawing skips it.
        canvas.clipOutRect(outlineRect);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    /**
     * outConfig and outColorSpace are filled in by a decode; clearing them lets the options be
     * reused.
     */
    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }
}
