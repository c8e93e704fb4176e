/*
 * Orders reports newest first by comparing o2's time to o1's, so the larger time sorts earlier.
 */
package com.elvalio.itelmobiledialer.ui.feature.recharge_options.report

import com.solnetro.base.data.model.ReportObj

internal class ReportTimeComparator : (ReportObj, ReportObj) -> Int {

	override fun invoke(o1: ReportObj, o2: ReportObj): Int {
        return o2.time.compareTo(o1.time)
	}
}
