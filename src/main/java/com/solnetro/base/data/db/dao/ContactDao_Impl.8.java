package com.solnetro.base.data.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;

import app.common.PlaceholderWriter;
import app.media2.MediaFactory;
import cursor.CursorColumnHelper;
import router.ActivityRouter;
import util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Room DAO implementation for the contacts table. Each query builds its IN list at run time
 * because the number of arguments varies per call. It binds one value per placeholder and maps
 * every row to a Contact field by field.
 */
public final class ContactDao_Impl implements ContactDao {

  /**
   * The database every query runs against. Each method checks its transaction state before
   * querying.
   */
  private final RoomDatabase __db;

  /**
   * Returns every contact whose processed_number is in contacts, in the order the database yields
   * them, with no grouping or sorting. Duplicate entries in contacts do not duplicate rows, since
   * IN only tests membership.
   */
  @Override
  public List<Contact> getContactsByFlatNumber(List<String> contacts) {
    StringBuilder _stringBuilder_1 = StringUtil.builderOf("SELECT * from contacts where processed_number IN (");
    // The returned count sizes the statement, and the loop below binds exactly contacts.size()
    // arguments starting at slot 1. The two must agree, and the list must not change between here
    // and the loop.
    final int _inputSize_1 = com.google.android.gms.internal.mlkit_vision_face.a.d(contacts, _stringBuilder_1, ")");
    final String _sql_1 = _stringBuilder_1.toString();
    final TreeMap treeMap_1 = RoomSQLiteQuery.queryPool;
    final RoomSQLiteQuery _statement_1 = MediaFactory.obtain(_inputSize_1, _sql_1);
    int _argIndex_1 = 1;
    for (String _item_1 : contacts) {
      // SQL parameters are numbered from 1. A null entry is bound as NULL, and NULL never compares
      // equal inside IN. Such an entry matches no row at all, not the rows whose column is NULL.
      if (_item_1 == null) {
        _statement_1.bindNull(_argIndex_1);
      } else {
        _statement_1.bindString(_argIndex_1, _item_1);
      }
      _argIndex_1++;
    }
    // This blocking read must not run inside a suspending Room transaction. The check throws
    // before any query is issued.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor_1 = ActivityRouter.query(__db, _statement_1)
;
    // Everything that reads the cursor sits inside this try. The cursor and statement are then
    // released even when a column lookup or a read throws.
    try {
      // Column positions are resolved once per query, not once per row. The row loop reuses them.
      final int _cursorIndexOfNumber_1 = CursorColumnHelper.columnIndex(_cursor_1, "number")
;
      final int _cursorIndexOfName_1 = CursorColumnHelper.columnIndex(_cursor_1, "name")
;
      final int _cursorIndexOfLookupKey_1 = CursorColumnHelper.columnIndex(_cursor_1, "lookup_key")
;
      final int _cursorIndexOfContactId_1 = CursorColumnHelper.columnIndex(_cursor_1, "contact_id")
;
      final int _cursorIndexOfPhotoUri_1 = CursorColumnHelper.columnIndex(_cursor_1, "photo_uri")
;
      final int _cursorIndexOfProcessedNumber_1 = CursorColumnHelper.columnIndex(_cursor_1, "processed_number")
;
      // The column is spelled is_favourite while the field is isFavorite. The string must match
      // the table's column name, not the field name.
      final int _cursorIndexOfIsFavorite_1 = CursorColumnHelper.columnIndex(_cursor_1, "is_favourite")
;
      final int _cursorIndexOfPublicKey_1 = CursorColumnHelper.columnIndex(_cursor_1, "publicKey")
;
      final int _cursorIndexOfSeed_1 = CursorColumnHelper.columnIndex(_cursor_1, "seed")
;
      final int _cursorIndexOfDesignation_1 = CursorColumnHelper.columnIndex(_cursor_1, "designation")
;
      final int _cursorIndexOfOfficeName_1 = CursorColumnHelper.columnIndex(_cursor_1, "officeName")
;
      final int _cursorIndexOfIsDeleted_1 = CursorColumnHelper.columnIndex(_cursor_1, "isDeleted")
;
      final int _cursorIndexOfIsSignedUp_1 = CursorColumnHelper.columnIndex(_cursor_1, "isSignedUp")
;
      final int _cursorIndexOfProfilePicture_1 = CursorColumnHelper.columnIndex(_cursor_1, "profilePicture")
;
      final int _cursorIndexOfProfileHash_1 = CursorColumnHelper.columnIndex(_cursor_1, "profileHash")
;
      final int _cursorIndexOfEmail_1 = CursorColumnHelper.columnIndex(_cursor_1, "email")
;
      final int _cursorIndexOfPhoneNumber_1 = CursorColumnHelper.columnIndex(_cursor_1, "phoneNumber")
;
      final int _cursorIndexOfSortOrder_1 = CursorColumnHelper.columnIndex(_cursor_1, "sortOrder")
;
      final int _cursorIndexOfIsBlocked_1 = CursorColumnHelper.columnIndex(_cursor_1, "isBlocked")
;
      // Presized to the row count so that adding rows never grows the list.
      final List<Contact> _result_1 = new ArrayList<Contact>(_cursor_1.getCount());
      // When nothing matches, the loop is never entered and an empty list is returned, never null.
      while (_cursor_1.moveToNext()) {
        final Contact _item_2;
        _item_2 = new Contact();
        // Each string column is checked for NULL first, so a SQL NULL becomes a null field rather
        // than a read of a missing value.
        if (_cursor_1.isNull(_cursorIndexOfNumber_1)) {
          _item_2.number = null;
        } else {
          _item_2.number = _cursor_1.getString(_cursorIndexOfNumber_1);
        }
        if (_cursor_1.isNull(_cursorIndexOfName_1)) {
          _item_2.name = null;
        } else {
          _item_2.name = _cursor_1.getString(_cursorIndexOfName_1);
        }
        if (_cursor_1.isNull(_cursorIndexOfLookupKey_1)) {
          _item_2.lookupKey = null;
        } else {
          _item_2.lookupKey = _cursor_1.getString(_cursorIndexOfLookupKey_1);
        }
        if (_cursor_1.isNull(_cursorIndexOfContactId_1)) {
          _item_2.contactId = null;
        } else {
          _item_2.contactId = _cursor_1.getString(_cursorIndexOfContactId_1);
        }
        if (_cursor_1.isNull(_cursorIndexOfPhotoUri_1)) {
          _item_2.photoUri = null;
        } else {
          _item_2.photoUri = _cursor_1.getString(_cursorIndexOfPhotoUri_1);
        }
        if (_cursor_1.isNull(_cursorIndexOfProcessedNumber_1)) {
          _item_2.processedNumber = null;
        } else {
          _item_2.processedNumber = _cursor_1.getString(_cursorIndexOfProcessedNumber_1);
        }
        // The flag columns have no NULL branch. The stored int always goes through
        // RoomBoolIntConverter, and the field is a primitive boolean.
        final boolean bool_1 = RoomBoolIntConverter.toBoolean(_cursor_1.getInt(_cursorIndexOfIsFavorite_1));
        _item_2.isFavorite = bool_1;
        if (_cursor_1.isNull(_cursorIndexOfPublicKey_1)) {
          _item_2.publicKey = null;
        } else {
          _item_2.publicKey = _cursor_1.getString(_cursorIndexOfPublicKey_1);
        }
        if (_cursor_1.isNull(_cursorIndexOfSeed_1)) {
          _item_2.seed = null;
        } else {
          _item_2.seed = _cursor_1.getString(_cursorIndexOfSeed_1);
        }
        if (_cursor_1.isNull(_cursorIndexOfDesignation_1)) {
          _item_2.designation = null;
        } else {
          _item_2.designation = _cursor_1.getString(_cursorIndexOfDesignation_1);
        }
        if (_cursor_1.isNull(_cursorIndexOfOfficeName_1)) {
          _item_2.officeName = null;
        } else {
          _item_2.officeName = _cursor_1.getString(_cursorIndexOfOfficeName_1);
        }
        final boolean bool_2 = RoomBoolIntConverter.toBoolean(_cursor_1.getInt(_cursorIndexOfIsDeleted_1));
        _item_2.isDeleted = bool_2;
        final boolean bool_3 = RoomBoolIntConverter.toBoolean(_cursor_1.getInt(_cursorIndexOfIsSignedUp_1));
        _item_2.isSignedUp = bool_3;
        if (_cursor_1.isNull(_cursorIndexOfProfilePicture_1)) {
          _item_2.profilePicture = null;
        } else {
          _item_2.profilePicture = _cursor_1.getString(_cursorIndexOfProfilePicture_1);
        }
        if (_cursor_1.isNull(_cursorIndexOfProfileHash_1)) {
          _item_2.profileHash = null;
        } else {
          _item_2.profileHash = _cursor_1.getString(_cursorIndexOfProfileHash_1);
        }
        if (_cursor_1.isNull(_cursorIndexOfEmail_1)) {
          _item_2.email = null;
        } else {
          _item_2.email = _cursor_1.getString(_cursorIndexOfEmail_1);
        }
        if (_cursor_1.isNull(_cursorIndexOfPhoneNumber_1)) {
          _item_2.phoneNumber = null;
        } else {
          _item_2.phoneNumber = _cursor_1.getString(_cursorIndexOfPhoneNumber_1);
        }
        if (_cursor_1.isNull(_cursorIndexOfSortOrder_1)) {
          _item_2.sortOrder = null;
        } else {
          _item_2.sortOrder = _cursor_1.getString(_cursorIndexOfSortOrder_1);
        }
        final boolean bool_4 = RoomBoolIntConverter.toBoolean(_cursor_1.getInt(_cursorIndexOfIsBlocked_1));
        _item_2.isBlocked = bool_4;
        _result_1.add(_item_2);
      }
      // The list holds plain Contact objects with no cursor references. It stays valid after the
      // finally block closes the cursor.
      return _result_1;
    } finally {
      // The cursor is closed before the statement is released. After release the statement goes
      // back to Room's shared pool and must not be touched again.
      _cursor_1.close();
      _statement_1.release();
    }
  }

