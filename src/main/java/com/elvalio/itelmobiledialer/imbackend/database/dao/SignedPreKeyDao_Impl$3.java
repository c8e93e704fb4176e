/*
 * Updates a signed_prekey row in place. The DAO's update method passes an entity here, and bind
 * fills the SET columns and then the WHERE key from that same entity. The WHERE key equals the new
 * id, so this path cannot change a row's id; only record and the public key are actually
 * rewritten. With UPDATE OR ABORT, a constraint violation fails the statement.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.elvalio.itelmobiledialer.imbackend.database.entities.SignedPreKey;
import androidx.sqlite.db.SupportSQLiteStatement;


class SignedPreKeyDao_Impl$3 extends EntityDeletionOrUpdateAdapter {
    final SignedPreKeyDao_Impl dao;

    public SignedPreKeyDao_Impl$3(SignedPreKeyDao_Impl dao, RoomDatabase database) {
        super(database);
        Intrinsics.checkNotNullParameter(database, "database");
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `signed_prekey` SET `signed_prekey_id` = ?,`record` = ?,`signed_prekey_public_key` = ? WHERE `signed_prekey_id` = ?";
    }

    public void bind(SupportSQLiteStatement statement, SignedPreKey value) {
        if (value.signedPreKeyId == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, value.signedPreKeyId.intValue());
        }
        if (value.record == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.record);
        }
        if (value.signed_preKey_public_key == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.signed_preKey_public_key);
        }
        // key for the WHERE clause
        if (value.signedPreKeyId == null) {
            // A null id leaves the WHERE clause unmatched, so the update touches zero rows.
            statement.bindNull(4);
        } else {
            statement.bindLong(4, value.signedPreKeyId.intValue());
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object item) {
        bind(statement, (SignedPreKey) item);
    }
}
