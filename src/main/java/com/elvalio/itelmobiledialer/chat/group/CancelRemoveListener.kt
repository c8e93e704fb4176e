/*
 * Negative button of the remove-member confirmation: clears the shared removed flag so the dismiss
 * handler skips the pending-state update, then refreshes the member list and closes the dialog.
 */
package com.elvalio.itelmobiledialer.chat.group

import com.elvalio.itelmobiledialer.chat.group.GroupDetailsKTActivity.GroupMemberAdapter
import kotlin.jvm.internal.Ref

internal class CancelRemoveListener(
    private val adapter: GroupMemberAdapter,
    private val removed: Ref.BooleanRef,
) : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface, which: Int) {
        removed.element = false
        adapter.refreshList()
        dialog.dismiss()
    }
}
