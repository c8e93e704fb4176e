package com.elvalio.itelmobiledialer.ui.activity.more_my_account

import com.hbb20.CountryCodePicker
import com.elvalio.itelmobiledialer.ui.activity.profile_info_update.ProfileInfoUpdateActivity
import com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpActivity
import com.elvalio.itelmobiledialer.ui.feature.did.add.AddDidFragment
import com.elvalio.itelmobiledialer.ui.feature.packages.outcall.outcall_package.PopularOutCallPackageFragment
import com.elvalio.itelmobiledialer.ui.feature.roaming.forward_external.ForwardExternalFragment

import timber.log.Timber

/** Country change handler shared by several screens; [caseId] selects the screen. */
class CountryChangeListener(val target: Any, val caseId: Int): CountryCodePicker.OnCountryChangeListener {

    override fun onCountrySelected() {
        // Cases 0 to 4 each match one screen, and any other value is treated as
        // ForwardExternalFragment. If target is a different type, the cast throws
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
                    viewModel.countryCode = binding.countryCodePicker.selectedCountryCode.toInt()
                }
            }
            2 -> {
                (target as SignUpActivity).run {
                    // Sign-up keeps the code as text with a plus sign, e.g. "+44". The other cases
                    // use only the digits.
                    viewModel.countryCode.setValue(countryCodePicker.selectedCountryCodeWithPlus)
                }
            }
            3 -> {
                (target as AddDidFragment).run {
                    val countrycodename = binding.countryCodePicker.selectedCountryNameCode
                    // indexOf gives -1 when the name code is not in the list, and that -1 is
                    // passed on unchanged.
                    val position = countryNameCodes.indexOf(countrycodename)
                    Timber.d("country position: %s", position)
                    countrySelectionListener.onCountryPositionChanged(position)
                }
            }
            4 -> {
                (target as PopularOutCallPackageFragment).run {
                    showProgress()
                    val model = getPackageViewModel()
                    // The picker is hidden right after the package load starts, not after it
                    // finishes.
                    model.loadPackages(binding!!.countryCodePicker.selectedCountryCode, true)
                    getPackageViewModel().showCountryPicker.setValue(false)
                }
            }
            else -> {
                (target as ForwardExternalFragment).run {
                    getViewModel().countryCode.setValue(binding!!.countryCodePicker.selectedCountryCode)
                }
            }
        }
    }
}
