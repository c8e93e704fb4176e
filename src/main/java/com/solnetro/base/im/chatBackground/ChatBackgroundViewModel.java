package com.solnetro.base.im.chatBackground;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.types.ChatWindowEvent;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.other.helper_chat.ChatWindowEventHook;

/**
 * Stores the background picked for one chat, or for all chats by default, under the screen's key
 * and tells an open chat window to redraw it.
 */
public class ChatBackgroundViewModel extends ViewModel {
    // Grid positions index this array, so its order is the grid's order.
    private static final Integer[] BACKGROUNDS = {R.drawable.chat_background_alaap, R.drawable.bg0, R.drawable.bg1,
            R.drawable.bg2, R.drawable.bg3, R.drawable.bg4, R.drawable.bg5};

    private final MutableLiveData<Boolean> chatBackgroundRemoved = new MutableLiveData<>();
    private final MutableLiveData<Boolean> chatBackgroundSelected = new MutableLiveData<>();

    public Integer[] chatBackgrounds() {
        return BACKGROUNDS;
    }

    public LiveData<Boolean> isChatBackgroundRemoved() {
        return chatBackgroundRemoved;
    }

    public LiveData<Boolean> isChatBackgroundSelected() {
        return chatBackgroundSelected;
    }

    // The drawable id is stored under the key.
    public void onChatBackgroundSelect(String keyBackground, int position) {
        PreferenceDataManager.quickPut(keyBackground, BACKGROUNDS[position]);
        ChatWindowEventHook.dispatchEvent(ChatWindowEvent.BackgroundChanged);
        chatBackgroundSelected.setValue(true);
    }

    // 0 is never a resource id, so it stands for "no background".
    public void onMenuRemoveBackgroundCLick(String keyBackground) {
        PreferenceDataManager.quickPut(keyBackground, 0);
        ChatWindowEventHook.dispatchEvent(ChatWindowEvent.BackgroundChanged);
        chatBackgroundRemoved.setValue(true);
    }
}
