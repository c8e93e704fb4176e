/*
 * Static helpers for view visibility, enabled state and showing the soft keyboard. All of them
 * except showTheKeyboardNow fail fast on a null view.
 */
package app.ui.widgets;

import android.view.View;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewVisibilityUtils {

    /**
     * false uses GONE, which frees the view's layout space; setVisibleOrInvisible uses INVISIBLE,
     * which keeps it.
     */
    public static final void setVisibleOrGone(View view, boolean state) {

        Intrinsics.checkNotNullParameter(view, "<this>");

        if (state) {
            show(view);
        } else {
            hide(view);
        }
    }

    /**
     * Does nothing unless the view already has focus. The keyboard request is posted to the view's
     * queue rather than made at once.
     */
    public static final void showTheKeyboardNow(View view) {

        if (view.isFocused()) {
            view.post(() -> ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT));
        }
    }

    public static final void setVisibleOrInvisible(View view, boolean state) {

        Intrinsics.checkNotNullParameter(view, "<this>");

        if (state) {
            show(view);
        } else {
            hidden(view);
        }
    }

    public static final void disable(View view) {

        Intrinsics.checkNotNullParameter(view, "<this>");

        view.setEnabled(false);
    }

    public static final void enable(View view) {

        Intrinsics.checkNotNullParameter(view, "<this>");

        view.setEnabled(true);
    }

    /**
     * If the window has focus, the keyboard is requested now, provided requestFocus succeeded.
     * Otherwise a one-shot ViewFocusKeyboardListener retries when the window gains focus.
     */
    public static final void focusAndShowKeyboard(View target) {

        Intrinsics.checkNotNullParameter(target, "<this>");

        target.requestFocus();

        if (target.hasWindowFocus()) {

            if (target.isFocused()) {
                // The same posted request as in showTheKeyboardNow.
                target.post(() -> ((InputMethodManager) target.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(target, InputMethodManager.SHOW_IMPLICIT));
            }

        } else {

            ViewFocusKeyboardListener listener = new ViewFocusKeyboardListener(target);

            target.getViewTreeObserver()
                    .addOnWindowFocusChangeListener(listener);
        }
    }

    /**
     * INVISIBLE hides the view but keeps its place in the layout, unlike hide.
     */
    public static final void hidden(View view) {

        Intrinsics.checkNotNullParameter(view, "<this>");

        view.setVisibility(View.INVISIBLE);
    }

    public static final void hide(View view) {

        Intrinsics.checkNotNullParameter(view, "<this>");

        view.setVisibility(View.GONE);
    }

    public static final void show(View view) {

        Intrinsics.checkNotNullParameter(view, "<this>");

        view.setVisibility(View.VISIBLE);
    }
}
