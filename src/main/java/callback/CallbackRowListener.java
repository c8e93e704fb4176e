package callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Forwards a text view's text change to a shared receiver together with the fixed source id, so
 * one receiver can tell several text views apart.
 */
public final class CallbackRowListener implements TextViewBindingAdapter.OnTextChanged {
    final CallbackFieldListener mListener;
    final int mSourceId;

    public CallbackRowListener(CallbackFieldListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        mListener._internalCallbackOnTextChanged(mSourceId, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
    }
}
