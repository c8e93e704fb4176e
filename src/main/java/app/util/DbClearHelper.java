/*
 * Empties the table behind the multipart-message DAO's shared clear statement, running it inside
 * one transaction.
 */
package app.util;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.elvalio.itelmobiledialer.sdkdb.SDKDatabase;

import app.history.MessagingComponentFactory;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A helper class with utilities for clearing the Database.
 */
public abstract class DbClearHelper {
    public static int rowCount;

    public static void deleteAll() {
        MessagingComponentFactory dao = SDKDatabase.getInstance().getMultipartMessageDao();
        ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the finally block after
        // endTransaction, so it returns to the pool even when the delete throws and the
        // transaction rolls back.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) dao.clearStatement).acquire();
        ((RoomDatabase) dao.database).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) dao.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) dao.database).endTransaction();
            ((SharedSQLiteStatement) dao.clearStatement).release(statement);
        }
    }
}
