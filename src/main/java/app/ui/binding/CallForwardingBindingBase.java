/*
 * Holds the view references of a call-forwarding settings layout, which has three switches, a
 * number label, a status label and several containers. It also holds the view model and callback
 * variables, which a concrete binding fills in through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.elvalio.itelmobiledialer.ui.activity.settings_call_forward.CallForwardingCallbacks;
import com.elvalio.itelmobiledialer.ui.activity.settings_call_forward.CallForwardingViewModel;

public abstract class CallForwardingBindingBase extends ViewDataBinding {

    /**
     * View fields are final and are assigned once from the constructor arguments.
     */
    public final SwitchCompat enableSwitch;

    public final LinearLayout forwardLayout;

    public final RelativeLayout detailsLayout;

    public final LinearLayout numberLayout;

    public final LinearLayout optionsLayout;

    public final TextView numberText;

    public final SwitchCompat activeSwitch;

    public final SwitchCompat busySwitch;

    public final TextView statusText;

    public final LinearLayout footerLayout;


    /**
     * Both variables stay null until setViewModel or setListener is called on the concrete
     * binding.
     */
    public CallForwardingViewModel viewModel;

    public CallForwardingCallbacks listener;


    public CallForwardingBindingBase(Object bindingComponent, View root, SwitchCompat enableSwitch, LinearLayout forwardLayout, RelativeLayout detailsLayout, LinearLayout numberLayout, LinearLayout optionsLayout, TextView numberText, SwitchCompat activeSwitch, SwitchCompat busySwitch, TextView statusText, LinearLayout footerLayout) {
        // Subclasses may register up to nine observable fields, at indices 0 through 8.
        super(bindingComponent, root, 9);
        this.enableSwitch = enableSwitch;
        this.forwardLayout = forwardLayout;
        this.detailsLayout = detailsLayout;
        this.numberLayout = numberLayout;
        this.optionsLayout = optionsLayout;
        this.numberText = numberText;
        this.activeSwitch = activeSwitch;
        this.busySwitch = busySwitch;
        this.statusText = statusText;
        this.footerLayout = footerLayout;
    }

    public abstract void setViewModel(CallForwardingViewModel viewModel);
    public abstract void setListener(CallForwardingCallbacks listener);

}
