/*
 * Holds one SettingsViewCallback, set once in the constructor and never replaced.
 */
package com.elvalio.itelmobiledialer.ui.fragment.settings;

public final class SettingsListenerHolder
{
    public final SettingsViewCallback listener;

    public SettingsListenerHolder(SettingsViewCallback callback)
    {
        this.listener = callback;
    }
}
