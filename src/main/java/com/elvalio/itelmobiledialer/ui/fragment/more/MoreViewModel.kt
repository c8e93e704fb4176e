/*
 * Holds the LiveData behind the more screen: presence icon, label and colour, the balance line,
 * the phone number and the country flag. Most fields are lazy, so each one is built from
 * preferences or AppUtils on first access. updateValues then re-reads the profile, balance and
 * presence sources and pushes fresh values into the same holders, logging them afterwards.
 */
package com.elvalio.itelmobiledialer.ui.fragment.more

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import app.presence.AppUtils
import com.alaap.app.R
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.itelmobiledialer.base.BaseViewModel
import timber.log.Timber
import util.StringUtil

class MoreViewModel : BaseViewModel() {
    val listViewVisibility by lazy { MutableLiveData(true) }

    init {
        // The stored phone number is read here, but the values made are not kept.
        MutableLiveData(PreferenceDataManager.getUserPhoneNo())
        MutableLiveData(-1)
    }

    val drawableStatus by lazy { MutableLiveData(AppUtils.getPresenceIcon()) }
    val presenceState by lazy { MutableLiveData(AppUtils.getCurrentPresenceLabel()) }
    val textColorStatus by lazy { MutableLiveData(AppUtils.getPresenceColor()) }

    /**
     * The also block's result is not stored, so the value stays null until updateValues sets it.
     */
    val phoneNumber by lazy { MutableLiveData<String>().also { PreferenceDataManager.getUserName() } }

    /**
     * PhoneNumberFlagHandler sets this when a typed number maps to a known country.
     */
    @JvmField
    val flagDrawable = MutableLiveData<Drawable>()
    /**
     * With my_balance "Balance: " and getStyledBalance() "5.00", the text is "Balance: 5.00".
     */
    val balance by lazy { MutableLiveData(StringUtil.concat(Supplier.getString(R.string.my_balance), getStyledBalance())) }

    fun updateValues() {
        fullName.setValue(getStyledFullName())
        balance.setValue(Supplier.getString(R.string.my_balance) + getStyledBalance())
        // The stored user name serves as the number, so a name of 15551234 gives the text
        // +15551234.
        phoneNumber.setValue("+" + PreferenceDataManager.getUserName())
        profilePath.setValue(getStyledProfilePicturePath())
        drawableStatus.setValue(AppUtils.getPresenceIcon())
        presenceState.setValue(AppUtils.getCurrentPresenceLabel())
        textColorStatus.setValue(AppUtils.getPresenceColor())

        // setValue is synchronous, so the logged values are the ones just assigned; LiveData
        // requires these setValue calls to run on the main thread.
        Timber.d(
            "updateValues: %s %s %s %s %s  %s ",
            fullName.getValue(),
            balance.getValue(),
            phoneNumber.getValue(),
            drawableStatus.getValue(),
            presenceState.getValue(),
            textColorStatus.getValue()
        )
    }
}
