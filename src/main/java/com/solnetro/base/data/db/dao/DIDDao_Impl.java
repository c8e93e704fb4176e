/*
 * Reads and writes rows of did_table as DIDV3 objects through one RoomDatabase. Whole-object
 * inserts, updates and deletes go through the three adapters built in the constructor. Targeted
 * deletes and single-column updates use shared statements that are compiled once and borrowed on
 * each call with acquire and release. Every write runs between beginTransaction and endTransaction
 * on __db, so a failure before setTransactionSuccessful rolls the change back. Reads map each
 * cursor row to a new DIDV3 field by field, converting the type column with the enum helpers and
 * the boolean columns with RoomBoolIntConverter. The LiveData readers run their query again
 * whenever did_table is invalidated.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.common.PlaceholderWriter;

import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;
import com.solnetro.base.data.model.did.DIDV3;

import cursors.CursorColumnHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import routing.ActivityRouter;

import util.StringUtil;

/**
 * Implements DIDDao on top of __db. Its instance fields are all final and are set once in the
 * constructor, so one instance can serve every caller of the DAO for the life of the database.
 */
public final class DIDDao_Impl implements DIDDao {
  /**
   * Every method and all three adapters work through this database, so its transactions and
   * invalidation tracker cover every read and write in this class.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole DIDV3 rows with INSERT OR REPLACE, binding all 25 columns; both insert and
   * insertAll use it.
   */
  private final EntityInsertionAdapter<DIDV3> __insertionAdapterOfDIDV3;

