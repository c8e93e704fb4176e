/*
 * Implements the ImTimePair data access on top of Room. Each write goes through an adapter or
 * shared statement built once in the constructor and runs in its own transaction. Each read
 * acquires a pooled query, binds its arguments and maps cursor rows into ImTimePair objects,
 * converting the two time columns between Date and long through RoomDateTypeConverter. The
 * LiveData reads keep their bound query for the LiveData's lifetime and re-run it whenever the
 * imtimepair table is reported changed. The plain reads release the query in a finally block after
 * closing the cursor. Rows count as having no group when groupId is NULL, '-1', empty or, in the
 * per-user queries, the text 'null'.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.solnetro.base.data.db.entities.ImTimePair;
import com.solnetro.base.data.db.typeConverter.RoomDateTypeConverter;

import cursors.CursorColumnHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import querypool.RoomQueries;

import router.ActivityRouter;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Holds the database and one reusable helper per kind of write, all created once in the
 * constructor and shared by every call, so the SQL text and bind order inside them must stay in
 * step with the imtimepair columns.
 */
public final class ImTimePairDao_Impl implements ImTimePairDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ImTimePair> __insertionAdapterOfImTimePair;
    private final EntityDeletionOrUpdateAdapter<ImTimePair> __deletionAdapterOfImTimePair;
    private final EntityDeletionOrUpdateAdapter<ImTimePair> __updateAdapterOfImTimePair;
    /**
     * Reusable statement for clearing the table; each acquire must be paired with a release, as
     * deleteAllPairs does in its finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllPairs;

    public ImTimePairDao_Impl(RoomDatabase database) {
        this.__db = database;
        // Binds placeholders 1 to 5 in the column order of the INSERT text; OR REPLACE means
        // inserting a pair whose key already exists overwrites that row instead of failing.
        this.__insertionAdapterOfImTimePair = new EntityInsertionAdapter<ImTimePair>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `imTimePair` (`pairId`,`userId`,`groupId`,`fromTime`,`toTime`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ImTimePair entity) {
                // Each field is checked for null first so a missing value becomes SQL NULL rather
                // than being passed to bindString.
                if (entity.getPairId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getPairId());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUserId());
                }
                if (entity.getGroupId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getGroupId());
                }
                // Dates are stored as longs; when the converter gives null, for example for a null
                // fromTime, column 4 is bound as NULL.
                Long _tmp = RoomDateTypeConverter.toLong(entity.getFromTime());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp.longValue());
                }
                Long _tmp2 = RoomDateTypeConverter.toLong(entity.getToTime());
                if (_tmp2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp2.longValue());
                }
            }
        };
        // Deletes by pairId alone, so only the key is bound; a null pairId binds NULL, which
        // equals no row, so the delete affects zero rows.
        this.__deletionAdapterOfImTimePair = new EntityDeletionOrUpdateAdapter<ImTimePair>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `imTimePair` WHERE `pairId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ImTimePair entity) {
                if (entity.getPairId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getPairId());
                }
            }
        };
        // Rebinds every column, key included, at 1 to 5 and repeats the key at 6 for the WHERE; OR
        // ABORT makes a constraint conflict fail the statement instead of replacing another row.
        this.__updateAdapterOfImTimePair = new EntityDeletionOrUpdateAdapter<ImTimePair>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `imTimePair` SET `pairId` = ?,`userId` = ?,`groupId` = ?,`fromTime` = ?,`toTime` = ? WHERE `pairId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ImTimePair entity) {
                if (entity.getPairId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getPairId());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUserId());
                }
                if (entity.getGroupId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getGroupId());
                }
                Long _tmp = RoomDateTypeConverter.toLong(entity.getFromTime());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp.longValue());
                }
                Long _tmp2 = RoomDateTypeConverter.toLong(entity.getToTime());
                if (_tmp2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp2.longValue());
                }
                // The WHERE clause matches on the primary key.
                if (entity.getPairId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getPairId());
                }
            }
        };
        // The SQL takes no arguments, so one compiled statement can be shared and reused across
        // calls.
        this.__preparedStmtOfDeleteAllPairs = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return " DELETE FROM imtimepair ";
            }
        };
    }

    @Override
    public void deleteAllPairs() {
        // Runs before anything else, so a blocking call made inside a suspending transaction is
        // rejected before a statement is acquired.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllPairs.acquire();
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after the transaction ends, even when the delete failed, so the shared
            // statement can be handed to the next caller.
            this.__preparedStmtOfDeleteAllPairs.release(_stmt);
        }
    }

    @Override
    public LiveData<List<ImTimePair>> getAllLiveTimePairsForThisUser(String userId) {
        // Keeps this user's pairs that have no group, where NULL, '-1', empty and the literal text
        // 'null' all count as no group, sorted by fromTime ascending.
        final RoomSQLiteQuery _statement = RoomQueries.acquire(1, "SELECT * FROM imtimepair WHERE userId =? AND (groupId IS NULL OR groupId = '-1' OR groupId = ''OR groupId = 'null') ORDER BY fromTime");
        // Bound once, before the LiveData exists; a null userId binds NULL, and since userId =
        // NULL is never true the list is always empty.
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        InvalidationTracker invalidationTracker = this.__db.getInvalidationTracker();
        // The table name tells the tracker which changes make the LiveData run call() again with
        // the same bound query.
        return invalidationTracker.createLiveData(new String[]{"imtimepair"}, new Callable<List<ImTimePair>>() {
            // Returns the pooled query once the LiveData no longer needs it.
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<ImTimePair> call() throws Exception {
                // Runs on each refresh; the cursor is closed in finally even if mapping a row
                // throws.
                Cursor _cursor = ActivityRouter.query(ImTimePairDao_Impl.this.__db, _statement);
                try {
                    // Columns are looked up by name, so the mapping does not depend on the order
                    // in which SELECT * returns them.
                    int _cursorIndexOfPairId = CursorColumnHelper.getColumnIndex(_cursor, "pairId");
                    int _cursorIndexOfUserId = CursorColumnHelper.getColumnIndex(_cursor, "userId");
                    int _cursorIndexOfGroupId = CursorColumnHelper.getColumnIndex(_cursor, "groupId");
                    int _cursorIndexOfFromTime = CursorColumnHelper.getColumnIndex(_cursor, "fromTime");
                    int _cursorIndexOfToTime = CursorColumnHelper.getColumnIndex(_cursor, "toTime");
                    // Sized to the row count so that adding the rows does not grow the list.
                    ArrayList<ImTimePair> arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        ImTimePair _item = new ImTimePair();
                        // Each cell is tested with isNull so a NULL becomes null on the entity
                        // rather than a default value.
                        _item.setPairId(_cursor.isNull(_cursorIndexOfPairId) ? null : _cursor.getString(_cursorIndexOfPairId));
                        _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
                        _item.setGroupId(_cursor.isNull(_cursorIndexOfGroupId) ? null : _cursor.getString(_cursorIndexOfGroupId));
                        // The stored long goes back through the converter to a Date; a NULL
                        // fromTime is passed on as null.
                        Long _tmp = _cursor.isNull(_cursorIndexOfFromTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfFromTime));
                        _item.setFromTime(RoomDateTypeConverter.toDate(_tmp));
                        Long _tmp2 = _cursor.isNull(_cursorIndexOfToTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfToTime));
                        _item.setToTime(RoomDateTypeConverter.toDate(_tmp2));
                        arrayList.add(_item);
                    }
                    // Never null: when no rows match, an empty list is returned.
                    return arrayList;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<ImTimePair>> getAllLiveTimePairsForChatList() {
        // Takes no arguments and keeps pairs with neither a group nor a user, where NULL, '-1' and
        // empty mean absent; unlike the per-user queries, the text 'null' is not treated as absent
        // here.
        final RoomSQLiteQuery _statement = RoomQueries.acquire(0, "SELECT * FROM imtimepair WHERE (groupId IS NULL OR groupId == '-1' OR groupId == '')  AND (userId IS NULL OR userId == '-1' OR userId == '')   ORDER BY fromTime");
        InvalidationTracker invalidationTracker = this.__db.getInvalidationTracker();
        // Re-runs on every imtimepair change; with nothing bound, each run applies the same filter
        // to the whole table.
        return invalidationTracker.createLiveData(new String[]{"imtimepair"}, new Callable<List<ImTimePair>>() {
            // Returns the pooled query once the LiveData no longer needs it.
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<ImTimePair> call() throws Exception {
                Cursor _cursor = ActivityRouter.query(ImTimePairDao_Impl.this.__db, _statement);
                try {
                    int _cursorIndexOfPairId = CursorColumnHelper.getColumnIndex(_cursor, "pairId");
                    int _cursorIndexOfUserId = CursorColumnHelper.getColumnIndex(_cursor, "userId");
                    int _cursorIndexOfGroupId = CursorColumnHelper.getColumnIndex(_cursor, "groupId");
                    int _cursorIndexOfFromTime = CursorColumnHelper.getColumnIndex(_cursor, "fromTime");
                    int _cursorIndexOfToTime = CursorColumnHelper.getColumnIndex(_cursor, "toTime");
                    ArrayList<ImTimePair> arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        ImTimePair _item = new ImTimePair();
                        _item.setPairId(_cursor.isNull(_cursorIndexOfPairId) ? null : _cursor.getString(_cursorIndexOfPairId));
                        _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
                        _item.setGroupId(_cursor.isNull(_cursorIndexOfGroupId) ? null : _cursor.getString(_cursorIndexOfGroupId));
                        Long _tmp = _cursor.isNull(_cursorIndexOfFromTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfFromTime));
                        _item.setFromTime(RoomDateTypeConverter.toDate(_tmp));
                        Long _tmp2 = _cursor.isNull(_cursorIndexOfToTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfToTime));
                        _item.setToTime(RoomDateTypeConverter.toDate(_tmp2));
                        arrayList.add(_item);
                    }
                    return arrayList;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<ImTimePair>> getAllLiveTimePairsForThisGroup(String groupId) {
        // Exact match on groupId; a null groupId binds NULL and matches nothing, while '-1' or ''
        // match only rows storing that exact text.
        final RoomSQLiteQuery _statement = RoomQueries.acquire(1, "SELECT * FROM imtimepair WHERE groupId =? ORDER BY fromTime");
        if (groupId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, groupId);
        }
        InvalidationTracker invalidationTracker = this.__db.getInvalidationTracker();
        // Refreshes on any imtimepair change, not only on changes to rows of this group.
        return invalidationTracker.createLiveData(new String[]{"imtimepair"}, new Callable<List<ImTimePair>>() {
            // Returns the pooled query once the LiveData no longer needs it.
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<ImTimePair> call() throws Exception {
                Cursor _cursor = ActivityRouter.query(ImTimePairDao_Impl.this.__db, _statement);
                try {
                    int _cursorIndexOfPairId = CursorColumnHelper.getColumnIndex(_cursor, "pairId");
                    int _cursorIndexOfUserId = CursorColumnHelper.getColumnIndex(_cursor, "userId");
                    int _cursorIndexOfGroupId = CursorColumnHelper.getColumnIndex(_cursor, "groupId");
                    int _cursorIndexOfFromTime = CursorColumnHelper.getColumnIndex(_cursor, "fromTime");
                    int _cursorIndexOfToTime = CursorColumnHelper.getColumnIndex(_cursor, "toTime");
                    ArrayList<ImTimePair> arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        ImTimePair _item = new ImTimePair();
                        _item.setPairId(_cursor.isNull(_cursorIndexOfPairId) ? null : _cursor.getString(_cursorIndexOfPairId));
                        _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
                        _item.setGroupId(_cursor.isNull(_cursorIndexOfGroupId) ? null : _cursor.getString(_cursorIndexOfGroupId));
                        Long _tmp = _cursor.isNull(_cursorIndexOfFromTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfFromTime));
                        _item.setFromTime(RoomDateTypeConverter.toDate(_tmp));
                        Long _tmp2 = _cursor.isNull(_cursorIndexOfToTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfToTime));
                        _item.setToTime(RoomDateTypeConverter.toDate(_tmp2));
                        arrayList.add(_item);
                    }
                    return arrayList;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public List<ImTimePair> getAllTimePairsForThisUser(String userId) {
        // Same filter and order as the LiveData variant, but runs once on the calling thread and
        // returns a snapshot.
        RoomSQLiteQuery _statement = RoomQueries.acquire(1, "SELECT * FROM imtimepair WHERE userId =? AND (groupId IS NULL OR groupId = '-1' OR groupId = ''OR groupId = 'null') ORDER BY fromTime");
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        // Checked after binding but before querying, so a call from inside a suspending
        // transaction fails without opening a cursor.
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = ActivityRouter.query(this.__db, _statement);
        try {
            int _cursorIndexOfPairId = CursorColumnHelper.getColumnIndex(_cursor, "pairId");
            int _cursorIndexOfUserId = CursorColumnHelper.getColumnIndex(_cursor, "userId");
            int _cursorIndexOfGroupId = CursorColumnHelper.getColumnIndex(_cursor, "groupId");
            int _cursorIndexOfFromTime = CursorColumnHelper.getColumnIndex(_cursor, "fromTime");
            int _cursorIndexOfToTime = CursorColumnHelper.getColumnIndex(_cursor, "toTime");
            List<ImTimePair> arrayList = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ImTimePair _item = new ImTimePair();
                _item.setPairId(_cursor.isNull(_cursorIndexOfPairId) ? null : _cursor.getString(_cursorIndexOfPairId));
                _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
                _item.setGroupId(_cursor.isNull(_cursorIndexOfGroupId) ? null : _cursor.getString(_cursorIndexOfGroupId));
                Long _tmp = _cursor.isNull(_cursorIndexOfFromTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfFromTime));
                _item.setFromTime(RoomDateTypeConverter.toDate(_tmp));
                Long _tmp2 = _cursor.isNull(_cursorIndexOfToTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfToTime));
                _item.setToTime(RoomDateTypeConverter.toDate(_tmp2));
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            _cursor.close();
            // The query goes back to the pool only after the cursor is closed, on success and on
            // an exception alike.
            _statement.release();
        }
    }

    @Override
    public List<ImTimePair> getAllTimePairsForThisGroup(String groupId) {
        // One-shot lookup by exact groupId, earliest fromTime first.
        RoomSQLiteQuery _statement = RoomQueries.acquire(1, "SELECT * FROM imtimepair WHERE groupId =? ORDER BY fromTime");
        if (groupId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, groupId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = ActivityRouter.query(this.__db, _statement);
        try {
            int _cursorIndexOfPairId = CursorColumnHelper.getColumnIndex(_cursor, "pairId");
            int _cursorIndexOfUserId = CursorColumnHelper.getColumnIndex(_cursor, "userId");
            int _cursorIndexOfGroupId = CursorColumnHelper.getColumnIndex(_cursor, "groupId");
            int _cursorIndexOfFromTime = CursorColumnHelper.getColumnIndex(_cursor, "fromTime");
            int _cursorIndexOfToTime = CursorColumnHelper.getColumnIndex(_cursor, "toTime");
            List<ImTimePair> arrayList = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ImTimePair _item = new ImTimePair();
                _item.setPairId(_cursor.isNull(_cursorIndexOfPairId) ? null : _cursor.getString(_cursorIndexOfPairId));
                _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
                _item.setGroupId(_cursor.isNull(_cursorIndexOfGroupId) ? null : _cursor.getString(_cursorIndexOfGroupId));
                Long _tmp = _cursor.isNull(_cursorIndexOfFromTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfFromTime));
                _item.setFromTime(RoomDateTypeConverter.toDate(_tmp));
                Long _tmp2 = _cursor.isNull(_cursorIndexOfToTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfToTime));
                _item.setToTime(RoomDateTypeConverter.toDate(_tmp2));
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ImTimePair> getMatchedUserPairs(String userId, long endTime, long startTime) {
        // Overlap test against the window from startTime to endTime: a pair is kept when it ends
        // at or after startTime and starts at or before endTime. With start 100 and end 200, a
        // pair 150 to 300 matches, 200 to 250 matches because the bounds are inclusive, and 50 to
        // 90 is dropped since 90 is below 100.
        RoomSQLiteQuery _statement = RoomQueries.acquire(3, "SELECT * FROM imtimepair WHERE userId =? AND ( toTime >= ? AND fromTime <= ?) AND (groupId IS NULL OR groupId = '-1' OR groupId = ''OR groupId = 'null') ORDER BY fromTime");
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        // The signature takes endTime first, but startTime fills placeholder 2 (toTime >= ?) and
        // endTime fills placeholder 3 (fromTime <= ?), so callers must pass the window end before
        // its start.
        _statement.bindLong(2, startTime);
        _statement.bindLong(3, endTime);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = ActivityRouter.query(this.__db, _statement);
        try {
            int _cursorIndexOfPairId = CursorColumnHelper.getColumnIndex(_cursor, "pairId");
            int _cursorIndexOfUserId = CursorColumnHelper.getColumnIndex(_cursor, "userId");
            int _cursorIndexOfGroupId = CursorColumnHelper.getColumnIndex(_cursor, "groupId");
            int _cursorIndexOfFromTime = CursorColumnHelper.getColumnIndex(_cursor, "fromTime");
            int _cursorIndexOfToTime = CursorColumnHelper.getColumnIndex(_cursor, "toTime");
            List<ImTimePair> arrayList = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ImTimePair _item = new ImTimePair();
                _item.setPairId(_cursor.isNull(_cursorIndexOfPairId) ? null : _cursor.getString(_cursorIndexOfPairId));
                _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
                _item.setGroupId(_cursor.isNull(_cursorIndexOfGroupId) ? null : _cursor.getString(_cursorIndexOfGroupId));
                Long _tmp = _cursor.isNull(_cursorIndexOfFromTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfFromTime));
                _item.setFromTime(RoomDateTypeConverter.toDate(_tmp));
                Long _tmp2 = _cursor.isNull(_cursorIndexOfToTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfToTime));
                _item.setToTime(RoomDateTypeConverter.toDate(_tmp2));
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ImTimePair> getMatchedGroupPairs(String groupId, long endTime, long startTime) {
        // Same inclusive overlap test as getMatchedUserPairs, restricted to an exact groupId and
        // with no no-group filter.
        RoomSQLiteQuery _statement = RoomQueries.acquire(3, "SELECT * FROM imtimepair WHERE groupId =? AND ( toTime >= ? AND fromTime <= ?)  ORDER BY fromTime");
        if (groupId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, groupId);
        }
        // startTime bounds toTime from below and endTime bounds fromTime from above, matching the
        // order used for user pairs.
        _statement.bindLong(2, startTime);
        _statement.bindLong(3, endTime);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = ActivityRouter.query(this.__db, _statement);
        try {
            int _cursorIndexOfPairId = CursorColumnHelper.getColumnIndex(_cursor, "pairId");
            int _cursorIndexOfUserId = CursorColumnHelper.getColumnIndex(_cursor, "userId");
            int _cursorIndexOfGroupId = CursorColumnHelper.getColumnIndex(_cursor, "groupId");
            int _cursorIndexOfFromTime = CursorColumnHelper.getColumnIndex(_cursor, "fromTime");
            int _cursorIndexOfToTime = CursorColumnHelper.getColumnIndex(_cursor, "toTime");
            List<ImTimePair> arrayList = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ImTimePair _item = new ImTimePair();
                _item.setPairId(_cursor.isNull(_cursorIndexOfPairId) ? null : _cursor.getString(_cursorIndexOfPairId));
                _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
                _item.setGroupId(_cursor.isNull(_cursorIndexOfGroupId) ? null : _cursor.getString(_cursorIndexOfGroupId));
                Long _tmp = _cursor.isNull(_cursorIndexOfFromTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfFromTime));
                _item.setFromTime(RoomDateTypeConverter.toDate(_tmp));
                Long _tmp2 = _cursor.isNull(_cursorIndexOfToTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfToTime));
                _item.setToTime(RoomDateTypeConverter.toDate(_tmp2));
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns no classes: dates are converted through static calls to RoomDateTypeConverter, so no
     * converter instance has to be supplied.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(final ImTimePair entity) {
        this.__db.assertNotSuspendingTransaction();
        // Runs in its own transaction and returns the row ID from the insert; with OR REPLACE, an
        // existing row with the same key is removed and the new one inserted.
        this.__db.beginTransaction();
        try {
            long _result = this.__insertionAdapterOfImTimePair.insertAndReturnId(entity);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(final List<ImTimePair> imTimePairList) {
        this.__db.assertNotSuspendingTransaction();
        // All rows go in under one transaction, so a failure on any row rolls back the whole list;
        // the returned IDs follow the input list's order.
        this.__db.beginTransaction();
        try {
            List<Long> _result = this.__insertionAdapterOfImTimePair.insertAndReturnIdsList(imTimePairList);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int delete(final ImTimePair entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle returns the number of rows removed: 1 when the pairId exists, 0 when it does
            // not or is null.
            int _total = this.__deletionAdapterOfImTimePair.handle(entity);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int update(final ImTimePair entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the number of rows changed, which is 0 when no row has this pairId, since
            // the key is also the match condition.
            int _total = this.__updateAdapterOfImTimePair.handle(entity);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }
}
