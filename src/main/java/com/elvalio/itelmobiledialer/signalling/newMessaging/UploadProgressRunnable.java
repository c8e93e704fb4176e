/*
 * Converts a Message to an SDKMessageEntry and inserts it into the SDK database through the
 * multipart message DAO, inside one transaction, then logs the new row ID. Both branches of the
 * kind switch do exactly the same thing, so kind does not change the outcome.
 */
package com.elvalio.itelmobiledialer.signalling.newMessaging;

import com.elvalio.itelmobiledialer.sdkdb.SDKDatabase;
import com.elvalio.itelmobiledialer.sdkdb.entities.SDKMessageEntry;
import com.elvalio.itelmobiledialer.signalling.message.Message;

import app.history.MessagingComponentFactory;

import timber.log.Timber;

public final class UploadProgressRunnable implements Runnable {
    public final int kind;
    public final Message message;

    public UploadProgressRunnable(Message message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Message message = this.message;
        switch (kind) {
            case 0: {
                MessagingComponentFactory dao = SDKDatabase.getInstance().getMultipartMessageDao();
                SDKMessageEntry entry = message.toSDKMessageEntry();
                // Throws if called from inside a suspending transaction, before any transaction is
                // opened here.
                dao.database.assertNotSuspendingTransaction();
                dao.database.beginTransaction();
                long id;
                try {
                    id = dao.insertionAdapter.insertAndReturnId(entry);
                    // The transaction is marked successful only after the insert returns. If the
                    // insert throws, endTransaction below closes the transaction without this
                    // mark, so the insert is rolled back and the exception leaves run.
                    dao.database.setTransactionSuccessful();
                } finally {
                    // Runs whether or not the insert throws, so the transaction opened above is
                    // always closed.
                    dao.database.endTransaction();
                }
                // Reached only when the insert succeeded, so id is the new row's ID.
                Timber.d("message inserted in sdk db %s", id);
                break;
            }
            default: {
                MessagingComponentFactory dao = SDKDatabase.getInstance().getMultipartMessageDao();
                SDKMessageEntry entry = message.toSDKMessageEntry();
                dao.database.assertNotSuspendingTransaction();
                dao.database.beginTransaction();
                long id;
                try {
                    id = dao.insertionAdapter.insertAndReturnId(entry);
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                }
                Timber.d("message inserted in sdk db %s", id);
                break;
            }
        }
    }
}
