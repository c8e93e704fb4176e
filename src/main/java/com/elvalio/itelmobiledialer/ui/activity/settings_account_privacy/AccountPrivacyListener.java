/*
 * Interface with no methods, implemented by AccountPrivacyActivity.
 */
package com.elvalio.itelmobiledialer.ui.activity.settings_account_privacy;

public interface AccountPrivacyListener {
}
