package com.solnetro.base.im.importantMessages;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;

import com.solnetro.base.data.db.repo.MessageRepo;

public class ImportantChatViewModel extends ViewModel {
    public LiveData loadImportantMessage(String target, boolean isGroup) {
        // Pages hold 20 messages. isGroup picks the group query over the single-chat query for the
        // same id string target.
        return PagingLiveData.cachedIn(FlowLiveDataConversions.asLiveData(new Pager(new PagingConfig(20), (isGroup ? MessageRepo.get().getAllImportantLivedPagedGroupMessage(target) : MessageRepo.get().getAllImportantLivedPagedSingleMessage(target)).asPagingSourceFactory()).getFlow()), ViewModelKt.getViewModelScope(this));
    }
}
