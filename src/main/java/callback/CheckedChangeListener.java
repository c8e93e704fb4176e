package callback;

import android.widget.CompoundButton;

/**
 * Forwards a compound button's check change to a shared receiver together with the fixed source
 * id, so one receiver can tell several buttons apart.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final AfterTextChangedCallback mListener;
    final int mSourceId;

    public CheckedChangeListener(AfterTextChangedCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mListener.onCheckedChanged(mSourceId, isChecked);
    }
}
