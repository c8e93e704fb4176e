/*
 * Two constructors give the same fields two unrelated roles. In the zoom role they hold the camera
 * characteristics, the supported zoom-ratio range, the current ratio, the ratio being awaited and
 * a pending completer. Calls run in order: b records a ratio and its completer, g writes the ratio
 * into each capture request, and a completes the completer once a result shows that ratio. l
 * resets everything to 1.0. In the view role they hold a view, its pivot fractions and two
 * inflated animator sets.
 */
package androidx.camera.camera2.internal;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Range;
import android.view.View;

import animation.ViewAnimationListener;
import util.StringUtil;

public final class b_2 implements s2_2 {
    /**
     * Zoom role: completer for the most recent ratio request, or null when nothing is pending.
     * View role: the animator set inflated from resource i.
     */
    public Object e;
    /**
     * Zoom role: the ratio applied to requests, starting at 1.0. View role: pivot X as a fraction
     * of measured width.
     */
    public float a;
    /**
     * Zoom role: the ratio a result must report to complete e. View role: pivot Y as a fraction of
     * measured height.
     */
    public float b;
    public final Object c;
    public final Object d;

    public b_2(androidx.camera.camera2.internal.compat.q_2 characteristics) {
        this.a = 1.0f;
        this.b = 1.0f;
        this.c = characteristics;
        this.d = (Range) characteristics.a(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
    }

    public b_2(View view, int i, int i2, float f, float f2, int i3) {
        this.c = view;
        this.a = f;
        this.b = f2;
        // The animator inflated from i2 gets the start delay i3 in milliseconds and the listener;
        // the one from i gets neither.
        this.d = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), i2);
        ((AnimatorSet) this.d).setStartDelay((long) i3);
        ((AnimatorSet) this.d).setTarget(view);
        this.e = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), i);
        ((AnimatorSet) this.e).setTarget(view);
        ((Animator) this.d).addListener(new ViewAnimationListener(view));
        // Sets the pivot at once from the measured size; before the view is measured that size is
        // 0, so the pivot is 0.
        c();
    }

    @Override
    public final void g(androidx.appcompat.app.d0_2 options) {
        options.y(CaptureRequest.CONTROL_ZOOM_RATIO, this.a);
    }

    @Override
    public final float e() {
        return (Float) ((Range) this.d).getUpper();
    }

    @Override
    public final float f() {
        return (Float) ((Range) this.d).getLower();
    }

    @Override
    public final Rect j() {
        Rect rect = (Rect) ((androidx.camera.camera2.internal.compat.q_2) this.c).a(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        // getClass acts as a null check, so missing active-array characteristics throw a
        // NullPointerException here.
        rect.getClass();
        return rect;
    }

    @Override
    public final void a(TotalCaptureResult totalCaptureResult) {
        Float f;
        if (((androidx.concurrent.futures.h_2) this.e) != null) {
            CaptureRequest request = totalCaptureResult.getRequest();
            if (request == null) {
                f = null;
            } else {
                f = (Float) request.get(CaptureRequest.CONTROL_ZOOM_RATIO);
            }
            // Complete the pending request once the requested ratio shows up in a result.
            if (f != null && this.b == f.floatValue()) {
                ((androidx.concurrent.futures.h_2) this.e).a(null);
                this.e = null;
            }
        }
    }

    @Override
    public final void l() {
        // Returns to no zoom and cancels any waiting completer, since no result will arrive to
        // complete it.
        this.a = 1.0f;
        androidx.concurrent.futures.h_2 completer = (androidx.concurrent.futures.h_2) this.e;
        if (completer != null) {
            StringUtil.cancelCompleter("Camera is not active.", completer);
            this.e = null;
        }
    }

    @Override
    public final void b(float f, androidx.concurrent.futures.h_2 completer) {
        this.a = f;
        androidx.concurrent.futures.h_2 previous = (androidx.concurrent.futures.h_2) this.e;
        if (previous != null) {
            // Only the latest request may complete, so an earlier pending one is cancelled with a
            // message.
            StringUtil.cancelCompleter("There is a new zoomRatio being set", previous);
        }
        this.b = this.a;
        this.e = completer;
    }

    public final void c() {
        View view = (View) this.c;
        // The fraction is multiplied by the measured size: a = 0.5 on a 200-pixel-wide view puts
        // the pivot at x = 100.
        view.setPivotX(this.a * ((float) view.getMeasuredWidth()));
        ((View) this.c).setPivotY(this.b * ((float) ((View) this.c).getMeasuredHeight()));
    }
}
