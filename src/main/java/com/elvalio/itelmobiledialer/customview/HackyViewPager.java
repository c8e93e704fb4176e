/*
 * Wraps ViewPager touch interception so an IllegalArgumentException from the base class is logged
 * as a warning instead of crashing, and the pager then reports that it did not intercept.
 */
package com.elvalio.itelmobiledialer.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class HackyViewPager extends ViewPager {

  public HackyViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Runs after super has already run, and throws if context is null.
    Intrinsics.checkNotNull(context);
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent ev) {
    Intrinsics.checkNotNullParameter(ev, "ev");
    boolean res = false;
    try {
      res = super.onInterceptTouchEvent(ev);
    } catch (IllegalArgumentException e) {
      Timber.w(e);
    }
    return res;
  }
}
