/*
 * Positive action for the success alert: invoking it calls ProfileActivity.navigateAfterUpload
 * with the held activity.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.profile

class ProfileActivityValidationSuccessAlert1(private val activity: ProfileActivity) :
    () -> Unit {

    override fun invoke() {
        ProfileActivity.navigateAfterUpload(activity)
    }
}
