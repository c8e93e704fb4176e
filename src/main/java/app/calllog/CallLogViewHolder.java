package app.calllog;

import android.view.View;

import androidx.recyclerview.widget.g2_2;

import app.ui.binding.ProfileImageBinding;

public final class CallLogViewHolder extends g2_2 {
    /**
     * Assigned after construction, so it is null until set.
     */
    public ProfileImageBinding binding;

    public CallLogViewHolder(View view) {
        super(view);
    }
}
