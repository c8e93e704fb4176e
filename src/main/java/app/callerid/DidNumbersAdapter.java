package app.callerid;

import android.widget.CompoundButton;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.DataBindingListAdapter;
import com.elvalio.itelmobiledialer.base.DataBindingViewHolder;
import com.elvalio.itelmobiledialer.ui.feature.did.callerid.CallerIDSelectionActivity;
import com.solnetro.base.data.model.did.DIDV3;

import java.util.Objects;

import app.ui.binding.SignUpOptionsBinding;

/**
 * The caller-ID choices of CallerIDSelectionActivity (the account's own name, id -1, and its
 * DIDs), one did_selection_item row each: name and number, with the radio button of the number
 * that is the caller ID now checked. A tap on a row goes to DidClickListener.
 */
public final class DidNumbersAdapter extends DataBindingListAdapter {

    public final CallerIDSelectionActivity activity;

    /** The radio button of the row last chosen; checked again once the new caller ID is registered. */
    public CompoundButton checkedButton;

    public DidNumbersAdapter(CallerIDSelectionActivity activity) {
        super(R.layout.did_selection_item);
        this.activity = activity;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return Objects.equals(((DIDV3) oldItem).getDidID(), ((DIDV3) newItem).getDidID());
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return ((DIDV3) oldItem).getDidNumber().equals(((DIDV3) newItem).getDidNumber());
    }

    @Override
    public void bindItem(DataBindingViewHolder holder, int position, Object item) {
        SignUpOptionsBinding binding = (SignUpOptionsBinding) holder.binding;
        DIDV3 did = (DIDV3) item;
        binding.firstLabel.setText(did.getCountryName());
        binding.secondLabel.setText(did.getDidNumber());
        binding.radioButton.setChecked(did.getDidNumber().equals(activity.userPhoneNumber));
        DidClickListener listener = new DidClickListener(this, binding, did, position);
        binding.getRoot().setOnClickListener(listener);
        binding.radioButton.setOnClickListener(listener);
    }
}
