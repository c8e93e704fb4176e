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
import timber.log.Timber;

public class ChatListViewModelAll extends ChatListViewModel {
    /**
     * Called once per loaded page through mapByPage, so totalCount gets that page's size.
     * Non-QueryItemChatList elements throw ClassCastException.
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
        return DashBoardKTHelper.getFilteredDataLive(query, this, MessageRepo.ListMessageType.ALL);
    }

    @Override
    public h_2 getFilteredData(String query) {
        return null;
    }


    @Override
    public j0_2 prepareFilteredData(String query){
        long startTime=System.currentTimeMillis();

        DataSource.Factory<Integer, QueryItemChatList> factory;
        // Only the exact filter "%%" takes the plain history query; every other filter uses the
        // contact-matching query. A null query throws here.
        if (query.equals("%%")){
            factory = MessageRepo.get().getPagedChatHistoryListWithFilter(query);
        }else {
            factory = MessageRepo.get().getPagedChatHistoryListWithFilterIMSWithContact(query);
        }
        long queryEndTime=System.currentTimeMillis();

        // Kind 0 makes PagingMapFunction cast back to ChatListViewModelAll.
        final DataSource.Factory<Integer, ChatListItem> convertedFactory = factory.mapByPage(new PagingMapFunction(this, 0));


        // These timings cover only obtaining and wrapping the factory; page conversion runs later.
        long endTime=System.currentTimeMillis();

        Timber.d("Chat List Load Time : total time : " + (endTime - startTime) + " query time: " + (queryEndTime - startTime)
                + " processing time: " + (endTime - queryEndTime));

        return me.f_2.g(o_2.b(new l2_2(new m2_2(10), convertedFactory.asPagingSourceFactory()).a_3), me.f_2.p(this));
    }
}
