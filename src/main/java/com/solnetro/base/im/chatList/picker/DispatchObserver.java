/*
 * Routes a LiveData value to one of several screens. caseIndex, fixed at construction, picks both
 * the cast of target and the method that receives the value, so target must match its case. Case 0
 * hands PagingData to ChatItemPickerFragment.submitPagingData.
 */
package com.solnetro.base.im.chatList.picker;

import androidx.lifecycle.Observer;
import androidx.paging.PagingData;

import com.solnetro.base.im.importantMessages.ImportantMessageActivity;
import com.solnetro.base.im.mediaDetails.LinksFragment;
import com.solnetro.base.im.ui.MediaFragment;

import java.util.List;

public final /* synthetic */ class DispatchObserver implements Observer {

    public final /* synthetic */ int caseIndex;

    public final /* synthetic */ Object target;

    public /* synthetic */ DispatchObserver(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Any index above 3 falls to the MediaFragment branch, so an unexpected index throws
        // ClassCastException there unless target is a MediaFragment.
        switch (this.caseIndex) {
            case 0:
                ((ChatItemPickerFragment) this.target).submitPagingData((PagingData) obj);
                return;
            case 1:
                // GroupInCommonActivity observes its pages in its own lambda; nothing builds case 1.
                return;
            case 2:
                ImportantMessageActivity.onImportantMessagesLoaded((ImportantMessageActivity) this.target, (PagingData) obj);
                return;
            case 3:
                LinksFragment.onSharedLinksLoaded((LinksFragment) this.target, (List) obj);
                return;
            default:
                MediaFragment.submitMediaList((MediaFragment) this.target, (List) obj);
                return;
        }
    }
}
