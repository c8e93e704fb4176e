/*
 * Stores a checkbox state in PreferenceDataManager, with mode choosing the key and how the value
 * is written. Modes 0, 1 and 2 write shownewversion as the inverse of the box, and any other mode
 * writes SHOW_NOTIFICATION as checked.
 */
package com.elvalio.itelmobiledialer.base;

import android.widget.CompoundButton;

import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpActivity;
import com.elvalio.itelmobiledialer.ui.fragment.settings.SettingsFragment;

public final class PreferenceToggleListener implements CompoundButton.OnCheckedChangeListener
{
    public final int mode; // 0=mandatory dialog, 1=update dialog, 2=signup, other=settings

    public PreferenceToggleListener(int mode)
    {
        this.mode = mode;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        switch (mode)
        {
            // Example: ticking don't-ask writes false, and checkForUpdateIfNeeded reads the key
            // with a default of true, so the optional dialog stops appearing. The mandatory branch
            // never reads this key.
            case 0: // mandatory dialog - don't ask checkbox
                PreferenceDataManager.quickPut("shownewversion", !isChecked);
                break;

            case 1: // update dialog - don't ask checkbox
                PreferenceDataManager.quickPut("shownewversion", !isChecked);
                break;

            case 2: // signup dialog - don't ask checkbox
                boolean otpState = SignUpActivity.isOtpPageShown;
                PreferenceDataManager.quickPut("shownewversion", !isChecked);
                break;

            // Here the value is stored as is, not inverted, so checked stores true.
            default: // settings - notification toggle
                int defaultMode = SettingsFragment.defaultMode;
                PreferenceDataManager.quickPut("SHOW_NOTIFICATION", isChecked);
                break;
        }
    }
}
