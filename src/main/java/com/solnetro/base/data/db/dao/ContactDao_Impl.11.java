package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.p_2;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.paging.LimitOffsetPagingSource;

import builders.BuilderUtils;

import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.entities.ContactNumberPicture;
import com.solnetro.base.data.db.entities.callLog.QueryContactListItem;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;

import cursorutil.CursorColumnHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import query.QueryFactory;

import routing.ActivityRouter;

import app.common.PlaceholderWriter;

/**
 * Room DAO implementation for the contacts table. Its list queries also read the block and
 * subscriber tables, and each query binds the search term and the caller list into fixed
 * placeholder positions.
 */
public final class ContactDao_Impl implements ContactDao {
    private final RoomDatabase __db;

    /**
     * Used only by insertAll, which wraps it in a transaction.
     */
    private final EntityInsertionAdapter<Contact> __insertionAdapterOfContact;


    /**
     * Paged contact list for the older paging API. It keeps contacts whose phoneNumber is a
     * subscriber and whose numbers are not in block. Matching uses the search pattern, and numbers
     * in callerList are left out. Rows are ordered by name, with unnamed contacts last.
     */
    @Override
    @NonNull
    public DataSource.Factory<Integer, QueryContactListItem> getNotBlockedLivePagedFiltered(@Nullable String search,
            @NonNull List<String> callerList) {
        // The is_header subquery groups matching contacts by the first upper-case letter of their
        // name, or of their number when the name is NULL. In each group it flags the row with the
        // smallest upper-cased value. Example: "adam", "Alice" and "bob" give groups A and B, and
        // "adam" and "bob" become headers. An empty name is not NULL, so ifnull keeps it, and it
        // forms its own empty-letter group.
        final StringBuilder _stringBuilder = BuilderUtils.newBuilder("SELECT c.*,s.presencestate,CASE when c.processed_number in    (select sq1.processed_number from (select c1.*, upper(ifnull(c1.name,c1.number)) as value, substr( upper(ifnull(c1.name,c1.number))  ,1,1) as header from contacts c1           where c1.name like ? OR c1.number like ? OR c1.processed_number like ? and c1.processed_number not in (");
        final int _inputSize = com.google.android.gms.internal.mlkit_vision_face.a.d(callerList, _stringBuilder, ")  and c1.phoneNumber not in (");
        final int _inputSize_1 = callerList.size();
        PlaceholderWriter.appendPlaceholders(_inputSize_1, _stringBuilder);
        // The outer query uses the same search pattern three times against name, number and
        // phoneNumber. It groups by phoneNumber, so each number yields one row. A NULL phoneNumber
        // fails the subscriber IN test, so such contacts never appear.
        _stringBuilder.append(")      )sq1 group by sq1.header having sq1.value=min(sq1.value))then 1 else 0 end as is_header,(select count(*) from block b where b.number=c.processed_number) as isBlocked  FROM contacts c left join subscriber s on  c.phoneNumber=s.number where phoneNumber not in (SELECT number from block)  and processed_number not in (SELECT number from block)  and phoneNumber in (SELECT number from subscriber) and (c.name like ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OR c.number like ");
        p_2.z(_stringBuilder, "?", " OR phoneNumber like ", "?", ")  and phoneNumber not in (");
        final int _inputSize_2 = com.google.android.gms.internal.mlkit_vision_face.a.d(callerList, _stringBuilder,
                ") group by phoneNumber ORDER BY (case when c.name is null or c.name = ''  then 1 else 0 end), c.name COLLATE NOCASE ASC");
        final String _sql = _stringBuilder.toString();
        // The six fixed slots are the search term bound three times in the subquery and three
        // times in the outer query. Example: with two callers the count is 2 + (2 + 6) + 2 = 12.
        // Slots 1-3 take the search term, 4-7 take the list twice, 8-10 take the search term again
        // and 11-12 take the list.
        final int _argCount = _inputSize_1 + (_inputSize + 6) + _inputSize_2;
        final RoomSQLiteQuery _statement = QueryFactory.acquire(_argCount, _sql);
        // Bind order: three search terms, the list twice, three search terms, the list again
        int _argIndex = 1;
        // A null search binds NULL, and LIKE NULL is never true, so a null search returns no rows
        // rather than all rows. Callers need a pattern such as "%" to list everything. The pattern
        // is bound as given, so wildcards are the caller's job.
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 2;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 3;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 4;
        // A null entry binds NULL into a NOT IN list. In SQL, a NOT IN list that holds NULL is
        // never true for any value. One null caller therefore empties every clause that uses this
        // list.
        for (String _item : callerList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // This offset assumes _inputSize equals callerList.size(), because the loop above binds
        // exactly that many items starting at 4.
        _argIndex = 4 + _inputSize;
        for (String _item_1 : callerList) {
            if (_item_1 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_1);
            }
            _argIndex++;
        }
        // The search slots after the list offsets must follow both list blocks. If the SQL text
        // gains or loses a placeholder, every offset below shifts.
        _argIndex = 4 + _inputSize + _inputSize_1;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 4 + _inputSize + _inputSize_1 + 1;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 4 + _inputSize + _inputSize_1 + 1 + 1;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 4 + _inputSize + _inputSize_1 + 1 + 1 + 1;
        for (String _item_2 : callerList) {
            if (_item_2 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_2);
            }
            _argIndex++;
        }
        // The statement is bound once here and shared by every data source the factory creates. A
        // new search term or caller list needs a new factory.
        return new DataSource.Factory<Integer, QueryContactListItem>() {
            @Override
            public LimitOffsetDataSource<QueryContactListItem> create() {
                // Room invalidates the data source when any listed table changes. A table added to
                // the SQL must also be added here, or the list will not refresh when that table
                // changes.
                return new LimitOffsetDataSource<QueryContactListItem>(ContactDao_Impl.accessDb(ContactDao_Impl.this), _statement, false, true, "contacts","block","subscriber") {
                    @Override
                    @NonNull
                    public List<QueryContactListItem> convertRows(@NonNull final Cursor cursor) {
                        // Columns are looked up by name once per page. The SQL must therefore keep
                        // these names: c.* supplies most of them, and presencestate, isBlocked and
                        // is_header come from the select list.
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
                        final int _cursorIndexOfIsHeader = CursorColumnHelper.getColumnIndex(cursor, "is_header");
                        // The cursor holds one page (LIMIT/OFFSET), so the list is sized to that
                        // page, not to the whole result.
                        final List<QueryContactListItem> _result = new ArrayList<QueryContactListItem>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            QueryContactListItem _queryContactListItem;
                            _queryContactListItem = new QueryContactListItem();
                            final String _tmpNumber;
                            if (cursor.isNull(_cursorIndexOfNumber)) {
                                _tmpNumber = null;
                            } else {
                                _tmpNumber = cursor.getString(_cursorIndexOfNumber);
                            }
                            _queryContactListItem.number = _tmpNumber;
                            final String _tmpName;
                            if (cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = cursor.getString(_cursorIndexOfName);
                            }
                            _queryContactListItem.name = _tmpName;
                            final String _tmpLookupKey;
                            if (cursor.isNull(_cursorIndexOfLookupKey)) {
                                _tmpLookupKey = null;
                            } else {
                                _tmpLookupKey = cursor.getString(_cursorIndexOfLookupKey);
                            }
                            _queryContactListItem.lookupKey = _tmpLookupKey;
                            final String _tmpContactId;
                            if (cursor.isNull(_cursorIndexOfContactId)) {
                                _tmpContactId = null;
                            } else {
                                _tmpContactId = cursor.getString(_cursorIndexOfContactId);
                            }
                            _queryContactListItem.contactId = _tmpContactId;
                            final String _tmpPhotoUri;
                            if (cursor.isNull(_cursorIndexOfPhotoUri)) {
                                _tmpPhotoUri = null;
                            } else {
                                _tmpPhotoUri = cursor.getString(_cursorIndexOfPhotoUri);
                            }
                            _queryContactListItem.photoUri = _tmpPhotoUri;
                            final String _tmpProcessedNumber;
                            if (cursor.isNull(_cursorIndexOfProcessedNumber)) {
                                _tmpProcessedNumber = null;
                            } else {
                                _tmpProcessedNumber = cursor.getString(_cursorIndexOfProcessedNumber);
                            }
                            _queryContactListItem.processedNumber = _tmpProcessedNumber;
                            final boolean _tmpIsFavorite;
                            final int _tmp;
                            // Flag columns are read with getInt without a null check. For a NULL
                            // value, the Cursor contract leaves the result to the implementation.
                            _tmp = cursor.getInt(_cursorIndexOfIsFavorite);
                            _tmpIsFavorite = RoomBoolIntConverter.toBoolean(_tmp);
                            _queryContactListItem.isFavorite = _tmpIsFavorite;
                            final String _tmpPublicKey;
                            if (cursor.isNull(_cursorIndexOfPublicKey)) {
                                _tmpPublicKey = null;
                            } else {
                                _tmpPublicKey = cursor.getString(_cursorIndexOfPublicKey);
                            }
                            _queryContactListItem.publicKey = _tmpPublicKey;
                            final String _tmpSeed;
                            if (cursor.isNull(_cursorIndexOfSeed)) {
                                _tmpSeed = null;
                            } else {
                                _tmpSeed = cursor.getString(_cursorIndexOfSeed);
                            }
                            _queryContactListItem.seed = _tmpSeed;
                            final String _tmpDesignation;
                            if (cursor.isNull(_cursorIndexOfDesignation)) {
                                _tmpDesignation = null;
                            } else {
                                _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
                            }
                            _queryContactListItem.designation = _tmpDesignation;
                            final String _tmpOfficeName;
                            if (cursor.isNull(_cursorIndexOfOfficeName)) {
                                _tmpOfficeName = null;
                            } else {
                                _tmpOfficeName = cursor.getString(_cursorIndexOfOfficeName);
                            }
                            _queryContactListItem.officeName = _tmpOfficeName;
                            final boolean _tmpIsDeleted;
                            final int _tmp_1;
                            _tmp_1 = cursor.getInt(_cursorIndexOfIsDeleted);
                            _tmpIsDeleted = RoomBoolIntConverter.toBoolean(_tmp_1);
                            _queryContactListItem.isDeleted = _tmpIsDeleted;
                            final boolean _tmpIsSignedUp;
                            final int _tmp_2;
                            _tmp_2 = cursor.getInt(_cursorIndexOfIsSignedUp);
                            _tmpIsSignedUp = RoomBoolIntConverter.toBoolean(_tmp_2);
                            _queryContactListItem.isSignedUp = _tmpIsSignedUp;
                            final String _tmpProfilePicture;
                            if (cursor.isNull(_cursorIndexOfProfilePicture)) {
                                _tmpProfilePicture = null;
                            } else {
                                _tmpProfilePicture = cursor.getString(_cursorIndexOfProfilePicture);
                            }
                            _queryContactListItem.profilePicture = _tmpProfilePicture;
                            final String _tmpProfileHash;
                            if (cursor.isNull(_cursorIndexOfProfileHash)) {
                                _tmpProfileHash = null;
                            } else {
                                _tmpProfileHash = cursor.getString(_cursorIndexOfProfileHash);
                            }
                            _queryContactListItem.profileHash = _tmpProfileHash;
                            final String _tmpEmail;
                            if (cursor.isNull(_cursorIndexOfEmail)) {
                                _tmpEmail = null;
                            } else {
                                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
                            }
                            _queryContactListItem.email = _tmpEmail;
                            final String _tmpPhoneNumber;
                            if (cursor.isNull(_cursorIndexOfPhoneNumber)) {
                                _tmpPhoneNumber = null;
                            } else {
                                _tmpPhoneNumber = cursor.getString(_cursorIndexOfPhoneNumber);
                            }
                            _queryContactListItem.phoneNumber = _tmpPhoneNumber;
                            final String _tmpSortOrder;
                            if (cursor.isNull(_cursorIndexOfSortOrder)) {
                                _tmpSortOrder = null;
                            } else {
                                _tmpSortOrder = cursor.getString(_cursorIndexOfSortOrder);
                            }
                            _queryContactListItem.sortOrder = _tmpSortOrder;
                            final boolean _tmpIsBlocked;
                            final int _tmp_3;
                            _tmp_3 = cursor.getInt(_cursorIndexOfIsBlocked);
                            _tmpIsBlocked = RoomBoolIntConverter.toBoolean(_tmp_3);
                            _queryContactListItem.isBlocked = _tmpIsBlocked;
                            // presencestate comes from the left-joined subscriber row and is read
                            // with getInt without a null check. If it is NULL, the value depends
                            // on the Cursor implementation.
                            _queryContactListItem.onlineStatus = cursor.getInt(_cursorIndexOfOnlineStatus);
                            final boolean _tmpIsHeader;
                            final int _tmp_4;
                            _tmp_4 = cursor.getInt(_cursorIndexOfIsHeader);
                            _tmpIsHeader = RoomBoolIntConverter.toBoolean(_tmp_4);
                            _queryContactListItem.isHeader = _tmpIsHeader;
                            _result.add(_queryContactListItem);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * PagingSource variant of the contact list. It filters on the contacts.isBlocked column
     * instead of the block table. It joins subscriber on processed_number, keeps only contacts
     * with isSignedUp = 0, and leaves out callerList numbers by both processed_number and
     * phoneNumber.
     */
    @Override
    @NonNull
    public PagingSource<Integer, QueryContactListItem> getNotBlockedLivePagedFilteredFlow(@Nullable String search,
            @NonNull List<String> callerList) {
        // Here the subquery keeps c1.isBlocked=0 outside the parentheses, so that filter applies
        // to every header candidate whatever the search matches.
        final StringBuilder _stringBuilder = BuilderUtils.newBuilder("SELECT c.*,s.presencestate,CASE when c.processed_number in    (select sq1.processed_number from (select c1.*, upper(ifnull(c1.name,c1.number)) as value, substr( upper(ifnull(c1.name,c1.number))  ,1,1) as header from contacts c1           where c1.isBlocked=0 and (c1.name like ? OR c1.number like ? OR c1.processed_number like ? and c1.processed_number not in (");
        final int _inputSize = com.google.android.gms.internal.mlkit_vision_face.a.d(callerList, _stringBuilder, ")  and c1.phoneNumber not in (");
        final int _inputSize_1 = callerList.size();
        PlaceholderWriter.appendPlaceholders(_inputSize_1, _stringBuilder);
        // There is no subscriber membership filter here, so contacts without a subscriber row
        // still appear, with a NULL presencestate.
        _stringBuilder.append("))      )sq1 group by sq1.header having sq1.value=min(sq1.value))then 1 else 0 end as is_header  FROM contacts c left join subscriber s on  c.processed_number=s.number where isBlocked=0  and (c.name like ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OR c.number like ");
        p_2.z(_stringBuilder, "?", " OR processed_number like ", "?", ") and processed_number not in (");
        final int _inputSize_2 = com.google.android.gms.internal.mlkit_vision_face.a.d(callerList, _stringBuilder, ")  and phoneNumber not in (");
        // Grouping by contact_id yields one row per contact. SQLite takes the other c.* columns
        // from an arbitrary row of that contact, and all rows with a NULL contact_id collapse into
        // a single row.
        final int _inputSize_3 = com.google.android.gms.internal.mlkit_vision_face.a.d(callerList, _stringBuilder,
                ") and isSignedUp = 0 group by contact_id ORDER BY (case when c.name is null or c.name = ''  then 1 else 0 end), c.name COLLATE NOCASE ASC");
        final String _sql = _stringBuilder.toString();
        // The binds below reach 6 + four list lengths. With two callers that is 2 + 6 + 2 + 2 + 2
        // = 14, so the statement needs at least that many slots.
        final int _argCount = BuilderUtils.sum(_inputSize + 6, _inputSize_1, _inputSize_2, _inputSize_3);
        final RoomSQLiteQuery _statement = QueryFactory.acquire(_argCount, _sql);
        // Bind order: three search terms, the list twice, three search terms, the list twice more
        int _argIndex = 1;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 2;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 3;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 4;
        for (String _item : callerList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Offsets assume each list block holds callerList.size() items, in the order of the
        // placeholders in the SQL.
        _argIndex = 4 + _inputSize;
        for (String _item_1 : callerList) {
            if (_item_1 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_1);
            }
            _argIndex++;
        }
        _argIndex = 4 + _inputSize + _inputSize_1;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 4 + _inputSize + _inputSize_1 + 1;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 4 + _inputSize + _inputSize_1 + 1 + 1;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 4 + _inputSize + _inputSize_1 + 1 + 1 + 1;
        for (String _item_2 : callerList) {
            if (_item_2 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_2);
            }
            _argIndex++;
        }
        // The fourth copy of the list fills the phoneNumber NOT IN placeholders that close the
        // query.
        _argIndex = 4 + _inputSize + _inputSize_1 + 1 + 1 + 1 + _inputSize_2;
        for (String _item_3 : callerList) {
            if (_item_3 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_3);
            }
            _argIndex++;
        }
        // Only contacts and subscriber are listed because this query does not read the block
        // table. A change to block alone will not refresh this source.
        return new LimitOffsetPagingSource<QueryContactListItem>(_statement, __db, "contacts","subscriber") {
            @Override
            @NonNull
            public List<QueryContactListItem> convertRows(@NonNull final Cursor cursor) {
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
                    // This query has no subscriber filter, so presencestate is NULL for many rows.
                    // getInt on NULL is implementation-defined in the Cursor contract.
                    _item.onlineStatus = cursor.getInt(_cursorIndexOfOnlineStatus);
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
     * Returns the processed numbers that the filtered list would show, without the other columns,
     * as LiveData. The search and callerList rules match the paged query: a null search gives an
     * empty list, and a null caller empties the result.
     */
    @Override
    @NonNull
    public LiveData<List<String>> getNotBlockedStableIdsFiltered(@Nullable String search,
            @NonNull List<String> callerList) {
        // A NULL processed_number fails the subscriber IN test, so every returned entry is
        // non-null. Grouping by processed_number keeps each number once.
        final StringBuilder _stringBuilder = BuilderUtils.newBuilder("SELECT processed_number FROM contacts where processed_number not in (SELECT number from block)  and processed_number in (SELECT number from subscriber) and (name like ? OR number like ? OR processed_number like ?) and processed_number not in (");
        final int _inputSize = com.google.android.gms.internal.mlkit_vision_face.a.d(callerList, _stringBuilder,
                ")  group by processed_number ORDER BY (case when name is null or name = ''  then 1 else 0 end), name COLLATE NOCASE ASC");
        final String _sql = _stringBuilder.toString();
        // Example: two callers give 2 + 3 = 5 slots. Slots 1-3 take the search term and slots 4-5
        // take the callers.
        final int _argCount = _inputSize + 3;
        final RoomSQLiteQuery _statement = QueryFactory.acquire(_argCount, _sql);
        int _argIndex = 1;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 2;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 3;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 4;
        for (String _item : callerList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Room runs the callable whenever the LiveData is active and one of the three tables
        // changes. The list must name every table the SQL reads.
        return __db.getInvalidationTracker().createLiveData(new String[]{"contacts","block","subscriber"}, new Callable<List<String>>() {
            @Override
            @NonNull
            public List<String> call() throws Exception {
                // The same bound statement is run again on every invalidation, so it is not
                // released after the query.
                final Cursor _cursor = ActivityRouter.query(ContactDao_Impl.accessDb(ContactDao_Impl.this), _statement);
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

            // The statement is released only when the callable is collected, because the LiveData
            // may rerun it at any time before then.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Looks up a processed number by trying the argument against phoneNumber, processed_number and
     * number. A null argument matches nothing, because "= NULL" is never true, and the method
     * returns null.
     */
    @Override
    @Nullable
    public String getProcessedNumberByNumber(@Nullable String processedNumber) {
        final String _sql = "SELECT processed_number from contacts where phoneNumber=? or processed_number=? or number=?";
        // The single argument is bound into all three placeholders.
        final RoomSQLiteQuery _statement = QueryFactory.acquire(3, _sql);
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
        _argIndex = 3;
        if (processedNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, processedNumber);
        }
        // This is a blocking query. Room rejects it when it is called inside a coroutine-based
        // transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.query(__db, _statement);
        try {
            final String _result;
            // Only the first row is read. With no ORDER BY, which contact wins when several match
            // is up to SQLite. A null result means either no match or a stored NULL.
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
            // The cursor is closed before the statement is released, because the released
            // statement must not be used again.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The argument is compared with the phoneNumber column only, despite its name. The first
     * matching row is returned, or null when none matches.
     */
    @Override
    @Nullable
    public String getProcessedNumberByPhoneNumber(@Nullable String processedNumber) {
        final String _sql = "SELECT processed_number from contacts where phoneNumber=?";
        final RoomSQLiteQuery _statement = QueryFactory.acquire(1, _sql);
        int _argIndex = 1;
        if (processedNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, processedNumber);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.query(__db, _statement);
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
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists contacts that have no profileHash yet while a matching subscriber row has an image
     * hash. This gives the processed number and the hash to fetch.
     */
    @Override
    @NonNull
    public List<ContactNumberPicture> getSubscriberImageHash() {
        // A contact that matches a subscriber by both number and callerid, or several subscriber
        // rows, appears once per match, so the list can hold duplicates.
        final String _sql = "SELECT c.processed_number, s.subscriberimagehash FROM contacts c  join subscriber s on  c.processed_number=s.number OR c.processed_number=s.callerid OR c.processed_number=s.number WHERE s.subscriberimagehash IS NOT NULL AND c.profileHash IS NULL";
        final RoomSQLiteQuery _statement = QueryFactory.acquire(0, _sql);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.query(__db, _statement);
        try {
            final List<ContactNumberPicture> _result = new ArrayList<ContactNumberPicture>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ContactNumberPicture _item;
                _item = new ContactNumberPicture();
                final String _tmpProcessed_number;
                if (_cursor.isNull(0)) {
                    _tmpProcessed_number = null;
                } else {
                    _tmpProcessed_number = _cursor.getString(0);
                }
                // Columns are read by position: 0 is processed_number and 1 is
                // subscriberimagehash, following the select list.
                _item.setProcessed_number(_tmpProcessed_number);
                final String _tmpSubscriberimagehash;
                if (_cursor.isNull(1)) {
                    _tmpSubscriberimagehash = null;
                } else {
                    _tmpSubscriberimagehash = _cursor.getString(1);
                }
                _item.setSubscriberimagehash(_tmpSubscriberimagehash);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts all contacts in one transaction and returns their row ids in list order.
     */
    @Override
    public List<Long> insertAll(List<Contact> contactList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back every row of this call.
            List<java.lang.Long> _result = __insertionAdapterOfContact.insertAndReturnIdsList(contactList);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Reads the stored isBlocked flag of the first contact whose processed_number or phoneNumber
     * equals the argument. A null number matches nothing.
     */
    @Override
    public boolean isBlockedContact(String number) {
        final String _sql = "select isBlocked from contacts WHERE processed_number = ? OR phoneNumber=?";
        final RoomSQLiteQuery _statement = QueryFactory.acquire(2, _sql);
        int _argIndex = 1;
        if (number == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, number);
        }
        _argIndex = 2;
        if (number == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, number);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.query(__db, _statement);
        try {
            final boolean _result;
            // Only the first matching row counts. If several contacts match with different flags,
            // the row order is up to SQLite.
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = RoomBoolIntConverter.toBoolean(_tmp);
            } else {
                // An unknown number counts as not blocked.
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
