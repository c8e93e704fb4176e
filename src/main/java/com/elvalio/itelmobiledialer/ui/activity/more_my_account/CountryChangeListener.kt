package com.elvalio.itelmobiledialer.ui.activity.more_my_account

import com.hbb20.CountryCodePicker
import com.elvalio.itelmobiledialer.ui.activity.profile_info_update.ProfileInfoUpdateActivity
import com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpActivity
import com.elvalio.itelmobiledialer.ui.feature.did.add.AddDidFragment
import com.elvalio.itelmobiledialer.ui.feature.packages.outcall.outcall_package.PopularOutCallPackageFragment
import com.elvalio.itelmobiledialer.ui.feature.roaming.forward_external.RoamingForwardExternalFragment

import timber.log.Timber

/** Country change handler shared by several screens; [caseId] selects the screen. */
class CountryChangeListener(val target: Any, val caseId: Int): CountryCodePicker.OnCountryChangeListener {

    override fun onCountrySelected() {
        // Cases 0 to 4 each match one screen, and any other value is treated as
        // RoamingForwardExternalFragment. If target is a different type, the cast throws
        // ClassCastException.
        when(caseId){
            0 -> {
                (target as EditMyAccountAccountActivity).run {
                    // This does the same as the listener set in
                    // EditMyAccountAccountActivity.onCreate.
                    viewModel.countryCode = binding.countryCodePicker.selectedCountryCode.toInt()
                    viewModel.updateSaveEnabled()
                }
            }
            1 -> {
                (target as ProfileInfoUpdateActivity).run {
                    viewModel.countryCode = binding.countryPicker.selectedCountryCode.toInt()
                }
            }
            2 -> {
                (target as SignUpActivity).run {
                    // Sign-up keeps the code as text with a plus sign, e.g. "+44", in the phone
                    // hint that submitPhoneNumber reads. The other cases use only the digits.
                    viewModel.phoneHint.setValue(countryCodePicker.selectedCountryCodeWithPlus)
                }
            }
            3 -> {
                (target as AddDidFragment).run {
                    val countrycodename = binding.countryPicker.selectedCountryNameCode
                    // indexOf gives -1 when the name code is not in the list, and that -1 is
                    // passed on unchanged.
                    val position = countryIsoCodes.indexOf(countrycodename)
                    Timber.d("country position: %s", position)
                    spinnerListener.onCountrySpinnerItemSelected(position)
                }
            }
            4 -> {
                (target as PopularOutCallPackageFragment).run {
                    showProgress()
                    val model = viewModel
                    // The picker is hidden right after the package load starts, not after it
                    // finishes.
                    model.requestAvailablePackages(binding.countryPicker.selectedCountryCode, true)
                    viewModel.showCountryPicker.setValue(false)
                }
            }
            else -> {
                (target as RoamingForwardExternalFragment).run {
                    getViewModel().prefix.setValue(binding!!.countryCodePicker.selectedCountryCode)
                }
            }
        }
    }
}
