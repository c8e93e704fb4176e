/*
 * Holds chat-settings state as lazily created LiveData: a deleted-row count starting at -1, a text
 * size with no initial value, and two clear-all flags starting false.
 */
package com.elvalio.itelmobiledialer.ui.activity.settings_chats

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ChatSettingsViewModel : ViewModel() {

    val deletedSingleChatRows: Lazy<MutableLiveData<Long>> = lazy { MutableLiveData(-1L) }
    val chatTextSize: Lazy<MutableLiveData<Float>> = lazy { MutableLiveData<Float>() }

    val isClearAllSingleChat: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData(false) }
    val isClearAllGroupChat: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData(false) }
}
