/*
 * Positive button of the remove confirmation: records the confirmation in the shared flag and
 * dispatches a remove-member intent with the group id and the member's number.
 */
package com.elvalio.itelmobiledialer.chat.group

import com.elvalio.itelmobiledialer.chat.group.GroupDetailsKTActivity.GroupMemberAdapter
import com.elvalio.itelmobiledialer.util.IntentUtil
import kotlin.jvm.internal.Ref

internal class RemoveConfirmListener(
    private val adapter: GroupMemberAdapter,
    private val removed: Ref.BooleanRef,
    private val member: GroupMember,
) : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface, which: Int) {
        // The flag is set before dismiss() so that RemoveDismissListener, which runs on dismissal,
        // already reads true.
        removed.element = true
        IntentUtil.IntentDispatcher.sendExtraPair(
            IntentUtil.IntentType.REMOVE_MEMBER_FROM_GROUP,
            adapter.activity.groupId,
            member.number
        )
        dialog.dismiss()
    }
}
