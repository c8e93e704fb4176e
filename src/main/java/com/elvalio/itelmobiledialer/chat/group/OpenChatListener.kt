/*
 * Row-level click handler that opens a chat with the member's number, read at click time. It has
 * no dialog to close.
 */
package com.elvalio.itelmobiledialer.chat.group

import android.view.View
import com.elvalio.itelmobiledialer.chat.chatWindow.ChatWindowLauncher
import com.elvalio.itelmobiledialer.chat.group.GroupDetailsKTActivity.GroupMemberAdapter

internal class OpenChatListener(
    private val adapter: GroupMemberAdapter,
    private val member: GroupMember,
) : View.OnClickListener {
    override fun onClick(view: View) {
        ChatWindowLauncher.openChat(adapter.activity, member.number)
    }
}
