/*
 * Glide target that switches a GifViewHolder between its placeholder image and its preview image.
 * A load first shows the placeholder. When the drawable arrives, the super call in onResourceReady
 * hands it to setResource, which reveals the preview and sets the image. Only after that is the
 * placeholder hidden.
 */
package chat.gif;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;


import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.ImageViewTarget;

public final class GifPreviewTarget extends ImageViewTarget {
    public final GifViewHolder holder;

    public GifPreviewTarget(GifViewHolder gifViewHolder, ImageView imageView) {
        super(imageView);
        this.holder = gifViewHolder;
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        super.onLoadStarted(drawable);
        // 0 is View.VISIBLE, so the placeholder covers the cell while the request runs.
        this.holder.dummyPreview.setVisibility(0);
    }

    @Override
    public final void setResource(Object obj) {
        Drawable imageCompressionSettings = (Drawable) obj;
        GifViewHolder gifViewHolder = this.holder;
        ImageView imageView = gifViewHolder.previewView;
        // Made visible here because onBindViewHolder may have hidden this view for a recycled
        // preview row.
        imageView.setVisibility(0);
        imageView.setImageDrawable(imageCompressionSettings);
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        super.onResourceReady((Drawable) obj, transition);
        // 8 is View.GONE. Hiding only after the super call means the preview is already showing,
        // so the cell is never left empty.
        this.holder.dummyPreview.setVisibility(8);
    }
}
