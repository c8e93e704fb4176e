package com.solnetro.base.im.chatList;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.o_2;
import androidx.paging.DataSource;
import androidx.paging.l2_2;
import androidx.paging.m2_2;

import com.solnetro.base.data.db.entities.chat.QueryItemChatList;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.elvalio.itelmobiledialer.util.ChatListItem;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.h_2;

public class ChatListViewModelSMS extends ChatListViewModel {
    /**
     * Called once per loaded page through mapByPage, so totalCount gets that page's size.
     */
    List convertItems(List items){
        ArrayList<ChatListItem> chatLists = new ArrayList<>();
        for (int i = 0; i < items.size(); i++){
            ChatListItem chatListItem = ChatListItem.fromQueryItem((QueryItemChatList) items.get(i));
            chatLists.add(chatListItem);
        }
        totalCount.i(chatLists.size());
        return chatLists;
    }

    @Override
    public j0_2 getFilteredDataLive(String query) {
        return DashBoardKTHelper.getFilteredDataLive(query, this, MessageRepo.ListMessageType.SMS);
    }

    @Override
    public h_2 getFilteredData(String query) {
        return null;
    }

    @Override
    public j0_2 prepareFilteredData(String query){
        // Every filter, "%%" included, uses the SMS query; there is no contact-matching branch.
        DataSource.Factory<Integer, QueryItemChatList> factory = MessageRepo.get().getPagedChatHistoryListWithFilterSMS(query);

        // Kind 3 reaches the default case in PagingMapFunction, which casts to
        // ChatListViewModelSMS.
        final DataSource.Factory<Integer, ChatListItem> convertedFactory = factory.mapByPage(new PagingMapFunction(this, 3));
        return me.f_2.g(o_2.b(new l2_2(new m2_2(10), convertedFactory.asPagingSourceFactory()).a_3), me.f_2.p(this));
    }
}
