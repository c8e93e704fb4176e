package prefs

import android.content.Context
import android.content.SharedPreferences
import com.solnetro.base.apputil.arch.AppContext

/** The account preferences file that app.util7.AppUtils fills with its defaults (media download switches and the like). */
object AppPreferences {

    @JvmStatic
    val preferences: SharedPreferences
        get() = AppContext.context.getSharedPreferences("ACCOUNT_PREFERENCE" + "ifta", Context.MODE_PRIVATE)
}
