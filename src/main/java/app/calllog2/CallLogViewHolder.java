/*
 * A RecyclerView row holder whose binding is assigned after construction by
 * CallLogAdapter.onCreateViewHolder.
 */
package app.calllog2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RowBinding;

public final class CallLogViewHolder extends RecyclerView.ViewHolder {

    public RowBinding binding;

    public CallLogViewHolder(View itemView) {
        super(itemView);
    }
}
