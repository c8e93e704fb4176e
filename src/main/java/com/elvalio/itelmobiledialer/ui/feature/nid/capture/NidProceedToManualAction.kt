/*
 * Writes the cropped NID image to disk and then returns to the caller with a flag that asks for
 * manual verification. The bitmap comes from the activity passed in, while the save location, the
 * coroutine scope and the result target come from the listener's activity. The file write runs on
 * the IO dispatcher, and setting the result and finishing switch to Main.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.capture

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class NidProceedToManualAction(
    private val listener: NidCaptureListenerImpl,
    private val activity: NidCaptureXActivity,
) : () -> Unit {

    override fun invoke() {
        val resultIntent = Intent().apply {
            putExtra("proceed_to_manual_verification", true)
        }
        // The bitmap is read before the coroutine starts, so the write uses the image held at the
        // moment of the tap.
        val croppedBitmap = activity.croppedBitmap

        Timber.d("saveNIDImageToFile")
        val captureActivity = listener.activity
        // Save the captured NID side, then return the result on the main thread
        captureActivity.lifecycleScope.launch(Dispatchers.IO) {
            val nidFile = ProfilePicUploadDownloadHelper.getNIDFrontPictureFile(null)
            var nidDestinationFile: File? = nidFile
            // The back-side file replaces the front-side default only when backPage is set.
            if (captureActivity.backPage) {
                nidDestinationFile = ProfilePicUploadDownloadHelper.getNIDBackPictureFile(null)
            }

            try {
                FileOutputStream(nidDestinationFile!!.path).use { fOut ->
                    croppedBitmap?.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                }

                withContext(Dispatchers.Main) {
                    captureActivity.setResult(Activity.RESULT_OK, resultIntent)
                    captureActivity.finish()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
