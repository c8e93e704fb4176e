/*
 * Wraps a shared Listener as an AdapterView item-click listener, forwarding each click with the
 * source id fixed at construction so one listener can serve several lists and tell them apart by
 * id.
 */
package com.solnetro.base.im.generated.callback;

public final class OnItemClickListener implements android.widget.AdapterView.OnItemClickListener{
    final Listener mListener;
    final int mSourceId;
    public OnItemClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onItemClick(android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // The adapter view, clicked view, position and row id are passed through unchanged, after
        // the source id.
        mListener._internalCallbackOnItemClick(mSourceId, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
    }
    public interface Listener {
        void _internalCallbackOnItemClick(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3);
    }
}
