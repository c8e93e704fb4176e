/*
 * Each time the observed group changes, it is stored on the details activity, and then members are
 * refreshed and views redrawn, in that order.
 */
package com.elvalio.itelmobiledialer.chat.group

import androidx.lifecycle.Observer
import com.elvalio.itelmobiledialer.appDatabase.entities.Group

class GroupChangeObserver(private val activity: GroupDetailsKTActivity) : Observer<Group>
{
    override fun onChanged(group: Group)
    {
        activity.group = group
        activity.refreshMembers()
        activity.updateViews()
    }
}
