/*
 * Opens the chat window for the number through openChatWithOptions with all four flags false. It
 * holds no dialog, so the options dialog is not dismissed.
 */
package com.elvalio.itelmobiledialer.chat.group

import android.view.View
import com.elvalio.itelmobiledialer.chat.chatWindow.ChatWindowLauncher

internal class OpenChatWithoutHistoryListener(
    private val optionsListener: MemberOptionsClickListener,
    private val number: String,
) : View.OnClickListener {
    override fun onClick(view: View) {
        ChatWindowLauncher.openChatWithOptions(optionsListener.adapter.activity, number, false, false, false, false)
    }
}
