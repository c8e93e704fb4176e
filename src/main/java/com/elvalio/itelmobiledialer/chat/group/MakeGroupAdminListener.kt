/*
 * Posts an admin-update request for the options dialog's member and group on the event bus, with
 * false as the event's final flag. It then marks the member's row as busy and closes the dialog.
 */
package com.elvalio.itelmobiledialer.chat.group

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.elvalio.itelmobiledialer.eventlistener.DialerEvent
import com.elvalio.itelmobiledialer.eventlistener.DialerEventBus
import com.elvalio.itelmobiledialer.eventlistener.UpdateGroupAdminEvent

internal class MakeGroupAdminListener(
    private val optionsListener: MemberOptionsClickListener,
    private val dialog: AlertDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val numbersToMakeAdmin = ArrayList<String>()
        numbersToMakeAdmin.add(optionsListener.member.number)

        val addAdminEvent = UpdateGroupAdminEvent(
            optionsListener.adapter.activity.groupId,
            numbersToMakeAdmin,
            false
        )
        DialerEventBus.getInstance().post(DialerEvent.SendRequestToUpdateGroupAdmin, addAdminEvent)

        // The visibility fields are set before refreshList redraws the rows; refreshing first
        // would keep showing the row's old state.
        optionsListener.member.progressVisibility = View.VISIBLE
        optionsListener.member.menuVisibility = View.GONE
        optionsListener.adapter.refreshList()

        dialog.dismiss()
    }
}
