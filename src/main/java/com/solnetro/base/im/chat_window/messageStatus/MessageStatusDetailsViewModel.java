/*
 * Holds two LiveData streams for one call id, both built once in the constructor. One is the
 * status rows from MessageStatusRepo. The other is a paged stream of the matching message data
 * from MessageRepo.
 */
package com.solnetro.base.im.chat_window.messageStatus;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.DataSource;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;

import com.solnetro.base.data.db.entities.message.MessageStatus;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.db.repo.MessageStatusRepo;

import java.util.List;

public class MessageStatusDetailsViewModel extends ViewModel {

    private final LiveData messageForCallerId;
    private final LiveData<List<MessageStatus>> messageStatuses;

    public MessageStatusDetailsViewModel(String callerId) {
        messageForCallerId = loadMessageForCallerId(callerId);
        messageStatuses = loadMessageStatusesForCallerId(callerId);
    }

    private LiveData<List<MessageStatus>> loadMessageStatusesForCallerId(String callerId) {
        return MessageStatusRepo.get().getMessageStatusesByCallerId(callerId);
    }

    /**
     * Wraps the repository's DataSource.Factory in a Pager with a page size of 10 and turns its
     * Flow into LiveData. cachedIn on the viewModelScope keeps the loaded pages across
     * re-observation and configuration changes.
     */
    private LiveData loadMessageForCallerId(String callerId) {
        DataSource.Factory dataSourceFactory = MessageRepo.get()
                .getMessageByCallerId(callerId);

        return PagingLiveData.cachedIn(
                FlowLiveDataConversions.asLiveData(new Pager(new PagingConfig(10), dataSourceFactory.asPagingSourceFactory()).getFlow())
                ,ViewModelKt.getViewModelScope(this));
    }

    public LiveData getMessageForCallerId() {
        return messageForCallerId;
    }

    public LiveData<List<MessageStatus>> getMessageStatuses() {
        return messageStatuses;
    }
}
