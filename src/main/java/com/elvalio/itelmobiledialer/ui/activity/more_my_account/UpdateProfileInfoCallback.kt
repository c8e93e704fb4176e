/*
 * Handles the reply to a profile-update request from the my-account screen. A failed request, or a
 * reply whose status code is not 0, posts a failed UpdateProfileInfoResult with a localized
 * message. A status of 0 copies the edited values into PreferenceDataManager, posts a success
 * result, logs the values and sends an inter-terminal status message flagging the profile as
 * updated. Name and gender come through Ref.ObjectRef holders, so their element is read when the
 * callback runs, not when it is built.
 */
package com.elvalio.itelmobiledialer.ui.activity.more_my_account

import callback.ResultCallback

import com.alaap.app.R
import com.solnetro.base.apputil.Util
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.data.preference.PreferenceDataManager
import com.solnetro.base.util.DataUtil
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSInterTerminalMessageUpdateRequest
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSInterTerminalStatusUpdateRequest
import com.elvalio.itelmobiledialer.util.BurnNoticeSender

import kotlin.jvm.internal.Ref

import timber.log.Timber

class UpdateProfileInfoCallback(
    val fullNameRef: Ref.ObjectRef<*>,
    val viewModel: MyAccountViewModel,
    val dobMillis: Long,
    val genderRef: Ref.ObjectRef<*>
) : ResultCallback {
    /**
     * No reply was received, so no preference is written; only the failure result and the raw
     * message are produced.
     */
    override fun onFailed(message: String) {
        viewModel.updateProfileInfoResponse.value.setValue(
            UpdateProfileInfoResult(
                false,
                Supplier.getString(R.string.profile_update_failed_no_response)
            )
        )
        Timber.e("updateProfileInfoRequest onFailed %s", message)
    }

    override fun onSuccess(message: String) {
        Timber.d("updateProfileInfoRequest onSuccess %s", message)

        // Only a statusCode of exactly 0 counts as success; any other value takes the else branch.
        val response = DataUtil.parseApiResponse(message)

        if (response.statusCode == 0) {

            PreferenceDataManager.setFullName(fullNameRef.element as String?)
            PreferenceDataManager.setFirstName(Util.getFirstNameFromFullName(fullNameRef.element as String))
            PreferenceDataManager.setLastName(Util.getLastNameFromFullName(fullNameRef.element as String))
            PreferenceDataManager.setEmail(viewModel.email)
            PreferenceDataManager.setContactNumber(viewModel.contactNumber)
            // Nationality is stored as the text form of the view model's country code.
            PreferenceDataManager.setNationality(
                viewModel.countryCode.toString()
            )
            PreferenceDataManager.setState(viewModel.state)

            PreferenceDataManager.setAddress(viewModel.address)
            // The birth date comes from the constructor value, while the log below prints the view
            // model's dobText instead.
            PreferenceDataManager.setUserDOB(dobMillis)
            PreferenceDataManager.setGender(genderRef.element as String?)

            viewModel.updateProfileInfoResponse.value.setValue(
                UpdateProfileInfoResult(
                    true,
                    Supplier.getString(R.string.profile_update_successful)
                )
            )
            Timber.d(
                "updateProfileInfoRequest " +
                        "name: %s, " +
                        "editEmail: %s, " +
                        "editContactNumber: %s, " +
                        "editCountry: %s, " +
                        "editState: %s, " +
                        "editAddress: %s, " +
                        "dob: %s, " +
                        "gender: %s",
                fullNameRef.element,
                viewModel.email,
                viewModel.contactNumber,
                viewModel.countryCode,
                viewModel.state,
                viewModel.address,
                viewModel.dobText.value,
                genderRef.element
            )

            // Presence note and availability are left null, and only the profile-updated flag is
            // set to 1. The message is sent only after every preference above has been saved.
            val updateRequest = WSInterTerminalStatusUpdateRequest().apply {
                setPresenceNote(null)
                setAvailability(null)
                setProfileUpdated(1)
            }
            val messageUpdateRequest = WSInterTerminalMessageUpdateRequest()
            messageUpdateRequest.setBody(updateRequest)
            BurnNoticeSender.getInstance().send(messageUpdateRequest)
        } else {
            // A reply was received but rejected; the server's message is logged, and the stored
            // profile is left unchanged.
            viewModel.updateProfileInfoResponse.value.setValue(
                UpdateProfileInfoResult(
                    false,
                    Supplier.getString(R.string.profile_update_failed)
                )
            )
            Timber.e("updateProfileInfoRequest error: ${response.message}")
        }
    }
}
