/*
 * Reacts to every edit of the chat input by broadcasting a typing signal and switching the input
 * bar's send, search, camera and voice buttons. It reads its state from ChatWindowActivity and
 * ChatInputState, and writes view visibility and isVoiceRecordButtonVisible back to the activity.
 * beforeTextChanged and afterTextChanged do nothing.
 */
package com.elvalio.itelmobiledialer.chat.chatWindow.theWindow

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alaap.app.R
import com.elvalio.itelmobiledialer.braodcast.BroadcastHelper
import com.elvalio.itelmobiledialer.chat.chatWindow.messaging.MessageSender
import com.elvalio.itelmobiledialer.chat.chatWindow.state.ChatInputState
import com.elvalio.itelmobiledialer.data.NumberNameLookup

internal class ChatInputWatcher(private val activity: ChatWindowActivity) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSquence: CharSequence, arg1: Int, arg2: Int, arg3: Int) {

        // A typing broadcast goes out for each change that leaves the field non-empty outside
        // search mode, unless the conversation is in the typing-excluded set. The target, the
        // group flag and an e2e flag of 1 or 0 come from the MessageSender instance.
        if (charSquence.length > 0 && !activity.isSearchMode) {
            if (!NumberNameLookup.typingExcludedIds.contains(activity.conversationId)) {
                val typingData = MessageSender.getInstance()
                val resultIntent = Intent("com.elvalio.itelmobiledialer.dialerguiintent")
                resultIntent.putExtra(
                    "typing",
                    typingData.targetId
                )
                resultIntent.putExtra(
                    "isGroup",
                    typingData.isGroup
                )
                resultIntent.putExtra(
                    "e2e",
                    (if (typingData.isEncrypted) 1 else 0)
                )
                BroadcastHelper.send(resultIntent)
            }
        }

        val charStr = charSquence.toString()
        // In edit mode only the send button changes, based on whether the trimmed text has
        // content; the trim treats every char up to the space char as blank.
        if (activity.isEditMode) {
            if (charStr.trim { it <= ' ' }
                    .isNotEmpty() && !activity.isSearchMode) activity.sendButton.visibility = View.VISIBLE
            else activity.sendButton.visibility = View.GONE
        } else {
            if (activity.showSearchIcon)
                activity.sendIcon.setImageResource(R.drawable.ic_search)

            // When ChatInputState forces the send button, the text is ignored. Otherwise there are
            // three states: text outside search mode shows send, search mode shows only the send
            // icon, and an empty field brings back the voice record and camera buttons.
            if (ChatInputState.showSendButton) {
                activity.sendIcon.visibility = View.VISIBLE
                activity.sendButton.visibility = View.VISIBLE
                activity.voiceRecordButton.visibility = View.INVISIBLE
            } else {
                if (charStr.trim { it <= ' ' }.isNotEmpty() && !activity.isSearchMode) {
                    activity.isVoiceRecordButtonVisible = false
                    activity.voiceRecordButton.visibility = View.INVISIBLE
                    activity.cameraButton.visibility = View.GONE
                    activity.sendIcon.visibility = View.VISIBLE
                    activity.sendButton.visibility = View.VISIBLE
                } else if (activity.isSearchMode) {
                    activity.isVoiceRecordButtonVisible = false
                    activity.voiceRecordButton.visibility = View.GONE
                    activity.cameraButton.visibility = View.GONE
                    activity.sendIcon.visibility = View.VISIBLE
                    activity.sendButton.visibility = View.GONE
                } else {
                    activity.isVoiceRecordButtonVisible = true
                    activity.voiceRecordButton.visibility = View.VISIBLE
                    activity.cameraButton.visibility = View.VISIBLE
                    activity.sendIcon.visibility = View.INVISIBLE
                    activity.sendButton.visibility = View.GONE
                }
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {

    }
}
