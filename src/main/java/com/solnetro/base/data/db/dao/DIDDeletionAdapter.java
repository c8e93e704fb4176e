/*
 * Binds a DIDV3's did_id as the only parameter of a delete on did_table, so handle removes just
 * the rows with that key and ignores every other field.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import com.solnetro.base.data.model.did.DIDV3;

class DIDDeletionAdapter extends EntityDeletionOrUpdateAdapter<DIDV3> {
	DIDDeletionAdapter(DIDDao_Impl dao, RoomDatabase database) {
		super(database);
		this.dao = dao;
		Intrinsics.checkNotNullParameter(database, "database");
	}

	@Override
	public String createQuery() {
		String _query = "DELETE FROM `did_table` WHERE `did_id` = ?";
		return _query;
	}

	@Override
	public void bind(SupportSQLiteStatement stmt, DIDV3 value) {
		// A null id binds NULL, which matches no row, so handle returns 0.
		if (value.getDidID() == null) {
			stmt.bindNull(1);
		} else {
			stmt.bindLong(1, value.getDidID());
		}
	}

	final DIDDao_Impl dao;
}
