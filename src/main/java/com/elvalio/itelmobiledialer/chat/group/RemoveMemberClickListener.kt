/*
 * Replaces the member options dialog with a yes/no confirmation for removing that member. Three
 * listeners share one BooleanRef: yes sets it and sends the request, never mind clears it, and the
 * dismiss listener reads it to decide whether to show the row as pending.
 */
package com.elvalio.itelmobiledialer.chat.group

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.alaap.app.R
import com.solnetro.base.apputil.dialog.DialogFactory
import kotlin.jvm.internal.Ref

internal class RemoveMemberClickListener(
    private val optionsListener: MemberOptionsClickListener,
    private val dialog: AlertDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The list is refreshed and the options dialog is closed before the confirmation is built,
        // so only one dialog is on screen at a time.
        optionsListener.adapter.refreshList()
        dialog.dismiss()
        val adapter = optionsListener.adapter
        val member = optionsListener.member

        val builder = DialogFactory.getDialogBuilder(adapter.activity)
        // Track whether the user confirmed removal, so the dismiss listener only then updates the member's state.
        val removed = Ref.BooleanRef()
        builder.a(adapter.activity.getString(R.string.removeGroupMember))
        val removeText = String.format(adapter.activity.getString(R.string.are_you_sure_to_delete_number), member.name)
        builder.b(removeText)
        builder.a(adapter.activity.getString(R.string.yes), RemoveConfirmListener(adapter, removed, member))
        builder.b(adapter.activity.getString(R.string.neverMind), CancelRemoveListener(adapter, removed))
        // A back press or an outside tap goes through DismissOnCancelListener and leaves the flag
        // false, so the dismiss listener changes nothing.
        builder.setOnCancelListener(DismissOnCancelListener)
        val alertDialog = builder.create()
        // The dismiss listener is set on the created dialog, so it fires however the confirmation
        // closes.
        alertDialog.setOnDismissListener(RemoveDismissListener(adapter, removed, member))
        alertDialog.show()
    }
}
