/*
 * Saves the captured selfie as a full-quality JPEG into the profile picture file and hands that
 * file's URI back as the activity result. The suspend extension writes the file on the caller's
 * coroutine context and switches to the main dispatcher only to set the result and finish.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.selfie

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SelfieCaptureActivity.saveSelfieAndFinish() {
    val profilePictureFile =
        ProfilePicUploadDownloadHelper.getProfilePictureFile(null)
    try {
        // `use` closes the stream even if compression or the result step throws.
        FileOutputStream(profilePictureFile).use { fos ->
            capturedBitmap?.compress(
                Bitmap.CompressFormat.JPEG,
                100,
                fos
            )
            val contentUri = Uri.fromFile(profilePictureFile)
            val res = Intent().apply {
                data = contentUri
            }
            // setResult and finish act on the activity, so they run on the main thread.
            withContext(Dispatchers.Main) {
                setResult(Activity.RESULT_OK, res)
                finish()
            }
        }
    } catch (e: IOException) {
        // On IOException, the activity reports a cancelled result and closes.
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
}
