/*
 * Marker interface with no members, implemented by RoamingDetailsViewListenerImpl.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_details;

public interface RoamingDetailsViewListener {
}
