package com.solnetro.base.im.chatList;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.DataSource;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;

import com.solnetro.base.data.db.entities.chat.QueryItemChatList;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.elvalio.itelmobiledialer.util.ChatListItem;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Supplies the SMS chat list as paged LiveData, always from MessageRepo's SMS query for the given
 * filter; pages pass through PagingMapFunction kind 3 into convertItems and come out of a Pager
 * with 10-item pages cached in the view-model scope. getFilteredDataLive hands the SMS list type
 * to DashBoardKTHelper.
 */
public class ChatListViewModelSMS extends ChatListViewModel {
    /**
     * Posts each converted page's size to totalCount, so it reflects the latest page rather than
     * all SMS threads.
     */
    List convertItems(List items){
        ArrayList<ChatListItem> chatLists = new ArrayList<>();
        for (int i = 0; i < items.size(); i++){
            ChatListItem chatListItem = ChatListItem.fromQueryItem((QueryItemChatList) items.get(i));
            chatLists.add(chatListItem);
        }
        totalCount.postValue(chatLists.size());
        return chatLists;
    }

    @Override
    public LiveData getFilteredDataLive(String query) {
        return DashBoardKTHelper.getFilteredDataLive(query, this, MessageRepo.ListMessageType.SMS);
    }

    @Override
    public Flow getFilteredData(String query) {
        return null;
    }

    @Override
    public LiveData prepareFilteredData(String query){
        DataSource.Factory<Integer, QueryItemChatList> factory = MessageRepo.get().getPagedChatHistoryListWithFilterSMS(query);

        // Kind 3 reaches PagingMapFunction's default branch, which casts to ChatListViewModelSMS.
        final DataSource.Factory<Integer, ChatListItem> convertedFactory = factory.mapByPage(new PagingMapFunction(this, 3));
        return PagingLiveData.cachedIn(FlowLiveDataConversions.asLiveData(new Pager(new PagingConfig(10), convertedFactory.asPagingSourceFactory()).getFlow()), ViewModelKt.getViewModelScope(this));
    }
}
