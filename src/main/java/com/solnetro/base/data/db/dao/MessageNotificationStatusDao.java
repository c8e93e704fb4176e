/*
 * Declares the notification-status lookup and store operations on top of the shared BaseDao
 * operations.
 */
package com.solnetro.base.data.db.dao;

import com.solnetro.base.data.db.entities.message.MessageNotificationStatus;

public interface MessageNotificationStatusDao extends BaseDao<MessageNotificationStatus> {
    int getNotificationStatus(String str);

    void setNotificationStatus(MessageNotificationStatus messageNotificationStatus);
}
