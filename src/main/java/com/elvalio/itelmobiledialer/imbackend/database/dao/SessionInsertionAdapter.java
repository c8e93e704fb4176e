/*
 * Supplies the insert statement for session rows and binds every SessionEntity field into it.
 * SessionDao_Impl.insert and insertAll run it and receive the new row ids. INSERT OR REPLACE means
 * a row that conflicts on a unique constraint is replaced instead of failing.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.elvalio.itelmobiledialer.imbackend.database.entities.SessionEntity;
import androidx.sqlite.db.SupportSQLiteStatement;


class SessionInsertionAdapter extends EntityInsertionAdapter<SessionEntity> {
    final SessionDao_Impl dao;

    public SessionInsertionAdapter(SessionDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `session` (`session_id`,`receiver_id`,`device_id`,`has_received`,`has_sent`,`registartion_id`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * Parameter positions 1 to 6 follow the column list in the query, so the two must always
     * change together.
     */
    @Override
    public void bind(SupportSQLiteStatement stmt, SessionEntity value) {
        if (value.sessionId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.sessionId);
        }
        if (value.receiverId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.receiverId);
        }
        stmt.bindLong(3, (long) value.deviceId);
        // Nullable booleans are stored as integers, with true as 1, false as 0 and null as NULL.
        // The read code in SessionDao_Impl maps nonzero back to true.
        Integer receivedFlag = value.hasReceived_msg_yet == null ? null : Integer.valueOf(value.hasReceived_msg_yet.booleanValue() ? 1 : 0);
        if (receivedFlag == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindLong(4, (long) receivedFlag.intValue());
        }
        Integer sentFlag = value.hasSent_msg_yet == null ? null : Integer.valueOf(value.hasSent_msg_yet.booleanValue() ? 1 : 0);
        if (sentFlag == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindLong(5, (long) sentFlag.intValue());
        }
        if (value.registrationId == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.registrationId);
        }
    }
}
