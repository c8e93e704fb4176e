/*
 * Supplies the chat picker's data. prepareFilteredData pages the current user's chat history
 * filtered by the search string, maps each page to ChatListItem objects through
 * PickerCallbackAdapter, and exposes the result as LiveData. toPickerItems turns one page of query
 * rows into ChatListItem objects and posts that page's size to totalCount.
 */
package com.solnetro.base.im.chatList.picker;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.DataSource;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import com.solnetro.base.data.db.entities.chat.QueryItemChatList;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.chatList.ChatListViewModel;
import com.solnetro.base.im.chatList.DashBoardKTHelper;
import com.elvalio.itelmobiledialer.util.ChatListItem;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

public class ChatListViewModelPicker extends ChatListViewModel {

    @Override
    public LiveData getFilteredDataLive(String searchString) {
        // The shared helper is given the PICKER message type, so this live filter draws from the
        // picker's list.
        return DashBoardKTHelper.getFilteredDataLive(searchString, this, MessageRepo.ListMessageType.PICKER);
    }

    @Override
    public Flow getFilteredData(String searchString) {
        return null;
    }

    @Override
    public LiveData<PagingData<ChatListItem>> prepareFilteredData(String searchString) {
        MessageRepo messageRepo = MessageRepo.get();
        String userId = PreferenceDataManager.getUserName();
        DataSource.Factory<Integer, QueryItemChatList> dao = messageRepo.getPagedChatHistoryListWithFilterIMSWithContact(userId, searchString);
        DataSource.Factory<Integer, ChatListItem> mapped = dao.mapByPage(new PickerCallbackAdapter(ChatListViewModelPicker.this));

        Pager<Integer, ChatListItem> pagedListConfig = new Pager<>(
                new PagingConfig(10),
                mapped.asPagingSourceFactory());

        // cachedIn keeps the loaded pages in the view model scope, so observing again after a view
        // is recreated reuses them instead of starting a new query.
        return PagingLiveData.cachedIn(FlowLiveDataConversions.asLiveData(pagedListConfig.getFlow()), ViewModelKt.getViewModelScope(this));
    }

    List<ChatListItem> toPickerItems(List<QueryItemChatList> queryItemChatLists) {
        ArrayList<ChatListItem> items = new ArrayList<>();
        for (int i = 0; i < queryItemChatLists.size(); i++) {
            QueryItemChatList item = queryItemChatLists.get(i);
            ChatListItem chatListItem = ChatListItem.fromQueryItem(item);

            items.add(chatListItem);
        }
        // postValue is used because the conversion may run off the main thread. The value is this
        // page's size, not the whole list's. Example: a full page posts 10.
        totalCount.postValue(items.size());
        return items;
    }
}
