/*
 * Commits a group name edit. The typed name shows in the label at once, the editing controls are
 * hidden behind a progress row, and the name is sent as a change request for the group.
 */
package com.elvalio.itelmobiledialer.chat.group

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elvalio.ui.UiResources.ViewIds
import com.elvalio.itelmobiledialer.util.IntentUtil

class ConfirmGroupNameListener(private val activity: GroupDetailsKTActivity) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        val groupName = activity.findViewById<EditText>(ViewIds.etGroupName).text.toString()

        // A name made only of whitespace is ignored and leaves the editor open. The untrimmed text
        // is what gets shown and sent, so "  Team " keeps its spaces.
        if (groupName.trim().isNotEmpty())
        {
            activity.findViewById<TextView>(ViewIds.group_name).text = groupName
            activity.findViewById<TextView>(ViewIds.group_name).visibility = View.VISIBLE
            activity.findViewById<EditText>(ViewIds.etGroupName).visibility = View.GONE
            activity.findViewById<ImageView>(ViewIds.ivEditGroupName).visibility = View.GONE
            activity.findViewById<ImageView>(ViewIds.ivConfirmGroupName).visibility = View.GONE
            activity.findViewById<ImageView>(ViewIds.ivCancelGroupNameEdit).visibility = View.GONE
            activity.findViewById<LinearLayout>(ViewIds.updatingGroupName).visibility = View.VISIBLE
            // the new name and the group image file name travel joined by a separator
            val groupName_groupImg = groupName + "_:::*:::_" + activity.groupImageFileName
            // The request carries the group id together with the joined name and image file name,
            // sent as a CHANGE_GROUP_NAME pair.
            IntentUtil.sendExtraPair(
                IntentUtil.IntentType.CHANGE_GROUP_NAME,
                activity.groupId,
                groupName_groupImg
            )
        }
    }
}
