package com.solnetro.base.data.db.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;

import app.common.PlaceholderWriter;
import cursors.CursorColumnHelper;
import query.QueryFactory;
import router.ActivityRouter;
import util.SqlStrings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDao_Impl implements ContactDao {
  private final RoomDatabase __db;

  // Shared statements are compiled once and reused across calls. Each acquire() must be paired
  // with release() in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfRemoveFromFavoriteListByLookUpKey;

  private final SharedSQLiteStatement __preparedStmtOfRemoveFromFavoriteListByProcessedNumber;

  private final SharedSQLiteStatement __preparedStmtOfReplaceModifiedContact;

  @Override
  public LiveData<Boolean> isBlockedContactLive(String processedNumber) {
    // The same argument is bound to both placeholders, so a number matches a row by either
    // processed_number or phoneNumber. If several rows match, only the first row's flag is used.
    final String _sql = "select isBlocked from contacts WHERE processed_number = ? OR phoneNumber=?";
    final RoomSQLiteQuery _statement = QueryFactory.acquire(2, _sql);
    int _argIndex = 1;
    // A null argument binds NULL, and "= NULL" is never true in SQL, so no row matches and the
    // LiveData emits null.
    if (processedNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, processedNumber);
    }
    _argIndex = 2;
    if (processedNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, processedNumber);
    }
    // The query runs again whenever the contacts table is invalidated, so the bound statement has
    // to outlive every run. It is released only in finalize(), never after a call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, new Callable<Boolean>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = ActivityRouter.queryCursor(ContactDao_Impl.getDatabase(ContactDao_Impl.this), _statement);
        try {
          final Boolean _result;
          // Null means either no matching row or a NULL isBlocked column. Only a non-null value
          // becomes true (non-zero) or false (zero).
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public boolean isContact(String phoneNumber) {
    // COUNT(*) without GROUP BY always returns exactly one row, so the else branch below only
    // guards against an empty cursor.
    final String _sql = "SELECT COUNT(*) FROM CONTACTS WHERE processed_number=? OR phoneNumber=?";
    final RoomSQLiteQuery _statement = QueryFactory.acquire(2, _sql);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 2;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        // The raw count is passed to the converter, not a 0/1 flag. With two rows matching, the
        // value 2 reaches toBoolean.
        _tmp = _cursor.getInt(0);
        _result = RoomBoolIntConverter.toBoolean(_tmp);
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> isContactExists() {
    // Every processed_number is returned, one entry per row. Duplicates are kept, and NULL columns
    // become null list entries.
    final String _sql = "SELECT processed_number FROM CONTACTS";
    final RoomSQLiteQuery _statement = QueryFactory.acquire(0, _sql);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      // The list is presized to the row count, because every row adds exactly one entry.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isContactExistsByContactId(String contactId) {
    final String _sql = "SELECT COUNT(*) FROM CONTACTS WHERE contact_id=?";
    final RoomSQLiteQuery _statement = QueryFactory.acquire(1, _sql);
    int _argIndex = 1;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = RoomBoolIntConverter.toBoolean(_tmp);
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isContactExistsByProcessedNumber(String processedNumber) {
    final String _sql = "SELECT COUNT(*) FROM CONTACTS WHERE processed_number=?";
    final RoomSQLiteQuery _statement = QueryFactory.acquire(1, _sql);
    int _argIndex = 1;
    if (processedNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, processedNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = RoomBoolIntConverter.toBoolean(_tmp);
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String lookUpKeyByprocessed_number(String processedNumber) {
    // LIMIT 1 with no ORDER BY leaves the chosen row unspecified when several rows share the
    // number. Null is returned both for no match and for a NULL lookup_key.
    final String _sql = "SELECT lookup_key FROM CONTACTS WHERE processed_number=? OR phoneNumber=? LIMIT 1";
    final RoomSQLiteQuery _statement = QueryFactory.acquire(2, _sql);
    int _argIndex = 1;
    if (processedNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, processedNumber);
    }
    _argIndex = 2;
    if (processedNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, processedNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void removeFromFavoriteListByLookUpKey(String lookupkey) {
    // The check runs before the pooled statement is acquired, so a failing assertion never holds a
    // statement that is not released.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFromFavoriteListByLookUpKey.acquire();
    int _argIndex = 1;
    if (lookupkey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lookupkey);
    }
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped, and endTransaction then
    // rolls the change back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveFromFavoriteListByLookUpKey.release(_stmt);
    }
  }

  @Override
  public void removeFromFavoriteListByProcessedNumber(String processedNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFromFavoriteListByProcessedNumber.acquire();
    int _argIndex = 1;
    if (processedNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, processedNumber);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveFromFavoriteListByProcessedNumber.release(_stmt);
    }
  }

  @Override
  public void replaceModifiedContact(String name, String number, String lookUpKey, String contactId,
      String photoUri, String processedNumber, int isSignedUp) {
    // Bind positions must follow the placeholder order of the shared statement: name, number,
    // lookUpKey, contactId, photoUri, processedNumber, isSignedUp, then contactId again.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfReplaceModifiedContact.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (number == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, number);
    }
    _argIndex = 3;
    if (lookUpKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lookUpKey);
    }
    _argIndex = 4;
    if (contactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactId);
    }
    _argIndex = 5;
    if (photoUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, photoUri);
    }
    _argIndex = 6;
    if (processedNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, processedNumber);
    }
    _argIndex = 7;
    // The int is widened to long, and no null case exists for this argument.
    _stmt.bindLong(_argIndex, isSignedUp);
    _argIndex = 8;
    // contactId is bound a second time at position 8. Both positions must change together if the
    // argument changes.
    if (contactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfReplaceModifiedContact.release(_stmt);
    }
  }

  @Override
  public List<Contact> searchAllFavoriteContact(String searchKey) {
    // LIKE gets searchKey exactly as given, and the query adds no wildcards, so the caller
    // supplies any '%' it needs. GROUP BY contact_id keeps one row per contact. Rows with a NULL
    // or empty name sort last, and the rest sort case-insensitively.
    final String _sql = "SELECT * FROM CONTACTS WHERE is_favourite=1 AND (name like  ?  OR processed_number like ?) GROUP BY contact_id ORDER BY  (case when CONTACTS.name is null or CONTACTS.name = ''  then 1 else 0 end), CONTACTS.name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = QueryFactory.acquire(2, _sql);
    int _argIndex = 1;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    _argIndex = 2;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      // Column indexes are looked up once by name before the loop, so reordering the table's
      // columns does not break the reads below.
      final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfName = CursorColumnHelper.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfLookUpKey = CursorColumnHelper.getColumnIndex(_cursor, "lookup_key");
      final int _cursorIndexOfContactId = CursorColumnHelper.getColumnIndex(_cursor, "contact_id");
      final int _cursorIndexOfPhotoUri = CursorColumnHelper.getColumnIndex(_cursor, "photo_uri");
      final int _cursorIndexOfProcessedNumber = CursorColumnHelper.getColumnIndex(_cursor, "processed_number");
      final int _cursorIndexOfIsFavorite = CursorColumnHelper.getColumnIndex(_cursor, "is_favourite");
      final int _cursorIndexOfPublicKey = CursorColumnHelper.getColumnIndex(_cursor, "publicKey");
      final int _cursorIndexOfSeed = CursorColumnHelper.getColumnIndex(_cursor, "seed");
      final int _cursorIndexOfDesignation = CursorColumnHelper.getColumnIndex(_cursor, "designation");
      final int _cursorIndexOfOfficeName = CursorColumnHelper.getColumnIndex(_cursor, "officeName");
      final int _cursorIndexOfIsDeleted = CursorColumnHelper.getColumnIndex(_cursor, "isDeleted");
      final int _cursorIndexOfIsSignedUp = CursorColumnHelper.getColumnIndex(_cursor, "isSignedUp");
      final int _cursorIndexOfProfilePicture = CursorColumnHelper.getColumnIndex(_cursor, "profilePicture");
      final int _cursorIndexOfProfileHash = CursorColumnHelper.getColumnIndex(_cursor, "profileHash");
      final int _cursorIndexOfEmail = CursorColumnHelper.getColumnIndex(_cursor, "email");
      final int _cursorIndexOfPhoneNumber = CursorColumnHelper.getColumnIndex(_cursor, "phoneNumber");
      final int _cursorIndexOfSortOrder = CursorColumnHelper.getColumnIndex(_cursor, "sortOrder");
      final int _cursorIndexOfIsBlocked = CursorColumnHelper.getColumnIndex(_cursor, "isBlocked");
      final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Contact _item;
        _item = new Contact();
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item.number = null;
        } else {
          _item.number = _cursor.getString(_cursorIndexOfNumber);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfLookUpKey)) {
          _item.lookupKey = null;
        } else {
          _item.lookupKey = _cursor.getString(_cursorIndexOfLookUpKey);
        }
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _item.contactId = null;
        } else {
          _item.contactId = _cursor.getString(_cursorIndexOfContactId);
        }
        if (_cursor.isNull(_cursorIndexOfPhotoUri)) {
          _item.photoUri = null;
        } else {
          _item.photoUri = _cursor.getString(_cursorIndexOfPhotoUri);
        }
        if (_cursor.isNull(_cursorIndexOfProcessedNumber)) {
          _item.processedNumber = null;
        } else {
          _item.processedNumber = _cursor.getString(_cursorIndexOfProcessedNumber);
        }
        // The boolean columns are read with getInt and no null check, unlike the string columns.
        // They rely on the column holding a number.
        final boolean _tmpIsFavorite;
        _tmpIsFavorite = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
        _item.isFavorite = _tmpIsFavorite;
        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
          _item.publicKey = null;
        } else {
          _item.publicKey = _cursor.getString(_cursorIndexOfPublicKey);
        }
        if (_cursor.isNull(_cursorIndexOfSeed)) {
          _item.seed = null;
        } else {
          _item.seed = _cursor.getString(_cursorIndexOfSeed);
        }
        if (_cursor.isNull(_cursorIndexOfDesignation)) {
          _item.designation = null;
        } else {
          _item.designation = _cursor.getString(_cursorIndexOfDesignation);
        }
        if (_cursor.isNull(_cursorIndexOfOfficeName)) {
          _item.officeName = null;
        } else {
          _item.officeName = _cursor.getString(_cursorIndexOfOfficeName);
        }
        final boolean _tmpIsDeleted;
        _tmpIsDeleted = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDeleted));
        _item.isDeleted = _tmpIsDeleted;
        final boolean _tmpIsSignedUp;
        _tmpIsSignedUp = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsSignedUp));
        _item.isSignedUp = _tmpIsSignedUp;
        if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
          _item.profilePicture = null;
        } else {
          _item.profilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        }
        if (_cursor.isNull(_cursorIndexOfProfileHash)) {
          _item.profileHash = null;
        } else {
          _item.profileHash = _cursor.getString(_cursorIndexOfProfileHash);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.email = null;
        } else {
          _item.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _item.phoneNumber = null;
        } else {
          _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _item.sortOrder = null;
        } else {
          _item.sortOrder = _cursor.getString(_cursorIndexOfSortOrder);
        }
        final boolean _tmpIsBlocked;
        _tmpIsBlocked = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsBlocked));
        _item.isBlocked = _tmpIsBlocked;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor searchAllGroupedContact(String searchKey) {
    // This has the same filter and ordering as searchAllFavoriteContact, but without the
    // is_favourite condition.
    final String _sql = "SELECT * FROM CONTACTS WHERE name like  ?  OR processed_number like ? GROUP BY contact_id ORDER BY  (case when CONTACTS.name is null or CONTACTS.name = ''  then 1 else 0 end), CONTACTS.name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = QueryFactory.acquire(2, _sql);
    int _argIndex = 1;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    _argIndex = 2;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    // The open cursor goes to the caller, who must close it. Rows are read lazily, not copied
    // here.
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  @Override
  public List<Contact> searchContact(String userPubKey, String searchKey) {
    // Rows whose processed_number equals userPubKey are excluded. A null userPubKey makes "<>
    // NULL" never true, so the result is empty. Rows with a NULL processed_number are always
    // excluded. GROUP BY processed_number collapses duplicate numbers into one row.
    final String _sql = "SELECT * FROM CONTACTS WHERE processed_number <> ? AND ( name like ? OR processed_number like ? OR number like ? )GROUP BY processed_number ORDER BY (case when CONTACTS.name is null or CONTACTS.name = ''  then 1 else 0 end), CONTACTS.name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = QueryFactory.acquire(4, _sql);
    // Position 1 is userPubKey, and positions 2 to 4 all take searchKey for the name,
    // processed_number and number LIKE tests.
    int _argIndex = 1;
    if (userPubKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userPubKey);
    }
    _argIndex = 2;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    _argIndex = 3;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    _argIndex = 4;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfName = CursorColumnHelper.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfLookUpKey = CursorColumnHelper.getColumnIndex(_cursor, "lookup_key");
      final int _cursorIndexOfContactId = CursorColumnHelper.getColumnIndex(_cursor, "contact_id");
      final int _cursorIndexOfPhotoUri = CursorColumnHelper.getColumnIndex(_cursor, "photo_uri");
      final int _cursorIndexOfProcessedNumber = CursorColumnHelper.getColumnIndex(_cursor, "processed_number");
      final int _cursorIndexOfIsFavorite = CursorColumnHelper.getColumnIndex(_cursor, "is_favourite");
      final int _cursorIndexOfPublicKey = CursorColumnHelper.getColumnIndex(_cursor, "publicKey");
      final int _cursorIndexOfSeed = CursorColumnHelper.getColumnIndex(_cursor, "seed");
      final int _cursorIndexOfDesignation = CursorColumnHelper.getColumnIndex(_cursor, "designation");
      final int _cursorIndexOfOfficeName = CursorColumnHelper.getColumnIndex(_cursor, "officeName");
      final int _cursorIndexOfIsDeleted = CursorColumnHelper.getColumnIndex(_cursor, "isDeleted");
      final int _cursorIndexOfIsSignedUp = CursorColumnHelper.getColumnIndex(_cursor, "isSignedUp");
      final int _cursorIndexOfProfilePicture = CursorColumnHelper.getColumnIndex(_cursor, "profilePicture");
      final int _cursorIndexOfProfileHash = CursorColumnHelper.getColumnIndex(_cursor, "profileHash");
      final int _cursorIndexOfEmail = CursorColumnHelper.getColumnIndex(_cursor, "email");
      final int _cursorIndexOfPhoneNumber = CursorColumnHelper.getColumnIndex(_cursor, "phoneNumber");
      final int _cursorIndexOfSortOrder = CursorColumnHelper.getColumnIndex(_cursor, "sortOrder");
      final int _cursorIndexOfIsBlocked = CursorColumnHelper.getColumnIndex(_cursor, "isBlocked");
      final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Contact _item;
        _item = new Contact();
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item.number = null;
        } else {
          _item.number = _cursor.getString(_cursorIndexOfNumber);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfLookUpKey)) {
          _item.lookupKey = null;
        } else {
          _item.lookupKey = _cursor.getString(_cursorIndexOfLookUpKey);
        }
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _item.contactId = null;
        } else {
          _item.contactId = _cursor.getString(_cursorIndexOfContactId);
        }
        if (_cursor.isNull(_cursorIndexOfPhotoUri)) {
          _item.photoUri = null;
        } else {
          _item.photoUri = _cursor.getString(_cursorIndexOfPhotoUri);
        }
        if (_cursor.isNull(_cursorIndexOfProcessedNumber)) {
          _item.processedNumber = null;
        } else {
          _item.processedNumber = _cursor.getString(_cursorIndexOfProcessedNumber);
        }
        final boolean _tmpIsFavorite;
        _tmpIsFavorite = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
        _item.isFavorite = _tmpIsFavorite;
        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
          _item.publicKey = null;
        } else {
          _item.publicKey = _cursor.getString(_cursorIndexOfPublicKey);
        }
        if (_cursor.isNull(_cursorIndexOfSeed)) {
          _item.seed = null;
        } else {
          _item.seed = _cursor.getString(_cursorIndexOfSeed);
        }
        if (_cursor.isNull(_cursorIndexOfDesignation)) {
          _item.designation = null;
        } else {
          _item.designation = _cursor.getString(_cursorIndexOfDesignation);
        }
        if (_cursor.isNull(_cursorIndexOfOfficeName)) {
          _item.officeName = null;
        } else {
          _item.officeName = _cursor.getString(_cursorIndexOfOfficeName);
        }
        final boolean _tmpIsDeleted;
        _tmpIsDeleted = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDeleted));
        _item.isDeleted = _tmpIsDeleted;
        final boolean _tmpIsSignedUp;
        _tmpIsSignedUp = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsSignedUp));
        _item.isSignedUp = _tmpIsSignedUp;
        if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
          _item.profilePicture = null;
        } else {
          _item.profilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        }
        if (_cursor.isNull(_cursorIndexOfProfileHash)) {
          _item.profileHash = null;
        } else {
          _item.profileHash = _cursor.getString(_cursorIndexOfProfileHash);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.email = null;
        } else {
          _item.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _item.phoneNumber = null;
        } else {
          _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _item.sortOrder = null;
        } else {
          _item.sortOrder = _cursor.getString(_cursorIndexOfSortOrder);
        }
        final boolean _tmpIsBlocked;
        _tmpIsBlocked = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsBlocked));
        _item.isBlocked = _tmpIsBlocked;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor searchContactCursor(String userPubKey, String searchKey) {
    // This is the same SQL and binding order as searchContact, but the cursor is returned unread
    // and the caller must close it.
    final String _sql = "SELECT * FROM CONTACTS WHERE processed_number <> ? AND ( name like ? OR processed_number like ? OR number like ? )GROUP BY processed_number ORDER BY  (case when CONTACTS.name is null or CONTACTS.name = ''  then 1 else 0 end), CONTACTS.name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = QueryFactory.acquire(4, _sql);
    int _argIndex = 1;
    if (userPubKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userPubKey);
    }
    _argIndex = 2;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    _argIndex = 3;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    _argIndex = 4;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  @Override
  public Cursor searchFavoriteContacts(String searchKey) {
    // Unlike searchAllFavoriteContact, there is no GROUP BY here, so one contact can appear more
    // than once. There is also no empty-name rule: NULL names sort first in SQLite ascending
    // order.
    final String _sql = "SELECT * FROM CONTACTS WHERE is_favourite=1 AND (name LIKE ? OR processed_number LIKE ?)ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = QueryFactory.acquire(2, _sql);
    int _argIndex = 1;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    _argIndex = 2;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  @Override
  public void updateAllContactBlockedStatus(List<String> processedNumbers) {
    // There is no WHERE clause, so every row in contacts is rewritten. Rows matching either list
    // get 1, and all others are reset to 0. Passing a partial list therefore unblocks everyone not
    // in it.
    StringBuilder _stringBuilder = SqlStrings.startSql(__db, "UPDATE contacts SET isBlocked = CASE WHEN processed_number IN (");
    final int _inputSize = com.google.android.gms.internal.mlkit_vision_face.a.d(processedNumbers, _stringBuilder, ") OR phoneNumber IN (");
    final int _inputSize_1 = processedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize_1, _stringBuilder);
    _stringBuilder.append(") THEN 1 ELSE 0 END");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Each number is bound twice, once for processed_number and once for phoneNumber, in list
    // order both times.
    for (String _item : processedNumbers) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The second list's indexes start right after _inputSize, so the SQL must hold exactly
    // _inputSize placeholders before the phoneNumber list. For example, with three numbers and
    // _inputSize 3, the first loop binds 1 to 3 and the second binds 4 to 6.
    int _argIndex_1 = (1 + _inputSize);
    for (String _item_1 : processedNumbers) {
      if (_item_1 == null) {
        _stmt.bindNull(_argIndex_1);
      } else {
        _stmt.bindString(_argIndex_1, _item_1);
      }
      _argIndex_1++;
    }
    // The single UPDATE runs in a transaction, so a failure leaves every row's isBlocked
    // unchanged.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBlockedStatus(List<String> processedNumbers) {
    // This only ever sets isBlocked to 1. Rows not in the list keep their current value, so it
    // cannot unblock anyone.
    StringBuilder _stringBuilder = SqlStrings.startSql(__db, "UPDATE contacts SET isBlocked = 1 WHERE processed_number IN (");
    final int _inputSize = com.google.android.gms.internal.mlkit_vision_face.a.d(processedNumbers, _stringBuilder, ") OR phoneNumber IN (");
    final int _inputSize_1 = processedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize_1, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : processedNumbers) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding follows the same two-pass layout as updateAllContactBlockedStatus: positions 1 to n
    // for processed_number, then 1 + _inputSize onward for phoneNumber.
    int _argIndex_1 = (1 + _inputSize);
    for (String _item_1 : processedNumbers) {
      if (_item_1 == null) {
        _stmt.bindNull(_argIndex_1);
      } else {
        _stmt.bindString(_argIndex_1, _item_1);
      }
      _argIndex_1++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
