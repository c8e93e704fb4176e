/*
 * Holds the login screen's state as LiveData that the layout binding and LoginActivity read and
 * write. Result fields start as null or false so observers can skip the initial value. The init
 * block picks between signup mode and OTP mode from AppFlags, and two helpers check minimum input
 * lengths.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up_login

import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alaap.app.R
import com.elvalio.itelmobiledialer.base.BaseViewModel
import com.elvalio.itelmobiledialer.types.SignUpType
import app.state.AppFlags
import io.MediaExtensionUtil

class LoginViewModel: BaseViewModel() {
    //region Get Password visibility state and Icon respectively
    var pendingInput = ""
    /**
     * Null means no login result has arrived yet.
     */
    val loginResponse: MutableLiveData<Boolean?> by lazy{
        MutableLiveData(null)
    }

    val autoLoginResponse: MutableLiveData<LoginResponseInfo?> by lazy{
        MutableLiveData(null)
    }

    val processLoginSuccess: MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }

    private val _isPasswordVisible = MutableLiveData(false)
    val isPasswordVisible: LiveData<Boolean>
        get() = _isPasswordVisible

    // Get visibility password icon
    private val _passwordVisibilityIcon = MutableLiveData(MediaExtensionUtil.getDrawable(R.drawable.ic_hide_password))

    /**
     * Exposes the backing field as MutableLiveData, so callers can change the icon directly.
     */
    val passwordVisibilityIcon: MutableLiveData<Drawable>
        get() = _passwordVisibilityIcon!!
//endregion

    //region This handels userName and password text and Background colour/design
    val textEtPassword by lazy { MutableLiveData("") }
    val textEtPhone by lazy { MutableLiveData("") }

    val backgroundUserNameContainer: MutableLiveData<Drawable?> by lazy { MutableLiveData(null) }
    val backgroundInputPasswordContainer: MutableLiveData<Drawable?> by lazy { MutableLiveData(null) }

    val enableButtonLogin: MutableLiveData<Boolean?> by lazy { MutableLiveData(null) }
    val acceptTermsAndConditions: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * Copied from AppFlags when the view model is created, so later flag changes are not seen
     * here.
     */
    private var signUpType: SignUpType = AppFlags.signUpType

    var numberVerificationEnabled: MutableLiveData<Boolean?> = MutableLiveData(false)
    var autoSignupVerified: MutableLiveData<Boolean> = MutableLiveData(false)
    var loading: MutableLiveData<Boolean> = MutableLiveData(false)
    var signupEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    var otpRequired: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Signup is enabled only when number verification is on and not skipped. Otherwise OTP is
     * required and login is enabled, although LoginActivity then sets enableButtonLogin back to
     * false.
     */
    init {

            if (AppFlags.isNumberVerification && !AppFlags.isNumberVerificationSkipped) {
            signupEnabled.value = true
        } else {
            signupEnabled.value = false
            otpRequired.value = true
            enableButtonLogin.value = true
        }



    }
    //endregion

    fun isValidPhone(phone: String): Boolean {
        // Only length is checked, not characters: "12" fails and "123" passes.
        return !TextUtils.isEmpty(phone) && phone.length >= 3
    }

    companion object {
        @JvmStatic
        fun isValidPassword(password: String): Boolean {
            // Requires at least 4 characters, so "abc" fails and "abcd" passes; it lives in the
            // companion object so it can be called without a view model.
            return !TextUtils.isEmpty(password) && password.length >= 4
        }
    }
}
