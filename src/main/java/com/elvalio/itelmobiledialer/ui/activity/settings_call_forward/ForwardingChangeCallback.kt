/*
 * Reacts to a forwarding change result: null is ignored, and false shows a failure toast. True
 * posts voiceMailEnabled as true on the view model, through postValue, so it can run off the main
 * thread.
 */
package com.elvalio.itelmobiledialer.ui.activity.settings_call_forward

import com.alaap.app.R

class ForwardingChangeCallback(
    private val fragment: CallForwardingFragment,
    private val viewModel: CallForwardingViewModel
) : (Boolean?) -> Unit {
    override operator fun invoke(status: Boolean?) {
        if (status == null) {
            return
        }
        if (!status) fragment.toastShort(
            fragment.getString(
                R.string.sorry_status_changed_failed
            )
        )
        if (status) {
            viewModel.voiceMailEnabled.postValue(true)
        }
    }
}
