/*
 * View model that exposes LiveData queries from the message and burn timer repositories. The
 * unseen caller id query is chosen once, in the constructor, from the static ChatProperties flags
 * and Target.target, so later changes to those statics do not affect it. The other two getters
 * query their repository on every call, using the value passed in.
 */
package com.solnetro.base.im.theWindow.jetPack;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.solnetro.base.data.db.repo.BurnTimerRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.other.helper_chat.ChatProperties;
import com.solnetro.base.other.helper_chat.Target;

public class ChatWindowSupportingViewModel extends ViewModel {

    LiveData unseenMessageCallerIds;

    public ChatWindowSupportingViewModel() {
        boolean isGroup = ChatProperties.isGroupChat;
        boolean isEncrypted = ChatProperties.isEncryptedChat;

        // Group chats query by group id and others by number; both pass the same target string and
        // encryption flag.
        if (isGroup)
            unseenMessageCallerIds = MessageRepo.get().getUnseenMessageCallerIdByGroupId(Target.target, isEncrypted);
        else
            unseenMessageCallerIds = MessageRepo.get().getUnseenMessageCallerIdByNumber(Target.target, isEncrypted);
    }

    public LiveData getAlreadyShouldBeBurntMessages(long timer) {
        return MessageRepo.get().getAlreadyShouldBeBurntMessages(timer);
    }

    public LiveData getLiveBurnData(String target) {
        return BurnTimerRepo.get().getLiveBurnTimer(target);
    }

    public LiveData getUnseenMessageCallerIds() {
        return unseenMessageCallerIds;
    }
}
