package ui.widget;

import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a2_2;
import androidx.recyclerview.widget.k2_2;
import androidx.recyclerview.widget.o1_2;
import androidx.recyclerview.widget.u0_2;
import androidx.recyclerview.widget.v0_2;
import androidx.recyclerview.widget.w0_2;
import androidx.recyclerview.widget.x_2;

/**
 * Snaps items by gravity; only Gravity.START, END, TOP and BOTTOM produce a snap view, and any
 * other value makes d() return null.
 */
public final class GravitySnapHelper extends k2_2 {

    public int gravity;

    public boolean rtl;

    public androidx.camera.camera2.internal.g_2 scroller;

    public x_2 flingListener;

    public v0_2 verticalHelper;

    public u0_2 horizontalHelper;

    public v0_2 verticalFlingHelper;

    public u0_2 horizontalFlingHelper;


    @Override
    public final void a(RecyclerView recyclerView) {

        if (recyclerView != null) {
            int gravity = this.gravity;

            // rtl is refreshed only for START or END; for TOP or BOTTOM it keeps its last value,
            // which the distance and find methods still read.
            if (gravity == Gravity.START || gravity == Gravity.END) {
                rtl = recyclerView.getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            }

            if (scroller != null) {
                recyclerView.k(flingListener);
            }

        }

        // super.a runs even when recyclerView is null.
        super.a(recyclerView);
    }

    @Override
    public final int[] b(o1_2 layoutManager, View targetView) {
        // out[0] is filled through horizontalHelper, out[1] through verticalHelper; an axis stays
        // 0 unless f() or g() respectively is true.
        int[] out = new int[2];

        if (layoutManager.f()) {
            int gravity = this.gravity;

            if (gravity == Gravity.START) {
                if (horizontalHelper == null) {
                    horizontalHelper = new u0_2(layoutManager);
                }

                out[0] = distanceToEnd(targetView, horizontalHelper, false);
            } else {
                if (horizontalHelper == null) {
                    horizontalHelper = new u0_2(layoutManager);
                }

                out[0] = distanceToStart(targetView, horizontalHelper, false);
            }
        } else {
            out[0] = 0;
        }

        if (layoutManager.g()) {
            int gravity = this.gravity;
            if (gravity == Gravity.TOP) {
                if (verticalHelper == null) {
                    verticalHelper = new v0_2(layoutManager);
                }
                out[1] = distanceToEnd(targetView, verticalHelper, false);
            } else {
                if (verticalHelper == null) {
                    verticalHelper = new v0_2(layoutManager);
                }


                out[1] = distanceToStart(targetView, verticalHelper, false);
            }
        } else {
            out[1] = 0;
        }

        return out;
    }

    @Override
    public final View d(o1_2 layoutManager) {
        View snapView = null;

        if (layoutManager instanceof LinearLayoutManager) {
            int gravity = this.gravity;

            if (gravity == Gravity.TOP) {
                if (verticalHelper == null) {
                    verticalHelper = new v0_2(layoutManager);
                }

                snapView = findEndView(layoutManager, verticalHelper);
            } else if (gravity == Gravity.BOTTOM) {
                if (verticalHelper == null) {
                    verticalHelper = new v0_2(layoutManager);
                }

                snapView = findStartView(layoutManager, verticalHelper);
            } else if (gravity == Gravity.START) {
                if (horizontalHelper == null) {
                    horizontalHelper = new u0_2(layoutManager);
                }

                snapView = findEndView(layoutManager, horizontalHelper);
            } else if (gravity == Gravity.END) {
                if (horizontalHelper == null) {
                    horizontalHelper = new u0_2(layoutManager);
                }

                snapView = findStartView(layoutManager, horizontalHelper);
            }
        }

        return snapView;
    }

    @Override
    public final int e(o1_2 layoutManager, int velocityX, int velocityY) {
        // -1 means no target position; every guard below returns it.
        if (!(layoutManager instanceof a2_2)) {
            return -1;
        }

        int itemCount = layoutManager.F();
        if (itemCount == 0) {
            return -1;
        }

        View currentView = d(layoutManager);
        if (currentView == null) {
            return -1;
        }

        int currentPosition = o1_2.L(currentView);
        if (currentPosition == -1) {
            return -1;
        }

        a2_2 vectorProvider = (a2_2) layoutManager;
        PointF vectorForEnd = vectorProvider.a(itemCount - 1);
        if (vectorForEnd == null) {
            return -1;
        }

        int hDeltaJump = 0;
        if (layoutManager.f()) {
            // Rebuilt whenever its a field no longer refers to this layoutManager, so each
            // layoutManager gets its own fling helper.
            if (horizontalFlingHelper == null || horizontalFlingHelper.a != layoutManager) {
                horizontalFlingHelper = new u0_2(layoutManager);
            }

            hDeltaJump = estimateSnapDistance(layoutManager, horizontalFlingHelper, velocityX, 0);
            // The sign follows vectorForEnd: a negative x turns a jump of 3 into -3. The y check
            // below does the same.
            if (vectorForEnd.x < 0) {
                hDeltaJump = -hDeltaJump;
            }

        }

        int vDeltaJump = 0;
        if (layoutManager.g()) {
            if (verticalFlingHelper == null || verticalFlingHelper.a != layoutManager) {
                verticalFlingHelper = new v0_2(layoutManager);
            }

            vDeltaJump = estimateSnapDistance(layoutManager, verticalFlingHelper, 0, velocityY);
            if (vectorForEnd.y < 0) {
                vDeltaJump = -vDeltaJump;
            }

        }

        // When both f() and g() are true, the vertical jump wins.
        int deltaJump = layoutManager.g() ? vDeltaJump : hDeltaJump;
        if (deltaJump == 0) {
            return -1;
        }

        // Clamped into [0, itemCount - 1]: with 10 items, position 8 plus 4 gives 9, and position
        // 2 minus 5 gives 0.
        int targetPos = currentPosition + deltaJump;
        if (targetPos < 0) {
            targetPos = 0;
        }

        if (targetPos >= itemCount) {
            targetPos = itemCount - 1;
        }

        return targetPos;
    }

