/*
 * Declares the data-access operations for MessageStatus rows on top of BaseDao. These are counts
 * and single-row lookups keyed by string arguments, a full listing, a LiveData stream and two
 * queries that return a raw Cursor.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.solnetro.base.data.db.entities.message.MessageStatus;

import java.util.List;

public interface MessageStatusDao extends BaseDao<MessageStatus> {
    int checkIfSeenComplete(String str);

    List<MessageStatus> getAll();

    int getAllCount(String str);

    int getMessageDeliverCountByCallerId(String str);

    int getMessageSeenCountByCallerId(String str);

    MessageStatus getMessageStatusByCallerIdAndNumber(String str, String str2);

    /**
     * Declared with a raw LiveData type, so the element type is not fixed by this interface.
     */
    LiveData getMessageStatusesByCallerId(String str);

    int getUndeliveredCount(String str);

    /**
     * Returns an open Cursor; the caller owns it and must close it.
     */
    Cursor lastMessageSeenDeliveryCountWithGroupMemberCount();

    Cursor seenDeliveryCountWithGroupMemberCount(String str);
}
