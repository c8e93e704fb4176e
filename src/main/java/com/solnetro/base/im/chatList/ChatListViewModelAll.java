/*
 * Supplies the all-messages chat list as paged LiveData. prepareFilteredData picks a MessageRepo
 * paged query by the filter string, maps each loaded page through PagingMapFunction kind 0 back
 * into convertItems, and wraps the result in a Pager cached in the view-model scope;
 * getFilteredDataLive delegates to DashBoardKTHelper with the ALL list type.
 */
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
import timber.log.Timber;

public class ChatListViewModelAll extends ChatListViewModel {
    /**
     * Turns one page of QueryItemChatList rows into ChatListItems in order and posts that page's
     * size, not an overall total, to totalCount; a page of 10 rows posts 10, an empty page posts
     * 0, and postValue allows the call from a background thread.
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
        return DashBoardKTHelper.getFilteredDataLive(query, this, MessageRepo.ListMessageType.ALL);
    }

    @Override
    public Flow getFilteredData(String query) {
        return null;
    }


    @Override
    public LiveData prepareFilteredData(String query){
        long startTime=System.currentTimeMillis();

        DataSource.Factory<Integer, QueryItemChatList> factory;
        // Only the exact string "%%" selects the unfiltered history query; any other filter,
        // including an empty string, uses the IMS-with-contact query, and a null query throws
        // NullPointerException.
        if (query.equals("%%")){
            factory = MessageRepo.get().getPagedChatHistoryListWithFilter(query);
        }else {
            factory = MessageRepo.get().getPagedChatHistoryListWithFilterIMSWithContact(query);
        }
        // These timings cover only obtaining and mapping the factory; no rows load until the
        // Pager's flow is collected.
        long queryEndTime=System.currentTimeMillis();

        final DataSource.Factory<Integer, ChatListItem> convertedFactory = factory.mapByPage(new PagingMapFunction(this, 0));


        long endTime=System.currentTimeMillis();

        Timber.d("Chat List Load Time : total time : " + (endTime - startTime) + " query time: " + (queryEndTime - startTime)
                + " processing time: " + (endTime - queryEndTime));

        // PagingConfig(10) sets a page size of 10; cachedIn keeps loaded pages in the view-model
        // scope so a new observer gets them without reloading.
        return PagingLiveData.cachedIn(FlowLiveDataConversions.asLiveData(new Pager(new PagingConfig(10), convertedFactory.asPagingSourceFactory()).getFlow()), ViewModelKt.getViewModelScope(this));
    }
}
