/*
 * Factory that gives ViewModelProvider a ChatWindowViewModel built from the five chat settings
 * stored at construction.
 */
package com.solnetro.base.im.theWindow.jetPack;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.solnetro.base.im.values.MessageType;

public class ChatWindowViewModelFactory implements ViewModelProvider.Factory {

    private final MessageType type;

    private final String target;

    private final boolean isGroup, isSMSChat, isEncrypted;

    public ChatWindowViewModelFactory(MessageType type, String target, boolean isGroup, boolean isSMSChat, boolean isEncrypted) {
        this.type = type;
        this.target = target;
        this.isGroup = isGroup;
        this.isSMSChat = isSMSChat;
        this.isEncrypted = isEncrypted;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is never checked, so this factory fits only requests for ChatWindowViewModel.
        // Each call passes the same stored settings to a new instance.
        return (T) new ChatWindowViewModel(type, target, isGroup, isSMSChat, isEncrypted);
    }
}
