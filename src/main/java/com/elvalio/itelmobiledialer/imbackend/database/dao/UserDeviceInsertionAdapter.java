/*
 * Writes a UserDevice by binding its five fields, in column order, to an INSERT OR REPLACE on
 * user_device; the DAO's insert and insertAll methods use it. When the new row clashes with a key
 * already stored, SQLite deletes the old row and inserts this one.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.elvalio.itelmobiledialer.imbackend.database.entities.UserDevice;
import androidx.sqlite.db.SupportSQLiteStatement;


class UserDeviceInsertionAdapter extends EntityInsertionAdapter<UserDevice>{
    final UserDeviceDao_Impl owner;

    public UserDeviceInsertionAdapter(UserDeviceDao_Impl owner, RoomDatabase database) {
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

        // deviceDescription is stored in the device_name column.
        stringValue = value.deviceDescription;
        if (stringValue == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, stringValue);
        }

        stmt.bindLong(5, value.lastVerified);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `user_device` (`user_id`,`user_device_id`,`user_identity_public_key`,`device_name`,`last_verified`) VALUES (?,?,?,?,?)";
    }
}
