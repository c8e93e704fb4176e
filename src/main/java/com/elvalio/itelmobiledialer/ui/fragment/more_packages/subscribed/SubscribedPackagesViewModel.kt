/*
 * Holds subscribed-package state: a plain list and two LiveData holders that are created only when
 * first read, one starting at null and one at -1.
 */
package com.elvalio.itelmobiledialer.ui.fragment.more_packages.subscribed

import androidx.lifecycle.MutableLiveData
import com.elvalio.itelmobiledialer.base.BaseViewModel

import java.util.ArrayList

class SubscribedPackagesViewModel : BaseViewModel() {
    @JvmField
    val subscribedPackageList: MutableList<Any?> = ArrayList()

    @JvmField
    val subscribedPackageListResponse: Lazy<MutableLiveData<Any?>> = lazy { MutableLiveData(null) }

    /**
     * The lazy block runs once, on the first read of value, and every later read returns that same
     * holder.
     */
    @JvmField
    val subscribedPackageDetailsResponse: Lazy<MutableLiveData<Int>> = lazy { MutableLiveData(-1) }
}
