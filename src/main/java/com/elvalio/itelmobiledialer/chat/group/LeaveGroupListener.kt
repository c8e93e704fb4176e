/*
 * Dialog button handler that dispatches a leave-group intent with the activity's group id, then
 * closes the dialog and finishes the activity without waiting for a result.
 */
package com.elvalio.itelmobiledialer.chat.group

import com.elvalio.itelmobiledialer.util.IntentUtil

internal class LeaveGroupListener(
    private val activity: GroupDetailsKTActivity,
) : android.content.DialogInterface.OnClickListener {
    override fun onClick(di: android.content.DialogInterface, which: Int) {
        IntentUtil.IntentDispatcher.sendExtra(IntentUtil.IntentType.LEAVE_GROUP, activity.groupId)
        di.dismiss()
        activity.finish()
    }
}
