/*
 * Provides the single Room database that stores the WebSocket messaging keys, sessions, devices
 * and sent, received and group messages. get() builds it lazily from the WebSocketManager context,
 * and prepareForOperation builds it under double-checked locking: it derives a key, runs a
 * plaintext or encryption conversion on the file, and registers the migrations. When Room opens
 * the database, the callback keeps the raw SupportSQLiteDatabase in a static field. Callers must
 * prepare the database, directly or through get(), before they use any DAO.
 */
package com.elvalio.itelmobiledialer.imbackend.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.elvalio.itelmobiledialer.imbackend.WebSocketManager;
import com.elvalio.itelmobiledialer.imbackend.database.dao.E2EGroupDao;
import com.elvalio.itelmobiledialer.imbackend.database.dao.GroupMessageDao;
import com.elvalio.itelmobiledialer.imbackend.database.dao.LocalUserDataDao;
import com.elvalio.itelmobiledialer.imbackend.database.dao.MessageTransmissionDao;
import com.elvalio.itelmobiledialer.imbackend.database.dao.OneTimePrekeyDao;
import com.elvalio.itelmobiledialer.imbackend.database.dao.ReceivedMessageDao;
import com.elvalio.itelmobiledialer.imbackend.database.dao.SendMessageDao;
import com.elvalio.itelmobiledialer.imbackend.database.dao.SenderKeyDao;
import com.elvalio.itelmobiledialer.imbackend.database.dao.SessionDao;
import com.elvalio.itelmobiledialer.imbackend.database.dao.SessionRecordDao;
import com.elvalio.itelmobiledialer.imbackend.database.dao.SignedPreKeyDao;
import com.elvalio.itelmobiledialer.imbackend.database.dao.UserDeviceDao;
import com.elvalio.itelmobiledialer.imbackend.database.entities.GroupDistribution;
import com.elvalio.itelmobiledialer.imbackend.database.entities.GroupMessage;
import com.elvalio.itelmobiledialer.imbackend.database.entities.LocalUserData;
import com.elvalio.itelmobiledialer.imbackend.database.entities.MessageTransmission;
import com.elvalio.itelmobiledialer.imbackend.database.entities.OneTimePreKey;
import com.elvalio.itelmobiledialer.imbackend.database.entities.ReceivedMessage;
import com.elvalio.itelmobiledialer.imbackend.database.entities.SendMessage;
import com.elvalio.itelmobiledialer.imbackend.database.entities.SenderKey;
import com.elvalio.itelmobiledialer.imbackend.database.entities.SessionEntity;
import com.elvalio.itelmobiledialer.imbackend.database.entities.SessionRecordEntity;
import com.elvalio.itelmobiledialer.imbackend.database.entities.SignedPreKey;
import com.elvalio.itelmobiledialer.imbackend.database.entities.UserDevice;
import com.elvalio.itelmobiledialer.secretKey.SecretKeyProvider;
import com.elvalio.itelmobiledialer.signalling.ContextKeyProvider;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import java.util.HashMap;

import net.sqlcipher.database.SupportFactory;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

@Database(
        entities = {
                OneTimePreKey.class,
                SenderKey.class,
                SessionEntity.class,
                SessionRecordEntity.class,
                SignedPreKey.class,
                UserDevice.class,
                LocalUserData.class,
                SendMessage.class,
                ReceivedMessage.class,
                GroupMessage.class,
                GroupDistribution.class,
                MessageTransmission.class
        },
        version = WssDatabaseDefaults.CURRENT_VERSION)
public abstract class WSSDatabase extends RoomDatabase {
    // Fixed at false, so prepareForOperation always takes the decrypt branch and never reaches the
    // encrypt branch.
    private static final Boolean isEncryptedDatabase = false;
    public static final String WSS_DB_NAME = "wssdatabase.db";

    public abstract LocalUserDataDao localUserDataDao();

    public abstract OneTimePrekeyDao oneTimePrekeyDao();

    public abstract SenderKeyDao senderKeyDao();

