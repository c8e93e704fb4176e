/*
 * Image view that clips its drawing to a rounded rectangle before the normal image drawing runs.
 */
package com.solnetro.base.apputil.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomImageView extends ImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // Add rounded corners
            Path clipPath = new Path();
            RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
            // Corner radii of half the width and half the height make the shape an ellipse, or a
            // circle when the view is square: a 100x60 view gives radii 50 and 30.
            clipPath.addRoundRect(rect, 0.5f * this.getWidth(), 0.5f * this.getHeight(), Path.Direction.CW);
            canvas.clipPath(clipPath);

            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
