/*
 * Base view model for the chat lists: subclasses supply the filtered data for a search string, and
 * flowData queries it again whenever the search filter LiveData changes.
 */
package com.solnetro.base.im.chatList;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.elvalio.itelmobiledialer.jetPackHelpers.viewModel.SearchViewModel;

import kotlinx.coroutines.flow.Flow;

import routing.ActivityRouter;

public abstract class ChatListViewModel extends SearchViewModel {

    protected boolean showHiddenChat = false;

    // LiveData
    public abstract LiveData getFilteredDataLive(String filter);

    public abstract Flow getFilteredData(String filter);

    LiveData flowData = ActivityRouter.switchMap(searchFilterLiveData, this::getFilteredDataLive);

    public LiveData getFlowData() {
        return flowData;
    }

    /**
     * Rebuilds both switch-mapped streams so the new hidden-chat flag takes effect. Observers of
     * the old streams are removed for owner, so the caller must observe getFlowData and pagedData
     * again to receive data.
     */
    public void setShowHiddenChat(LifecycleOwner owner, boolean isShow) {
        showHiddenChat = isShow;

        pagedData.removeObservers(owner);
        flowData.removeObservers(owner);

        pagedData = ActivityRouter.switchMap(searchFilterLiveData, this::prepareFilteredData);
        flowData = ActivityRouter.switchMap(searchFilterLiveData, this::getFilteredDataLive);
    }

}
