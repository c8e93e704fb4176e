package com.elvalio.itelmobiledialer.ui.fragment.more

import android.graphics.drawable.Drawable
import androidx.lifecycle.o0_2
import app.presence.AppUtils
import com.alaap.app.R
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.itelmobiledialer.base.BaseViewModel
import timber.log.Timber
import util.StringUtil

class MoreViewModel : BaseViewModel() {
    val listViewVisibility by lazy { o0_2(true) }

    init {
        // The stored phone number is read here, but the values made are not kept.
        o0_2(PreferenceDataManager.getUserPhoneNo())
        o0_2(-1)
    }

    /**
     * These lazy values capture presence state on first access only; updateValues refreshes them.
     */
    val drawableStatus by lazy { o0_2(AppUtils.getPresenceIcon()) }
    val presenceState by lazy { o0_2(AppUtils.getCurrentPresenceLabel()) }
    val textColorStatus by lazy { o0_2(AppUtils.getPresenceColor()) }

    /**
     * The getUserName result inside also is discarded; updateValues is where the number is set.
     */
    val phoneNumber by lazy { o0_2<String>().also { PreferenceDataManager.getUserName() } }

    val flagDrawable = o0_2<Drawable>()
    /**
     * With my_balance "Balance: " and styledBalance "5.00", the text is "Balance: 5.00".
     */
    val balance by lazy { o0_2(StringUtil.concat(Supplier.getString(R.string.my_balance), styledBalance)) }

    fun updateValues() {
        fullName.i(styledFullName)
        balance.i(Supplier.getString(R.string.my_balance) + styledBalance)
        // A stored user name "12345" is shown as "+12345".
        phoneNumber.i("+" + PreferenceDataManager.getUserName())
        profilePath.i(styledProfilePicturePath)
        drawableStatus.i(AppUtils.getPresenceIcon())
        presenceState.i(AppUtils.getCurrentPresenceLabel())
        textColorStatus.i(AppUtils.getPresenceColor())

        Timber.d(
            "updateValues: %s %s %s %s %s  %s ",
            fullName.d(),
            balance.d(),
            phoneNumber.d(),
            drawableStatus.d(),
            presenceState.d(),
            textColorStatus.d()
        )
    }
}