    /**
     * Under rtl with fromEnd false this hands off to distanceToEnd with fromStart true, which then
     * computes directly; the flags keep the two methods from calling each other endlessly.
     */
    public final int distanceToStart(View view, w0_2 helper, boolean fromEnd) {
        if (rtl && !fromEnd) {
            return distanceToEnd(view, helper, true);
        }

        return helper.b(view) - helper.g();
    }

    /**
     * Mirror of distanceToStart: under rtl it defers once, with the flag set so the call does not
     * come back here.
     */
    public final int distanceToEnd(View targetView, w0_2 helper, boolean fromStart) {
        if (rtl && !fromStart) {
            return distanceToStart(targetView, helper, true);
        }

        return helper.e(targetView) - helper.k();
    }

    public final int estimateSnapDistance(o1_2 layoutManager, w0_2 helper, int velocityX, int velocityY) {
        b.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        int[] distances = {b.getFinalX(), b.getFinalY()};

        // Falls back to one pixel per child when no size can be measured
        float avgSize = 1f;

        // avgSize is the span from the smallest e() to the largest b() of the lowest- and
        // highest-position children, divided by the positions they cover; positions 4 to 7
        // spanning 400 give 100 per item.
        int childCount = layoutManager.x();
        if (childCount != 0) {
            View minPosView = null;
            View maxPosView = null;
            int minPos = Integer.MAX_VALUE;
            int maxPos = Integer.MIN_VALUE;

            for (int i = 0; i < childCount; i++) {
                View currentView = layoutManager.w(i);
                int currentPos = o1_2.L(currentView);
                // Children with no position (-1) are left out of the span.
                if (currentPos == -1) {
                    continue;
                }

                if (currentPos < minPos) {
                    minPos = currentPos;
                    minPosView = currentView;
                }

                if (currentPos > maxPos) {
                    maxPos = currentPos;
                    maxPosView = currentView;
                }
            }

            if (minPosView != null && maxPosView != null) {
                int start = Math.min(helper.e(minPosView), helper.e(maxPosView));
                int end = Math.max(helper.b(minPosView), helper.b(maxPosView));
                int distance = end - start;
                if (distance != 0) {
                    avgSize = 1f * distance / (maxPos - minPos + 1);
                }
            }
        }

        // A negative span makes avgSize negative, and then no jump is estimated.
        if (avgSize <= 0) {
            return 0;
        }

        // The final distance with the larger magnitude is used, y on a tie; 350 over an avgSize of
        // 100 rounds 3.5 to 4 items.
        return Math.round((Math.abs(distances[0]) > Math.abs(distances[1]) ? distances[0] : distances[1]) / avgSize);
    }

    public final View findStartView(o1_2 layoutManager, w0_2 helper) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int firstChild = linearLayoutManager.T0();
        if (firstChild == -1) {
            return null;
        }

        View child = layoutManager.s(firstChild);
        float startDistance;
        int childSize;
        if (rtl) {
            startDistance = helper.b(child);
            childSize = helper.c(child);
        } else {
            startDistance = helper.l() - helper.e(child);
            childSize = helper.c(child);
        }

        // Float division, so a zero childSize gives Infinity or NaN instead of an exception; NaN
        // fails the 0.5 test below.
        float visibleRatio = startDistance / childSize;
        boolean endOfList = linearLayoutManager.O0() == 0;
        // visibleRatio above 0.5 keeps this child unless O0() is 0, which returns null; otherwise
        // the child at firstChild - 1 is taken.
        if (visibleRatio > 0.5f && !endOfList) {
            return child;
        } else if (endOfList) {
            return null;
        } else {
            return layoutManager.s(firstChild - 1);
        }
    }

    public final View findEndView(o1_2 layoutManager, w0_2 helper) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int lastChild = linearLayoutManager.R0();
        if (lastChild == -1) {
            return null;
        }

        View child = layoutManager.s(lastChild);
        float startDistance;
        int childSize;
        if (rtl) {
            startDistance = helper.l() - helper.e(child);
            childSize = helper.c(child);
        } else {
            startDistance = helper.b(child);
            childSize = helper.c(child);
        }

        float visibleRatio = startDistance / childSize;
        // At the last adapter position, F() - 1, no snap view is returned.
        boolean endOfList = linearLayoutManager.S0() == layoutManager.F() - 1;
        if (visibleRatio > 0.5f && !endOfList) {
            return child;
        } else if (endOfList) {
            return null;
        } else {
            return layoutManager.s(lastChild + 1);
        }
    }
}
