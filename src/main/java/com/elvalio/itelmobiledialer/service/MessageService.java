package com.elvalio.itelmobiledialer.service;

import com.solnetro.base.data.db.repo.MessageRepo;

import java.util.List;

import app.chat.model.MessageEntry;

/**
 * The message store the signalling engine, the file transfers and the history fetch reach through
 * SIPProvider's hooks: what they hand it goes into MessageRepo.
 */
public class MessageService {

    /** Stores the messages the history fetch built, each replacing a stored one of its call id. */
    public void saveMessages(List<MessageEntry> entries) {
        for (MessageEntry entry : entries) {
            MessageRepo.get().createMessageLog(entry);
        }
    }

    public void saveGroupMessages(List<MessageEntry> entries) {
        saveMessages(entries);
    }

    public void insertMessages(List<MessageEntry> entries) {
        saveMessages(entries);
    }

    public void insertGroupMessages(List<MessageEntry> entries) {
        saveMessages(entries);
    }

    /** A downloaded file's text becomes the content of its message. */
    public void storeMessageContent(String callId, String content) {
        MessageRepo.get().updateMessageContent(callId, content);
    }

    /** A replayed message whose content names no file: its content is stored as it stands. */
    public void onMessageAction(String callId, String content) {
        storeMessageContent(callId, content);
    }

    /** A file message without a file id cannot be fetched: it is marked failed (-1). */
    public void handleMissingFileId(String callId) {
        MessageRepo.get().updateMessageDeliveryStatus(callId, -1);
    }

    /** The sender deleted the message (edit count -1): it stays in its chat as a deleted one. */
    public void deleteMessage(String callId) {
        MessageRepo.get().markAsDeleted(callId);
    }
}
