/*
 * Checks the group name field while the user types, and enables the confirm icon only for a usable
 * change.
 */
package com.elvalio.itelmobiledialer.chat.group

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import com.elvalio.ui.UiResources.ViewIds

class GroupNameTextWatcher(private val activity: GroupDetailsKTActivity) : TextWatcher
{
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
    {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
    {
        val gName = s.toString()
        val ivConfirmGroupName = activity.findViewById<ImageView>(ViewIds.ivConfirmGroupName)

        // The icon is enabled only for non-empty text that differs from the current name. "Team"
        // against "Team" dims it to 0.4 alpha. A lone " " passes here but is then ignored by the
        // confirm step's trim check.
        if (gName.isNotEmpty() && gName != activity.groupName)
        {
            ivConfirmGroupName.alpha = 1f
            ivConfirmGroupName.isEnabled = true
        }
        else
        {
            ivConfirmGroupName.alpha = 0.4f
            ivConfirmGroupName.isEnabled = false
        }
    }

    override fun afterTextChanged(s: Editable?)
    {

    }
}
