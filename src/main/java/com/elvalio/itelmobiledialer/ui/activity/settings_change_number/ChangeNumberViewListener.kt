package com.elvalio.itelmobiledialer.ui.activity.settings_change_number

/** The clicks of the change-number screen, bound in its layout. */
interface ChangeNumberViewListener {
    fun onEditNumberAgain()
    fun onGoToInputLayout()
    fun onRequestForOTP()
    fun onResendHuaweiOTP()
    fun onResendWhatsAppOTP()
    fun onVerifyOTPClick()
}
