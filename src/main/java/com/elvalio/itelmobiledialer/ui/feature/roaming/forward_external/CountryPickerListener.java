package com.elvalio.itelmobiledialer.ui.feature.roaming.forward_external;

import com.hbb20.q_2;

/**
 * Callback implementation whose a() does nothing.
 */
public final class CountryPickerListener implements q_2 {
    public CountryPickerListener() {
    }

    @Override
    public void a() {
    }
}
