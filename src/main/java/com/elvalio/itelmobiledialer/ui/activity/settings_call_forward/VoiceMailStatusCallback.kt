/*
 * Shows a long toast when the voicemail status could not be fetched, that is, when the result is
 * false; null and true do nothing.
 */
package com.elvalio.itelmobiledialer.ui.activity.settings_call_forward

import com.alaap.app.R

class VoiceMailStatusCallback(private val fragment: CallForwardingFragment) : (Boolean?) -> Unit {
    override operator fun invoke(couldGetVoicemailStatus: Boolean?) {
        if (couldGetVoicemailStatus == null) {
            return
        }
        if (!couldGetVoicemailStatus) {
            fragment.toastLong(
                fragment.getString(R.string.failed_to_get_voicemail_status)
            )
        }
    }
}
