/*
 * Draws the tour's row of page dots. Each item inflates tour_page_indicator_single_item into an
 * ImagePairBinding held by a PageIndicatorViewHolder, and binding shows one of its two images
 * depending on whether the position equals selectedPosition. The caller sets itemCount and
 * selectedPosition directly, and the adapter must be notified afterwards for the dots to redraw.
 */
package com.elvalio.itelmobiledialer.ui.feature.tour;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;

import app.ui.binding.ImagePairBinding;

public final class PageIndicatorAdapter extends RecyclerView.Adapter {

    public int itemCount;
    public int selectedPosition;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object inflated = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.tour_page_indicator_single_item, parent, false);
        ImagePairBinding binding = (ImagePairBinding) inflated;
        View root = binding.getRoot();
        PageIndicatorViewHolder holder = new PageIndicatorViewHolder(root);
        // Keeps the binding on the holder so onBindViewHolder can reach both images directly.
        holder.binding = binding;
        return holder;
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PageIndicatorViewHolder vh = (PageIndicatorViewHolder) holder;
        ImagePairBinding binding = vh.binding;
        // Here 0 is View.VISIBLE and 8 is View.GONE. The selected position shows only leftImage
        // and every other position shows only rightImage: with selectedPosition 2, item 2 shows
        // left and item 0 shows right.
        int left = position == this.selectedPosition ? 0 : 8;
        binding.leftImage.setVisibility(left);
        int right = position != this.selectedPosition ? 0 : 8;
        binding.rightImage.setVisibility(right);
    }
}
