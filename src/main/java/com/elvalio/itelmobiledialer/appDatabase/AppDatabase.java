/*
 * Lazily builds one Room database and shares it through a volatile static field, using
 * double-checked locking on the class monitor. The key comes from SecretKeyProvider applied to a
 * seed from SIPProvider, and it is passed to a SafeHelperFactory only when DialerConfig reports
 * encryption as enabled. An open callback keeps the raw SupportSQLiteDatabase in a second static
 * field so that rawQuery can run SQL on it directly. The registered migrations chain schema
 * versions 1 through 20, mixing inline steps with steps from DatabaseMigrations.create.
 */
package com.elvalio.itelmobiledialer.appDatabase;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.commonsware.cwac.saferoom.SafeHelperFactory;
import com.elvalio.itelmobiledialer.Config.DialerConfig;
import com.elvalio.itelmobiledialer.appDatabase.dao.AppServerNumberMapDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.BurnTimerDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.CallLogDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.ChatMessageDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.ContactDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.CustomNotificationParamDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.DeliveryStatusDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.FileTransferDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.GroupDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.GroupMemberDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.LocationDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.MediaDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.MessageDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.MessageReceiptDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.NewsfeedDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.NotificationDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.PendingMessageDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.ProfileDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.RateDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.RecentChatDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.SettingsDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.StickerDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.SubscriberDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.TopUpDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.UserStatusDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.VoicemailDao;
import com.elvalio.itelmobiledialer.appDatabase.logging.DatabaseLog;
import com.elvalio.itelmobiledialer.secretKey.SecretKeyProvider;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.solnetro.base.apputil.arch.AppContext;

public abstract class AppDatabase extends RoomDatabase {


    /**
     * Must stay volatile for the double-checked locking in buildDatabase, so that a thread reading
     * it outside the lock never sees a partly constructed database.
     */
    private static volatile AppDatabase instance;

    /**
     * Set only from the onOpen callback. It stays null until Room actually opens the connection,
     * which happens on first use and not inside build().
     */
    private static SupportSQLiteDatabase database;

