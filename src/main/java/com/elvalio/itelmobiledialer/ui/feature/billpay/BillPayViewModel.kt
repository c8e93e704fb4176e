/*
 * Holds bill-pay screen text as lazily created LiveData: both bill fields start empty, and the
 * balance starts as just the taka sign.
 */
package com.elvalio.itelmobiledialer.ui.feature.billpay

import androidx.lifecycle.MutableLiveData

import com.elvalio.itelmobiledialer.base.BaseViewModel

class BillPayViewModel : BaseViewModel() {

    val domainBillText: MutableLiveData<String> by lazy {
        MutableLiveData("")
    }

    val telephoneBillText: MutableLiveData<String> by lazy {
        MutableLiveData("")
    }

    val balanceText: MutableLiveData<String> by lazy {
        MutableLiveData("৳")
    }
}
