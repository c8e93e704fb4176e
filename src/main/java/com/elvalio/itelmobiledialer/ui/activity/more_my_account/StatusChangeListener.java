/*
 * Callback that PresenceStatusController invokes after it stores a new presence status.
 */
package com.elvalio.itelmobiledialer.ui.activity.more_my_account;

public interface StatusChangeListener {
   void onStatusChanged();
}
