/*
 * Updates a UserDevice by binding its five fields into SET and then binding its key again into
 * WHERE, so the row is found by the entity's current user_id and device id. The DAO's update
 * method runs it in a transaction and returns the count of changed rows.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.elvalio.itelmobiledialer.imbackend.database.entities.UserDevice;
import androidx.sqlite.db.SupportSQLiteStatement;


class UserDeviceUpdateAdapter extends EntityDeletionOrUpdateAdapter<UserDevice>{
    final UserDeviceDao_Impl owner;

    public UserDeviceUpdateAdapter(UserDeviceDao_Impl owner, RoomDatabase database) {
        super(database);
        this.owner = owner;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, UserDevice value) {
        String stringValue = value.userId;
        if (stringValue == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, stringValue);
        }

        stmt.bindLong(2, value.userDeviceID);
        stringValue = value.userIdentityPublicKey;
        if (stringValue == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, stringValue);
        }

        stringValue = value.deviceDescription;
        if (stringValue == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, stringValue);
        }

        stmt.bindLong(5, value.lastVerified);
        // The WHERE clause reuses the same userId and userDeviceID that were just set, so this
        // adapter can never move a row to a new key; renaming a user goes through updateUsername
        // instead.
        stringValue = value.userId;
        if (stringValue == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, stringValue);
        }

        stmt.bindLong(7, value.userDeviceID);
    }

    @Override
    public String createQuery() {
        // With OR ABORT, a constraint violation undoes this statement and throws, so the DAO's
        // transaction is not marked successful.
        return "UPDATE OR ABORT `user_device` SET `user_id` = ?,`user_device_id` = ?,`user_identity_public_key` = ?,`device_name` = ?,`last_verified` = ? WHERE `user_id` = ? AND `user_device_id` = ?";
    }
}
