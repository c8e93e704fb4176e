package com.elvalio.itelmobiledialer.ui.feature.did.settings;

/**
 * Event handler type for the actions bound to the DID number settings layout of the
 * {@link DIDNumberSettingsFragment}.
 */
public interface DIDSettingsEventHandler {
}
