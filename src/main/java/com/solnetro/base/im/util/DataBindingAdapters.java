/*
 * Static helpers that put images into ImageViews. Two pass a URI and a fallback on to ImageUtil,
 * four set a drawable, resource or Uri directly on the view, and the String overload of
 * setImageUri loads through Glide. Overloads share names and differ by parameter type, so the
 * static type of the argument at the call site picks the method.
 */
package com.solnetro.base.im.util;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.solnetro.base.util.ImageUtil;

/**
 * Binding adapter class that sets images and resources for
 * {@link ImageView}s
 */
public class DataBindingAdapters {

    public static void loadImage(ImageView imageView, String imageUri,
                                 String local) {
        ImageUtil.setImageButTextImageOnException(imageUri, imageView, local);
    }

    public static void setImage(ImageView imageView, String imageUri, Drawable local_placeholder) {
        ImageUtil.setImageButDefaultOnException(imageView, imageUri, local_placeholder);
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    public static void setImageResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    public static void setImageUri(ImageView view, String imageUri) {
        // Glide loads the URI center-cropped into a Drawable request.
        final RequestBuilder<Drawable> requestBuilder = (RequestBuilder<Drawable>) Glide.with(view.getContext())
                .load(imageUri)
                .centerCrop();
        // thumbnail(0.2f) first shows a copy at 20% of full size while the full image loads.
        requestBuilder
                .thumbnail(0.2f)
                .into(view);
        // Clipping to the outline lets the view's outline shape trim the loaded image.
        view.setClipToOutline(true);
    }

    public static void setImageViewResource(ImageView imageView, Drawable resource) {
        imageView.setImageDrawable(resource);
    }

    public static void setImageViewResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    /**
     * Unlike the String overload, this one skips Glide and hands the Uri straight to the view.
     */
    public static void setImageUri(ImageView view, Uri imageUri) {
        view.setImageURI(imageUri);
    }
}
