package callback;

import android.widget.AdapterView;

/**
 * Receives the item selections that an {@link androidx.camera.core.p1_2} forwards, with the source id
 * that tells the adapter views apart.
 */
public interface ClickHandler2 {
    void _internalCallbackOnItemSelected(int sourceId, AdapterView callbackArg_0, int callbackArg_2);
}
