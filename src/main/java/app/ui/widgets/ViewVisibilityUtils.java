package app.ui.widgets;

import android.view.View;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewVisibilityUtils {

    public static final void setVisibleOrGone(View $this$gone, boolean state) {

        Intrinsics.checkNotNullParameter($this$gone, "<this>");

        if (state) {
            show($this$gone);
        } else {
            hide($this$gone);
        }
    }

    /**
     * Acts only if the view already holds focus, and the posted task runs on a later pass of the
     * view's message queue, not during this call.
     */
    public static final void showTheKeyboardNow(View view) {

        if (view.isFocused()) {
            view.post(() -> ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT));
        }
    }

    /**
     * False sets INVISIBLE, which keeps the view's layout space; setVisibleOrGone uses GONE, which
     * frees it.
     */
    public static final void setVisibleOrInvisible(View $this$invisible, boolean state) {

        Intrinsics.checkNotNullParameter($this$invisible, "<this>");

        if (state) {
            show($this$invisible);
        } else {
            hidden($this$invisible);
        }
    }

    public static final void disable(View $this$disabled) {

        Intrinsics.checkNotNullParameter($this$disabled, "<this>");

        $this$disabled.setEnabled(false);
    }

    public static final void enable(View $this$enabled) {

        Intrinsics.checkNotNullParameter($this$enabled, "<this>");

        $this$enabled.setEnabled(true);
    }

    /**
     * Requests focus first. If the window lacks focus, the posted task is deferred to a one-shot
     * listener that runs showTheKeyboardNow once the window gains focus.
     */
    public static final void focusAndShowKeyboard(View $this$focusAndShowKeyboard) {

        Intrinsics.checkNotNullParameter($this$focusAndShowKeyboard, "<this>");

        View target = $this$focusAndShowKeyboard;

        target.requestFocus();

        if (target.hasWindowFocus()) {

            // Same check and posted task as showTheKeyboardNow.
            if (target.isFocused()) {
                target.post(() -> ((InputMethodManager) target.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(target, InputMethodManager.SHOW_IMPLICIT));
            }

        } else {

            ViewFocusKeyboardListener listener = new ViewFocusKeyboardListener(target);

            target.getViewTreeObserver()
                    .addOnWindowFocusChangeListener(listener);
        }
    }

    public static final void hidden(View $this$hide) {

        Intrinsics.checkNotNullParameter($this$hide, "<this>");

        $this$hide.setVisibility(View.INVISIBLE);
    }

    public static final void hide(View $this$gone) {

        Intrinsics.checkNotNullParameter($this$gone, "<this>");

        $this$gone.setVisibility(View.GONE);
    }

    public static final void show(View $this$show) {

        Intrinsics.checkNotNullParameter($this$show, "<this>");

        $this$show.setVisibility(View.VISIBLE);
    }
}