    /**
     * Adds a nullable column, so existing group rows get NULL in group_admins.
     */
    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE group_table add COLUMN group_admins TEXT");
        }
    };

    /**
     * Runs only after 4→5 has added group_admins, so it depends on that step. It copies
     * creatorNumber into group_admins for every existing row.
     */
    static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            db.execSQL("UPDATE group_table set group_admins=creatorNumber;");
        }
    };

    /**
     * SQLite refuses to add a NOT NULL column without a default, so the default of 1 is required
     * and existing rows receive 1.
     */
    static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE custom_notification_param ADD COLUMN group_notification_allowed INTEGER NOT NULL default 1;");
        }
    };

    /**
     * Same pattern as 6→7: existing rows get call_sound = 1.
     */
    static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE custom_notification_param ADD COLUMN call_sound INTEGER NOT NULL default 1;");
        }
    };

    /**
     * Existing log rows receive is_deleted = 0 through the NOT NULL default.
     */
    static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE log ADD COLUMN is_deleted INTEGER NOT NULL default 0");
        }
    };

    /**
     * IF NOT EXISTS keeps the step from failing if the table is already there. The columns must
     * match what Room expects for this entity, or schema validation fails when the database opens.
     */
    static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS AppServerNumberMap(appProcessedNumber TEXT NOT NULL PRIMARY KEY,serverPhoneNumber TEXT  NOT NULL)");
        }
    };

    /**
     * The step before this one, 10→11, comes from DatabaseMigrations.create; this step only
     * creates newsfeed.
     */
    static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS newsfeed(id INTEGER NOT NULL PRIMARY KEY,category TEXT  NOT NULL,status INTEGER  NOT NULL)");
        }
    };


    /**
     * Requires the database to have been opened at least once so that the callback has set the
     * handle. The caller receives the Cursor and is responsible for closing it.
     */
    public static Cursor rawQuery(String query) {
        return database.query(query);
    }

    public abstract TopUpDao getTopUpDao();

    public abstract LocationDao getLocationDao();

    public abstract UserStatusDao getUserStatusDao();

    public abstract PendingMessageDao getPendingMessageDao();

    public abstract SettingsDao getSettingsDao();

    public abstract CallLogDao getCallLogDao();

    public abstract ChatMessageDao getChatMessageDao();

    public abstract RateDao getRateDao();

    public abstract ContactDao getContactDao();

    public abstract StickerDao getStickerDao();

    public abstract SubscriberDao getSubscriberDao();

    public abstract MessageDao getMessageDao();

    public abstract MessageReceiptDao getMessageReceiptDao();

    public abstract GroupDao getGroupDao();

    public abstract GroupMemberDao getGroupMemberDao();

    public abstract CustomNotificationParamDao getCustomNotificationParamDao();

    public abstract BurnTimerDao getBurnTimerDao();

    public abstract NewsfeedDao getNewsfeedDao();

    public abstract ProfileDao getProfileDao();

    public abstract MediaDao getMediaDao();

    public abstract FileTransferDao getFileTransferDao();

    public abstract VoicemailDao getVoicemailDao();

    public abstract DeliveryStatusDao getDeliveryStatusDao();

    public abstract AppServerNumberMapDao getAppServerNumberMapDao();

    public abstract RecentChatDao getRecentChatDao();

    public abstract NotificationDao getNotificationDao();


    /**
     * The first null check avoids taking the lock once the database is built; the second check,
     * inside the lock, stops a thread that waited on the lock from building a second instance.
     */
    private static void buildDatabase(Context context) {
        if (instance == null) {
            // Logged before the lock is taken, so concurrent first callers can each log once even
            // though only one builds.
            DatabaseLog.log("prepareForOperation");
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The key seed always comes from the AppContext context, whatever context was
                    // passed in. On every launch, the same seed and the same encryption flag must
                    // be used, or the existing file cannot be opened.
                    String securityKey = SecretKeyProvider.generateDatabaseKey(SIPProvider.getDatabaseKeySeed(AppContext.context));

                    // The passed context is used only for the builder; the key seed above always
                    // comes from AppContext.
                    RoomDatabase.Builder<AppDatabase> databaseBuilder = Room.databaseBuilder(context, AppDatabase.class, "elvaLioApp.db");

                    // String.getBytes uses the platform default charset, UTF-8 on Android, so the
                    // same key string gives the same key bytes on every launch.
                    SafeHelperFactory factory = new SafeHelperFactory(securityKey.getBytes());

                    // When this is false, the factory is not installed and Room uses its default
                    // open helper with an unencrypted file.
                    if (DialerConfig.isDatabaseEncrypted()) {
                        databaseBuilder.openHelperFactory(factory);
                    }


                    // onOpen runs each time Room opens the underlying connection, and each run
                    // overwrites the static handle with the current one.
                    RoomDatabase.Callback roomCallback = new RoomDatabase.Callback() {
                        @Override
                        public void onOpen(SupportSQLiteDatabase db) {
                            super.onOpen(db);
                            AppDatabase.database = db;
                        }
                    };

                    databaseBuilder.addCallback(roomCallback);

                    // Room chains these steps from the installed version upward. For example, a
                    // file at version 9 runs MIGRATION_9_10, then create(10, 11), then
                    // MIGRATION_11_12, and so on. A gap in the chain makes opening fail, because
                    // no destructive fallback is configured here.
                    databaseBuilder.addMigrations(DatabaseMigrations.create(1, 2), DatabaseMigrations.create(2, 3),
                            DatabaseMigrations.create(3, 4), MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7,
                            MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, DatabaseMigrations.create(10, 11),
                            MIGRATION_11_12, DatabaseMigrations.create(12, 13), DatabaseMigrations.create(13, 14),
                            DatabaseMigrations.create(14, 15), DatabaseMigrations.create(15, 16),
                            DatabaseMigrations.create(16, 17), DatabaseMigrations.create(17, 18),
                            DatabaseMigrations.create(18, 19), DatabaseMigrations.create(19, 20));


                    // Assigned only after all configuration is complete; the volatile write makes
                    // the finished instance visible to readers outside the lock.
                    instance = databaseBuilder.build();
                }
            }
        }
    }


    /**
     * Once the instance exists, this returns it without locking, and the context argument is
     * ignored.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            //create database

            buildDatabase(context);


        }
        return instance;
    }


    /**
     * Synchronized on the same monitor that buildDatabase locks. The re-entry is allowed.
     * Precondition: AppContext already holds a context.
     */
    public static synchronized AppDatabase getInstance() {
        if (instance == null) {
            Context appContext = AppContext.context;
            // The context comes from AppContext; if AppContext.context is still null at this
            // point, the builder receives null.
            buildDatabase(appContext);
        }
        return instance;
    }


}
