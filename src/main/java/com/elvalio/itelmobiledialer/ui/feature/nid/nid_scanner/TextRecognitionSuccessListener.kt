/*
 * Acts as a success callback for ML Kit text recognition, pulling the date of birth and NID number
 * out of the recognized text and saving them to preferences. A value the extractor cannot find
 * leaves the stored one unchanged.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.nid_scanner

import com.google.mlkit.vision.text.Text
import com.solnetro.base.data.helper.NIDDataExtract
import com.solnetro.base.data.preference.PreferenceDataManager
import timber.log.Timber
import app.helper.AppUtils

internal object TextRecognitionSuccessListener : (Text) -> Unit {
    override fun invoke(mlKitResult: Text) {
        Timber.d("runTextRecognitionWithMLKit onSuccess: %s", mlKitResult.text)
        val nidDataExtract = NIDDataExtract()
        val dob = nidDataExtract.getNIDDateOfBirth(mlKitResult.text)
        Timber.d("runTextRecognitionWithMLKit dob: %s", dob)
        dob?.let {
            // The date is reformatted before storing.
            val dateOfBirth = AppUtils.toEcApiDateFormat(it)
            Timber.d("runTextRecognitionWithMLKit dateOfBirth: %s", dateOfBirth)
            PreferenceDataManager.setUserDOBStr(dateOfBirth)
        }
        val nidDigit = nidDataExtract.getNIDNumber(mlKitResult.text)
        Timber.d("runTextRecognitionWithMLKit nidDigit: %s", nidDigit)
        nidDigit?.let {
            PreferenceDataManager.setNIDDigits(
                it.replace("\\D".toRegex(), "")
            )
        }
    }
}
