package com.solnetro.base.im;

import android.app.Activity;

import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallEventHook;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;

/**
 * The dashboard's chat list (ChatListFragment): the chat list adapter's rows, paged from the
 * chat list view models.
 */
public class PagedChatListAdapter extends ChatListAdapter {

    public PagedChatListAdapter(Activity activity, boolean isSmsList, AbsCallStates callStates, AbsCallEventHook callEventHook) {
        super(activity, isSmsList, callStates, callEventHook);
    }
}
