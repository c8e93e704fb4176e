/*
 * Each call returns a new MutableLiveData that starts out holding null.
 */
package com.elvalio.itelmobiledialer.ui.fragment.more_packages.available

import androidx.lifecycle.MutableLiveData

internal object PurchasePackagesViewModelAvailablePackagesResponse : () -> MutableLiveData<Any?> {
    override fun invoke(): MutableLiveData<Any?> {
        return MutableLiveData(null)
    }
}
