/*
 * Mutable record of one message's fields (body, sender, recipient, user, call ID, group name,
 * counters and timestamp), filled in through setters. StoreMessageTask sets its call ID, retry
 * count and sent flag after storing a part.
 */
package com.elvalio.itelmobiledialer.signalling.newMessaging;

public final class MessageState {
    public String body;
    public String from;
    public String recipient;
    public String user;
    public String callId;
    public String groupName;
    public int attempts;
    /**
     * Holds both the sent flag and, through setDecrypted, the decrypted flag, so a write from
     * either setter replaces the value the other one left.
     */
    public int sentFlag = 0;
    public long timestamp;
    /**
     * 0 after resetRetryCount and 1 after markComplete; no other setter touches it.
     */
    public int retryCount = 0;
    public int chunkCount;

    public final void setFrom(String from) {
        this.from = from;
    }

    public final void setCallId(String callId) {
        this.callId = callId;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setUser(String user) {
        this.user = user;
    }

    public final void setSentFlag(int sentFlag) {
        this.sentFlag = sentFlag;
    }

    public final void resetRetryCount() {
        this.retryCount = 0;
    }

    public final void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public final void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public final void setChunkCount(int chunkCount) {
        this.chunkCount = chunkCount;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /** The decrypted flag, kept where the store task keeps it (sentFlag). */
    public final void setDecrypted(int decrypted) {
        this.sentFlag = decrypted;
    }

    /** A whole message, not one part of several: retryCount 1, as createMessageInfo sets it. */
    public final void markComplete() {
        this.retryCount = 1;
    }

}
