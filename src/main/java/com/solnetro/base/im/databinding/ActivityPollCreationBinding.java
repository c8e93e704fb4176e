/*
 * Abstract binding for the poll creation layout, exposing its views as final fields. The views are
 * a title field, a close icon, an add-option text, a floating action button, and ten numbered sets
 * of layoutN, textN and ivRemoveN, 34 in all. A concrete subclass resolves the views and passes
 * them to the constructor. Static factories inflate or bind R.layout.activity_poll_creation
 * through ViewDataBinding.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solnetro.base.im.R;

public abstract class ActivityPollCreationBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Fields are ordered by name as strings, so the tenth of each numbered group comes right after
     * the first (ivRemove1, ivRemove10, ivRemove2).
     */
    public final TextView addNewOption;

    public final FloatingActionButton fab;

    public final ImageView ivClose;

    public final ImageView ivRemove1;

    public final ImageView ivRemove10;

    public final ImageView ivRemove2;

    public final ImageView ivRemove3;

    public final ImageView ivRemove4;

    public final ImageView ivRemove5;

    public final ImageView ivRemove6;

    public final ImageView ivRemove7;

    public final ImageView ivRemove8;

    public final ImageView ivRemove9;

    public final LinearLayout layout1;

    public final LinearLayout layout10;

    public final LinearLayout layout2;

    public final LinearLayout layout3;

    public final LinearLayout layout4;

    public final LinearLayout layout5;

    public final LinearLayout layout6;

    public final LinearLayout layout7;

    public final LinearLayout layout8;

    public final LinearLayout layout9;

    /**
     * A Material TextInputEditText, while the option fields are plain EditText.
     */
    public final TextInputEditText pollTitle;

    public final EditText text1;

    public final EditText text10;

    public final EditText text2;

    public final EditText text3;

    public final EditText text4;

    public final EditText text5;

    public final EditText text6;

    public final EditText text7;

    public final EditText text8;

    public final EditText text9;

    /**
     * Parameters keep the same name order as the fields, so a subclass passing views by position
     * must keep it: ivRemove10 is the fifth view argument and text10 the 26th.
     */
    public ActivityPollCreationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addNewOption
        , FloatingActionButton fab
        , ImageView ivClose
        , ImageView ivRemove1
        , ImageView ivRemove10
        , ImageView ivRemove2
        , ImageView ivRemove3
        , ImageView ivRemove4
        , ImageView ivRemove5
        , ImageView ivRemove6
        , ImageView ivRemove7
        , ImageView ivRemove8
        , ImageView ivRemove9
        , LinearLayout layout1
        , LinearLayout layout10
        , LinearLayout layout2
        , LinearLayout layout3
        , LinearLayout layout4
        , LinearLayout layout5
        , LinearLayout layout6
        , LinearLayout layout7
        , LinearLayout layout8
        , LinearLayout layout9
        , TextInputEditText pollTitle
        , EditText text1
        , EditText text10
        , EditText text2
        , EditText text3
        , EditText text4
        , EditText text5
        , EditText text6
        , EditText text7
        , EditText text8
        , EditText text9
    ) {
        // Hands the root and observed-field count to ViewDataBinding before storing the views.
        super(_bindingComponent, _root, _localFieldCount);
        this.addNewOption = addNewOption;
        this.fab = fab;
        this.ivClose = ivClose;
        this.ivRemove1 = ivRemove1;
        this.ivRemove10 = ivRemove10;
        this.ivRemove2 = ivRemove2;
        this.ivRemove3 = ivRemove3;
        this.ivRemove4 = ivRemove4;
        this.ivRemove5 = ivRemove5;
        this.ivRemove6 = ivRemove6;
        this.ivRemove7 = ivRemove7;
        this.ivRemove8 = ivRemove8;
        this.ivRemove9 = ivRemove9;
        this.layout1 = layout1;
        this.layout10 = layout10;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.layout6 = layout6;
        this.layout7 = layout7;
        this.layout8 = layout8;
        this.layout9 = layout9;
        this.pollTitle = pollTitle;
        this.text1 = text1;
        this.text10 = text10;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
    }


    /**
     * Uses the default component held by DataBindingUtil; with attachToRoot true the inflated
     * layout is added to root.
     */
    public static ActivityPollCreationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates with no parent and without attaching, so the caller adds the root view itself.
     */
    public static ActivityPollCreationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityPollCreationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Both component-free inflate overloads reach this method or the next one, which pass the
        // layout id to inflateInternal.
        return androidx.databinding.ViewDataBinding.<ActivityPollCreationBinding>inflateInternal(inflater, R.layout.activity_poll_creation, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityPollCreationBinding inflate(LayoutInflater inflater, Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityPollCreationBinding>inflateInternal(inflater, R.layout.activity_poll_creation, null, false, component);
    }

    /**
     * Binds an existing view instead of inflating one; the cast expects that view to come from
     * activity_poll_creation.
     */
    public static ActivityPollCreationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPollCreationBinding bind(View view, Object component) {
        return (ActivityPollCreationBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.activity_poll_creation);
    }
}
