/*
 * Declares the shape of a DID number settings binding: sixteen view references fixed at
 * construction, plus a view model and an event handler that concrete subclasses receive through
 * the two abstract setters. The views are final and set once. The two variables are public mutable
 * fields, and this class does no change tracking for them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elvalio.itelmobiledialer.ui.feature.did.settings.DIDNumberSettingsViewModel;
import com.elvalio.itelmobiledialer.ui.feature.did.settings.DIDSettingsEventHandler;

public abstract class DidNumberSettingsBinding extends ViewDataBinding {
    public final SwitchCompat enableSwitch;

    public final TextView statusText;

    public final ImageView iconView;

    public final SwitchCompat notifySwitch;

    public final MaterialButton actionButton;

    public final TextView labelText;

    public final TextView valueText;

    public final TextView hintText;

    public final TextView subtitleText;

    public final ImageView endIcon;

    public final TextView endText;

    public final MaterialButton secondButton;

    public final ImageView startIcon;

    public final TextView detailText;

    public final ImageView chevronIcon;

    public final TextView trailingText;
    public DIDNumberSettingsViewModel viewModel;
    public DIDSettingsEventHandler settingsActions;

    /**
     * Views are assigned by position, so a subclass must pass them in this exact order. Swapping
     * two views of the same type, such as the two switches or the two buttons, would compile but
     * bind the wrong widget.
     */
    public DidNumberSettingsBinding(Object _bindingComponent, View _root,
                                    SwitchCompat enableSwitch, TextView statusText, ImageView iconView,
                                    SwitchCompat notifySwitch, MaterialButton actionButton,
                                    TextView labelText, TextView valueText, TextView hintText,
                                    TextView subtitleText, ImageView endIcon, TextView endText,
                                    MaterialButton secondButton, ImageView startIcon,
                                    TextView detailText, ImageView chevronIcon, TextView trailingText) {
        // 18 is the local field count passed to ViewDataBinding, which is the number of
        // observable-field slots it reserves for this binding.
        super(_bindingComponent, _root, 18);

        this.enableSwitch = enableSwitch;
        this.statusText = statusText;
        this.iconView = iconView;
        this.notifySwitch = notifySwitch;
        this.actionButton = actionButton;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.subtitleText = subtitleText;
        this.endIcon = endIcon;
        this.endText = endText;
        this.secondButton = secondButton;
        this.startIcon = startIcon;
        this.detailText = detailText;
        this.chevronIcon = chevronIcon;
        this.trailingText = trailingText;
    }

    public abstract void setViewModel(DIDNumberSettingsViewModel viewModel);

    public abstract void setActions(DIDSettingsEventHandler settingsActions);
}
