package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.camera.core.impl.p_2;
import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.entities.ContactNameNumber;
import com.solnetro.base.data.db.entities.callLog.QueryContactListItem;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;

import app.common.PlaceholderWriter;
import cursors.CursorColumnHelper;
import app.media2.MediaFactory;
import routing.ActivityRouter;
import util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the contacts table. Every method binds its arguments by 1-based index, so the order
 * of the bind calls has to match the order of the ? marks in the SQL text exactly.
 */
@SuppressWarnings("unchecked")
public final class ContactDao_Impl implements ContactDao {
  /**
   * Used both to run the queries and for its invalidation tracker, which drives the LiveData and
   * paging results below.
   */
  private final RoomDatabase __db;

  @Override
  public PagingSource<Integer, QueryContactListItem> getFavoriteLivePagedFilteredFlow(String query,
      List<String> blockedNumbers) {
    // This SQL has four copies of the blocked-number list and two groups of three LIKE slots. The
    // layout is: query ×3, list, list, query ×3, list, list. The bind blocks below follow that
    // order.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder(" SELECT c.*,s.presencestate,CASE when c.processed_number in    (select sq1.processed_number from (select c1.*, upper(ifnull(c1.name,c1.number)) as value, substr( upper(ifnull(c1.name,c1.number))  ,1,1) as header from contacts c1           where c1.is_favourite=1 and (c1.name like ? OR c1.number like ? OR c1.processed_number like ? and c1.processed_number not in (");
    final int _inputSize = com.google.android.gms.internal.mlkit_vision_face.a.d(blockedNumbers, _stringBuilder, ")  and c1.phoneNumber not in (");
    // blockedNumbers must not be null. Calling size() here, and the for-each loops below, would
    // throw NullPointerException.
    final int _inputSize_1 = blockedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize_1, _stringBuilder);
    // The subquery groups matching favourites by the first letter of upper(ifnull(name, number)).
    // It keeps a group only where its value equals the group minimum. Any outer row whose
    // processed_number is returned gets is_header = 1, for example "Adam" ahead of "alice" under
    // "A".
    _stringBuilder.append("))      )sq1 group by sq1.header having sq1.value=min(sq1.value))then 1 else 0 end as is_header  FROM contacts c left join subscriber s on  c.processed_number=s.number where is_favourite=1  and (c.name like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR c.number like ");
    p_2.z(_stringBuilder, "?", " OR processed_number like ", "?", ") and processed_number not in (");
    final int _inputSize_2 = com.google.android.gms.internal.mlkit_vision_face.a.d(blockedNumbers, _stringBuilder, ")  and phoneNumber not in (");
    // Rows with a null or empty name sort last, then by name ignoring case. group by contact_id
    // keeps one row per contact, and the query does not say which of that contact's rows survives.
    final int _inputSize_3 = com.google.android.gms.internal.mlkit_vision_face.a.d(blockedNumbers, _stringBuilder,
        ") and isSignedUp = 0 group by contact_id ORDER BY (case when c.name is null or c.name = ''  then 1 else 0 end), c.name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // The statement's argument count must equal the number of ? marks: the six query slots plus
    // the four list sizes.
    final RoomSQLiteQuery _stmt = MediaFactory.obtain(StringUtil.sum(_inputSize + 6, _inputSize_1, _inputSize_2, _inputSize_3), _sql);
    int _argIndex = 1;
    // The query is bound as the LIKE pattern exactly as given, so callers add any % wildcards
    // themselves. A null query binds NULL, and LIKE NULL never matches.
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    _argIndex = 4;
    // A null entry binds NULL. Under SQL's three-valued logic, "x not in (..., NULL)" is never
    // true, so one null entry filters out every row.
    for (String _item : blockedNumbers) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Each start index is rebuilt from the earlier sizes, not carried over from the loop. With a
    // two-element list and every size equal to 2, the slots are: query 1–3, lists 4–5 and 6–7,
    // query 8–10, lists 11–12 and 13–14, for 14 arguments in total.
    _argIndex = 4 + _inputSize;
    for (String _item_1 : blockedNumbers) {
      if (_item_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // The second group of three query slots belongs to the outer WHERE. It comes right after the
    // two lists used inside the subquery.
    _argIndex = 4 + _inputSize + _inputSize_1;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    _argIndex = 4 + _inputSize + _inputSize_1 + 1;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    _argIndex = 4 + _inputSize + _inputSize_1 + 2;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    _argIndex = 4 + _inputSize + _inputSize_1 + 3;
    for (String _item_2 : blockedNumbers) {
      if (_item_2 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item_2);
      }
      _argIndex++;
    }
    _argIndex = 4 + _inputSize + _inputSize_1 + 3 + _inputSize_2;
    for (String _item_3 : blockedNumbers) {
      if (_item_3 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item_3);
      }
      _argIndex++;
    }
    // The paging source pages this statement with LIMIT/OFFSET and invalidates when "contacts" or
    // "subscriber" changes. Both tables are listed because the left join reads subscriber.
    return new LimitOffsetPagingSource<QueryContactListItem>(_stmt, this.__db, "contacts", "subscriber") {
      @Override
      public List<QueryContactListItem> convertRows(Cursor cursor) {
        // These columns come from c.* plus the two computed columns, presencestate and is_header.
        // Renaming a column in contacts changes these lookups.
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
        final int _cursorIndexOfOnlineStatus = CursorColumnHelper.getColumnIndexOrThrow(cursor, "presencestate");
        final int _cursorIndexOfIsHeader = CursorColumnHelper.getColumnIndexOrThrow(cursor, "is_header");
        final List<QueryContactListItem> _result = new ArrayList<QueryContactListItem>(cursor.getCount());
        while (cursor.moveToNext()) {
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
          // Boolean columns are read without an isNull check, so a NULL reaches the converter as
          // 0.
          final Boolean _tmp = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsFavorite));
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
          final Boolean _tmp_1 = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsDeleted));
          _item.isDeleted = _tmp_1;
          final Boolean _tmp_2 = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsSignedUp));
          _item.isSignedUp = _tmp_2;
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
          final Boolean _tmp_3 = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsBlocked));
          _item.isBlocked = _tmp_3;
          // presencestate comes from the left join and is NULL when no subscriber row matches.
          // getInt then yields 0, so 0 also covers "no subscriber".
          _item.onlineStatus = cursor.getInt(_cursorIndexOfOnlineStatus);
          final Boolean _tmp_4 = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsHeader));
          _item.isHeader = _tmp_4;
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public LiveData<List<String>> getFavoriteStableIdsFiltered(String query,
                                                            List<String> blockedNumbers) {
    // Only processed_number is returned, with the same ORDER BY as the paged list. This query does
    // not check phoneNumber or isSignedUp.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder(" SELECT processed_number FROM contacts  where is_favourite=1  and (name like ? OR number like ? OR processed_number like ?) and processed_number not in (");
    final int _inputSize = com.google.android.gms.internal.mlkit_vision_face.a.d(blockedNumbers, _stringBuilder,
        ") group by contact_id ORDER BY (case when name is null or name = ''  then 1 else 0 end), name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // Three query slots plus one slot per blocked number.
    final int _argCount = _inputSize + 3;
    final RoomSQLiteQuery _stmt = MediaFactory.obtain(_argCount, _sql);
    int _argIndex = 1;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    _argIndex = 4;
    for (String _item : blockedNumbers) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // LiveData reruns call() each time "contacts" changes while it is observed. The same statement
    // is therefore reused across runs and released only in finalize.
    return this.__db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, new Callable<List<String>>() {
      @Override
      public void finalize() {
        _stmt.release();
      }

      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = ActivityRouter.query(__db, _stmt);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // Column 0 is the only selected column, processed_number. A NULL value is kept in the
            // list as null.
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

  /**
   * Returns every row of contacts with no filter or ordering.
   */
  @Override
  public LiveData<List<Contact>> getLiveContactRawDevTools() {
    final String _sql = "SELECT * FROM contacts";
    final RoomSQLiteQuery _stmt = MediaFactory.obtain(0, _sql);
    // Re-queries the whole table on every change to contacts.
    return this.__db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, new Callable<List<Contact>>() {
      @Override
      public void finalize() {
        _stmt.release();
      }

      @Override
      public List<Contact> call() throws Exception {
        final Cursor _cursor = ActivityRouter.query(__db, _stmt);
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
          while (_cursor.moveToNext()) {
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
            final Boolean _tmp = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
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
            final Boolean _tmp_1 = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDeleted));
            _item.isDeleted = _tmp_1;
            final Boolean _tmp_2 = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsSignedUp));
            _item.isSignedUp = _tmp_2;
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
            final Boolean _tmp_3 = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsBlocked));
            _item.isBlocked = _tmp_3;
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
  public LiveData<String> getLiveGroupImage(String address) {
    // profilePicture wins over photo_uri. A match on any of the three number columns counts, and
    // only the first returned row is used.
    final String _sql = "SELECT COALESCE(profilePicture, photo_uri) as contactPhoto FROM contacts WHERE processed_number=? OR phoneNumber=? OR number=?";
    final RoomSQLiteQuery _stmt = MediaFactory.obtain(3, _sql);
    int _argIndex = 1;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    _argIndex = 2;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    _argIndex = 3;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    return this.__db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, new Callable<String>() {
      @Override
      public void finalize() {
        _stmt.release();
      }

      @Override
      public String call() throws Exception {
        final Cursor _cursor = ActivityRouter.query(__db, _stmt);
        try {
          final String _result;
          // With no matching row, the LiveData value is null.
          if (_cursor.moveToFirst()) {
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
        }
      }
    });
  }

  @Override
  public String getNameByNumber(String address) {
    // COALESCE falls back to the address itself when no contact matches or the matched name is
    // NULL. For example, an unknown "555" returns "555". The outer SELECT has no FROM clause, so
    // it always yields exactly one row.
    final String _sql = "SELECT COALESCE((SELECT name FROM CONTACTS WHERE number=? or processed_number=? or phoneNumber=? LIMIT 1), ?) AS name";
    // Four slots: three for the number columns and one for the fallback value.
    final RoomSQLiteQuery _stmt = MediaFactory.obtain(4, _sql);
    int _argIndex = 1;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    _argIndex = 2;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    _argIndex = 3;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    _argIndex = 4;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    // This is a blocking query. Room rejects it while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _stmt);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      // null only when both the name and the address are null.
      return _result;
    }  finally {
      // The cursor is closed before the statement is released. Once released, the statement must
      // not be reused.
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public String getNameByPhoneNumber(String number) {
    // Matches phoneNumber only, unlike getNameByNumber. Returns null when nothing matches or the
    // name is NULL.
    final String _sql = "SELECT name FROM CONTACTS WHERE phoneNumber=? LIMIT 1";
    final RoomSQLiteQuery _stmt = MediaFactory.obtain(1, _sql);
    int _argIndex = 1;
    if (number == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, number);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _stmt);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    }  finally {
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public LiveData<List<ContactNameNumber>> getNameNumberPair() {
    // Columns are read by position (0–4), so reordering this SELECT changes which setter receives
    // which value. Index 1 is processed_number and goes to setNumber.
    final String _sql = "SELECT name,processed_number,phoneNumber,photo_uri,profilePicture from contacts";
    final RoomSQLiteQuery _stmt = MediaFactory.obtain(0, _sql);
    return this.__db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, new Callable<List<ContactNameNumber>>() {
      @Override
      public void finalize() {
        _stmt.release();
      }

      @Override
      public List<ContactNameNumber> call() throws Exception {
        final Cursor _cursor = ActivityRouter.query(__db, _stmt);
        try {
          final List<ContactNameNumber> _result = new ArrayList<ContactNameNumber>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContactNameNumber _item;
            _item = new ContactNameNumber();
            final String _tmpName;
            if (_cursor.isNull(0)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(0);
            }
            // A NULL column becomes a null field, never an empty string.
            _item.setName(_tmpName);
            final String _tmpNumber;
            if (_cursor.isNull(1)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(1);
            }
            _item.setNumber(_tmpNumber);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(2)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(2);
            }
            _item.setPhoneNumber(_tmpPhoneNumber);
            final String _tmpPhoto_uri;
            if (_cursor.isNull(3)) {
              _tmpPhoto_uri = null;
            } else {
              _tmpPhoto_uri = _cursor.getString(3);
            }
            _item.setPhoto_uri(_tmpPhoto_uri);
            final String _tmpProfilePicture;
            if (_cursor.isNull(4)) {
              _tmpProfilePicture = null;
            } else {
              _tmpProfilePicture = _cursor.getString(4);
            }
            _item.setProfilePicture(_tmpProfilePicture);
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
  public LiveData<List<String>> getNotBlockedContactNameFiltered(String query,
                                                                List<String> blockedNumbers) {
    // Excludes numbers in the block table and in blockedNumbers, and keeps only numbers present in
    // subscriber. group by processed_number returns one name per number.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder("SELECT name FROM contacts where processed_number not in (SELECT number from block)  and processed_number in (SELECT number from subscriber) and (name like ? OR number like ? OR processed_number like ?) and processed_number not in (");
    final int _inputSize = com.google.android.gms.internal.mlkit_vision_face.a.d(blockedNumbers, _stringBuilder,
        ")  group by processed_number ORDER BY (case when name is null or name = ''  then 1 else 0 end), name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // Three query slots plus one slot per blocked number. An empty list adds no bindings.
    final int _argCount = _inputSize + 3;
    final RoomSQLiteQuery _stmt = MediaFactory.obtain(_argCount, _sql);
    int _argIndex = 1;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    _argIndex = 4;
    for (String _item : blockedNumbers) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // All three tables are observed because the query reads all three. A change to any of them
    // re-runs call().
    return this.__db.getInvalidationTracker().createLiveData(new String[]{"contacts","block","subscriber"}, new Callable<List<String>>() {
      @Override
      public void finalize() {
        _stmt.release();
      }

      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = ActivityRouter.query(__db, _stmt);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item_1;
            if (_cursor.isNull(0)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getString(0);
            }
            // A contact without a name is still added as a null entry.
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
