/*
 * Abstract data-binding base for a call-recording settings layout. It holds two SwitchCompat
 * views, autoRecordSwitch and recordSwitch, and two bindable variables, a
 * CallRecordingSettingsViewModel and a CallRecordingSettingsActivity handler, which subclasses
 * store through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.elvalio.itelmobiledialer.ui.activity.settings_call_record.CallRecordingSettingsViewModel;

public abstract class BaseCallRecordBinding extends androidx.databinding.ViewDataBinding {

    public final SwitchCompat autoRecordSwitch;

    public final SwitchCompat recordSwitch;

    public CallRecordingSettingsViewModel viewModel;

    public com.elvalio.itelmobiledialer.account.CallRecordingSettingsActivity handler;

    public BaseCallRecordBinding(Object _bindingComponent, View _root,
         SwitchCompat autoRecordSwitch, SwitchCompat recordSwitch) {
        // A local field count of 0 means this binding reserves no slots for observed LiveData or
        // observable fields.
        super(_bindingComponent, _root, 0);
        this.autoRecordSwitch = autoRecordSwitch;
        this.recordSwitch = recordSwitch;
    }

    public abstract void setViewModel(CallRecordingSettingsViewModel viewModel);

    public abstract void setHandler(com.elvalio.itelmobiledialer.account.CallRecordingSettingsActivity handler);
}
