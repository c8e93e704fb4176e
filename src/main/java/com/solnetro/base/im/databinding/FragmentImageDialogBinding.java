/*
 * Gives typed access to the views of the fragment_image_dialog layout, such as the zoomable photo
 * view, the progress bar, the download button, the open-with button and the video indicator. The
 * concrete subclass pulls these views from the hierarchy and passes them to the constructor. The
 * static inflate and bind methods produce instances, through ViewDataBinding, for that layout
 * resource. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnetro.base.im.R;

public abstract class FragmentImageDialogBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Each view field is final and is set once by the constructor, from the slot that the subclass
     * maps for it.
     */
    public final android.widget.Button downloadAnywayBtn;
    public final android.widget.ProgressBar imagePreviewProgress;
    public final com.github.chrisbanes.photoview.PhotoView imageView;
    public final android.widget.ImageView imageView3;
    public final android.widget.ImageView openWithButton;
    public final android.widget.RelativeLayout rootView;
    public final android.widget.ImageView videoIndicator;
    public FragmentImageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button downloadAnywayBtn
        , android.widget.ProgressBar imagePreviewProgress
        , com.github.chrisbanes.photoview.PhotoView imageView
        , android.widget.ImageView imageView3
        , android.widget.ImageView openWithButton
        , android.widget.RelativeLayout rootView
        , android.widget.ImageView videoIndicator
    ) {
        // The local field count goes up to ViewDataBinding unchanged. Here it is always 0, as
        // passed by the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadAnywayBtn = downloadAnywayBtn;
        this.imagePreviewProgress = imagePreviewProgress;
        this.imageView = imageView;
        this.imageView3 = imageView3;
        this.openWithButton = openWithButton;
        this.rootView = rootView;
        this.videoIndicator = videoIndicator;
    }

    public static FragmentImageDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers that have no component of their own get
        // the app-wide one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentImageDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentImageDialogBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and never attaches, so the caller must add the returned root
        // view to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_dialog, null, false, component);
    }
    @Deprecated
    public static FragmentImageDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentImageDialogBinding>inflateInternal(inflater, R.layout.fragment_image_dialog, root, attachToRoot, component);
    }
    public static FragmentImageDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentImageDialogBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from fragment_image_dialog, because the layout id
        // is passed along for lookup.
        return (FragmentImageDialogBinding)bind(component, view, R.layout.fragment_image_dialog);
    }
}
