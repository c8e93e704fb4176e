/*
 * Posts an admin-update request for the options dialog's member on the app event bus, with true as
 * the event's final flag, then marks that member's row as busy and closes the dialog.
 */
package com.elvalio.itelmobiledialer.chat.group

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.elvalio.itelmobiledialer.eventlistener.DialerEvent
import com.elvalio.itelmobiledialer.eventlistener.DialerEventBus
import com.elvalio.itelmobiledialer.eventlistener.UpdateGroupAdminEvent

internal class DismissGroupAdminListener(
    private val optionsListener: MemberOptionsClickListener,
    private val dialog: AlertDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val numbersToDismissFromAdmin = ArrayList<String>()
        // The list always holds exactly one number, the selected member's, because the event takes
        // a list.
        numbersToDismissFromAdmin.add(optionsListener.member.number)

        val dismissAdminEvent = UpdateGroupAdminEvent(
            optionsListener.adapter.activity.groupId,
            numbersToDismissFromAdmin,
            true
        )
        DialerEventBus.getInstance().post(DialerEvent.SendRequestToUpdateGroupAdmin, dismissAdminEvent)

        // The member's fields are set before refreshList, which redraws the rows, so the spinner
        // shows and the menu hides in the same refresh.
        optionsListener.member.progressVisibility = View.VISIBLE
        optionsListener.member.menuVisibility = View.GONE
        optionsListener.adapter.refreshList()

        dialog.dismiss()
    }
}
