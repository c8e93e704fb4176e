/*
 * Turns a nullable flag into a toast after dismissing progress. Null is ignored, true shows the
 * no-DID message and false shows the generic error.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did

import com.alaap.app.R

class NoDidAvailableObserver(private val roamingFragment: RoamingFragment) : (Boolean?) -> Unit {

    override fun invoke(n: Boolean?) {
        n?.let {
            roamingFragment.dismissProgress()
            roamingFragment.viewModel.showProgress.setValue(true)
            val m = if (it) R.string.no_did_available else R.string.something_went_wrong
            roamingFragment.toastShort(roamingFragment.getString(m))
        }
    }
}
