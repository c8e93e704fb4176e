package callback;

import android.text.Editable;

/**
 * Receives the finished text changes that a {@link PostCallback} forwards, with the source id
 * that tells the text views apart.
 */
public interface TextChangedHandler {
    void afterTextChanged(int sourceId, Editable callbackArg_0);
}
