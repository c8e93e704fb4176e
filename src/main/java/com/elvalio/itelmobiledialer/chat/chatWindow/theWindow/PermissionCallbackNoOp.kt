/*
 * Ignores both the granted and the denied outcome; it is the last callback in the voice recording
 * permission chain.
 */
package com.elvalio.itelmobiledialer.chat.chatWindow.theWindow

import com.iftalab.runtimepermission.PermissionCallback2

internal class PermissionCallbackNoOp(private val owner: VoicePermissionCallback) :
    PermissionCallback2 {
    override fun onGranted() {
    }

    override fun onDenied() {
    }
}
