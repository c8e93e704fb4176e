/*
 * Binds MultipartMessage objects into Room's shared delete and update statements on
 * `multipartmessages`, with kind choosing which one. Room asks createQuery for the SQL and calls
 * bind for each entity. bind passes the message to bindMultipartEntry. For the update,
 * bindMultipartEntry calls the static bindColumns for the 12 SET placeholders and then binds
 * callerid as the WHERE key at placeholder 13. Each nullable field is bound as SQL NULL when it is
 * null.
 */
package app.history;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solnetro.base.data.db.typeConverter.RoomDateTypeConverter;
import com.elvalio.itelmobiledialer.sdkdb.SDKDatabase;

import kotlin.jvm.internal.Intrinsics;

import model.MultipartMessage;

public final class MultipartMessageAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes a part by callerid, any other value updates the whole row
    public final int kind;

    /**
     * Throws if database is null; kind is stored before the check runs.
     */
    public MultipartMessageAdapter(SDKDatabase database, int kind) {
        super(database);
        this.kind = kind;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    /**
     * Reads callerId straight from the field; for kind 0 it is the only value bound.
     */
    public final void bindMultipartEntry(SupportSQLiteStatement statement, MultipartMessage message) {
        switch (this.kind) {
            case 0:
                String key = message.callerId;
                // A null callerId makes the DELETE compare `callerid = NULL`, which matches no row
                // in SQL, so nothing is removed.
                if (key == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindString(1, key);
                    return;
                }
            default:
                bindColumns(statement, message);
                // The WHERE key is the same callerId bound at placeholder 2, so the update targets
                // the row that already carries it; a null key updates no row.
                String whereCallerId = message.callerId;
                if (whereCallerId == null) {
                    statement.bindNull(13);
                    return;
                } else {
                    statement.bindString(13, whereCallerId);
                    return;
                }
        }
    }

    /**
     * Binds the 12 columns at placeholders 1 to 12, in the column order of the update; the insert
     * of EntityAdapter lists the same columns in the same order.
     */
    public static void bindColumns(SupportSQLiteStatement statement, MultipartMessage message) {
                // Throws NullPointerException on a null message before any placeholder is bound.
                message.getClass();
                // Placeholder 1, the `_id` column, is bound to 0 whatever the message holds.
                statement.bindLong(1, 0L);
                String callerId = message.callerId;
                if (callerId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, callerId);
                }
                String callerIdLocal = message.callerIdLocal;
                if (callerIdLocal == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, callerIdLocal);
                }
                String number = message.number;
                if (number == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, number);
                }
                String groupId = message.groupId;
                if (groupId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, groupId);
                }
                String fromTag = message.fromTag;
                if (fromTag == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, fromTag);
                }
                // The date is stored as a long via RoomDateTypeConverter. A null result is bound as SQL
                // NULL.
                Long date = RoomDateTypeConverter.toLong(message.date);
                if (date == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, date);
                }
                // multipartNumber and totalParts are bound as longs; decrypted and outgoing become
                // 1 or 0.
                statement.bindLong(8, message.multipartNumber);
                statement.bindLong(9, message.decrypted ? 1 : 0);
                statement.bindLong(10, message.totalParts);
                statement.bindLong(11, message.outgoing ? 1 : 0);
                String messageContent = message.messageContent;
                if (messageContent == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, messageContent);
                }
    }

    /**
     * Both kinds go to bindMultipartEntry, which branches on kind itself; an object of another
     * type fails the cast.
     */
    @Override  // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object message) {
        switch (this.kind) {
            case 0:
                bindMultipartEntry(statement, (MultipartMessage) message);
                return;
            default:
                bindMultipartEntry(statement, (MultipartMessage) message);
                return;
        }
    }

    /**
     * The kind fixed at construction picks the SQL, so each instance serves exactly one statement.
     */
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `multipartmessages` WHERE `callerid` = ?";
            default:
                // UPDATE OR ABORT aborts this statement and undoes its changes if a constraint
                // fails; the SET columns must stay in bindColumns' placeholder order.
                return "UPDATE OR ABORT `multipartmessages` SET `_id` = ?,`callerid` = ?,`calleridlocal` = ?,`number` = ?,`groupid` = ?,`from_tag` = ?,`date` = ?,`multipart_number` = ?,`is_decrypted` = ?,`total_parts` = ?,`is_outgoing` = ?,`messagecontent` = ? WHERE `callerid` = ?";
        }
    }
}
