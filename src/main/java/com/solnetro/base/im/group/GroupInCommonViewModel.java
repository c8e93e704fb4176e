package com.solnetro.base.im.group;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.o_2;
import androidx.paging.DataSource;
import androidx.paging.l2_2;
import androidx.paging.m2_2;

import com.solnetro.base.data.db.entities.chat.QueryItemChatList;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.elvalio.itelmobiledialer.jetPackHelpers.viewModel.SearchViewModel;
import com.elvalio.itelmobiledialer.util.ChatListItem;

import java.util.ArrayList;
import java.util.List;

public class GroupInCommonViewModel extends SearchViewModel {

    /**
     * Empty until set; the group-in-common query is scoped by this number and by the search text.
     */
    String keyNumber = "";

    @Override
    public j0_2 prepareFilteredData(String filteredText) {
        DataSource.Factory chatlistByPass = MessageRepo
                .get()
                .getGroupInCommonLiveData(keyNumber, filteredText)
                .mapByPage(GroupInCommonViewModel::convertQueryItems);
        // Each page from the repo is turned into ChatListItem rows before it is paged and handed
        // to the view model's scope.
        return me.f_2.g(o_2.b(new l2_2(new m2_2(10), chatlistByPass.asPagingSourceFactory()).a_3), me.f_2.p(this));


    }

    /**
     * Keeps the page order, one item per row. An empty page gives an empty list.
     */
    private static List convertQueryItems(List<QueryItemChatList> queryItemChatLists) {
        ArrayList<ChatListItem> arrayList = new ArrayList<ChatListItem>();
        for (int i = 0; i < queryItemChatLists.size(); i++) {
            arrayList.add(ChatListItem.fromQueryItem(queryItemChatLists.get(i)));
        }

        return arrayList;
    }
}
