/*
 * Declares an abstract binding for a settings layout with a container and two SwitchMaterial
 * views, plus two handler variables that subclasses set through the abstract setters. The super
 * call reserves four local fields for observed values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import smartreply.ActivityHolder;
import smartreply.SmartReplyViewModel;

public abstract class SwitchSettingsBinding extends ViewDataBinding {
    public final LinearLayout containerLayout;
    public ActivityHolder clickHandler;
    public SmartReplyViewModel checkedHandler;
    public final SwitchMaterial firstSwitch;
    public final SwitchMaterial secondSwitch;

    public SwitchSettingsBinding(Object bindingComponent, View root, LinearLayout container, SwitchMaterial firstSwitch, SwitchMaterial secondSwitch) {
        super(bindingComponent, root, 4);
        containerLayout = container;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
    }

    public abstract void setClickHandler(ActivityHolder clickHandler);

    public abstract void setCheckedHandler(SmartReplyViewModel checkedHandler);
}
