/*
 * Deletes a signed_prekey row by its id. The DAO's delete method passes an entity to this adapter,
 * and bind puts only signedPreKeyId into the WHERE placeholder, so the entity's other fields play
 * no part.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.elvalio.itelmobiledialer.imbackend.database.entities.SignedPreKey;
import androidx.sqlite.db.SupportSQLiteStatement;


class SignedPreKeyDao_Impl$2 extends EntityDeletionOrUpdateAdapter {
    final SignedPreKeyDao_Impl dao;

    public SignedPreKeyDao_Impl$2(SignedPreKeyDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `signed_prekey` WHERE `signed_prekey_id` = ?";
    }

    /**
     * A null id binds NULL, and since `= NULL` never matches in SQL, nothing is deleted.
     */
    public void bind(SupportSQLiteStatement statement, SignedPreKey value) {
        if (value.signedPreKeyId == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, value.signedPreKeyId.intValue());
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object item) {
        bind(statement, (SignedPreKey) item);
    }
}
