/*
 * Deletes contacts rows matched by processed_number. Room builds the DELETE statement from
 * createQuery, and bind fills its single placeholder from each entity passed in.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.Contact;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

class ContactDao_Impl$2 extends EntityDeletionOrUpdateAdapter<Contact> {
    final ContactDao_Impl owner;

    public ContactDao_Impl$2(ContactDao_Impl contactDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.owner = contactDao_Impl;
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
    }

    @Override
    public String createQuery() {
        // Only processed_number is compared, so the other fields of the Contact passed in play no
        // part in which row is removed.
        return "DELETE FROM `contacts` WHERE `processed_number` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Contact contact) {
        String str = contact.processedNumber;
        // A null processed number binds NULL, and since `= NULL` is never true in SQL, such a
        // delete removes no rows.
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
    }
}
