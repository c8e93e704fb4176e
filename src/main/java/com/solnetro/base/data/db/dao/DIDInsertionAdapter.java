/*
 * Binds all 25 columns of a DIDV3 into an INSERT OR REPLACE on did_table for DIDDao_Impl's insert
 * and insertAll. Nullable object fields become NULL when they are absent, and primitives are bound
 * directly. The type enum is turned into text through the dao's converter, and the two booleans
 * through RoomBoolIntConverter.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;
import com.solnetro.base.data.model.did.DIDV3;

class DIDInsertionAdapter extends EntityInsertionAdapter<DIDV3> {
	/**
	 * The dao is kept so that bind can reach __DIDType_enumToString; the Intrinsics call throws if
	 * database is null.
	 */
	DIDInsertionAdapter(DIDDao_Impl dao, RoomDatabase database) {
		super(database);
		this.dao = dao;
		Intrinsics.checkNotNullParameter(database, "database");
	}

	@Override
	public String createQuery() {
		// The order of this column list fixes the bind index of each value: verificationStatus is
		// 1 and socialMediaFlag is 25, so adding or moving a column means renumbering every bind
		// below. OR REPLACE means a row that conflicts on a unique constraint is deleted before
		// the new one is written.
		String _query = "INSERT OR REPLACE INTO `did_table` (`verificationStatus`,`did_id`,`didOwner`,`didNumber`,`didPrefix`,`expiredDate`,`orderDateTimestamp`,`rate`,`setupCost`,`forwardedNumber`,`expireAfterInSec`,`expireTimestamp`,`didServiceType`,`type`,`monthlyRate`,`quarterlyRate`,`yearlyRate`,`rejectReason`,`isAutoRenew`,`needVerification`,`restrictionMsg`,`countryName`,`countryISO2`,`unSubscribed`,`socialMediaFlag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		return _query;
	}

	@Override
	public void bind(SupportSQLiteStatement stmt, DIDV3 value) {
		if (value.getVerificationStatus() == null) {
			stmt.bindNull(1);
		} else {
			stmt.bindString(1, value.getVerificationStatus());
		}
		if (value.getDidID() == null) {
			stmt.bindNull(2);
		} else {
			stmt.bindLong(2, value.getDidID());
		}
		if (value.getDidOwner() == null) {
			stmt.bindNull(3);
		} else {
			stmt.bindLong(3, value.getDidOwner());
		}
		if (value.getDidNumber() == null) {
			stmt.bindNull(4);
		} else {
			stmt.bindString(4, value.getDidNumber());
		}
		if (value.getDidPrefix() == null) {
			stmt.bindNull(5);
		} else {
			stmt.bindString(5, value.getDidPrefix());
		}
		if (value.getExpireDate() == null) {
			stmt.bindNull(6);
		} else {
			stmt.bindString(6, value.getExpireDate());
		}
		// These getters return primitives, so no null check is needed; orderDateTimestamp takes
		// index 7 and the rates take 8 and 9.
		stmt.bindLong(7, value.getOrderDateTimestamp());
		stmt.bindDouble(8, value.getRate());
		stmt.bindDouble(9, value.getSetupCost());
		if (value.getForwardedNumber() == null) {
			stmt.bindNull(10);
		} else {
			stmt.bindString(10, value.getForwardedNumber());
		}
		stmt.bindLong(11, value.getExpireAfterInSec());
		stmt.bindLong(12, value.getExpireTimestamp());
		if (value.getDidServiceType() == null) {
			stmt.bindNull(13);
		} else {
			stmt.bindString(13, value.getDidServiceType());
		}
		if (value.getType() == null) {
			stmt.bindNull(14);
		} else {
			String _tmp;
			// Only non-null types reach the converter. Its spelling, such as Quaterly, must match
			// what __DIDType_stringToEnum accepts when the row is read back.
			_tmp = dao.__DIDType_enumToString(value.getType());
			stmt.bindString(14, _tmp);
		}
		stmt.bindDouble(15, value.getMonthlyRate());
		stmt.bindDouble(16, value.getQuarterlyRate());
		stmt.bindDouble(17, value.getYearlyRate());
		if (value.getRejectReason() == null) {
			stmt.bindNull(18);
		} else {
			stmt.bindString(18, value.getRejectReason());
		}
		// Booleans are stored as integers through RoomBoolIntConverter.toInt, the same converter
		// family the dao uses to read them back.
		stmt.bindLong(19, RoomBoolIntConverter.toInt(value.isAutoRenew()));
		stmt.bindLong(20, RoomBoolIntConverter.toInt(value.getNeedVerification()));
		if (value.getRestrictionMsg() == null) {
			stmt.bindNull(21);
		} else {
			stmt.bindString(21, value.getRestrictionMsg());
		}
		if (value.getCountryName() == null) {
			stmt.bindNull(22);
		} else {
			stmt.bindString(22, value.getCountryName());
		}
		if (value.getCountryISO2() == null) {
			stmt.bindNull(23);
		} else {
			stmt.bindString(23, value.getCountryISO2());
		}
		stmt.bindLong(24, value.getUnSubscribed());
		stmt.bindLong(25, value.getSocialMediaFlag());
	}

	/**
	 * Set once in the constructor and used in bind for the type column.
	 */
	final DIDDao_Impl dao;
}
