/*
 * Opens the chat window for the member's number from the options dialog, then dismisses that
 * dialog so it is not left behind the chat.
 */
package com.elvalio.itelmobiledialer.chat.group

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.elvalio.itelmobiledialer.chat.chatWindow.ChatWindowLauncher

internal class OpenChatAndDismissListener(
    private val optionsListener: MemberOptionsClickListener,
    private val number: String,
    private val dialog: AlertDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        ChatWindowLauncher.openChat(optionsListener.adapter.activity, number)
        dialog.dismiss()
    }
}
