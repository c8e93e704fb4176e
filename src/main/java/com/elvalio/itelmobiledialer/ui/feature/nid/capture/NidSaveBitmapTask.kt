/*
 * Saves a captured NID side as PNG to the front or back picture file, chosen by the activity's
 * backPage flag, then sets RESULT_OK and finishes the activity on the main dispatcher. Callers
 * decide which thread does the write.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.capture

import android.app.Activity
import android.graphics.Bitmap
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class NidSaveBitmapTask(
    private val activity: NidCaptureXActivity,
    private val bitmap: Bitmap?,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val nidFile = ProfilePicUploadDownloadHelper.getNIDFrontPictureFile(null)
        var nidDestinationFile: File? = nidFile
        if (activity.backPage) {
            nidDestinationFile = ProfilePicUploadDownloadHelper.getNIDBackPictureFile(null)
        }

        // Save the captured NID side, then finish on the main thread
        try {
            // With a null bitmap the destination file is still opened and left empty, and the
            // activity still finishes with RESULT_OK.
            FileOutputStream(nidDestinationFile!!.path).use { fOut ->
                this.bitmap?.compress(Bitmap.CompressFormat.PNG, 100, fOut)
            }

            withContext(Dispatchers.Main) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        } catch (e: IOException) {
            // An IOException leaves the activity open with no result set.
            e.printStackTrace()
        }
    }
}
