package util;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.elvalio.itelmobiledialer.sdkdb.SDKDatabase;

/**
 * Room's open delegate of the SDK database: creates and drops its three tables, with the columns
 * the insert, update and delete statements of app.history bind.
 */
public final class SDKDatabaseCallback extends RoomOpenHelper.Delegate {
    private static final String[] TABLES = {"messages", "multipartmessages", "messageHistoryTimeline"};

    public final SDKDatabase database;

    // SDKDatabase_Impl passes 1 as the last argument; nothing here varies by it
    public SDKDatabaseCallback(SDKDatabase database, int version, int kind) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`callID` TEXT NOT NULL, `fromUser` TEXT, `user` TEXT, `branch` TEXT, `fromTag` TEXT, `toTag` TEXT, `msgContent` TEXT, `groupId` TEXT, `groupName` TEXT, `groupType` TEXT, `filePath` TEXT, `groupMembers` TEXT, `timeStamp` INTEGER NOT NULL, `sendInFutureTimeStamp` INTEGER NOT NULL, `oldTimeStamp` INTEGER NOT NULL, `editCount` INTEGER NOT NULL, `e2E` INTEGER NOT NULL, `sequenceNumber` INTEGER NOT NULL, `successful` INTEGER NOT NULL, `msgType` TEXT, `msgStatus` TEXT, `multiPart` INTEGER NOT NULL, `multiPartNumber` TEXT, `decrypted` INTEGER NOT NULL, `ocid` TEXT, `orgmessage` TEXT, `qcid` TEXT, `qMIMEType` TEXT, `msgOriginator` TEXT, `lastSentTime` INTEGER NOT NULL, `multicast` INTEGER NOT NULL, `broadCastID` INTEGER NOT NULL, `confideChat` INTEGER NOT NULL, `confideFileName` TEXT, `sendOriginalTimestampFlag` INTEGER NOT NULL, `retransmissionCount` INTEGER NOT NULL, `burnTimerMillis` INTEGER NOT NULL, `fullMessageAvailable` INTEGER NOT NULL, `isMultipartLong` INTEGER NOT NULL, PRIMARY KEY(`callID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `multipartmessages` (`_id` INTEGER NOT NULL, `callerid` TEXT, `calleridlocal` TEXT, `number` TEXT, `groupid` TEXT, `from_tag` TEXT, `date` INTEGER, `multipart_number` INTEGER NOT NULL, `is_decrypted` INTEGER NOT NULL, `total_parts` INTEGER NOT NULL, `is_outgoing` INTEGER NOT NULL, `messagecontent` TEXT, PRIMARY KEY(`callerid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `messageHistoryTimeline` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_or_user` TEXT, `from_date` INTEGER, `to_date` INTEGER, `is_group_chat` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e3aa81feae00563c2bc6c5d446958503')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        database.onDatabaseEvent(db, 0);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        database.onDatabaseEvent(db, 1);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onDatabaseEvent(db, 2);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
