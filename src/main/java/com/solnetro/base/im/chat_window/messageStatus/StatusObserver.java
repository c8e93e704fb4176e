/*
 * Lets one observer class serve both of the activity's LiveData streams. The id given at
 * construction chooses which static activity method receives each value.
 */
package com.solnetro.base.im.chat_window.messageStatus;

import androidx.lifecycle.Observer;
import androidx.paging.PagingData;

import com.solnetro.base.data.db.entities.message.MessageStatus;

import java.util.List;

public final class StatusObserver implements Observer {

    public final int observerId;
    public final MessageStatusDetailsActivity activity;

    public StatusObserver(MessageStatusDetailsActivity activity, int observerId) {
        this.observerId = observerId;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        // Id 0 treats the value as a list of statuses; any other id treats it as PagingData and
        // sends it to the chat adapter.
        switch (observerId) {
            case 0:
                MessageStatusDetailsActivity.handleStatusList(activity, (List<MessageStatus>) o);
                break;
            default:
                MessageStatusDetailsActivity.submitMessagePagingData(activity, (PagingData) o);
                break;
        }
    }
}
