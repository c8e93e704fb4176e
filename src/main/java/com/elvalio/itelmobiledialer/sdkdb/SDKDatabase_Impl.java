/*
 * Supplies the database plumbing: how the SQLite file is opened, which tables change notifications
 * watch, how all data is wiped, and lazy creation of the three access objects. createOpenHelper
 * routes open events through SDKDatabaseCallback, which is handed this instance so it can call
 * back into onDatabaseEvent. Each accessor creates its object once per database instance and then
 * reuses it. The auto-migration and type-converter hooks report that none are needed.
 */
package com.elvalio.itelmobiledialer.sdkdb;

import util.SDKDatabaseCallback;

import app.history.ConfigPacketHandler;
import app.history.MessagingComponentFactory;
import app.history.ViewHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class SDKDatabase_Impl extends SDKDatabase {
    public volatile MessagingComponentFactory multipartMessageDao;
    public volatile ConfigPacketHandler messageDao;
    public volatile ViewHelper messageHistoryTimelineDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The callback gets this database so its drop, create and open steps can reach
        // onDatabaseEvent; the two strings go to RoomOpenHelper as the identity values it checks
        // against the stored schema on open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new SDKDatabaseCallback(this, 4, 1), "e3aa81feae00563c2bc6c5d446958503", "0e8a428a804cbfd6b77b2069c81704b8");

        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig =
        SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfig.name(config.name);
        _sqliteConfig.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig2 = _sqliteConfig.build();
        // The actual helper comes from the configuration's factory, with the RoomOpenHelper above
        // as its callback.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig2);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Observers are notified only for these three tables; there are no shadow tables or views
        // to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "messages","multipartmessages","messageHistoryTimeline");
    }

    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread, since the deletes and VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes commit together or not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `messages`");
            _db.execSQL("DELETE FROM `multipartmessages`");
            _db.execSQL("DELETE FROM `messageHistoryTimeline`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full checkpoint moves WAL contents into the main file before VACUUM rebuilds it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so this step is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final MessagingComponentFactory getMultipartMessageDao() {
        // Double-checked locking: the volatile read avoids the lock once the field is set, and the
        // recheck under the lock stops two threads from each creating an instance. The other two
        // accessors use the same pattern.
        if (multipartMessageDao != null) {
            return multipartMessageDao;
        } else {
            synchronized(this) {
                if(multipartMessageDao == null) {
                    multipartMessageDao = new MessagingComponentFactory(this);
                }
                return multipartMessageDao;
            }
        }
    }

    @Override
    public final ConfigPacketHandler getMessageDao() {
        if (messageDao != null) {
            return messageDao;
        } else {
            synchronized(this) {
                if(messageDao == null) {
                    messageDao = new ConfigPacketHandler(this);
                }
                return messageDao;
            }
        }
    }

    @Override
    public final ViewHelper getMessageHistoryTimelineDao() {
        if (messageHistoryTimelineDao != null) {
            return messageHistoryTimelineDao;
        } else {
            synchronized(this) {
                if(messageHistoryTimelineDao == null) {
                    messageHistoryTimelineDao = new ViewHelper(this);
                }
                return messageHistoryTimelineDao;
            }
        }
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No automatic migrations are defined.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        final HashSet _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each access-object class is listed with no required type converters.
        _typeConvertersMap.put(ViewHelper.class, Collections.emptyList());
        _typeConvertersMap.put(ConfigPacketHandler.class, Collections.emptyList());
        _typeConvertersMap.put(MessagingComponentFactory.class, Collections.emptyList());
        return _typeConvertersMap;
    }
}
