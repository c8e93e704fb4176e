/*
 * Declares typed references to the views of the add-event layout, plus the static entry points
 * that inflate or bind that layout through the AndroidX data binding library. The Impl subclass in
 * this package fills every field once through the constructor. The overloads without a component
 * argument forward with a null component to the deprecated forms. Only those deprecated forms name
 * R.layout.activity_add_event as the layout to use.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solnetro.base.im.R;

public abstract class ActivityAddEventBinding extends ViewDataBinding {

    public final MaterialButton addLocation;

    public final ImageView editLocation;

    public final TextInputEditText eventDescription;

    public final TextView eventTime;

    public final LinearLayout eventTimePicker;

    public final TextInputEditText eventTitle;

    public final FloatingActionButton fab;

    public final ImageView ivClose;

    public final FrameLayout locationSelectionMap;

    public final MapView mapview;

    public final ImageView removeLocation;

    /**
     * The int goes to ViewDataBinding as the count of observable local fields. The views arrive in
     * the order of the fields above, not in layout order, so a subclass must pass them in exactly
     * this sequence.
     */
    public ActivityAddEventBinding(Object obj, View view, int i2, MaterialButton materialButton, ImageView imageView, TextInputEditText textInputEditText, TextView textView, LinearLayout linearLayout, TextInputEditText textInputEditText2, FloatingActionButton floatingActionButton, ImageView imageView2, FrameLayout frameLayout, MapView mapView, ImageView imageView3) {
        super(obj, view, i2);
        this.addLocation = materialButton;
        this.editLocation = imageView;
        this.eventDescription = textInputEditText;
        this.eventTime = textView;
        this.eventTimePicker = linearLayout;
        this.eventTitle = textInputEditText2;
        this.fab = floatingActionButton;
        this.ivClose = imageView2;
        this.locationSelectionMap = frameLayout;
        this.mapview = mapView;
        this.removeLocation = imageView3;
    }

    @Deprecated
    public static ActivityAddEventBinding bind(View view, Object obj) {
        return (ActivityAddEventBinding) ViewDataBinding.bind(obj, view, R.layout.activity_add_event);
    }

    /**
     * The null literal matches the (LayoutInflater, Object) overload, so the view is inflated with
     * no parent and is not attached.
     */
    public static ActivityAddEventBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    public static ActivityAddEventBinding bind(View view) {
        return bind(view, null);
    }

    /**
     * When z is true the inflated root is added to viewGroup; when false, viewGroup only supplies
     * layout parameters.
     */
    public static ActivityAddEventBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static ActivityAddEventBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ActivityAddEventBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_add_event, viewGroup, z, obj);
    }

    @Deprecated
    public static ActivityAddEventBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivityAddEventBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_add_event, null, false, obj);
    }
}
