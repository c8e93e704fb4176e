/*
 * Row holder for the GIF list that looks up the preview and placeholder image views once, so
 * binding and GifPreviewTarget reuse them instead of searching the row again.
 */
package chat.gif;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class GifViewHolder extends RecyclerView.ViewHolder {
    public static final int PLACEHOLDER_TYPE = 0;
    public final TenorGifAdapter adapter;
    public final ImageView dummyPreview;
    public final ImageView previewView;

    /**
     * The row must hold views with the ivPreview and dummyIvPreview ids, or these fields are null
     * and later setVisibility calls throw.
     */
    public GifViewHolder(TenorGifAdapter tenorGifAdapter, View view) {
        super(view);
        this.adapter = tenorGifAdapter;
        this.previewView = (ImageView) view.findViewById(ViewIds.ivPreview);
        this.dummyPreview = (ImageView) view.findViewById(ViewIds.dummyIvPreview);
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) view.findViewById(ViewIds.sticker_shimmer_view_container);
    }
}
