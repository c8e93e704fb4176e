/*
 * Supplies the delete-by-session_id statement and binds an entity's sessionId into it;
 * SessionDao_Impl.delete runs it through handle(), which returns the rows removed. Only sessionId
 * is read, so a null id binds NULL and deletes nothing.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.elvalio.itelmobiledialer.imbackend.database.entities.SessionEntity;
import androidx.sqlite.db.SupportSQLiteStatement;


class SessionDeletionAdapter extends EntityDeletionOrUpdateAdapter<SessionEntity> {
    final SessionDao_Impl dao;

    public SessionDeletionAdapter(SessionDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `session` WHERE `session_id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, SessionEntity value) {
        if (value.sessionId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.sessionId);
        }
    }
}
