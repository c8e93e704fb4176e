/*
 * Holds the ImagePairBinding for one indicator item; the adapter sets binding right after
 * construction, so it is null until then.
 */
package com.elvalio.itelmobiledialer.ui.feature.tour;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImagePairBinding;

public final class PageIndicatorViewHolder extends RecyclerView.ViewHolder {
    public ImagePairBinding binding;

    public PageIndicatorViewHolder(View itemView) {
        super(itemView);
    }
}
