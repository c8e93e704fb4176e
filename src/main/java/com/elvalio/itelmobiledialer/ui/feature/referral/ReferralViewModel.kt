package com.elvalio.itelmobiledialer.ui.feature.referral

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solnetro.base.data.preference.PreferenceDataManager
import java.util.Locale

class ReferralViewModel : ViewModel() {

	val totalInvited by lazy { MutableLiveData(0) }
	/**
	 * Starts as "0.00" followed by the stored currency, separated by a single space.
	 */
	val referAmount by lazy {
		MutableLiveData(
			String.format(
                Locale.getDefault(),
				"%s %s",
				"0.00",
				PreferenceDataManager.getCurrency()
			)
		)
	}
	/**
	 * This is lateinit, so reading it before assignment throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var referrals: ArrayList<Referral?>
	val detailedReportAdapter by lazy { MutableLiveData<ReferralsAdapter>() }
	val visibleViewOnCallApiForDetailedReportResponse by lazy { MutableLiveData(false) }
	val callApiForReferUrlResponse by lazy { MutableLiveData<ReferralLink?>(null) }
	val loading = MutableLiveData(false)
	var referUrl = ""
}
