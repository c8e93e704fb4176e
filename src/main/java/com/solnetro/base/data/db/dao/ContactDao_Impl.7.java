package com.solnetro.base.data.db.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.entities.contact.ContactDetailsItem;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;

import dbutil.CursorColumnHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import router.ActivityRouter;

import dbquery.QueryPool;

import util.StringUtil;

/**
 * Room data access for the contacts table, with subscriber joined in one query. Each method passes
 * QueryPool.acquire an argument count equal to the number of ? placeholders in its SQL, then binds
 * them from index 1.
 */
public final class ContactDao_Impl implements ContactDao {
  private final RoomDatabase __db;

  @Override
  public LiveData<Contact> getContactByProcessedNumber(final String processedNumber) {
    final String _sql = "SELECT * FROM contacts where processed_number=?";
    final RoomSQLiteQuery _statement = QueryPool.acquire(1,_sql);
    // A null argument is bound as SQL NULL. "processed_number = NULL" is never true in SQLite, so
    // a null number always yields a null Contact, not an error.
    if(processedNumber ==null){
      _statement.bindNull(1);
    }else{
      _statement.bindString(1,processedNumber);
    }
    // The LiveData runs call() again whenever the contacts table changes. So the statement must
    // outlive a single query, and it is handed to g() only in finalize(), not after each read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts"},new Callable<Contact>() {
      @Override
      public void finalize() {
        _statement.g();
      }

      @Override
      public Contact call() throws Exception {
        Contact _result = null;
        final Cursor _cursor = ActivityRouter.query(__db, _statement);
        // SELECT * does not fix the column order, so every index is looked up by name. Adding or
        // reordering table columns does not break this mapping.
        try {
          final int _cursorIndexOfNumber = CursorColumnHelper.indexOfColumn(_cursor, "number");
          final int _cursorIndexOfName = CursorColumnHelper.indexOfColumn(_cursor, "name");
          final int _cursorIndexOfLookupKey = CursorColumnHelper.indexOfColumn(_cursor, "lookup_key");
          final int _cursorIndexOfContactId = CursorColumnHelper.indexOfColumn(_cursor, "contact_id");
          final int _cursorIndexOfPhotoUri = CursorColumnHelper.indexOfColumn(_cursor, "photo_uri");
          final int _cursorIndexOfProcessedNumber = CursorColumnHelper.indexOfColumn(_cursor, "processed_number");
          final int _cursorIndexOfIsFavorite = CursorColumnHelper.indexOfColumn(_cursor, "is_favourite");
          final int _cursorIndexOfPublicKey = CursorColumnHelper.indexOfColumn(_cursor, "publicKey");
          final int _cursorIndexOfSeed = CursorColumnHelper.indexOfColumn(_cursor, "seed");
          final int _cursorIndexOfDesignation = CursorColumnHelper.indexOfColumn(_cursor, "designation");
          final int _cursorIndexOfOfficeName = CursorColumnHelper.indexOfColumn(_cursor, "officeName");
          final int _cursorIndexOfIsDeleted = CursorColumnHelper.indexOfColumn(_cursor, "isDeleted");
          final int _cursorIndexOfIsSignedUp = CursorColumnHelper.indexOfColumn(_cursor, "isSignedUp");
          final int _cursorIndexOfProfilePicture = CursorColumnHelper.indexOfColumn(_cursor, "profilePicture");
          final int _cursorIndexOfProfileHash = CursorColumnHelper.indexOfColumn(_cursor, "profileHash");
          final int _cursorIndexOfEmail = CursorColumnHelper.indexOfColumn(_cursor, "email");
          final int _cursorIndexOfPhoneNumber = CursorColumnHelper.indexOfColumn(_cursor, "phoneNumber");
          final int _cursorIndexOfSortOrder = CursorColumnHelper.indexOfColumn(_cursor, "sortOrder");
          final int _cursorIndexOfIsBlocked = CursorColumnHelper.indexOfColumn(_cursor, "isBlocked");
          // Only the first matching row is used. If several contacts share a processed_number, the
          // one returned is whichever SQLite yields first, since there is no ORDER BY.
          if(_cursor.moveToFirst()) {
            _result = new Contact();
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _result.number = null;
            } else {
              _result.number = _cursor.getString(_cursorIndexOfNumber);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfLookupKey)) {
              _result.lookupKey = null;
            } else {
              _result.lookupKey = _cursor.getString(_cursorIndexOfLookupKey);
            }
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _result.contactId = null;
            } else {
              _result.contactId = _cursor.getString(_cursorIndexOfContactId);
            }
            if (_cursor.isNull(_cursorIndexOfPhotoUri)) {
              _result.photoUri = null;
            } else {
              _result.photoUri = _cursor.getString(_cursorIndexOfPhotoUri);
            }
            if (_cursor.isNull(_cursorIndexOfProcessedNumber)) {
              _result.processedNumber = null;
            } else {
              _result.processedNumber = _cursor.getString(_cursorIndexOfProcessedNumber);
            }
            _result.isFavorite = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
              _result.publicKey = null;
            } else {
              _result.publicKey = _cursor.getString(_cursorIndexOfPublicKey);
            }
            if (_cursor.isNull(_cursorIndexOfSeed)) {
              _result.seed = null;
            } else {
              _result.seed = _cursor.getString(_cursorIndexOfSeed);
            }
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _result.designation = null;
            } else {
              _result.designation = _cursor.getString(_cursorIndexOfDesignation);
            }
            if (_cursor.isNull(_cursorIndexOfOfficeName)) {
              _result.officeName = null;
            } else {
              _result.officeName = _cursor.getString(_cursorIndexOfOfficeName);
            }
            _result.isDeleted = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDeleted));
            _result.isSignedUp = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsSignedUp));
            if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
              _result.profilePicture = null;
            } else {
              _result.profilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
            }
            if (_cursor.isNull(_cursorIndexOfProfileHash)) {
              _result.profileHash = null;
            } else {
              _result.profileHash = _cursor.getString(_cursorIndexOfProfileHash);
            }
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _result.email = null;
            } else {
              _result.email = _cursor.getString(_cursorIndexOfEmail);
            }
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _result.phoneNumber = null;
            } else {
              _result.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _result.sortOrder = null;
            } else {
              _result.sortOrder = _cursor.getString(_cursorIndexOfSortOrder);
            }
            _result.isBlocked = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsBlocked));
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
  public LiveData<ContactDetailsItem> getContactDetailsByNumber(final String processedNumber) {
    // Five placeholders all take the same number. The first two feed the isSubscriber subquery,
    // and the last three match processed_number, phoneNumber or number in the WHERE clause. With
    // the LEFT JOIN, contacts with no subscriber row still come back, with the s.* columns NULL.
    // Because the join condition uses OR, one contact can match several subscriber rows.
    final String _sql = "SELECT c.name, c.isBlocked, c.number as contactNumber, COALESCE(c.profilePicture, c.photo_uri) as contactPhoto, c.processed_number as processedNumber, c.phoneNumber, s.presencestate, s.presencenote, s.last_online_time, s.isfavourite , (select count(*) from subscriber where number=? or callerid=?) as isSubscriber FROM contacts c LEFT JOIN subscriber s ON c.processed_number = s.number OR c.phoneNumber = s.callerid OR c.phoneNumber = s.number WHERE c.processed_number=? OR c.phoneNumber=? OR c.number=?";
    final RoomSQLiteQuery _statement = QueryPool.acquire(5,_sql);
    // Each bind repeats the same null check, so a null argument binds NULL at all five positions
    // and no contact matches.
    if(processedNumber ==null){
      _statement.bindNull(1);
    }else{
      _statement.bindString(1,processedNumber);
    }
    if(processedNumber ==null){
      _statement.bindNull(2);
    }else{
      _statement.bindString(2,processedNumber);
    }
    if(processedNumber ==null){
      _statement.bindNull(3);
    }else{
      _statement.bindString(3,processedNumber);
    }
    if(processedNumber ==null){
      _statement.bindNull(4);
    }else{
      _statement.bindString(4,processedNumber);
    }
    if(processedNumber ==null){
      _statement.bindNull(5);
    }else{
      _statement.bindString(5,processedNumber);
    }
    // Both tables are observed, so a change to presence in subscriber re-runs the query even when
    // contacts is unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[]{"subscriber","contacts"},new Callable<ContactDetailsItem>() {
      @Override
      public void finalize() {
        _statement.g();
      }

      @Override
      public ContactDetailsItem call() throws Exception {
        ContactDetailsItem _result = null;
        final Cursor _cursor = ActivityRouter.query(__db, _statement);
        try {
          // Columns are read by fixed position, 0 to 10, in the order of the SELECT list. Adding,
          // removing or reordering a selected column shifts every later index. Only the first
          // joined row is used.
          if(_cursor.moveToFirst()) {
            _result = new ContactDetailsItem();
            if (_cursor.isNull(0)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(0);
            }
            _result.isBlocked = RoomBoolIntConverter.toBoolean(_cursor.getInt(1));
            if (_cursor.isNull(2)) {
              _result.contactNumber = null;
            } else {
              _result.contactNumber = _cursor.getString(2);
            }
            if (_cursor.isNull(3)) {
              // The alias is COALESCE(profilePicture, photo_uri): profilePicture wins when it is
              // present, and the value is null only when both are null.
              _result.contactPhoto = null;
            } else {
              _result.contactPhoto = _cursor.getString(3);
            }
            if (_cursor.isNull(4)) {
              _result.processedNumber = null;
            } else {
              _result.processedNumber = _cursor.getString(4);
            }
            if (_cursor.isNull(5)) {
              _result.phoneNumber = null;
            } else {
              _result.phoneNumber = _cursor.getString(5);
            }
            _result.presencestate = _cursor.getInt(6);
            if (_cursor.isNull(7)) {
              _result.presencenote = null;
            } else {
              _result.presencenote = _cursor.getString(7);
            }
            _result.last_online_time = _cursor.getLong(8);
            _result.isfavourite = RoomBoolIntConverter.toBoolean(_cursor.getInt(9));
            // isSubscriber is a COUNT, so it can be 0, 1 or more. It is turned into a boolean here
            // rather than kept as a number.
            _result.isSubscriber = RoomBoolIntConverter.toBoolean(_cursor.getInt(10));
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
  public String getContactIdByFlatNumber(final String flatNumber) {
    final String _sql = "SELECT contact_id from contacts where processed_number=? LIMIT 1";
    final RoomSQLiteQuery _statement = QueryPool.acquire(1,_sql);
    if(flatNumber ==null){
      _statement.bindNull(1);
    }else{
      _statement.bindString(1,flatNumber);
    }
    // Synchronous lookup: it runs the query on the calling thread instead of returning LiveData.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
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
      // Returns null both when no row matches and when the matched row's contact_id is NULL;
      // callers cannot tell these cases apart.
      return _result;
    } finally {
      // The cursor is closed before the statement goes to g(), and both happen in finally so that
      // an exception while reading still runs them.
      _cursor.close();
      _statement.g();
    }
  }

  @Override
  public String getContactIdByNumber(final String number) {
    // The one argument is tried against number, processed_number and phoneNumber. LIMIT 1 keeps
    // only one row even when several columns or contacts match.
    final String _sql = "SELECT contact_id FROM CONTACTS WHERE number=? or processed_number=? or phoneNumber=? LIMIT 1";
    final RoomSQLiteQuery _statement = QueryPool.acquire(3,_sql);
    if(number ==null){
      _statement.bindNull(1);
    }else{
      _statement.bindString(1,number);
    }
    if(number ==null){
      _statement.bindNull(2);
    }else{
      _statement.bindString(2,number);
    }
    if(number ==null){
      _statement.bindNull(3);
    }else{
      _statement.bindString(3,number);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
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
      _statement.g();
    }
  }

  @Override
  public String getContactIdByPhoneNumber(final String phoneNumber) {
    // Same three-column match as getContactIdByNumber, but without LIMIT. Every match is fetched
    // and only the first is read, and with no ORDER BY that first row is not fixed.
    final String _sql = "SELECT contact_id from contacts where number=? or phoneNumber=? or processed_number=?";
    final RoomSQLiteQuery _statement = QueryPool.acquire(3,_sql);
    if(phoneNumber ==null){
      _statement.bindNull(1);
    }else{
      _statement.bindString(1,phoneNumber);
    }
    if(phoneNumber ==null){
      _statement.bindNull(2);
    }else{
      _statement.bindString(2,phoneNumber);
    }
    if(phoneNumber ==null){
      _statement.bindNull(3);
    }else{
      _statement.bindString(3,phoneNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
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
      _statement.g();
    }
  }

  @Override
  public String getContactNameByPhoneNumberOrProcessNumber(final String number) {
    // Unlike the methods above, the number column is not checked here. A value stored only in
    // number will not be found.
    final String _sql = "SELECT name FROM CONTACTS WHERE phoneNumber=? OR processed_number=? LIMIT 1";
    final RoomSQLiteQuery _statement = QueryPool.acquire(2,_sql);
    if(number ==null){
      _statement.bindNull(1);
    }else{
      _statement.bindString(1,number);
    }
    if(number ==null){
      _statement.bindNull(2);
    }else{
      _statement.bindString(2,number);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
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
      _statement.g();
    }
  }

  @Override
  public String getContactPhoneNumberByNumber(final String number) {
    // The selected phoneNumber may itself be NULL on a matching row, which gives the same null
    // result as no match.
    final String _sql = "SELECT phoneNumber from contacts where phoneNumber=? or processed_number=? or number=?";
    final RoomSQLiteQuery _statement = QueryPool.acquire(3,_sql);
    if(number ==null){
      _statement.bindNull(1);
    }else{
      _statement.bindString(1,number);
    }
    if(number ==null){
      _statement.bindNull(2);
    }else{
      _statement.bindString(2,number);
    }
    if(number ==null){
      _statement.bindNull(3);
    }else{
      _statement.bindString(3,number);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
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
      _statement.g();
    }
  }

  @Override
  public String getContactPhoneNumberByNumberCol(final String number) {
    // Matches the number column only. getContactPhoneNumberByNumber also tries phoneNumber and
    // processed_number.
    final String _sql = "SELECT phoneNumber from contacts where number=?";
    final RoomSQLiteQuery _statement = QueryPool.acquire(1,_sql);
    if(number ==null){
      _statement.bindNull(1);
    }else{
      _statement.bindString(1,number);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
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
      _statement.g();
    }
  }

  @Override
  public String getContactPhoneNumberByProcessedNumber(final String processedNumber) {
    final String _sql = "SELECT phoneNumber from contacts where processed_number=?";
    final RoomSQLiteQuery _statement = QueryPool.acquire(1,_sql);
    if(processedNumber ==null){
      _statement.bindNull(1);
    }else{
      _statement.bindString(1,processedNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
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
      _statement.g();
    }
  }

  @Override
  public List<Contact> getContactPhoneNumbersByFlatNumber(final List<String> flatNumbers) {
    // The list is matched against the phoneNumber column. SQLite accepts an empty IN(), so an
    // empty list returns an empty result rather than failing.
    StringBuilder _stringBuilder = StringUtil.newBuilder("SELECT distinct * from contacts where phoneNumber IN(");
    // builds the IN(...) placeholders plus the rest of the query and yields the bind argument count
    final int _argCount = com.google.android.gms.internal.mlkit_vision_face.a.d(flatNumbers, _stringBuilder, ") group by phoneNumber ORDER BY (case when name is null or name = ''  then 1 else 0 end), name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // _argCount must equal flatNumbers.size(), because the loop below binds one value per list
    // item at indexes 1 to n in list order.
    final RoomSQLiteQuery _statement = QueryPool.acquire(_argCount,_sql);
    int _argIndex = 1;
    for(String _item: flatNumbers) {
      // A null item binds NULL, which no row can match through IN. It still takes its own
      // placeholder so that later items keep their positions.
      if(_item ==null){
        _statement.bindNull(_argIndex);
      }else{
        _statement.bindString(_argIndex,_item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
    try {
      final int _cursorIndexOfNumber = CursorColumnHelper.indexOfColumn(_cursor, "number");
      final int _cursorIndexOfName = CursorColumnHelper.indexOfColumn(_cursor, "name");
      final int _cursorIndexOfLookupKey = CursorColumnHelper.indexOfColumn(_cursor, "lookup_key");
      final int _cursorIndexOfContactId = CursorColumnHelper.indexOfColumn(_cursor, "contact_id");
      final int _cursorIndexOfPhotoUri = CursorColumnHelper.indexOfColumn(_cursor, "photo_uri");
      final int _cursorIndexOfProcessedNumber = CursorColumnHelper.indexOfColumn(_cursor, "processed_number");
      final int _cursorIndexOfIsFavorite = CursorColumnHelper.indexOfColumn(_cursor, "is_favourite");
      final int _cursorIndexOfPublicKey = CursorColumnHelper.indexOfColumn(_cursor, "publicKey");
      final int _cursorIndexOfSeed = CursorColumnHelper.indexOfColumn(_cursor, "seed");
      final int _cursorIndexOfDesignation = CursorColumnHelper.indexOfColumn(_cursor, "designation");
      final int _cursorIndexOfOfficeName = CursorColumnHelper.indexOfColumn(_cursor, "officeName");
      final int _cursorIndexOfIsDeleted = CursorColumnHelper.indexOfColumn(_cursor, "isDeleted");
      final int _cursorIndexOfIsSignedUp = CursorColumnHelper.indexOfColumn(_cursor, "isSignedUp");
      final int _cursorIndexOfProfilePicture = CursorColumnHelper.indexOfColumn(_cursor, "profilePicture");
      final int _cursorIndexOfProfileHash = CursorColumnHelper.indexOfColumn(_cursor, "profileHash");
      final int _cursorIndexOfEmail = CursorColumnHelper.indexOfColumn(_cursor, "email");
      final int _cursorIndexOfPhoneNumber = CursorColumnHelper.indexOfColumn(_cursor, "phoneNumber");
      final int _cursorIndexOfSortOrder = CursorColumnHelper.indexOfColumn(_cursor, "sortOrder");
      final int _cursorIndexOfIsBlocked = CursorColumnHelper.indexOfColumn(_cursor, "isBlocked");
      // The list is sized from the row count after grouping, so it holds at most one Contact per
      // distinct phoneNumber.
      final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Contact _item_1;
        _item_1 = new Contact();
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item_1.number = null;
        } else {
          _item_1.number = _cursor.getString(_cursorIndexOfNumber);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item_1.name = null;
        } else {
          _item_1.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfLookupKey)) {
          _item_1.lookupKey = null;
        } else {
          _item_1.lookupKey = _cursor.getString(_cursorIndexOfLookupKey);
        }
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _item_1.contactId = null;
        } else {
          _item_1.contactId = _cursor.getString(_cursorIndexOfContactId);
        }
        if (_cursor.isNull(_cursorIndexOfPhotoUri)) {
          _item_1.photoUri = null;
        } else {
          _item_1.photoUri = _cursor.getString(_cursorIndexOfPhotoUri);
        }
        if (_cursor.isNull(_cursorIndexOfProcessedNumber)) {
          _item_1.processedNumber = null;
        } else {
          _item_1.processedNumber = _cursor.getString(_cursorIndexOfProcessedNumber);
        }
        _item_1.isFavorite = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
          _item_1.publicKey = null;
        } else {
          _item_1.publicKey = _cursor.getString(_cursorIndexOfPublicKey);
        }
        if (_cursor.isNull(_cursorIndexOfSeed)) {
          _item_1.seed = null;
        } else {
          _item_1.seed = _cursor.getString(_cursorIndexOfSeed);
        }
        if (_cursor.isNull(_cursorIndexOfDesignation)) {
          _item_1.designation = null;
        } else {
          _item_1.designation = _cursor.getString(_cursorIndexOfDesignation);
        }
        if (_cursor.isNull(_cursorIndexOfOfficeName)) {
          _item_1.officeName = null;
        } else {
          _item_1.officeName = _cursor.getString(_cursorIndexOfOfficeName);
        }
        _item_1.isDeleted = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDeleted));
        _item_1.isSignedUp = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsSignedUp));
        if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
          _item_1.profilePicture = null;
        } else {
          _item_1.profilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        }
        if (_cursor.isNull(_cursorIndexOfProfileHash)) {
          _item_1.profileHash = null;
        } else {
          _item_1.profileHash = _cursor.getString(_cursorIndexOfProfileHash);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item_1.email = null;
        } else {
          _item_1.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _item_1.phoneNumber = null;
        } else {
          _item_1.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _item_1.sortOrder = null;
        } else {
          _item_1.sortOrder = _cursor.getString(_cursorIndexOfSortOrder);
        }
        _item_1.isBlocked = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsBlocked));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.g();
    }
  }

  @Override
  public int getContactTableSize() {
    final String _sql = "SELECT COUNT(*) FROM CONTACTS";
    final RoomSQLiteQuery _statement = QueryPool.acquire(0,_sql);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, even on an empty table. The 0 fallback only covers
      // a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.g();
    }
  }
}