  /**
   * Returns contacts whose processed_number or phoneNumber equals any entry of numbers, one row
   * per distinct pair, ordered by name. Each entry is bound twice, once for each column.
   */
  @Override
  public List<Contact> getContactsByNumber(String[] numbers) {
    StringBuilder _stringBuilder_2 = StringUtil.builderOf("select * from contacts where processed_number in(");
    // numbers must not be null; its length is read directly. Both IN lists use this same count.
    final int _inputSize_2 = numbers.length;
    PlaceholderWriter.appendPlaceholders(_inputSize_2, _stringBuilder_2);
    _stringBuilder_2.append(") or phoneNumber in(");
    final int _inputSize_3 = numbers.length;
    PlaceholderWriter.appendPlaceholders(_inputSize_3, _stringBuilder_2);
    // One row comes back per distinct (processed_number, phoneNumber) pair. With select *, the
    // other columns of that row come from one of the grouped rows, and the query does not fix
    // which one. Sorting is by name, ignoring case only for ASCII letters.
    _stringBuilder_2.append(") group by processed_number, phoneNumber order by name collate NOCASE asc");
    final String _sql_2 = _stringBuilder_2.toString();
    final TreeMap treeMap_2 = RoomSQLiteQuery.queryPool;
    // The statement is sized for both IN lists together, twice numbers.length. This must equal the
    // number of placeholders written above, or the second binding loop runs past the last slot.
    final RoomSQLiteQuery _statement_2 = MediaFactory.obtain(_inputSize_2+_inputSize_3, _sql_2);
    int _argIndex_2 = 1;
    for (String _item_3 : numbers) {
      if (_item_3 == null) {
        _statement_2.bindNull(_argIndex_2);
      } else {
        _statement_2.bindString(_argIndex_2, _item_3);
      }
      _argIndex_2++;
    }
    // The phoneNumber list reuses the same array, but its placeholders come after the
    // processed_number ones. Binding therefore restarts at 1 plus the first list's size. With 3
    // numbers, slots 1 to 3 hold them for processed_number and slots 4 to 6 hold them again for
    // phoneNumber.
    _argIndex_2 = 1 + _inputSize_2;
    for (String _item_4 : numbers) {
      if (_item_4 == null) {
        _statement_2.bindNull(_argIndex_2);
      } else {
        _statement_2.bindString(_argIndex_2, _item_4);
      }
      _argIndex_2++;
    }
    __db.assertNotSuspendingTransaction();
    // The cursor must be closed in the finally below on every path, including when mapping throws.
    final Cursor _cursor_2 = ActivityRouter.query(__db, _statement_2)
;
    try {
      final int _cursorIndexOfNumber_2 = CursorColumnHelper.columnIndex(_cursor_2, "number")
;
      final int _cursorIndexOfName_2 = CursorColumnHelper.columnIndex(_cursor_2, "name")
;
      final int _cursorIndexOfLookupKey_2 = CursorColumnHelper.columnIndex(_cursor_2, "lookup_key")
;
      final int _cursorIndexOfContactId_2 = CursorColumnHelper.columnIndex(_cursor_2, "contact_id")
;
      final int _cursorIndexOfPhotoUri_2 = CursorColumnHelper.columnIndex(_cursor_2, "photo_uri")
;
      final int _cursorIndexOfProcessedNumber_2 = CursorColumnHelper.columnIndex(_cursor_2, "processed_number")
;
      final int _cursorIndexOfIsFavorite_2 = CursorColumnHelper.columnIndex(_cursor_2, "is_favourite")
;
      final int _cursorIndexOfPublicKey_2 = CursorColumnHelper.columnIndex(_cursor_2, "publicKey")
;
      final int _cursorIndexOfSeed_2 = CursorColumnHelper.columnIndex(_cursor_2, "seed")
;
      final int _cursorIndexOfDesignation_2 = CursorColumnHelper.columnIndex(_cursor_2, "designation")
;
      final int _cursorIndexOfOfficeName_2 = CursorColumnHelper.columnIndex(_cursor_2, "officeName")
;
      final int _cursorIndexOfIsDeleted_2 = CursorColumnHelper.columnIndex(_cursor_2, "isDeleted")
;
      final int _cursorIndexOfIsSignedUp_2 = CursorColumnHelper.columnIndex(_cursor_2, "isSignedUp")
;
      final int _cursorIndexOfProfilePicture_2 = CursorColumnHelper.columnIndex(_cursor_2, "profilePicture")
;
      final int _cursorIndexOfProfileHash_2 = CursorColumnHelper.columnIndex(_cursor_2, "profileHash")
;
      final int _cursorIndexOfEmail_2 = CursorColumnHelper.columnIndex(_cursor_2, "email")
;
      final int _cursorIndexOfPhoneNumber_2 = CursorColumnHelper.columnIndex(_cursor_2, "phoneNumber")
;
      final int _cursorIndexOfSortOrder_2 = CursorColumnHelper.columnIndex(_cursor_2, "sortOrder")
;
      final int _cursorIndexOfIsBlocked_2 = CursorColumnHelper.columnIndex(_cursor_2, "isBlocked")
;
      // Presized to the row count. An empty result still yields an empty list, never null.
      final List<Contact> _result_2 = new ArrayList<Contact>(_cursor_2.getCount());
      while (_cursor_2.moveToNext()) {
        final Contact _item_5;
        _item_5 = new Contact();
        if (_cursor_2.isNull(_cursorIndexOfNumber_2)) {
          _item_5.number = null;
        } else {
          _item_5.number = _cursor_2.getString(_cursorIndexOfNumber_2);
        }
        if (_cursor_2.isNull(_cursorIndexOfName_2)) {
          _item_5.name = null;
        } else {
          _item_5.name = _cursor_2.getString(_cursorIndexOfName_2);
        }
        if (_cursor_2.isNull(_cursorIndexOfLookupKey_2)) {
          _item_5.lookupKey = null;
        } else {
          _item_5.lookupKey = _cursor_2.getString(_cursorIndexOfLookupKey_2);
        }
        if (_cursor_2.isNull(_cursorIndexOfContactId_2)) {
          _item_5.contactId = null;
        } else {
          _item_5.contactId = _cursor_2.getString(_cursorIndexOfContactId_2);
        }
        if (_cursor_2.isNull(_cursorIndexOfPhotoUri_2)) {
          _item_5.photoUri = null;
        } else {
          _item_5.photoUri = _cursor_2.getString(_cursorIndexOfPhotoUri_2);
        }
        if (_cursor_2.isNull(_cursorIndexOfProcessedNumber_2)) {
          _item_5.processedNumber = null;
        } else {
          _item_5.processedNumber = _cursor_2.getString(_cursorIndexOfProcessedNumber_2);
        }
        final boolean bool_5 = RoomBoolIntConverter.toBoolean(_cursor_2.getInt(_cursorIndexOfIsFavorite_2));
        _item_5.isFavorite = bool_5;
        if (_cursor_2.isNull(_cursorIndexOfPublicKey_2)) {
          _item_5.publicKey = null;
        } else {
          _item_5.publicKey = _cursor_2.getString(_cursorIndexOfPublicKey_2);
        }
        if (_cursor_2.isNull(_cursorIndexOfSeed_2)) {
          _item_5.seed = null;
        } else {
          _item_5.seed = _cursor_2.getString(_cursorIndexOfSeed_2);
        }
        if (_cursor_2.isNull(_cursorIndexOfDesignation_2)) {
          _item_5.designation = null;
        } else {
          _item_5.designation = _cursor_2.getString(_cursorIndexOfDesignation_2);
        }
        if (_cursor_2.isNull(_cursorIndexOfOfficeName_2)) {
          _item_5.officeName = null;
        } else {
          _item_5.officeName = _cursor_2.getString(_cursorIndexOfOfficeName_2);
        }
        final boolean bool_6 = RoomBoolIntConverter.toBoolean(_cursor_2.getInt(_cursorIndexOfIsDeleted_2));
        _item_5.isDeleted = bool_6;
        final boolean bool_7 = RoomBoolIntConverter.toBoolean(_cursor_2.getInt(_cursorIndexOfIsSignedUp_2));
        _item_5.isSignedUp = bool_7;
        if (_cursor_2.isNull(_cursorIndexOfProfilePicture_2)) {
          _item_5.profilePicture = null;
        } else {
          _item_5.profilePicture = _cursor_2.getString(_cursorIndexOfProfilePicture_2);
        }
        if (_cursor_2.isNull(_cursorIndexOfProfileHash_2)) {
          _item_5.profileHash = null;
        } else {
          _item_5.profileHash = _cursor_2.getString(_cursorIndexOfProfileHash_2);
        }
        if (_cursor_2.isNull(_cursorIndexOfEmail_2)) {
          _item_5.email = null;
        } else {
          _item_5.email = _cursor_2.getString(_cursorIndexOfEmail_2);
        }
        if (_cursor_2.isNull(_cursorIndexOfPhoneNumber_2)) {
          _item_5.phoneNumber = null;
        } else {
          _item_5.phoneNumber = _cursor_2.getString(_cursorIndexOfPhoneNumber_2);
        }
        if (_cursor_2.isNull(_cursorIndexOfSortOrder_2)) {
          _item_5.sortOrder = null;
        } else {
          _item_5.sortOrder = _cursor_2.getString(_cursorIndexOfSortOrder_2);
        }
        // Like the other flags, isBlocked has no NULL branch and always passes through the
        // converter.
        final boolean bool_8 = RoomBoolIntConverter.toBoolean(_cursor_2.getInt(_cursorIndexOfIsBlocked_2));
        _item_5.isBlocked = bool_8;
        _result_2.add(_item_5);
      }
      return _result_2;
    } finally {
      _cursor_2.close();
      _statement_2.release();
    }
  }

