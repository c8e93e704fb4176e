/*
 * RecyclerView holder for a call-log row. binding starts null, because the constructor does not
 * set it.
 */
package app.calllog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProfileImageBinding;

public final class CallLogViewHolder extends RecyclerView.ViewHolder {
    public ProfileImageBinding binding;

    public CallLogViewHolder(View view) {
        super(view);
    }
}
