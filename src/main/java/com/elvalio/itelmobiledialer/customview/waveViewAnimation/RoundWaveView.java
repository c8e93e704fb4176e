/*
 * Draws a translucent, gradient-filled closed blob whose outline points each swing between two
 * random radii around the view centre. The constructor reads the point count, the animation flag
 * and the colours from XML, and starts one looping animator per point. onSizeChanged picks each
 * point's two radii, sets the centre and builds the gradient. onDraw reads each animator's current
 * fraction, places the points around a circle and joins them with cubic curves whose control
 * points come from computeTangent.
 */
package com.elvalio.itelmobiledialer.customview.waveViewAnimation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.alaap.app.R;

import java.util.ArrayList;

import animlisteners.WaveUpdateListener;

import timber.log.Timber;

public class RoundWaveView extends View {

  /**
   * Scratch output of computeTangent, reused for every segment so that onDraw allocates nothing.
   */
  public final float [] controlPoint;
  public final float innerRatio = 0.75f;
  public final ValueAnimator[] animators;
  /**
   * A random rotation of the whole shape in [0, 2π/pointCount), so separate instances don't line
   * up.
   */
  public final float phaseOffset;
  public final boolean animated;
  /**
   * Holds pointCount + 1 evenly spaced fractions from 0 to 1 inclusive; for example, 6 points give
   * 0, 1/6, …, 1.
   */
  public final float[] knots;
  public final float[] xs;
  public final float[] ys;
  public final Path path;
  public final Paint paint;
  public final int pointCount;
  public final float [] radii;
  public final float [] targetRadii;
  public final float [] offsets;
  public float centerX;
  public float centerY;
  public final int startColor;
  public final int endColor;
  public float wobble;
  public float waveStep;
  public float waveSpeed;

  public RoundWaveView(Context context, AttributeSet attrs) {
    super(context, attrs);
    controlPoint = new float[2];
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundWaveView);
    pointCount = a.getInt(R.styleable.RoundWaveView_wavePointCount, 6);
    animated = a.getBoolean(R.styleable.RoundWaveView_waveAnimated, true);
    startColor = a.getColor(R.styleable.RoundWaveView_waveStartColor, Color.argb(1, 255, 0, 0));
    endColor = a.getColor(R.styleable.RoundWaveView_waveEndColor, Color.argb(1, 0, 0, 255));
    a.recycle();

    radii = new float[pointCount];
    targetRadii = new float[pointCount];
    offsets = new float[pointCount];
    xs = new float[pointCount];
    ys = new float[pointCount];
    knots = new float[pointCount + 1];
    // Stays filled with null when waveAnimated is false, which is why onDraw and
    // onDetachedFromWindow check animated before touching it.
    animators = new ValueAnimator[radii.length];

    phaseOffset = (float) (Math.random() * (Math.PI * 2 / animators.length));

