/*
 * Receives the contacts chosen in the picker and sends one add-member request for this activity's
 * group that carries all their numbers. It then reveals the activity's updating progress views.
 * Null entries in the selection are skipped, and a null selection leaves the number list empty.
 */
package com.elvalio.itelmobiledialer.chat.group

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.elvalio.itelmobiledialer.contact.list.ContactItem
import com.elvalio.itelmobiledialer.contact.picker.ContactPickListener
import com.elvalio.itelmobiledialer.util.IntentUtil
import com.elvalio.itelmobiledialer.util.StringUtils
import com.elvalio.ui.ViewIds

internal class ContactPickedListener(
    private val activity: GroupDetailsKTActivity,
) : ContactPickListener {
    override fun onContactPicked(
        numbers: List<String>?,
        selectedMembers: List<ContactItem?>?,
    ) {
        val numberList = ArrayList<String>()
        if (selectedMembers != null) {
            for (contact in selectedMembers) {
                if (contact != null) {
                    numberList.add(contact.number)
                }
            }
        }

        // The numbers are packed into one semicolon-separated string and sent as the second extra
        // next to the group id. For example, picks 111 and 222 become 111;222.
        val numbersToAdd = StringUtils.join(";", numberList.toTypedArray())

        IntentUtil.IntentDispatcher.sendExtraPair(
            IntentUtil.IntentType.ADD_MEMBER_TO_GROUP,
            activity.groupId,
            numbersToAdd
        )

        // Both progress views are switched on here; nothing in this listener hides them again.
        val updatingProgress = activity.findViewById<ProgressBar>(ViewIds.Ids.updatingMembersProgress)
        updatingProgress.visibility = View.VISIBLE

        val tvUpdating = activity.findViewById<TextView>(ViewIds.Ids.tvUpdating)
        tvUpdating.visibility = View.VISIBLE
    }
}
