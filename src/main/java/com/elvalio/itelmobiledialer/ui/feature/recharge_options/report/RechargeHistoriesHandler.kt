/*
 * Applies a RechargeHistories result to the report screen. A non-empty item list fills the
 * fragment's adapter and history items, and an empty list raises the empty flag. Missing items
 * raise the empty flag and show an error alert. The loading flag is cleared after any non-null
 * state, and a null state changes nothing.
 */
package com.elvalio.itelmobiledialer.ui.feature.recharge_options.report

import android.text.TextUtils
import com.alaap.app.R

internal class RechargeHistoriesHandler(
	private val viewModel: RechargeReportViewModel,
	private val fragment: RechargeReportFragment,
) : (RechargeHistories?) -> Unit {

	override fun invoke(state: RechargeHistories?) {
		state?.run {
			items?.let { list ->
				if (list.isEmpty()) viewModel.emptyState.value = true
				else {
					viewModel.emptyState.value = false
					fragment.adapter?.run {
						reports = list
						notifyDataSetChanged()
					}
					fragment.historyItems = arrayListOf<Any?>()
					fragment.historyItems = list
				}
			} ?: run {
				viewModel.emptyState.value = true
				fragment.run {
					var s = getString(R.string.something_went_wrong_try_again)
					// The error text is appended in parentheses only when it is non-empty, so the
					// alert reads the message, a space, then "(error)".
					if (!TextUtils.isEmpty(error)) s += " ($error)"
					alert(s)
				}
			}
			viewModel.loadingState.value = false
		}
	}
}
