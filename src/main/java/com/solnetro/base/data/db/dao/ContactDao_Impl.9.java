package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.camera.core.impl.p_2;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.entities.callLog.QueryContactListItem;
import com.solnetro.base.data.db.entities.contact.DirectorySearchContact;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;

import app.common.PlaceholderWriter;
import cursor.CursorColumnHelper;
import roomquery.RoomQueryFactory;
import routing.ActivityRouter;
import util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads contacts through __db. The blocking query closes and releases its own statement. The
 * LiveData queries keep theirs for as long as the callable lives, and the paged factory shares one
 * across its sources.
 */
public final class ContactDao_Impl implements ContactDao {
  private final RoomDatabase __db;

  /**
   * Runs on the calling thread and returns every row with the given contact_id. A null contactId
   * binds NULL, and contact_id = NULL is never true, so the result is empty.
   */
  @Override
  public List<Contact> getContactsBytId(String contactId) {
    final String _sql = "SELECT * FROM contacts where contact_id=?";
    final RoomSQLiteQuery _statement = RoomQueryFactory.acquire(1, _sql);
    int _argIndex = 1;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
    try {
      // Indices are looked up by name once, before the row loop, so the table's column order does
      // not matter here.
      final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLookupKey = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "lookup_key");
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
        // The boolean columns have no isNull check, so the primitive field always gets the
        // converted getInt value.
        final boolean _tmp;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmp = RoomBoolIntConverter.toBoolean(_tmp_1);
        _item.isFavorite = _tmp;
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
        final boolean _tmp_2;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmp_2 = RoomBoolIntConverter.toBoolean(_tmp_3);
        _item.isDeleted = _tmp_2;
        final boolean _tmp_4;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSignedUp);
        _tmp_4 = RoomBoolIntConverter.toBoolean(_tmp_5);
        _item.isSignedUp = _tmp_4;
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
        final boolean _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsBlocked);
        _tmp_6 = RoomBoolIntConverter.toBoolean(_tmp_7);
        _item.isBlocked = _tmp_6;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Live search over signed-up contacts by name, number or processed_number. A null query binds
   * NULL to all three LIKE terms, which matches nothing, so the list is empty.
   */
  @Override
  public LiveData<List<DirectorySearchContact>> getEmergencyContacts(String query) {
    final String _sql = "SELECT email, processed_number as processedNumber, officeName, number as phoneNumber, isDeleted, name, designation, isSignedUp, photo_uri as photoUri FROM contacts WHERE isSignedUp = 1 AND (name like ? OR number like ? OR processed_number like ?)";
    final RoomSQLiteQuery _statement = RoomQueryFactory.acquire(3, _sql);
    int _argIndex = 1;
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
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, new Callable<List<DirectorySearchContact>>() {
      @Override
      public List<DirectorySearchContact> call() throws Exception {
        // The statement is bound once above and re-run by every call, and call runs again whenever
        // contacts changes. Only the cursor is closed here; the statement is released in finalize.
        final Cursor _cursor = ActivityRouter.query(ContactDao_Impl.getDatabase(ContactDao_Impl.this), _statement);
        try {
          final List<DirectorySearchContact> _result = new ArrayList<DirectorySearchContact>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DirectorySearchContact _item;
            _item = new DirectorySearchContact();
            // Columns are read by position, so indices 0 to 8 must follow the order of the SELECT
            // list. Adding or moving a column there shifts every mapping after it.
            if (_cursor.isNull(0)) {
              _item.email = null;
            } else {
              _item.email = _cursor.getString(0);
            }
            if (_cursor.isNull(1)) {
              _item.processedNumber = null;
            } else {
              _item.processedNumber = _cursor.getString(1);
            }
            if (_cursor.isNull(2)) {
              _item.officeName = null;
            } else {
              _item.officeName = _cursor.getString(2);
            }
            if (_cursor.isNull(3)) {
              _item.phoneNumber = null;
            } else {
              _item.phoneNumber = _cursor.getString(3);
            }
            // isDeleted and isSignedUp are read as text here. The Contact mappings instead turn
            // the same columns into booleans with RoomBoolIntConverter.
            if (_cursor.isNull(4)) {
              _item.isDeleted = null;
            } else {
              _item.isDeleted = _cursor.getString(4);
            }
            if (_cursor.isNull(5)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(5);
            }
            if (_cursor.isNull(6)) {
              _item.designation = null;
            } else {
              _item.designation = _cursor.getString(6);
            }
            // Only rows with isSignedUp = 1 pass the WHERE clause, so this null branch is never
            // taken.
            if (_cursor.isNull(7)) {
              _item.isSignedUp = null;
            } else {
              _item.isSignedUp = _cursor.getString(7);
            }
            if (_cursor.isNull(8)) {
              _item.photoUri = null;
            } else {
              _item.photoUri = _cursor.getString(8);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the callable is finalized, because call may run many
      // times with the same bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns favourites, one row per contact_id. SQLite takes the other columns of SELECT * from
   * one row of each group without specifying which. All rows with a NULL contact_id fall into a
   * single group. Sorting is by name with NOCASE, which folds only ASCII letters.
   */
  @Override
  public LiveData<List<Contact>> getFavContactLiveData() {
    final String _sql = "SELECT * FROM CONTACTS WHERE is_favourite=1 GROUP BY contact_id order by name collate NOCASE asc";
    final RoomSQLiteQuery _statement = RoomQueryFactory.acquire(0, _sql);
    return __db.getInvalidationTracker().createLiveData(new String[]{"CONTACTS"}, new Callable<List<Contact>>() {
      @Override
      public List<Contact> call() throws Exception {
        final Cursor _cursor = ActivityRouter.query(ContactDao_Impl.getDatabase(ContactDao_Impl.this), _statement);
        try {
          final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfName = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLookupKey = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "lookup_key");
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
            final boolean _tmp;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmp = RoomBoolIntConverter.toBoolean(_tmp_1);
            _item.isFavorite = _tmp;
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
            final boolean _tmp_2;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmp_2 = RoomBoolIntConverter.toBoolean(_tmp_3);
            _item.isDeleted = _tmp_2;
            final boolean _tmp_4;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSignedUp);
            _tmp_4 = RoomBoolIntConverter.toBoolean(_tmp_5);
            _item.isSignedUp = _tmp_4;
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
            final boolean _tmp_6;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsBlocked);
            _tmp_6 = RoomBoolIntConverter.toBoolean(_tmp_7);
            _item.isBlocked = _tmp_6;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released here rather than in call, since every re-run of call reuses the same statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns names only, one per contact_id, among matching favourites. Names may be NULL, and the
   * CASE in the ORDER BY puts NULL and empty names after the rest. NOCASE folds only ASCII
   * letters.
   */
  @Override
  public LiveData<List<String>> getFavoriteContactNameFiltered(String query,
      List<String> selectedList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder(" SELECT name FROM contacts  where is_favourite=1  and (name like ? OR number like ? OR processed_number like ?) and processed_number not in (");
    // The bind loop below starts the list at index 4 and _argCount adds _inputSize, so _inputSize
    // has to equal the size of selectedList. With two excluded numbers the statement takes 5
    // arguments: query at 1 to 3 and the numbers at 4 and 5.
    final int _inputSize = com.google.android.gms.internal.mlkit_vision_face.a.d(selectedList, _stringBuilder,
        ") group by contact_id ORDER BY (case when name is null or name = ''  then 1 else 0 end), name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomQueryFactory.acquire(_argCount, _sql);
    int _argIndex = 1;
    // The same query string fills all three LIKE terms as the whole pattern, so any wildcards must
    // already be in it. A null query binds NULL, no row matches, and the list is empty.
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
    int _argIndex_1 = 4;
    // A null entry is bound as NULL. In SQL, NOT IN against a list holding NULL is never true, so
    // a single null entry makes the query return no names.
    for (String _item : selectedList) {
      if (_item == null) {
        _statement.bindNull(_argIndex_1);
      } else {
        _statement.bindString(_argIndex_1, _item);
      }
      _argIndex_1 ++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, new Callable<List<String>>() {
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

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public DataSource.Factory getFavoriteLivePagedFiltered(String query, List<String> selectedList) {
    // The header subquery mirrors the outer search filter, so is_header is worked out over the
    // rows the list shows. A change to either filter has to be copied to the other, and the
    // argument offsets below moved with it.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder(" SELECT c.*,s.presencestate,CASE when c.processed_number in    (select sq1.processed_number from (select c1.*, upper(ifnull(c1.name,c1.number)) as value, substr( upper(ifnull(c1.name,c1.number))  ,1,1) as header from contacts c1           where c1.is_favourite=1 and (c1.name like ? OR c1.number like ? OR c1.processed_number like ? and c1.processed_number not in (");
    final int _inputSize = com.google.android.gms.internal.mlkit_vision_face.a.d(selectedList, _stringBuilder, ")  and c1.phoneNumber not in (");
    final int _inputSize_1 = selectedList.size();
    PlaceholderWriter.appendPlaceholders(_inputSize_1, _stringBuilder);
    // is_header is 1 for a contact whose processed_number appears in the subquery. That subquery
    // groups the matching favourites by the upper-cased first character of name, or of number when
    // name is NULL. Any contact sharing that processed_number gets the flag as well. isBlocked
    // here is a count of block rows with this number, not a stored column.
    _stringBuilder.append("))      )sq1 group by sq1.header having sq1.value=min(sq1.value))then 1 else 0 end as is_header,(select count(*) from block b where b.number=c.processed_number) as isBlocked  FROM contacts c left join subscriber s on  c.processed_number=s.number where is_favourite=1  and (c.name like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR c.number like ");
    p_2.z(_stringBuilder, "?", " OR processed_number like ", "?", ") and processed_number not in (");
    final int _inputSize_2 = com.google.android.gms.internal.mlkit_vision_face.a.d(selectedList, _stringBuilder, ")  and phoneNumber not in (");
    final int _inputSize_3 = com.google.android.gms.internal.mlkit_vision_face.a.d(selectedList, _stringBuilder,
        ")   group by contact_id ORDER BY (case when c.name is null or c.name = ''  then 1 else 0 end), c.name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // With n entries in selectedList the bind layout is: query at 1 to 3, the list at 4..n+3 and
    // again at n+4..2n+3, query again at 2n+4 to 2n+6, then the list at 2n+7..3n+6 and 3n+7..4n+6.
    // With n = 2 that is 14 arguments: query at 1, 2, 3, 8, 9 and 10, the list at 4-5, 6-7, 11-12
    // and 13-14.
    final int _outerQueryStart = _inputSize + 6;
    // The total is 4n + 6, but every offset below is computed from _inputSize alone. The statement
    // and the bindings only line up while _inputSize_1, _inputSize_2 and _inputSize_3 all equal
    // _inputSize.
    final int _argCount = StringUtil.sum(_outerQueryStart, _inputSize_1, _inputSize_2, _inputSize_3);
    final RoomSQLiteQuery _statement = RoomQueryFactory.acquire(_argCount, _sql);
    // Header subquery: three search terms and two exclusion lists; the outer query repeats both.
    int _argIndex = 1;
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
    int _argIndex_1 = 4;
    for (String _item : selectedList) {
      if (_item == null) {
        _statement.bindNull(_argIndex_1);
      } else {
        _statement.bindString(_argIndex_1, _item);
      }
      _argIndex_1 ++;
    }
    // The second copy of the list starts right after the first. With n = 2 the first fills 4-5 and
    // this one fills 6-7.
    final int _secondListStart = _inputSize + 4;
    _argIndex_1 = _secondListStart;
    for (String _item_1 : selectedList) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex_1);
      } else {
        _statement.bindString(_argIndex_1, _item_1);
      }
      _argIndex_1 ++;
    }
    // Index 2n + 4 is the first outer search term, just past both subquery lists.
    _argIndex_1 = _secondListStart + _inputSize;
    if (query == null) {
      _statement.bindNull(_argIndex_1);
    } else {
      _statement.bindString(_argIndex_1, query);
    }
    // Index 2n + 5 is the second outer search term.
    _argIndex_1 = _inputSize + 5 + _inputSize;
    if (query == null) {
      _statement.bindNull(_argIndex_1);
    } else {
      _statement.bindString(_argIndex_1, query);
    }
    // _outerQueryStart is n + 6, so this index is 2n + 6. It is the third outer search term, not
    // the first.
    _argIndex_1 = _outerQueryStart + _inputSize;
    if (query == null) {
      _statement.bindNull(_argIndex_1);
    } else {
      _statement.bindString(_argIndex_1, query);
    }
    // The outer exclusion lists follow the three outer terms. With n = 2 they fill 11-12 and
    // 13-14.
    final int _thirdListStart = _inputSize + 7 + _inputSize;
    int _argIndex_2 = _thirdListStart;
    for (String _item_3 : selectedList) {
      if (_item_3 == null) {
        _statement.bindNull(_argIndex_2);
      } else {
        _statement.bindString(_argIndex_2, _item_3);
      }
      _argIndex_2 ++;
    }
    _argIndex_2 = _thirdListStart + _inputSize;
    for (String _item_4 : selectedList) {
      if (_item_4 == null) {
        _statement.bindNull(_argIndex_2);
      } else {
        _statement.bindString(_argIndex_2, _item_4);
      }
      _argIndex_2 ++;
    }
    return new DataSource.Factory() {
      @Override
      public LimitOffsetDataSource create() {
        // Every source this factory creates reads through the same bound statement. The query
        // reads contacts, block and subscriber, and the listed tables are the ones whose changes
        // invalidate a source. Dropping a name leaves pages stale after edits to that table.
        return new LimitOffsetDataSource(ContactDao_Impl.getDatabase(ContactDao_Impl.this), _statement, false, true,
            "contacts", "block", "subscriber") {
          @Override
          public List<QueryContactListItem> convertRows(Cursor cursor) {
            final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndexOrThrow(cursor, "number");
            final int _cursorIndexOfName = CursorColumnHelper.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfLookupKey = CursorColumnHelper.getColumnIndexOrThrow(cursor, "lookup_key");
            final int _cursorIndexOfContactId = CursorColumnHelper.getColumnIndexOrThrow(cursor, "contact_id");
            final int _cursorIndexOfPhotoUri = CursorColumnHelper.getColumnIndexOrThrow(cursor, "photo_uri");
            final int _cursorIndexOfProcessedNumber = CursorColumnHelper.getColumnIndexOrThrow(cursor, "processed_number");
            final int _cursorIndexOfIsFavorite = CursorColumnHelper.getColumnIndexOrThrow(cursor, "is_favourite");
            final int _cursorIndexOfPublicKey = CursorColumnHelper.getColumnIndexOrThrow(cursor, "publicKey");
            final int _cursorIndexOfSeed = CursorColumnHelper.getColumnIndexOrThrow(cursor, "seed");
            final int _cursorIndexOfDesignation = CursorColumnHelper.getColumnIndexOrThrow(cursor, "designation");
            final int _cursorIndexOfOfficeName = CursorColumnHelper.getColumnIndexOrThrow(cursor, "officeName");
            final int _cursorIndexOfIsDeleted = CursorColumnHelper.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfIsSignedUp = CursorColumnHelper.getColumnIndexOrThrow(cursor, "isSignedUp");
            final int _cursorIndexOfProfilePicture = CursorColumnHelper.getColumnIndexOrThrow(cursor, "profilePicture");
            final int _cursorIndexOfProfileHash = CursorColumnHelper.getColumnIndexOrThrow(cursor, "profileHash");
            final int _cursorIndexOfEmail = CursorColumnHelper.getColumnIndexOrThrow(cursor, "email");
            final int _cursorIndexOfPhoneNumber = CursorColumnHelper.getColumnIndexOrThrow(cursor, "phoneNumber");
            final int _cursorIndexOfSortOrder = CursorColumnHelper.getColumnIndexOrThrow(cursor, "sortOrder");
            final int _cursorIndexOfIsBlocked = CursorColumnHelper.getColumnIndexOrThrow(cursor, "isBlocked");
            // presencestate comes through the left join with subscriber, so it is NULL for
            // contacts with no subscriber row. It is still read with getInt and no isNull check.
            final int _cursorIndexOfOnlineStatus = CursorColumnHelper.getColumnIndexOrThrow(cursor, "presencestate");
            // is_header is computed inside the SQL over the whole result, not per page. A header
            // row therefore keeps its flag whichever page it lands on.
            final int _cursorIndexOfIsHeader = CursorColumnHelper.getColumnIndexOrThrow(cursor, "is_header");
            final List<QueryContactListItem> _result = new ArrayList<QueryContactListItem>(cursor.getCount());
            while(cursor.moveToNext()) {
              final QueryContactListItem _item;
              _item = new QueryContactListItem();
              if (cursor.isNull(_cursorIndexOfNumber)) {
                _item.number = null;
              } else {
                _item.number = cursor.getString(_cursorIndexOfNumber);
              }
              if (cursor.isNull(_cursorIndexOfName)) {
                _item.name = null;
              } else {
                _item.name = cursor.getString(_cursorIndexOfName);
              }
              if (cursor.isNull(_cursorIndexOfLookupKey)) {
                _item.lookupKey = null;
              } else {
                _item.lookupKey = cursor.getString(_cursorIndexOfLookupKey);
              }
              if (cursor.isNull(_cursorIndexOfContactId)) {
                _item.contactId = null;
              } else {
                _item.contactId = cursor.getString(_cursorIndexOfContactId);
              }
              if (cursor.isNull(_cursorIndexOfPhotoUri)) {
                _item.photoUri = null;
              } else {
                _item.photoUri = cursor.getString(_cursorIndexOfPhotoUri);
              }
              if (cursor.isNull(_cursorIndexOfProcessedNumber)) {
                _item.processedNumber = null;
              } else {
                _item.processedNumber = cursor.getString(_cursorIndexOfProcessedNumber);
              }
              final boolean _tmp;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsFavorite);
              _tmp = RoomBoolIntConverter.toBoolean(_tmp_1);
              _item.isFavorite = _tmp;
              if (cursor.isNull(_cursorIndexOfPublicKey)) {
                _item.publicKey = null;
              } else {
                _item.publicKey = cursor.getString(_cursorIndexOfPublicKey);
              }
              if (cursor.isNull(_cursorIndexOfSeed)) {
                _item.seed = null;
              } else {
                _item.seed = cursor.getString(_cursorIndexOfSeed);
              }
              if (cursor.isNull(_cursorIndexOfDesignation)) {
                _item.designation = null;
              } else {
                _item.designation = cursor.getString(_cursorIndexOfDesignation);
              }
              if (cursor.isNull(_cursorIndexOfOfficeName)) {
                _item.officeName = null;
              } else {
                _item.officeName = cursor.getString(_cursorIndexOfOfficeName);
              }
              final boolean _tmp_2;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfIsDeleted);
              _tmp_2 = RoomBoolIntConverter.toBoolean(_tmp_3);
              _item.isDeleted = _tmp_2;
              final boolean _tmp_4;
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfIsSignedUp);
              _tmp_4 = RoomBoolIntConverter.toBoolean(_tmp_5);
              _item.isSignedUp = _tmp_4;
              if (cursor.isNull(_cursorIndexOfProfilePicture)) {
                _item.profilePicture = null;
              } else {
                _item.profilePicture = cursor.getString(_cursorIndexOfProfilePicture);
              }
              if (cursor.isNull(_cursorIndexOfProfileHash)) {
                _item.profileHash = null;
              } else {
                _item.profileHash = cursor.getString(_cursorIndexOfProfileHash);
              }
              if (cursor.isNull(_cursorIndexOfEmail)) {
                _item.email = null;
              } else {
                _item.email = cursor.getString(_cursorIndexOfEmail);
              }
              if (cursor.isNull(_cursorIndexOfPhoneNumber)) {
                _item.phoneNumber = null;
              } else {
                _item.phoneNumber = cursor.getString(_cursorIndexOfPhoneNumber);
              }
              if (cursor.isNull(_cursorIndexOfSortOrder)) {
                _item.sortOrder = null;
              } else {
                _item.sortOrder = cursor.getString(_cursorIndexOfSortOrder);
              }
              final boolean _tmp_6;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfIsBlocked);
              _tmp_6 = RoomBoolIntConverter.toBoolean(_tmp_7);
              _item.isBlocked = _tmp_6;
              _item.onlineStatus = cursor.getInt(_cursorIndexOfOnlineStatus);
              final boolean _tmp_8;
              final int _tmp_9;
              _tmp_9 = cursor.getInt(_cursorIndexOfIsHeader);
              _tmp_8 = RoomBoolIntConverter.toBoolean(_tmp_9);
              _item.isHeader = _tmp_8;
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

}
