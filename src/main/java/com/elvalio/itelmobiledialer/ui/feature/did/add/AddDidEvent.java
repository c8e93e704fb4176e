/*
 * Empty interface; it declares no members for implementers to provide.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.add;

public interface AddDidEvent {
}
