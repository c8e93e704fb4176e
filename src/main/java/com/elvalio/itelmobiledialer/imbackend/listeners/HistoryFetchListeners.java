/*
 * A contract between the history-fetch code and the host app, covering file downloads, group
 * creation, clock and context access, and permission and settings checks. It also covers database
 * lookups by sender, group or message ID, and handing back parsed MessageEntry lists for storage.
 * Several queries return boxed Boolean or Long, so an implementation may return null, and a caller
 * that unboxes the result would then throw NullPointerException.
 */
package com.elvalio.itelmobiledialer.imbackend.listeners;

import android.content.Context;

import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.model.WSMessage;

import java.io.File;
import java.util.ArrayList;

import app.chat.model.MessageEntry;

public interface HistoryFetchListeners {
    /**
     * The two flags travel with the URL and target file, so one method serves first attempts,
     * retries and wallpaper downloads.
     */
    void downloadFile(String fileUrl, File file, String messageId, boolean isRetry, boolean forWallpaper);

    void createGroup(final String callerId, final String name, final String numbers, final String admin,
                     final String tag, final int size, final String image, int messageType);

    Long getAdjustedTime();

    Context getConext();

    Boolean hasStoragePermission();

    Boolean isFileAutoDownloadEnabled();

    String getAppName();

    /**
     * Returns a boxed Long per sender; the group variant below takes a caller ID instead.
     */
    Long getOldestMessageDateForUser(String senderId);

    Long getOldestMessageDateForGroup(String callerId);

    void updateDeliveryStatus(String messageID, Short status);

    Boolean isMessageExistsForUser(String callId);

    void CreateHistoryFetchMessageForUser(ArrayList<MessageEntry> data);

    void CreateHistoryFetchMessageForGroup(ArrayList<MessageEntry> data);

    void queryGroupInfo(String callerId);

    Boolean isMessageExistsForGroup(String callId);

    Boolean isMessageAlreadyInDb(String callId);

    String getDecryptedMessageForUser(String senderID);

    String getDecryptedMessageForGroup(String senderId, String GROUP_ID);

    String getQuoteData(String quoteId, int type);

    /**
     * Takes a first and last Long plus a caller ID, so a fetched range can be checked against
     * earlier results for that caller.
     */
    Boolean alreadyGotFromMainHistory(Long firstElement, Long lastElement, String callerID);

    void markAsDeleted(String id);

    WSMessage getMessagebyCallID(String msgid);

    Boolean isActive(String callerID, String threadID, int i);

    Boolean checkForGroup(String callerId);
}
