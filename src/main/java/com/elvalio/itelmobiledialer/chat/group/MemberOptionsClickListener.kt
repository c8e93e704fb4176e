/*
 * Opens a per-member options dialog when a member row is clicked. Each click inflates a fresh
 * dialog layout and creates the AlertDialog, then sets which options are visible or enabled from
 * the activity's member list and admin flag. Each option gets its own listener, which receives
 * this object together with the number and dialog it needs, and then the dialog is shown. Those
 * listeners reach the activity and the member through this object's adapter and member properties.
 */
package com.elvalio.itelmobiledialer.chat.group

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alaap.app.R
import com.elvalio.itelmobiledialer.chat.group.GroupDetailsKTActivity.GroupMemberAdapter
import com.solnetro.base.apputil.dialog.DialogFactory
import com.elvalio.ui.databinding.GroupMemberOptionDialogBinding

internal class MemberOptionsClickListener(
    val adapter: GroupMemberAdapter,
    val member: GroupMember,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val builder = DialogFactory.getDialogBuilder(adapter.activity)

        val dialogBinding = DataBindingUtil.inflate<GroupMemberOptionDialogBinding>(
            LayoutInflater.from(adapter.activity),
            R.layout.group_details_group_member_option_dialog,
            null,
            false
        )

        builder.a(dialogBinding.e())

        val number = member.number
        // The dialog is created before any listener is built so that each listener can hold it and
        // dismiss it.
        val alertDialog = builder.create()

        // With three or fewer members the remove option is dimmed and disabled, so 3 members
        // disable it and 4 leave it active. This runs before the visibility checks, so it also
        // applies when the button is later hidden.
        if (GroupDetailsKTActivity.getGroupMemberList(adapter.activity).size <= 3) {
            dialogBinding.removeFromGroup.alpha = 0.4f
            dialogBinding.removeFromGroup.isEnabled = false
        }

        // A non-admin viewer sees neither admin option nor the remove option. An admin viewer sees
        // one admin option: an admin member's dialog hides makeGroupAdmin, and a non-admin
        // member's dialog hides dismissGroupAdmin.
        if (!GroupDetailsKTActivity.getIsAdmin(adapter.activity)) {
            dialogBinding.makeGroupAdmin.visibility = View.GONE
            dialogBinding.dismissGroupAdmin.visibility = View.GONE
            dialogBinding.removeFromGroup.visibility = View.GONE
        } else if (member.isAdmin) {
            dialogBinding.makeGroupAdmin.visibility = View.GONE
        } else {
            dialogBinding.dismissGroupAdmin.visibility = View.GONE
        }

        dialogBinding.openChat.setOnClickListener(
            OpenChatAndDismissListener(this@MemberOptionsClickListener, number, alertDialog)
        )

        dialogBinding.callMember.setOnClickListener(
            CallMemberListener(this@MemberOptionsClickListener, number, alertDialog)
        )

        dialogBinding.messageMember.setOnClickListener(
            MessageMemberListener(this@MemberOptionsClickListener, number, alertDialog)
        )

        // This listener gets no dialog reference, so the options dialog stays open after it runs.
        dialogBinding.openChatWithoutHistory.setOnClickListener(
            OpenChatWithoutHistoryListener(this@MemberOptionsClickListener, number)
        )

        dialogBinding.dismissGroupAdmin.setOnClickListener(
            MakeGroupAdminListener(this@MemberOptionsClickListener, alertDialog)
        )

        dialogBinding.makeGroupAdmin.setOnClickListener(
            DismissGroupAdminListener(this@MemberOptionsClickListener, alertDialog)
        )

        dialogBinding.removeFromGroup.setOnClickListener(
            RemoveMemberClickListener(this@MemberOptionsClickListener, alertDialog)
        )

        alertDialog.show()
    }
}
