/*
 * Declares the typed view handles for the fingerprint-verification activity layout and the static
 * entry points that produce them. Each inflate overload falls through to inflateInternal with
 * R.layout.activity_signal_finger_print, and each bind overload to ViewDataBinding.bind, filling
 * in DataBindingUtil's default component when none is given. The concrete subclass supplies the
 * views through the constructor.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnetro.base.im.R;

public abstract class ActivitySignalFingerPrintBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View appBar;
    @NonNull
    public final android.widget.ImageView ivFingerPrint;
    @NonNull
    public final android.widget.TextView lastVerified;
    @NonNull
    public final com.google.android.material.button.MaterialButton scanFP;
    @NonNull
    public final com.budiyev.android.codescanner.CodeScannerView scannerView;
    @NonNull
    public final android.widget.TextView tvFingerprint;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView verifiedIndicator;
    /**
     * Takes every view already resolved from the layout and keeps it in a final field;
     * _localFieldCount goes to ViewDataBinding as the number of observed local fields.
     */
    public ActivitySignalFingerPrintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View appBar, android.widget.ImageView ivFingerPrint, android.widget.TextView lastVerified
        , com.google.android.material.button.MaterialButton scanFP, com.budiyev.android.codescanner.CodeScannerView scannerView
        , android.widget.TextView tvFingerprint, androidx.appcompat.widget.AppCompatImageView verifiedIndicator
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.ivFingerPrint = ivFingerPrint;
        this.lastVerified = lastVerified;
        this.scanFP = scanFP;
        this.scannerView = scannerView;
        this.tvFingerprint = tvFingerprint;
        this.verifiedIndicator = verifiedIndicator;
    }
    @NonNull
    public static ActivitySignalFingerPrintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySignalFingerPrintBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root-level layout_ attributes have no parent to
        // apply them.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySignalFingerPrintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is generic in its return type, so no cast is needed here, unlike the
        // two-argument overload below.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_signal_finger_print, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivitySignalFingerPrintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivitySignalFingerPrintBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout
                .activity_signal_finger_print, null, false, component);
    }
    @NonNull
    public static ActivitySignalFingerPrintBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySignalFingerPrintBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivitySignalFingerPrintBinding)ViewDataBinding.bind(component, view, R.layout.activity_signal_finger_print);
    }
}
