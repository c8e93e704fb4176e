/*
 * Binds TimedRecord rows into Room delete or update statements on the messageHistoryTimeline
 * table, with queryType fixed at construction choosing which one. createQuery supplies the SQL
 * text, and bind hands each record to bindEntity, which fills that statement's placeholders. The
 * delete form binds only the id at placeholder 1. The update form binds five column values through
 * bindColumns, then binds the id again at placeholder 6 for the WHERE clause. Because both methods
 * read the same queryType, the SQL text and the bound values always have the same shape.
 */
package app.history;

import app.model.TimedRecord;
import com.solnetro.base.data.db.typeConverter.RoomDateTypeConverter;
import com.elvalio.itelmobiledialer.sdkdb.SDKDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MessageHistoryTimelineAdapter extends EntityDeletionOrUpdateAdapter<TimedRecord> {
    // 0 selects the delete statement, any other value the update statement
    public final int queryType;

    public MessageHistoryTimelineAdapter(SDKDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    public final void bindEntity(SupportSQLiteStatement statement, TimedRecord timedRecord) {
        switch (queryType) {
            case 0:
                statement.bindLong(1, timedRecord.id);
                return;
            default:
                {
                    bindColumns(statement, timedRecord);
                    // Placeholder 6 is the WHERE id; the same id also goes to SET id at 1, so the
                    // row keeps its key.
                    statement.bindLong(6, timedRecord.id);
                    return;
                }
        }
    }

    /**
     * Binds id, name, the two dates and the flag at placeholders 1 to 5; the insert of
     * EntityAdapter lists the same columns in the same order.
     */
    public static void bindColumns(SupportSQLiteStatement statement, TimedRecord timedRecord) {
                {
                    statement.bindLong(1, timedRecord.id);
                    String name = timedRecord.name;
                    if (name == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, name);
                    }
                    // A null result from the converter is bound as SQL NULL rather than passed to
                    // bindLong.
                    Long startDate = RoomDateTypeConverter.toLong(timedRecord.startDate);
                    if (startDate == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindLong(3, startDate);
                    }
                    Long endDate = RoomDateTypeConverter.toLong(timedRecord.endDate);
                    if (endDate == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindLong(4, endDate);
                    }
                    // The boolean is stored as an integer, for example true becomes 1 in
                    // is_group_chat.
                    statement.bindLong(5, (long) (timedRecord.active ? 1 : 0));
                }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, TimedRecord object) {
        // Both branches call bindEntity, which does its own switch on queryType.
        switch (queryType) {
            case 0:
                bindEntity(statement, object);
                return;
            default:
                bindEntity(statement, object);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (queryType) {
            case 0:
                return "DELETE FROM `messageHistoryTimeline` WHERE `id` = ?";
            default:
                // Placeholders 1 to 5 follow bindColumns' order and 6 is the key. In SQLite, OR
                // ABORT stops this statement on a constraint conflict.
                return "UPDATE OR ABORT `messageHistoryTimeline` SET `id` = ?,`group_or_user` = ?,`from_date` = ?,`to_date` = ?,`is_group_chat` = ? WHERE `id` = ?";
        }
    }
}
