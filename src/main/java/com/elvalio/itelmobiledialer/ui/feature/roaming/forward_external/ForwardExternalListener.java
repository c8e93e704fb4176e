/*
 * Holds its RoamingForwardExternalFragment and is bound to that fragment's layout as presenter.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.forward_external;

public final class ForwardExternalListener {
    public final RoamingForwardExternalFragment fragment;

    public ForwardExternalListener(RoamingForwardExternalFragment fragment) {
        this.fragment = fragment;
    }
}
