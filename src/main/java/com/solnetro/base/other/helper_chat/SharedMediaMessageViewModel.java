/*
 * Exposes a chat's shared media to the UI, switching on each call between group-id and number
 * queries on the MessageRepo singleton. The full shared-media list is read directly and converted
 * into the UI Message type. The document, image/video/audio and link lists are returned as
 * repository LiveData of database entities, for callers to observe. No state is kept between
 * calls.
 */
package com.solnetro.base.other.helper_chat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.util.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared Media View Model
 * Responsible for handling multiple datatype of database
 */
public class SharedMediaMessageViewModel extends ViewModel {

    /**
     * Builds a new list on each call, and when isGroup is true, number is treated as a group id.
     * Each entity is mapped through Message.from, keeping the order in which the repository
     * returned them.
     */
    public List<Message> getAllSharedMedia(boolean isGroup, String number) {
        List<Message> messageList = new ArrayList<>();
        List<com.solnetro.base.data.db.entities.message.Message> messages = isGroup ?
                MessageRepo.get().getAllSharedMediaByGroupId(number) :
                MessageRepo.get().getAllSharedMediaByNumber(number);

        for (com.solnetro.base.data.db.entities.message.Message message : messages) {
            messageList.add(Message.from(message));
        }

        return messageList;
    }

    /**
     * @return Document Type Messages
     */
    public LiveData<List<com.solnetro.base.data.db.entities.message.Message>> getSharedDocumentMessages(boolean isGroup, String number) {
        // Uses the same group/number switch as getAllSharedMedia, but hands back the repository's
        // LiveData as is, with no conversion.
        return isGroup ?
                MessageRepo.get().getSharedDocumentMessagesByGroupId(number) :
                MessageRepo.get().getSharedDocumentMessagesByNumber(number);

    }

    /**
     * @return Image, Video, Audio Type Messages
     */
    public LiveData<List<com.solnetro.base.data.db.entities.message.Message>> getSharedImageVideoAudioMessages(boolean isGroup, String number) {
        return isGroup ?
                MessageRepo.get().getSharedImageVideoAudioByGroupId(number) :
                MessageRepo.get().getSharedImageVideoAudioByNumber(number);

    }

    /**
     * @return Link Type Messages
     */
    public LiveData<List<com.solnetro.base.data.db.entities.message.Message>> getSharedLinkedMessages(boolean isGroup, String number) {
        return isGroup ?
                MessageRepo.get().getSharedLinkedMessagesByGroupId(number) :
                MessageRepo.get().getSharedLinkedMessagesByNumber(number);

    }
}
