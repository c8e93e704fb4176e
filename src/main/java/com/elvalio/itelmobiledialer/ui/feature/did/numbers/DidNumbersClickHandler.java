package com.elvalio.itelmobiledialer.ui.feature.did.numbers;

import androidx.fragment.app.Fragment;

/**
 * The DID numbers screen's add button, as fragment_did_numbers' binding reaches it: the screen and
 * its view model.
 */
public final class DidNumbersClickHandler {
    public final Fragment fragment;
    public final DIDNumbersViewModel viewModel;

    public DidNumbersClickHandler(Fragment fragment, DIDNumbersViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }
}
