/*
 * Holds the recharge report screen's state: a report list, the empty and loading flags, and the
 * latest RechargeHistories result. That result starts null and is created on first access.
 */
package com.elvalio.itelmobiledialer.ui.feature.recharge_options.report

import androidx.lifecycle.MutableLiveData
import com.solnetro.base.data.model.ReportObj
import com.elvalio.itelmobiledialer.base.BaseViewModel

class RechargeReportViewModel : BaseViewModel() {

    @JvmField
    val reports = ArrayList<ReportObj>()
    @JvmField
    val emptyState = MutableLiveData(false)
    val loadingState = MutableLiveData(false)
    val rechargeHistoriesResponse by lazy { MutableLiveData<RechargeHistories?>(null) }
}
