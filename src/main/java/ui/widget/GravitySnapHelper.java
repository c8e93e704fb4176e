/*
 * Snaps RecyclerView items according to a gravity setting. findSnapView chooses the partly shown
 * child to settle on via findStartView or findEndView. calculateDistanceToFinalSnap turns that
 * child into pixel offsets through distanceToStart and distanceToEnd, which swap roles when rtl is
 * set. On a fling, findTargetSnapPosition divides the fling distance by the average child size to
 * estimate how many items to jump. OrientationHelpers are created lazily and cached in fields
 * shared by all these methods, and rtl is only refreshed by attachToRecyclerView, so attaching
 * should come before snapping starts.
 */
package ui.widget;

import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Snaps items by gravity; only Gravity.START, END, TOP and BOTTOM produce a snap view, and any
 * other value makes findSnapView() return null.
 */
public final class GravitySnapHelper extends SnapHelper {

    /**
     * Compared against Gravity.START, END, TOP and BOTTOM; it is public and has no setter, so
     * callers assign it directly, and it should be set before attachToRecyclerView because rtl is
     * only computed there.
     */
    public int gravity;

    /**
     * Starts false and is only updated during attachToRecyclerView when gravity is START or END;
     * for TOP or BOTTOM it keeps whatever value it had before.
     */
    public boolean rtl;

    /**
     * Only its nullness is read here: a non-null value makes attachToRecyclerView register
     * flingListener.
     */
    public androidx.camera.camera2.internal.g_2 scroller;

    public RecyclerView.OnScrollListener flingListener;

    /**
     * Created on first use and kept for every later call, whichever layoutManager those calls pass
     * in; verticalHelper and horizontalHelper serve both the snap-view search and the distance
     * calculation.
     */
    public OrientationHelper verticalHelper;

    public OrientationHelper horizontalHelper;

    /**
     * Unlike the snap helpers, the two fling helpers are replaced when findTargetSnapPosition sees
     * a different layout manager.
     */
    public OrientationHelper verticalFlingHelper;

    public OrientationHelper horizontalFlingHelper;


    @Override
    public final void attachToRecyclerView(RecyclerView recyclerView) {

        // With a null recyclerView, rtl and listener setup are skipped entirely.
        if (recyclerView != null) {
            int gravity = this.gravity;

            if (gravity == Gravity.START || gravity == Gravity.END) {
                rtl = recyclerView.getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            }

            if (scroller != null) {
                recyclerView.addOnScrollListener(flingListener);
            }

        }

        // super.attachToRecyclerView runs even when recyclerView is null.
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // out[0] is filled through horizontalHelper, out[1] through verticalHelper; an axis stays
        // 0 unless canScrollHorizontally() or canScrollVertically() respectively is true.
        int[] out = new int[2];

        if (layoutManager.canScrollHorizontally()) {
            int gravity = this.gravity;

            // Only START measures with distanceToEnd; every other gravity, including END, TOP and
            // BOTTOM, measures with distanceToStart.
            if (gravity == Gravity.START) {
                if (horizontalHelper == null) {
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                }

                out[0] = distanceToEnd(targetView, horizontalHelper, false);
            } else {
                if (horizontalHelper == null) {
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                }

                out[0] = distanceToStart(targetView, horizontalHelper, false);
            }
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            int gravity = this.gravity;
            // Vertically, only TOP uses distanceToEnd; any other gravity falls to distanceToStart.
            if (gravity == Gravity.TOP) {
                if (verticalHelper == null) {
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                }
                out[1] = distanceToEnd(targetView, verticalHelper, false);
            } else {
                if (verticalHelper == null) {
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                }


                out[1] = distanceToStart(targetView, verticalHelper, false);
            }
        } else {
            out[1] = 0;
        }

        return out;
    }

    /**
     * Each gravity reuses the same cached helper that calculateDistanceToFinalSnap uses for that
     * axis, so a view found here is measured on the same axis there.
     */
    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View snapView = null;

