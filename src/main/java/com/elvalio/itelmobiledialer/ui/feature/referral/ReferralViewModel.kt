/*
 * Holds the referral screen's state: the invited count, the referral amount text, the referral
 * list, and the detailed report adapter. It also keeps the loading, visibility and refer URL flags
 * plus the refer URL itself.
 */
package com.elvalio.itelmobiledialer.ui.feature.referral

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solnetro.base.data.api.referral.ReferralIdPack
import com.solnetro.base.data.preference.PreferenceDataManager
import java.util.Locale

class ReferralViewModel : ViewModel() {

	@JvmField
	val totalInvited = lazy { MutableLiveData(0) }
	@JvmField
	val referAmount = lazy {
		// Starts as "0.00", a space, then the stored currency, formatted with the default locale.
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
	 * Reading this before it is assigned throws UninitializedPropertyAccessException.
	 */
	lateinit var referrals: ArrayList<ReferralIdPack?>
	@JvmField
	val detailedReportAdapter = lazy { MutableLiveData<ReferralHistoryAdapter>() }
	@JvmField
	val visibleViewOnCallApiForDetailedReportResponse = lazy { MutableLiveData(false) }
	val callApiForReferUrlResponse by lazy { MutableLiveData<Boolean?>(null) }
	@JvmField
	val loading = MutableLiveData(false)
	@JvmField
	var referUrl = ""
}
