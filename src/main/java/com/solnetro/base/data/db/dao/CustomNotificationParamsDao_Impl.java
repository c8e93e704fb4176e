/*
 * Implements CustomNotificationParamsDao on Room. The constructor creates three statement
 * adapters: insert-or-replace, delete by target, and update by target. The write methods run those
 * adapters inside a database transaction, while the read methods run hand-written SELECTs on the
 * custom_notification_param table. Each read acquires a pooled RoomSQLiteQuery, binds the target
 * and opens a cursor through ActivityRouter.query, then closes the cursor and releases the query
 * in a finally block. Every method first calls assertNotSuspendingTransaction before its blocking
 * database work.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.solnetro.base.data.db.entities.CustomNotificationParam;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;

import cursors.CursorColumnHelper;

import java.util.Collections;
import java.util.List;

import dbquery.ActivityRouter;


public final class CustomNotificationParamsDao_Impl implements CustomNotificationParamsDao {
    /**
     * Room database that every adapter and query runs against; its transaction calls wrap each
     * write.
     */
    private final RoomDatabase __db;
    /**
     * Delete adapter keyed on target, used by delete.
     */
    private final EntityDeletionOrUpdateAdapter<CustomNotificationParam> __deletionAdapterOfCustomNotificationParam;
    /**
     * Insert-or-replace adapter shared by insert and insertAll.
     */
    private final EntityInsertionAdapter<CustomNotificationParam> __insertionAdapterOfCustomNotificationParam;
    /**
     * Update adapter keyed on target, used by update.
     */
    private final EntityDeletionOrUpdateAdapter<CustomNotificationParam> __updateAdapterOfCustomNotificationParam;

    public CustomNotificationParamsDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfCustomNotificationParam = new CustomNotificationParamsDao_Impl$1(this, roomDatabase);
        this.__deletionAdapterOfCustomNotificationParam = new CustomNotificationParamsDao_Impl$2(this, roomDatabase);
        this.__updateAdapterOfCustomNotificationParam = new CustomNotificationParamsDao_Impl$3(this, roomDatabase);
    }

    /**
     * Returns no converter classes: booleans are converted by direct static calls to
     * RoomBoolIntConverter, so Room has none to supply to this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public CustomNotificationParam getCustomNotificationParam(String str) {
        CustomNotificationParam customNotificationParam;
        // The table name is written in upper case here. SQLite table names are case-insensitive,
        // so it matches custom_notification_param.
        RoomSQLiteQuery obtain = RoomSQLiteQuery.acquire("SELECT * FROM CUSTOM_NOTIFICATION_PARAM WHERE target=?", 1);
        // A null target binds NULL, and `target=NULL` never matches, so the method returns null.
        if (str == null) {
            obtain.bindNull(1);
        } else {
            obtain.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = ActivityRouter.query(this.__db, obtain);
        try {
            // Column positions are looked up by name once, before any row is read, so the mapping
            // below holds whatever column order SELECT * returns.
            int columnIndex = CursorColumnHelper.getColumnIndex(query, "target");
            int columnIndex2 = CursorColumnHelper.getColumnIndex(query, "call_ring_tone");
            int columnIndex3 = CursorColumnHelper.getColumnIndex(query, "call_vibration");
            int columnIndex4 = CursorColumnHelper.getColumnIndex(query, "popup_notification");
            int columnIndex5 = CursorColumnHelper.getColumnIndex(query, "message_ring_tone");
            int columnIndex6 = CursorColumnHelper.getColumnIndex(query, "message_vibration");
            int columnIndex7 = CursorColumnHelper.getColumnIndex(query, "notification_id");
            int columnIndex8 = CursorColumnHelper.getColumnIndex(query, "custom_notification_enable");
            int columnIndex9 = CursorColumnHelper.getColumnIndex(query, "group_notification_allowed");
            int columnIndex10 = CursorColumnHelper.getColumnIndex(query, "call_sound");
            // Only the first matching row is read. Any further rows with the same target are
            // ignored, and no row at all gives null.
            if (query.moveToFirst()) {
                customNotificationParam = new CustomNotificationParam();
                // Nullable text columns are checked with isNull so that a stored NULL stays null
                // instead of being read with getString.
                if (query.isNull(columnIndex)) {
                    customNotificationParam.target = null;
                } else {
                    customNotificationParam.target = query.getString(columnIndex);
                }
                if (query.isNull(columnIndex2)) {
                    customNotificationParam.callRingTone = null;
                } else {
                    customNotificationParam.callRingTone = query.getString(columnIndex2);
                }
                customNotificationParam.callVibrationMode = query.getInt(columnIndex3);
                // Flag columns are read as ints and turned back into booleans through
                // RoomBoolIntConverter.toBoolean, the reverse of the binding in the adapters.
                customNotificationParam.popUpNotification = RoomBoolIntConverter.toBoolean(query.getInt(columnIndex4));
                if (query.isNull(columnIndex5)) {
                    customNotificationParam.messageRingTone = null;
                } else {
                    customNotificationParam.messageRingTone = query.getString(columnIndex5);
                }
                customNotificationParam.messageVibrationMode = query.getInt(columnIndex6);
                if (query.isNull(columnIndex7)) {
                    customNotificationParam.notificationChannelID = null;
                } else {
                    customNotificationParam.notificationChannelID = query.getString(columnIndex7);
                }
                customNotificationParam.isCustomNotificationEnable = RoomBoolIntConverter.toBoolean(query.getInt(columnIndex8));
                customNotificationParam.isGroupNotificationEnabled = RoomBoolIntConverter.toBoolean(query.getInt(columnIndex9));
                customNotificationParam.isCallSoundEnable = RoomBoolIntConverter.toBoolean(query.getInt(columnIndex10));
            } else {
                customNotificationParam = null;
            }
            return customNotificationParam;
        } finally {
            query.close();
            obtain.release();
        }
    }

    @Override
    public List<Long> insertAll(List<CustomNotificationParam> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            List<Long> insertAndReturnIdsList = this.__insertionAdapterOfCustomNotificationParam.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public boolean isCustomNotificationEnable(String str) {
        // Counts rows for this target whose flag is stored as exactly 1. COUNT(*) without GROUP BY
        // always yields one row, so moveToFirst succeeds and the count goes through
        // RoomBoolIntConverter.toBoolean. The false default applies only if no row comes back.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM CUSTOM_NOTIFICATION_PARAM WHERE target=? AND custom_notification_enable=1", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        boolean enabled = false;
        Cursor query = ActivityRouter.query(this.__db, acquire);
        try {
            if (query.moveToFirst()) {
                enabled = RoomBoolIntConverter.toBoolean(query.getInt(0));
            }
            return enabled;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public boolean isCustomNotificationExists(String str) {
        // Uses the same pattern as isCustomNotificationEnable but without the flag filter. It
        // counts every row for the target, enabled or not.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM CUSTOM_NOTIFICATION_PARAM WHERE target=?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        boolean exists = false;
        Cursor query = ActivityRouter.query(this.__db, acquire);
        try {
            if (query.moveToFirst()) {
                exists = RoomBoolIntConverter.toBoolean(query.getInt(0));
            }
            return exists;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public int delete(CustomNotificationParam customNotificationParam) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            int handle = this.__deletionAdapterOfCustomNotificationParam.handle(customNotificationParam);
            this.__db.setTransactionSuccessful();
            return handle;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public long insert(CustomNotificationParam customNotificationParam) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long insertAndReturnId = this.__insertionAdapterOfCustomNotificationParam.insertAndReturnId(customNotificationParam);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int update(CustomNotificationParam customNotificationParam) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            int handle = this.__updateAdapterOfCustomNotificationParam.handle(customNotificationParam);
            this.__db.setTransactionSuccessful();
            return handle;
        } finally {
            this.__db.endTransaction();
        }
    }
}
