/*
 * Interface with no methods, declared in the call forwarding package.
 */
package com.elvalio.itelmobiledialer.ui.activity.settings_call_forward;

public interface CallForwardingCallbacks {
}
