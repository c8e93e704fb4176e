/*
 * Holds one Room Migration per schema step from version 1 to 21 and hands them out through
 * getMigration, which only answers for single-step upgrades. Each migration runs raw SQL on the
 * SupportSQLiteDatabase that Room passes in. Steps must run in version order, because later steps
 * alter tables and columns that earlier ones created: group_admins, for instance, is added at 4 to
 * 5 and filled at 5 to 6. Some steps catch and print exceptions so a failed statement does not
 * stop the upgrade, while others let them propagate out of migrate. Several steps rebuild a table
 * by creating a copy, copying rows, dropping the old table and renaming the copy; others drop and
 * recreate a table without keeping its rows.
 */
package com.solnetro.base.data.db;

import app.state.AppGlobals;

import util.StringUtil;

import com.solnetro.base.apputil.arch.AppContext;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * All state is the static final migration instances built once at class load, so every call to
 * getMigration returns the same objects.
 */
class MigrationSupplier {

    /**
     * First step: creates pbx_contacts. CREATE TABLE IF NOT EXISTS leaves an existing table
     * untouched, and the catch keeps any SQL error from escaping migrate.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            try {
                // NOT NULL columns without defaults (number, lookup_key, contact_id, is_favourite,
                // age, isSignedUp) must be supplied on every later insert; sortOrder falls back to
                // 'A' when omitted.
                database.execSQL("CREATE TABLE IF NOT EXISTS pbx_contacts("
                        + "_id INTEGER PRIMARY KEY NOT NULL,"
                        + "number TEXT NOT NULL,"
                        + "name TEXT,"
                        + "lookup_key TEXT  NOT NULL,"
                        + "contact_id TEXT  NOT NULL,"
                        + "processed_number TEXT,"
                        + "photo_uri TEXT,"
                        + "is_favourite INTEGER  NOT NULL,"
                        + "employeeId TEXT,"
                        + "designation TEXT,"
                        + "officeName TEXT,"
                        + "officeAddress TEXT,"
                        + "dob INTEGER,"
                        + "age INTEGER  NOT NULL,"
                        + "maritalStatus TEXT,"
                        + "bloodGroup TEXT,"
                        + "nationality TEXT,"
                        + "lastOnline TEXT,"
                        + "profilePicture TEXT DEFAULT NULL,"
                        + "profileHash TEXT  DEFAULT NULL,"
                        + "email TEXT  DEFAULT NULL,"
                        + "sortOrder TEXT  DEFAULT 'A',"
                        + "isSignedUp INTEGER  NOT NULL)");
            } catch (Exception e) {
                // The error is only printed and migrate returns normally, so the upgrade continues
                // even if the table was not created.
                e.printStackTrace();
            }
        }
    };

    /**
     * Adds a nullable groupid to log; existing rows read it as null.
     */
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            try {
                // ALTER TABLE ADD COLUMN throws if the column already exists, and the catch below
                // absorbs that.
                database.execSQL("ALTER TABLE log ADD COLUMN groupid text default null");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Adds three columns and creates two tables inside a single try block, so the first failing
     * statement skips every statement after it.
     */
    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            try {
                // SQLite needs the non-null default here to add a NOT NULL column to a table that
                // may already hold rows; existing subscribers get an empty callerid.
                database.execSQL("ALTER TABLE subscriber ADD COLUMN callerid text not null default ''");
                // Existing groups start as non-broadcast (0); the same holds for existing messages
                // on the next line.
                database.execSQL("ALTER TABLE group_table ADD COLUMN is_broadcast_group integer default 0");
                database.execSQL("ALTER TABLE messages ADD COLUMN is_broadcast_message integer default 0");
                // message_notification_status has no primary key, so nothing stops duplicate
                // number_group_id rows.
                database.execSQL("CREATE TABLE IF NOT EXISTS message_notification_status("
                        + "number_group_id TEXT NOT NULL,"
                        + "notification_status INTEGER  NOT NULL)");
                // This first voice_mail layout uses an autoincrement _id; later steps drop it and
                // recreate it keyed on voiceMailID.
                database.execSQL("CREATE TABLE IF NOT EXISTS voice_mail("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                        + "Sender TEXT ,"
                        + "voiceMailID TEXT ,"
                        + "ReceivedTimeStamp TEXT NOT NULL,"
                        + "FileName TEXT ,"
                        + "FileURL TEXT ,"
                        + "Receiver TEXT,"
                        + "ReadTimeStamp TEXT,"
                        + "status TEXT)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Unlike the earlier steps this one has no try/catch, so a failing ALTER propagates out of
     * migrate.
     */
    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // group_admins is nullable with no default, so existing groups hold null until the
            // next step fills it.
            database.execSQL("ALTER TABLE group_table add COLUMN group_admins TEXT");
        }
    };

    static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Depends on the 4 to 5 step having added group_admins. Each group's admins start as
            // its creator: a row with creatorNumber X ends with group_admins X.
            database.execSQL("UPDATE group_table set group_admins=creatorNumber;");
        }
    };

    static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // NOT NULL with default 1, so every existing notification row starts with group
            // notifications allowed.
            database.execSQL("ALTER TABLE custom_notification_param ADD COLUMN group_notification_allowed INTEGER NOT NULL default 1;");
        }
    };

    static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Same pattern as the previous step: existing rows get call_sound 1.
            database.execSQL("ALTER TABLE custom_notification_param ADD COLUMN call_sound INTEGER NOT NULL default 1;");
        }
    };

    static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing log rows are marked as not deleted (0).
            database.execSQL("ALTER TABLE log ADD COLUMN is_deleted INTEGER NOT NULL default 0");
        }
    };

    static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            try {
                // googleinapppurchase rows require amount, token and product_id; _id is the
                // integer primary key.
                database.execSQL("CREATE TABLE IF NOT EXISTS googleinapppurchase("
                        + "_id INTEGER PRIMARY KEY NOT NULL,"
                        + "amount TEXT NOT NULL,"
                        + "token TEXT  NOT NULL,"
                        + "product_id TEXT  NOT NULL)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            try {
                // shortcut_id is a text primary key, so two shortcuts with the same id cannot both
                // be stored.
                database.execSQL("CREATE TABLE IF NOT EXISTS shortcut_entity("
                        + "shortcut_id text PRIMARY KEY NOT NULL,"
                        + "group_id TEXT,"
                        + "number TEXT)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Every existing log row gets consecutive_id 0; the 20 to 21 step later replaces these
            // zeros with the row's date.
            database.execSQL("ALTER TABLE log ADD COLUMN consecutive_id INTEGER NOT NULL default 0");
        }
    };

    static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // IF NOT EXISTS lets the 20 to 21 step issue the same index name without throwing.
            database.execSQL("CREATE INDEX IF NOT EXISTS index_log_processed_number ON log (processed_number)");
        }
    };

    static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // There is no try/catch here, so an error ends the migration. processed_number is the
            // primary key, which allows one row per number.
            database.execSQL("CREATE TABLE IF NOT EXISTS subscriber_sender_entity ("
                    + "processed_number TEXT NOT NULL, "
                    + "name TEXT, "
                    + "caller_id TEXT, "
                    + "is_number_in_native_db INTEGER NOT NULL, "
                    + "subscriber_sending_status INTEGER NOT NULL, "
                    + "un_subscriber_sending_status INTEGER NOT NULL, "
                    + "last_send_time INTEGER NOT NULL,"
                    + "PRIMARY KEY(processed_number))");
        }
    };

    /**
     * Replaces did_table, burn_message_info and voice_mail with new layouts and adds
     * schedule_roaming_item; rows in the dropped tables are not copied over.
     */
    static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // DROP TABLE has no IF EXISTS, so each dropped table must already exist at version 14.
            // Each drop is listed before its create so that CREATE IF NOT EXISTS builds the new
            // layout instead of keeping the old table.
            StringUtil.execAll(database, "DROP TABLE did_table",
                    "CREATE TABLE IF NOT EXISTS did_table (verificationStatus TEXT, did_id INTEGER, didOwner INTEGER, didNumber TEXT NOT NULL, didPrefix TEXT, expiredDate TEXT NOT NULL, orderDateTimestamp INTEGER, rate REAL, setupCost REAL, forwardedNumber TEXT, expireAfterInSec INTEGER, didServiceType TEXT, type TEXT NOT NULL, monthlyRate REAL, quarterlyRate REAL, yearlyRate REAL, rejectReason TEXT, isAutoRenew INTEGER, needVerification INTEGER, restrictionMsg TEXT, countryName TEXT, PRIMARY KEY(did_id))",

                    "DROP TABLE burn_message_info",
                    "CREATE TABLE IF NOT EXISTS `burn_message_info` (`callerId` TEXT, `number` TEXT NOT NULL, `entry_type` INTEGER NOT NULL, `burn_entry_time` INTEGER NOT NULL, `burn_time` INTEGER NOT NULL, `burn_timer_index` INTEGER NOT NULL, `messagetype` INTEGER NOT NULL, PRIMARY KEY(`number`))"
            );
            // voice_mail moves from an autoincrement _id to voiceMailID as its primary key. The
            // index is created without IF NOT EXISTS, which works because dropping the old table
            // also removed its indexes.
            StringUtil.execAll(database, "DROP TABLE voice_mail",
                    "CREATE TABLE IF NOT EXISTS voice_mail (FileURL TEXT, Receiver TEXT, ReadTimeStamp TEXT, status TEXT, voiceMailID TEXT NOT NULL, Sender TEXT, ReceivedTimeStamp TEXT, FileName TEXT, PRIMARY KEY(voiceMailID))",
                    "CREATE INDEX index_voice_mail_voiceMailID ON voice_mail (voiceMailID)",

                    "CREATE TABLE IF NOT EXISTS schedule_roaming_item (id INTEGER PRIMARY KEY AUTOINCREMENT, year INTEGER NOT NULL, month INTEGER NOT NULL, day INTEGER NOT NULL, hour INTEGER NOT NULL, minute INTEGER NOT NULL, millisecond INTEGER NOT NULL, uri TEXT)"
            );
        }
    };

    /**
     * Acts only when AppGlobals.isE2eEnabled() is true at upgrade time; otherwise this step
     * changes nothing.
     */
    static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if(AppGlobals.isE2eEnabled()) {
                try {
                    // Removes every message whose is_encrypted is 0. The empty catch lets the
                    // upgrade go on if the delete throws.
                    database.execSQL("DELETE from messages where is_encrypted = 0 ");
                }catch (Exception exception)
                {

                }
            }
        }
    };

    /**
     * Rebuilds did_table through a rename, create and drop, again without copying rows. It then
     * recreates voice_mail and schedule_roaming_item and repeats the E2E message purge.
     */
    static final Migration MIGRATION_16_17 = new Migration(16, 17) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The rename frees the did_table name so the following CREATE IF NOT EXISTS builds a
            // fresh table; temp_table, which holds the old rows, is then dropped.
            StringUtil.execAll(database,
                    "ALTER TABLE did_table RENAME TO temp_table",
                    "CREATE TABLE IF NOT EXISTS did_table (verificationStatus TEXT, did_id INTEGER, didOwner INTEGER, didNumber TEXT NOT NULL, didPrefix TEXT, expiredDate TEXT NOT NULL, orderDateTimestamp INTEGER, rate REAL, setupCost REAL, forwardedNumber TEXT, expireAfterInSec INTEGER, didServiceType TEXT, type TEXT NOT NULL, monthlyRate REAL, quarterlyRate REAL, yearlyRate REAL, rejectReason TEXT, isAutoRenew INTEGER, needVerification INTEGER, restrictionMsg TEXT, countryName TEXT, PRIMARY KEY(did_id))",
                    "DROP TABLE temp_table",
                    "DROP TABLE voice_mail");
            // voice_mail was dropped in the batch above, so this CREATE builds the
            // voiceMailID-keyed layout.
            database.execSQL("CREATE TABLE IF NOT EXISTS voice_mail (FileURL TEXT, Receiver TEXT, ReadTimeStamp TEXT, status TEXT, voiceMailID TEXT NOT NULL, Sender TEXT, ReceivedTimeStamp TEXT, FileName TEXT, PRIMARY KEY(voiceMailID))");
            // This has no IF NOT EXISTS and succeeds because dropping voice_mail also removed its
            // old index.
            database.execSQL("CREATE INDEX index_voice_mail_voiceMailID ON voice_mail (voiceMailID)");

            // IF NOT EXISTS keeps any schedule_roaming_item already created by the 14 to 15 step.
            database.execSQL("CREATE TABLE IF NOT EXISTS schedule_roaming_item (id INTEGER PRIMARY KEY AUTOINCREMENT, year INTEGER NOT NULL, month INTEGER NOT NULL, day INTEGER NOT NULL, hour INTEGER NOT NULL, minute INTEGER NOT NULL, millisecond INTEGER NOT NULL, uri TEXT)");
            // Same purge as in the 15 to 16 step, run again in this step.
            if(AppGlobals.isE2eEnabled()) {
                try {
                    database.execSQL("DELETE from messages where is_encrypted = 0 ");
                }catch (Exception exception)
                {

                }
            }

        }
    };

    /**
     * The only step defined in its own class; besides the schema change, it queues group-name
     * conversion through GroupRepo.
     */
    static final Migration MIGRATION_17_18 = new Migration17To18(17, 18);

    /**
     * Drops did_table outright and recreates it with expireTimestamp, countryISO2 and
     * unSubscribed, and with more NOT NULL columns; existing rows are not kept.
     */
    static final Migration MIGRATION_18_19 = new Migration(18, 19) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // IF EXISTS lets this run whether or not did_table is present.
            database.execSQL("DROP TABLE IF EXISTS did_table");

            // did_id is the primary key but is not declared NOT NULL, as in the earlier layouts.
            final String CREATE_DID_TABLE = "CREATE TABLE IF NOT EXISTS did_table ("
                    + "verificationStatus TEXT NOT NULL, "
                    + "did_id INTEGER, "
                    + "didOwner INTEGER, "
                    + "didNumber TEXT NOT NULL, "
                    + "didPrefix TEXT, "
                    + "expiredDate TEXT NOT NULL, "
                    + "orderDateTimestamp INTEGER NOT NULL, "
                    + "rate REAL NOT NULL, "
                    + "setupCost REAL NOT NULL, "
                    + "forwardedNumber TEXT, "
                    + "expireAfterInSec INTEGER NOT NULL, "
                    + "expireTimestamp INTEGER NOT NULL, "
                    + "didServiceType TEXT NOT NULL, "
                    + "type TEXT NOT NULL, "
                    + "monthlyRate REAL NOT NULL, "
                    + "quarterlyRate REAL NOT NULL, "
                    + "yearlyRate REAL NOT NULL, "
                    + "rejectReason TEXT, "
                    + "isAutoRenew INTEGER NOT NULL, "
                    + "needVerification INTEGER NOT NULL, "
                    + "restrictionMsg TEXT, "
                    + "countryName TEXT NOT NULL, "
                    + "countryISO2 TEXT NOT NULL, "
                    + "unSubscribed INTEGER NOT NULL, "
                    + "PRIMARY KEY(did_id))";

            database.execSQL(CREATE_DID_TABLE);
        }
    };

    static final Migration MIGRATION_19_20 = new Migration(19, 20) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // id is the primary key, and category and status are required.
            final String CREATE_NEWSFEED_TABLE = "CREATE TABLE IF NOT EXISTS `newsfeed` " +
                    "(`id` INTEGER NOT NULL, `category` TEXT NOT NULL, `status` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))";

            database.execSQL(CREATE_NEWSFEED_TABLE);
        }
    };

    /**
     * Has two parts. A block that runs only for one app name rebuilds log,
     * group_message_eligible_table, burn_message_info and voice_mail and adds two tables. A part
     * that runs for every app then recreates did_table, rebuilds contacts with an isBlocked
     * column, creates many indexes and adds imTimePair.
     */
    static final Migration MIGRATION_20_21 = new Migration(20, 21) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // AppContext.getAccess().getName() is compared with a fixed string; for any other name
            // the whole block is skipped and only the common part below runs.
            if(AppContext.getAccess().getName().equals("Alaap")) {
                // log_new holds log's expected columns, with is_deleted and consecutive_id
                // defaulting to 0.
                final String CREATE_NEW_LOG_TABLE = "CREATE TABLE IF NOT EXISTS `log_new` (" +
                        "`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`callId` TEXT NOT NULL, " +
                        "`number` TEXT NOT NULL, " +
                        "`type` INTEGER NOT NULL, " +
                        "`call_type` INTEGER NOT NULL, " +
                        "`call_rate` REAL NOT NULL, " +
                        "`is_video_call` INTEGER NOT NULL, " +
                        "`date` INTEGER NOT NULL, " +
                        "`duration` INTEGER NOT NULL, " +
                        "`processed_number` TEXT, " +
                        "`record_file_path` TEXT, " +
                        "`groupid` TEXT, " +
                        "`is_deleted` INTEGER NOT NULL DEFAULT 0, " +
                        "`consecutive_id` INTEGER NOT NULL DEFAULT 0" +
                        ")";

                // Runs after log_new is created and before the copy, which reads consecutive_id
                // from log.
                final String UPGRADE_COLUMNS_OF_LOG_TABLE = "ALTER TABLE `log` ADD COLUMN `consecutive_id` INTEGER NOT NULL DEFAULT 0";
                // Copies by an explicit column list, so every listed column must exist in log; _id
                // values are carried over unchanged.
                final String POPULATE_TABLE_WITH_DATA = "INSERT INTO `log_new` (" +
                        "`_id`, `callId`, `number`, `type`, `call_type`, " +
                        "`call_rate`, `is_video_call`, `date`, `duration`, `processed_number`, " +
                        "`record_file_path`, `groupid`, `is_deleted`, `consecutive_id`) " +
                        "SELECT `_id`, `callId`, `number`, `type`, `call_type`, " +
                        "`call_rate`, `is_video_call`, `date`, `duration`, `processed_number`, " +
                        "`record_file_path`, `groupid`, `is_deleted`, `consecutive_id` FROM `log`";
                // The old log is dropped only after its rows have been copied into log_new.
                final String DROP_OLD_LOG_TABLE = "DROP TABLE `log`";
                // Must wait until the old log is dropped, because renaming onto an existing table
                // name throws in SQLite.
                final String RENAME_NEW_LOG_TABLE = "ALTER TABLE `log_new` RENAME TO `log`";

                // "group_table" column add and "group_message_eligible_table_new" table create
                final String ALTER_GROUP_TABLE = "ALTER TABLE `group_table` ADD COLUMN " +
                        "`groupimage` TEXT";
                // The new group_message_eligible_table declares _id as its primary key and makes
                // callerid and eligibleCount required.
                final String CREATE_NEW_GROUP_MESSAGE_ELIGIBLE_TABLE = "CREATE TABLE IF NOT EXISTS " +
                        "`group_message_eligible_table_new` (`_id` INTEGER NOT NULL, " +
                        "`callerid` TEXT NOT NULL, `groupid` TEXT, `eligibleCount` INTEGER NOT " +
                        "NULL, PRIMARY KEY(`_id`))";
                // Every old row must have a non-null callerid and eligibleCount, because the new
                // table declares both NOT NULL.
                final String POPULATE_GROUP_MESSAGE_ELIGIBLE_TABLE_WITH_DATA = "INSERT INTO " +
                        "`group_message_eligible_table_new` (`_id`, `callerid`, `groupid`, " +
                        "`eligibleCount`) SELECT `_id`, `callerid`, `groupid`, `eligibleCount` FROM " +
                        "`group_message_eligible_table`";

                //group_message_eligible_table: drop old and rename new table
                final String DROP_OLD_GROUP_MESSAGE_ELIGIBLE_TABLE = "DROP TABLE " +
                        "`group_message_eligible_table`";
                // Runs after the old table is dropped, which frees the name.
                final String RENAME_NEW_GROUP_MESSAGE_ELIGIBLE_TABLE = "ALTER TABLE " +
                        "`group_message_eligible_table_new` RENAME TO `group_message_eligible_table`";

                // "burn_message_info" table create
                final String CREATE_NEW_BURN_INFO_TABLE = "ALTER TABLE `burn_message_info` " +
                        "RENAME TO `burn_message_info_old`";
                // The statement just above renames burn_message_info to burn_message_info_old,
                // whatever its constant name says; this CREATE builds the new table with number as
                // its primary key.
                final String CREATE_BURN_INFO_TABLE = "CREATE TABLE IF NOT EXISTS " +
                        "`burn_message_info` (`number` TEXT NOT NULL, `burn_time` INTEGER NOT NULL, " +
                        "`messagetype` INTEGER NOT NULL, `burn_entry_time` INTEGER NOT NULL," +
                        " `callerId` TEXT, `burn_timer_index` INTEGER NOT NULL, " +
                        "`entry_type` INTEGER NOT NULL, PRIMARY KEY(`number`))";
                // The old callerid column feeds the new callerId column, because position in the
                // two column lists decides the mapping, not the name.
                final String POPULATE_BURN_INFO_TABLE_WITH_DATA = "INSERT INTO " +
                        "`burn_message_info` (`number`, `burn_time`, `messagetype`, " +
                        "`burn_entry_time`, `callerId`, `burn_timer_index`, `entry_type`) " +
                        "SELECT `number`, `burn_time`, `messagetype`, `burn_entry_time`, " +
                        "`callerid`, `burn_timer_index`, `entry_type` FROM `burn_message_info_old`";
                // Dropped only after its rows have reached the new burn_message_info.
                final String DROP_OLD_BURN_INFO_TABLE = "DROP TABLE `burn_message_info_old`";

                // "voice_mail" table create
                final String CREATE_NEW_VOICE_MAIL_TABLE = "ALTER TABLE `voice_mail` RENAME TO " +
                        "`voice_mail_old`";
                // As with the burn table, the statement just above renames voice_mail to
                // voice_mail_old. This one builds the replacement keyed on voiceMailID, which must
                // be non-null in every copied row.
                final String CREATE_VOICE_MAIL_TABLE = "CREATE TABLE IF NOT EXISTS `voice_mail` " +
                        "(`Sender` TEXT, `FileURL` TEXT, `ReceivedTimeStamp` TEXT, " +
                        "`FileName` TEXT, `Receiver` TEXT, `ReadTimeStamp` TEXT, `status` TEXT, " +
                        "`voiceMailID` TEXT NOT NULL, PRIMARY KEY(`voiceMailID`))";
                // Copies all eight columns from voice_mail_old.
                final String POPULATE_VOICE_MAIL_TABLE_WITH_DATA = "INSERT INTO `voice_mail` " +
                        "(`Sender`, `FileURL`, `ReceivedTimeStamp`, `FileName`, `Receiver`, " +
                        "`ReadTimeStamp`, `status`, `voiceMailID`) SELECT `Sender`, `FileURL`" +
                        ", `ReceivedTimeStamp`, `FileName`, `Receiver`, `ReadTimeStamp`, " +
                        "`status`, `voiceMailID` FROM `voice_mail_old`";
                final String DROP_OLD_VOICE_MAIL_TABLE = "DROP TABLE `voice_mail_old`";
                // Must follow DROP_OLD_VOICE_MAIL_TABLE. After the rename, the old index of this
                // name stays attached to voice_mail_old, so IF NOT EXISTS would skip creating it
                // on the new table until the old one is dropped.
                final String CREATE_VOICE_MAIL_INDEX = "CREATE INDEX IF NOT EXISTS " +
                        "`index_voice_mail_voiceMailID` ON `voice_mail` (`voiceMailID`)";

                //schedule_roaming_item table
                final String CREATE_SCHEDULE_ROAMING_TABLE = "CREATE TABLE IF NOT EXISTS " +"`schedule_roaming_item` ("
                        +"`month` INTEGER NOT NULL, " +
                        "`hour` INTEGER NOT NULL, " +
                        "`year` INTEGER NOT NULL, " +
                        "`millisecond` INTEGER NOT NULL, " +
                        "`id` INTEGER, `day` INTEGER NOT NULL, " +
                        "`uri` TEXT, `minute` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`))";

                // IF NOT EXISTS leaves a googleinapppurchase table from the 9 to 10 step as it is.
                final String CREATE_IN_APP_PURCHASE_TABLE = "CREATE TABLE IF NOT EXISTS `googleinapppurchase` (" +
                        "`_id` INTEGER NOT NULL PRIMARY KEY, " +
                        "`amount` TEXT NOT NULL, " +
                        "`token` TEXT NOT NULL, " +
                        "`product_id` TEXT NOT NULL)";

                // The statements are split over several StringUtil.execAll calls but passed in one
                // fixed sequence. Each rebuild creates the new table, copies rows, drops the old
                // table and then renames, and that order must hold across call boundaries:
                // RENAME_NEW_LOG_TABLE opens the next call only after DROP_OLD_LOG_TABLE ends this
                // one.
                StringUtil.execAll(database,
                        CREATE_NEW_LOG_TABLE,
                        UPGRADE_COLUMNS_OF_LOG_TABLE,
                        POPULATE_TABLE_WITH_DATA,
                        DROP_OLD_LOG_TABLE
                );

                StringUtil.execAll(database,
                        RENAME_NEW_LOG_TABLE,
                        ALTER_GROUP_TABLE,
                        CREATE_NEW_GROUP_MESSAGE_ELIGIBLE_TABLE,
                        POPULATE_GROUP_MESSAGE_ELIGIBLE_TABLE_WITH_DATA
                );
                StringUtil.execAll(database,
                        DROP_OLD_GROUP_MESSAGE_ELIGIBLE_TABLE,
                        RENAME_NEW_GROUP_MESSAGE_ELIGIBLE_TABLE,
                        CREATE_NEW_BURN_INFO_TABLE,
                        CREATE_BURN_INFO_TABLE
                );
                StringUtil.execAll(database,
                        POPULATE_BURN_INFO_TABLE_WITH_DATA,
                        DROP_OLD_BURN_INFO_TABLE,
                        CREATE_NEW_VOICE_MAIL_TABLE,
                        CREATE_VOICE_MAIL_TABLE
                );
                StringUtil.execAll(database,
                        POPULATE_VOICE_MAIL_TABLE_WITH_DATA,
                        DROP_OLD_VOICE_MAIL_TABLE,
                        CREATE_VOICE_MAIL_INDEX,
                        CREATE_IN_APP_PURCHASE_TABLE
                );
                // In this declaration of schedule_roaming_item, id is a plain INTEGER primary key
                // without AUTOINCREMENT; IF NOT EXISTS keeps any table an earlier step already
                // created.
                database.execSQL(CREATE_SCHEDULE_ROAMING_TABLE);
            }

            // From here on, the code runs for every app name.
            final String DROP_DID_TABLE = "DROP TABLE IF EXISTS did_table";
            // Adds socialMediaFlag to the 18 to 19 layout; the drop before it again discards any
            // did_table rows.
            final String CREATE_DID_TABLE = "CREATE TABLE IF NOT EXISTS did_table ("
                    + "verificationStatus TEXT NOT NULL, "
                    + "did_id INTEGER, "
                    + "didOwner INTEGER, "
                    + "didNumber TEXT NOT NULL, "
                    + "didPrefix TEXT, "
                    + "expiredDate TEXT NOT NULL, "
                    + "orderDateTimestamp INTEGER NOT NULL, "
                    + "rate REAL NOT NULL, "
                    + "setupCost REAL NOT NULL, "
                    + "forwardedNumber TEXT, "
                    + "expireAfterInSec INTEGER NOT NULL, "
                    + "expireTimestamp INTEGER NOT NULL, "
                    + "didServiceType TEXT NOT NULL, "
                    + "type TEXT NOT NULL, "
                    + "monthlyRate REAL NOT NULL, "
                    + "quarterlyRate REAL NOT NULL, "
                    + "yearlyRate REAL NOT NULL, "
                    + "rejectReason TEXT, "
                    + "isAutoRenew INTEGER NOT NULL, "
                    + "needVerification INTEGER NOT NULL, "
                    + "restrictionMsg TEXT, "
                    + "countryName TEXT NOT NULL, "
                    + "countryISO2 TEXT NOT NULL, "
                    + "unSubscribed INTEGER NOT NULL, "
                    + "socialMediaFlag INTEGER NOT NULL, "
                    + "PRIMARY KEY(did_id))";

            // processed_number is the primary key, so if contacts holds two rows with the same
            // processed_number, the copy below throws on the second.
            final String CONTACTS_CREATE_NEW_TABLE = "CREATE TABLE IF NOT EXISTS `contact_copied` (" +
                    "`number` TEXT NOT NULL, " +
                    "`name` TEXT, " +
                    "`lookup_key` TEXT NOT NULL, " +
                    "`contact_id` TEXT NOT NULL, " +
                    "`photo_uri` TEXT, " +
                    "`processed_number` TEXT NOT NULL, " +
                    "`is_favourite` INTEGER NOT NULL, " +
                    "`publicKey` TEXT, " +
                    "`seed` TEXT, " +
                    "`designation` TEXT, " +
                    "`officeName` TEXT, " +
                    "`isDeleted` INTEGER NOT NULL, " +
                    "`isSignedUp` INTEGER NOT NULL, " +
                    "`profilePicture` TEXT, " +
                    "`profileHash` TEXT, " +
                    "`email` TEXT, " +
                    "`phoneNumber` TEXT, " +
                    "`sortOrder` TEXT, " +
                    "`isBlocked` INTEGER NOT NULL DEFAULT 0, " +
                    "PRIMARY KEY(`processed_number`))";

            // SELECT * fills columns by position, so contacts must have the same 18 columns, in
            // the same order, that contact_copied lists before isBlocked. The scalar subquery
            // gives isBlocked as a count of matching block rows: 0 when the contact has no match,
            // 2 when it matches twice.
            final String CONTACTS_COPY_TABLE_DATA_INTO_CONTACTS_COPIED = "INSERT into contact_copied SELECT * , " +
                    "(SELECT COUNT(*) FROM block WHERE number = processed_number) AS isBlocked FROM contacts";

            // did_table is rebuilt and the contacts rows are copied before the old contacts table
            // is dropped below.
            StringUtil.execAll(database, DROP_DID_TABLE, CREATE_DID_TABLE, CONTACTS_CREATE_NEW_TABLE, CONTACTS_COPY_TABLE_DATA_INTO_CONTACTS_COPIED);
            final String DROP_CONTACTS_OLD_TABLE = "DROP TABLE IF EXISTS contacts";
            final String RENAME_CONTACTS_NEW_TABLE = "ALTER TABLE contact_copied RENAME TO contacts";
            final String CONTACTS_TABLE_CREATE_INDEX_PROCESSED_NUMBER = "CREATE INDEX IF NOT EXISTS `index_contacts_processed_number` ON `contacts` (`processed_number`)";
            final String CONTACTS_TABLE_CREATE_INDEX_NUMBER = "CREATE INDEX IF NOT EXISTS `index_contacts_number` ON `contacts` (`number`)";
            // Once the copy is complete, contacts is dropped and contact_copied renamed into its
            // place; the contacts indexes are created after the rename so they attach to the new
            // table.
            StringUtil.execAll(database, DROP_CONTACTS_OLD_TABLE, RENAME_CONTACTS_NEW_TABLE, CONTACTS_TABLE_CREATE_INDEX_PROCESSED_NUMBER, CONTACTS_TABLE_CREATE_INDEX_NUMBER);
            final String CONTACTS_TABLE_CREATE_INDEX_PHONE = "CREATE INDEX IF NOT EXISTS `index_contacts_phoneNumber` ON `contacts` (`phoneNumber`)";
            final String CONTACTS_TABLE_CREATE_INDEX_LOOKUP = "CREATE INDEX IF NOT EXISTS `index_contacts_lookup_key` ON `contacts` (`lookup_key`)";
            final String CONTACTS_TABLE_CREATE_INDEX_PROFILE_PICTURE = "CREATE INDEX IF NOT EXISTS `index_contacts_profilePicture` ON `contacts` (`profilePicture`)";
            final String CONTACTS_TABLE_CREATE_INDEX_NUMBER_PROCESSED_NUMBER = "CREATE INDEX IF NOT EXISTS `index_contacts_number_processed_number` ON `contacts` (`number`, `processed_number`)";
            // Further single-column and composite indexes on the rebuilt contacts table; IF NOT
            // EXISTS skips any that already exist.
            StringUtil.execAll(database, CONTACTS_TABLE_CREATE_INDEX_PHONE, CONTACTS_TABLE_CREATE_INDEX_LOOKUP, CONTACTS_TABLE_CREATE_INDEX_PROFILE_PICTURE, CONTACTS_TABLE_CREATE_INDEX_NUMBER_PROCESSED_NUMBER);
            final String LOG_INDEX_NUMBER = "CREATE INDEX IF NOT EXISTS `index_log_number` ON `log` (`number`)";
            final String LOG_INDEX_CALLID = "CREATE INDEX IF NOT EXISTS `index_log_callId` ON `log` (`callId`)";
            final String LOG_INDEX_CONCESUTIVE_ID = "CREATE INDEX IF NOT EXISTS `index_log_consecutive_id` ON `log` (`consecutive_id`)";
            final String LOG_INDEX_CALL_TYPE = "CREATE INDEX IF NOT EXISTS `index_log_call_type` ON `log` (`call_type`)";
            // Indexes on log. On the rebuilt path they attach to the new log table created above.
            StringUtil.execAll(database, LOG_INDEX_NUMBER, LOG_INDEX_CALLID, LOG_INDEX_CONCESUTIVE_ID, LOG_INDEX_CALL_TYPE);
            final String LOG_INDEX_NUM_DISPLAY_GROUP_ID = "CREATE INDEX IF NOT EXISTS `index_log_number_processed_number` ON `log` (`number`, `processed_number`)";
            // Uses the same index name as the 12 to 13 step, so it is skipped wherever that index
            // still exists on log.
            final String LOG_INDEX_DISPLAY_GROUP_ID = "CREATE INDEX IF NOT EXISTS `index_log_processed_number` ON `log` (`processed_number`)";
            // Backfills zero consecutive_id values with the row's date: a row with date 5000 and
            // consecutive_id 0 ends with consecutive_id 5000, while a row already holding 7 keeps
            // 7.
            final String LOG_UPDATE_CONSECUTIVE = "UPDATE log SET consecutive_id = date WHERE consecutive_id = 0";
            final String GROUPTABLE_GROUPID = "CREATE INDEX IF NOT EXISTS `index_group_table_groupid` ON `group_table` (`groupid`)";
            StringUtil.execAll(database, LOG_INDEX_NUM_DISPLAY_GROUP_ID, LOG_INDEX_DISPLAY_GROUP_ID, LOG_UPDATE_CONSECUTIVE, GROUPTABLE_GROUPID);
            final String GROUPTABLE_GROUPIDMEMBER = "CREATE INDEX IF NOT EXISTS `index_group_table_groupid_member` ON `group_table` (`groupid`, `member`)";
            final String GROUPTABLE_GROUPIDNUMBER = "CREATE INDEX IF NOT EXISTS `index_group_table_groupid_number` ON `group_table` (`groupid`, `number`)";
            final String GROUPTABLE_ENCRYPTED_GROUP = "CREATE INDEX IF NOT EXISTS `index_group_table_is_encrypted_group` ON `group_table` (`is_encrypted_group`)";
            final String GROUPTABLE_ADMINS = "CREATE INDEX IF NOT EXISTS `index_group_table_group_admins` ON `group_table` (`group_admins`)";
            // Indexes on group_table, including the group_admins and is_encrypted_group columns,
            // which must already exist.
            StringUtil.execAll(database, GROUPTABLE_GROUPIDMEMBER, GROUPTABLE_GROUPIDNUMBER, GROUPTABLE_ENCRYPTED_GROUP, GROUPTABLE_ADMINS);
            final String GROUPTABLE_NUMBER = "CREATE INDEX IF NOT EXISTS `index_group_table_number` ON `group_table` (`number`)";
            final String GROUPTABLE_GROUIND = "CREATE INDEX IF NOT EXISTS `index_group_table_groupname` ON `group_table` (`groupname`)";
            final String MESSAGES_GROUPID = "CREATE INDEX IF NOT EXISTS `index_messages_groupid` ON `messages` (`groupid`)";
            final String MESSAGES_NUMBER = "CREATE INDEX IF NOT EXISTS `index_messages_number` ON `messages` (`number`)";
            // Starts the messages indexes after the last two group_table indexes.
            StringUtil.execAll(database, GROUPTABLE_NUMBER, GROUPTABLE_GROUIND, MESSAGES_GROUPID, MESSAGES_NUMBER);
            final String MESSAGES_MIMETYPE = "CREATE INDEX IF NOT EXISTS `index_messages_mime_type` ON `messages` (`mime_type`)";
            final String MESSAGES_DATE = "CREATE INDEX IF NOT EXISTS `index_messages_date` ON `messages` (`date`)";
            final String MESSAGES_READYFORVIEW = "CREATE INDEX IF NOT EXISTS `index_messages_is_im_ready_for_view` ON `messages` (`is_im_ready_for_view`)";
            final String MESSAGES_ENCRYPTED = "CREATE INDEX IF NOT EXISTS `index_messages_is_encrypted` ON `messages` (`is_encrypted`)";
            StringUtil.execAll(database, MESSAGES_MIMETYPE, MESSAGES_DATE, MESSAGES_READYFORVIEW, MESSAGES_ENCRYPTED);
            // The composite index lists number, groupid, is_encrypted, is_im_ready_for_view and
            // date in that order, so SQLite can use it for filters on a leading prefix of those
            // columns.
            final String MESSAGES_NUMBER_GROUP_ID_IS_ENCRYPTED_IS_IM_READY_FOR_VIEW_DATE = "CREATE INDEX IF NOT EXISTS `index_messages_number_groupid_is_encrypted_is_im_ready_for_view_date` ON `messages` (`number`, `groupid`, `is_encrypted`, `is_im_ready_for_view`, `date`)";
            final String MESSAGES_CALLER_ID = "CREATE INDEX IF NOT EXISTS `index_messages_callerid` ON `messages` (`callerid`)";
            final String SUBSCRIBER_NUMBER = "CREATE INDEX IF NOT EXISTS `index_subscriber_number` ON `subscriber` (`number`)";
            final String SUBSCRIBER_LOOKUP = "CREATE INDEX IF NOT EXISTS `index_subscriber_lookup_key` ON `subscriber` (`lookup_key`)";
            StringUtil.execAll(database, MESSAGES_NUMBER_GROUP_ID_IS_ENCRYPTED_IS_IM_READY_FOR_VIEW_DATE, MESSAGES_CALLER_ID, SUBSCRIBER_NUMBER, SUBSCRIBER_LOOKUP);
            // Indexes on subscriber's presencestate and callerid columns, which must exist by this
            // version.
            final String SUBSCRIBER_PRESENCE_STATE = "CREATE INDEX IF NOT EXISTS `index_subscriber_presencestate` ON `subscriber` (`presencestate`)";
            final String SUBSCRIBER_CALLER_ID = "CREATE INDEX IF NOT EXISTS `index_subscriber_callerid` ON `subscriber` (`callerid`)";
            final String SUBSCRIBER_NUMBER_PRESENCE_STATE = "CREATE INDEX IF NOT EXISTS `index_subscriber_number_presencestate` ON `subscriber` (`number`, `presencestate`)";
            // pairId is the primary key; fromTime and toTime are required, while userId and
            // groupId are optional.
            final String CREATE_IMTIME_PAIR = "CREATE TABLE IF NOT EXISTS `imTimePair` (`fromTime` INTEGER NOT NULL, `pairId` TEXT NOT NULL, `userId` TEXT, `toTime` INTEGER NOT NULL, `groupId` TEXT, PRIMARY KEY(`pairId`))";
            // imTimePair is created in this batch so it exists before the next batch indexes it.
            StringUtil.execAll(database, SUBSCRIBER_PRESENCE_STATE, SUBSCRIBER_CALLER_ID, SUBSCRIBER_NUMBER_PRESENCE_STATE, CREATE_IMTIME_PAIR);
            final String CREATE_IMTIME_PAIR_INDEX_GROUPID = "CREATE INDEX IF NOT EXISTS `index_imTimePair_groupId` ON `imTimePair`(`groupId` ASC)";
            final String CREATE_IMTIME_PAIR_INDEX_USERID = "CREATE INDEX IF NOT EXISTS `index_imTimePair_userId` ON `imTimePair`(`userId` ASC)";
            final String CREATE_IMTIME_PAIR_INDEX_FROMTIME = "CREATE INDEX IF NOT EXISTS `index_imTimePair_fromTime` ON `imTimePair`(`fromTime` ASC)";
            final String CREATE_IMTIME_PAIR_INDEX_TOTIME = "CREATE INDEX IF NOT EXISTS `index_imTimePair_toTime` ON `imTimePair`(`toTime` ASC)";
            // Single-column ascending indexes on imTimePair.
            StringUtil.execAll(database, CREATE_IMTIME_PAIR_INDEX_GROUPID, CREATE_IMTIME_PAIR_INDEX_USERID, CREATE_IMTIME_PAIR_INDEX_FROMTIME, CREATE_IMTIME_PAIR_INDEX_TOTIME);
            final String CREATE_IMTIME_PAIR_INDEX_FROMTIME_TOTIME = "CREATE INDEX IF NOT EXISTS `index_imTimePair_fromTime_toTime` ON `imTimePair`(`fromTime` ASC, `toTime` ASC)";
            // The composite fromTime and toTime index is the last statement of the step and runs
            // on its own.
            database.execSQL(CREATE_IMTIME_PAIR_INDEX_FROMTIME_TOTIME);
        }
    };

    /**
     * Returns the migration for exactly one version step, chosen by toVersion. For example, (17,
     * 18) yields MIGRATION_17_18, (17, 19) yields null because 17 + 1 is not 19, and (21, 22)
     * yields null because no case handles 22.
     */
    public static Migration getMigration(int fromVersion, int toVersion) {
        Migration migration = null;
        // Jumps of more than one version are refused here, so callers must ask for each single
        // step.
        if (fromVersion + 1 != toVersion)
            return migration;
        // Once the single-step check passes, toVersion fixes fromVersion, so only toVersion is
        // switched on.
        switch (toVersion) {
            case 2:
                migration = MIGRATION_1_2;
                break;
            case 3:
                migration = MIGRATION_2_3;
                break;
            case 4:
                migration = MIGRATION_3_4;
                break;
            case 5:
                migration = MIGRATION_4_5;
                break;
            case 6:
                migration = MIGRATION_5_6;
                break;
            case 7:
                migration = MIGRATION_6_7;
                break;
            case 8:
                migration = MIGRATION_7_8;
                break;
            case 9:
                migration = MIGRATION_8_9;
                break;
            case 10:
                migration = MIGRATION_9_10;
                break;
            case 11:
                migration = MIGRATION_10_11;
                break;
            case 12:
                migration = MIGRATION_11_12;
                break;
            case 13:
                migration = MIGRATION_12_13;
                break;
            case 14:
                migration = MIGRATION_13_14;
                break;
            case 15:
                migration = MIGRATION_14_15;
                break;
            case 16:
                migration = MIGRATION_15_16;
                break;
            case 17:
                migration = MIGRATION_16_17;
                break;
            case 18:
                migration = MIGRATION_17_18;
                break;
            case 19:
                migration = MIGRATION_18_19;
                break;
            case 20:
                migration = MIGRATION_19_20;
                break;
            case 21:
                migration = MIGRATION_20_21;
                break;
        }
        // Still null when no case matched.
        return migration;
    }

    /**
     * All members are static, so an instance carries no state.
     */
    public MigrationSupplier() {}
}
