package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.camera.core.impl.p_2;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.paging.LimitOffsetPagingSource;
import com.solnetro.base.data.db.entities.callLog.QueryContactListItem;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;

import cursorutil.CursorColumnHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import placeholders.PlaceholderAppender;

import routing.ActivityRouter;

import sqlbuild.SqlText;

import statements.StatementFactory;

/**
 * Room DAO for blocked contacts. Every query binds its arguments once, when the method is called,
 * so a returned LiveData or paging source always keeps that filter. A new match or exclusion list
 * needs a new call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDao_Impl implements ContactDao {
  // Used for the invalidation tracker and passed to the paging sources. Queries themselves run
  // through getDatabase(this).
  private final RoomDatabase __db;

  // Names of blocked contacts that match the filter, one per processed number. Empty or NULL names
  // come last, then names in case-insensitive order. Keep the WHERE, GROUP BY and ORDER BY
  // identical to getBlockedStableIdsFiltered so the two lists line up index for index.
  @Override
  public LiveData<List<String>> getBlockedContactNameFiltered(String match, List<String> numbers) {
    // match is bound as given to all three LIKEs and no % is added here, so any wildcards must
    // already be in it. A NULL match makes every LIKE yield NULL, which drops every row.
    final StringBuilder _stringBuilder = SqlText.newBuilder("SELECT name FROM contacts where processed_number in (SELECT number from block)and (name like ? OR number like ? OR processed_number like ?) and processed_number not in (");
    // Appends one placeholder per number followed by the suffix; returns the number count
    final int _inputSize = com.google.android.gms.internal.mlkit_vision_face.a.d(numbers, _stringBuilder,
        ") group by processed_number ORDER BY (case when name is null or name = ''  then 1 else 0 end), name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // Three match slots plus one slot per excluded number. Two numbers give 5 arguments. An empty
    // list gives 3, and the number loop below binds nothing.
    final RoomSQLiteQuery _statement = StatementFactory.acquire(_inputSize + 3, _sql);
    int _argIndex = 1;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 2;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 3;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 4;
    // Number slots start at 4, right after the three match slots, in list order. A null entry
    // binds NULL, and NOT IN with a NULL in its list is never true, so it removes every row.
    for (String _item : numbers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Re-runs call() whenever contacts or block change. Any other table added to the query must be
    // listed here too, or the LiveData will not refresh for it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts","block"}, new Callable<List<String>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = ActivityRouter.query(getDatabase(ContactDao_Impl.this), _statement);
        try {
          // Sized from the row count so the list does not grow while filling. Column 0 is the
          // single selected name column.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item_1;
            if (_cursor.isNull(0)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getString(0);
            }
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Closed in finally so a failure while reading rows does not leak the cursor.
          _cursor.close();
        }
      }
    });
  }

  // Paged blocked contacts, with presence from subscriber, an is_header flag and an isBlocked
  // count. Each create() builds a new data source that shares the same bound statement, which
  // watches contacts, block and subscriber.
  @Override
  public DataSource.Factory<Integer, QueryContactListItem> getBlockedLivePagedFiltered(
      String match, List<String> numbers) {
    // is_header: the subquery gives each contact a sort value, the upper-cased name or else the
    // number. Its header is the first character of that value. For each header it keeps the row
    // with the smallest value. For example, "adam", "Alice" and "bob" give ADAM, ALICE and BOB.
    // ADAM and BOB are the minimums for A and B, so adam and bob are flagged. Every outer row
    // sharing a flagged processed_number is flagged too.
    final StringBuilder _stringBuilder = SqlText.newBuilder("SELECT c.*,s.presencestate,CASE when c.processed_number in    (select sq1.processed_number from (select c1.*, upper(ifnull(c1.name,c1.number)) as value, substr( upper(ifnull(c1.name,c1.number))  ,1,1) as header from contacts c1           where c1.phoneNumber in (SELECT number from block) or c1.processed_number in (SELECT number from block) and           (c1.name like ? OR c1.number like ? OR c1.processed_number like ? and c1.processed_number not in (");
    final int _inputSize = com.google.android.gms.internal.mlkit_vision_face.a.d(numbers, _stringBuilder, ")  and c1.phoneNumber not in (");
    final int _listSize = numbers.size();
    // Second copy of the same number list, for the phoneNumber exclusion in the subquery.
    PlaceholderAppender.append(_listSize, _stringBuilder);
    // isBlocked counts block rows for the processed number, so it is 0 or more rather than
    // strictly 0 or 1.
    _stringBuilder.append("))      )sq1 group by sq1.header having sq1.value=min(sq1.value))then 1 else 0 end as is_header,(select count(*) from block b where b.number=c.processed_number) as isBlocked  FROM contacts c left join subscriber s on  c.phoneNumber=s.number where phoneNumber in (SELECT number from block) or processed_number in (SELECT number from block)and (c.name like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR c.number like ");
    p_2.z(_stringBuilder, "?", " OR processed_number like ", "?", ")  and processed_number not in (");
    final int _inputSize2 = com.google.android.gms.internal.mlkit_vision_face.a.d(numbers, _stringBuilder, ")  and phoneNumber not in (");
    final int _inputSize3 = com.google.android.gms.internal.mlkit_vision_face.a.d(numbers, _stringBuilder,
        ") group by phoneNumber ORDER BY (case when c.name is null or c.name = ''  then 1 else 0 end), c.name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // Six match slots plus four copies of the number list.
    final int _argCount = SqlText.sum(6 + _inputSize, _listSize, _inputSize2, _inputSize3);
    final RoomSQLiteQuery _statement = StatementFactory.acquire(_argCount, _sql);
    // Placeholders appear in this order in the text: 3 match, numbers, numbers, 3 match, numbers,
    // numbers. The indexes below assume every copy has _inputSize entries, which holds only
    // because all four copies come from the same list. With 2 numbers the slots are 1-3 match,
    // 4-5, 6-7, 8-10 match, 11-12, 13-14, for 14 in all.
    int _argIndex = 1;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 2;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 3;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 4;
    for (String _item : numbers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 4 + _inputSize;
    for (String _item_1 : numbers) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // Outer query's match slots start after both subquery number copies.
    _argIndex = 4 + _inputSize + _inputSize;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 5 + _inputSize + _inputSize;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 6 + _inputSize + _inputSize;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    // Outer query's two exclusion copies follow its three match slots.
    _argIndex = 7 + _inputSize + _inputSize;
    for (String _item_2 : numbers) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_2);
      }
      _argIndex++;
    }
    _argIndex = 7 + _inputSize + _inputSize + _inputSize;
    for (String _item_3 : numbers) {
      if (_item_3 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_3);
      }
      _argIndex++;
    }
    return new DataSource.Factory<Integer, QueryContactListItem>() {
      @Override
      public LimitOffsetDataSource<QueryContactListItem> create() {
        // The table names given here decide which changes invalidate the data source. block and
        // subscriber are read by the query, so both must stay listed.
        return new LimitOffsetDataSource<QueryContactListItem>(getDatabase(ContactDao_Impl.this), _statement, false, true, "contacts","block","subscriber") {
          @Override
          public List<QueryContactListItem> convertRows(Cursor cursor) {
            // Column indexes are looked up by name once per page, not per row.
            final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndex(cursor, "number");
            final int _cursorIndexOfName = CursorColumnHelper.getColumnIndex(cursor, "name");
            final int _cursorIndexOfLookupKey = CursorColumnHelper.getColumnIndex(cursor, "lookup_key");
            final int _cursorIndexOfContactId = CursorColumnHelper.getColumnIndex(cursor, "contact_id");
            final int _cursorIndexOfPhotoUri = CursorColumnHelper.getColumnIndex(cursor, "photo_uri");
            final int _cursorIndexOfProcessedNumber = CursorColumnHelper.getColumnIndex(cursor, "processed_number");
            final int _cursorIndexOfIsFavorite = CursorColumnHelper.getColumnIndex(cursor, "is_favourite");
            final int _cursorIndexOfPublicKey = CursorColumnHelper.getColumnIndex(cursor, "publicKey");
            final int _cursorIndexOfSeed = CursorColumnHelper.getColumnIndex(cursor, "seed");
            final int _cursorIndexOfDesignation = CursorColumnHelper.getColumnIndex(cursor, "designation");
            final int _cursorIndexOfOfficeName = CursorColumnHelper.getColumnIndex(cursor, "officeName");
            final int _cursorIndexOfIsDeleted = CursorColumnHelper.getColumnIndex(cursor, "isDeleted");
            final int _cursorIndexOfIsSignedUp = CursorColumnHelper.getColumnIndex(cursor, "isSignedUp");
            final int _cursorIndexOfProfilePic = CursorColumnHelper.getColumnIndex(cursor, "profilePicture");
            final int _cursorIndexOfProfileHash = CursorColumnHelper.getColumnIndex(cursor, "profileHash");
            final int _cursorIndexOfEmail = CursorColumnHelper.getColumnIndex(cursor, "email");
            final int _cursorIndexOfPhoneNumber = CursorColumnHelper.getColumnIndex(cursor, "phoneNumber");
            final int _cursorIndexOfSortOrder = CursorColumnHelper.getColumnIndex(cursor, "sortOrder");
            final int _cursorIndexOfIsBlocked = CursorColumnHelper.getColumnIndex(cursor, "isBlocked");
            final int _cursorIndexOfOnlineStatus = CursorColumnHelper.getColumnIndex(cursor, "presencestate");
            final int _cursorIndexOfIsHeader = CursorColumnHelper.getColumnIndex(cursor, "is_header");
            final List<QueryContactListItem> _result = new ArrayList<QueryContactListItem>(cursor.getCount());
            while(cursor.moveToNext()) {
              final QueryContactListItem _item_4;
              _item_4 = new QueryContactListItem();
              final String _tmpNumber;
              if (cursor.isNull(_cursorIndexOfNumber)) {
                _tmpNumber = null;
              } else {
                _tmpNumber = cursor.getString(_cursorIndexOfNumber);
              }
              _item_4.number = _tmpNumber;
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item_4.name = _tmpName;
              final String _tmpLookupKey;
              if (cursor.isNull(_cursorIndexOfLookupKey)) {
                _tmpLookupKey = null;
              } else {
                _tmpLookupKey = cursor.getString(_cursorIndexOfLookupKey);
              }
              _item_4.lookupKey = _tmpLookupKey;
              final String _tmpContactId;
              if (cursor.isNull(_cursorIndexOfContactId)) {
                _tmpContactId = null;
              } else {
                _tmpContactId = cursor.getString(_cursorIndexOfContactId);
              }
              _item_4.contactId = _tmpContactId;
              final String _tmpPhotoUri;
              if (cursor.isNull(_cursorIndexOfPhotoUri)) {
                _tmpPhotoUri = null;
              } else {
                _tmpPhotoUri = cursor.getString(_cursorIndexOfPhotoUri);
              }
              _item_4.photoUri = _tmpPhotoUri;
              final String _tmpProcessedNumber;
              if (cursor.isNull(_cursorIndexOfProcessedNumber)) {
                _tmpProcessedNumber = null;
              } else {
                _tmpProcessedNumber = cursor.getString(_cursorIndexOfProcessedNumber);
              }
              _item_4.processedNumber = _tmpProcessedNumber;
              final boolean _tmpIsFavorite;
              // Boolean columns are stored as integers and mapped through the converter.
              _tmpIsFavorite = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsFavorite));
              _item_4.isFavorite = _tmpIsFavorite;
              final String _tmpPublicKey;
              if (cursor.isNull(_cursorIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = cursor.getString(_cursorIndexOfPublicKey);
              }
              _item_4.publicKey = _tmpPublicKey;
              final String _tmpSeed;
              if (cursor.isNull(_cursorIndexOfSeed)) {
                _tmpSeed = null;
              } else {
                _tmpSeed = cursor.getString(_cursorIndexOfSeed);
              }
              _item_4.seed = _tmpSeed;
              final String _tmpDesignation;
              if (cursor.isNull(_cursorIndexOfDesignation)) {
                _tmpDesignation = null;
              } else {
                _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
              }
              _item_4.designation = _tmpDesignation;
              final String _tmpOfficeName;
              if (cursor.isNull(_cursorIndexOfOfficeName)) {
                _tmpOfficeName = null;
              } else {
                _tmpOfficeName = cursor.getString(_cursorIndexOfOfficeName);
              }
              _item_4.officeName = _tmpOfficeName;
              final boolean _tmpIsDeleted;
              _tmpIsDeleted = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsDeleted));
              _item_4.isDeleted = _tmpIsDeleted;
              final boolean _tmpIsSignedUp;
              _tmpIsSignedUp = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsSignedUp));
              _item_4.isSignedUp = _tmpIsSignedUp;
              final String _tmpProfilePicture;
              if (cursor.isNull(_cursorIndexOfProfilePic)) {
                _tmpProfilePicture = null;
              } else {
                _tmpProfilePicture = cursor.getString(_cursorIndexOfProfilePic);
              }
              _item_4.profilePicture = _tmpProfilePicture;
              final String _tmpProfileHash;
              if (cursor.isNull(_cursorIndexOfProfileHash)) {
                _tmpProfileHash = null;
              } else {
                _tmpProfileHash = cursor.getString(_cursorIndexOfProfileHash);
              }
              _item_4.profileHash = _tmpProfileHash;
              final String _tmpEmail;
              if (cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
              }
              _item_4.email = _tmpEmail;
              final String _tmpPhoneNumber;
              if (cursor.isNull(_cursorIndexOfPhoneNumber)) {
                _tmpPhoneNumber = null;
              } else {
                _tmpPhoneNumber = cursor.getString(_cursorIndexOfPhoneNumber);
              }
              _item_4.phoneNumber = _tmpPhoneNumber;
              final String _tmpSortOrder;
              if (cursor.isNull(_cursorIndexOfSortOrder)) {
                _tmpSortOrder = null;
              } else {
                _tmpSortOrder = cursor.getString(_cursorIndexOfSortOrder);
              }
              _item_4.sortOrder = _tmpSortOrder;
              final boolean _tmpIsBlocked;
              _tmpIsBlocked = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsBlocked));
              _item_4.isBlocked = _tmpIsBlocked;
              // presencestate comes from a LEFT JOIN, so it is NULL for contacts with no
              // subscriber row. It is read without a null check, so it takes whatever getInt
              // returns for NULL, which is 0 on SQLite cursors.
              final int _tmpOnlineStatus;
              _tmpOnlineStatus = cursor.getInt(_cursorIndexOfOnlineStatus);
              _item_4.onlineStatus = _tmpOnlineStatus;
              final boolean _tmpIsHeader;
              _tmpIsHeader = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsHeader));
              _item_4.isHeader = _tmpIsHeader;
              _result.add(_item_4);
            }
            return _result;
          }
        };
      }
    };
  }

  // PagingSource form of the blocked list. It selects by the isBlocked column instead of the block
  // table, joins subscriber on processed_number, keeps only rows with isSignedUp = 0 and returns
  // one row per contact_id. It has no isBlocked count alias, so the isBlocked value comes from the
  // contacts column in c.*.
  @Override
  public PagingSource<Integer, QueryContactListItem> getBlockedLivePagedFilteredFlow(
      String match, List<String> numbers) {
    // Same is_header scheme as the DataSource version, but the candidates are contacts with
    // isBlocked=1.
    final StringBuilder _stringBuilder = SqlText.newBuilder("SELECT c.*,s.presencestate,CASE when c.processed_number in    (select sq1.processed_number from (select c1.*, upper(ifnull(c1.name,c1.number)) as value, substr( upper(ifnull(c1.name,c1.number))  ,1,1) as header from contacts c1           where c1.isBlocked=1 and (c1.name like ? OR c1.number like ? OR c1.processed_number like ? and c1.processed_number not in (");
    final int _inputSize = com.google.android.gms.internal.mlkit_vision_face.a.d(numbers, _stringBuilder, ")  and c1.phoneNumber not in (");
    final int _listSize = numbers.size();
    PlaceholderAppender.append(_listSize, _stringBuilder);
    _stringBuilder.append("))      )sq1 group by sq1.header having sq1.value=min(sq1.value))then 1 else 0 end as is_header  FROM contacts c left join subscriber s on  c.processed_number=s.number where isBlocked=1  and (c.name like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR c.number like ");
    p_2.z(_stringBuilder, "?", " OR processed_number like ", "?", ") and processed_number not in (");
    final int _inputSize2 = com.google.android.gms.internal.mlkit_vision_face.a.d(numbers, _stringBuilder, ")  and phoneNumber not in (");
    final int _inputSize3 = com.google.android.gms.internal.mlkit_vision_face.a.d(numbers, _stringBuilder,
        ") and isSignedUp = 0 group by contact_id ORDER BY (case when c.name is null or c.name = ''  then 1 else 0 end), c.name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // Six match slots plus four copies of the number list. The binding order below matches the
    // DataSource version.
    final int _argCount = SqlText.sum(6 + _inputSize, _listSize, _inputSize2, _inputSize3);
    final RoomSQLiteQuery _statement = StatementFactory.acquire(_argCount, _sql);
    int _argIndex = 1;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 2;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 3;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 4;
    for (String _item : numbers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 4 + _inputSize;
    for (String _item_1 : numbers) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    _argIndex = 4 + _inputSize + _inputSize;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 5 + _inputSize + _inputSize;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 6 + _inputSize + _inputSize;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 7 + _inputSize + _inputSize;
    for (String _item_2 : numbers) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_2);
      }
      _argIndex++;
    }
    _argIndex = 7 + _inputSize + _inputSize + _inputSize;
    for (String _item_3 : numbers) {
      if (_item_3 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_3);
      }
      _argIndex++;
    }
    // Only contacts and subscriber are watched, because this query text never reads block. If
    // block is added to the query, it must be added here as well.
    return new LimitOffsetPagingSource<QueryContactListItem>(_statement, __db, "contacts","subscriber") {
      @Override
      public List<QueryContactListItem> convertRows(Cursor cursor) {
        final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndex(cursor, "number");
        final int _cursorIndexOfName = CursorColumnHelper.getColumnIndex(cursor, "name");
        final int _cursorIndexOfLookupKey = CursorColumnHelper.getColumnIndex(cursor, "lookup_key");
        final int _cursorIndexOfContactId = CursorColumnHelper.getColumnIndex(cursor, "contact_id");
        final int _cursorIndexOfPhotoUri = CursorColumnHelper.getColumnIndex(cursor, "photo_uri");
        final int _cursorIndexOfProcessedNumber = CursorColumnHelper.getColumnIndex(cursor, "processed_number");
        final int _cursorIndexOfIsFavorite = CursorColumnHelper.getColumnIndex(cursor, "is_favourite");
        final int _cursorIndexOfPublicKey = CursorColumnHelper.getColumnIndex(cursor, "publicKey");
        final int _cursorIndexOfSeed = CursorColumnHelper.getColumnIndex(cursor, "seed");
        final int _cursorIndexOfDesignation = CursorColumnHelper.getColumnIndex(cursor, "designation");
        final int _cursorIndexOfOfficeName = CursorColumnHelper.getColumnIndex(cursor, "officeName");
        final int _cursorIndexOfIsDeleted = CursorColumnHelper.getColumnIndex(cursor, "isDeleted");
        final int _cursorIndexOfIsSignedUp = CursorColumnHelper.getColumnIndex(cursor, "isSignedUp");
        final int _cursorIndexOfProfilePic = CursorColumnHelper.getColumnIndex(cursor, "profilePicture");
        final int _cursorIndexOfProfileHash = CursorColumnHelper.getColumnIndex(cursor, "profileHash");
        final int _cursorIndexOfEmail = CursorColumnHelper.getColumnIndex(cursor, "email");
        final int _cursorIndexOfPhoneNumber = CursorColumnHelper.getColumnIndex(cursor, "phoneNumber");
        final int _cursorIndexOfSortOrder = CursorColumnHelper.getColumnIndex(cursor, "sortOrder");
        final int _cursorIndexOfIsBlocked = CursorColumnHelper.getColumnIndex(cursor, "isBlocked");
        final int _cursorIndexOfOnlineStatus = CursorColumnHelper.getColumnIndex(cursor, "presencestate");
        final int _cursorIndexOfIsHeader = CursorColumnHelper.getColumnIndex(cursor, "is_header");
        final List<QueryContactListItem> _result = new ArrayList<QueryContactListItem>(cursor.getCount());
        while(cursor.moveToNext()) {
          final QueryContactListItem _item_4;
          _item_4 = new QueryContactListItem();
          final String _tmpNumber;
          if (cursor.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = cursor.getString(_cursorIndexOfNumber);
          }
          _item_4.number = _tmpNumber;
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          _item_4.name = _tmpName;
          final String _tmpLookupKey;
          if (cursor.isNull(_cursorIndexOfLookupKey)) {
            _tmpLookupKey = null;
          } else {
            _tmpLookupKey = cursor.getString(_cursorIndexOfLookupKey);
          }
          _item_4.lookupKey = _tmpLookupKey;
          final String _tmpContactId;
          if (cursor.isNull(_cursorIndexOfContactId)) {
            _tmpContactId = null;
          } else {
            _tmpContactId = cursor.getString(_cursorIndexOfContactId);
          }
          _item_4.contactId = _tmpContactId;
          final String _tmpPhotoUri;
          if (cursor.isNull(_cursorIndexOfPhotoUri)) {
            _tmpPhotoUri = null;
          } else {
            _tmpPhotoUri = cursor.getString(_cursorIndexOfPhotoUri);
          }
          _item_4.photoUri = _tmpPhotoUri;
          final String _tmpProcessedNumber;
          if (cursor.isNull(_cursorIndexOfProcessedNumber)) {
            _tmpProcessedNumber = null;
          } else {
            _tmpProcessedNumber = cursor.getString(_cursorIndexOfProcessedNumber);
          }
          _item_4.processedNumber = _tmpProcessedNumber;
          final boolean _tmpIsFavorite;
          _tmpIsFavorite = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsFavorite));
          _item_4.isFavorite = _tmpIsFavorite;
          final String _tmpPublicKey;
          if (cursor.isNull(_cursorIndexOfPublicKey)) {
            _tmpPublicKey = null;
          } else {
            _tmpPublicKey = cursor.getString(_cursorIndexOfPublicKey);
          }
          _item_4.publicKey = _tmpPublicKey;
          final String _tmpSeed;
          if (cursor.isNull(_cursorIndexOfSeed)) {
            _tmpSeed = null;
          } else {
            _tmpSeed = cursor.getString(_cursorIndexOfSeed);
          }
          _item_4.seed = _tmpSeed;
          final String _tmpDesignation;
          if (cursor.isNull(_cursorIndexOfDesignation)) {
            _tmpDesignation = null;
          } else {
            _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
          }
          _item_4.designation = _tmpDesignation;
          final String _tmpOfficeName;
          if (cursor.isNull(_cursorIndexOfOfficeName)) {
            _tmpOfficeName = null;
          } else {
            _tmpOfficeName = cursor.getString(_cursorIndexOfOfficeName);
          }
          _item_4.officeName = _tmpOfficeName;
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsDeleted));
          _item_4.isDeleted = _tmpIsDeleted;
          final boolean _tmpIsSignedUp;
          _tmpIsSignedUp = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsSignedUp));
          _item_4.isSignedUp = _tmpIsSignedUp;
          final String _tmpProfilePicture;
          if (cursor.isNull(_cursorIndexOfProfilePic)) {
            _tmpProfilePicture = null;
          } else {
            _tmpProfilePicture = cursor.getString(_cursorIndexOfProfilePic);
          }
          _item_4.profilePicture = _tmpProfilePicture;
          final String _tmpProfileHash;
          if (cursor.isNull(_cursorIndexOfProfileHash)) {
            _tmpProfileHash = null;
          } else {
            _tmpProfileHash = cursor.getString(_cursorIndexOfProfileHash);
          }
          _item_4.profileHash = _tmpProfileHash;
          final String _tmpEmail;
          if (cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = cursor.getString(_cursorIndexOfEmail);
          }
          _item_4.email = _tmpEmail;
          final String _tmpPhoneNumber;
          if (cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = cursor.getString(_cursorIndexOfPhoneNumber);
          }
          _item_4.phoneNumber = _tmpPhoneNumber;
          final String _tmpSortOrder;
          if (cursor.isNull(_cursorIndexOfSortOrder)) {
            _tmpSortOrder = null;
          } else {
            _tmpSortOrder = cursor.getString(_cursorIndexOfSortOrder);
          }
          _item_4.sortOrder = _tmpSortOrder;
          final boolean _tmpIsBlocked;
          _tmpIsBlocked = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsBlocked));
          _item_4.isBlocked = _tmpIsBlocked;
          final int _tmpOnlineStatus;
          _tmpOnlineStatus = cursor.getInt(_cursorIndexOfOnlineStatus);
          _item_4.onlineStatus = _tmpOnlineStatus;
          final boolean _tmpIsHeader;
          _tmpIsHeader = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsHeader));
          _item_4.isHeader = _tmpIsHeader;
          _result.add(_item_4);
        }
        return _result;
      }
    };
  }

  // Processed numbers of the blocked contacts, with the same filter, grouping and order as
  // getBlockedContactNameFiltered. Position i here is the key for name i there, so both queries
  // must change together.
  @Override
  public LiveData<List<String>> getBlockedStableIdsFiltered(String match, List<String> numbers) {
    final StringBuilder _stringBuilder = SqlText.newBuilder("SELECT processed_number FROM contacts where processed_number in (SELECT number from block)and (name like ? OR number like ? OR processed_number like ?) and processed_number not in (");
    final int _inputSize = com.google.android.gms.internal.mlkit_vision_face.a.d(numbers, _stringBuilder,
        ") group by processed_number ORDER BY (case when name is null or name = ''  then 1 else 0 end), name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // Three match slots plus one per excluded number, bound in that order below.
    final RoomSQLiteQuery _statement = StatementFactory.acquire(_inputSize + 3, _sql);
    int _argIndex = 1;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 2;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 3;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 4;
    for (String _item : numbers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Refreshes whenever contacts or block change. The statement is shared by every run and
    // released only when the callable is collected.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts","block"}, new Callable<List<String>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = ActivityRouter.query(getDatabase(ContactDao_Impl.this), _statement);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item_1;
            if (_cursor.isNull(0)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getString(0);
            }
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
