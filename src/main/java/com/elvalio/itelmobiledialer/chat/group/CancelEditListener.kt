/*
 * Abandons a group name edit on the details screen. It resets the text field to the activity's
 * stored name and restores the read-only display.
 */
package com.elvalio.itelmobiledialer.chat.group

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elvalio.ui.UiResources.ViewIds

class CancelEditListener(private val activity: GroupDetailsKTActivity) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        // The field is reset first, so a later edit starts from the saved name and not from the
        // discarded text. The other lines bring back the label and edit icon, and hide the
        // confirm, cancel and progress views.
        activity.findViewById<EditText>(ViewIds.etGroupName).setText(activity.groupName)
        activity.findViewById<TextView>(ViewIds.group_name).visibility = View.VISIBLE
        activity.findViewById<EditText>(ViewIds.etGroupName).visibility = View.GONE
        activity.findViewById<ImageView>(ViewIds.ivEditGroupName).visibility = View.VISIBLE
        activity.findViewById<ImageView>(ViewIds.ivConfirmGroupName).visibility = View.GONE
        activity.findViewById<ImageView>(ViewIds.ivCancelGroupNameEdit).visibility = View.GONE
        activity.findViewById<LinearLayout>(ViewIds.updatingGroupName).visibility = View.GONE
    }
}
