/*
 * Handles a non-null flag. False dismisses progress, clears the view model's progress state and
 * shows a generic error toast, while true does nothing.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did

import com.alaap.app.R
import com.solnetro.base.apputil.arch.Supplier

class ToggleFailureObserver(private val roamingFragment: RoamingFragment) : (Boolean) -> Unit {

    override fun invoke(f: Boolean) {
        if (!f) {
            roamingFragment.dismissProgress()
            roamingFragment.viewModel.showProgress.setValue(false)
            roamingFragment.toastShort(Supplier.getString(R.string.something_went_wrong))
        }
    }
}
