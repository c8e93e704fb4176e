package callback;

import android.view.View;

/**
 * Receives the clicks that a {@link ClickListener} forwards, with the source id that tells the
 * clicked views apart.
 */
public interface ClickHandler {
    void _internalCallbackOnClick(int sourceId, View callbackArg_0);
}
