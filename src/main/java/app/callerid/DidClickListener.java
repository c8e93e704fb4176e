/*
 * Handles a tap on one DID row. It records the row's radio button as the adapter's checked button.
 * It then asks the adapter's activity to switch the caller ID to that DID's number, passing the
 * numeric id as a string, so username entries built with id -1 pass "-1".
 */
package app.callerid;

import android.view.View;

import app.ui.binding.SignUpOptionsBinding;

import com.solnetro.base.data.model.did.DIDV3;

public final class DidClickListener implements View.OnClickListener {

    public final DidNumbersAdapter presenter;

    public final SignUpOptionsBinding binding;

    public final DIDV3 item;

    public DidClickListener(final DidNumbersAdapter adapter, final SignUpOptionsBinding binding, final DIDV3 item, final int position) {

        this.presenter = adapter;
        this.binding = binding;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        final DidNumbersAdapter adapter = this.presenter;
        final SignUpOptionsBinding itemBinding = this.binding;
        final DIDV3 did = this.item;

        adapter.checkedButton = itemBinding.radioButton;
        final String didNumber = did.getDidNumber();
        final String didId = "" + did.getDidID();
        adapter.activity.changeCallerId(didNumber, didId);
    }
}
