/*
 * Exposes the gallery screen's root container, the image RecyclerView, the next button and the
 * count label as final fields. A subclass passes these to the constructor after mapping them from
 * the inflated layout. The static helpers create bindings for
 * full_screen_image_gallery_activity_layout. The inflate overloads without a component pass null,
 * while bind without a component uses DataBindingUtil's default.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnetro.base.im.R;

public abstract class FullScreenImageGalleryActivityLayoutBinding extends androidx.databinding.ViewDataBinding {
    /**
     * container is the root LinearLayout, so it is the same view as the binding's root.
     */
    public final android.widget.LinearLayout container;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton ivNext;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final TextView tvCount;
    public FullScreenImageGalleryActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , com.google.android.material.floatingactionbutton.FloatingActionButton ivNext
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , TextView tvCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivNext = ivNext;
        this.recyclerView = recyclerView;
        this.tvCount = tvCount;
    }

    public static FullScreenImageGalleryActivityLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes a null component, whereas bind(View) passes the default one.
        return inflate(inflater, root, attachToRoot, null);
    }
    public static FullScreenImageGalleryActivityLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @Deprecated
    public static FullScreenImageGalleryActivityLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must install the root, for
        // example as an activity's content view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.full_screen_image_gallery_activity_layout, null, false, component);
    }
    @Deprecated
    public static FullScreenImageGalleryActivityLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FullScreenImageGalleryActivityLayoutBinding>inflateInternal(inflater, R.layout.full_screen_image_gallery_activity_layout, root, attachToRoot, component);
    }
    public static FullScreenImageGalleryActivityLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FullScreenImageGalleryActivityLayoutBinding bind(View view, Object component) {
        // The cast requires that the view comes from the gallery layout that this method names.
        return (FullScreenImageGalleryActivityLayoutBinding)bind(component, view, R.layout.full_screen_image_gallery_activity_layout);
    }
}
