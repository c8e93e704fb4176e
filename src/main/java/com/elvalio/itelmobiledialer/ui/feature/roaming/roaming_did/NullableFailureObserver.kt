/*
 * Reacts only to an explicit false: it dismisses progress and shows a generic error toast. Null
 * and true are both ignored and leave the progress state as it is.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did

import com.alaap.app.R
import com.solnetro.base.apputil.arch.Supplier

class NullableFailureObserver(private val roamingFragment: RoamingFragment) : (Boolean?) -> Unit {

    override fun invoke(f: Boolean?) {
        f?.let {
            if (!it) {
                roamingFragment.dismissProgress()
                roamingFragment.viewModel.showProgress.setValue(true)
                roamingFragment.toastShort(Supplier.getString(R.string.something_went_wrong))
            }
        }
    }
}
