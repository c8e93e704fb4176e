/*
 * Opens the full-screen camera capture activity once the camera permission is granted; a denial
 * does nothing.
 */
package com.elvalio.itelmobiledialer.chat.chatWindow.theWindow

import android.content.Intent
import com.iftalab.runtimepermission.PermissionCallback2
import com.elvalio.itelmobiledialer.chat.cameraAndImage.FullscreenCameraCaptureActivity

internal class CameraPermissionCallback(private val activity: ChatWindowActivity) :
    PermissionCallback2 {
    override fun onGranted() {
        val i = Intent(activity, FullscreenCameraCaptureActivity::class.java)
        activity.startActivity(i)
    }

    override fun onDenied() {}
}
