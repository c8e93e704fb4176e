/*
 * Declares the queries over MessageHistoryTime rows on top of the inherited BaseDao operations;
 * the two lookup methods hand back a raw Cursor, which the caller reads and must close.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import com.solnetro.base.data.db.entities.message.MessageHistoryTime;

import java.util.List;

public interface MessageHistoryTimeDao extends BaseDao<MessageHistoryTime> {

    void deleteSelectedTimeLineEntries(List<String> selectedIds);

    List<MessageHistoryTime> getAll();

    List<String> getAllGroupOrNumber();

    Cursor getTimeLineItemByUserOrGroupID(String userOrGroupId);

    Cursor getTimeLineItemOrderByUserOrGroupIDAndStartDate(List<String> userOrGroupIds);

}
