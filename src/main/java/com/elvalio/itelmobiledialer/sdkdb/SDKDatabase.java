/*
 * Declares the Room database behind three access objects and keeps one process-wide instance of
 * it. getInstance builds it on the first call from the application context, backed by the file
 * sdk.db. onDatabaseEvent relays open-helper events to the registered callbacks.
 */
package com.elvalio.itelmobiledialer.sdkdb;

import app.history.ConfigPacketHandler;
import app.history.MessagingComponentFactory;
import app.history.ViewHelper;

import com.solnetro.base.apputil.arch.AppContext;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class SDKDatabase extends RoomDatabase {

    public static SDKDatabase instance;

    /**
     * Synchronized so that concurrent first calls build only one instance; later calls return the
     * cached field.
     */
    public synchronized static SDKDatabase getInstance() {
        if (instance == null) {
            instance = Room.databaseBuilder(AppContext.getAccess().getContext(), SDKDatabase.class, "sdk.db").build();
        }
        return instance;
    }

    /**
     * Room's steps after the open delegate (util.SDKDatabaseCallback) dropped the tables (0),
     * created them (1) or opened the database (2): they touch members only a subclass reaches.
     */
    public final void onDatabaseEvent(SupportSQLiteDatabase db, int event) {
        // On open, the handle and invalidation tracker are set up before any callback's onOpen
        // runs, so callbacks see a ready database.
        if (event == 2) {
            mDatabase = db;
            internalInitInvalidationTracker(db);
        }
        if (mCallbacks != null) {
            for (Callback callback : mCallbacks) {
                if (event == 0) {
                    callback.onDestructiveMigration(db);
                } else if (event == 1) {
                    callback.onCreate(db);
                } else {
                    // Any event other than 0 or 1 is treated as open.
                    callback.onOpen(db);
                }
            }
        }
    }

    public abstract ConfigPacketHandler getMessageDao();
    public abstract MessagingComponentFactory getMultipartMessageDao();
    public abstract ViewHelper getMessageHistoryTimelineDao();
}
