/*
 * Dialog button handler that hands deletion of the activity's group to DatabaseExecutor, then
 * closes the dialog and finishes the activity.
 */
package com.elvalio.itelmobiledialer.chat.group

import com.elvalio.itelmobiledialer.appDatabase.DatabaseExecutor

internal class LeaveGroupDeleteListener(
    val activity: GroupDetailsKTActivity,
) : android.content.DialogInterface.OnClickListener {
    override fun onClick(di: android.content.DialogInterface, which: Int) {
        DatabaseExecutor.execute(ShowDeleteGroupRunnable(this))
        di.dismiss()
        activity.finish()
    }
}
