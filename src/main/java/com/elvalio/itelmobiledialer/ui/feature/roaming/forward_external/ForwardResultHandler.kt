/*
 * Reacts to a call-forward result. On success it replaces the activity's fragmentContainer with a
 * RoamingDetailsFragment, reusing one found by its class-name tag. On failure it shows the
 * response as a toast. In both cases the progress indicator is dismissed.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.forward_external

import com.alaap.app.R
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_details.RoamingDetailsFragment

internal class ForwardResultHandler(private val fragment: RoamingForwardExternalFragment) :
	(ForwardResult) -> Unit {

	override fun invoke(result: ForwardResult) {
		// Comparing to true makes a null isSuccess count as failure.
		if (result.isSuccess == true) {
			var frag = fragment.activity?.supportFragmentManager?.findFragmentByTag(
                RoamingDetailsFragment::class.java.name)
			if (frag == null) frag = RoamingDetailsFragment()
			fragment.activity?.supportFragmentManager?.beginTransaction()?.run {
				replace(R.id.fragmentContainer, frag, RoamingDetailsFragment::class.java.name)
				commit()
			}
		} else {
			// A failure shows the server's answer.
			fragment.toastShort(result.response)
		}
		fragment.dismissProgress()
	}
}
