package callback;

import android.view.View;

/**
 * Forwards a view's long click to a shared receiver together with the fixed source id, so one
 * receiver can tell several views apart.
 */
public final class LongClickListener implements View.OnLongClickListener {
    final CallbackTextListener mListener;
    final int mSourceId;

    public LongClickListener(CallbackTextListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View callbackArg_0) {
        return mListener.onLongClick(mSourceId);
    }
}
