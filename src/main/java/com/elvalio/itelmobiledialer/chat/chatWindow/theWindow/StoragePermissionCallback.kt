/*
 * On grant, broadcasts a request to process files that were not downloaded for lack of storage
 * permission, then reloads the media and file galleries; a denial does nothing.
 */
package com.elvalio.itelmobiledialer.chat.chatWindow.theWindow

import android.content.Intent
import com.iftalab.runtimepermission.PermissionCallback2
import com.elvalio.itelmobiledialer.braodcast.BroadcastHelper

internal class StoragePermissionCallback(private val activity: ChatWindowActivity) :
    PermissionCallback2 {
    override fun onGranted() {
        val resultIntent = Intent("com.elvalio.itelmobiledialer.dialerguiintent")
        resultIntent.putExtra("process_un_downlad_file_lack_of_storage_permission", true)
        BroadcastHelper.send(resultIntent)
        activity.mediaGallery.adapter.reload()
        activity.fileGallery.adapter.reload()
    }

    override fun onDenied() {}
}
