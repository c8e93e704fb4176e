/*
 * Forwards a tap on the notification switch to ContactDetailsManager, handing it the activity, the
 * group id and the switch view itself.
 */
package com.elvalio.itelmobiledialer.chat.group

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.elvalio.ui.UiResources.ViewIds
import com.elvalio.itelmobiledialer.contact.details.ContactDetailsManager

class NotificationToggleListener(private val activity: GroupDetailsKTActivity) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        ContactDetailsManager.instance.updateNotification(
            activity,
            activity.groupId,
            activity.findViewById<SwitchCompat>(ViewIds.sNotification)
        )
    }
}
