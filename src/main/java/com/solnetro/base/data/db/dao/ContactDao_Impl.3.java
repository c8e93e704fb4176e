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
import dbutil.ActivityRouter;
import querypool.QueryAcquirer;
import app.common.PlaceholderWriter;
import util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

/**
 * Room DAO for the contacts table. Every query binds its parameters by position, so the order of
 * "?" marks in each SQL string must match the bind indexes that follow it exactly.
 */
public final class ContactDao_Impl implements ContactDao {
  private final RoomDatabase __db;

  /**
   * Returns a paged factory of contacts that match the pattern and are not signed up, leaving out
   * any number in processedNumbers. query is bound as-is as a LIKE pattern, so the caller supplies
   * any % wildcards.
   */
  @Override
  public DataSource.Factory<Integer, QueryContactListItem> getAllLivePagedFiltered(String query,
      List<String> processedNumbers) {
    // The subquery groups contacts by the upper-cased first letter of their name, or of their
    // number when there is no name. HAVING keeps the row with the smallest value in each group, so
    // one contact per initial letter gets is_header = 1.
    final StringBuilder _stringBuilder = StringUtil.builderOf("SELECT c.*,s.presencestate, s.number as subscriber_number,CASE when c.processed_number in    (select sq1.processed_number from (select c1.*, upper(ifnull(c1.name,c1.number)) as value, substr( upper(ifnull(c1.name,c1.number))  ,1,1) as header from contacts c1           where c1.name like ? OR c1.number like ? OR c1.processed_number like ? and c1.processed_number not in (");
    // The binding below takes _inputSize as the length of the first exclusion list and derives
    // every later index from it. All four list sizes come from the same processedNumbers, so they
    // are equal.
    final int _inputSize = com.google.android.gms.internal.mlkit_vision_face.a.d(processedNumbers, _stringBuilder, ")  and c1.phoneNumber not in (");
    final int _inputSize_1 = processedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize_1, _stringBuilder);
    // s.number is aliased to subscriber_number so that the "number" column the row mapper reads
    // stays the contact's own. isBlocked is a row count from block, not a 0/1 flag.
    _stringBuilder.append(")      )sq1 group by sq1.header having sq1.value=min(sq1.value))then 1 else 0 end as is_header,(select count(*) from block b where b.number=c.processed_number) as isBlocked FROM contacts c left join subscriber s on  c.processed_number=s.number OR c.processed_number=s.callerid OR c.processed_number=s.number where (c.name like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR c.number like ");
    p_2.z(_stringBuilder, "?", " OR processed_number like ", "?", " or email like ");
    _stringBuilder.append("?");
    // These two exclusion lists follow the closing parenthesis, so they apply to every match in
    // the outer query.
    _stringBuilder.append(" ) and processed_number not in (");
    final int _inputSize_2 = processedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize_2, _stringBuilder);
    _stringBuilder.append(") and phoneNumber not in (");
    final int _inputSize_3 = processedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize_3, _stringBuilder);
    // Contacts with a null or empty name sort last, and the rest sort by name, ignoring case.
    // GROUP BY leaves one row per processed_number.
    final String _sql = _stringBuilder.append(") and isSignedUp = 0 group by processed_number ORDER BY (case when c.name is null or c.name = ''  then 1 else 0 end), c.name COLLATE NOCASE ASC")
        .toString();
    // With n numbers the statement has 7 + 4n placeholders: seven for the pattern and four copies
    // of the list. For n = 2 that is 15 arguments, bound as indexes 1–3 pattern, 4–5 and 6–7
    // lists, 8–11 pattern, 12–13 and 14–15 lists.
    final int _baseArgCount = _inputSize + 7;
    final int _argCount = StringUtil.sum(_baseArgCount, _inputSize_1, _inputSize_2, _inputSize_3);
    final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(_argCount, _sql);
    int _argIndex = 1;
    // A null pattern binds NULL. LIKE NULL is never true, so a null query matches no rows.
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
    // Elements are bound in list order, and duplicates are harmless in NOT IN. A null element
    // makes NOT IN yield NULL for every row that equals no other element, so such rows drop out.
    for (String _item : processedNumbers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The second list starts right after the first one, at 4 + n.
    _argIndex = 4 + _inputSize;
    for (String _item_1 : processedNumbers) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // After three pattern arguments and two lists of n, the outer query's four pattern arguments
    // sit at 4 + 2n through 7 + 2n.
    _argIndex = 4 + _inputSize + _inputSize;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = _inputSize + 5 + _inputSize;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = _inputSize + 6 + _inputSize;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // _baseArgCount + _inputSize is 7 + 2n, the fourth pattern argument (the email LIKE).
    _argIndex = _baseArgCount + _inputSize;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The outer exclusion lists start at 8 + 2n and 8 + 3n. The last index is 7 + 4n, which must
    // equal _argCount.
    _argIndex = _inputSize + 8 + _inputSize;
    for (String _item_2 : processedNumbers) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_2);
      }
      _argIndex ++;
    }
    _argIndex = _inputSize + 8 + _inputSize + _inputSize;
    for (String _item_3 : processedNumbers) {
      if (_item_3 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_3);
      }
      _argIndex ++;
    }
    // Every create() reuses this one bound statement. To change the pattern or the list, call the
    // DAO method again.
    return new DataSource.Factory<Integer, QueryContactListItem>() {
      @Override
      public LimitOffsetDataSource<QueryContactListItem> create() {
        // block is observed along with contacts and subscriber because isBlocked reads it. A
        // change to any of the three invalidates the data source.
        return new LimitOffsetDataSource<QueryContactListItem>(ContactDao_Impl.getDatabase(ContactDao_Impl.this), _statement, false, true, "contacts","block","subscriber") {
          @Override
          public List<QueryContactListItem> convertRows(Cursor cursor) {
            // Columns are looked up by name, not position, so the order of columns in c.* does not
            // matter.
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
            final int _cursorIndexOfProfilePicture = CursorColumnHelper.getColumnIndex(cursor, "profilePicture");
            final int _cursorIndexOfProfileHash = CursorColumnHelper.getColumnIndex(cursor, "profileHash");
            final int _cursorIndexOfEmail = CursorColumnHelper.getColumnIndex(cursor, "email");
            final int _cursorIndexOfPhoneNumber = CursorColumnHelper.getColumnIndex(cursor, "phoneNumber");
            final int _cursorIndexOfSortOrder = CursorColumnHelper.getColumnIndex(cursor, "sortOrder");
            final int _cursorIndexOfIsBlocked = CursorColumnHelper.getColumnIndex(cursor, "isBlocked");
            final int _cursorIndexOfOnlineStatus = CursorColumnHelper.getColumnIndex(cursor, "presencestate");
            final int _cursorIndexOfSubscribeNumber = CursorColumnHelper.getColumnIndex(cursor, "subscriber_number");
            final int _cursorIndexOfIsHeader = CursorColumnHelper.getColumnIndex(cursor, "is_header");
            // The list is presized to the rows in this page's cursor.
            final List<QueryContactListItem> _result = new ArrayList<QueryContactListItem>(cursor.getCount());
            while (cursor.moveToNext()) {
              final QueryContactListItem _item;
              _item = new QueryContactListItem();
              final String _tmpNumber;
              if (cursor.isNull(_cursorIndexOfNumber)) {
                _tmpNumber = null;
              } else {
                _tmpNumber = cursor.getString(_cursorIndexOfNumber);
              }
              _item.number = _tmpNumber;
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.name = _tmpName;
              final String _tmpLookupKey;
              if (cursor.isNull(_cursorIndexOfLookupKey)) {
                _tmpLookupKey = null;
              } else {
                _tmpLookupKey = cursor.getString(_cursorIndexOfLookupKey);
              }
              _item.lookupKey = _tmpLookupKey;
              final String _tmpContactId;
              if (cursor.isNull(_cursorIndexOfContactId)) {
                _tmpContactId = null;
              } else {
                _tmpContactId = cursor.getString(_cursorIndexOfContactId);
              }
              _item.contactId = _tmpContactId;
              final String _tmpPhotoUri;
              if (cursor.isNull(_cursorIndexOfPhotoUri)) {
                _tmpPhotoUri = null;
              } else {
                _tmpPhotoUri = cursor.getString(_cursorIndexOfPhotoUri);
              }
              _item.photoUri = _tmpPhotoUri;
              final String _tmpProcessedNumber;
              if (cursor.isNull(_cursorIndexOfProcessedNumber)) {
                _tmpProcessedNumber = null;
              } else {
                _tmpProcessedNumber = cursor.getString(_cursorIndexOfProcessedNumber);
              }
              _item.processedNumber = _tmpProcessedNumber;
              final boolean _tmpIsFavorite;
              final int _tmp;
              // Integer columns used as flags go through RoomBoolIntConverter. For isBlocked the
              // converter receives the raw count of block rows.
              _tmp = cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = RoomBoolIntConverter.toBoolean(_tmp);
              _item.isFavorite = _tmpIsFavorite;
              final String _tmpPublicKey;
              if (cursor.isNull(_cursorIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = cursor.getString(_cursorIndexOfPublicKey);
              }
              _item.publicKey = _tmpPublicKey;
              final String _tmpSeed;
              if (cursor.isNull(_cursorIndexOfSeed)) {
                _tmpSeed = null;
              } else {
                _tmpSeed = cursor.getString(_cursorIndexOfSeed);
              }
              _item.seed = _tmpSeed;
              final String _tmpDesignation;
              if (cursor.isNull(_cursorIndexOfDesignation)) {
                _tmpDesignation = null;
              } else {
                _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
              }
              _item.designation = _tmpDesignation;
              final String _tmpOfficeName;
              if (cursor.isNull(_cursorIndexOfOfficeName)) {
                _tmpOfficeName = null;
              } else {
                _tmpOfficeName = cursor.getString(_cursorIndexOfOfficeName);
              }
              _item.officeName = _tmpOfficeName;
              final boolean _tmpIsDeleted;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = RoomBoolIntConverter.toBoolean(_tmp_1);
              _item.isDeleted = _tmpIsDeleted;
              final boolean _tmpIsSignedUp;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsSignedUp);
              _tmpIsSignedUp = RoomBoolIntConverter.toBoolean(_tmp_2);
              _item.isSignedUp = _tmpIsSignedUp;
              final String _tmpProfilePicture;
              if (cursor.isNull(_cursorIndexOfProfilePicture)) {
                _tmpProfilePicture = null;
              } else {
                _tmpProfilePicture = cursor.getString(_cursorIndexOfProfilePicture);
              }
              _item.profilePicture = _tmpProfilePicture;
              final String _tmpProfileHash;
              if (cursor.isNull(_cursorIndexOfProfileHash)) {
                _tmpProfileHash = null;
              } else {
                _tmpProfileHash = cursor.getString(_cursorIndexOfProfileHash);
              }
              _item.profileHash = _tmpProfileHash;
              final String _tmpEmail;
              if (cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
              }
              _item.email = _tmpEmail;
              final String _tmpPhoneNumber;
              if (cursor.isNull(_cursorIndexOfPhoneNumber)) {
                _tmpPhoneNumber = null;
              } else {
                _tmpPhoneNumber = cursor.getString(_cursorIndexOfPhoneNumber);
              }
              _item.phoneNumber = _tmpPhoneNumber;
              final String _tmpSortOrder;
              if (cursor.isNull(_cursorIndexOfSortOrder)) {
                _tmpSortOrder = null;
              } else {
                _tmpSortOrder = cursor.getString(_cursorIndexOfSortOrder);
              }
              _item.sortOrder = _tmpSortOrder;
              final boolean _tmpIsBlocked;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfIsBlocked);
              _tmpIsBlocked = RoomBoolIntConverter.toBoolean(_tmp_3);
              _item.isBlocked = _tmpIsBlocked;
              final int _tmpOnlineStatus;
              // presencestate comes from the left-joined subscriber row, so it is NULL for
              // contacts with no matching subscriber.
              _tmpOnlineStatus = cursor.getInt(_cursorIndexOfOnlineStatus);
              _item.onlineStatus = _tmpOnlineStatus;
              final String _tmpSubscribeNumber;
              // subscriber_number is NULL when no subscriber row matched this contact.
              if (cursor.isNull(_cursorIndexOfSubscribeNumber)) {
                _tmpSubscribeNumber = null;
              } else {
                _tmpSubscribeNumber = cursor.getString(_cursorIndexOfSubscribeNumber);
              }
              _item.subscribeNumber = _tmpSubscribeNumber;
              final boolean _tmpIsHeader;
              final int _tmp_4;
              // is_header is 1 only for the one contact per initial letter that the subquery
              // picked, and 0 for all others.
              _tmp_4 = cursor.getInt(_cursorIndexOfIsHeader);
              _tmpIsHeader = RoomBoolIntConverter.toBoolean(_tmp_4);
              _item.isHeader = _tmpIsHeader;
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Same filtering, ordering and bind layout as the DataSource variant, returned as a
   * PagingSource. With n numbers there are again 7 + 4n arguments.
   */
  @Override
  public PagingSource<Integer, QueryContactListItem> getAllLivePagedFilteredFlow(String query,
      List<String> processedNumbers) {
    final StringBuilder _stringBuilder = StringUtil.builderOf("SELECT c.*,s.presencestate, s.number as subscriber_number,CASE when c.processed_number in    (select sq1.processed_number from (select c1.*, upper(ifnull(c1.name,c1.number)) as value, substr( upper(ifnull(c1.name,c1.number))  ,1,1) as header from contacts c1           where c1.name like ? OR c1.number like ? OR c1.processed_number like ? and c1.processed_number not in (");
    final int _inputSize = com.google.android.gms.internal.mlkit_vision_face.a.d(processedNumbers, _stringBuilder, ")  and c1.phoneNumber not in (");
    final int _inputSize_1 = processedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize_1, _stringBuilder);
    // This SELECT has no isBlocked column and never reads block. That is why only contacts and
    // subscriber are observed below.
    _stringBuilder.append(")      )sq1 group by sq1.header having sq1.value=min(sq1.value))then 1 else 0 end as is_header FROM contacts c left join subscriber s on  c.processed_number=s.number OR c.processed_number=s.callerid OR c.processed_number=s.number where (c.name like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR c.number like ");
    p_2.z(_stringBuilder, "?", " OR processed_number like ", "?", " or email like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ) and processed_number not in (");
    final int _inputSize_2 = processedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize_2, _stringBuilder);
    _stringBuilder.append(") and phoneNumber not in (");
    final int _inputSize_3 = processedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize_3, _stringBuilder);
    final String _sql = _stringBuilder.append(") and isSignedUp = 0 group by processed_number ORDER BY (case when c.name is null or c.name = ''  then 1 else 0 end), c.name COLLATE NOCASE ASC")
        .toString();
    final int _baseArgCount = _inputSize + 7;
    final int _argCount = StringUtil.sum(_baseArgCount, _inputSize_1, _inputSize_2, _inputSize_3);
    final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
    // _argCount must equal the highest bind index used below, 7 + 4n.
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(_argCount, _sql);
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
    _argIndex = 4;
    for (String _item : processedNumbers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 4 + _inputSize;
    for (String _item_1 : processedNumbers) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // The outer pattern arguments follow the two inner lists, at 4 + 2n through 7 + 2n.
    _argIndex = 4 + _inputSize + _inputSize;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = _inputSize + 5 + _inputSize;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = _inputSize + 6 + _inputSize;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = _baseArgCount + _inputSize;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Outer exclusion lists: 8 + 2n onward, then 8 + 3n onward.
    _argIndex = _inputSize + 8 + _inputSize;
    for (String _item_2 : processedNumbers) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_2);
      }
      _argIndex ++;
    }
    _argIndex = _inputSize + 8 + _inputSize + _inputSize;
    for (String _item_3 : processedNumbers) {
      if (_item_3 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_3);
      }
      _argIndex ++;
    }
    // Writes to contacts or subscriber invalidate this source. Writes to other tables do not.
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
        final int _cursorIndexOfProfilePicture = CursorColumnHelper.getColumnIndex(cursor, "profilePicture");
        final int _cursorIndexOfProfileHash = CursorColumnHelper.getColumnIndex(cursor, "profileHash");
        final int _cursorIndexOfEmail = CursorColumnHelper.getColumnIndex(cursor, "email");
        final int _cursorIndexOfPhoneNumber = CursorColumnHelper.getColumnIndex(cursor, "phoneNumber");
        final int _cursorIndexOfSortOrder = CursorColumnHelper.getColumnIndex(cursor, "sortOrder");
        final int _cursorIndexOfIsBlocked = CursorColumnHelper.getColumnIndex(cursor, "isBlocked");
        final int _cursorIndexOfOnlineStatus = CursorColumnHelper.getColumnIndex(cursor, "presencestate");
        final int _cursorIndexOfSubscribeNumber = CursorColumnHelper.getColumnIndex(cursor, "subscriber_number");
        final int _cursorIndexOfIsHeader = CursorColumnHelper.getColumnIndex(cursor, "is_header");
        final List<QueryContactListItem> _result = new ArrayList<QueryContactListItem>(cursor.getCount());
        while (cursor.moveToNext()) {
          final QueryContactListItem _item;
          _item = new QueryContactListItem();
          final String _tmpNumber;
          if (cursor.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = cursor.getString(_cursorIndexOfNumber);
          }
          _item.number = _tmpNumber;
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          _item.name = _tmpName;
          final String _tmpLookupKey;
          if (cursor.isNull(_cursorIndexOfLookupKey)) {
            _tmpLookupKey = null;
          } else {
            _tmpLookupKey = cursor.getString(_cursorIndexOfLookupKey);
          }
          _item.lookupKey = _tmpLookupKey;
          final String _tmpContactId;
          if (cursor.isNull(_cursorIndexOfContactId)) {
            _tmpContactId = null;
          } else {
            _tmpContactId = cursor.getString(_cursorIndexOfContactId);
          }
          _item.contactId = _tmpContactId;
          final String _tmpPhotoUri;
          if (cursor.isNull(_cursorIndexOfPhotoUri)) {
            _tmpPhotoUri = null;
          } else {
            _tmpPhotoUri = cursor.getString(_cursorIndexOfPhotoUri);
          }
          _item.photoUri = _tmpPhotoUri;
          final String _tmpProcessedNumber;
          if (cursor.isNull(_cursorIndexOfProcessedNumber)) {
            _tmpProcessedNumber = null;
          } else {
            _tmpProcessedNumber = cursor.getString(_cursorIndexOfProcessedNumber);
          }
          _item.processedNumber = _tmpProcessedNumber;
          final boolean _tmpIsFavorite;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfIsFavorite);
          _tmpIsFavorite = RoomBoolIntConverter.toBoolean(_tmp);
          _item.isFavorite = _tmpIsFavorite;
          final String _tmpPublicKey;
          if (cursor.isNull(_cursorIndexOfPublicKey)) {
            _tmpPublicKey = null;
          } else {
            _tmpPublicKey = cursor.getString(_cursorIndexOfPublicKey);
          }
          _item.publicKey = _tmpPublicKey;
          final String _tmpSeed;
          if (cursor.isNull(_cursorIndexOfSeed)) {
            _tmpSeed = null;
          } else {
            _tmpSeed = cursor.getString(_cursorIndexOfSeed);
          }
          _item.seed = _tmpSeed;
          final String _tmpDesignation;
          if (cursor.isNull(_cursorIndexOfDesignation)) {
            _tmpDesignation = null;
          } else {
            _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
          }
          _item.designation = _tmpDesignation;
          final String _tmpOfficeName;
          if (cursor.isNull(_cursorIndexOfOfficeName)) {
            _tmpOfficeName = null;
          } else {
            _tmpOfficeName = cursor.getString(_cursorIndexOfOfficeName);
          }
          _item.officeName = _tmpOfficeName;
          final boolean _tmpIsDeleted;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = RoomBoolIntConverter.toBoolean(_tmp_1);
          _item.isDeleted = _tmpIsDeleted;
          final boolean _tmpIsSignedUp;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfIsSignedUp);
          _tmpIsSignedUp = RoomBoolIntConverter.toBoolean(_tmp_2);
          _item.isSignedUp = _tmpIsSignedUp;
          final String _tmpProfilePicture;
          if (cursor.isNull(_cursorIndexOfProfilePicture)) {
            _tmpProfilePicture = null;
          } else {
            _tmpProfilePicture = cursor.getString(_cursorIndexOfProfilePicture);
          }
          _item.profilePicture = _tmpProfilePicture;
          final String _tmpProfileHash;
          if (cursor.isNull(_cursorIndexOfProfileHash)) {
            _tmpProfileHash = null;
          } else {
            _tmpProfileHash = cursor.getString(_cursorIndexOfProfileHash);
          }
          _item.profileHash = _tmpProfileHash;
          final String _tmpEmail;
          if (cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = cursor.getString(_cursorIndexOfEmail);
          }
          _item.email = _tmpEmail;
          final String _tmpPhoneNumber;
          if (cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = cursor.getString(_cursorIndexOfPhoneNumber);
          }
          _item.phoneNumber = _tmpPhoneNumber;
          final String _tmpSortOrder;
          if (cursor.isNull(_cursorIndexOfSortOrder)) {
            _tmpSortOrder = null;
          } else {
            _tmpSortOrder = cursor.getString(_cursorIndexOfSortOrder);
          }
          _item.sortOrder = _tmpSortOrder;
          final boolean _tmpIsBlocked;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfIsBlocked);
          _tmpIsBlocked = RoomBoolIntConverter.toBoolean(_tmp_3);
          _item.isBlocked = _tmpIsBlocked;
          final int _tmpOnlineStatus;
          _tmpOnlineStatus = cursor.getInt(_cursorIndexOfOnlineStatus);
          _item.onlineStatus = _tmpOnlineStatus;
          final String _tmpSubscribeNumber;
          if (cursor.isNull(_cursorIndexOfSubscribeNumber)) {
            _tmpSubscribeNumber = null;
          } else {
            _tmpSubscribeNumber = cursor.getString(_cursorIndexOfSubscribeNumber);
          }
          _item.subscribeNumber = _tmpSubscribeNumber;
          final boolean _tmpIsHeader;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfIsHeader);
          _tmpIsHeader = RoomBoolIntConverter.toBoolean(_tmp_4);
          _item.isHeader = _tmpIsHeader;
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Emits the processed_number of each matching contact, one per number, in the same name order as
   * the paged list. It re-runs whenever contacts changes.
   */
  @Override
  public LiveData<List<String>> getAllStableIdsFiltered(String query,
      List<String> processedNumbers) {
    final StringBuilder _stringBuilder = StringUtil.builderOf("SELECT processed_number FROM contacts where name like ? OR number like ? OR processed_number like ? and processed_number not in (");
    final int _inputSize = com.google.android.gms.internal.mlkit_vision_face.a.d(processedNumbers, _stringBuilder,
        ") group by processed_number ORDER BY (case when name is null or name = ''  then 1 else 0 end), name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // Three pattern arguments plus one per list element. For n = 2 that is 5, with the list at
    // indexes 4–5.
    final int _argCount = 1 + 1 + 1 + _inputSize;
    final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(_argCount, _sql);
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
    _argIndex = 4;
    for (String _item : processedNumbers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only contacts is observed, because this query reads no other table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // The same bound statement is re-run on every invalidation. The cursor is closed in
        // finally, even if reading a row throws.
        final Cursor _cursor = ActivityRouter.query(ContactDao_Impl.getDatabase(ContactDao_Impl.this), _statement);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // A contact with a NULL processed_number yields a null entry in the list.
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

  /**
   * Emits names of contacts whose processed_number appears in subscriber, filtered by pattern and
   * exclusion list. A null name yields a null entry.
   */
  @Override
  public LiveData<List<String>> getAppContactNameFiltered(String query,
      List<String> processedNumbers) {
    // The three LIKE branches are parenthesised here, so both the subscriber check and the
    // exclusion list apply to every match.
    final StringBuilder _stringBuilder = StringUtil.builderOf("SELECT name FROM contacts where processed_number in (SELECT number from subscriber) and (name like ? OR number like ? OR processed_number like ?) and processed_number not in (");
    final int _inputSize = com.google.android.gms.internal.mlkit_vision_face.a.d(processedNumbers, _stringBuilder,
        ") group by processed_number ORDER BY (case when name is null or name = ''  then 1 else 0 end), name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // Three pattern arguments plus one per list element, with the list starting at index 4.
    final int _argCount = 1 + 1 + 1 + _inputSize;
    final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(_argCount, _sql);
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
    _argIndex = 4;
    for (String _item : processedNumbers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // subscriber is observed too, because the IN subquery reads it. New subscribers change the
    // result.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts","subscriber"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // The cursor is closed in finally, even if a read fails.
        final Cursor _cursor = ActivityRouter.query(ContactDao_Impl.getDatabase(ContactDao_Impl.this), _statement);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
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

  /**
   * Returns a raw cursor over subscribers that have a matching named contact with a lookup key.
   * The caller owns the cursor and must close it.
   */
  @Override
  public Cursor getAppContactsCursor(String query) {
    final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
    // Although this is a LEFT JOIN, the WHERE clause requires a non-null contact name and
    // lookup_key, so subscribers with no matching contact are dropped. phoneNumber is exposed
    // under the name processed_number. GROUP BY gives one row per subscriber number.
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(2,
        "SELECT CONTACTS.name AS name,CONTACTS.phoneNumber AS processed_number,CONTACTS.lookup_key AS lookup_key,CONTACTS.photo_uri AS photo_uri FROM SUBSCRIBER LEFT JOIN CONTACTS ON SUBSCRIBER.number = CONTACTS.phoneNumber WHERE (CONTACTS.name LIKE ? OR CONTACTS.phoneNumber LIKE ?) AND CONTACTS.name IS NOT NULL AND CONTACTS.lookup_key IS NOT NULL GROUP BY SUBSCRIBER.number ORDER BY (case when CONTACTS.name is null or CONTACTS.name = ''  then 1 else 0 end), CONTACTS.name COLLATE NOCASE ASC");
    // The same pattern fills both placeholders, name and phoneNumber. A null pattern matches
    // nothing.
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
    // The query runs immediately on the calling thread; no LiveData or observer is attached.
    return __db.query(_statement);
  }
}
