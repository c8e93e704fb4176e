package com.solnetro.base.data.db.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.media2.MediaFactory;

import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;

import cursors.CursorColumnHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import dbquery.ActivityRouter;

import util.StringUtil;

/**
 * Room DAO implementation over the contacts table. Every query selects all columns and copies the
 * same 19 columns into a new Contact per row. Some column names differ from field names, such as
 * lookup_key to lookupKey and is_favourite to isFavorite. A column added to Contact has to be read
 * in all four methods.
 */
public final class ContactDao_Impl implements ContactDao {
  private final RoomDatabase __db;
  @Override
  public LiveData<List<Contact>> getByContactId(final String contactId) {
    final String _sql = "SELECT * FROM contacts where contact_id=?";
    final RoomSQLiteQuery _statement = MediaFactory.obtain(1, _sql);
    int _argIndex = 1;
    // A null contactId is bound as SQL NULL, and contact_id=NULL is never true in SQL. So a null
    // argument yields an empty list, not the rows whose contact_id is null.
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    // Room's invalidation tracker reruns the query whenever the contacts table changes, so
    // observers get a fresh list after each write to it. No query runs when this method returns;
    // the work happens in call().
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, new Callable<List<Contact>>() {
      @Override
      public List<Contact> call() throws Exception {
        final Cursor _cursor = ActivityRouter.query(ContactDao_Impl.getDb(ContactDao_Impl.this), _statement);
        try {
          // Column indexes are looked up by name once, before the row loop, so the mapping does
          // not depend on the column order that SELECT * returns.
          final int _cursorIndexOfNumber = CursorColumnHelper.columnIndex(_cursor, "number");
          final int _cursorIndexOfName = CursorColumnHelper.columnIndex(_cursor, "name");
          final int _cursorIndexOfLookupKey = CursorColumnHelper.columnIndex(_cursor, "lookup_key");
          final int _cursorIndexOfContactId = CursorColumnHelper.columnIndex(_cursor, "contact_id");
          final int _cursorIndexOfPhotoUri = CursorColumnHelper.columnIndex(_cursor, "photo_uri");
          final int _cursorIndexOfProcessedNumber = CursorColumnHelper.columnIndex(_cursor, "processed_number");
          final int _cursorIndexOfIsFavourite = CursorColumnHelper.columnIndex(_cursor, "is_favourite");
          final int _cursorIndexOfPublicKey = CursorColumnHelper.columnIndex(_cursor, "publicKey");
          final int _cursorIndexOfSeed = CursorColumnHelper.columnIndex(_cursor, "seed");
          final int _cursorIndexOfDesignation = CursorColumnHelper.columnIndex(_cursor, "designation");
          final int _cursorIndexOfOfficeName = CursorColumnHelper.columnIndex(_cursor, "officeName");
          final int _cursorIndexOfIsDeleted = CursorColumnHelper.columnIndex(_cursor, "isDeleted");
          final int _cursorIndexOfIsSignedUp = CursorColumnHelper.columnIndex(_cursor, "isSignedUp");
          final int _cursorIndexOfProfilePicture = CursorColumnHelper.columnIndex(_cursor, "profilePicture");
          final int _cursorIndexOfProfileHash = CursorColumnHelper.columnIndex(_cursor, "profileHash");
          final int _cursorIndexOfEmail = CursorColumnHelper.columnIndex(_cursor, "email");
          final int _cursorIndexOfPhoneNumber = CursorColumnHelper.columnIndex(_cursor, "phoneNumber");
          final int _cursorIndexOfSortOrder = CursorColumnHelper.columnIndex(_cursor, "sortOrder");
          final int _cursorIndexOfIsBlocked = CursorColumnHelper.columnIndex(_cursor, "isBlocked");
          // The list is presized to the row count. An empty result gives an empty list, never
          // null.
          final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Contact _item;
            _item = new Contact();
            // Text columns keep SQL NULL as a Java null rather than relying on what getString
            // returns for it.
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
            if (_cursor.isNull(_cursorIndexOfLookupKey)) {
              _item.lookupKey = null;
            } else {
              _item.lookupKey = _cursor.getString(_cursorIndexOfLookupKey);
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
            // Flags are stored as integers and turned back into booleans through
            // RoomBoolIntConverter. Unlike the text columns they have no null branch, so a NULL in
            // the column is read through getInt.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
            _item.isFavorite = RoomBoolIntConverter.toBoolean(_tmp);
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
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _item.isDeleted = RoomBoolIntConverter.toBoolean(_tmp_1);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSignedUp);
            _item.isSignedUp = RoomBoolIntConverter.toBoolean(_tmp_2);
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
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlocked);
            _item.isBlocked = RoomBoolIntConverter.toBoolean(_tmp_3);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement stays bound for the next run
          // and is released in finalize().
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is finalized, not after each run. The
        // LiveData may call call() again every time the contacts table changes, and each run
        // reuses this same bound statement.
        _statement.release();
      }
    });
  }

  /**
   * Looks up a single contact by exact phoneNumber, blocking the calling thread.
   */
  @Override
  public Contact getByPhoneNumber(final String phoneNumber) {
    final String _sql = "SELECT * FROM contacts where phoneNumber=?";
    final RoomSQLiteQuery _statement = MediaFactory.obtain(1, _sql);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    // Room rejects this blocking query when it is made inside a suspending transaction. The query
    // itself runs on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
    try {
      final int _cursorIndexOfNumber = CursorColumnHelper.columnIndex(_cursor, "number");
      final int _cursorIndexOfName = CursorColumnHelper.columnIndex(_cursor, "name");
      final int _cursorIndexOfLookupKey = CursorColumnHelper.columnIndex(_cursor, "lookup_key");
      final int _cursorIndexOfContactId = CursorColumnHelper.columnIndex(_cursor, "contact_id");
      final int _cursorIndexOfPhotoUri = CursorColumnHelper.columnIndex(_cursor, "photo_uri");
      final int _cursorIndexOfProcessedNumber = CursorColumnHelper.columnIndex(_cursor, "processed_number");
      final int _cursorIndexOfIsFavourite = CursorColumnHelper.columnIndex(_cursor, "is_favourite");
      final int _cursorIndexOfPublicKey = CursorColumnHelper.columnIndex(_cursor, "publicKey");
      final int _cursorIndexOfSeed = CursorColumnHelper.columnIndex(_cursor, "seed");
      final int _cursorIndexOfDesignation = CursorColumnHelper.columnIndex(_cursor, "designation");
      final int _cursorIndexOfOfficeName = CursorColumnHelper.columnIndex(_cursor, "officeName");
      final int _cursorIndexOfIsDeleted = CursorColumnHelper.columnIndex(_cursor, "isDeleted");
      final int _cursorIndexOfIsSignedUp = CursorColumnHelper.columnIndex(_cursor, "isSignedUp");
      final int _cursorIndexOfProfilePicture = CursorColumnHelper.columnIndex(_cursor, "profilePicture");
      final int _cursorIndexOfProfileHash = CursorColumnHelper.columnIndex(_cursor, "profileHash");
      final int _cursorIndexOfEmail = CursorColumnHelper.columnIndex(_cursor, "email");
      final int _cursorIndexOfPhoneNumber = CursorColumnHelper.columnIndex(_cursor, "phoneNumber");
      final int _cursorIndexOfSortOrder = CursorColumnHelper.columnIndex(_cursor, "sortOrder");
      final int _cursorIndexOfIsBlocked = CursorColumnHelper.columnIndex(_cursor, "isBlocked");
      final Contact _result;
      // Only the first row is mapped, even if several contacts share the phone number. When no row
      // matches, or phoneNumber is null, the result is null.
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
        _result.isFavorite = RoomBoolIntConverter.toBoolean(_tmp);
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
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _result.isDeleted = RoomBoolIntConverter.toBoolean(_tmp_1);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSignedUp);
        _result.isSignedUp = RoomBoolIntConverter.toBoolean(_tmp_2);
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
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlocked);
        _result.isBlocked = RoomBoolIntConverter.toBoolean(_tmp_3);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, so both are returned even when
      // mapping throws. Unlike the LiveData query, this statement is used for one run only.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one contact whose processed_number, phoneNumber or number equals the given value.
   */
  @Override
  public Contact getByProcessedNumber(final String processedNumber) {
    // The single argument is bound to all three placeholders, so a row matches if the value equals
    // its processed_number, phoneNumber or number. There is no ORDER BY, so the query does not fix
    // which matching row comes first.
    final String _sql = "SELECT * FROM contacts where processed_number=? or phoneNumber=? or number=?";
    final RoomSQLiteQuery _statement = MediaFactory.obtain(3, _sql);
    int _argIndex = 1;
    if (processedNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, processedNumber);
    }
    // Placeholder indexes are 1-based and follow their order in the SQL, so 1, 2 and 3 stand for
    // processed_number, phoneNumber and number.
    _argIndex = 2;
    if (processedNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, processedNumber);
    }
    _argIndex = 3;
    if (processedNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, processedNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
    try {
      final int _cursorIndexOfNumber = CursorColumnHelper.columnIndex(_cursor, "number");
      final int _cursorIndexOfName = CursorColumnHelper.columnIndex(_cursor, "name");
      final int _cursorIndexOfLookupKey = CursorColumnHelper.columnIndex(_cursor, "lookup_key");
      final int _cursorIndexOfContactId = CursorColumnHelper.columnIndex(_cursor, "contact_id");
      final int _cursorIndexOfPhotoUri = CursorColumnHelper.columnIndex(_cursor, "photo_uri");
      final int _cursorIndexOfProcessedNumber = CursorColumnHelper.columnIndex(_cursor, "processed_number");
      final int _cursorIndexOfIsFavourite = CursorColumnHelper.columnIndex(_cursor, "is_favourite");
      final int _cursorIndexOfPublicKey = CursorColumnHelper.columnIndex(_cursor, "publicKey");
      final int _cursorIndexOfSeed = CursorColumnHelper.columnIndex(_cursor, "seed");
      final int _cursorIndexOfDesignation = CursorColumnHelper.columnIndex(_cursor, "designation");
      final int _cursorIndexOfOfficeName = CursorColumnHelper.columnIndex(_cursor, "officeName");
      final int _cursorIndexOfIsDeleted = CursorColumnHelper.columnIndex(_cursor, "isDeleted");
      final int _cursorIndexOfIsSignedUp = CursorColumnHelper.columnIndex(_cursor, "isSignedUp");
      final int _cursorIndexOfProfilePicture = CursorColumnHelper.columnIndex(_cursor, "profilePicture");
      final int _cursorIndexOfProfileHash = CursorColumnHelper.columnIndex(_cursor, "profileHash");
      final int _cursorIndexOfEmail = CursorColumnHelper.columnIndex(_cursor, "email");
      final int _cursorIndexOfPhoneNumber = CursorColumnHelper.columnIndex(_cursor, "phoneNumber");
      final int _cursorIndexOfSortOrder = CursorColumnHelper.columnIndex(_cursor, "sortOrder");
      final int _cursorIndexOfIsBlocked = CursorColumnHelper.columnIndex(_cursor, "isBlocked");
      final Contact _result;
      // Only the first matching row is mapped. When nothing matches, including for a null
      // argument, the method returns null.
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
        _result.isFavorite = RoomBoolIntConverter.toBoolean(_tmp);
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
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _result.isDeleted = RoomBoolIntConverter.toBoolean(_tmp_1);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSignedUp);
        _result.isSignedUp = RoomBoolIntConverter.toBoolean(_tmp_2);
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
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlocked);
        _result.isBlocked = RoomBoolIntConverter.toBoolean(_tmp_3);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the contacts whose processed_number is in the given list, one per processed_number,
   * with named contacts first.
   */
  @Override
  public List<Contact> getContactByFlatNumber(final List<String> flatNumbers) {
    // The SQL is assembled at run time because the IN list needs one placeholder per element of
    // flatNumbers, so it cannot be a fixed string like the other queries.
    StringBuilder _stringBuilder = StringUtil.startBuilder("SELECT distinct * from contacts where processed_number IN(");
    // Adds the IN(...) placeholders and the closing part of the query; yields the argument count
    final int _argCount = com.google.android.gms.internal.mlkit_vision_face.a.d(flatNumbers, _stringBuilder,
        ") group by processed_number ORDER BY (case when name is null or name = ''  then 1 else 0 end), name COLLATE NOCASE ASC");
    // GROUP BY processed_number leaves one row per distinct processed_number. With SELECT *,
    // SQLite takes the other columns from one row of each group, and the query does not say which.
    // The ORDER BY puts contacts with a null or empty name last and sorts the rest by name,
    // ignoring case. For example, "bob", null and "Alice" come back as "Alice", "bob", null.
    final String _sql = _stringBuilder.toString();
    // The statement must be sized for exactly as many arguments as the loop below binds, one per
    // element, numbered from 1. For three numbers the loop binds indexes 1, 2 and 3.
    final RoomSQLiteQuery _statement = MediaFactory.obtain(_argCount, _sql);
    int _argIndex = 1;
    // The list is iterated here, so flatNumbers must not be null. Null elements are bound as SQL
    // NULL, which an IN comparison never matches.
    for (String _item : flatNumbers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
    try {
      final int _cursorIndexOfNumber = CursorColumnHelper.columnIndex(_cursor, "number");
      final int _cursorIndexOfName = CursorColumnHelper.columnIndex(_cursor, "name");
      final int _cursorIndexOfLookupKey = CursorColumnHelper.columnIndex(_cursor, "lookup_key");
      final int _cursorIndexOfContactId = CursorColumnHelper.columnIndex(_cursor, "contact_id");
      final int _cursorIndexOfPhotoUri = CursorColumnHelper.columnIndex(_cursor, "photo_uri");
      final int _cursorIndexOfProcessedNumber = CursorColumnHelper.columnIndex(_cursor, "processed_number");
      final int _cursorIndexOfIsFavourite = CursorColumnHelper.columnIndex(_cursor, "is_favourite");
      final int _cursorIndexOfPublicKey = CursorColumnHelper.columnIndex(_cursor, "publicKey");
      final int _cursorIndexOfSeed = CursorColumnHelper.columnIndex(_cursor, "seed");
      final int _cursorIndexOfDesignation = CursorColumnHelper.columnIndex(_cursor, "designation");
      final int _cursorIndexOfOfficeName = CursorColumnHelper.columnIndex(_cursor, "officeName");
      final int _cursorIndexOfIsDeleted = CursorColumnHelper.columnIndex(_cursor, "isDeleted");
      final int _cursorIndexOfIsSignedUp = CursorColumnHelper.columnIndex(_cursor, "isSignedUp");
      final int _cursorIndexOfProfilePicture = CursorColumnHelper.columnIndex(_cursor, "profilePicture");
      final int _cursorIndexOfProfileHash = CursorColumnHelper.columnIndex(_cursor, "profileHash");
      final int _cursorIndexOfEmail = CursorColumnHelper.columnIndex(_cursor, "email");
      final int _cursorIndexOfPhoneNumber = CursorColumnHelper.columnIndex(_cursor, "phoneNumber");
      final int _cursorIndexOfSortOrder = CursorColumnHelper.columnIndex(_cursor, "sortOrder");
      final int _cursorIndexOfIsBlocked = CursorColumnHelper.columnIndex(_cursor, "isBlocked");
      final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
      // Rows arrive in the order set by the ORDER BY, and the cursor starts before the first row,
      // so moveToNext visits every row.
      while (_cursor.moveToNext()) {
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
        _item_1.isFavorite = RoomBoolIntConverter.toBoolean(_tmp);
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
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _item_1.isDeleted = RoomBoolIntConverter.toBoolean(_tmp_1);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSignedUp);
        _item_1.isSignedUp = RoomBoolIntConverter.toBoolean(_tmp_2);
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
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlocked);
        _item_1.isBlocked = RoomBoolIntConverter.toBoolean(_tmp_3);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
