/*
 * Holds one RoamingFragment reference, fixed at construction and never reassigned.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did;

public final class RoamingDidFragmentHolder {
    public final RoamingFragment fragment;

    public RoamingDidFragmentHolder(RoamingFragment roamingFragment) {
        this.fragment = roamingFragment;
    }
}
