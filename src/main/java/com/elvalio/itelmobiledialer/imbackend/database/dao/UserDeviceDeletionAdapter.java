/*
 * Deletes a UserDevice row by binding the entity's userId and userDeviceID into a DELETE that must
 * match both columns. The other fields are never read. The DAO's delete method calls this adapter
 * inside its own transaction and returns the number of rows removed.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.elvalio.itelmobiledialer.imbackend.database.entities.UserDevice;
import androidx.sqlite.db.SupportSQLiteStatement;


class UserDeviceDeletionAdapter extends EntityDeletionOrUpdateAdapter<UserDevice> {
    final UserDeviceDao_Impl owner;

    public UserDeviceDeletionAdapter(UserDeviceDao_Impl owner, RoomDatabase database) {
        super(database);
        this.owner = owner;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, UserDevice value) {
        String stringValue = value.userId;
        // A null userId binds NULL, and user_id = NULL never matches, so such an entity deletes
        // nothing.
        if (stringValue == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, stringValue);
        }

        stmt.bindLong(2, value.userDeviceID);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `user_device` WHERE `user_id` = ? AND `user_device_id` = ?";
    }
}
