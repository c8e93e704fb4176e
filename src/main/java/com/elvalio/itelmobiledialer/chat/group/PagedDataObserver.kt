/*
 * Feeds each new page of the groups-in-common list to the adapter, updates the empty placeholder,
 * and then restores the scroll position.
 */
package com.elvalio.itelmobiledialer.chat.group

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.ui.UiResources.ViewIds
import com.elvalio.itelmobiledialer.util.UiThreadHelper

class PagedDataObserver(private val activity: GroupInCommonActivity) : Observer<PagedList<GroupMember>>
{
    override fun onChanged(memberList: PagedList<GroupMember>)
    {
        // keep the first visible position so the list can scroll back to it after the update
        var innx = 0
        val count = activity.adapter.itemCount
        // With an empty adapter nothing is on screen, so 0 is kept. Otherwise the layout manager
        // can still report -1 (RecyclerView.NO_POSITION) when no item is visible.
        if (count > 0)
            innx = (activity.findViewById<RecyclerView>(ViewIds.list).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        activity.adapter.submitList(memberList)

        GroupInCommonActivity.updateEmptyState(activity, memberList.size)

        // A -1 position skips the scroll. A valid one, such as 12, is captured in a val and
        // scrolled to in a posted runnable, after submitList has returned.
        if (innx >= 0)
        {
            val index = innx
            UiThreadHelper.prepare()
            UiThreadHelper.post(object : Runnable
            {
                override fun run()
                {
                    activity.findViewById<RecyclerView>(ViewIds.list).scrollToPosition(index)
                }
            })
        }
    }
}
