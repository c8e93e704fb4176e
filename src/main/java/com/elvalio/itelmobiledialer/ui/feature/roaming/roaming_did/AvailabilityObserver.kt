/*
 * Handles a DID availability result for roaming. A null result is ignored. A success with a list
 * fills the fragment's list view, and a success without one shows a toast. A failure shows its
 * message plus an alert, or a generic error toast when the message is empty. It works only through
 * the fragment's public state, so the fragment's view must exist when it runs.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did

import com.alaap.app.R
import com.solnetro.base.data.model.did.DIDV3
import roaming.GlobalPackArrayAdapter

class AvailabilityObserver(private val roamingFragment: RoamingFragment) : (AvailabilityWithDidPrefix?) -> Unit {

    @Suppress("SuspiciousIndentation")
    override fun invoke(c: AvailabilityWithDidPrefix?) {
        c?.let {
            roamingFragment.dismissProgress()
            roamingFragment.viewModel.showProgress.setValue(true)
            if (c.isSuccess) {
                c.didList?.let {
                    roamingFragment.viewModel.showProgress.setValue(false)

                    // The list is stored on the fragment first because the adapter is built from
                    // that same stored list.
                    roamingFragment.dataList = ArrayList(it as List<DIDV3>)
                    roamingFragment.adapter = GlobalPackArrayAdapter(roamingFragment, roamingFragment.dataList!!)
                    // binding must be non-null here, since it is force-unwrapped.
                    roamingFragment.binding!!.listView.adapter = roamingFragment.adapter
                    roamingFragment.viewModel.showEmptyState.setValue(true)
                } ?: run {
                    roamingFragment.toastShort(com.solnetro.base.apputil.arch.Supplier.getString(R.string.no_did_available))
                }
            } else {
                val message = c.message
                // An empty message gives only the generic toast, with no alert.
                if (message.isEmpty()) {
                    roamingFragment.toastShort(roamingFragment.getString(R.string.something_went_wrong))
                } else {
                    roamingFragment.toastShort(message)
                    val notAvailableMessage = roamingFragment.getString(R.string.country_roaming_service_not_available_msg)
                    roamingFragment.alert(notAvailableMessage)
                }
            }
        }
    }
}
