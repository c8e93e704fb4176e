/*
 * Builds the transform from a view's coordinates to a given ancestor's, walking up one parent at a
 * time.
 */
package app.view.helper;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public abstract class ViewMatrixHelper {
    public static final ThreadLocal matrixHolder = new ThreadLocal();
    public static final ThreadLocal pointHolder = new ThreadLocal();

    /**
     * Pre-multiplies onto matrix without resetting it, outer parents first. A point therefore
     * passes through the view's own matrix, then its left and top offset, then the parent's
     * scroll. If viewParent is never met, the walk stops at the first non-View parent.
     */
    public static void computeMatrixToAncestor(ViewParent viewParent, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if ((parent instanceof View) && parent != viewParent) {
            View parentView = (View) parent;
            computeMatrixToAncestor(viewParent, parentView, matrix);
            matrix.preTranslate((float) (-parentView.getScrollX()), (float) (-parentView.getScrollY()));
        }
        matrix.preTranslate((float) view.getLeft(), (float) view.getTop());
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            matrix.preConcat(viewMatrix);
        }
    }
}
