package com.solnetro.base.im.importantMessages;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.o_2;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import com.solnetro.base.data.db.repo.MessageRepo;

import credential.manager.ViewModelPaging;

public class ImportantChatViewModel extends ViewModel {
    public LiveData loadImportantMessage(String str, boolean isGroup) {
        // Pages hold 20 messages. isGroup picks the group query over the single-chat query for the
        // same id string str.
        return ViewModelPaging.cachedIn(o_2.b(new Pager(new PagingConfig(20), (isGroup ? MessageRepo.get().getAllImportantLivedPagedGroupMessage(str) : MessageRepo.get().getAllImportantLivedPagedSingleMessage(str)).asPagingSourceFactory()).a_3), ViewModelPaging.scopeOf(this));
    }
}
