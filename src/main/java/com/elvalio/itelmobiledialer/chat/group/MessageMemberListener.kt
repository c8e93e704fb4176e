/*
 * Handles the message entry of a member's options dialog by opening messaging to the captured
 * number from the adapter's activity, then dismissing the dialog.
 */
package com.elvalio.itelmobiledialer.chat.group

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.elvalio.itelmobiledialer.util.CallLauncher

internal class MessageMemberListener(
    private val optionsListener: MemberOptionsClickListener,
    private val number: String,
    private val dialog: AlertDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        CallLauncher.messageNumber(optionsListener.adapter.activity, number)
        dialog.dismiss()
    }
}
