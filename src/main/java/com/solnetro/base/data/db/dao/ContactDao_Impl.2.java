package com.solnetro.base.data.db.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;

import cursorutil.CursorColumnHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import queryutil.ActivityRouter;

import app.media2.MediaFactory;

import textutil.StringBuilderFactory;

/**
 * Maps rows of the contacts table to Contact objects and string lists. Each method that obtains a
 * statement either releases it in a finally block or hands its release to the LiveData callable.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDao_Impl implements ContactDao {
  private final RoomDatabase __db;

  // Returns one Contact per distinct processed_number with no ORDER BY, so the row order is
  // whatever SQLite produces.
  @Override
  public List<Contact> getAll() {
    // With SELECT * and GROUP BY, SQLite takes the ungrouped columns from one row of each group,
    // so duplicates sharing a processed_number collapse into a single Contact. All rows with a
    // NULL processed_number form one group.
    final String _sql = "SELECT * FROM contacts group by processed_number";
    final RoomSQLiteQuery _statement = MediaFactory.obtain(0, _sql);
    // This is Room's check that a blocking query is not run inside an active suspending
    // transaction; it throws instead of running the query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
    try {
      // The indexes are resolved by name once, before the loop, so the column order of SELECT *
      // does not matter. If any lookup throws, the finally block still closes the cursor and
      // releases the statement.
      final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLookUpKey = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "lookup_key");
      final int _cursorIndexOfContactId = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "contact_id");
      final int _cursorIndexOfPhotoUri = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "photo_uri");
      final int _cursorIndexOfProcessedNumber = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "processed_number");
      final int _cursorIndexOfIsFavorite = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "is_favourite");
      final int _cursorIndexOfPublicKey = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "publicKey");
      final int _cursorIndexOfSeed = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "seed");
      final int _cursorIndexOfDesignation = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "designation");
      final int _cursorIndexOfOfficeName = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "officeName");
      final int _cursorIndexOfIsDeleted = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsSignedUp = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isSignedUp");
      final int _cursorIndexOfProfilePicture = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "profilePicture");
      final int _cursorIndexOfProfileHash = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "profileHash");
      final int _cursorIndexOfEmail = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhoneNumber = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfSortOrder = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfIsBlocked = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isBlocked");
      // The list is presized to the row count; an empty result gives an empty list, never null.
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
        // The boolean columns are read without an isNull check. A NULL cell reads as 0 through
        // getInt, so these fields are always set, never left null.
        _item.isFavorite = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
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
        _item.isDeleted = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDeleted));
        _item.isSignedUp = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsSignedUp));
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
        _item.isBlocked = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsBlocked));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllAppContactId() {
    // SQLite table names are case-insensitive, so CONTACTS and contacts name the same table.
    // DISTINCT keeps a single NULL entry when any row has no contact_id.
    final String _sql = "SELECT DISTINCT contact_id FROM CONTACTS";
    final RoomSQLiteQuery _statement = MediaFactory.obtain(0, _sql);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Only one column is selected, so index 0 is contact_id.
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
  public LiveData<List<String>> getAllContactNameFiltered(String query,
      List<String> numbers) {
    // Slots 1 to 3 all take the same query value, and LIKE adds no wildcards here, so any '%' or
    // '_' must already be in query. A null query binds NULL, and LIKE against NULL is never true,
    // so all three name and number branches then match nothing.
    final StringBuilder _stringBuilder = StringBuilderFactory.create("SELECT name FROM contacts where name like ? OR number like ? OR processed_number like ? and processed_number not in (");
    // appends one placeholder per number plus the closing clause, returning the number count
    final int _inputSize = com.google.android.gms.internal.mlkit_vision_face.a.d(numbers, _stringBuilder,
        ") group by processed_number ORDER BY (case when name is null or name = ''  then 1 else 0 end), name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // The three fixed slots come first and the numbers take slots 4 onward. For example, two
    // numbers give 3 + 2 = 5 arguments, bound at indexes 1 to 5.
    final int _argCount =  3 + _inputSize;
    final RoomSQLiteQuery _statement = MediaFactory.obtain(_argCount, _sql);
    int _argIndex = 1;
    // Binding indexes are 1-based, so the first placeholder is index 1, not 0.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    // Numbers are bound in list order, one per placeholder. A null entry binds NULL, and a NOT IN
    // list holding NULL is never true for any row.
    for (String _item : numbers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement stays bound and is reused each time the tracked table changes and call() runs
    // again. For that reason call() only closes its cursor, and the statement is released only
    // when this callable is finalized.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, new Callable<List<String>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      // This runs again on every invalidation of the observed table, so each emission is a fresh
      // list built from a new cursor.
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = ActivityRouter.query(ContactDao_Impl.getDatabase(ContactDao_Impl.this), _statement);
        try {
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
        }
      }
    });
  }

  @Override
  public List<Contact> getAllContacts() {
    // Grouping keeps one row per processed_number. The names are then sorted with NOCASE, where
    // NULL names sort first in ascending order.
    final String _sql = "SELECT * FROM CONTACTS GROUP BY processed_number ORDER BY CONTACTS.name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = MediaFactory.obtain(0, _sql);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
    try {
      final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLookUpKey = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "lookup_key");
      final int _cursorIndexOfContactId = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "contact_id");
      final int _cursorIndexOfPhotoUri = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "photo_uri");
      final int _cursorIndexOfProcessedNumber = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "processed_number");
      final int _cursorIndexOfIsFavorite = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "is_favourite");
      final int _cursorIndexOfPublicKey = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "publicKey");
      final int _cursorIndexOfSeed = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "seed");
      final int _cursorIndexOfDesignation = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "designation");
      final int _cursorIndexOfOfficeName = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "officeName");
      final int _cursorIndexOfIsDeleted = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsSignedUp = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isSignedUp");
      final int _cursorIndexOfProfilePicture = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "profilePicture");
      final int _cursorIndexOfProfileHash = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "profileHash");
      final int _cursorIndexOfEmail = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhoneNumber = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfSortOrder = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfIsBlocked = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isBlocked");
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
        _item.isFavorite = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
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
        _item.isDeleted = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDeleted));
        _item.isSignedUp = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsSignedUp));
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
        _item.isBlocked = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsBlocked));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Contact> getAllContactsByLookUpKey(String lookUpKey) {
    // A null lookUpKey binds NULL, and "= NULL" is never true, so the result is then an empty
    // list. Several rows may share one lookup key, which is why a list is returned.
    final String _sql = "SELECT * FROM CONTACTS WHERE lookup_key=?";
    // The first argument to obtain matches the number of '?' placeholders in the SQL, which is one
    // here.
    final RoomSQLiteQuery _statement = MediaFactory.obtain(1, _sql);
    int _argIndex = 1;
    if (lookUpKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lookUpKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
    try {
      final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLookUpKey = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "lookup_key");
      final int _cursorIndexOfContactId = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "contact_id");
      final int _cursorIndexOfPhotoUri = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "photo_uri");
      final int _cursorIndexOfProcessedNumber = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "processed_number");
      final int _cursorIndexOfIsFavorite = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "is_favourite");
      final int _cursorIndexOfPublicKey = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "publicKey");
      final int _cursorIndexOfSeed = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "seed");
      final int _cursorIndexOfDesignation = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "designation");
      final int _cursorIndexOfOfficeName = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "officeName");
      final int _cursorIndexOfIsDeleted = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsSignedUp = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isSignedUp");
      final int _cursorIndexOfProfilePicture = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "profilePicture");
      final int _cursorIndexOfProfileHash = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "profileHash");
      final int _cursorIndexOfEmail = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhoneNumber = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfSortOrder = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfIsBlocked = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isBlocked");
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
        _item.isFavorite = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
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
        _item.isDeleted = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDeleted));
        _item.isSignedUp = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsSignedUp));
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
        _item.isBlocked = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsBlocked));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor getAllContactsCursor() {
    // The caller owns the returned cursor and must close it. Nothing here closes the cursor or
    // releases the statement.
    final String _sql = "SELECT * FROM CONTACTS GROUP BY processed_number ORDER BY CONTACTS.name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = MediaFactory.obtain(0, _sql);
    // Unlike the list-returning methods, this calls no assertNotSuspendingTransaction before
    // querying.
    return __db.query(_statement);
  }

  @Override
  public LiveData<List<Contact>> getAllContactsLive() {
    // The LiveData emits the full grouped list again whenever the CONTACTS table is invalidated,
    // not only the rows that changed.
    final String _sql = "SELECT * FROM CONTACTS GROUP BY processed_number ORDER BY CONTACTS.name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = MediaFactory.obtain(0, _sql);
    // The same bound statement is reused across re-queries, and finalize releases it once this
    // callable is no longer reachable. call() must not release it itself.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CONTACTS"}, new Callable<List<Contact>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Contact> call() throws Exception {
        final Cursor _cursor = ActivityRouter.query(ContactDao_Impl.getDatabase(ContactDao_Impl.this), _statement);
        try {
          final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfName = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLookUpKey = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "lookup_key");
          final int _cursorIndexOfContactId = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfPhotoUri = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "photo_uri");
          final int _cursorIndexOfProcessedNumber = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "processed_number");
          final int _cursorIndexOfIsFavorite = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "is_favourite");
          final int _cursorIndexOfPublicKey = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "publicKey");
          final int _cursorIndexOfSeed = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "seed");
          final int _cursorIndexOfDesignation = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfOfficeName = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "officeName");
          final int _cursorIndexOfIsDeleted = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsSignedUp = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isSignedUp");
          final int _cursorIndexOfProfilePicture = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "profilePicture");
          final int _cursorIndexOfProfileHash = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "profileHash");
          final int _cursorIndexOfEmail = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhoneNumber = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfSortOrder = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfIsBlocked = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isBlocked");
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
            _item.isFavorite = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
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
            _item.isDeleted = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDeleted));
            _item.isSignedUp = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsSignedUp));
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
            _item.isBlocked = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsBlocked));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<String> getAllEmergencyContactsProcessedNumber() {
    // Only rows whose isSignedUp is exactly 1 match. There is no grouping here, so one
    // processed_number may appear more than once, and NULL values come back as null entries.
    final String _sql = "SELECT processed_number FROM contacts WHERE isSignedUp = 1";
    final RoomSQLiteQuery _statement = MediaFactory.obtain(0, _sql);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is the only selected column, processed_number.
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
}