        // Any layout manager that is not a LinearLayoutManager yields null, meaning nothing is
        // snapped.
        if (layoutManager instanceof LinearLayoutManager) {
            int gravity = this.gravity;

            if (gravity == Gravity.TOP) {
                if (verticalHelper == null) {
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                }

                snapView = findEndView(layoutManager, verticalHelper);
            } else if (gravity == Gravity.BOTTOM) {
                if (verticalHelper == null) {
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                }

                snapView = findStartView(layoutManager, verticalHelper);
            } else if (gravity == Gravity.START) {
                if (horizontalHelper == null) {
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                }

                snapView = findEndView(layoutManager, horizontalHelper);
            } else if (gravity == Gravity.END) {
                if (horizontalHelper == null) {
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                }

                snapView = findStartView(layoutManager, horizontalHelper);
            }
        }

        return snapView;
    }

    /**
     * Every early return of -1 tells SnapHelper there is no fling target, leaving the snap to
     * findSnapView and calculateDistanceToFinalSnap.
     */
    @Override
    public final int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return -1;
        }

        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return -1;
        }

        View currentView = findSnapView(layoutManager);
        if (currentView == null) {
            return -1;
        }

        int currentPosition = layoutManager.getPosition(currentView);
        if (currentPosition == -1) {
            return -1;
        }

        RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider = (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
        // The vector toward the last item tells which way increasing positions lie, so its sign
        // decides whether a positive fling moves forward or backward through the adapter.
        PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
        if (vectorForEnd == null) {
            return -1;
        }

        int hDeltaJump = 0;
        if (layoutManager.canScrollHorizontally()) {
            // Rebuilt whenever its layout manager no longer refers to this layoutManager, so each
            // layoutManager gets its own fling helper.
            if (horizontalFlingHelper == null || horizontalFlingHelper.getLayoutManager() != layoutManager) {
                horizontalFlingHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }

            hDeltaJump = estimateSnapDistance(layoutManager, horizontalFlingHelper, velocityX, 0);
            // For example, a jump of 3 with vectorForEnd.x of -1 becomes -3, moving toward lower
            // positions.
            if (vectorForEnd.x < 0) {
                hDeltaJump = -hDeltaJump;
            }

        }

        int vDeltaJump = 0;
        if (layoutManager.canScrollVertically()) {
            if (verticalFlingHelper == null || verticalFlingHelper.getLayoutManager() != layoutManager) {
                verticalFlingHelper = OrientationHelper.createVerticalHelper(layoutManager);
            }

            vDeltaJump = estimateSnapDistance(layoutManager, verticalFlingHelper, 0, velocityY);
            if (vectorForEnd.y < 0) {
                vDeltaJump = -vDeltaJump;
            }

        }

        // When both directions can scroll, the vertical jump wins.
        int deltaJump = layoutManager.canScrollVertically() ? vDeltaJump : hDeltaJump;
        if (deltaJump == 0) {
            return -1;
        }

        // The target is clamped into the adapter range: position 8 with a jump of 5 and 10 items
        // gives 13, clamped to 9; position 2 with a jump of -5 gives -3, clamped to 0.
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
     * The fromEnd flag stops the mutual recursion: under rtl this calls distanceToEnd with true,
     * which skips its own swap and returns decoratedStart minus startAfterPadding. Without rtl, a
     * decorated end of 500 and an endAfterPadding of 480 give 20.
     */
    public final int distanceToStart(View view, OrientationHelper helper, boolean fromEnd) {
        if (rtl && !fromEnd) {
            return distanceToEnd(view, helper, true);
        }

        return helper.getDecoratedEnd(view) - helper.getEndAfterPadding();
    }

    /**
     * Mirror of distanceToStart; under rtl it returns the end-based offset instead, and both stop
     * after one swap.
     */
    public final int distanceToEnd(View targetView, OrientationHelper helper, boolean fromStart) {
        if (rtl && !fromStart) {
            return distanceToStart(targetView, helper, true);
        }

        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    public final int estimateSnapDistance(RecyclerView.LayoutManager layoutManager, OrientationHelper helper, int velocityX, int velocityY) {
        // calculateScrollDistance, from SnapHelper, turns the velocities into the pixel distances
        // a fling would travel on each axis.
        int[] flung = calculateScrollDistance(velocityX, velocityY);
        int[] distances = {flung[0], flung[1]};

        // Falls back to one pixel per child when no size can be measured
        float avgSize = 1f;

        // avgSize is the span from the smallest decorated start to the largest decorated end of the lowest- and
        // highest-position children, divided by the positions they cover; positions 4 to 7
        // spanning 400 give 100 per item.
        int childCount = layoutManager.getChildCount();
        if (childCount != 0) {
            View minPosView = null;
            View maxPosView = null;
            int minPos = Integer.MAX_VALUE;
            int maxPos = Integer.MIN_VALUE;

            for (int i = 0; i < childCount; i++) {
                View currentView = layoutManager.getChildAt(i);
                int currentPos = layoutManager.getPosition(currentView);
                // Children without an adapter position are left out, so they affect neither the
                // span nor the count.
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
                int start = Math.min(helper.getDecoratedStart(minPosView), helper.getDecoratedStart(maxPosView));
                int end = Math.max(helper.getDecoratedEnd(minPosView), helper.getDecoratedEnd(maxPosView));
                int distance = end - start;
                if (distance != 0) {
                    avgSize = 1f * distance / (maxPos - minPos + 1);
                }
            }
        }

        // This also stops the division below from using a zero or negative size.
        if (avgSize <= 0) {
            return 0;
        }

        // The axis with the larger absolute distance wins, and a tie goes to the second. For
        // example, distances of -250 and 0 with avgSize 100 give -2.5, which Math.round takes to
        // -2, rounding half upward.
        return Math.round((Math.abs(distances[0]) > Math.abs(distances[1]) ? distances[0] : distances[1]) / avgSize);
    }

    /**
     * Despite the variable name, the candidate is the last visible position; the ratio measures
     * how much of it shows at the far edge.
     */
    public final View findStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int firstChild = linearLayoutManager.findLastVisibleItemPosition();
        if (firstChild == -1) {
            return null;
        }

        View child = layoutManager.findViewByPosition(firstChild);
        float startDistance;
        int childSize;
        if (rtl) {
            startDistance = helper.getDecoratedEnd(child);
            childSize = helper.getDecoratedMeasurement(child);
        } else {
            // Without rtl, a total space of 1000, a decorated start of 900 and a size of 200 give
            // a ratio of 0.5, which is not above half, so the previous position is chosen.
            startDistance = helper.getTotalSpace() - helper.getDecoratedStart(child);
            childSize = helper.getDecoratedMeasurement(child);
        }

        float visibleRatio = startDistance / childSize;
        boolean endOfList = linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
        // visibleRatio above 0.5 keeps this child unless the first completely visible position is 0, which returns null; otherwise
        // the child at firstChild - 1 is taken.
        if (visibleRatio > 0.5f && !endOfList) {
            return child;
        } else if (endOfList) {
            return null;
        } else {
            // This can be null when that position has no laid-out view.
            return layoutManager.findViewByPosition(firstChild - 1);
        }
    }

    /**
     * The candidate is the first visible position, and the ratio measures how much of it remains
     * inside the near edge.
     */
    public final View findEndView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int lastChild = linearLayoutManager.findFirstVisibleItemPosition();
        if (lastChild == -1) {
            return null;
        }

        View child = layoutManager.findViewByPosition(lastChild);
        float startDistance;
        int childSize;
        if (rtl) {
            startDistance = helper.getTotalSpace() - helper.getDecoratedStart(child);
            childSize = helper.getDecoratedMeasurement(child);
        } else {
            // Without rtl, a decorated end of 150 and a size of 200 give 0.75, so this child is
            // kept unless the list end is fully visible.
            startDistance = helper.getDecoratedEnd(child);
            childSize = helper.getDecoratedMeasurement(child);
        }

        float visibleRatio = startDistance / childSize;
        // At the last adapter position, getItemCount() - 1, no snap view is returned.
        boolean endOfList = linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
        if (visibleRatio > 0.5f && !endOfList) {
            return child;
        } else if (endOfList) {
            return null;
        } else {
            // Falls through to the next position when less than half of the first visible child
            // shows; this can be null if that view is not laid out.
            return layoutManager.findViewByPosition(lastChild + 1);
        }
    }
}
