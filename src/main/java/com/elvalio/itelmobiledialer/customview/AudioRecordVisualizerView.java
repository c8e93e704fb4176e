/*
 * Draws a horizontal waveform across the middle of the view, with a height that follows the last
 * value passed to setFactor. A damped cosine is sampled once at construction. onDraw lays the
 * samples out mirrored around the horizontal centre, one pixel apart, and scales them by the
 * factor, so the largest swing sits at the centre and fades toward both sides. A factor of zero
 * draws a flat line.
 */
package com.elvalio.itelmobiledialer.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class AudioRecordVisualizerView extends View {

    ArrayList<Double> samples = new ArrayList<Double>();
    int                          factor = 0;
    Paint paint;

    public AudioRecordVisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public AudioRecordVisualizerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        buildWaveform();
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Build the waveform.
     */
    private void buildWaveform() {
        // About 240 samples, with x running from 0 to just under 6 in steps of 0.025.
        for (double x = 0; x < 6; x += 0.025) {
            samples.add(dampedCosine(x));
        }
    }

    private static double dampedCosine(double x) {
        // Equals 1 at x=0, makes two oscillations per unit of x and shrinks by a factor of e per
        // unit; for example, x=1 gives about 0.37.
        return Math.exp(-x) * Math.cos(4 * Math.PI * x);
    }

    public void setFactor(int factor) {
        // Negated because canvas y grows downward, so a positive factor draws the central peak
        // above the midline.
        this.factor = -factor;
        invalidate();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        Path path;
        if (factor == 0) {
            path = new Path();
            path.lineTo(getMeasuredWidth() - 1, 0);
            canvas.translate(0, getMeasuredHeight() / 2.0F);
            canvas.drawPath(path, paint);
            return;
        }

        ArrayList<SamplePoint> points = new ArrayList<SamplePoint>();
        // Chosen so the 2n points are centred: a width of 1080 with 240 samples runs from 300 to
        // 780. The width/2 step uses integer division.
        double x1 = getMeasuredWidth()
                / 2
                - samples.size();
        for (int i = samples.size() - 1; i >= 0; i--) {
            points.add(new SamplePoint(x1, factor * samples.get(i)));
            x1 += 1.0;
        }
        for (int i = 0; i < samples.size(); i++) {
            points.add(new SamplePoint(x1, factor * samples.get(i)));
            x1 += 1.0;
        }
        path = new Path();
        path.quadTo(0, 0, (int) points.get(0).x, (int) points.get(0).y);

        // Each control point equals the segment's start, so every segment is a straight line; the
        // first and last segments join the path to the left and right edges.
        for (int i = 0; i < points.size() - 1; i++) {
            path.quadTo((int) points.get(i).x, (int) points.get(i).y,
                    (int) points.get(i + 1).x, (int) points.get(i + 1).y);
        }
        path.quadTo((int) points.get(points.size() - 1).x,
                (int) points.get(points.size() - 1).y, getMeasuredWidth() - 1,
                (int) points.get(points.size() - 1).y);

        // Moves the origin to mid-height, so y=0 in the path is the centre line.
        canvas.translate(0, getMeasuredHeight() / 2.0F);

        canvas.drawPath(path, paint);
    }

    final class SamplePoint {
        double x;
        double y;

        SamplePoint(double x, double y) {
            this.x = x;
            this.y = y;
        }
    }
}