  /**
   * Deletes one row by its did_id; every other field of the passed object is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<DIDV3> __deletionAdapterOfDIDV3;

  /**
   * Rewrites all 25 columns of the row whose did_id matches the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<DIDV3> __updateAdapterOfDIDV3;

  /**
   * Each shared statement below compiles its SQL from createQuery when it is first acquired. It is
   * lent out by acquire, and the method must release it in finally so that later calls reuse it
   * rather than compiling a fresh copy.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Despite its name, this statement changes only the isAutoRenew column of the matched row.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateById;

  /**
   * Backs the updateById overload that takes a forwarded number.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateForwardedNumber;

  /**
   * Backs the eight-argument updateById overload, which sets seven verification and expiry columns
   * at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateVerification;

  /**
   * Passing this to each adapter lets their bind methods call __DIDType_enumToString. Nothing here
   * touches the database yet, because every statement is compiled only when it is first acquired.
   */
  public DIDDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDIDV3 = new DIDInsertionAdapter(this, __db);
    this.__deletionAdapterOfDIDV3 = new DIDDeletionAdapter(this, __db);
    this.__updateAdapterOfDIDV3 = new DIDUpdateAdapter(this, __db);
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this statement removes every row of did_table.
        final String _query = "DELETE FROM did_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single parameter at index 1 is the did_id, which deleteById binds as a string.
        final String _query = "DELETE FROM did_table WHERE did_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Index 1 is the isAutoRenew value and index 2 is the did_id; updateById(String, boolean)
        // binds them in that order.
        final String _query = "UPDATE did_table SET isAutoRenew=? WHERE did_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateForwardedNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Index 1 is the new forwardedNumber and index 2 is the did_id.
        final String _query = "UPDATE did_table SET forwardedNumber=? WHERE did_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVerification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The seven SET values take indices 1 to 7 and did_id takes index 8. The verification
        // overload of updateById binds in exactly this order, so reordering these columns means
        // reordering its binds as well.
        final String _query = "UPDATE did_table SET verificationStatus=?, expireAfterInSec=?, expireTimestamp=?, expiredDate=?, didServiceType=?, isAutoRenew=?, unSubscribed=? WHERE did_id = ?";
        return _query;
      }
    };
  }

  /**
   * Maps each DIDType constant to the exact text stored in the type column, for example Quaterly
   * to "Quaterly". It has package access so the insertion and update adapters can call it through
   * their dao field. Null maps to null. The default branch throws IllegalArgumentException for any
   * constant that is in the enum but missing from this switch.
   */
  String __DIDType_enumToString(final DIDV3.DIDType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case Monthly:
        return "Monthly";
        case Quaterly:
        return "Quaterly";
        case HalfYearly:
        return "HalfYearly";
        case Yearly:
        return "Yearly";
        default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * The inverse of __DIDType_enumToString, used by every reader for the type column. Null text
   * gives a null type. Any other text than the four exact spellings throws
   * IllegalArgumentException, including the same word in a different case. Because each reader
   * calls it inside its try block, the cursor is still closed, but the whole read fails rather
   * than skipping the row.
   */
  private DIDV3.DIDType __DIDType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "Monthly":
        return DIDV3.DIDType.Monthly;
        case "Quaterly":
        return DIDV3.DIDType.Quaterly;
        case "HalfYearly":
        return DIDV3.DIDType.HalfYearly;
        case "Yearly":
        return DIDV3.DIDType.Yearly;
        default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Returns the row id that insertAndReturnId reports for the new row. Because the statement is
   * INSERT OR REPLACE, a row that clashes with did on a unique constraint is deleted first, and
   * did takes its place.
   */
  @Override
  public long insert(final DIDV3 did) {
    // Checks that this blocking call is not being made inside a suspending transaction on __db.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDIDV3.insertAndReturnId(did);
      // Marking the transaction successful before the finally block is what makes endTransaction
      // commit. If insertAndReturnId throws, the mark is skipped and the insert is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction and returns the new row ids in list order. If any
   * element fails, the transaction is not marked successful, so none of the rows from this call
   * are kept.
   */
  @Override
  public List<Long> insertAll(final List<DIDV3> didList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfDIDV3.insertAndReturnIdsList(didList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose did_id equals did.getDidID() and returns how many rows that removed.
   * This is 0 when the id is null or absent, and 1 when the id names a single row.
   */
  @Override
  public int delete(final DIDV3 did) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the id, runs the delete once and returns its affected-row count, which
      // becomes the result.
      _total +=__deletionAdapterOfDIDV3.handle(did);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the row whose did_id matches did.getDidID() and returns the number
   * of rows changed. A null or unknown id gives 0, and no row is inserted.
   */
  @Override
  public int update(final DIDV3 did) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds all 26 parameters from did and returns the affected-row count.
      _total +=__updateAdapterOfDIDV3.handle(did);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released only after
    // endTransaction, so it is never returned while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs the unconditional delete. A rollback after this point, for example if committing
      // fails, would leave the table untouched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs even when the delete throws, so the shared statement is freed for the next
      // caller.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes every row whose didNumber is not among the given strings, so a call with ["a", "b"]
   * leaves only rows numbered a or b. SQL NOT IN rules apply: a row with a null didNumber is never
   * deleted. A null item in the list turns the test into NULL for every row not otherwise matched,
   * so then nothing is deleted at all.
   */
  @Override
  public void deleteAllExceptInList(final List<String> DID) {
    // The SQL text depends on the size of the list, so it is built and compiled on every call
    // instead of being held as a shared statement.
    final StringBuilder _stringBuilder = StringUtil.newQueryBuilder(__db, "DELETE FROM did_table WHERE didNumber NOT IN (");
    final int _inputSize = DID.size();
    // The loop below binds one value per item at indices 1 to _inputSize, so the markers written
    // here must match that count; with three items the indices run 1, 2 and 3.
    PlaceholderWriter.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled and fully bound before the transaction starts, so the transaction
    // covers only the delete itself.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : DID) {
      // A null item is bound as SQL NULL rather than skipped, which keeps each later item at its
      // own index.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // The delete runs once for the whole list; its affected-row count is not returned to the
      // caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose did_id equals didId, with the id passed as a String here. A null didId
   * is bound as NULL, and because did_id = NULL is never true in SQL, nothing is deleted.
   */
  @Override
  public void deleteById(final String didId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    if (didId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, didId);
    }
    __db.beginTransaction();
    try {
      // A single execution removes every matching row in one step; the count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is returned to its holder whether the delete succeeded or threw.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Sets only isAutoRenew on the row with the given did_id. The boolean is converted with
   * RoomBoolIntConverter.toInt, the same converter the adapters use when they write this column.
   * When didId is null or names no row, nothing changes and no error is raised.
   */
  @Override
  public void updateById(final String didId, final boolean isAutoRenew) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateById.acquire();
    int _argIndex = 1;
    // The value goes to index 1 because isAutoRenew comes first in the SET clause.
    _stmt.bindLong(_argIndex, RoomBoolIntConverter.toInt(isAutoRenew));
    _argIndex = 2;
    // The did_id goes to index 2, the WHERE parameter; null matches no row.
    if (didId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, didId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateById.release(_stmt);
    }
  }

  /**
   * Replaces forwardedNumber on the row with the given did_id. A null forwardedNumber writes NULL
   * into the column rather than leaving the old value in place.
   */
  @Override
  public void updateById(final String didId, final String forwardedNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateForwardedNumber.acquire();
    int _argIndex = 1;
    // The new number is bound at index 1 because it comes before the WHERE parameter in the query.
    if (forwardedNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, forwardedNumber);
    }
    _argIndex = 2;
    // did_id at index 2 picks the row; a null didId updates nothing.
    if (didId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, didId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateForwardedNumber.release(_stmt);
    }
  }

  /**
   * Rewrites seven status and expiry columns of the row whose did_id equals did_id, all in one
   * statement. Each null argument is written as NULL, so a caller who wants to keep a column must
   * pass its current value. Unlike the boolean overload, isAutoRenew and unsubscribed arrive as
   * Integer values and are stored exactly as given, without RoomBoolIntConverter.
   */
  @Override
  public void updateById(final Integer did_id, final String verificationStatus,
      final Long expireAfterInSec, final Long expireTimestamp, final String expiredDate,
      final String didServiceType, final Integer isAutoRenew, final Integer unsubscribed) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVerification.acquire();
    // Indices 1 to 7 follow the SET list in order: verificationStatus, expireAfterInSec,
    // expireTimestamp, expiredDate, didServiceType, isAutoRenew, unSubscribed.
    int _argIndex = 1;
    if (verificationStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, verificationStatus);
    }
    _argIndex = 2;
    if (expireAfterInSec == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, expireAfterInSec);
    }
    _argIndex = 3;
    if (expireTimestamp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, expireTimestamp);
    }
    _argIndex = 4;
    if (expiredDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, expiredDate);
    }
    _argIndex = 5;
    if (didServiceType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, didServiceType);
    }
    _argIndex = 6;
    if (isAutoRenew == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, isAutoRenew);
    }
    _argIndex = 7;
    if (unsubscribed == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, unsubscribed);
    }
    // The id comes last, at index 8, because it sits in the WHERE clause after the seven SET
    // values; unlike deleteById, it is bound as a number.
    _argIndex = 8;
    if (did_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, did_id);
    }
    __db.beginTransaction();
    try {
      // The update runs inside the transaction; if it throws, endTransaction rolls it back and the
      // finally block still releases the statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVerification.release(_stmt);
    }
  }

  /**
   * Loads every row of did_table into a new list, synchronously on the calling thread. An empty
   * table gives an empty list, never null.
   */
  @Override
  public List<DIDV3> getAll() {
    final String _sql = "SELECT * from did_table";
    // A pooled query with no arguments; it goes back to the pool in the finally block once the
    // cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row, so
      // the mapping does not depend on the order of columns in the table.
      final int _cursorIndexOfVerificationStatus = CursorColumnHelper.columnIndexOf(_cursor, "verificationStatus");
      final int _cursorIndexOfDidID = CursorColumnHelper.columnIndexOf(_cursor, "did_id");
      final int _cursorIndexOfDidOwner = CursorColumnHelper.columnIndexOf(_cursor, "didOwner");
      final int _cursorIndexOfDidNumber = CursorColumnHelper.columnIndexOf(_cursor, "didNumber");
      final int _cursorIndexOfDidPrefix = CursorColumnHelper.columnIndexOf(_cursor, "didPrefix");
      // The stored column is expiredDate, but it is written through setExpireDate.
      final int _cursorIndexOfExpireDate = CursorColumnHelper.columnIndexOf(_cursor, "expiredDate");
      final int _cursorIndexOfOrderDateTimestamp = CursorColumnHelper.columnIndexOf(_cursor, "orderDateTimestamp");
      final int _cursorIndexOfRate = CursorColumnHelper.columnIndexOf(_cursor, "rate");
      final int _cursorIndexOfSetupCost = CursorColumnHelper.columnIndexOf(_cursor, "setupCost");
      final int _cursorIndexOfForwardedNumber = CursorColumnHelper.columnIndexOf(_cursor, "forwardedNumber");
      final int _cursorIndexOfExpireAfterInSec = CursorColumnHelper.columnIndexOf(_cursor, "expireAfterInSec");
      final int _cursorIndexOfExpireTimestamp = CursorColumnHelper.columnIndexOf(_cursor, "expireTimestamp");
      final int _cursorIndexOfDidServiceType = CursorColumnHelper.columnIndexOf(_cursor, "didServiceType");
      final int _cursorIndexOfType = CursorColumnHelper.columnIndexOf(_cursor, "type");
      final int _cursorIndexOfMonthlyRate = CursorColumnHelper.columnIndexOf(_cursor, "monthlyRate");
      final int _cursorIndexOfQuarterlyRate = CursorColumnHelper.columnIndexOf(_cursor, "quarterlyRate");
      final int _cursorIndexOfYearlyRate = CursorColumnHelper.columnIndexOf(_cursor, "yearlyRate");
      final int _cursorIndexOfRejectReason = CursorColumnHelper.columnIndexOf(_cursor, "rejectReason");
      final int _cursorIndexOfIsAutoRenew = CursorColumnHelper.columnIndexOf(_cursor, "isAutoRenew");
      final int _cursorIndexOfNeedVerification = CursorColumnHelper.columnIndexOf(_cursor, "needVerification");
      final int _cursorIndexOfRestrictionMsg = CursorColumnHelper.columnIndexOf(_cursor, "restrictionMsg");
      final int _cursorIndexOfCountryName = CursorColumnHelper.columnIndexOf(_cursor, "countryName");
      final int _cursorIndexOfCountryISO2 = CursorColumnHelper.columnIndexOf(_cursor, "countryISO2");
      final int _cursorIndexOfUnSubscribed = CursorColumnHelper.columnIndexOf(_cursor, "unSubscribed");
      final int _cursorIndexOfSocialMediaFlag = CursorColumnHelper.columnIndexOf(_cursor, "socialMediaFlag");
      // The list is sized to the cursor's row count, so adding rows does not cause it to grow.
      final List<DIDV3> _result = new ArrayList<DIDV3>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // returns false after the last.
      while (_cursor.moveToNext()) {
        final DIDV3 _item;
        _item = new DIDV3();
        final String _tmpVerificationStatus;
        // Nullable text and Integer columns are checked with isNull first, so SQL NULL arrives in
        // DIDV3 as Java null and not as a default value.
        if (_cursor.isNull(_cursorIndexOfVerificationStatus)) {
          _tmpVerificationStatus = null;
        } else {
          _tmpVerificationStatus = _cursor.getString(_cursorIndexOfVerificationStatus);
        }
        _item.setVerificationStatus(_tmpVerificationStatus);
        final Integer _tmpDid_id;
        if (_cursor.isNull(_cursorIndexOfDidID)) {
          _tmpDid_id = null;
        } else {
          _tmpDid_id = _cursor.getInt(_cursorIndexOfDidID);
        }
        _item.setDidID(_tmpDid_id);
        final Integer _tmpDidOwner;
        if (_cursor.isNull(_cursorIndexOfDidOwner)) {
          _tmpDidOwner = null;
        } else {
          _tmpDidOwner = _cursor.getInt(_cursorIndexOfDidOwner);
        }
        _item.setDidOwner(_tmpDidOwner);
        final String _tmpDidNumber;
        if (_cursor.isNull(_cursorIndexOfDidNumber)) {
          _tmpDidNumber = null;
        } else {
          _tmpDidNumber = _cursor.getString(_cursorIndexOfDidNumber);
        }
        _item.setDidNumber(_tmpDidNumber);
        final String _tmpDidPrefix;
        if (_cursor.isNull(_cursorIndexOfDidPrefix)) {
          _tmpDidPrefix = null;
        } else {
          _tmpDidPrefix = _cursor.getString(_cursorIndexOfDidPrefix);
        }
        _item.setDidPrefix(_tmpDidPrefix);
        final String _tmpExpireDate;
        if (_cursor.isNull(_cursorIndexOfExpireDate)) {
          _tmpExpireDate = null;
        } else {
          _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
        }
        _item.setExpireDate(_tmpExpireDate);
        // orderDateTimestamp, the rates, the expiry numbers and the two int flags are read
        // straight into primitives with no isNull check, so they can never carry null into DIDV3.
        final long _tmpOrderDateTimestamp;
        _tmpOrderDateTimestamp = _cursor.getLong(_cursorIndexOfOrderDateTimestamp);
        _item.setOrderDateTimestamp(_tmpOrderDateTimestamp);
        final double _tmpRate;
        _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final double _tmpSetupCost;
        _tmpSetupCost = _cursor.getDouble(_cursorIndexOfSetupCost);
        _item.setSetupCost(_tmpSetupCost);
        final String _tmpForwardedNumber;
        if (_cursor.isNull(_cursorIndexOfForwardedNumber)) {
          _tmpForwardedNumber = null;
        } else {
          _tmpForwardedNumber = _cursor.getString(_cursorIndexOfForwardedNumber);
        }
        _item.setForwardedNumber(_tmpForwardedNumber);
        final long _tmpExpireAfterInSec;
        _tmpExpireAfterInSec = _cursor.getLong(_cursorIndexOfExpireAfterInSec);
        _item.setExpireAfterInSec(_tmpExpireAfterInSec);
        final long _tmpExpireTimestamp;
        _tmpExpireTimestamp = _cursor.getLong(_cursorIndexOfExpireTimestamp);
        _item.setExpireTimestamp(_tmpExpireTimestamp);
        final String _tmpDidServiceType;
        if (_cursor.isNull(_cursorIndexOfDidServiceType)) {
          _tmpDidServiceType = null;
        } else {
          _tmpDidServiceType = _cursor.getString(_cursorIndexOfDidServiceType);
        }
        _item.setDidServiceType(_tmpDidServiceType);
        final DIDV3.DIDType _tmpType;
        final String _tmp;
        // The type text is read without an isNull check and handed to __DIDType_stringToEnum. That
        // method maps null to a null type and throws on any text it does not know.
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = __DIDType_stringToEnum(_tmp);
        _item.setType(_tmpType);
        final double _tmpMonthlyRate;
        _tmpMonthlyRate = _cursor.getDouble(_cursorIndexOfMonthlyRate);
        _item.setMonthlyRate(_tmpMonthlyRate);
        final double _tmpQuarterlyRate;
        _tmpQuarterlyRate = _cursor.getDouble(_cursorIndexOfQuarterlyRate);
        _item.setQuarterlyRate(_tmpQuarterlyRate);
        final double _tmpYearlyRate;
        _tmpYearlyRate = _cursor.getDouble(_cursorIndexOfYearlyRate);
        _item.setYearlyRate(_tmpYearlyRate);
        final String _tmpRejectReason;
        if (_cursor.isNull(_cursorIndexOfRejectReason)) {
          _tmpRejectReason = null;
        } else {
          _tmpRejectReason = _cursor.getString(_cursorIndexOfRejectReason);
        }
        _item.setRejectReason(_tmpRejectReason);
        final Boolean _tmpIsAutoRenew;
        // Both boolean columns are stored as integers and are turned back into Boolean with
        // RoomBoolIntConverter.toBoolean.
        _tmpIsAutoRenew = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsAutoRenew));
        _item.setAutoRenew(_tmpIsAutoRenew);
        final Boolean _tmpNeedVerification;
        _tmpNeedVerification = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfNeedVerification));
        _item.setNeedVerification(_tmpNeedVerification);
        final String _tmpRestrictionMsg;
        if (_cursor.isNull(_cursorIndexOfRestrictionMsg)) {
          _tmpRestrictionMsg = null;
        } else {
          _tmpRestrictionMsg = _cursor.getString(_cursorIndexOfRestrictionMsg);
        }
        _item.setRestrictionMsg(_tmpRestrictionMsg);
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        _item.setCountryName(_tmpCountryName);
        final String _tmpCountryISO2;
        if (_cursor.isNull(_cursorIndexOfCountryISO2)) {
          _tmpCountryISO2 = null;
        } else {
          _tmpCountryISO2 = _cursor.getString(_cursorIndexOfCountryISO2);
        }
        _item.setCountryISO2(_tmpCountryISO2);
        final int _tmpUnSubscribed;
        _tmpUnSubscribed = _cursor.getInt(_cursorIndexOfUnSubscribed);
        _item.setUnSubscribed(_tmpUnSubscribed);
        final int _tmpSocialMediaFlag;
        _tmpSocialMediaFlag = _cursor.getInt(_cursorIndexOfSocialMediaFlag);
        _item.setSocialMediaFlag(_tmpSocialMediaFlag);
        // Each row becomes a separate DIDV3, so callers can change the items without affecting one
        // another.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen even if the
      // mapping throws, for example on an unknown type value.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row whose did_id equals didId, or null when there is none. If several rows
   * matched, only the first one the cursor returns would be used.
   */
  @Override
  public DIDV3 getById(final Integer didId) {
    final String _sql = "SELECT * FROM did_table WHERE did_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null didId is bound as NULL; did_id = NULL matches nothing, so the result is null.
    if (didId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, didId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
    try {
      final int _cursorIndexOfVerificationStatus = CursorColumnHelper.columnIndexOf(_cursor, "verificationStatus");
      final int _cursorIndexOfDidID = CursorColumnHelper.columnIndexOf(_cursor, "did_id");
      final int _cursorIndexOfDidOwner = CursorColumnHelper.columnIndexOf(_cursor, "didOwner");
      final int _cursorIndexOfDidNumber = CursorColumnHelper.columnIndexOf(_cursor, "didNumber");
      final int _cursorIndexOfDidPrefix = CursorColumnHelper.columnIndexOf(_cursor, "didPrefix");
      final int _cursorIndexOfExpireDate = CursorColumnHelper.columnIndexOf(_cursor, "expiredDate");
      final int _cursorIndexOfOrderDateTimestamp = CursorColumnHelper.columnIndexOf(_cursor, "orderDateTimestamp");
      final int _cursorIndexOfRate = CursorColumnHelper.columnIndexOf(_cursor, "rate");
      final int _cursorIndexOfSetupCost = CursorColumnHelper.columnIndexOf(_cursor, "setupCost");
      final int _cursorIndexOfForwardedNumber = CursorColumnHelper.columnIndexOf(_cursor, "forwardedNumber");
      final int _cursorIndexOfExpireAfterInSec = CursorColumnHelper.columnIndexOf(_cursor, "expireAfterInSec");
      final int _cursorIndexOfExpireTimestamp = CursorColumnHelper.columnIndexOf(_cursor, "expireTimestamp");
      final int _cursorIndexOfDidServiceType = CursorColumnHelper.columnIndexOf(_cursor, "didServiceType");
      final int _cursorIndexOfType = CursorColumnHelper.columnIndexOf(_cursor, "type");
      final int _cursorIndexOfMonthlyRate = CursorColumnHelper.columnIndexOf(_cursor, "monthlyRate");
      final int _cursorIndexOfQuarterlyRate = CursorColumnHelper.columnIndexOf(_cursor, "quarterlyRate");
      final int _cursorIndexOfYearlyRate = CursorColumnHelper.columnIndexOf(_cursor, "yearlyRate");
      final int _cursorIndexOfRejectReason = CursorColumnHelper.columnIndexOf(_cursor, "rejectReason");
      final int _cursorIndexOfIsAutoRenew = CursorColumnHelper.columnIndexOf(_cursor, "isAutoRenew");
      final int _cursorIndexOfNeedVerification = CursorColumnHelper.columnIndexOf(_cursor, "needVerification");
      final int _cursorIndexOfRestrictionMsg = CursorColumnHelper.columnIndexOf(_cursor, "restrictionMsg");
      final int _cursorIndexOfCountryName = CursorColumnHelper.columnIndexOf(_cursor, "countryName");
      final int _cursorIndexOfCountryISO2 = CursorColumnHelper.columnIndexOf(_cursor, "countryISO2");
      final int _cursorIndexOfUnSubscribed = CursorColumnHelper.columnIndexOf(_cursor, "unSubscribed");
      final int _cursorIndexOfSocialMediaFlag = CursorColumnHelper.columnIndexOf(_cursor, "socialMediaFlag");
      final DIDV3 _result;
      // moveToFirst returns false on an empty result, which is what selects the null branch at the
      // end.
      if (_cursor.moveToFirst()) {
        _result = new DIDV3();
        final String _tmpVerificationStatus;
        if (_cursor.isNull(_cursorIndexOfVerificationStatus)) {
          _tmpVerificationStatus = null;
        } else {
          _tmpVerificationStatus = _cursor.getString(_cursorIndexOfVerificationStatus);
        }
        _result.setVerificationStatus(_tmpVerificationStatus);
        final Integer _tmpDid_id;
        if (_cursor.isNull(_cursorIndexOfDidID)) {
          _tmpDid_id = null;
        } else {
          _tmpDid_id = _cursor.getInt(_cursorIndexOfDidID);
        }
        _result.setDidID(_tmpDid_id);
        final Integer _tmpDidOwner;
        if (_cursor.isNull(_cursorIndexOfDidOwner)) {
          _tmpDidOwner = null;
        } else {
          _tmpDidOwner = _cursor.getInt(_cursorIndexOfDidOwner);
        }
        _result.setDidOwner(_tmpDidOwner);
        final String _tmpDidNumber;
        if (_cursor.isNull(_cursorIndexOfDidNumber)) {
          _tmpDidNumber = null;
        } else {
          _tmpDidNumber = _cursor.getString(_cursorIndexOfDidNumber);
        }
        _result.setDidNumber(_tmpDidNumber);
        final String _tmpDidPrefix;
        if (_cursor.isNull(_cursorIndexOfDidPrefix)) {
          _tmpDidPrefix = null;
        } else {
          _tmpDidPrefix = _cursor.getString(_cursorIndexOfDidPrefix);
        }
        _result.setDidPrefix(_tmpDidPrefix);
        final String _tmpExpireDate;
        if (_cursor.isNull(_cursorIndexOfExpireDate)) {
          _tmpExpireDate = null;
        } else {
          _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
        }
        _result.setExpireDate(_tmpExpireDate);
        final long _tmpOrderDateTimestamp;
        _tmpOrderDateTimestamp = _cursor.getLong(_cursorIndexOfOrderDateTimestamp);
        _result.setOrderDateTimestamp(_tmpOrderDateTimestamp);
        final double _tmpRate;
        _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        _result.setRate(_tmpRate);
        final double _tmpSetupCost;
        _tmpSetupCost = _cursor.getDouble(_cursorIndexOfSetupCost);
        _result.setSetupCost(_tmpSetupCost);
        final String _tmpForwardedNumber;
        if (_cursor.isNull(_cursorIndexOfForwardedNumber)) {
          _tmpForwardedNumber = null;
        } else {
          _tmpForwardedNumber = _cursor.getString(_cursorIndexOfForwardedNumber);
        }
        _result.setForwardedNumber(_tmpForwardedNumber);
        final long _tmpExpireAfterInSec;
        _tmpExpireAfterInSec = _cursor.getLong(_cursorIndexOfExpireAfterInSec);
        _result.setExpireAfterInSec(_tmpExpireAfterInSec);
        final long _tmpExpireTimestamp;
        _tmpExpireTimestamp = _cursor.getLong(_cursorIndexOfExpireTimestamp);
        _result.setExpireTimestamp(_tmpExpireTimestamp);
        final String _tmpDidServiceType;
        if (_cursor.isNull(_cursorIndexOfDidServiceType)) {
          _tmpDidServiceType = null;
        } else {
          _tmpDidServiceType = _cursor.getString(_cursorIndexOfDidServiceType);
        }
        _result.setDidServiceType(_tmpDidServiceType);
        final DIDV3.DIDType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = __DIDType_stringToEnum(_tmp);
        // The same name-based column lookup and field mapping as in getAll, applied to a single
        // row.
        _result.setType(_tmpType);
        final double _tmpMonthlyRate;
        _tmpMonthlyRate = _cursor.getDouble(_cursorIndexOfMonthlyRate);
        _result.setMonthlyRate(_tmpMonthlyRate);
        final double _tmpQuarterlyRate;
        _tmpQuarterlyRate = _cursor.getDouble(_cursorIndexOfQuarterlyRate);
        _result.setQuarterlyRate(_tmpQuarterlyRate);
        final double _tmpYearlyRate;
        _tmpYearlyRate = _cursor.getDouble(_cursorIndexOfYearlyRate);
        _result.setYearlyRate(_tmpYearlyRate);
        final String _tmpRejectReason;
        if (_cursor.isNull(_cursorIndexOfRejectReason)) {
          _tmpRejectReason = null;
        } else {
          _tmpRejectReason = _cursor.getString(_cursorIndexOfRejectReason);
        }
        _result.setRejectReason(_tmpRejectReason);
        final Boolean _tmpIsAutoRenew;
        _tmpIsAutoRenew = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsAutoRenew));
        _result.setAutoRenew(_tmpIsAutoRenew);
        final Boolean _tmpNeedVerification;
        _tmpNeedVerification = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfNeedVerification));
        _result.setNeedVerification(_tmpNeedVerification);
        final String _tmpRestrictionMsg;
        if (_cursor.isNull(_cursorIndexOfRestrictionMsg)) {
          _tmpRestrictionMsg = null;
        } else {
          _tmpRestrictionMsg = _cursor.getString(_cursorIndexOfRestrictionMsg);
        }
        _result.setRestrictionMsg(_tmpRestrictionMsg);
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        _result.setCountryName(_tmpCountryName);
        final String _tmpCountryISO2;
        if (_cursor.isNull(_cursorIndexOfCountryISO2)) {
          _tmpCountryISO2 = null;
        } else {
          _tmpCountryISO2 = _cursor.getString(_cursorIndexOfCountryISO2);
        }
        _result.setCountryISO2(_tmpCountryISO2);
        final int _tmpUnSubscribed;
        _tmpUnSubscribed = _cursor.getInt(_cursorIndexOfUnSubscribed);
        _result.setUnSubscribed(_tmpUnSubscribed);
        final int _tmpSocialMediaFlag;
        _tmpSocialMediaFlag = _cursor.getInt(_cursorIndexOfSocialMediaFlag);
        _result.setSocialMediaFlag(_tmpSocialMediaFlag);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here because this query object is used only once, unlike in the LiveData readers
      // below.
      _statement.release();
    }
  }

  /**
   * Returns a LiveData that runs the query when it is observed, and again whenever the
   * invalidation tracker of __db reports a change to did_table. Only rows whose verificationStatus
   * equals exactly the text 'Active' are included.
   */
  @Override
  public LiveData<List<DIDV3>> getAllActive() {
    final String _sql = "SELECT * from did_table where verificationStatus = 'Active'";
    // This query object is acquired once and reused by every run of call, so it is released only
    // in finalize and not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only did_table is listed, so changes to any other table never cause this query to run again.
    return __db.getInvalidationTracker().createLiveData(new String[] {"did_table"}, new Callable<List<DIDV3>>() {
      @Override
      public List<DIDV3> call() throws Exception {
        final Cursor _cursor = ActivityRouter.query(__db, _statement);
        try {
          final int _cursorIndexOfVerificationStatus = CursorColumnHelper.columnIndexOf(_cursor, "verificationStatus");
          final int _cursorIndexOfDidID = CursorColumnHelper.columnIndexOf(_cursor, "did_id");
          final int _cursorIndexOfDidOwner = CursorColumnHelper.columnIndexOf(_cursor, "didOwner");
          final int _cursorIndexOfDidNumber = CursorColumnHelper.columnIndexOf(_cursor, "didNumber");
          final int _cursorIndexOfDidPrefix = CursorColumnHelper.columnIndexOf(_cursor, "didPrefix");
          final int _cursorIndexOfExpireDate = CursorColumnHelper.columnIndexOf(_cursor, "expiredDate");
          final int _cursorIndexOfOrderDateTimestamp = CursorColumnHelper.columnIndexOf(_cursor, "orderDateTimestamp");
          final int _cursorIndexOfRate = CursorColumnHelper.columnIndexOf(_cursor, "rate");
          final int _cursorIndexOfSetupCost = CursorColumnHelper.columnIndexOf(_cursor, "setupCost");
          final int _cursorIndexOfForwardedNumber = CursorColumnHelper.columnIndexOf(_cursor, "forwardedNumber");
          final int _cursorIndexOfExpireAfterInSec = CursorColumnHelper.columnIndexOf(_cursor, "expireAfterInSec");
          final int _cursorIndexOfExpireTimestamp = CursorColumnHelper.columnIndexOf(_cursor, "expireTimestamp");
          final int _cursorIndexOfDidServiceType = CursorColumnHelper.columnIndexOf(_cursor, "didServiceType");
          final int _cursorIndexOfType = CursorColumnHelper.columnIndexOf(_cursor, "type");
          final int _cursorIndexOfMonthlyRate = CursorColumnHelper.columnIndexOf(_cursor, "monthlyRate");
          final int _cursorIndexOfQuarterlyRate = CursorColumnHelper.columnIndexOf(_cursor, "quarterlyRate");
          final int _cursorIndexOfYearlyRate = CursorColumnHelper.columnIndexOf(_cursor, "yearlyRate");
          final int _cursorIndexOfRejectReason = CursorColumnHelper.columnIndexOf(_cursor, "rejectReason");
          final int _cursorIndexOfIsAutoRenew = CursorColumnHelper.columnIndexOf(_cursor, "isAutoRenew");
          final int _cursorIndexOfNeedVerification = CursorColumnHelper.columnIndexOf(_cursor, "needVerification");
          final int _cursorIndexOfRestrictionMsg = CursorColumnHelper.columnIndexOf(_cursor, "restrictionMsg");
          final int _cursorIndexOfCountryName = CursorColumnHelper.columnIndexOf(_cursor, "countryName");
          final int _cursorIndexOfCountryISO2 = CursorColumnHelper.columnIndexOf(_cursor, "countryISO2");
          final int _cursorIndexOfUnSubscribed = CursorColumnHelper.columnIndexOf(_cursor, "unSubscribed");
          final int _cursorIndexOfSocialMediaFlag = CursorColumnHelper.columnIndexOf(_cursor, "socialMediaFlag");
          // Each run builds a fresh list, so an observer receives a new list object on every
          // change and never an edited copy of the old one.
          final List<DIDV3> _result = new ArrayList<DIDV3>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DIDV3 _item;
            _item = new DIDV3();
            final String _tmpVerificationStatus;
            if (_cursor.isNull(_cursorIndexOfVerificationStatus)) {
              _tmpVerificationStatus = null;
            } else {
              _tmpVerificationStatus = _cursor.getString(_cursorIndexOfVerificationStatus);
            }
            _item.setVerificationStatus(_tmpVerificationStatus);
            final Integer _tmpDid_id;
            if (_cursor.isNull(_cursorIndexOfDidID)) {
              _tmpDid_id = null;
            } else {
              _tmpDid_id = _cursor.getInt(_cursorIndexOfDidID);
            }
            _item.setDidID(_tmpDid_id);
            final Integer _tmpDidOwner;
            if (_cursor.isNull(_cursorIndexOfDidOwner)) {
              _tmpDidOwner = null;
            } else {
              _tmpDidOwner = _cursor.getInt(_cursorIndexOfDidOwner);
            }
            _item.setDidOwner(_tmpDidOwner);
            final String _tmpDidNumber;
            if (_cursor.isNull(_cursorIndexOfDidNumber)) {
              _tmpDidNumber = null;
            } else {
              _tmpDidNumber = _cursor.getString(_cursorIndexOfDidNumber);
            }
            _item.setDidNumber(_tmpDidNumber);
            final String _tmpDidPrefix;
            if (_cursor.isNull(_cursorIndexOfDidPrefix)) {
              _tmpDidPrefix = null;
            } else {
              _tmpDidPrefix = _cursor.getString(_cursorIndexOfDidPrefix);
            }
            _item.setDidPrefix(_tmpDidPrefix);
            final String _tmpExpireDate;
            if (_cursor.isNull(_cursorIndexOfExpireDate)) {
              _tmpExpireDate = null;
            } else {
              _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
            }
            _item.setExpireDate(_tmpExpireDate);
            final long _tmpOrderDateTimestamp;
            _tmpOrderDateTimestamp = _cursor.getLong(_cursorIndexOfOrderDateTimestamp);
            _item.setOrderDateTimestamp(_tmpOrderDateTimestamp);
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            _item.setRate(_tmpRate);
            final double _tmpSetupCost;
            _tmpSetupCost = _cursor.getDouble(_cursorIndexOfSetupCost);
            _item.setSetupCost(_tmpSetupCost);
            final String _tmpForwardedNumber;
            if (_cursor.isNull(_cursorIndexOfForwardedNumber)) {
              _tmpForwardedNumber = null;
            } else {
              _tmpForwardedNumber = _cursor.getString(_cursorIndexOfForwardedNumber);
            }
            _item.setForwardedNumber(_tmpForwardedNumber);
            final long _tmpExpireAfterInSec;
            _tmpExpireAfterInSec = _cursor.getLong(_cursorIndexOfExpireAfterInSec);
            _item.setExpireAfterInSec(_tmpExpireAfterInSec);
            final long _tmpExpireTimestamp;
            _tmpExpireTimestamp = _cursor.getLong(_cursorIndexOfExpireTimestamp);
            _item.setExpireTimestamp(_tmpExpireTimestamp);
            final String _tmpDidServiceType;
            if (_cursor.isNull(_cursorIndexOfDidServiceType)) {
              _tmpDidServiceType = null;
            } else {
              _tmpDidServiceType = _cursor.getString(_cursorIndexOfDidServiceType);
            }
            _item.setDidServiceType(_tmpDidServiceType);
            final DIDV3.DIDType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __DIDType_stringToEnum(_tmp);
            _item.setType(_tmpType);
            final double _tmpMonthlyRate;
            _tmpMonthlyRate = _cursor.getDouble(_cursorIndexOfMonthlyRate);
            _item.setMonthlyRate(_tmpMonthlyRate);
            final double _tmpQuarterlyRate;
            _tmpQuarterlyRate = _cursor.getDouble(_cursorIndexOfQuarterlyRate);
            _item.setQuarterlyRate(_tmpQuarterlyRate);
            final double _tmpYearlyRate;
            _tmpYearlyRate = _cursor.getDouble(_cursorIndexOfYearlyRate);
            _item.setYearlyRate(_tmpYearlyRate);
            final String _tmpRejectReason;
            if (_cursor.isNull(_cursorIndexOfRejectReason)) {
              _tmpRejectReason = null;
            } else {
              _tmpRejectReason = _cursor.getString(_cursorIndexOfRejectReason);
            }
            _item.setRejectReason(_tmpRejectReason);
            final Boolean _tmpIsAutoRenew;
            _tmpIsAutoRenew = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsAutoRenew));
            _item.setAutoRenew(_tmpIsAutoRenew);
            final Boolean _tmpNeedVerification;
            _tmpNeedVerification = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfNeedVerification));
            _item.setNeedVerification(_tmpNeedVerification);
            final String _tmpRestrictionMsg;
            if (_cursor.isNull(_cursorIndexOfRestrictionMsg)) {
              _tmpRestrictionMsg = null;
            } else {
              _tmpRestrictionMsg = _cursor.getString(_cursorIndexOfRestrictionMsg);
            }
            _item.setRestrictionMsg(_tmpRestrictionMsg);
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            _item.setCountryName(_tmpCountryName);
            final String _tmpCountryISO2;
            if (_cursor.isNull(_cursorIndexOfCountryISO2)) {
              _tmpCountryISO2 = null;
            } else {
              _tmpCountryISO2 = _cursor.getString(_cursorIndexOfCountryISO2);
            }
            _item.setCountryISO2(_tmpCountryISO2);
            final int _tmpUnSubscribed;
            _tmpUnSubscribed = _cursor.getInt(_cursorIndexOfUnSubscribed);
            _item.setUnSubscribed(_tmpUnSubscribed);
            final int _tmpSocialMediaFlag;
            _tmpSocialMediaFlag = _cursor.getInt(_cursorIndexOfSocialMediaFlag);
            _item.setSocialMediaFlag(_tmpSocialMediaFlag);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement has to stay usable for the
          // next invalidation.
          _cursor.close();
        }
      }

      // Releases the shared query object once the callable is garbage collected, which happens
      // only after no LiveData refers to it any longer.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The live form of getAll: the same unfiltered query and the same row mapping, delivered through
   * LiveData and refreshed whenever did_table changes.
   */
  @Override
  public LiveData<List<DIDV3>> getAllLive() {
    final String _sql = "SELECT * from did_table";
    // Acquired once for the lifetime of the returned LiveData and freed in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"did_table"}, new Callable<List<DIDV3>>() {
      @Override
      public List<DIDV3> call() throws Exception {
        final Cursor _cursor = ActivityRouter.query(__db, _statement);
        try {
          final int _cursorIndexOfVerificationStatus = CursorColumnHelper.columnIndexOf(_cursor, "verificationStatus");
          final int _cursorIndexOfDidID = CursorColumnHelper.columnIndexOf(_cursor, "did_id");
          final int _cursorIndexOfDidOwner = CursorColumnHelper.columnIndexOf(_cursor, "didOwner");
          final int _cursorIndexOfDidNumber = CursorColumnHelper.columnIndexOf(_cursor, "didNumber");
          final int _cursorIndexOfDidPrefix = CursorColumnHelper.columnIndexOf(_cursor, "didPrefix");
          final int _cursorIndexOfExpireDate = CursorColumnHelper.columnIndexOf(_cursor, "expiredDate");
          final int _cursorIndexOfOrderDateTimestamp = CursorColumnHelper.columnIndexOf(_cursor, "orderDateTimestamp");
          final int _cursorIndexOfRate = CursorColumnHelper.columnIndexOf(_cursor, "rate");
          final int _cursorIndexOfSetupCost = CursorColumnHelper.columnIndexOf(_cursor, "setupCost");
          final int _cursorIndexOfForwardedNumber = CursorColumnHelper.columnIndexOf(_cursor, "forwardedNumber");
          final int _cursorIndexOfExpireAfterInSec = CursorColumnHelper.columnIndexOf(_cursor, "expireAfterInSec");
          final int _cursorIndexOfExpireTimestamp = CursorColumnHelper.columnIndexOf(_cursor, "expireTimestamp");
          final int _cursorIndexOfDidServiceType = CursorColumnHelper.columnIndexOf(_cursor, "didServiceType");
          final int _cursorIndexOfType = CursorColumnHelper.columnIndexOf(_cursor, "type");
          final int _cursorIndexOfMonthlyRate = CursorColumnHelper.columnIndexOf(_cursor, "monthlyRate");
          final int _cursorIndexOfQuarterlyRate = CursorColumnHelper.columnIndexOf(_cursor, "quarterlyRate");
          final int _cursorIndexOfYearlyRate = CursorColumnHelper.columnIndexOf(_cursor, "yearlyRate");
          final int _cursorIndexOfRejectReason = CursorColumnHelper.columnIndexOf(_cursor, "rejectReason");
          final int _cursorIndexOfIsAutoRenew = CursorColumnHelper.columnIndexOf(_cursor, "isAutoRenew");
          final int _cursorIndexOfNeedVerification = CursorColumnHelper.columnIndexOf(_cursor, "needVerification");
          final int _cursorIndexOfRestrictionMsg = CursorColumnHelper.columnIndexOf(_cursor, "restrictionMsg");
          final int _cursorIndexOfCountryName = CursorColumnHelper.columnIndexOf(_cursor, "countryName");
          final int _cursorIndexOfCountryISO2 = CursorColumnHelper.columnIndexOf(_cursor, "countryISO2");
          final int _cursorIndexOfUnSubscribed = CursorColumnHelper.columnIndexOf(_cursor, "unSubscribed");
          final int _cursorIndexOfSocialMediaFlag = CursorColumnHelper.columnIndexOf(_cursor, "socialMediaFlag");
          // An empty table produces an empty list, not null, on every refresh.
          final List<DIDV3> _result = new ArrayList<DIDV3>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DIDV3 _item;
            _item = new DIDV3();
            final String _tmpVerificationStatus;
            if (_cursor.isNull(_cursorIndexOfVerificationStatus)) {
              _tmpVerificationStatus = null;
            } else {
              _tmpVerificationStatus = _cursor.getString(_cursorIndexOfVerificationStatus);
            }
            _item.setVerificationStatus(_tmpVerificationStatus);
            final Integer _tmpDid_id;
            if (_cursor.isNull(_cursorIndexOfDidID)) {
              _tmpDid_id = null;
            } else {
              _tmpDid_id = _cursor.getInt(_cursorIndexOfDidID);
            }
            _item.setDidID(_tmpDid_id);
            final Integer _tmpDidOwner;
            if (_cursor.isNull(_cursorIndexOfDidOwner)) {
              _tmpDidOwner = null;
            } else {
              _tmpDidOwner = _cursor.getInt(_cursorIndexOfDidOwner);
            }
            _item.setDidOwner(_tmpDidOwner);
            final String _tmpDidNumber;
            if (_cursor.isNull(_cursorIndexOfDidNumber)) {
              _tmpDidNumber = null;
            } else {
              _tmpDidNumber = _cursor.getString(_cursorIndexOfDidNumber);
            }
            _item.setDidNumber(_tmpDidNumber);
            final String _tmpDidPrefix;
            if (_cursor.isNull(_cursorIndexOfDidPrefix)) {
              _tmpDidPrefix = null;
            } else {
              _tmpDidPrefix = _cursor.getString(_cursorIndexOfDidPrefix);
            }
            _item.setDidPrefix(_tmpDidPrefix);
            final String _tmpExpireDate;
            if (_cursor.isNull(_cursorIndexOfExpireDate)) {
              _tmpExpireDate = null;
            } else {
              _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
            }
            _item.setExpireDate(_tmpExpireDate);
            final long _tmpOrderDateTimestamp;
            _tmpOrderDateTimestamp = _cursor.getLong(_cursorIndexOfOrderDateTimestamp);
            _item.setOrderDateTimestamp(_tmpOrderDateTimestamp);
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            _item.setRate(_tmpRate);
            final double _tmpSetupCost;
            _tmpSetupCost = _cursor.getDouble(_cursorIndexOfSetupCost);
            _item.setSetupCost(_tmpSetupCost);
            final String _tmpForwardedNumber;
            if (_cursor.isNull(_cursorIndexOfForwardedNumber)) {
              _tmpForwardedNumber = null;
            } else {
              _tmpForwardedNumber = _cursor.getString(_cursorIndexOfForwardedNumber);
            }
            _item.setForwardedNumber(_tmpForwardedNumber);
            final long _tmpExpireAfterInSec;
            _tmpExpireAfterInSec = _cursor.getLong(_cursorIndexOfExpireAfterInSec);
            _item.setExpireAfterInSec(_tmpExpireAfterInSec);
            final long _tmpExpireTimestamp;
            _tmpExpireTimestamp = _cursor.getLong(_cursorIndexOfExpireTimestamp);
            _item.setExpireTimestamp(_tmpExpireTimestamp);
            final String _tmpDidServiceType;
            if (_cursor.isNull(_cursorIndexOfDidServiceType)) {
              _tmpDidServiceType = null;
            } else {
              _tmpDidServiceType = _cursor.getString(_cursorIndexOfDidServiceType);
            }
            _item.setDidServiceType(_tmpDidServiceType);
            final DIDV3.DIDType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __DIDType_stringToEnum(_tmp);
            _item.setType(_tmpType);
            final double _tmpMonthlyRate;
            _tmpMonthlyRate = _cursor.getDouble(_cursorIndexOfMonthlyRate);
            _item.setMonthlyRate(_tmpMonthlyRate);
            final double _tmpQuarterlyRate;
            _tmpQuarterlyRate = _cursor.getDouble(_cursorIndexOfQuarterlyRate);
            _item.setQuarterlyRate(_tmpQuarterlyRate);
            final double _tmpYearlyRate;
            _tmpYearlyRate = _cursor.getDouble(_cursorIndexOfYearlyRate);
            _item.setYearlyRate(_tmpYearlyRate);
            final String _tmpRejectReason;
            if (_cursor.isNull(_cursorIndexOfRejectReason)) {
              _tmpRejectReason = null;
            } else {
              _tmpRejectReason = _cursor.getString(_cursorIndexOfRejectReason);
            }
            _item.setRejectReason(_tmpRejectReason);
            final Boolean _tmpIsAutoRenew;
            _tmpIsAutoRenew = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsAutoRenew));
            _item.setAutoRenew(_tmpIsAutoRenew);
            final Boolean _tmpNeedVerification;
            _tmpNeedVerification = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfNeedVerification));
            _item.setNeedVerification(_tmpNeedVerification);
            final String _tmpRestrictionMsg;
            if (_cursor.isNull(_cursorIndexOfRestrictionMsg)) {
              _tmpRestrictionMsg = null;
            } else {
              _tmpRestrictionMsg = _cursor.getString(_cursorIndexOfRestrictionMsg);
            }
            _item.setRestrictionMsg(_tmpRestrictionMsg);
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            _item.setCountryName(_tmpCountryName);
            final String _tmpCountryISO2;
            if (_cursor.isNull(_cursorIndexOfCountryISO2)) {
              _tmpCountryISO2 = null;
            } else {
              _tmpCountryISO2 = _cursor.getString(_cursorIndexOfCountryISO2);
            }
            _item.setCountryISO2(_tmpCountryISO2);
            final int _tmpUnSubscribed;
            _tmpUnSubscribed = _cursor.getInt(_cursorIndexOfUnSubscribed);
            _item.setUnSubscribed(_tmpUnSubscribed);
            final int _tmpSocialMediaFlag;
            _tmpSocialMediaFlag = _cursor.getInt(_cursorIndexOfSocialMediaFlag);
            _item.setSocialMediaFlag(_tmpSocialMediaFlag);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even when mapping a row throws.
          _cursor.close();
        }
      }

      // Releases the query object only when the callable is collected, for the same reason as in
      // getAllActive.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The live form of getById: the id is bound once, here, so the returned LiveData always follows
   * the same did_id. It emits null whenever that row does not exist, including after the row is
   * deleted.
   */
  @Override
  public LiveData<DIDV3> getLiveDidById(final Integer didId) {
    final String _sql = "SELECT * FROM did_table WHERE did_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null didId is bound as NULL, so every emission is null.
    if (didId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, didId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"did_table"}, new Callable<DIDV3>() {
      @Override
      public DIDV3 call() throws Exception {
        final Cursor _cursor = ActivityRouter.query(__db, _statement);
        try {
          final int _cursorIndexOfVerificationStatus = CursorColumnHelper.columnIndexOf(_cursor, "verificationStatus");
          final int _cursorIndexOfDidID = CursorColumnHelper.columnIndexOf(_cursor, "did_id");
          final int _cursorIndexOfDidOwner = CursorColumnHelper.columnIndexOf(_cursor, "didOwner");
          final int _cursorIndexOfDidNumber = CursorColumnHelper.columnIndexOf(_cursor, "didNumber");
          final int _cursorIndexOfDidPrefix = CursorColumnHelper.columnIndexOf(_cursor, "didPrefix");
          final int _cursorIndexOfExpireDate = CursorColumnHelper.columnIndexOf(_cursor, "expiredDate");
          final int _cursorIndexOfOrderDateTimestamp = CursorColumnHelper.columnIndexOf(_cursor, "orderDateTimestamp");
          final int _cursorIndexOfRate = CursorColumnHelper.columnIndexOf(_cursor, "rate");
          final int _cursorIndexOfSetupCost = CursorColumnHelper.columnIndexOf(_cursor, "setupCost");
          final int _cursorIndexOfForwardedNumber = CursorColumnHelper.columnIndexOf(_cursor, "forwardedNumber");
          final int _cursorIndexOfExpireAfterInSec = CursorColumnHelper.columnIndexOf(_cursor, "expireAfterInSec");
          final int _cursorIndexOfExpireTimestamp = CursorColumnHelper.columnIndexOf(_cursor, "expireTimestamp");
          final int _cursorIndexOfDidServiceType = CursorColumnHelper.columnIndexOf(_cursor, "didServiceType");
          final int _cursorIndexOfType = CursorColumnHelper.columnIndexOf(_cursor, "type");
          final int _cursorIndexOfMonthlyRate = CursorColumnHelper.columnIndexOf(_cursor, "monthlyRate");
          final int _cursorIndexOfQuarterlyRate = CursorColumnHelper.columnIndexOf(_cursor, "quarterlyRate");
          final int _cursorIndexOfYearlyRate = CursorColumnHelper.columnIndexOf(_cursor, "yearlyRate");
          final int _cursorIndexOfRejectReason = CursorColumnHelper.columnIndexOf(_cursor, "rejectReason");
          final int _cursorIndexOfIsAutoRenew = CursorColumnHelper.columnIndexOf(_cursor, "isAutoRenew");
          final int _cursorIndexOfNeedVerification = CursorColumnHelper.columnIndexOf(_cursor, "needVerification");
          final int _cursorIndexOfRestrictionMsg = CursorColumnHelper.columnIndexOf(_cursor, "restrictionMsg");
          final int _cursorIndexOfCountryName = CursorColumnHelper.columnIndexOf(_cursor, "countryName");
          final int _cursorIndexOfCountryISO2 = CursorColumnHelper.columnIndexOf(_cursor, "countryISO2");
          final int _cursorIndexOfUnSubscribed = CursorColumnHelper.columnIndexOf(_cursor, "unSubscribed");
          final int _cursorIndexOfSocialMediaFlag = CursorColumnHelper.columnIndexOf(_cursor, "socialMediaFlag");
          final DIDV3 _result;
          // A missing row gives null rather than an exception, so observers must handle null
          // values.
          if (_cursor.moveToFirst()) {
            _result = new DIDV3();
            final String _tmpVerificationStatus;
            if (_cursor.isNull(_cursorIndexOfVerificationStatus)) {
              _tmpVerificationStatus = null;
            } else {
              _tmpVerificationStatus = _cursor.getString(_cursorIndexOfVerificationStatus);
            }
            _result.setVerificationStatus(_tmpVerificationStatus);
            final Integer _tmpDid_id;
            if (_cursor.isNull(_cursorIndexOfDidID)) {
              _tmpDid_id = null;
            } else {
              _tmpDid_id = _cursor.getInt(_cursorIndexOfDidID);
            }
            _result.setDidID(_tmpDid_id);
            final Integer _tmpDidOwner;
            if (_cursor.isNull(_cursorIndexOfDidOwner)) {
              _tmpDidOwner = null;
            } else {
              _tmpDidOwner = _cursor.getInt(_cursorIndexOfDidOwner);
            }
            _result.setDidOwner(_tmpDidOwner);
            final String _tmpDidNumber;
            if (_cursor.isNull(_cursorIndexOfDidNumber)) {
              _tmpDidNumber = null;
            } else {
              _tmpDidNumber = _cursor.getString(_cursorIndexOfDidNumber);
            }
            _result.setDidNumber(_tmpDidNumber);
            final String _tmpDidPrefix;
            if (_cursor.isNull(_cursorIndexOfDidPrefix)) {
              _tmpDidPrefix = null;
            } else {
              _tmpDidPrefix = _cursor.getString(_cursorIndexOfDidPrefix);
            }
            _result.setDidPrefix(_tmpDidPrefix);
            final String _tmpExpireDate;
            if (_cursor.isNull(_cursorIndexOfExpireDate)) {
              _tmpExpireDate = null;
            } else {
              _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
            }
            _result.setExpireDate(_tmpExpireDate);
            final long _tmpOrderDateTimestamp;
            _tmpOrderDateTimestamp = _cursor.getLong(_cursorIndexOfOrderDateTimestamp);
            _result.setOrderDateTimestamp(_tmpOrderDateTimestamp);
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            _result.setRate(_tmpRate);
            final double _tmpSetupCost;
            _tmpSetupCost = _cursor.getDouble(_cursorIndexOfSetupCost);
            _result.setSetupCost(_tmpSetupCost);
            final String _tmpForwardedNumber;
            if (_cursor.isNull(_cursorIndexOfForwardedNumber)) {
              _tmpForwardedNumber = null;
            } else {
              _tmpForwardedNumber = _cursor.getString(_cursorIndexOfForwardedNumber);
            }
            _result.setForwardedNumber(_tmpForwardedNumber);
            final long _tmpExpireAfterInSec;
            _tmpExpireAfterInSec = _cursor.getLong(_cursorIndexOfExpireAfterInSec);
            _result.setExpireAfterInSec(_tmpExpireAfterInSec);
            final long _tmpExpireTimestamp;
            _tmpExpireTimestamp = _cursor.getLong(_cursorIndexOfExpireTimestamp);
            _result.setExpireTimestamp(_tmpExpireTimestamp);
            final String _tmpDidServiceType;
            if (_cursor.isNull(_cursorIndexOfDidServiceType)) {
              _tmpDidServiceType = null;
            } else {
              _tmpDidServiceType = _cursor.getString(_cursorIndexOfDidServiceType);
            }
            _result.setDidServiceType(_tmpDidServiceType);
            final DIDV3.DIDType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __DIDType_stringToEnum(_tmp);
            _result.setType(_tmpType);
            final double _tmpMonthlyRate;
            _tmpMonthlyRate = _cursor.getDouble(_cursorIndexOfMonthlyRate);
            _result.setMonthlyRate(_tmpMonthlyRate);
            final double _tmpQuarterlyRate;
            _tmpQuarterlyRate = _cursor.getDouble(_cursorIndexOfQuarterlyRate);
            _result.setQuarterlyRate(_tmpQuarterlyRate);
            final double _tmpYearlyRate;
            _tmpYearlyRate = _cursor.getDouble(_cursorIndexOfYearlyRate);
            _result.setYearlyRate(_tmpYearlyRate);
            final String _tmpRejectReason;
            if (_cursor.isNull(_cursorIndexOfRejectReason)) {
              _tmpRejectReason = null;
            } else {
              _tmpRejectReason = _cursor.getString(_cursorIndexOfRejectReason);
            }
            _result.setRejectReason(_tmpRejectReason);
            final Boolean _tmpIsAutoRenew;
            _tmpIsAutoRenew = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsAutoRenew));
            _result.setAutoRenew(_tmpIsAutoRenew);
            final Boolean _tmpNeedVerification;
            _tmpNeedVerification = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfNeedVerification));
            _result.setNeedVerification(_tmpNeedVerification);
            final String _tmpRestrictionMsg;
            if (_cursor.isNull(_cursorIndexOfRestrictionMsg)) {
              _tmpRestrictionMsg = null;
            } else {
              _tmpRestrictionMsg = _cursor.getString(_cursorIndexOfRestrictionMsg);
            }
            _result.setRestrictionMsg(_tmpRestrictionMsg);
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            _result.setCountryName(_tmpCountryName);
            final String _tmpCountryISO2;
            if (_cursor.isNull(_cursorIndexOfCountryISO2)) {
              _tmpCountryISO2 = null;
            } else {
              _tmpCountryISO2 = _cursor.getString(_cursorIndexOfCountryISO2);
            }
            _result.setCountryISO2(_tmpCountryISO2);
            final int _tmpUnSubscribed;
            _tmpUnSubscribed = _cursor.getInt(_cursorIndexOfUnSubscribed);
            _result.setUnSubscribed(_tmpUnSubscribed);
            final int _tmpSocialMediaFlag;
            _tmpSocialMediaFlag = _cursor.getInt(_cursorIndexOfSocialMediaFlag);
            _result.setSocialMediaFlag(_tmpSocialMediaFlag);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query object is kept until collection because each refresh runs it again with
      // the same id.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an open cursor over every row of did_table without mapping it to DIDV3 objects; the
   * caller owns the cursor and must close it. Unlike the other readers, it calls __db.query
   * directly instead of ActivityRouter.query.
   */
  @Override
  public Cursor getUserDIDsCursor() {
    final String _sql = "SELECT * from did_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.query(_statement);
  }

  /**
   * Returns an empty list because the enum and boolean conversions are written out in this class,
   * so no extra converter classes have to be supplied.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
