/*
 * Builds the settings screen in two steps: onCreateView inflates the layout, shows the stored
 * notification choice on the push switch and runs NotificationTask for the voicemail switch, and
 * setupViews then binds a SettingsViewModel and fills its live values. Toggling the voicemail
 * switch reaches onCheckedChanged, which opens a yes/no ConfirmDialog. That dialog's buttons are
 * SettingsSwitchListener objects that work on this fragment's binding and settingsCheckedListener.
 * setupViews reads binding, so it needs onCreateView to have run first. The null checks on binding
 * and viewModel throw an uninitialized-property exception while the field is still null.
 */
package com.elvalio.itelmobiledialer.ui.fragment.settings;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.SettingsBindingBase;
import app.notification2.NotificationTask;
import app.util.AutoStartHelper;

import com.alaap.app.R;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.base.BaseFragment;
import com.elvalio.itelmobiledialer.base.PreferenceToggleListener;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;
import com.elvalio.itelmobiledialer.websocket.WebSocketSignallingManager;

import callback.AfterTextChangedCallback;
import dialog.ConfirmDialog;
import callback.CheckedChangeListener;

import timber.log.Timber;

import util.StringUtil;

public final class SettingsFragment extends BaseFragment implements AfterTextChangedCallback
{
    /**
     * Set in onCreateView; SettingsSwitchListener reads it without a null check, so dialog clicks
     * must come while it is set.
     */
    public SettingsBindingBase binding;
    public static final int defaultMode = 0;
    /**
     * The push switch's listener; it is attached only after the switch already shows the stored
     * value.
     */
    public final PreferenceToggleListener notificationListener = new PreferenceToggleListener(3);
    public SettingsViewModel viewModel;
    /**
     * SettingsSwitchListener detaches and reattaches this same instance when it undoes a cancelled
     * change.
     */
    public final CheckedChangeListener settingsCheckedListener = new CheckedChangeListener(this, 4);

    public SettingsFragment()
    {
    }

    /**
     * settingsCheckedListener's target (source 4, the voicemail sound switch).
     */
    @Override
    public void onCheckedChanged(int sourceId, boolean checked)
    {
        // The voicemail switch asks first; SettingsSwitchListener sends the change or turns it back.
        ConfirmDialog dialog = new ConfirmDialog(requireContext(), getString(R.string.voice_mail),
                getString(R.string.are_you_sure), getString(R.string.yes), getString(R.string.no));
        // Mode 0 is the confirm path that sends checked; mode 1, like any non-zero mode, restores
        // !checked.
        dialog.okButton.setOnClickListener(new SettingsSwitchListener(this, checked, dialog, 0));
        dialog.cancelButton.setOnClickListener(new SettingsSwitchListener(this, checked, dialog, 1));
        dialog.show();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment system adds the returned root to container
        // itself.
        ViewDataBinding inflate = DataBindingUtil.inflate
                (inflater, R.layout.fragment_settings_layout, container, false);

        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        binding = (SettingsBindingBase) inflate;

        SettingsBindingBase this_ = binding;
        if (this_ == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both switch listeners are removed before any setChecked, so putting the stored values on
        // the switches is not handled as a user toggle.
        this_.soundSwitch.setOnCheckedChangeListener(null);

        this_ = binding;
        if (this_ == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this_.pushSwitch.setOnCheckedChangeListener(null);

        this_ = binding;
        if (this_ == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this_.pushSwitch.setVisibility(View.VISIBLE);

        this_ = binding;
        if (this_ == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The switch shows as on when SHOW_NOTIFICATION has never been stored, since true is the
        // default passed here.
        boolean quickGet = PreferenceDataManager.quickGet
                ("SHOW_NOTIFICATION", true);
        this_.pushSwitch.setChecked(quickGet);

        this_ = binding;
        if (this_ == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PreferenceToggleListener preferenceToggleListener = notificationListener;
        this_.pushSwitch.setOnCheckedChangeListener(preferenceToggleListener);

        SettingsBindingBase binding = this.binding;
        if (binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Shows the kept voicemail state and gives the switch its listener.
        new NotificationTask(1, this, true, PreferenceDataManager.isVoicemailEnabled()).run();
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void setupViews()
    {
        // ViewModelProvider(this) scopes the model to this fragment, so the same instance comes
        // back after a configuration change.
        viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        SettingsBindingBase binding = this.binding;
        if (binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SettingsViewModel vm = viewModel;

        binding.setViewModel(vm);
        binding = this.binding;
        if (binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        vm = viewModel;
        if (vm == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        binding.setListener(new SettingsViewCallback(this, vm));
        binding = this.binding;
        if (binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Without a lifecycle owner, LiveData used in the layout's bindings would not update the
        // views.
        binding.setLifecycleOwner(this);

        // The push notification flag is posted, so it reaches observers later on the main thread,
        // while the additional-settings flag below is set at once.
        vm = viewModel;
        if (vm == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        ((MutableLiveData) vm.enablePushNotification.getValue()).postValue
                (AutoStartHelper.needsAutoStartPermission(getActivity()));

        vm = viewModel;
        if (vm == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        MutableLiveData additionalSettings
                = (MutableLiveData) vm.enableAdditionalSettings.getValue();

        FragmentActivity activity = getActivity();

        // Additional settings are offered only on Xiaomi-family devices with the MIUI security center
        String lowerCase = Build.BRAND.toLowerCase();
        Timber.e(StringUtil.builderOf("Brand: ", lowerCase, " manufacturer: ").append(Build.MANUFACTURER).toString());
        // Build.BRAND is lowered first, so case never matters; v is true only for an exact match
        // with one of the four strings, and the package must also be installed for the flag to be
        // true.
        boolean v = lowerCase.equals("mi") || lowerCase.equals("redmi") || lowerCase.equals("poco")
                || lowerCase.equals("xiaomi");
        additionalSettings.setValue(v && AutoStartHelper.isPackageInstalled(activity, "com.miui.securitycenter"));

        vm = viewModel;
        if (vm == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // When settingEnabled.getValue() is null or false, inputText is left unchanged.
        if (Intrinsics.areEqual(vm.settingEnabled.getValue(), Boolean.TRUE))
        {
            vm = viewModel;
            if (vm == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // inputText receives the connection text below through setValue, so this code must run
            // on the main thread.
            MutableLiveData __ = vm.inputText;
            String state;

            BurnNoticeSender bnSender = BurnNoticeSender.getInstance();
            // getClass() only dereferences bnSender, so a null instance throws here, outside the
            // try below.
            bnSender.getClass();

            // Show the WebSocket connection state, treating failures as closed
            try
            {
                // Gives, for example, "WSS " followed by the state name. A null webSocketManager
                // throws a NullPointerException and lands in the catch.
                state = "WSS " + bnSender.webSocketManager.getState().name();
            }
            catch (Exception e)
            {
                WebSocketSignallingManager.WebSocketConnectionState wssConnState =
                        WebSocketSignallingManager.WebSocketConnectionState.CLOSED;

                // Any exception, such as getState() returning null, yields the text "WSS CLOSED".
                state = "WSS " + wssConnState.name();
            }
            __.setValue(state);
        }
    }

}
