package callback;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

/**
 * Forwards an adapter view's item selection to a shared receiver together with the fixed source
 * id, so one receiver can tell several adapter views apart.
 */
public final class ItemSelectedListener implements AdapterViewBindingAdapter.OnItemSelected {
    final ClickHandler2 mListener;
    final int mSourceId;

    public ItemSelectedListener(ClickHandler2 listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onItemSelected(AdapterView<?> callbackArg_0, View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        mListener._internalCallbackOnItemSelected(mSourceId, callbackArg_0, callbackArg_2);
    }
}