    path = new Path();

    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);

    final float src = 1f / radii.length;
    for (int i = 0; i < knots.length; i++) {
      knots[i] = i * src;
    }

    for (int i = 0; i < animators.length; i++) {
      int firstInt = (int)(Math.random() * (radii.length ));
      // Has 2·pointCount + 1 frames, and the bounce walk below has a period of 2·pointCount, so
      // the last value equals the first and RESTART loops without a jump; for example, 6 points
      // starting at index 4 visit knot indices 4,5,6,5,4,3,2,1,0,1,2,3,4.
      float[] intValues = new float[(radii.length *2 ) + 1];
      int k = 1;
      int currentIndex = firstInt;
      // Walk the knots back and forth, bouncing off both ends
      for (int j = 0; j < intValues.length; j++) {
        intValues[j] = knots[currentIndex];
        currentIndex += k;
        if (currentIndex < 0 || currentIndex >= knots.length) {
          k *= -1;
          // Stepping past an end reverses direction and moves back two, landing on the end knot's
          // neighbour so the end value is not repeated.
          currentIndex += 2 * k;
        }
      }
      if (i == 0) {
        ArrayList<Float> list = new ArrayList<>();
        for (float value : intValues)
          list.add(value);
        Timber.d("DEST " + list);
      }
      if (animated) {
        final ValueAnimator animator = ValueAnimator.ofFloat(intValues)
            .setDuration((long) (4000 + Math.random() * 2000));
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        if (i == 0)
          animator.addUpdateListener(new WaveUpdateListener(this, 6));
        animators[i] = animator;
        animator.start();
      }
    }
  }

  /** Computes the scaled tangent at point n from its two neighbours. */
  public static void computeTangent(int n, float[] xs, float[] ys, float[] controlPoint) {
    // Neighbour indices wrap with (n ± 1 + length) % length, so n = 0 takes the last point as its
    // predecessor and n = length resolves to points 0 and 1.
    float xn = xs[(n + 1 + xs.length) % xs.length];
    float yn = ys[(n + 1 + ys.length) % ys.length];
    float xp = xs[(n - 1 + xs.length) % xs.length];
    float yp = ys[(n - 1 + ys.length) % ys.length];
    controlPoint[0] = (xn - xp) * 0.16f;
    controlPoint[1] = (yn - yp) * 0.16f;
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (animated) {
      for (ValueAnimator an : animators)
        an.end();
    }
  }

  @Override public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    for (int i = 0; i < pointCount; i++) {
      // This fraction in [0, 1] blends each point between its two radii; when not animated it is
      // 0, so the point sits at radii. Before onSizeChanged the radii and the centre are all 0, so
      // every point collapses onto the origin.
      float value = animated ? (float) animators[i].getAnimatedValue() : 0;
      float xRadius =
          (1 - value) * radii[i] + (value * targetRadii[i]);
      float angle = (float) (2f * Math.PI / pointCount * i) + phaseOffset;
      xs[i] = (float) (Math.cos(angle) * xRadius + centerX);
      ys[i] = (float) (Math.sin(angle) * xRadius + centerY);
    }

    final Path path = this.path;
    path.reset();
    path.moveTo(xs[0], ys[0]);
    // Each segment runs from point i to point i+1, and the last one wraps back to point 0 to close
    // the outline; the first control point adds point i's tangent and the second subtracts point
    // i+1's, so neighbouring segments share a tangent and join smoothly.
    for (int i = 0; i < pointCount; i++) {
      float xn = xs[(i + xs.length) % xs.length];
      float yn = ys[(i + ys.length) % ys.length];
      float xp = xs[(i + 1 + xs.length) % xs.length];
      float yp = ys[(i + 1 + ys.length) % ys.length];

      computeTangent(i, xs, ys, controlPoint);
      float c1x = xn + controlPoint[0];
      float c1y = yn + controlPoint[1];
      computeTangent(i + 1, xs, ys, controlPoint);
      float c2x = xp - controlPoint[0];
      float c2y = yp - controlPoint[1];
      path.cubicTo(c1x, c1y, c2x, c2y, xp, yp);
    }
    canvas.drawPath(path, paint);
  }

  @Override public final void onSizeChanged(int w, int h, int oldW, int oldH) {
    super.onSizeChanged(w, h, oldW, oldH);
    // Integer division happens before widening; for example, w=400 and h=300 give radius 150,
    // inner 112.5 and diff 37.5, so each radius lands in [112.5, 150).
    float radius = Math.min(w, h) / 2;
    float minAmplitude = radius * innerRatio;
    float innerRadius = minAmplitude;
    float diff = radius - innerRadius;
    for (int i = 0; i < pointCount; i++) {
      radii[i] = (float) (innerRadius + Math.random() * diff);
      targetRadii[i] = (float) (innerRadius + Math.random() * diff);
      offsets[i] = (float) Math.random();
    }

    Paint paint = this.paint;
    Shader shader = new LinearGradient(0, 0, 0, h, startColor, endColor, Shader.TileMode.MIRROR);
    paint.setShader(shader);
    // Alpha 51 out of 255 keeps the gradient fill translucent.
    paint.setAlpha(255 / 5);
    centerX = w / 2;
    centerY = h / 2;
    waveStep = radius / 6f;
    waveSpeed = radius / 4000f;
  }
}
