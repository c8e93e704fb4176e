/*
 * Provides paged, filterable chat-list data from MessageRepo.getGroupInCommonLiveData for the
 * number held in keyNumber. Each filter call converts every page of query rows into ChatListItem
 * objects and wraps them in a Pager with a page size of 10. The result is exposed as LiveData
 * cached in the view model's scope.
 */
package com.solnetro.base.im.group;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.DataSource;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;

import com.solnetro.base.data.db.entities.chat.QueryItemChatList;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.elvalio.itelmobiledialer.jetPackHelpers.viewModel.SearchViewModel;
import com.elvalio.itelmobiledialer.util.ChatListItem;

import java.util.ArrayList;
import java.util.List;

public class GroupInCommonViewModel extends SearchViewModel {

    /**
     * Starts empty and is read on every filter call, so it must be set before prepareFilteredData
     * runs to query the intended number.
     */
    String keyNumber = "";

    @Override
    public LiveData prepareFilteredData(String filteredText) {
        DataSource.Factory chatlistByPass = MessageRepo
                .get()
                .getGroupInCommonLiveData(keyNumber, filteredText)
                .mapByPage(GroupInCommonViewModel::convertQueryItems);
        // cachedIn keeps the loaded pages in viewModelScope, so new observers reuse them instead
        // of reloading from the repository.
        return PagingLiveData.cachedIn(FlowLiveDataConversions.asLiveData(new Pager(new PagingConfig(10), chatlistByPass.asPagingSourceFactory()).getFlow()), ViewModelKt.getViewModelScope(this));


    }

    /**
     * Converts rows one by one in their original order; the raw List return type is what mapByPage
     * is given.
     */
    private static List convertQueryItems(List<QueryItemChatList> queryItemChatLists) {
        ArrayList<ChatListItem> arrayList = new ArrayList<ChatListItem>();
        for (int i = 0; i < queryItemChatLists.size(); i++) {
            arrayList.add(ChatListItem.fromQueryItem(queryItemChatLists.get(i)));
        }

        return arrayList;
    }
}
