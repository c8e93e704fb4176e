package com.elvalio.itelmobiledialer.ui.feature.did.settings;

import com.solnetro.base.apputil.Util;

/**
 * The {@code CopyNumberHandler} class implements the {@link DIDSettingsEventHandler} interface
 * to handle the action of copying the DID number to the clipboard.
 * <p>
 * It holds the {@link DIDNumberSettingsFragment} fragment instance and the
 * {@link DIDNumberSettingsViewModel} viewModel instance of the settings screen.
 * </p>
 */
public final class CopyNumberHandler implements DIDSettingsEventHandler {
    public final DIDNumberSettingsFragment fragment;
    public final DIDNumberSettingsViewModel viewModel;

    public CopyNumberHandler(DIDNumberSettingsFragment fragment, DIDNumberSettingsViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    public final void copyNumber() {
        // Copies the '+'-prefixed text stored by bindDidToViewModel. It is empty before binding or
        // when the DID has no number.
        Util.copyToClipboard(fragment.requireActivity(), "number", fragment.didNumber);
        fragment.toastLong(fragment.didNumber + " copied");
    }
}
