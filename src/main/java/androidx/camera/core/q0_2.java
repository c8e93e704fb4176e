/*
 * Has two uses, chosen by the constructor. Index 1 builds a queue of runnables drained by
 * runPending, with the flags reused as a re-entrancy guard and a gate. The inset callback adds
 * window insets into padding, swapping sides for right-to-left layouts, applies it to the view and
 * then passes the result on to target when target is set.
 */
package androidx.camera.core;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayDeque;
import java.util.Queue;

public final class q0_2
    implements com.google.android.material.internal.g0_2
{
  public boolean applyEnd;
  public boolean applyStart;
  public boolean applyBottom;
  public Object target;

  public q0_2(int index) {
    switch (index) {
    default:
    case 0:
      applyStart = false;
      break;
    case 1:
      applyBottom = true;
      target = new ArrayDeque();
      break;
    }
  }

  public final void runPending() {
    // applyEnd is set for the whole drain, so a runnable that calls runPending again returns at
    // once instead of nesting. The finally block clears it even if a runnable throws.
    if (applyEnd) return;
    try {
      applyEnd = true;
      // With index 1, applyBottom is true, so the queue drains only while applyStart is set.
      while (!((Queue)target).isEmpty() && (applyStart || !applyBottom)) {
        Runnable r = (Runnable) ((Queue)target).poll();
        if (r != null) {
          r.run();
        }
      }
    } finally {
      applyEnd = false;
    }
  }

  @Override
  public final WindowInsetsCompat r(View view, WindowInsetsCompat insets, com.google.android.material.internal.h0_2 paddingValues) {
    if (applyBottom) {
      paddingValues.d += insets.a();
    }
    // In a right-to-left layout, b() goes to field c and c() goes to field a, which swaps the two
    // sides.
    boolean isLayoutRtl = com.google.android.material.internal.i0_2.g(view);
    if (applyStart) {
      if (isLayoutRtl) {
        paddingValues.c += insets.b();
      } else {
        paddingValues.a += insets.b();
      }
    }
    if (applyEnd) {
      if (isLayoutRtl) {
        paddingValues.a += insets.c();
      } else {
        paddingValues.c += insets.c();
      }
    }
    paddingValues.applyToView(view);
    com.google.android.material.internal.g0_2 delegate = (com.google.android.material.internal.g0_2) target;
    if (delegate != null) {
      return delegate.r(view, insets, paddingValues);
    }
    return insets;
  }

  public q0_2() {}
}
