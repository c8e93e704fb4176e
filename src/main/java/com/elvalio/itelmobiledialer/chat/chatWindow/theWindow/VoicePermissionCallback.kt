package com.elvalio.itelmobiledialer.chat.chatWindow.theWindow

import android.content.Intent
import com.iftalab.runtimepermission.PermissionCallback2
import com.iftalab.runtimepermission.PermissionManager
import com.elvalio.itelmobiledialer.braodcast.BroadcastHelper

/**
 * Second link of the permission chain. If the first permission is denied, onDenied does
 * nothing and the microphone is never requested.
 */
internal class VoicePermissionCallback(private val outer: VoiceRecordingCallback) :
    PermissionCallback2 {

    override fun onGranted() {
        val resultIntent = Intent("com.elvalio.itelmobiledialer.dialerguiintent")
        // Receivers match this key exactly, including its spelling.
        resultIntent.putExtra("process_un_downlad_file_lack_of_storage_permission", true)
        BroadcastHelper.send(resultIntent)
        PermissionManager.AudioPermissionHelper.with(outer.activity)
            .request(outer.activity, PermissionCallbackNoOp(this))
    }

    override fun onDenied() {

    }
}
