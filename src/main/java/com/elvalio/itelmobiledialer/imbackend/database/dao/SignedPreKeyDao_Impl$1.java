/*
 * Binds a SignedPreKey's three fields into an insert-or-replace statement for the signed_prekey
 * table. The owning DAO's insert methods hand entities to this adapter, which prepares the SQL and
 * then calls bind once for each entity before running it.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.elvalio.itelmobiledialer.imbackend.database.entities.SignedPreKey;
import androidx.sqlite.db.SupportSQLiteStatement;


class SignedPreKeyDao_Impl$1 extends EntityInsertionAdapter {
    final SignedPreKeyDao_Impl dao;

    public SignedPreKeyDao_Impl$1(SignedPreKeyDao_Impl dao, RoomDatabase database) {
        super(database);
        Intrinsics.checkNotNullParameter(database, "database");
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `signed_prekey` (`signed_prekey_id`,`record`,`signed_prekey_public_key`) VALUES (?,?,?)";
    }

    /**
     * Fills placeholders 1 to 3 in column order. A null field binds SQL NULL rather than throwing,
     * and the id is read through intValue and widened to long.
     */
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
    }

    /**
     * Untyped entry point called by the base adapter; an item that is not a SignedPreKey fails
     * with a ClassCastException.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, Object item) {
        bind(statement, (SignedPreKey) item);
    }
}
