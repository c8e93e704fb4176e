/*
 * Binds a Contact to a Room update that overwrites all nineteen columns of the contacts row whose
 * processed_number equals the entity's own. bind fills placeholders 1 to 19 in the same order as
 * the column list and then fills 20 for the WHERE clause. The same field feeds both the SET value
 * and the row lookup, so this update cannot move a row to a new processed number. It only rewrites
 * the other columns of the matching row.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

class ContactDao_Impl$3 extends EntityDeletionOrUpdateAdapter<Contact> {
    final ContactDao_Impl owner;

    public ContactDao_Impl$3(ContactDao_Impl contactDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.owner = contactDao_Impl;
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
    }

    @Override
    public String createQuery() {
        // With UPDATE OR ABORT, a new value that breaks a constraint makes SQLite abort the
        // statement and undo its changes. The error surfaces to the caller as an exception rather
        // than being replaced or ignored.
        return "UPDATE OR ABORT `contacts` SET `number` = ?,`name` = ?,`lookup_key` = ?,`contact_id` = ?,`photo_uri` = ?,`processed_number` = ?,`is_favourite` = ?,`publicKey` = ?,`seed` = ?,`designation` = ?,`officeName` = ?,`isDeleted` = ?,`isSignedUp` = ?,`profilePicture` = ?,`profileHash` = ?,`email` = ?,`phoneNumber` = ?,`sortOrder` = ?,`isBlocked` = ? WHERE `processed_number` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Contact contact) {
        // Indices 1 to 19 line up with the SET list in order. For example, photo_uri is the fifth
        // assignment and gets index 5.
        String str = contact.number;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        str = contact.name;
        if (str == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str);
        }
        if (contact.lookupKey == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, contact.lookupKey);
        }
        if (contact.contactId == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, contact.contactId);
        }
        if (contact.photoUri == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, contact.photoUri);
        }
        // processedNumber is bound here for the SET clause and bound again at index 20 for the
        // WHERE clause.
        str = contact.processedNumber;
        if (str == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, str);
        }
        // The flags are converted through RoomBoolIntConverter.toInt with no null check, as in the
        // insert adapter.
        supportSQLiteStatement.bindLong(7, RoomBoolIntConverter.toInt(contact.isFavorite));
        if (contact.publicKey == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, contact.publicKey);
        }
        if (contact.seed == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, contact.seed);
        }
        if (contact.designation == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, contact.designation);
        }
        if (contact.officeName == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, contact.officeName);
        }
        supportSQLiteStatement.bindLong(12, RoomBoolIntConverter.toInt(contact.isDeleted));
        supportSQLiteStatement.bindLong(13, RoomBoolIntConverter.toInt(contact.isSignedUp));
        if (contact.profilePicture == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, contact.profilePicture);
        }
        if (contact.profileHash == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, contact.profileHash);
        }
        if (contact.email == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindString(16, contact.email);
        }
        if (contact.phoneNumber == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, contact.phoneNumber);
        }
        if (contact.sortOrder == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindString(18, contact.sortOrder);
        }
        supportSQLiteStatement.bindLong(19, RoomBoolIntConverter.toInt(contact.isBlocked));
        // Placeholder 20 is the WHERE value. A null processed number matches no row, so the update
        // changes nothing and Room reports zero rows affected.
        str = contact.processedNumber;
        if (str == null) {
            supportSQLiteStatement.bindNull(20);
        } else {
            supportSQLiteStatement.bindString(20, str);
        }
    }
}
