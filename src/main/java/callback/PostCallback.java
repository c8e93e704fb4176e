package callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Forwards a text view's finished text change to a shared receiver together with the fixed
 * source id, so one receiver can tell several text views apart.
 */
public final class PostCallback implements TextViewBindingAdapter.AfterTextChanged {
    final TextChangedHandler mListener;
    final int mSourceId;

    public PostCallback(TextChangedHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void afterTextChanged(Editable callbackArg_0) {
        mListener.afterTextChanged(mSourceId, callbackArg_0);
    }
}
