/*
 * Waits for the window to gain focus, then asks for the soft keyboard on the view and unregisters
 * itself, so it acts only once.
 */
package app.ui.widgets;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewFocusKeyboardListener
        implements ViewTreeObserver.OnWindowFocusChangeListener {

    public final View view;

    public ViewFocusKeyboardListener(View view) {
        this.view = view;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {

        if (hasFocus) {

            View target = view;

            ViewVisibilityUtils.showTheKeyboardNow(target);

            target.getViewTreeObserver()
                    .removeOnWindowFocusChangeListener(this);
        }
    }
}
