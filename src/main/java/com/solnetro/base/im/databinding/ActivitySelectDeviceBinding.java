/*
 * Abstract binding for the device selection layout. It holds final references to an EmptyView, an
 * included view, a progress bar, the device RecyclerView and a text view. A concrete subclass
 * resolves them. Static factories inflate or bind R.layout.activity_select_device through
 * ViewDataBinding, using DataBindingUtil's default component unless one is given.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

import com.solnetro.base.im.R;
import com.elvalio.itelmobiledialer.ui.other.EmptyView;

public abstract class ActivitySelectDeviceBinding extends androidx.databinding.ViewDataBinding {

    public final EmptyView emptyBox;

    /**
     * Typed as plain View, so callers must cast to reach anything of the included layout beyond
     * View methods.
     */
    public final View include2;

    public final ProgressBar progressBar;

    public final androidx.recyclerview.widget.RecyclerView rvDevices;

    public final TextView textView6;

    /**
     * Views arrive in name order, matching the field order, and are stored as given.
     */
    public ActivitySelectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyView emptyBox
        , View include2
        , ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView rvDevices
        , TextView textView6
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyBox = emptyBox;
        this.include2 = include2;
        this.progressBar = progressBar;
        this.rvDevices = rvDevices;
        this.textView6 = textView6;
    }


    /**
     * With attachToRoot true the inflated layout is added to root.
     */
    public static ActivitySelectDeviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates with no parent and without attaching; the caller adds the root view.
     */
    public static ActivitySelectDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivitySelectDeviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return androidx.databinding.ViewDataBinding.<ActivitySelectDeviceBinding>inflateInternal(inflater, R.layout.activity_select_device, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivitySelectDeviceBinding inflate(LayoutInflater inflater, Object component) {
        return androidx.databinding.ViewDataBinding.<ActivitySelectDeviceBinding>inflateInternal(inflater, R.layout.activity_select_device, null, false, component);
    }

    /**
     * Binds an already inflated activity_select_device view instead of inflating a new one,
     * casting the result to this type.
     */
    public static ActivitySelectDeviceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectDeviceBinding bind(View view, Object component) {
        return (ActivitySelectDeviceBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.activity_select_device);
    }
}
