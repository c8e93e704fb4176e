/*
 * Carries the settings fragment and its view model to the layout as its listener; only the
 * fragment is checked for null.
 */
package com.elvalio.itelmobiledialer.ui.fragment.settings;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewCallback
{
    public final SettingsFragment fragment;
    public final SettingsViewModel viewModel;

    public SettingsViewCallback(SettingsFragment settingsFragment, SettingsViewModel model)
    {
        Intrinsics.checkNotNullParameter(settingsFragment, "settingsFragment");

        this.fragment = settingsFragment;
        this.viewModel = model;
    }

}
