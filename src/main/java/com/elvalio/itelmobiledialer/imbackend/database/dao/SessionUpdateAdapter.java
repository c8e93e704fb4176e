/*
 * Supplies the full-row update for a session and binds an entity into it; SessionDao_Impl.update
 * runs it through handle() and returns the rows changed. With OR ABORT a constraint violation
 * fails the statement, and the DAO's transaction then rolls back because setTransactionSuccessful
 * is never reached.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.elvalio.itelmobiledialer.imbackend.database.entities.SessionEntity;
import androidx.sqlite.db.SupportSQLiteStatement;


class SessionUpdateAdapter extends EntityDeletionOrUpdateAdapter<SessionEntity> {
    final SessionDao_Impl dao;

    public SessionUpdateAdapter(SessionDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `session` SET `session_id` = ?,`receiver_id` = ?,`device_id` = ?,`has_received` = ?,`has_sent` = ?,`registartion_id` = ? WHERE `session_id` = ?";
    }

    /**
     * Positions 1 to 6 are the SET values in column order and position 7 is the WHERE key. Both
     * the written and the matched session_id come from sessionId, so this update cannot change a
     * row's id.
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
        // Flags are written as 1, 0 or NULL, the same mapping the insertion adapter uses.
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
        // A null sessionId binds NULL here, which matches no row, so the update reports 0 rows
        // changed.
        if (value.sessionId == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.sessionId);
        }
    }
}
