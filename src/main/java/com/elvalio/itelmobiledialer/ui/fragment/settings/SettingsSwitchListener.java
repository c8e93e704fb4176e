/*
 * Handles the two buttons of the voicemail confirm dialog. Mode 0 shows the loading bar and hides
 * the sound switch. It then sends isChecked through callApiForVoiceMail with an n2_2 callback
 * built from the fragment and the same flag, and closes the dialog. Any other mode puts the switch
 * back to its earlier state and closes the dialog.
 */
package com.elvalio.itelmobiledialer.ui.fragment.settings;

import android.view.View;

import androidx.camera.camera2.internal.n2_2;

import kotlin.jvm.internal.Intrinsics;

import com.solnetro.base.data.api.roaming.RoamingPackAPI;

import dialog.ConfirmDialog;

public final class SettingsSwitchListener implements View.OnClickListener
{
    public final ConfirmDialog dialog;
    public final SettingsFragment fragment;
    /**
     * The state the user switched to; cancelling sets the switch to its opposite.
     */
    public final boolean isChecked;
    public final int mode;

    public SettingsSwitchListener(SettingsFragment fragment, boolean isChecked, ConfirmDialog dialog, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
        this.isChecked = isChecked;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it)
    {
        int selectedMode = mode;
        boolean isChecked = this.isChecked;
        ConfirmDialog dialog = this.dialog;
        SettingsFragment this_ = this.fragment;
        switch (selectedMode)
        {
            case 0:
                // Confirmed: show progress and send the new voicemail setting
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialogYesNo");

                // The loading bar takes the switch's place, and an INVISIBLE switch cannot be
                // toggled again while the request runs.
                this_.binding.loadingBar.setVisibility(View.VISIBLE);
                this_.binding.soundSwitch.setVisibility(View.INVISIBLE);

                RoamingPackAPI.getInstance().callApiForVoiceMail(RoamingPackAPI.EVOiceMailApi.VoiceMailSet, isChecked,
                        new n2_2(this_, isChecked));
                dialog.dismiss();
                break;
            default:
                // Cancelled: restore the previous switch state without triggering the listener
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialogYesNo");

                this_.binding.soundSwitch.setOnCheckedChangeListener(null);
                this_.binding.soundSwitch.setChecked(!isChecked);
                // Reattaching the same listener means later toggles ask for confirmation again.
                this_.binding.soundSwitch.setOnCheckedChangeListener(this_.settingsCheckedListener);
                dialog.dismiss();
                break;
        }
    }
}
