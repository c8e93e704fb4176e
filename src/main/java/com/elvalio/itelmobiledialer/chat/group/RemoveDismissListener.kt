/*
 * Runs whenever the removal confirmation closes, by any path. Only when the shared flag shows the
 * removal was confirmed does it mark the member's row busy and refresh the list; after never mind
 * or a back press it does nothing.
 */
package com.elvalio.itelmobiledialer.chat.group

import android.view.View
import com.elvalio.itelmobiledialer.chat.group.GroupDetailsKTActivity.GroupMemberAdapter
import kotlin.jvm.internal.Ref

internal class RemoveDismissListener(
    private val adapter: GroupMemberAdapter,
    private val removed: Ref.BooleanRef,
    private val member: GroupMember,
) : android.content.DialogInterface.OnDismissListener {
    override fun onDismiss(di: android.content.DialogInterface) {
        if (removed.element) {
            member.progressVisibility = View.VISIBLE
            member.menuVisibility = View.GONE
            adapter.refreshList()
        }
    }
}
