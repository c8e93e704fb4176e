/*
 * Picks which shared media view the group details screen shows for each new paged message list: an
 * empty notice, the media list, or a storage permission prompt. The list is also kept on the
 * activity.
 */
package com.elvalio.itelmobiledialer.chat.group

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.iftalab.runtimepermission.PermissionManager
import com.elvalio.ui.UiResources.ViewIds

class SharedMediaObserver(private val activity: GroupDetailsKTActivity) : Observer<PagedList<Any>>
{
    override fun onChanged(messages: PagedList<Any>)
    {
        activity.sharedMediaMessageList = messages
        // An empty list shows only the notice, whatever the permission state.
        if (activity.sharedMediaMessageList.size == 0)
        {
            activity.findViewById<TextView>(ViewIds.noSharedMedia).visibility = View.VISIBLE
            activity.findViewById<LinearLayout>(ViewIds.noStoragePermissionView).visibility = View.GONE
            activity.findViewById<RecyclerView>(ViewIds.rvSharedMedia).visibility = View.GONE
        }
        else
        {
            activity.findViewById<TextView>(ViewIds.noSharedMedia).visibility = View.GONE

            // When there are items, the list reaches sharedMediaAdapter only if the permission
            // check passes. Otherwise the list view stays hidden, the prompt appears, and the
            // adapter keeps whatever it last held.
            if (PermissionManager.PermissionManagerProvider.with(activity).isGranted())
            {
                activity.findViewById<LinearLayout>(ViewIds.noStoragePermissionView).visibility = View.GONE
                activity.findViewById<RecyclerView>(ViewIds.rvSharedMedia).visibility = View.VISIBLE
                activity.sharedMediaAdapter.submitList(activity.sharedMediaMessageList)
            }
            else
            {
                activity.findViewById<RecyclerView>(ViewIds.rvSharedMedia).visibility = View.GONE
                activity.findViewById<LinearLayout>(ViewIds.noStoragePermissionView).visibility =
                    View.VISIBLE
            }
        }
    }
}
