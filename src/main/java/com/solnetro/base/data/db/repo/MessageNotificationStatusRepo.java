/*
 * Stores and reads a per-caller message notification status through the database's message
 * notification status DAO, from one shared instance.
 */
package com.solnetro.base.data.db.repo;

import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.message.MessageNotificationStatus;

public class MessageNotificationStatusRepo {

  public static final MessageNotificationStatusRepo instance = new MessageNotificationStatusRepo();

  public static MessageNotificationStatusRepo get() {
    return instance;
  }

  public int getNotificationStatus(String callerId) {
    return AppDatabase.get().messageNotificationStatusDao().getNotificationStatus(callerId);
  }

  /**
   * A status of 0 is never written; the matching row is deleted instead, so only non-zero statuses
   * are kept as rows.
   */
  public void setNotificationStatus(MessageNotificationStatus messageNotificationStatus) {
    if (messageNotificationStatus.notificationStatus == 0) {
      AppDatabase.get().messageNotificationStatusDao().delete(messageNotificationStatus);
    } else {
      AppDatabase.get().messageNotificationStatusDao().setNotificationStatus(messageNotificationStatus);
    }
  }
}
