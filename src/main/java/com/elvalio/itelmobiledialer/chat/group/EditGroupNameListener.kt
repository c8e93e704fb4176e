/*
 * Switches the group name header into edit mode. The edit field is filled with the activity's
 * current group name, the static label and edit icon are hidden, and the confirm and cancel icons
 * appear. The updating indicator is hidden and focus moves to the field. Each view is looked up by
 * id again on every click.
 */
package com.elvalio.itelmobiledialer.chat.group

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elvalio.ui.ViewIds

internal class EditGroupNameListener(
    private val activity: GroupDetailsKTActivity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.findViewById<EditText>(ViewIds.Ids.etGroupName).setText(GroupDetailsKTActivity.getGroupName(activity))
        activity.findViewById<TextView>(ViewIds.Ids.group_name).visibility = View.GONE
        activity.findViewById<EditText>(ViewIds.Ids.etGroupName).visibility = View.VISIBLE
        activity.findViewById<ImageView>(ViewIds.Ids.ivEditGroupName).visibility = View.GONE
        activity.findViewById<ImageView>(ViewIds.Ids.ivConfirmGroupName).visibility = View.VISIBLE
        activity.findViewById<ImageView>(ViewIds.Ids.ivCancelGroupNameEdit).visibility = View.VISIBLE
        activity.findViewById<LinearLayout>(ViewIds.Ids.updatingGroupName).visibility = View.GONE
        // Focus is requested last because a view that is still GONE cannot take focus.
        activity.findViewById<EditText>(ViewIds.Ids.etGroupName).requestFocus()
    }
}
