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

import app.common.PlaceholderWriter;
import dbutil.CursorColumnHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import app.media2.MediaFactory;
import router.ActivityRouter;
import util.StringUtil;

/**
 * Builds each query with one placeholder per list value, because SQLite cannot bind a whole list
 * to a single parameter.
 */
public final class ContactDao_Impl implements ContactDao {
    private final RoomDatabase __db;

    /**
     * Returns name, number, lookup key and photo for subscribers whose contact matches the search
     * text, leaving out the processed numbers in aValues. One row is returned per subscriber
     * number.
     */
    @Override
    public Cursor getAppContactsCursorExcludingSome(String searchText, String[] aValues) {
        StringBuilder stringBuilder = StringUtil.newStringBuilder("SELECT CONTACTS.name AS name,CONTACTS.processed_number AS processed_number,CONTACTS.lookup_key AS lookup_key,CONTACTS.photo_uri AS photo_uri FROM SUBSCRIBER LEFT JOIN CONTACTS ON SUBSCRIBER.number = CONTACTS.processed_number WHERE (CONTACTS.name LIKE ? OR CONTACTS.number LIKE ?) AND CONTACTS.name IS NOT NULL AND CONTACTS.lookup_key IS NOT NULL AND processed_number NOT IN (");
        int length = aValues.length;
        // NOT IN takes one placeholder per excluded value. SQLite accepts an empty list here, so
        // with no values nothing is excluded. A null entry binds NULL, which makes NOT IN never
        // true and so drops every row.
        PlaceholderWriter.appendPlaceholders(length, stringBuilder);
        // Rows with a null or empty name sort after all others, and the rest sort by name ignoring
        // case. NOCASE folds ASCII letters only. Since name IS NOT NULL is already required, only
        // empty names reach the last group.
        stringBuilder.append(")GROUP BY SUBSCRIBER.number ORDER BY (case when CONTACTS.name is null or CONTACTS.name = ''  then 1 else 0 end), CONTACTS.name COLLATE NOCASE ASC");
        String sqlQuery = stringBuilder.toString();
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // The argument count is the two search values plus one per excluded value, matching the
        // placeholders above. Three excluded values give 5 arguments, bound at 3 to 5.
        RoomSQLiteQuery statement = MediaFactory.obtain(2 + length, sqlQuery);
        // A null search text binds NULL, which makes both LIKE terms NULL, so the query returns no
        // rows. The text is bound as given, so any % or _ wildcards must already be in it.
        if (searchText == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, searchText);
        }
        if (searchText == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, searchText);
        }
        int i = 3;
        for (String value : aValues) {
            if (value == null) {
                statement.bindNull(i);
            } else {
                statement.bindString(i, value);
            }
            i++;
        }
        // The caller owns the returned cursor and must close it.
        return this.__db.query(statement);
    }

    @Override
    public DataSource.Factory<Integer, QueryContactListItem> getAppLivePagedFiltered(String str, List<String> list) {
        // is_header is 1 for the contact whose upper-cased name, or number when the name is null,
        // is the smallest among rows sharing its first character. SQLite takes the bare
        // sq1.processed_number from the row that holds min(), so each initial letter yields one
        // header contact. The subquery has its own search and exclusion terms, bound separately
        // from the outer ones.
        StringBuilder stringBuilder = StringUtil.newStringBuilder("SELECT c.*, s.presencestate, s.number as subscriber_number,CASE when c.processed_number in    (select sq1.processed_number from (select c1.*, upper(ifnull(c1.name,c1.number)) as value, substr( upper(ifnull(c1.name,c1.number))  ,1,1) as header from contacts c1           where c1.phoneNumber in (SELECT number from subscriber) AND (c1.processed_number in (SELECT callerid from subscriber) OR c1.processed_number in (SELECT number from subscriber))            and (c1.name like ? OR c1.number like ? OR c1.processed_number like ? and c1.processed_number not in (");
        // appends one placeholder per list entry plus the given text, and returns the list size
        int size = com.google.android.gms.internal.mlkit_vision_face.a.d(list, stringBuilder, ")  and c1.phoneNumber not in (");
        int size2 = list.size();
        PlaceholderWriter.appendPlaceholders(size2, stringBuilder);
        stringBuilder.append("))      )sq1 group by sq1.header having sq1.value=min(sq1.value))then 1 else 0 end as is_header,(select count(*) from block b where b.number=c.processed_number) as isBlocked FROM contacts c inner join subscriber s on c.phoneNumber=s.number OR c.processed_number=s.callerid OR c.processed_number=s.number  where (c.name like ");
        stringBuilder.append("?");
        stringBuilder.append(" OR c.number like ");
        p_2.z(stringBuilder, "?", " OR processed_number like ", "?", " or email like ");
        stringBuilder.append("?");
        stringBuilder.append(" ) and processed_number not in (");
        int size3 = list.size();
        PlaceholderWriter.appendPlaceholders(size3, stringBuilder);
        stringBuilder.append(") and phoneNumber not in (");
        int size4 = list.size();
        PlaceholderWriter.appendPlaceholders(size4, stringBuilder);
        String sqlQuery = stringBuilder.append(") and isSignedUp = 0 group by processed_number ORDER BY (case when c.name is null or c.name = ''  then 1 else 0 end), c.name COLLATE NOCASE ASC")
                .toString();
        // The statement takes 4n + 7 arguments for n list entries, numbered in the order the
        // placeholders appear. Positions 1 to 3 hold the search text for the inner LIKEs.
        // Positions 4 to n+3 and n+4 to 2n+3 hold the list for the two inner exclusions. Positions
        // 2n+4 to 2n+7 hold the search text for the outer LIKEs. Positions 2n+8 to 3n+7 and 3n+8
        // to 4n+7 hold the list for the two outer exclusions. With two entries that is 15
        // arguments, and the outer LIKEs sit at 8 to 11.
        int argCount = size + 7;
        // totalCount has to equal the 4n + 7 placeholders written above, or the bind positions
        // below stop lining up with the SQL.
        int totalCount = StringUtil.totalArgumentCount(argCount, size2, size3, size4);
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery rawQuery = MediaFactory.obtain(totalCount, sqlQuery);
        // A null str makes every LIKE in both the inner and outer search NULL, so no row passes
        // either search clause.
        if (str == null) {
            rawQuery.bindNull(1);
        } else {
            rawQuery.bindString(1, str);
        }
        if (str == null) {
            rawQuery.bindNull(2);
        } else {
            rawQuery.bindString(2, str);
        }
        if (str == null) {
            rawQuery.bindNull(3);
        } else {
            rawQuery.bindString(3, str);
        }
        int i2 = 4;
        // A null list entry binds NULL, and NOT IN with a NULL member is never true, so every row
        // is then excluded.
        for (String str2 : list) {
            if (str2 == null) {
                rawQuery.bindNull(i2);
            } else {
                rawQuery.bindString(i2, str2);
            }
            i2++;
        }
        // The second inner list, for c1.phoneNumber, starts at n + 4, one past the first copy of
        // the list at 4 to n + 3.
        int i3 = size + 4;
        int i4 = i3;
        for (String str3 : list) {
            if (str3 == null) {
                rawQuery.bindNull(i4);
            } else {
                rawQuery.bindString(i4, str3);
            }
            i4++;
        }
        // The search text is now bound four times in a row, at 2n+4 to 2n+7, for the outer name,
        // number, processed_number and email LIKEs. The last of these is i8 = argCount + size = n
        // + 7 + n.
        int i5 = i3 + size;
        if (str == null) {
            rawQuery.bindNull(i5);
        } else {
            rawQuery.bindString(i5, str);
        }
        int i6 = size + 5 + size;
        if (str == null) {
            rawQuery.bindNull(i6);
        } else {
            rawQuery.bindString(i6, str);
        }
        int i7 = size + 6 + size;
        if (str == null) {
            rawQuery.bindNull(i7);
        } else {
            rawQuery.bindString(i7, str);
        }
        int i8 = argCount + size;
        if (str == null) {
            rawQuery.bindNull(i8);
        } else {
            rawQuery.bindString(i8, str);
        }
        // The outer exclusion lists follow: 2n+8 to 3n+7 for processed_number, then 3n+8 to 4n+7
        // for phoneNumber. Adding a placeholder anywhere earlier in the SQL shifts every index
        // from here on.
        int i9 = size + 8 + size;
        int i10 = i9;
        for (String str4 : list) {
            if (str4 == null) {
                rawQuery.bindNull(i10);
            } else {
                rawQuery.bindString(i10, str4);
            }
            i10++;
        }
        int i11 = i9 + size;
        for (String str5 : list) {
            if (str5 == null) {
                rawQuery.bindNull(i11);
            } else {
                rawQuery.bindString(i11, str5);
            }
            i11++;
        }
        return new DataSource.Factory<Integer, QueryContactListItem>() {
            @Override
            public LimitOffsetDataSource<QueryContactListItem> create() {
                // Listing block makes the data source invalidate when a block row changes, because
                // the isBlocked subquery reads that table. Every data source this factory creates
                // reuses the same bound rawQuery.
                return new LimitOffsetDataSource<QueryContactListItem>(ContactDao_Impl.getDatabase(ContactDao_Impl.this), rawQuery, false, true,
                        "contacts", "subscriber", "block") {
                    @Override
                    public List<QueryContactListItem> convertRows(Cursor cursor) {
                        // Columns are looked up by name once per page rather than by position,
                        // because c.* makes the positions depend on the contacts table layout.
                        int columnIndexOrThrow = CursorColumnHelper.getColumnIndex(cursor, "number");
                        int columnIndexOrThrow2 = CursorColumnHelper.getColumnIndex(cursor, "name");
                        int columnIndexOrThrow3 = CursorColumnHelper.getColumnIndex(cursor, "lookup_key");
                        int columnIndexOrThrow4 = CursorColumnHelper.getColumnIndex(cursor, "contact_id");
                        int columnIndexOrThrow5 = CursorColumnHelper.getColumnIndex(cursor, "photo_uri");
                        int columnIndexOrThrow6 = CursorColumnHelper.getColumnIndex(cursor, "processed_number");
                        int columnIndexOrThrow7 = CursorColumnHelper.getColumnIndex(cursor, "is_favourite");
                        int columnIndexOrThrow8 = CursorColumnHelper.getColumnIndex(cursor, "publicKey");
                        int columnIndexOrThrow9 = CursorColumnHelper.getColumnIndex(cursor, "seed");
                        int columnIndexOrThrow10 = CursorColumnHelper.getColumnIndex(cursor, "designation");
                        int columnIndexOrThrow11 = CursorColumnHelper.getColumnIndex(cursor, "officeName");
                        int columnIndexOrThrow12 = CursorColumnHelper.getColumnIndex(cursor, "isDeleted");
                        int columnIndexOrThrow13 = CursorColumnHelper.getColumnIndex(cursor, "isSignedUp");
                        int columnIndexOrThrow14 = CursorColumnHelper.getColumnIndex(cursor, "profilePicture");
                        int columnIndexOrThrow15 = CursorColumnHelper.getColumnIndex(cursor, "profileHash");
                        int columnIndexOrThrow16 = CursorColumnHelper.getColumnIndex(cursor, "email");
                        int columnIndexOrThrow17 = CursorColumnHelper.getColumnIndex(cursor, "phoneNumber");
                        int columnIndexOrThrow18 = CursorColumnHelper.getColumnIndex(cursor, "sortOrder");
                        int columnIndexOrThrow19 = CursorColumnHelper.getColumnIndex(cursor, "isBlocked");
                        int columnIndexOrThrow20 = CursorColumnHelper.getColumnIndex(cursor, "presencestate");
                        int columnIndexOrThrow21 = CursorColumnHelper.getColumnIndex(cursor, "subscriber_number");
                        int columnIndexOrThrow22 = CursorColumnHelper.getColumnIndex(cursor, "is_header");
                        ArrayList<QueryContactListItem> arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            QueryContactListItem queryContactListItem = new QueryContactListItem();
                            if (cursor.isNull(columnIndexOrThrow)) {
                                queryContactListItem.number = null;
                            } else {
                                queryContactListItem.number = cursor.getString(columnIndexOrThrow);
                            }
                            if (cursor.isNull(columnIndexOrThrow2)) {
                                queryContactListItem.name = null;
                            } else {
                                queryContactListItem.name = cursor.getString(columnIndexOrThrow2);
                            }
                            if (cursor.isNull(columnIndexOrThrow3)) {
                                queryContactListItem.lookupKey = null;
                            } else {
                                queryContactListItem.lookupKey = cursor.getString(columnIndexOrThrow3);
                            }
                            if (cursor.isNull(columnIndexOrThrow4)) {
                                queryContactListItem.contactId = null;
                            } else {
                                queryContactListItem.contactId = cursor.getString(columnIndexOrThrow4);
                            }
                            if (cursor.isNull(columnIndexOrThrow5)) {
                                queryContactListItem.photoUri = null;
                            } else {
                                queryContactListItem.photoUri = cursor.getString(columnIndexOrThrow5);
                            }
                            if (cursor.isNull(columnIndexOrThrow6)) {
                                queryContactListItem.processedNumber = null;
                            } else {
                                queryContactListItem.processedNumber = cursor.getString(columnIndexOrThrow6);
                            }
                            // The boolean columns and presencestate are read with getInt without
                            // the null check the string columns get.
                            queryContactListItem.isFavorite = RoomBoolIntConverter.toBoolean(cursor.getInt(columnIndexOrThrow7));
                            if (cursor.isNull(columnIndexOrThrow8)) {
                                queryContactListItem.publicKey = null;
                            } else {
                                queryContactListItem.publicKey = cursor.getString(columnIndexOrThrow8);
                            }
                            if (cursor.isNull(columnIndexOrThrow9)) {
                                queryContactListItem.seed = null;
                            } else {
                                queryContactListItem.seed = cursor.getString(columnIndexOrThrow9);
                            }
                            if (cursor.isNull(columnIndexOrThrow10)) {
                                queryContactListItem.designation = null;
                            } else {
                                queryContactListItem.designation = cursor.getString(columnIndexOrThrow10);
                            }
                            if (cursor.isNull(columnIndexOrThrow11)) {
                                queryContactListItem.officeName = null;
                            } else {
                                queryContactListItem.officeName = cursor.getString(columnIndexOrThrow11);
                            }
                            queryContactListItem.isDeleted = RoomBoolIntConverter.toBoolean(cursor.getInt(columnIndexOrThrow12));
                            queryContactListItem.isSignedUp = RoomBoolIntConverter.toBoolean(cursor.getInt(columnIndexOrThrow13));
                            if (cursor.isNull(columnIndexOrThrow14)) {
                                queryContactListItem.profilePicture = null;
                            } else {
                                queryContactListItem.profilePicture = cursor.getString(columnIndexOrThrow14);
                            }
                            if (cursor.isNull(columnIndexOrThrow15)) {
                                queryContactListItem.profileHash = null;
                            } else {
                                queryContactListItem.profileHash = cursor.getString(columnIndexOrThrow15);
                            }
                            if (cursor.isNull(columnIndexOrThrow16)) {
                                queryContactListItem.email = null;
                            } else {
                                queryContactListItem.email = cursor.getString(columnIndexOrThrow16);
                            }
                            if (cursor.isNull(columnIndexOrThrow17)) {
                                queryContactListItem.phoneNumber = null;
                            } else {
                                queryContactListItem.phoneNumber = cursor.getString(columnIndexOrThrow17);
                            }
                            if (cursor.isNull(columnIndexOrThrow18)) {
                                queryContactListItem.sortOrder = null;
                            } else {
                                queryContactListItem.sortOrder = cursor.getString(columnIndexOrThrow18);
                            }
                            queryContactListItem.isBlocked = RoomBoolIntConverter.toBoolean(cursor.getInt(columnIndexOrThrow19));
                            queryContactListItem.onlineStatus = cursor.getInt(columnIndexOrThrow20);
                            if (cursor.isNull(columnIndexOrThrow21)) {
                                queryContactListItem.subscribeNumber = null;
                            } else {
                                queryContactListItem.subscribeNumber = cursor.getString(columnIndexOrThrow21);
                            }
                            queryContactListItem.isHeader = RoomBoolIntConverter.toBoolean(cursor.getInt(columnIndexOrThrow22));
                            arrayList.add(queryContactListItem);
                        }
                        return arrayList;
                    }
                };
            }
        };
    }

    /**
     * Uses the same SQL and bind layout as getAppLivePagedFiltered, minus the isBlocked column,
     * and returns the result as a PagingSource.
     */
    @Override
    public PagingSource<Integer, QueryContactListItem> getAppLivePagedFilteredFlow(String str, List<String> list) {
        StringBuilder stringBuilder = StringUtil.newStringBuilder("SELECT c.*, s.presencestate, s.number as subscriber_number,CASE when c.processed_number in    (select sq1.processed_number from (select c1.*, upper(ifnull(c1.name,c1.number)) as value, substr( upper(ifnull(c1.name,c1.number))  ,1,1) as header from contacts c1           where c1.phoneNumber in (SELECT number from subscriber) AND (c1.processed_number in (SELECT callerid from subscriber) OR c1.processed_number in (SELECT number from subscriber))            and (c1.name like ? OR c1.number like ? OR c1.processed_number like ? and c1.processed_number not in (");
        // appends one placeholder per list entry plus the given text, and returns the list size
        int size = com.google.android.gms.internal.mlkit_vision_face.a.d(list, stringBuilder, ")  and c1.phoneNumber not in (");
        int size2 = list.size();
        PlaceholderWriter.appendPlaceholders(size2, stringBuilder);
        stringBuilder.append("))      )sq1 group by sq1.header having sq1.value=min(sq1.value))then 1 else 0 end as is_header FROM contacts c inner join subscriber s on c.phoneNumber=s.number OR c.processed_number=s.callerid OR c.processed_number=s.number  where (c.name like ");
        stringBuilder.append("?");
        stringBuilder.append(" OR c.number like ");
        p_2.z(stringBuilder, "?", " OR processed_number like ", "?", " or email like ");
        stringBuilder.append("?");
        stringBuilder.append(" ) and processed_number not in (");
        int size3 = list.size();
        PlaceholderWriter.appendPlaceholders(size3, stringBuilder);
        stringBuilder.append(") and phoneNumber not in (");
        int size4 = list.size();
        PlaceholderWriter.appendPlaceholders(size4, stringBuilder);
        String sqlQuery = stringBuilder.append(") and isSignedUp = 0 group by processed_number ORDER BY (case when c.name is null or c.name = ''  then 1 else 0 end), c.name COLLATE NOCASE ASC")
                .toString();
        int argCount = size + 7;
        int totalCount = StringUtil.totalArgumentCount(argCount, size2, size3, size4);
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery rawQuery = MediaFactory.obtain(totalCount, sqlQuery);
        if (str == null) {
            rawQuery.bindNull(1);
        } else {
            rawQuery.bindString(1, str);
        }
        if (str == null) {
            rawQuery.bindNull(2);
        } else {
            rawQuery.bindString(2, str);
        }
        if (str == null) {
            rawQuery.bindNull(3);
        } else {
            rawQuery.bindString(3, str);
        }
        int i2 = 4;
        for (String str2 : list) {
            if (str2 == null) {
                rawQuery.bindNull(i2);
            } else {
                rawQuery.bindString(i2, str2);
            }
            i2++;
        }
        int i3 = size + 4;
        int i4 = i3;
        for (String str3 : list) {
            if (str3 == null) {
                rawQuery.bindNull(i4);
            } else {
                rawQuery.bindString(i4, str3);
            }
            i4++;
        }
        int i5 = i3 + size;
        if (str == null) {
            rawQuery.bindNull(i5);
        } else {
            rawQuery.bindString(i5, str);
        }
        int i6 = size + 5 + size;
        if (str == null) {
            rawQuery.bindNull(i6);
        } else {
            rawQuery.bindString(i6, str);
        }
        int i7 = size + 6 + size;
        if (str == null) {
            rawQuery.bindNull(i7);
        } else {
            rawQuery.bindString(i7, str);
        }
        int i8 = argCount + size;
        if (str == null) {
            rawQuery.bindNull(i8);
        } else {
            rawQuery.bindString(i8, str);
        }
        int i9 = size + 8 + size;
        int i10 = i9;
        for (String str4 : list) {
            if (str4 == null) {
                rawQuery.bindNull(i10);
            } else {
                rawQuery.bindString(i10, str4);
            }
            i10++;
        }
        int i11 = i9 + size;
        for (String str5 : list) {
            if (str5 == null) {
                rawQuery.bindNull(i11);
            } else {
                rawQuery.bindString(i11, str5);
            }
            i11++;
        }
        // This query reads only contacts and subscriber, so only those two tables invalidate the
        // source.
        return new LimitOffsetPagingSource<QueryContactListItem>(rawQuery, this.__db, "contacts", "subscriber") {
            @Override
            public List<QueryContactListItem> convertRows(Cursor cursor) {
                int columnIndexOrThrow = CursorColumnHelper.getColumnIndex(cursor, "number");
                int columnIndexOrThrow2 = CursorColumnHelper.getColumnIndex(cursor, "name");
                int columnIndexOrThrow3 = CursorColumnHelper.getColumnIndex(cursor, "lookup_key");
                int columnIndexOrThrow4 = CursorColumnHelper.getColumnIndex(cursor, "contact_id");
                int columnIndexOrThrow5 = CursorColumnHelper.getColumnIndex(cursor, "photo_uri");
                int columnIndexOrThrow6 = CursorColumnHelper.getColumnIndex(cursor, "processed_number");
                int columnIndexOrThrow7 = CursorColumnHelper.getColumnIndex(cursor, "is_favourite");
                int columnIndexOrThrow8 = CursorColumnHelper.getColumnIndex(cursor, "publicKey");
                int columnIndexOrThrow9 = CursorColumnHelper.getColumnIndex(cursor, "seed");
                int columnIndexOrThrow10 = CursorColumnHelper.getColumnIndex(cursor, "designation");
                int columnIndexOrThrow11 = CursorColumnHelper.getColumnIndex(cursor, "officeName");
                int columnIndexOrThrow12 = CursorColumnHelper.getColumnIndex(cursor, "isDeleted");
                int columnIndexOrThrow13 = CursorColumnHelper.getColumnIndex(cursor, "isSignedUp");
                int columnIndexOrThrow14 = CursorColumnHelper.getColumnIndex(cursor, "profilePicture");
                int columnIndexOrThrow15 = CursorColumnHelper.getColumnIndex(cursor, "profileHash");
                int columnIndexOrThrow16 = CursorColumnHelper.getColumnIndex(cursor, "email");
                int columnIndexOrThrow17 = CursorColumnHelper.getColumnIndex(cursor, "phoneNumber");
                int columnIndexOrThrow18 = CursorColumnHelper.getColumnIndex(cursor, "sortOrder");
                int columnIndexOrThrow19 = CursorColumnHelper.getColumnIndex(cursor, "isBlocked");
                int columnIndexOrThrow20 = CursorColumnHelper.getColumnIndex(cursor, "presencestate");
                int columnIndexOrThrow21 = CursorColumnHelper.getColumnIndex(cursor, "subscriber_number");
                int columnIndexOrThrow22 = CursorColumnHelper.getColumnIndex(cursor, "is_header");
                ArrayList<QueryContactListItem> arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    QueryContactListItem queryContactListItem = new QueryContactListItem();
                    if (cursor.isNull(columnIndexOrThrow)) {
                        queryContactListItem.number = null;
                    } else {
                        queryContactListItem.number = cursor.getString(columnIndexOrThrow);
                    }
                    if (cursor.isNull(columnIndexOrThrow2)) {
                        queryContactListItem.name = null;
                    } else {
                        queryContactListItem.name = cursor.getString(columnIndexOrThrow2);
                    }
                    if (cursor.isNull(columnIndexOrThrow3)) {
                        queryContactListItem.lookupKey = null;
                    } else {
                        queryContactListItem.lookupKey = cursor.getString(columnIndexOrThrow3);
                    }
                    if (cursor.isNull(columnIndexOrThrow4)) {
                        queryContactListItem.contactId = null;
                    } else {
                        queryContactListItem.contactId = cursor.getString(columnIndexOrThrow4);
                    }
                    if (cursor.isNull(columnIndexOrThrow5)) {
                        queryContactListItem.photoUri = null;
                    } else {
                        queryContactListItem.photoUri = cursor.getString(columnIndexOrThrow5);
                    }
                    if (cursor.isNull(columnIndexOrThrow6)) {
                        queryContactListItem.processedNumber = null;
                    } else {
                        queryContactListItem.processedNumber = cursor.getString(columnIndexOrThrow6);
                    }
                    queryContactListItem.isFavorite = RoomBoolIntConverter.toBoolean(cursor.getInt(columnIndexOrThrow7));
                    if (cursor.isNull(columnIndexOrThrow8)) {
                        queryContactListItem.publicKey = null;
                    } else {
                        queryContactListItem.publicKey = cursor.getString(columnIndexOrThrow8);
                    }
                    if (cursor.isNull(columnIndexOrThrow9)) {
                        queryContactListItem.seed = null;
                    } else {
                        queryContactListItem.seed = cursor.getString(columnIndexOrThrow9);
                    }
                    if (cursor.isNull(columnIndexOrThrow10)) {
                        queryContactListItem.designation = null;
                    } else {
                        queryContactListItem.designation = cursor.getString(columnIndexOrThrow10);
                    }
                    if (cursor.isNull(columnIndexOrThrow11)) {
                        queryContactListItem.officeName = null;
                    } else {
                        queryContactListItem.officeName = cursor.getString(columnIndexOrThrow11);
                    }
                    queryContactListItem.isDeleted = RoomBoolIntConverter.toBoolean(cursor.getInt(columnIndexOrThrow12));
                    queryContactListItem.isSignedUp = RoomBoolIntConverter.toBoolean(cursor.getInt(columnIndexOrThrow13));
                    if (cursor.isNull(columnIndexOrThrow14)) {
                        queryContactListItem.profilePicture = null;
                    } else {
                        queryContactListItem.profilePicture = cursor.getString(columnIndexOrThrow14);
                    }
                    if (cursor.isNull(columnIndexOrThrow15)) {
                        queryContactListItem.profileHash = null;
                    } else {
                        queryContactListItem.profileHash = cursor.getString(columnIndexOrThrow15);
                    }
                    if (cursor.isNull(columnIndexOrThrow16)) {
                        queryContactListItem.email = null;
                    } else {
                        queryContactListItem.email = cursor.getString(columnIndexOrThrow16);
                    }
                    if (cursor.isNull(columnIndexOrThrow17)) {
                        queryContactListItem.phoneNumber = null;
                    } else {
                        queryContactListItem.phoneNumber = cursor.getString(columnIndexOrThrow17);
                    }
                    if (cursor.isNull(columnIndexOrThrow18)) {
                        queryContactListItem.sortOrder = null;
                    } else {
                        queryContactListItem.sortOrder = cursor.getString(columnIndexOrThrow18);
                    }
                    queryContactListItem.isBlocked = RoomBoolIntConverter.toBoolean(cursor.getInt(columnIndexOrThrow19));
                    queryContactListItem.onlineStatus = cursor.getInt(columnIndexOrThrow20);
                    if (cursor.isNull(columnIndexOrThrow21)) {
                        queryContactListItem.subscribeNumber = null;
                    } else {
                        queryContactListItem.subscribeNumber = cursor.getString(columnIndexOrThrow21);
                    }
                    queryContactListItem.isHeader = RoomBoolIntConverter.toBoolean(cursor.getInt(columnIndexOrThrow22));
                    arrayList.add(queryContactListItem);
                }
                return arrayList;
            }
        };
    }

    /**
     * Returns the processed numbers of matching subscriber contacts, re-queried whenever contacts
     * or subscriber change. Unlike the paged queries, it has no isSignedUp or phoneNumber terms
     * and only one exclusion list.
     */
    @Override
    public LiveData<List<String>> getAppStableIdsFiltered(String str, List<String> list) {
        StringBuilder stringBuilder = StringUtil.newStringBuilder("SELECT processed_number FROM contacts where processed_number in (SELECT number from subscriber) and (name like ? OR number like ? OR processed_number like ?) and processed_number not in (");
        // appends one placeholder per list entry plus the given text, and returns the list size
        int size = com.google.android.gms.internal.mlkit_vision_face.a.d(list, stringBuilder,
                ") group by processed_number ORDER BY (case when name is null or name = ''  then 1 else 0 end), name COLLATE NOCASE ASC");
        String sqlQuery = stringBuilder.toString();
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // The argument count is three search values plus one per list entry. With two entries that
        // gives 5 arguments, with the list at 4 and 5.
        final RoomSQLiteQuery rawQuery = MediaFactory.obtain(size + 3, sqlQuery);
        if (str == null) {
            rawQuery.bindNull(1);
        } else {
            rawQuery.bindString(1, str);
        }
        if (str == null) {
            rawQuery.bindNull(2);
        } else {
            rawQuery.bindString(2, str);
        }
        if (str == null) {
            rawQuery.bindNull(3);
        } else {
            rawQuery.bindString(3, str);
        }
        int i2 = 4;
        for (String str2 : list) {
            if (str2 == null) {
                rawQuery.bindNull(i2);
            } else {
                rawQuery.bindString(i2, str2);
            }
            i2++;
        }
        // The LiveData runs call() again on each change to contacts or subscriber, using the same
        // bound query every time.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"contacts", "subscriber"}, new Callable<List<String>>() {
            @Override
            public void finalize() {
                rawQuery.release();
            }

            @Override
            public List<String> call() throws Exception {
                Cursor cursor = ActivityRouter.query(ContactDao_Impl.getDatabase(ContactDao_Impl.this), rawQuery);
                // The cursor is closed even if reading a row throws.
                try {
                    List<String> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A null processed_number is kept as a null entry rather than skipped, so
                        // the list size always equals the row count.
                        String str = null;
                        if (!cursor.isNull(0)) {
                            str = cursor.getString(0);
                        }
                        arrayList.add(str);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

}
