/*
 * Exposes the views of the link preview layout as public final fields, which the constructor fills
 * once: the title, description and url text views, an image, and a LinearLayout container. The
 * static inflate and bind overloads create a binding for that layout or attach one to an existing
 * view. The short forms pass the default DataBindingComponent to the deprecated longer forms, and
 * those forms call inflateInternal or bind with the link_preview_view_holder layout id. The
 * library picks the concrete subclass from that id, and the result is returned as this type.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solnetro.base.im.R;

public abstract class LinkPreviewViewHolderBinding extends androidx.databinding.ViewDataBinding {

    // fields
    public final TextView linkPreviewDescription;
    public final ImageView linkPreviewImage;
    public final TextView linkPreviewTitle;
    public final TextView linkPreviewUrl;
    public final LinearLayout otherLinkPreview;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The views arrive
     * already located, and the subclass chooses their order from its slot array.
     */
    public LinkPreviewViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView linkPreviewDescription
        , ImageView linkPreviewImage
        , TextView linkPreviewTitle
        , TextView linkPreviewUrl
        , LinearLayout otherLinkPreview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linkPreviewDescription = linkPreviewDescription;
        this.linkPreviewImage = linkPreviewImage;
        this.linkPreviewTitle = linkPreviewTitle;
        this.linkPreviewUrl = linkPreviewUrl;
        this.otherLinkPreview = otherLinkPreview;
    }

    @NonNull
    public static LinkPreviewViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component. When attachToRoot is
        // false, the parent is used only for layout params and the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LinkPreviewViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and attachToRoot false, so the root is inflated without a
        // parent's layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LinkPreviewViewHolderBinding bind(@NonNull View view) {
        // The view must be the root of the link_preview_view_holder layout, because the library
        // chooses the binding class from that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LinkPreviewViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and builds the binding in one step, so the returned
        // object already holds every view field.
        return inflateInternal(inflater, R.layout.link_preview_view_holder, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static LinkPreviewViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.link_preview_view_holder, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static LinkPreviewViewHolderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds because the binding returned for this layout id is a subclass of this
        // type.
        return (LinkPreviewViewHolderBinding) bind(bindingComponent, view, R.layout.link_preview_view_holder);
    }
}
