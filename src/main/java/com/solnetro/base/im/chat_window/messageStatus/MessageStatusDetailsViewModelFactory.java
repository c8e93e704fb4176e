/*
 * Supplies MessageStatusDetailsViewModel with the call id given at construction, because that view
 * model has no no-argument constructor; create ignores the requested class.
 */
package com.solnetro.base.im.chat_window.messageStatus;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class MessageStatusDetailsViewModelFactory implements ViewModelProvider.Factory {

    private final String callerId;

    public MessageStatusDetailsViewModelFactory(String callerId) {
        this.callerId = callerId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new MessageStatusDetailsViewModel(callerId);
    }
}