  /**
   * Returns contacts whose phoneNumber is in phoneNumbers, at most one row per phoneNumber value,
   * sorted by name ignoring ASCII case.
   */
  @Override
  public List<Contact> getContactsByPhoneNumber(String[] phoneNumbers) {
    StringBuilder _stringBuilder_3 = StringUtil.builderOf("select * from contacts where phoneNumber in(");
    final int _inputSize_4 = phoneNumbers.length;
    PlaceholderWriter.appendPlaceholders(_inputSize_4, _stringBuilder_3);
    // Grouping on phoneNumber alone collapses every contact sharing a number into one row. With
    // select *, the query does not fix which of them supplies the other columns.
    _stringBuilder_3.append(") group by phoneNumber order by name collate NOCASE asc");
    final String _sql_3 = _stringBuilder_3.toString();
    final TreeMap treeMap_3 = RoomSQLiteQuery.queryPool;
    // Sized to phoneNumbers.length, matching the single placeholder list written above and the one
    // binding loop below.
    final RoomSQLiteQuery _statement_3 = MediaFactory.obtain(_inputSize_4, _sql_3);
    int _argIndex_3 = 1;
    for (String _item_6 : phoneNumbers) {
      if (_item_6 == null) {
        _statement_3.bindNull(_argIndex_3);
      } else {
        _statement_3.bindString(_argIndex_3, _item_6);
      }
      _argIndex_3++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor_3 = ActivityRouter.query(__db, _statement_3)
;
    try {
      final int _cursorIndexOfNumber_3 = CursorColumnHelper.columnIndex(_cursor_3, "number")
;
      final int _cursorIndexOfName_3 = CursorColumnHelper.columnIndex(_cursor_3, "name")
;
      final int _cursorIndexOfLookupKey_3 = CursorColumnHelper.columnIndex(_cursor_3, "lookup_key")
;
      final int _cursorIndexOfContactId_3 = CursorColumnHelper.columnIndex(_cursor_3, "contact_id")
;
      final int _cursorIndexOfPhotoUri_3 = CursorColumnHelper.columnIndex(_cursor_3, "photo_uri")
;
      final int _cursorIndexOfProcessedNumber_3 = CursorColumnHelper.columnIndex(_cursor_3, "processed_number")
;
      final int _cursorIndexOfIsFavorite_3 = CursorColumnHelper.columnIndex(_cursor_3, "is_favourite")
;
      final int _cursorIndexOfPublicKey_3 = CursorColumnHelper.columnIndex(_cursor_3, "publicKey")
;
      final int _cursorIndexOfSeed_3 = CursorColumnHelper.columnIndex(_cursor_3, "seed")
;
      final int _cursorIndexOfDesignation_3 = CursorColumnHelper.columnIndex(_cursor_3, "designation")
;
      final int _cursorIndexOfOfficeName_3 = CursorColumnHelper.columnIndex(_cursor_3, "officeName")
;
      final int _cursorIndexOfIsDeleted_3 = CursorColumnHelper.columnIndex(_cursor_3, "isDeleted")
;
      final int _cursorIndexOfIsSignedUp_3 = CursorColumnHelper.columnIndex(_cursor_3, "isSignedUp")
;
      final int _cursorIndexOfProfilePicture_3 = CursorColumnHelper.columnIndex(_cursor_3, "profilePicture")
;
      final int _cursorIndexOfProfileHash_3 = CursorColumnHelper.columnIndex(_cursor_3, "profileHash")
;
      final int _cursorIndexOfEmail_3 = CursorColumnHelper.columnIndex(_cursor_3, "email")
;
      final int _cursorIndexOfPhoneNumber_3 = CursorColumnHelper.columnIndex(_cursor_3, "phoneNumber")
;
      final int _cursorIndexOfSortOrder_3 = CursorColumnHelper.columnIndex(_cursor_3, "sortOrder")
;
      final int _cursorIndexOfIsBlocked_3 = CursorColumnHelper.columnIndex(_cursor_3, "isBlocked")
;
      final List<Contact> _result_3 = new ArrayList<Contact>(_cursor_3.getCount());
      while (_cursor_3.moveToNext()) {
        final Contact _item_7;
        _item_7 = new Contact();
        if (_cursor_3.isNull(_cursorIndexOfNumber_3)) {
          _item_7.number = null;
        } else {
          _item_7.number = _cursor_3.getString(_cursorIndexOfNumber_3);
        }
        if (_cursor_3.isNull(_cursorIndexOfName_3)) {
          _item_7.name = null;
        } else {
          _item_7.name = _cursor_3.getString(_cursorIndexOfName_3);
        }
        if (_cursor_3.isNull(_cursorIndexOfLookupKey_3)) {
          _item_7.lookupKey = null;
        } else {
          _item_7.lookupKey = _cursor_3.getString(_cursorIndexOfLookupKey_3);
        }
        if (_cursor_3.isNull(_cursorIndexOfContactId_3)) {
          _item_7.contactId = null;
        } else {
          _item_7.contactId = _cursor_3.getString(_cursorIndexOfContactId_3);
        }
        if (_cursor_3.isNull(_cursorIndexOfPhotoUri_3)) {
          _item_7.photoUri = null;
        } else {
          _item_7.photoUri = _cursor_3.getString(_cursorIndexOfPhotoUri_3);
        }
        if (_cursor_3.isNull(_cursorIndexOfProcessedNumber_3)) {
          _item_7.processedNumber = null;
        } else {
          _item_7.processedNumber = _cursor_3.getString(_cursorIndexOfProcessedNumber_3);
        }
        final boolean bool_9 = RoomBoolIntConverter.toBoolean(_cursor_3.getInt(_cursorIndexOfIsFavorite_3));
        _item_7.isFavorite = bool_9;
        if (_cursor_3.isNull(_cursorIndexOfPublicKey_3)) {
          _item_7.publicKey = null;
        } else {
          _item_7.publicKey = _cursor_3.getString(_cursorIndexOfPublicKey_3);
        }
        if (_cursor_3.isNull(_cursorIndexOfSeed_3)) {
          _item_7.seed = null;
        } else {
          _item_7.seed = _cursor_3.getString(_cursorIndexOfSeed_3);
        }
        if (_cursor_3.isNull(_cursorIndexOfDesignation_3)) {
          _item_7.designation = null;
        } else {
          _item_7.designation = _cursor_3.getString(_cursorIndexOfDesignation_3);
        }
        if (_cursor_3.isNull(_cursorIndexOfOfficeName_3)) {
          _item_7.officeName = null;
        } else {
          _item_7.officeName = _cursor_3.getString(_cursorIndexOfOfficeName_3);
        }
        final boolean bool_10 = RoomBoolIntConverter.toBoolean(_cursor_3.getInt(_cursorIndexOfIsDeleted_3));
        _item_7.isDeleted = bool_10;
        final boolean bool_11 = RoomBoolIntConverter.toBoolean(_cursor_3.getInt(_cursorIndexOfIsSignedUp_3));
        _item_7.isSignedUp = bool_11;
        if (_cursor_3.isNull(_cursorIndexOfProfilePicture_3)) {
          _item_7.profilePicture = null;
        } else {
          _item_7.profilePicture = _cursor_3.getString(_cursorIndexOfProfilePicture_3);
        }
        if (_cursor_3.isNull(_cursorIndexOfProfileHash_3)) {
          _item_7.profileHash = null;
        } else {
          _item_7.profileHash = _cursor_3.getString(_cursorIndexOfProfileHash_3);
        }
        if (_cursor_3.isNull(_cursorIndexOfEmail_3)) {
          _item_7.email = null;
        } else {
          _item_7.email = _cursor_3.getString(_cursorIndexOfEmail_3);
        }
        if (_cursor_3.isNull(_cursorIndexOfPhoneNumber_3)) {
          _item_7.phoneNumber = null;
        } else {
          _item_7.phoneNumber = _cursor_3.getString(_cursorIndexOfPhoneNumber_3);
        }
        if (_cursor_3.isNull(_cursorIndexOfSortOrder_3)) {
          _item_7.sortOrder = null;
        } else {
          _item_7.sortOrder = _cursor_3.getString(_cursorIndexOfSortOrder_3);
        }
        final boolean bool_12 = RoomBoolIntConverter.toBoolean(_cursor_3.getInt(_cursorIndexOfIsBlocked_3));
        _item_7.isBlocked = bool_12;
        _result_3.add(_item_7);
      }
      return _result_3;
    } finally {
      _cursor_3.close();
      _statement_3.release();
    }
  }

  /**
   * Returns contacts whose processed_number is in processedNumbers, at most one row per
   * processed_number value, sorted by name ignoring ASCII case. Rows whose processed_number is
   * NULL are never matched.
   */
  @Override
  public List<Contact> getContactsByProcessedNumber(String[] processedNumbers) {
    StringBuilder _stringBuilder_4 = StringUtil.builderOf("select * from contacts where processed_number in(");
    final int _inputSize_5 = processedNumbers.length;
    PlaceholderWriter.appendPlaceholders(_inputSize_5, _stringBuilder_4);
    _stringBuilder_4.append(")  group by processed_number order by name collate NOCASE asc");
    final String _sql_4 = _stringBuilder_4.toString();
    final TreeMap treeMap_4 = RoomSQLiteQuery.queryPool;
    // Sized to processedNumbers.length, matching the single placeholder list and the one binding
    // loop below.
    final RoomSQLiteQuery _statement_4 = MediaFactory.obtain(_inputSize_5, _sql_4);
    int _argIndex_4 = 1;
    for (String _item_8 : processedNumbers) {
      // A null entry is bound as NULL and matches no row, because NULL never equals anything
      // inside IN.
      if (_item_8 == null) {
        _statement_4.bindNull(_argIndex_4);
      } else {
        _statement_4.bindString(_argIndex_4, _item_8);
      }
      _argIndex_4++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor_4 = ActivityRouter.query(__db, _statement_4)
;
    try {
      final int _cursorIndexOfNumber_4 = CursorColumnHelper.columnIndex(_cursor_4, "number")
;
      final int _cursorIndexOfName_4 = CursorColumnHelper.columnIndex(_cursor_4, "name")
;
      final int _cursorIndexOfLookupKey_4 = CursorColumnHelper.columnIndex(_cursor_4, "lookup_key")
;
      final int _cursorIndexOfContactId_4 = CursorColumnHelper.columnIndex(_cursor_4, "contact_id")
;
      final int _cursorIndexOfPhotoUri_4 = CursorColumnHelper.columnIndex(_cursor_4, "photo_uri")
;
      final int _cursorIndexOfProcessedNumber_4 = CursorColumnHelper.columnIndex(_cursor_4, "processed_number")
;
      final int _cursorIndexOfIsFavorite_4 = CursorColumnHelper.columnIndex(_cursor_4, "is_favourite")
;
      final int _cursorIndexOfPublicKey_4 = CursorColumnHelper.columnIndex(_cursor_4, "publicKey")
;
      final int _cursorIndexOfSeed_4 = CursorColumnHelper.columnIndex(_cursor_4, "seed")
;
      final int _cursorIndexOfDesignation_4 = CursorColumnHelper.columnIndex(_cursor_4, "designation")
;
      final int _cursorIndexOfOfficeName_4 = CursorColumnHelper.columnIndex(_cursor_4, "officeName")
;
      final int _cursorIndexOfIsDeleted_4 = CursorColumnHelper.columnIndex(_cursor_4, "isDeleted")
;
      final int _cursorIndexOfIsSignedUp_4 = CursorColumnHelper.columnIndex(_cursor_4, "isSignedUp")
;
      final int _cursorIndexOfProfilePicture_4 = CursorColumnHelper.columnIndex(_cursor_4, "profilePicture")
;
      final int _cursorIndexOfProfileHash_4 = CursorColumnHelper.columnIndex(_cursor_4, "profileHash")
;
      final int _cursorIndexOfEmail_4 = CursorColumnHelper.columnIndex(_cursor_4, "email")
;
      final int _cursorIndexOfPhoneNumber_4 = CursorColumnHelper.columnIndex(_cursor_4, "phoneNumber")
;
      final int _cursorIndexOfSortOrder_4 = CursorColumnHelper.columnIndex(_cursor_4, "sortOrder")
;
      final int _cursorIndexOfIsBlocked_4 = CursorColumnHelper.columnIndex(_cursor_4, "isBlocked")
;
      final List<Contact> _result_4 = new ArrayList<Contact>(_cursor_4.getCount());
      while (_cursor_4.moveToNext()) {
        final Contact _item_9;
        _item_9 = new Contact();
        if (_cursor_4.isNull(_cursorIndexOfNumber_4)) {
          _item_9.number = null;
        } else {
          _item_9.number = _cursor_4.getString(_cursorIndexOfNumber_4);
        }
        if (_cursor_4.isNull(_cursorIndexOfName_4)) {
          _item_9.name = null;
        } else {
          _item_9.name = _cursor_4.getString(_cursorIndexOfName_4);
        }
        if (_cursor_4.isNull(_cursorIndexOfLookupKey_4)) {
          _item_9.lookupKey = null;
        } else {
          _item_9.lookupKey = _cursor_4.getString(_cursorIndexOfLookupKey_4);
        }
        if (_cursor_4.isNull(_cursorIndexOfContactId_4)) {
          _item_9.contactId = null;
        } else {
          _item_9.contactId = _cursor_4.getString(_cursorIndexOfContactId_4);
        }
        if (_cursor_4.isNull(_cursorIndexOfPhotoUri_4)) {
          _item_9.photoUri = null;
        } else {
          _item_9.photoUri = _cursor_4.getString(_cursorIndexOfPhotoUri_4);
        }
        if (_cursor_4.isNull(_cursorIndexOfProcessedNumber_4)) {
          _item_9.processedNumber = null;
        } else {
          _item_9.processedNumber = _cursor_4.getString(_cursorIndexOfProcessedNumber_4);
        }
        final boolean bool_13 = RoomBoolIntConverter.toBoolean(_cursor_4.getInt(_cursorIndexOfIsFavorite_4));
        _item_9.isFavorite = bool_13;
        if (_cursor_4.isNull(_cursorIndexOfPublicKey_4)) {
          _item_9.publicKey = null;
        } else {
          _item_9.publicKey = _cursor_4.getString(_cursorIndexOfPublicKey_4);
        }
        if (_cursor_4.isNull(_cursorIndexOfSeed_4)) {
          _item_9.seed = null;
        } else {
          _item_9.seed = _cursor_4.getString(_cursorIndexOfSeed_4);
        }
        if (_cursor_4.isNull(_cursorIndexOfDesignation_4)) {
          _item_9.designation = null;
        } else {
          _item_9.designation = _cursor_4.getString(_cursorIndexOfDesignation_4);
        }
        if (_cursor_4.isNull(_cursorIndexOfOfficeName_4)) {
          _item_9.officeName = null;
        } else {
          _item_9.officeName = _cursor_4.getString(_cursorIndexOfOfficeName_4);
        }
        final boolean bool_14 = RoomBoolIntConverter.toBoolean(_cursor_4.getInt(_cursorIndexOfIsDeleted_4));
        _item_9.isDeleted = bool_14;
        final boolean bool_15 = RoomBoolIntConverter.toBoolean(_cursor_4.getInt(_cursorIndexOfIsSignedUp_4));
        _item_9.isSignedUp = bool_15;
        if (_cursor_4.isNull(_cursorIndexOfProfilePicture_4)) {
          _item_9.profilePicture = null;
        } else {
          _item_9.profilePicture = _cursor_4.getString(_cursorIndexOfProfilePicture_4);
        }
        if (_cursor_4.isNull(_cursorIndexOfProfileHash_4)) {
          _item_9.profileHash = null;
        } else {
          _item_9.profileHash = _cursor_4.getString(_cursorIndexOfProfileHash_4);
        }
        if (_cursor_4.isNull(_cursorIndexOfEmail_4)) {
          _item_9.email = null;
        } else {
          _item_9.email = _cursor_4.getString(_cursorIndexOfEmail_4);
        }
        if (_cursor_4.isNull(_cursorIndexOfPhoneNumber_4)) {
          _item_9.phoneNumber = null;
        } else {
          _item_9.phoneNumber = _cursor_4.getString(_cursorIndexOfPhoneNumber_4);
        }
        if (_cursor_4.isNull(_cursorIndexOfSortOrder_4)) {
          _item_9.sortOrder = null;
        } else {
          _item_9.sortOrder = _cursor_4.getString(_cursorIndexOfSortOrder_4);
        }
        final boolean bool_16 = RoomBoolIntConverter.toBoolean(_cursor_4.getInt(_cursorIndexOfIsBlocked_4));
        _item_9.isBlocked = bool_16;
        _result_4.add(_item_9);
      }
      return _result_4;
    } finally {
      // The same close-then-release order applies here: the pooled statement must not be used once
      // released.
      _cursor_4.close();
      _statement_4.release();
    }
  }
}
