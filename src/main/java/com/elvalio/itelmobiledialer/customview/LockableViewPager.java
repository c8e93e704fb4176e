/*
 * A ViewPager whose paging can be switched off at runtime. While swipeLocked is true, scroll
 * queries, touch interception and touch handling all return false without reaching the base class,
 * so the pager neither moves nor consumes touches.
 */
package com.elvalio.itelmobiledialer.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LockableViewPager extends ViewPager {

    /**
     * Public, and also reachable through the getter and setter; a change applies from the next
     * touch event or scroll query.
     */
    public boolean swipeLocked;

    public boolean getSwipeLocked() {
        return this.swipeLocked;
    }

    public void setSwipeLocked(boolean locked) {
        this.swipeLocked = locked;
    }

    public LockableViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean canScrollHorizontally(int direction) {
        return !this.swipeLocked && super.canScrollHorizontally(direction);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return !this.swipeLocked && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return !this.swipeLocked && super.onTouchEvent(motionEvent);
    }
}
