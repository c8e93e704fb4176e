/*
 * Saves the confirmed date of birth and NID digits to preferences, then switches the capture
 * screen to confirm mode. It changes the prompt text, shows the NID layout and submit button, and
 * refills both digit adapters. Because it calls setValue on LiveData, it has to run on the main
 * thread.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.capture

import com.alaap.app.R
import com.solnetro.base.data.preference.PreferenceDataManager
import app.helper.AppUtils
import kotlin.jvm.internal.Ref
import timber.log.Timber

class NidConfirmRunnable(
    val rawText: String,
    val nidDigits: Ref.ObjectRef<String>,
    val activity: NidCaptureXActivity
) : Runnable {
    override fun run() {
        val dateOfBirth =
            AppUtils.toEcApiDateFormat(rawText)
        // Preferences are written before any UI change, so they are saved even if a later step
        // throws.
        PreferenceDataManager.setUserDOBStr(dateOfBirth)
        PreferenceDataManager.setNIDDigits(nidDigits.element)
        Timber.i(
            "dateOfBirth " + dateOfBirth + ", nidDigits " + nidDigits.element
        )
        activity.viewModel.getTvNidText().setValue(activity.getString(R.string.confirm_nid_and_date_of_birth))
        activity.viewModel.getNidLayoutVisibility().setValue(true)

        //show digits
        val list: List<String> = rawText.split(" ")
        val nidDigitsAdapter: NidDigitAdapter = activity.nidDigitsAdapter
        Timber.d("nidDigits: $list")
        // This list is filled from rawText split on single spaces, so repeated spaces leave empty
        // entries, and text with no space gives one entry.
        val digits: MutableList<String> = nidDigitsAdapter.digits
        // Clearing first makes a repeated run replace entries instead of appending. Because the
        // list is changed directly, notifyDataSetChanged must follow.
        digits.clear()
        //noinspection UseAddAll
        for (x in list) {
            digits.add(x)
        }
        nidDigitsAdapter.notifyDataSetChanged()
        val dobStr: String = nidDigits.element
        val dobDigitsAdapter = activity.dobDigitsAdapter
        Timber.d("nidDigits: $dobStr")
        val digits1: MutableList<String> = dobDigitsAdapter.digits
        digits1.clear()
        // Each character becomes its own entry, so "1990" yields four items.
        for (x in dobStr.toCharArray().iterator()) {
            digits1.add(x.toString())
        }
        dobDigitsAdapter.notifyDataSetChanged()

        //submit button
        activity.viewModel.getSubmitBtnVisibility().setValue(true)
    }
}