    public abstract SessionDao sessionDao();

    public abstract SessionRecordDao sessionRecordDao();

    public abstract SignedPreKeyDao signedPreKeyDao();

    public abstract UserDeviceDao userDeviceDao();

    public abstract SendMessageDao sendMessageDao();

    public abstract ReceivedMessageDao receivedMessageDao();

    public abstract GroupMessageDao groupMessageDao();

    public abstract E2EGroupDao e2EGroupDao();

    public abstract MessageTransmissionDao messageTransmissionDao();

    // Raw handle stored by the onOpen callback; it stays null until Room first opens the database,
    // which happens on first real use rather than at build().
    private static SupportSQLiteDatabase database = null;

    public static void setDatabase(SupportSQLiteDatabase database) {
        WSSDatabase.database = database;
    }

    // Singleton instance, written only inside the synchronized block in prepareForOperation.
    private static WSSDatabase wssDatabase = null;

    public static synchronized WSSDatabase get() {
        // get() returns null while neither this instance nor a WebSocketManager context exists, so
        // callers must handle null until the manager has a context.
        if (wssDatabase == null) {
            if (WebSocketManager.Companion.getContext() != null)
                prepareForOperation(WebSocketManager.Companion.getContext());
        }

        return wssDatabase;
    }

    public static void prepareForOperation(Context context) {
        // The unsynchronized check skips the lock once the database is built; the second check
        // inside the lock stops two threads that both saw null from building it twice.
        if (wssDatabase == null) {
            Timber.tag("websocket").i("PrepareForOperation");
            synchronized (WSSDatabase.class) {
                if (wssDatabase == null) {
                    RoomDatabase.Builder<WSSDatabase> dbBuilder = Room.databaseBuilder(context, WSSDatabase.class, WSS_DB_NAME);
                    Context keyContext = WebSocketManager.Companion.getContext();
                    HashMap map = SIPProvider.providerMap;
                    // The key comes from ContextKeyProvider using the manager's context, not the
                    // context argument; the same password serves both the conversion step and the
                    // cipher factory.
                    String password = SecretKeyProvider.generateDatabaseKey(ContextKeyProvider.getKey(keyContext));
                    SupportFactory factory = new SupportFactory(password.getBytes());

                    Timber.d("isEncryptedDatabase %s", isEncryptedDatabase);
                    if (isEncryptedDatabase) {
                        try {
                            WssDataBaseMediator.checkAndEncrypt(context, WssDataBaseMediator.getDatabaseName(), password);
                            dbBuilder.openHelperFactory(factory);
                        } catch (Exception e) {
                            Timber.e(e, "Fatal Encryption Error. Please Re install the app to fix this");
                        }
                    } else {
                        try {
                            // With encryption off, checkAndDecrypt is asked to leave the file
                            // plain under this password; if it throws, the builder is given the
                            // cipher factory, so the file is opened with the same key.
                            WssDataBaseMediator.checkAndDecrypt(context, WssDataBaseMediator.getDatabaseName(), password);
                        } catch (Exception e) {
                            dbBuilder.openHelperFactory(factory);
                            Timber.e(e, "Fatal Encryption Error. Please Re install the app to fix this");
                        }
                    }

                    RoomDatabase.Callback callback = new Callback() {
                        @Override
                        public void onOpen(@NonNull SupportSQLiteDatabase db) {
                            Intrinsics.checkNotNullParameter(db, "db");
                            setDatabase(db);
                        }
                    };
                    dbBuilder.addCallback(callback);
                    // Migrations chain from 1 to 2 to 3, matching CURRENT_VERSION 3, so a database
                    // still at version 1 runs both in order.
                    dbBuilder.addMigrations(WssMigrationProvider.MIGRATION_1_2);
                    dbBuilder.addMigrations(WssMigrationProvider.MIGRATION_2_3);
                    // build() only configures the database; the file is opened, migrated and
                    // onOpen fired on the first DAO access.
                    wssDatabase = dbBuilder.build();
                }
            }
        }
    }
}
