/*
 * Implements the abstract AppDatabase for the Room library: it supplies the SQL that creates and
 * drops thirty tables, checks an opened database against the same thirty table shapes, lists those
 * tables for change observation, and hands out one lazily built DAO object per accessor. Schema
 * work runs through an anonymous k.a_2 subclass that b passes to k, and each of its create, drop,
 * open and check callbacks receives the database handle. The CREATE statements, the expected
 * column maps, the drop list and the observer's table list name the same tables in the same order,
 * so changing a table means editing all four. Every DAO getter locks this same object.
 */
package com.elvalio.itelmobiledialer.appDatabase;

import androidx.room.RoomDatabase;
import androidx.room.k;

import com.elvalio.itelmobiledialer.appDatabase.dao.AppServerNumberMapDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.AppServerNumberMapDao_Impl;
import com.elvalio.itelmobiledialer.appDatabase.dao.BlockDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.BlockDao_Impl;
import com.elvalio.itelmobiledialer.appDatabase.dao.CallLogDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.CallLogDao_Impl;
import com.elvalio.itelmobiledialer.appDatabase.dao.ContactDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.ContactDao_Impl;
import com.elvalio.itelmobiledialer.appDatabase.dao.DidDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.DidDao_Impl;
import com.elvalio.itelmobiledialer.appDatabase.dao.GroupDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.GroupDao_Impl;
import com.elvalio.itelmobiledialer.appDatabase.dao.GroupMessageEligibleDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.GroupMessageEligibleDao_Impl;
import com.elvalio.itelmobiledialer.appDatabase.dao.HiddenMessageDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.HiddenMessageDao_Impl;
import com.elvalio.itelmobiledialer.appDatabase.dao.LocationRequestDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.LocationRequestDao_Impl;
import com.elvalio.itelmobiledialer.appDatabase.dao.MessageDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.MessageDao_Impl;
import com.elvalio.itelmobiledialer.appDatabase.dao.MessageNotificationDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.MessageNotificationDao_Impl;
import com.elvalio.itelmobiledialer.appDatabase.dao.MessageStatusDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.MessageStatusDao_Impl;
import com.elvalio.itelmobiledialer.appDatabase.dao.MultiPartMessageDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.MultiPartMessageDao_Impl;
import com.elvalio.itelmobiledialer.appDatabase.dao.NewsfeedDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.NewsfeedDao_Impl;
import com.elvalio.itelmobiledialer.appDatabase.dao.PersistentDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.PersistentDao_Impl;
import com.elvalio.itelmobiledialer.appDatabase.dao.RateDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.RateDao_Impl;
import com.elvalio.itelmobiledialer.appDatabase.dao.ReactionDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.ReactionDao_Impl;
import com.elvalio.itelmobiledialer.appDatabase.dao.RechargeDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.RechargeDao_Impl;
import com.elvalio.itelmobiledialer.appDatabase.dao.RetryDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.RetryDao_Impl;
import com.elvalio.itelmobiledialer.appDatabase.dao.ShortcutDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.ShortcutDao_Impl;
import com.elvalio.itelmobiledialer.appDatabase.dao.SubscribedPackagesDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.SubscribedPackagesDao_Impl;
import com.elvalio.itelmobiledialer.appDatabase.dao.SubscriberDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.SubscriberDao_Impl;
import com.elvalio.itelmobiledialer.appDatabase.dao.SubscriberLookupDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.SubscriberLookupDao_Impl;
import com.elvalio.itelmobiledialer.appDatabase.dao.SubscriberSenderDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.SubscriberSenderDao_Impl;
import com.elvalio.itelmobiledialer.appDatabase.dao.TopUpLogDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.TopUpLogDao_Impl;
import com.elvalio.itelmobiledialer.appDatabase.dao.VoiceMailDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.VoiceMailDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Final class, so none of its callbacks or getters can be overridden; every DAO implementation it
 * builds is constructed with this instance, so each DAO is bound to the database object that
 * created it rather than to a shared global.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * DAO fields are volatile and start null; each one is written only inside its own getter's
     * synchronized block, and the volatile write lets a thread on the unlocked fast path see a
     * fully constructed object that another thread stored.
     */
    private volatile ContactDao contactDao;
    private volatile MessageDao messageDao;
    private volatile MessageStatusDao messageStatusDao;
    private volatile BlockDao blockDao;
    private volatile CallLogDao callLogDao;
    private volatile DidDao didDao;
    private volatile RateDao rateDao;
    private volatile LocationRequestDao locationRequestDao;

    /**
     * Second group of cached DAOs; like the rest, none is built until its getter is first called,
     * so an accessor that is never used never allocates its implementation.
     */
    private volatile GroupMessageEligibleDao groupMessageEligibleDao;
    private volatile RetryDao retryDao;
    private volatile SubscriberDao subscriberDao;
    private volatile SubscribedPackagesDao subscribedPackagesDao;
    private volatile PersistentDao persistentDao;
    private volatile SubscriberSenderDao subscriberSenderDao;
    private volatile MessageNotificationDao messageNotificationDao;
    private volatile AppServerNumberMapDao appServerNumberMapDao;
    private volatile ShortcutDao shortcutDao;
    private volatile GroupDao groupDao;

    /**
     * Last group of cached DAOs; nothing in this class sets any of these fields back to null, so
     * once filled each getter returns the same instance for the life of this database object.
     */
    private volatile VoiceMailDao voiceMailDao;
    private volatile MultiPartMessageDao multiPartMessageDao;
    private volatile ReactionDao reactionDao;
    private volatile NewsfeedDao newsfeedDao;
    private volatile SubscriberLookupDao subscriberLookupDao;
    private volatile RechargeDao rechargeDao;
    private volatile HiddenMessageDao hiddenMessageDao;
    private volatile TopUpLogDao topUpLogDao;

    // Builds the open helper that creates, drops and validates the schema
    @Override
    public final androidx.i.a.c_2 b(androidx.room.a_2 databaseConfig) {
        // The anonymous k.a_2 subclass below carries this database's create, drop, open and check
        // callbacks and is given 20 at construction; the two string literals after it are further
        // arguments to k, and the first is the same literal that the create callback writes into
        // room_master_table as identity_hash, so editing one copy alone makes the two differ.
        k openHelper = new k(databaseConfig, new k.a_2(20) {
            // Creates all tables, indices and the master table
            @Override
            public final void b(androidx.i.a.b_2 db) {
                // block keys on number rather than _id, so two rows may share an _id but a second
                // row with an existing number conflicts. IF NOT EXISTS on every statement in this
                // method lets it run against a database where some of these tables or indices
                // already exist without raising an error.
                db.c("CREATE TABLE IF NOT EXISTS `block` (`_id` INTEGER NOT NULL, `number` TEXT NOT NULL, PRIMARY KEY(`number`))");
                // log's _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns rising ids and
                // does not reuse the id of a deleted row. is_deleted has DEFAULT 0, so an insert
                // that leaves it out stores 0; the check callback expects that default as the text
                // 0 for this column.
                db.c("CREATE TABLE IF NOT EXISTS `log` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `callId` TEXT NOT NULL, `number` TEXT NOT NULL, `type` INTEGER NOT NULL, `call_type` INTEGER NOT NULL, `call_rate` REAL NOT NULL, `is_video_call` INTEGER NOT NULL, `date` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `processed_number` TEXT, `record_file_path` TEXT, `groupid` TEXT, `is_deleted` INTEGER NOT NULL DEFAULT 0, `name` TEXT)");
                // Non-unique index over the nullable processed_number column of log; the check
                // callback expects exactly this index name over exactly this one column, so
                // renaming it here alone makes validation fail.
                db.c("CREATE INDEX IF NOT EXISTS `index_log_processed_number` ON `log` (`processed_number`)");
                // contacts is keyed by processed_number, so two rows whose number differs but
                // whose processed_number is equal cannot both be stored. number, lookup_key,
                // contact_id, is_favourite, isDeleted and isSignedUp are NOT NULL with no
                // defaults, so each insert has to supply them.
                db.c("CREATE TABLE IF NOT EXISTS `contacts` (`number` TEXT NOT NULL, `name` TEXT, `lookup_key` TEXT NOT NULL, `contact_id` TEXT NOT NULL, `photo_uri` TEXT, `processed_number` TEXT NOT NULL, `is_favourite` INTEGER NOT NULL, `publicKey` TEXT, `seed` TEXT, `designation` TEXT, `officeName` TEXT, `isDeleted` INTEGER NOT NULL, `isSignedUp` INTEGER NOT NULL, `profilePicture` TEXT, `profileHash` TEXT, `email` TEXT, `phoneNumber` TEXT, `sortOrder` TEXT, PRIMARY KEY(`processed_number`))");
                // Non-unique index on phoneNumber, which is nullable, so many contacts rows with a
                // null phoneNumber can coexist under it.
                db.c("CREATE INDEX IF NOT EXISTS `index_contacts_phoneNumber` ON `contacts` (`phoneNumber`)");
                // did_table is keyed by the text did_id and every other column may be null;
                // expiredDate is declared TEXT, so any SQL ordering or comparison on it works on
                // the stored text, not on a number.
                db.c("CREATE TABLE IF NOT EXISTS `did_table` (`did_id` TEXT NOT NULL, `didOwner` TEXT, `didNumber` TEXT, `forwardedNumber` TEXT, `expiredDate` TEXT, PRIMARY KEY(`did_id`))");
                // group_table is keyed by groupid; _id is NOT NULL but outside the key, so it
                // carries no uniqueness. The key material columns are nullable while
                // is_encrypted_group and is_broadcast_group are NOT NULL integers.
                db.c("CREATE TABLE IF NOT EXISTS `group_table` (`_id` INTEGER NOT NULL, `groupid` TEXT NOT NULL, `groupname` TEXT, `number` TEXT NOT NULL, `creator` INTEGER NOT NULL, `member` INTEGER NOT NULL, `creatorNumber` TEXT NOT NULL, `group_type` INTEGER NOT NULL, `buddy_public_key` TEXT, `buddy_seed` TEXT, `group_private_key` TEXT, `is_encrypted_group` INTEGER NOT NULL, `is_broadcast_group` INTEGER NOT NULL, `group_admins` TEXT, PRIMARY KEY(`groupid`))");
                // group_message_eligible_table gets its id from AUTOINCREMENT and has no unique
                // constraint on callerid or groupid, so the same pair can appear in any number of
                // rows. The column eligiable_member_list is spelled the same way in the check
                // callback and must stay matched there.
                db.c("CREATE TABLE IF NOT EXISTS `group_message_eligible_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `callerid` TEXT NOT NULL, `groupid` TEXT, `eligibleCount` INTEGER NOT NULL, `eligiable_member_list` TEXT)");
                // location_request_table keeps one row per number, the primary key;
                // location_request_expire_time is a nullable INTEGER, so a row can exist with no
                // expiry stored.
                db.c("CREATE TABLE IF NOT EXISTS `location_request_table` (`_id` INTEGER NOT NULL, `number` TEXT NOT NULL, `location_request_expire_time` INTEGER, PRIMARY KEY(`number`))");
                // messages has 36 columns and is keyed by callerid, so storing a second row with
                // the same callerid conflicts. Only groupid, filepath, received and a handful of
                // text fields such as query_id, ocid, qcid, long_message and broadcast_message_id
                // may be null; no column has a DEFAULT, so inserts must give every NOT NULL column
                // a value.
                db.c("CREATE TABLE IF NOT EXISTS `messages` (`_id` INTEGER NOT NULL, `groupid` TEXT, `filepath` TEXT, `messagetype` INTEGER NOT NULL, `deliverystatus` INTEGER NOT NULL, `notification` INTEGER NOT NULL, `received` INTEGER, `editcount` INTEGER NOT NULL, `futuresendtime` INTEGER NOT NULL, `send_original_timestamp` INTEGER NOT NULL, `seentime` INTEGER NOT NULL, `query_id` TEXT, `mime_type` TEXT, `is_decrypted` INTEGER NOT NULL, `is_encrypted` INTEGER NOT NULL, `ocid` TEXT, `qcid` TEXT, `quote_preview_content` TEXT, `quote_from_user` TEXT, `quote_file_path` TEXT, `is_emo_only` INTEGER NOT NULL, `long_message` TEXT, `is_im_ready_for_view` INTEGER NOT NULL, `burn_timer_millis` INTEGER NOT NULL, `burn__scheduled_timestamp` INTEGER NOT NULL, `callerid` TEXT NOT NULL, `number` TEXT NOT NULL, `date` INTEGER NOT NULL, `messagecontent` TEXT NOT NULL, `display_time` INTEGER NOT NULL, `link_preview_info` TEXT, `test` INTEGER NOT NULL, `is_confined` INTEGER NOT NULL, `importance_status` INTEGER NOT NULL, `broadcast_message_id` TEXT, `is_broadcast_message` INTEGER NOT NULL, PRIMARY KEY(`callerid`))");
                // Named index over callerid, the same column as the primary key; the check
                // callback lists this index by name, so dropping it from this statement without
                // also removing it there makes validation report a mismatch.
                db.c("CREATE INDEX IF NOT EXISTS `index_messages_callerid` ON `messages` (`callerid`)");
                // Non-unique index over number in messages; many messages may share a number.
                db.c("CREATE INDEX IF NOT EXISTS `index_messages_number` ON `messages` (`number`)");
                // hidden_message uses an AUTOINCREMENT id and has no uniqueness on number or
                // groupid, both of which may be null; is_encrypted and is_group_chat are NOT NULL
                // integers.
                db.c("CREATE TABLE IF NOT EXISTS `hidden_message` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT, `groupid` TEXT, `is_encrypted` INTEGER NOT NULL, `pin_code` TEXT, `is_group_chat` INTEGER NOT NULL)");
                // persistent is a two-column text table keyed by id with a nullable value, so it
                // can hold at most one value per id string.
                db.c("CREATE TABLE IF NOT EXISTS `persistent` (`id` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`id`))");
                // message_history_time_table is keyed by an INTEGER id declared as a table-level
                // PRIMARY KEY; from_date and to_date are nullable integers, so a row can record a
                // range with either end missing.
                db.c("CREATE TABLE IF NOT EXISTS `message_history_time_table` (`id` INTEGER NOT NULL, `group_or_user` TEXT, `from_date` INTEGER, `to_date` INTEGER, `is_group_chat` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // message_status_table has a composite key, so one row is kept per callerid and
                // number pair; for example callerid m1 with numbers n1, n2 and n3 gives three
                // rows, while a second row for m1 and n2 conflicts with the first.
                db.c("CREATE TABLE IF NOT EXISTS `message_status_table` (`_id` INTEGER NOT NULL, `callerid` TEXT NOT NULL, `number` TEXT NOT NULL, `delivery_time` INTEGER NOT NULL, `seen_time` INTEGER NOT NULL, PRIMARY KEY(`callerid`, `number`))");
                // multipartmessages is keyed by callerid, and unlike messages its groupid is NOT
                // NULL, so every part row needs a non-null groupid; calleridlocal is the only
                // nullable column.
                db.c("CREATE TABLE IF NOT EXISTS `multipartmessages` (`_id` INTEGER NOT NULL, `callerid` TEXT NOT NULL, `calleridlocal` TEXT, `number` TEXT NOT NULL, `groupid` TEXT NOT NULL, `date` INTEGER NOT NULL, `multipart_number` INTEGER NOT NULL, `is_decrypted` INTEGER NOT NULL, `total_parts` INTEGER NOT NULL, `is_outgoing` INTEGER NOT NULL, `messagecontent` TEXT NOT NULL, PRIMARY KEY(`callerid`))");
                // rate_table stores call_rate as TEXT, while log stores its call_rate as REAL; the
                // two columns share a name but not a type, so values moved between them need
                // conversion.
                db.c("CREATE TABLE IF NOT EXISTS `rate_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `country` TEXT NOT NULL, `operator` TEXT NOT NULL, `call_rate` TEXT NOT NULL)");
                // recharge_table makes every column NOT NULL, refund_text included, so each insert
                // needs a non-null refund_text, though an empty string satisfies the constraint.
                db.c("CREATE TABLE IF NOT EXISTS `recharge_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amount` TEXT NOT NULL, `currency_code` TEXT NOT NULL, `transaction_id` TEXT NOT NULL, `payment_method` TEXT NOT NULL, `status` INTEGER NOT NULL, `refund_text` TEXT NOT NULL)");
                // retry is keyed by callerid, so each callerid has one retry row; retry_time and
                // retry_count are NOT NULL while exact_retry_time and id may be null.
                db.c("CREATE TABLE IF NOT EXISTS `retry` (`callerid` TEXT NOT NULL, `number` TEXT, `exact_retry_time` INTEGER, `retry_time` INTEGER NOT NULL, `retry_count` INTEGER NOT NULL, `type` INTEGER NOT NULL, `id` TEXT, PRIMARY KEY(`callerid`))");
                // subscribed_packages uses an AUTOINCREMENT id and every other column is nullable
                // TEXT, minute and balance fields included, so numeric work on them has to convert
                // from text.
                db.c("CREATE TABLE IF NOT EXISTS `subscribed_packages` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_id` TEXT, `package_name` TEXT, `package_value` TEXT, `package_activation_time` TEXT, `package_deactivation_time` TEXT, `group_id` TEXT, `thumbnail` TEXT, `valid_till` TEXT, `subtitle` TEXT, `unused_balance` TEXT, `available_minutes` TEXT, `package_type` TEXT, `unused_minutes` TEXT)");
                // subscriber uses an AUTOINCREMENT id with no unique constraint on number or
                // callerid, so the same number can appear in several rows.
                db.c("CREATE TABLE IF NOT EXISTS `subscriber` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT NOT NULL, `name` TEXT, `lookup_key` TEXT, `presencestate` INTEGER NOT NULL, `presencenote` TEXT, `subscriberimagehash` TEXT, `last_online_time` INTEGER, `isfavourite` INTEGER NOT NULL, `buddy_public_key` TEXT, `buddy_seed` TEXT, `callerid` TEXT)");
                // Non-unique index on subscriber.number, matching the index set the check callback
                // expects.
                db.c("CREATE INDEX IF NOT EXISTS `index_subscriber_number` ON `subscriber` (`number`)");
                // Non-unique index on the nullable subscriber.callerid column.
                db.c("CREATE INDEX IF NOT EXISTS `index_subscriber_callerid` ON `subscriber` (`callerid`)");
                // subscriber_lookup_table pairs a required number with a nullable lookup_key under
                // an AUTOINCREMENT id.
                db.c("CREATE TABLE IF NOT EXISTS `subscriber_lookup_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT NOT NULL, `lookup_key` TEXT)");
                // UNIQUE index, so two rows with the same non-null lookup_key are rejected; SQLite
                // treats NULLs as distinct in a unique index, so any number of rows may have a
                // null lookup_key.
                db.c("CREATE UNIQUE INDEX IF NOT EXISTS `index_subscriber_lookup_table_lookup_key` ON `subscriber_lookup_table` (`lookup_key`)");
                // topuplog uses an AUTOINCREMENT _id separate from topupid, and topupid is not
                // unique, so the same topupid can be logged more than once.
                db.c("CREATE TABLE IF NOT EXISTS `topuplog` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topupid` INTEGER NOT NULL, `number` TEXT NOT NULL, `amount` TEXT NOT NULL, `status` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
                // burn_message_info is keyed by number, so it keeps one row per number; callerid
                // is the only nullable column.
                db.c("CREATE TABLE IF NOT EXISTS `burn_message_info` (`callerid` TEXT, `number` TEXT NOT NULL, `entry_type` INTEGER NOT NULL, `burn_entry_time` INTEGER NOT NULL, `burn_time` INTEGER NOT NULL, `burn_timer_index` INTEGER NOT NULL, `messagetype` INTEGER NOT NULL, PRIMARY KEY(`number`))");
                // burn_timers keeps one row per target, holding a selection index and a
                // millisecond duration, both NOT NULL.
                db.c("CREATE TABLE IF NOT EXISTS `burn_timers` (`target` TEXT NOT NULL, `burn_timer_selection_index` INTEGER NOT NULL, `burn_time_millis` INTEGER NOT NULL, PRIMARY KEY(`target`))");
                // custom_notification_param is keyed by target; group_notification_allowed and
                // call_sound default to 1 when an insert omits them, and the check callback
                // expects those defaults as the text 1.
                db.c("CREATE TABLE IF NOT EXISTS `custom_notification_param` (`target` TEXT NOT NULL, `call_ring_tone` TEXT, `call_vibration` INTEGER NOT NULL, `popup_notification` INTEGER NOT NULL, `message_ring_tone` TEXT, `message_vibration` INTEGER NOT NULL, `notification_id` TEXT, `custom_notification_enable` INTEGER NOT NULL, `group_notification_allowed` INTEGER NOT NULL DEFAULT 1, `call_sound` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`target`))");
                // reaction uses an AUTOINCREMENT id with no uniqueness on ocid or sender, so one
                // sender can hold several reaction rows for the same ocid.
                db.c("CREATE TABLE IF NOT EXISTS `reaction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ocid` TEXT, `sender` TEXT, `reaction_time` INTEGER NOT NULL, `reaction_index` INTEGER NOT NULL)");
                // voice_mail keeps its column names in mixed case such as Sender and FileURL; the
                // check callback uses the same spelling and case, and every column except _id may
                // be null.
                db.c("CREATE TABLE IF NOT EXISTS `voice_mail` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Sender` TEXT, `ReceivedTimeStamp` TEXT, `FileName` TEXT, `FileURL` TEXT, `Receiver` TEXT, `ReadTimeStamp` TEXT, `status` TEXT, `voiceMailID` TEXT)");
                // message_notification_status keeps one integer status per number_group_id key.
                db.c("CREATE TABLE IF NOT EXISTS `message_notification_status` (`number_group_id` TEXT NOT NULL, `notification_status` INTEGER NOT NULL, PRIMARY KEY(`number_group_id`))");
                // AppServerNumberMap maps each appProcessedNumber key to one non-null
                // serverPhoneNumber; a second row for the same appProcessedNumber conflicts.
                db.c("CREATE TABLE IF NOT EXISTS `AppServerNumberMap` (`appProcessedNumber` TEXT NOT NULL, `serverPhoneNumber` TEXT NOT NULL, PRIMARY KEY(`appProcessedNumber`))");
                // shortcut_entity is keyed by shortcut_id while group_id and number are nullable,
                // so a row may carry either, both or neither.
                db.c("CREATE TABLE IF NOT EXISTS `shortcut_entity` (`group_id` TEXT, `number` TEXT, `shortcut_id` TEXT NOT NULL, PRIMARY KEY(`shortcut_id`))");
                // newsfeed is keyed by an INTEGER id with required category and status columns and
                // no AUTOINCREMENT.
                db.c("CREATE TABLE IF NOT EXISTS `newsfeed` (`id` INTEGER NOT NULL, `category` TEXT NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // subscriber_sender_entity is keyed by processed_number; its three status columns
                // and last_send_time are NOT NULL with no defaults.
                db.c("CREATE TABLE IF NOT EXISTS `subscriber_sender_entity` (`processed_number` TEXT NOT NULL, `name` TEXT, `caller_id` TEXT, `is_number_in_native_db` INTEGER NOT NULL, `subscriber_sending_status` INTEGER NOT NULL, `un_subscriber_sending_status` INTEGER NOT NULL, `last_send_time` INTEGER NOT NULL, PRIMARY KEY(`processed_number`))");
                // room_master_table is created after every app table and, unlike them, is not in
                // the drop list below, so the drop callback leaves it in place.
                db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a fixed id keeps a single row: running this again
                // replaces that row instead of adding another.
                db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd776d6bd565b6dc311bf035f68d793b4')");
            }

            // Drops all tables
            @Override
            public final void a(androidx.i.a.b_2 db) {
                // Drops the thirty tables in the same order create made them; IF EXISTS keeps a
                // missing table from aborting the sequence, and SQLite drops each table's indices
                // along with it, so no DROP INDEX is needed.
                db.c("DROP TABLE IF EXISTS `block`");
                db.c("DROP TABLE IF EXISTS `log`");
                db.c("DROP TABLE IF EXISTS `contacts`");
                db.c("DROP TABLE IF EXISTS `did_table`");
                db.c("DROP TABLE IF EXISTS `group_table`");
                db.c("DROP TABLE IF EXISTS `group_message_eligible_table`");
                db.c("DROP TABLE IF EXISTS `location_request_table`");
                db.c("DROP TABLE IF EXISTS `messages`");
                db.c("DROP TABLE IF EXISTS `hidden_message`");
                db.c("DROP TABLE IF EXISTS `persistent`");
                db.c("DROP TABLE IF EXISTS `message_history_time_table`");
                db.c("DROP TABLE IF EXISTS `message_status_table`");
                db.c("DROP TABLE IF EXISTS `multipartmessages`");
                db.c("DROP TABLE IF EXISTS `rate_table`");
                db.c("DROP TABLE IF EXISTS `recharge_table`");
                db.c("DROP TABLE IF EXISTS `retry`");
                db.c("DROP TABLE IF EXISTS `subscribed_packages`");
                db.c("DROP TABLE IF EXISTS `subscriber`");
                db.c("DROP TABLE IF EXISTS `subscriber_lookup_table`");
                db.c("DROP TABLE IF EXISTS `topuplog`");
                db.c("DROP TABLE IF EXISTS `burn_message_info`");
                db.c("DROP TABLE IF EXISTS `burn_timers`");
                db.c("DROP TABLE IF EXISTS `custom_notification_param`");
                db.c("DROP TABLE IF EXISTS `reaction`");
                db.c("DROP TABLE IF EXISTS `voice_mail`");
                db.c("DROP TABLE IF EXISTS `message_notification_status`");
                db.c("DROP TABLE IF EXISTS `AppServerNumberMap`");
                db.c("DROP TABLE IF EXISTS `shortcut_entity`");
                db.c("DROP TABLE IF EXISTS `newsfeed`");
                // Last app table dropped; room_master_table is not dropped here, so its identity
                // row survives this callback.
                db.c("DROP TABLE IF EXISTS `subscriber_sender_entity`");
                // When g is non-null its size is read once before the loop and each entry is
                // fetched by index; entries here are neither cast nor called, unlike in c below.
                if (AppDatabase_Impl.this.g != null) {
                    int size = AppDatabase_Impl.this.g.size();

                    for(int i = 0; i < size; ++i) {
                        AppDatabase_Impl.this.g.get(i);
                    }
                }

            }

            // Visits each registered callback without acting on it
            @Override
            public final void a() {
                // A null g is skipped; otherwise the size is read once and each entry fetched by
                // index.
                if (AppDatabase_Impl.this.g != null) {
                    int size = AppDatabase_Impl.this.g.size();

                    for(int i = 0; i < size; ++i) {
                        AppDatabase_Impl.this.g.get(i);
                    }
                }

            }

            // Keeps the opened database and hands it to the registered callbacks
            @Override
            public final void c(androidx.i.a.b_2 db) {
                // The handle is stored in the inherited field a before a(db) runs and before any
                // entry of g is called, so it is already set when they execute.
                AppDatabase_Impl.this.a = db;
                // Passes the same handle to this object's a method before the entries of g see it.
                AppDatabase_Impl.this.a(db);
                // Each entry of g is cast to RoomDatabase.b_2 and given the handle; an entry of
                // any other type makes the cast throw ClassCastException.
                if (AppDatabase_Impl.this.g != null) {
                    int size = AppDatabase_Impl.this.g.size();

                    for(int i = 0; i < size; ++i) {
                        ((RoomDatabase.b_2)AppDatabase_Impl.this.g.get(i)).a(db);
                    }
                }

            }

            @Override
            public final void e(androidx.i.a.b_2 db) {
                androidx.room.c.c_2.a(db);
            }

            // Compares each table's expected schema with the one found in the database
            @Override
            public final k.b_2 d(androidx.i.a.b_2 db) {
                // Each table check builds a column map whose entries mirror the CREATE statement:
                // the boolean is true for exactly the NOT NULL columns, the next integer is the
                // column's place in the primary key, 0 when outside it, and the string is the
                // DEFAULT text or null. The map's initial capacity equals the number of puts, here
                // 2.
                HashMap<String, androidx.room.c.f.a_2> columns = new HashMap<>(2);
                columns.put("_id", new androidx.room.c.f.a_2("_id", "INTEGER", true, 0, null, 1));
                columns.put("number", new androidx.room.c.f.a_2("number", "TEXT", true, 1, null, 1));
                // No table declares a foreign key, so every check in this method uses an empty
                // foreign key set, matching the CREATE statements.
                HashSet<androidx.room.c.f.b_2> foreignKeys = new HashSet<>(0);
                HashSet<androidx.room.c.f.d_2> indices = new HashSet<>(0);
                // expected bundles the table name with its columns, foreign keys and indices, and
                // is compared as a whole against found.
                androidx.room.c.f expected = new androidx.room.c.f("block", columns, foreignKeys, indices);
                // found is read from the live database for the table of the same name, so it
                // reflects whatever schema is really there.
                androidx.room.c.f found = androidx.room.c.f.a(db, "block");
                // On the first mismatch the method returns at once, so later tables are not
                // examined; the checks run in the same order as create, block first.
                if (!expected.equals(found)) {
                    // The failure result carries false and a message naming the table, the entity
                    // class, then the expected and found descriptions on separate lines.
                    return new k.b_2(false, "block(com.elvalio.itelmobiledialer.appDatabase.entities.Block).\n Expected:\n" + expected + "\n Found:\n" + found);
                } else {
                    // log expects 14 columns; _id is the only primary key column, with place 1,
                    // and the four nullable columns get false.
                    columns = new HashMap<>(14);
                    columns.put("_id", new androidx.room.c.f.a_2("_id", "INTEGER", true, 1, null, 1));
                    columns.put("callId", new androidx.room.c.f.a_2("callId", "TEXT", true, 0, null, 1));
                    columns.put("number", new androidx.room.c.f.a_2("number", "TEXT", true, 0, null, 1));
                    columns.put("type", new androidx.room.c.f.a_2("type", "INTEGER", true, 0, null, 1));
                    columns.put("call_type", new androidx.room.c.f.a_2("call_type", "INTEGER", true, 0, null, 1));
                    columns.put("call_rate", new androidx.room.c.f.a_2("call_rate", "REAL", true, 0, null, 1));
                    columns.put("is_video_call", new androidx.room.c.f.a_2("is_video_call", "INTEGER", true, 0, null, 1));
                    columns.put("date", new androidx.room.c.f.a_2("date", "INTEGER", true, 0, null, 1));
                    columns.put("duration", new androidx.room.c.f.a_2("duration", "INTEGER", true, 0, null, 1));
                    columns.put("processed_number", new androidx.room.c.f.a_2("processed_number", "TEXT", false, 0, null, 1));
                    columns.put("record_file_path", new androidx.room.c.f.a_2("record_file_path", "TEXT", false, 0, null, 1));
                    columns.put("groupid", new androidx.room.c.f.a_2("groupid", "TEXT", false, 0, null, 1));
                    // is_deleted is the one log column with a default, written as the text 0 to
                    // match DEFAULT 0 in the CREATE statement.
                    columns.put("is_deleted", new androidx.room.c.f.a_2("is_deleted", "INTEGER", true, 0, "0", 1));
                    columns.put("name", new androidx.room.c.f.a_2("name", "TEXT", false, 0, null, 1));
                    foreignKeys = new HashSet<>(0);
                    indices = new HashSet<>(1);
                    // An index entry holds the index name, false for a non-unique index, and its
                    // column list.
                    indices.add(new androidx.room.c.f.d_2("index_log_processed_number", false, Arrays.asList("processed_number")));
                    expected = new androidx.room.c.f("log", columns, foreignKeys, indices);
                    found = androidx.room.c.f.a(db, "log");
                    if (!expected.equals(found)) {
                        return new k.b_2(false, "log(com.elvalio.itelmobiledialer.appDatabase.entities.CallLog).\n Expected:\n" + expected + "\n Found:\n" + found);
                    } else {
                        // contacts expects 18 columns, matching the 18 in its CREATE statement.
                        columns = new HashMap<>(18);
                        columns.put("number", new androidx.room.c.f.a_2("number", "TEXT", true, 0, null, 1));
                        columns.put("name", new androidx.room.c.f.a_2("name", "TEXT", false, 0, null, 1));
                        columns.put("lookup_key", new androidx.room.c.f.a_2("lookup_key", "TEXT", true, 0, null, 1));
                        columns.put("contact_id", new androidx.room.c.f.a_2("contact_id", "TEXT", true, 0, null, 1));
                        columns.put("photo_uri", new androidx.room.c.f.a_2("photo_uri", "TEXT", false, 0, null, 1));
                        // processed_number gets place 1 because it alone forms the contacts
                        // primary key; number is NOT NULL but has place 0.
                        columns.put("processed_number", new androidx.room.c.f.a_2("processed_number", "TEXT", true, 1, null, 1));
                        columns.put("is_favourite", new androidx.room.c.f.a_2("is_favourite", "INTEGER", true, 0, null, 1));
                        columns.put("publicKey", new androidx.room.c.f.a_2("publicKey", "TEXT", false, 0, null, 1));
                        columns.put("seed", new androidx.room.c.f.a_2("seed", "TEXT", false, 0, null, 1));
                        columns.put("designation", new androidx.room.c.f.a_2("designation", "TEXT", false, 0, null, 1));
                        columns.put("officeName", new androidx.room.c.f.a_2("officeName", "TEXT", false, 0, null, 1));
                        columns.put("isDeleted", new androidx.room.c.f.a_2("isDeleted", "INTEGER", true, 0, null, 1));
                        columns.put("isSignedUp", new androidx.room.c.f.a_2("isSignedUp", "INTEGER", true, 0, null, 1));
                        columns.put("profilePicture", new androidx.room.c.f.a_2("profilePicture", "TEXT", false, 0, null, 1));
                        columns.put("profileHash", new androidx.room.c.f.a_2("profileHash", "TEXT", false, 0, null, 1));
                        columns.put("email", new androidx.room.c.f.a_2("email", "TEXT", false, 0, null, 1));
                        columns.put("phoneNumber", new androidx.room.c.f.a_2("phoneNumber", "TEXT", false, 0, null, 1));
                        columns.put("sortOrder", new androidx.room.c.f.a_2("sortOrder", "TEXT", false, 0, null, 1));
                        foreignKeys = new HashSet<>(0);
                        indices = new HashSet<>(1);
                        indices.add(new androidx.room.c.f.d_2("index_contacts_phoneNumber", false, Arrays.asList("phoneNumber")));
                        expected = new androidx.room.c.f("contacts", columns, foreignKeys, indices);
                        found = androidx.room.c.f.a(db, "contacts");
                        if (!expected.equals(found)) {
                            return new k.b_2(false, "contacts(com.elvalio.itelmobiledialer.appDatabase.entities.Contact).\n Expected:\n" + expected + "\n Found:\n" + found);
                        } else {
                            // did_table expects did_id as its only required column and its primary
                            // key, with place 1.
                            columns = new HashMap<>(5);
                            columns.put("did_id", new androidx.room.c.f.a_2("did_id", "TEXT", true, 1, null, 1));
                            columns.put("didOwner", new androidx.room.c.f.a_2("didOwner", "TEXT", false, 0, null, 1));
                            columns.put("didNumber", new androidx.room.c.f.a_2("didNumber", "TEXT", false, 0, null, 1));
                            columns.put("forwardedNumber", new androidx.room.c.f.a_2("forwardedNumber", "TEXT", false, 0, null, 1));
                            columns.put("expiredDate", new androidx.room.c.f.a_2("expiredDate", "TEXT", false, 0, null, 1));
                            foreignKeys = new HashSet<>(0);
                            indices = new HashSet<>(0);
                            expected = new androidx.room.c.f("did_table", columns, foreignKeys, indices);
                            found = androidx.room.c.f.a(db, "did_table");
                            if (!expected.equals(found)) {
                                return new k.b_2(false, "did_table(com.elvalio.itelmobiledialer.appDatabase.entities.DID).\n Expected:\n" + expected + "\n Found:\n" + found);
                            } else {
                                // group_table's _id is NOT NULL yet has place 0, since the key is
                                // groupid alone.
                                columns = new HashMap<>(14);
                                columns.put("_id", new androidx.room.c.f.a_2("_id", "INTEGER", true, 0, null, 1));
                                columns.put("groupid", new androidx.room.c.f.a_2("groupid", "TEXT", true, 1, null, 1));
                                columns.put("groupname", new androidx.room.c.f.a_2("groupname", "TEXT", false, 0, null, 1));
                                columns.put("number", new androidx.room.c.f.a_2("number", "TEXT", true, 0, null, 1));
                                columns.put("creator", new androidx.room.c.f.a_2("creator", "INTEGER", true, 0, null, 1));
                                columns.put("member", new androidx.room.c.f.a_2("member", "INTEGER", true, 0, null, 1));
                                columns.put("creatorNumber", new androidx.room.c.f.a_2("creatorNumber", "TEXT", true, 0, null, 1));
                                columns.put("group_type", new androidx.room.c.f.a_2("group_type", "INTEGER", true, 0, null, 1));
                                columns.put("buddy_public_key", new androidx.room.c.f.a_2("buddy_public_key", "TEXT", false, 0, null, 1));
                                columns.put("buddy_seed", new androidx.room.c.f.a_2("buddy_seed", "TEXT", false, 0, null, 1));
                                columns.put("group_private_key", new androidx.room.c.f.a_2("group_private_key", "TEXT", false, 0, null, 1));
                                columns.put("is_encrypted_group", new androidx.room.c.f.a_2("is_encrypted_group", "INTEGER", true, 0, null, 1));
                                columns.put("is_broadcast_group", new androidx.room.c.f.a_2("is_broadcast_group", "INTEGER", true, 0, null, 1));
                                columns.put("group_admins", new androidx.room.c.f.a_2("group_admins", "TEXT", false, 0, null, 1));
                                foreignKeys = new HashSet<>(0);
                                indices = new HashSet<>(0);
                                expected = new androidx.room.c.f("group_table", columns, foreignKeys, indices);
                                found = androidx.room.c.f.a(db, "group_table");
                                if (!expected.equals(found)) {
                                    return new k.b_2(false, "group_table(com.elvalio.itelmobiledialer.appDatabase.entities.Group).\n Expected:\n" + expected + "\n Found:\n" + found);
                                } else {
                                    // group_message_eligible_table expects _id as its key;
                                    // callerid and eligibleCount are required.
                                    columns = new HashMap<>(5);
                                    columns.put("_id", new androidx.room.c.f.a_2("_id", "INTEGER", true, 1, null, 1));
                                    columns.put("callerid", new androidx.room.c.f.a_2("callerid", "TEXT", true, 0, null, 1));
                                    columns.put("groupid", new androidx.room.c.f.a_2("groupid", "TEXT", false, 0, null, 1));
                                    columns.put("eligibleCount", new androidx.room.c.f.a_2("eligibleCount", "INTEGER", true, 0, null, 1));
                                    // Spelled eligiable_member_list exactly as in the CREATE
                                    // statement; a rename must change both places together.
                                    columns.put("eligiable_member_list", new androidx.room.c.f.a_2("eligiable_member_list", "TEXT", false, 0, null, 1));
                                    foreignKeys = new HashSet<>(0);
                                    indices = new HashSet<>(0);
                                    expected = new androidx.room.c.f("group_message_eligible_table", columns, foreignKeys, indices);
                                    found = androidx.room.c.f.a(db, "group_message_eligible_table");
                                    if (!expected.equals(found)) {
                                        return new k.b_2(false, "group_message_eligible_table(com.elvalio.itelmobiledialer.appDatabase.entities.GroupMessageEligible).\n Expected:\n" + expected + "\n Found:\n" + found);
                                    } else {
                                        // location_request_table expects number as its key and a
                                        // nullable expiry column.
                                        columns = new HashMap<>(3);
                                        columns.put("_id", new androidx.room.c.f.a_2("_id", "INTEGER", true, 0, null, 1));
                                        columns.put("number", new androidx.room.c.f.a_2("number", "TEXT", true, 1, null, 1));
                                        columns.put("location_request_expire_time", new androidx.room.c.f.a_2("location_request_expire_time", "INTEGER", false, 0, null, 1));
                                        foreignKeys = new HashSet<>(0);
                                        indices = new HashSet<>(0);
                                        expected = new androidx.room.c.f("location_request_table", columns, foreignKeys, indices);
                                        found = androidx.room.c.f.a(db, "location_request_table");
                                        if (!expected.equals(found)) {
                                            return new k.b_2(false, "location_request_table(com.elvalio.itelmobiledialer.appDatabase.entities.LocationRequest).\n Expected:\n" + expected + "\n Found:\n" + found);
                                        } else {
                                            // messages expects 36 columns, the same count its
                                            // CREATE statement declares and the map's initial
                                            // capacity.
                                            columns = new HashMap<>(36);
                                            columns.put("_id", new androidx.room.c.f.a_2("_id", "INTEGER", true, 0, null, 1));
                                            columns.put("groupid", new androidx.room.c.f.a_2("groupid", "TEXT", false, 0, null, 1));
                                            columns.put("filepath", new androidx.room.c.f.a_2("filepath", "TEXT", false, 0, null, 1));
                                            columns.put("messagetype", new androidx.room.c.f.a_2("messagetype", "INTEGER", true, 0, null, 1));
                                            columns.put("deliverystatus", new androidx.room.c.f.a_2("deliverystatus", "INTEGER", true, 0, null, 1));
                                            columns.put("notification", new androidx.room.c.f.a_2("notification", "INTEGER", true, 0, null, 1));
                                            columns.put("received", new androidx.room.c.f.a_2("received", "INTEGER", false, 0, null, 1));
                                            columns.put("editcount", new androidx.room.c.f.a_2("editcount", "INTEGER", true, 0, null, 1));
                                            columns.put("futuresendtime", new androidx.room.c.f.a_2("futuresendtime", "INTEGER", true, 0, null, 1));
                                            columns.put("send_original_timestamp", new androidx.room.c.f.a_2("send_original_timestamp", "INTEGER", true, 0, null, 1));
                                            columns.put("seentime", new androidx.room.c.f.a_2("seentime", "INTEGER", true, 0, null, 1));
                                            columns.put("query_id", new androidx.room.c.f.a_2("query_id", "TEXT", false, 0, null, 1));
                                            columns.put("mime_type", new androidx.room.c.f.a_2("mime_type", "TEXT", false, 0, null, 1));
                                            columns.put("is_decrypted", new androidx.room.c.f.a_2("is_decrypted", "INTEGER", true, 0, null, 1));
                                            columns.put("is_encrypted", new androidx.room.c.f.a_2("is_encrypted", "INTEGER", true, 0, null, 1));
                                            columns.put("ocid", new androidx.room.c.f.a_2("ocid", "TEXT", false, 0, null, 1));
                                            columns.put("qcid", new androidx.room.c.f.a_2("qcid", "TEXT", false, 0, null, 1));
                                            columns.put("quote_preview_content", new androidx.room.c.f.a_2("quote_preview_content", "TEXT", false, 0, null, 1));
                                            columns.put("quote_from_user", new androidx.room.c.f.a_2("quote_from_user", "TEXT", false, 0, null, 1));
                                            columns.put("quote_file_path", new androidx.room.c.f.a_2("quote_file_path", "TEXT", false, 0, null, 1));
                                            columns.put("is_emo_only", new androidx.room.c.f.a_2("is_emo_only", "INTEGER", true, 0, null, 1));
                                            columns.put("long_message", new androidx.room.c.f.a_2("long_message", "TEXT", false, 0, null, 1));
                                            columns.put("is_im_ready_for_view", new androidx.room.c.f.a_2("is_im_ready_for_view", "INTEGER", true, 0, null, 1));
                                            columns.put("burn_timer_millis", new androidx.room.c.f.a_2("burn_timer_millis", "INTEGER", true, 0, null, 1));
                                            columns.put("burn__scheduled_timestamp", new androidx.room.c.f.a_2("burn__scheduled_timestamp", "INTEGER", true, 0, null, 1));
                                            // callerid gets place 1, the single messages primary
                                            // key column.
                                            columns.put("callerid", new androidx.room.c.f.a_2("callerid", "TEXT", true, 1, null, 1));
                                            columns.put("number", new androidx.room.c.f.a_2("number", "TEXT", true, 0, null, 1));
                                            columns.put("date", new androidx.room.c.f.a_2("date", "INTEGER", true, 0, null, 1));
                                            columns.put("messagecontent", new androidx.room.c.f.a_2("messagecontent", "TEXT", true, 0, null, 1));
                                            columns.put("display_time", new androidx.room.c.f.a_2("display_time", "INTEGER", true, 0, null, 1));
                                            columns.put("link_preview_info", new androidx.room.c.f.a_2("link_preview_info", "TEXT", false, 0, null, 1));
                                            columns.put("test", new androidx.room.c.f.a_2("test", "INTEGER", true, 0, null, 1));
                                            columns.put("is_confined", new androidx.room.c.f.a_2("is_confined", "INTEGER", true, 0, null, 1));
                                            columns.put("importance_status", new androidx.room.c.f.a_2("importance_status", "INTEGER", true, 0, null, 1));
                                            columns.put("broadcast_message_id", new androidx.room.c.f.a_2("broadcast_message_id", "TEXT", false, 0, null, 1));
                                            columns.put("is_broadcast_message", new androidx.room.c.f.a_2("is_broadcast_message", "INTEGER", true, 0, null, 1));
                                            foreignKeys = new HashSet<>(0);
                                            // Two non-unique indices, on callerid and on number;
                                            // being in a set, their order of adding does not
                                            // matter.
                                            indices = new HashSet<>(2);
                                            indices.add(new androidx.room.c.f.d_2("index_messages_callerid", false, Arrays.asList("callerid")));
                                            indices.add(new androidx.room.c.f.d_2("index_messages_number", false, Arrays.asList("number")));
                                            expected = new androidx.room.c.f("messages", columns, foreignKeys, indices);
                                            found = androidx.room.c.f.a(db, "messages");
                                            if (!expected.equals(found)) {
                                                return new k.b_2(false, "messages(com.elvalio.itelmobiledialer.appDatabase.entities.Message).\n Expected:\n" + expected + "\n Found:\n" + found);
                                            } else {
                                                // hidden_message expects _id as its key and two
                                                // required integer flags.
                                                columns = new HashMap<>(6);
                                                columns.put("_id", new androidx.room.c.f.a_2("_id", "INTEGER", true, 1, null, 1));
                                                columns.put("number", new androidx.room.c.f.a_2("number", "TEXT", false, 0, null, 1));
                                                columns.put("groupid", new androidx.room.c.f.a_2("groupid", "TEXT", false, 0, null, 1));
                                                columns.put("is_encrypted", new androidx.room.c.f.a_2("is_encrypted", "INTEGER", true, 0, null, 1));
                                                columns.put("pin_code", new androidx.room.c.f.a_2("pin_code", "TEXT", false, 0, null, 1));
                                                columns.put("is_group_chat", new androidx.room.c.f.a_2("is_group_chat", "INTEGER", true, 0, null, 1));
                                                foreignKeys = new HashSet<>(0);
                                                indices = new HashSet<>(0);
                                                expected = new androidx.room.c.f("hidden_message", columns, foreignKeys, indices);
                                                found = androidx.room.c.f.a(db, "hidden_message");
                                                if (!expected.equals(found)) {
                                                    return new k.b_2(false, "hidden_message(com.elvalio.itelmobiledialer.appDatabase.entities.HiddenMessage).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                } else {
                                                    // persistent expects id as its text key and value as
                                                    // nullable.
                                                    columns = new HashMap<>(2);
                                                    columns.put("id", new androidx.room.c.f.a_2("id", "TEXT", true, 1, null, 1));
                                                    columns.put("value", new androidx.room.c.f.a_2("value", "TEXT", false, 0, null, 1));
                                                    foreignKeys = new HashSet<>(0);
                                                    indices = new HashSet<>(0);
                                                    expected = new androidx.room.c.f("persistent", columns, foreignKeys, indices);
                                                    found = androidx.room.c.f.a(db, "persistent");
                                                    if (!expected.equals(found)) {
                                                        return new k.b_2(false, "persistent(com.elvalio.itelmobiledialer.appDatabase.entities.Persistent).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                    } else {
                                                        // message_history_time_table expects an integer id
                                                        // key and nullable date bounds.
                                                        columns = new HashMap<>(5);
                                                        columns.put("id", new androidx.room.c.f.a_2("id", "INTEGER", true, 1, null, 1));
                                                        columns.put("group_or_user", new androidx.room.c.f.a_2("group_or_user", "TEXT", false, 0, null, 1));
                                                        columns.put("from_date", new androidx.room.c.f.a_2("from_date", "INTEGER", false, 0, null, 1));
                                                        columns.put("to_date", new androidx.room.c.f.a_2("to_date", "INTEGER", false, 0, null, 1));
                                                        columns.put("is_group_chat", new androidx.room.c.f.a_2("is_group_chat", "INTEGER", true, 0, null, 1));
                                                        foreignKeys = new HashSet<>(0);
                                                        indices = new HashSet<>(0);
                                                        expected = new androidx.room.c.f("message_history_time_table", columns, foreignKeys, indices);
                                                        found = androidx.room.c.f.a(db, "message_history_time_table");
                                                        if (!expected.equals(found)) {
                                                            return new k.b_2(false, "message_history_time_table(com.elvalio.itelmobiledialer.appDatabase.entities.MessageHistoryTime).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                        } else {
                                                            // message_status_table is the only table with a
                                                            // two-column key; callerid gets place 1 and number
                                                            // place 2, the order in PRIMARY KEY(callerid,
                                                            // number).
                                                            columns = new HashMap<>(5);
                                                            columns.put("_id", new androidx.room.c.f.a_2("_id", "INTEGER", true, 0, null, 1));
                                                            columns.put("callerid", new androidx.room.c.f.a_2("callerid", "TEXT", true, 1, null, 1));
                                                            columns.put("number", new androidx.room.c.f.a_2("number", "TEXT", true, 2, null, 1));
                                                            columns.put("delivery_time", new androidx.room.c.f.a_2("delivery_time", "INTEGER", true, 0, null, 1));
                                                            columns.put("seen_time", new androidx.room.c.f.a_2("seen_time", "INTEGER", true, 0, null, 1));
                                                            foreignKeys = new HashSet<>(0);
                                                            indices = new HashSet<>(0);
                                                            expected = new androidx.room.c.f("message_status_table", columns, foreignKeys, indices);
                                                            found = androidx.room.c.f.a(db, "message_status_table");
                                                            if (!expected.equals(found)) {
                                                                return new k.b_2(false, "message_status_table(com.elvalio.itelmobiledialer.appDatabase.entities.MessageStatus).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                            } else {
                                                                // multipartmessages expects 11 columns; groupid is
                                                                // required here, unlike in messages.
                                                                columns = new HashMap<>(11);
                                                                columns.put("_id", new androidx.room.c.f.a_2("_id", "INTEGER", true, 0, null, 1));
                                                                columns.put("callerid", new androidx.room.c.f.a_2("callerid", "TEXT", true, 1, null, 1));
                                                                columns.put("calleridlocal", new androidx.room.c.f.a_2("calleridlocal", "TEXT", false, 0, null, 1));
                                                                columns.put("number", new androidx.room.c.f.a_2("number", "TEXT", true, 0, null, 1));
                                                                columns.put("groupid", new androidx.room.c.f.a_2("groupid", "TEXT", true, 0, null, 1));
                                                                columns.put("date", new androidx.room.c.f.a_2("date", "INTEGER", true, 0, null, 1));
                                                                columns.put("multipart_number", new androidx.room.c.f.a_2("multipart_number", "INTEGER", true, 0, null, 1));
                                                                columns.put("is_decrypted", new androidx.room.c.f.a_2("is_decrypted", "INTEGER", true, 0, null, 1));
                                                                columns.put("total_parts", new androidx.room.c.f.a_2("total_parts", "INTEGER", true, 0, null, 1));
                                                                columns.put("is_outgoing", new androidx.room.c.f.a_2("is_outgoing", "INTEGER", true, 0, null, 1));
                                                                columns.put("messagecontent", new androidx.room.c.f.a_2("messagecontent", "TEXT", true, 0, null, 1));
                                                                foreignKeys = new HashSet<>(0);
                                                                indices = new HashSet<>(0);
                                                                expected = new androidx.room.c.f("multipartmessages", columns, foreignKeys, indices);
                                                                found = androidx.room.c.f.a(db, "multipartmessages");
                                                                if (!expected.equals(found)) {
                                                                    return new k.b_2(false, "multipartmessages(com.elvalio.itelmobiledialer.appDatabase.entities.MultiPartMessage).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                                } else {
                                                                    // rate_table expects call_rate as TEXT, matching its
                                                                    // CREATE statement.
                                                                    columns = new HashMap<>(4);
                                                                    columns.put("_id", new androidx.room.c.f.a_2("_id", "INTEGER", true, 1, null, 1));
                                                                    columns.put("country", new androidx.room.c.f.a_2("country", "TEXT", true, 0, null, 1));
                                                                    columns.put("operator", new androidx.room.c.f.a_2("operator", "TEXT", true, 0, null, 1));
                                                                    columns.put("call_rate", new androidx.room.c.f.a_2("call_rate", "TEXT", true, 0, null, 1));
                                                                    foreignKeys = new HashSet<>(0);
                                                                    indices = new HashSet<>(0);
                                                                    expected = new androidx.room.c.f("rate_table", columns, foreignKeys, indices);
                                                                    found = androidx.room.c.f.a(db, "rate_table");
                                                                    if (!expected.equals(found)) {
                                                                        return new k.b_2(false, "rate_table(com.elvalio.itelmobiledialer.appDatabase.entities.Rate).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                                    } else {
                                                                        // recharge_table expects every column as NOT NULL,
                                                                        // refund_text included.
                                                                        columns = new HashMap<>(7);
                                                                        columns.put("_id", new androidx.room.c.f.a_2("_id", "INTEGER", true, 1, null, 1));
                                                                        columns.put("amount", new androidx.room.c.f.a_2("amount", "TEXT", true, 0, null, 1));
                                                                        columns.put("currency_code", new androidx.room.c.f.a_2("currency_code", "TEXT", true, 0, null, 1));
                                                                        columns.put("transaction_id", new androidx.room.c.f.a_2("transaction_id", "TEXT", true, 0, null, 1));
                                                                        columns.put("payment_method", new androidx.room.c.f.a_2("payment_method", "TEXT", true, 0, null, 1));
                                                                        columns.put("status", new androidx.room.c.f.a_2("status", "INTEGER", true, 0, null, 1));
                                                                        columns.put("refund_text", new androidx.room.c.f.a_2("refund_text", "TEXT", true, 0, null, 1));
                                                                        foreignKeys = new HashSet<>(0);
                                                                        indices = new HashSet<>(0);
                                                                        expected = new androidx.room.c.f("recharge_table", columns, foreignKeys, indices);
                                                                        found = androidx.room.c.f.a(db, "recharge_table");
                                                                        if (!expected.equals(found)) {
                                                                            return new k.b_2(false, "recharge_table(com.elvalio.itelmobiledialer.appDatabase.entities.Recharge).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                                        } else {
                                                                            // retry expects callerid as its key and
                                                                            // exact_retry_time as nullable.
                                                                            columns = new HashMap<>(7);
                                                                            columns.put("callerid", new androidx.room.c.f.a_2("callerid", "TEXT", true, 1, null, 1));
                                                                            columns.put("number", new androidx.room.c.f.a_2("number", "TEXT", false, 0, null, 1));
                                                                            columns.put("exact_retry_time", new androidx.room.c.f.a_2("exact_retry_time", "INTEGER", false, 0, null, 1));
                                                                            columns.put("retry_time", new androidx.room.c.f.a_2("retry_time", "INTEGER", true, 0, null, 1));
                                                                            columns.put("retry_count", new androidx.room.c.f.a_2("retry_count", "INTEGER", true, 0, null, 1));
                                                                            columns.put("type", new androidx.room.c.f.a_2("type", "INTEGER", true, 0, null, 1));
                                                                            columns.put("id", new androidx.room.c.f.a_2("id", "TEXT", false, 0, null, 1));
                                                                            foreignKeys = new HashSet<>(0);
                                                                            indices = new HashSet<>(0);
                                                                            expected = new androidx.room.c.f("retry", columns, foreignKeys, indices);
                                                                            found = androidx.room.c.f.a(db, "retry");
                                                                            if (!expected.equals(found)) {
                                                                                return new k.b_2(false, "retry(com.elvalio.itelmobiledialer.appDatabase.entities.RetryEntry).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                                            } else {
                                                                                // subscribed_packages expects only _id as required;
                                                                                // all 13 other columns are nullable text.
                                                                                columns = new HashMap<>(14);
                                                                                columns.put("_id", new androidx.room.c.f.a_2("_id", "INTEGER", true, 1, null, 1));
                                                                                columns.put("package_id", new androidx.room.c.f.a_2("package_id", "TEXT", false, 0, null, 1));
                                                                                columns.put("package_name", new androidx.room.c.f.a_2("package_name", "TEXT", false, 0, null, 1));
                                                                                columns.put("package_value", new androidx.room.c.f.a_2("package_value", "TEXT", false, 0, null, 1));
                                                                                columns.put("package_activation_time", new androidx.room.c.f.a_2("package_activation_time", "TEXT", false, 0, null, 1));
                                                                                columns.put("package_deactivation_time", new androidx.room.c.f.a_2("package_deactivation_time", "TEXT", false, 0, null, 1));
                                                                                columns.put("group_id", new androidx.room.c.f.a_2("group_id", "TEXT", false, 0, null, 1));
                                                                                columns.put("thumbnail", new androidx.room.c.f.a_2("thumbnail", "TEXT", false, 0, null, 1));
                                                                                columns.put("valid_till", new androidx.room.c.f.a_2("valid_till", "TEXT", false, 0, null, 1));
                                                                                columns.put("subtitle", new androidx.room.c.f.a_2("subtitle", "TEXT", false, 0, null, 1));
                                                                                columns.put("unused_balance", new androidx.room.c.f.a_2("unused_balance", "TEXT", false, 0, null, 1));
                                                                                columns.put("available_minutes", new androidx.room.c.f.a_2("available_minutes", "TEXT", false, 0, null, 1));
                                                                                columns.put("package_type", new androidx.room.c.f.a_2("package_type", "TEXT", false, 0, null, 1));
                                                                                columns.put("unused_minutes", new androidx.room.c.f.a_2("unused_minutes", "TEXT", false, 0, null, 1));
                                                                                foreignKeys = new HashSet<>(0);
                                                                                indices = new HashSet<>(0);
                                                                                expected = new androidx.room.c.f("subscribed_packages", columns, foreignKeys, indices);
                                                                                found = androidx.room.c.f.a(db, "subscribed_packages");
                                                                                if (!expected.equals(found)) {
                                                                                    return new k.b_2(false, "subscribed_packages(com.elvalio.itelmobiledialer.appDatabase.entities.SubscribedPackage).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                                                } else {
                                                                                    // subscriber expects 12 columns with _id as the key,
                                                                                    // plus the two indices below.
                                                                                    columns = new HashMap<>(12);
                                                                                    columns.put("_id", new androidx.room.c.f.a_2("_id", "INTEGER", true, 1, null, 1));
                                                                                    columns.put("number", new androidx.room.c.f.a_2("number", "TEXT", true, 0, null, 1));
                                                                                    columns.put("name", new androidx.room.c.f.a_2("name", "TEXT", false, 0, null, 1));
                                                                                    columns.put("lookup_key", new androidx.room.c.f.a_2("lookup_key", "TEXT", false, 0, null, 1));
                                                                                    columns.put("presencestate", new androidx.room.c.f.a_2("presencestate", "INTEGER", true, 0, null, 1));
                                                                                    columns.put("presencenote", new androidx.room.c.f.a_2("presencenote", "TEXT", false, 0, null, 1));
                                                                                    columns.put("subscriberimagehash", new androidx.room.c.f.a_2("subscriberimagehash", "TEXT", false, 0, null, 1));
                                                                                    columns.put("last_online_time", new androidx.room.c.f.a_2("last_online_time", "INTEGER", false, 0, null, 1));
                                                                                    columns.put("isfavourite", new androidx.room.c.f.a_2("isfavourite", "INTEGER", true, 0, null, 1));
                                                                                    columns.put("buddy_public_key", new androidx.room.c.f.a_2("buddy_public_key", "TEXT", false, 0, null, 1));
                                                                                    columns.put("buddy_seed", new androidx.room.c.f.a_2("buddy_seed", "TEXT", false, 0, null, 1));
                                                                                    columns.put("callerid", new androidx.room.c.f.a_2("callerid", "TEXT", false, 0, null, 1));
                                                                                    foreignKeys = new HashSet<>(0);
                                                                                    indices = new HashSet<>(2);
                                                                                    // Both subscriber indices are expected as non-unique
                                                                                    // single-column indices.
                                                                                    indices.add(new androidx.room.c.f.d_2("index_subscriber_number", false, Arrays.asList("number")));
                                                                                    indices.add(new androidx.room.c.f.d_2("index_subscriber_callerid", false, Arrays.asList("callerid")));
                                                                                    expected = new androidx.room.c.f("subscriber", columns, foreignKeys, indices);
                                                                                    found = androidx.room.c.f.a(db, "subscriber");
                                                                                    if (!expected.equals(found)) {
                                                                                        return new k.b_2(false, "subscriber(com.elvalio.itelmobiledialer.appDatabase.entities.Subscriber).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                                                    } else {
                                                                                        // subscriber_lookup_table expects three columns and
                                                                                        // one index.
                                                                                        columns = new HashMap<>(3);
                                                                                        columns.put("_id", new androidx.room.c.f.a_2("_id", "INTEGER", true, 1, null, 1));
                                                                                        columns.put("number", new androidx.room.c.f.a_2("number", "TEXT", true, 0, null, 1));
                                                                                        columns.put("lookup_key", new androidx.room.c.f.a_2("lookup_key", "TEXT", false, 0, null, 1));
                                                                                        foreignKeys = new HashSet<>(0);
                                                                                        indices = new HashSet<>(1);
                                                                                        // true here marks the only unique index in the
                                                                                        // schema, matching CREATE UNIQUE INDEX on
                                                                                        // lookup_key.
                                                                                        indices.add(new androidx.room.c.f.d_2("index_subscriber_lookup_table_lookup_key", true, Arrays.asList("lookup_key")));
                                                                                        expected = new androidx.room.c.f("subscriber_lookup_table", columns, foreignKeys, indices);
                                                                                        found = androidx.room.c.f.a(db, "subscriber_lookup_table");
                                                                                        if (!expected.equals(found)) {
                                                                                            return new k.b_2(false, "subscriber_lookup_table(com.elvalio.itelmobiledialer.appDatabase.entities.SubscriberLookUp).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                                                        } else {
                                                                                            // topuplog expects _id as its key and every other
                                                                                            // column as required.
                                                                                            columns = new HashMap<>(6);
                                                                                            columns.put("_id", new androidx.room.c.f.a_2("_id", "INTEGER", true, 1, null, 1));
                                                                                            columns.put("topupid", new androidx.room.c.f.a_2("topupid", "INTEGER", true, 0, null, 1));
                                                                                            columns.put("number", new androidx.room.c.f.a_2("number", "TEXT", true, 0, null, 1));
                                                                                            columns.put("amount", new androidx.room.c.f.a_2("amount", "TEXT", true, 0, null, 1));
                                                                                            columns.put("status", new androidx.room.c.f.a_2("status", "INTEGER", true, 0, null, 1));
                                                                                            columns.put("date", new androidx.room.c.f.a_2("date", "INTEGER", true, 0, null, 1));
                                                                                            foreignKeys = new HashSet<>(0);
                                                                                            indices = new HashSet<>(0);
                                                                                            expected = new androidx.room.c.f("topuplog", columns, foreignKeys, indices);
                                                                                            found = androidx.room.c.f.a(db, "topuplog");
                                                                                            if (!expected.equals(found)) {
                                                                                                return new k.b_2(false, "topuplog(com.elvalio.itelmobiledialer.appDatabase.entities.TopUpLog).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                                                            } else {
                                                                                                // burn_message_info expects number as its key and
                                                                                                // callerid as its only nullable column.
                                                                                                columns = new HashMap<>(7);
                                                                                                columns.put("callerid", new androidx.room.c.f.a_2("callerid", "TEXT", false, 0, null, 1));
                                                                                                columns.put("number", new androidx.room.c.f.a_2("number", "TEXT", true, 1, null, 1));
                                                                                                columns.put("entry_type", new androidx.room.c.f.a_2("entry_type", "INTEGER", true, 0, null, 1));
                                                                                                columns.put("burn_entry_time", new androidx.room.c.f.a_2("burn_entry_time", "INTEGER", true, 0, null, 1));
                                                                                                columns.put("burn_time", new androidx.room.c.f.a_2("burn_time", "INTEGER", true, 0, null, 1));
                                                                                                columns.put("burn_timer_index", new androidx.room.c.f.a_2("burn_timer_index", "INTEGER", true, 0, null, 1));
                                                                                                columns.put("messagetype", new androidx.room.c.f.a_2("messagetype", "INTEGER", true, 0, null, 1));
                                                                                                foreignKeys = new HashSet<>(0);
                                                                                                indices = new HashSet<>(0);
                                                                                                expected = new androidx.room.c.f("burn_message_info", columns, foreignKeys, indices);
                                                                                                found = androidx.room.c.f.a(db, "burn_message_info");
                                                                                                if (!expected.equals(found)) {
                                                                                                    return new k.b_2(false, "burn_message_info(com.elvalio.itelmobiledialer.appDatabase.entities.BurnMessageInfo).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                                                                } else {
                                                                                                    // burn_timers expects target as its key and two
                                                                                                    // required integers.
                                                                                                    columns = new HashMap<>(3);
                                                                                                    columns.put("target", new androidx.room.c.f.a_2("target", "TEXT", true, 1, null, 1));
                                                                                                    columns.put("burn_timer_selection_index", new androidx.room.c.f.a_2("burn_timer_selection_index", "INTEGER", true, 0, null, 1));
                                                                                                    columns.put("burn_time_millis", new androidx.room.c.f.a_2("burn_time_millis", "INTEGER", true, 0, null, 1));
                                                                                                    foreignKeys = new HashSet<>(0);
                                                                                                    indices = new HashSet<>(0);
                                                                                                    expected = new androidx.room.c.f("burn_timers", columns, foreignKeys, indices);
                                                                                                    found = androidx.room.c.f.a(db, "burn_timers");
                                                                                                    if (!expected.equals(found)) {
                                                                                                        return new k.b_2(false, "burn_timers(com.elvalio.itelmobiledialer.appDatabase.entities.BurnTimer).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                                                                    } else {
                                                                                                        // custom_notification_param expects 10 columns, two
                                                                                                        // of them with defaults.
                                                                                                        columns = new HashMap<>(10);
                                                                                                        columns.put("target", new androidx.room.c.f.a_2("target", "TEXT", true, 1, null, 1));
                                                                                                        columns.put("call_ring_tone", new androidx.room.c.f.a_2("call_ring_tone", "TEXT", false, 0, null, 1));
                                                                                                        columns.put("call_vibration", new androidx.room.c.f.a_2("call_vibration", "INTEGER", true, 0, null, 1));
                                                                                                        columns.put("popup_notification", new androidx.room.c.f.a_2("popup_notification", "INTEGER", true, 0, null, 1));
                                                                                                        columns.put("message_ring_tone", new androidx.room.c.f.a_2("message_ring_tone", "TEXT", false, 0, null, 1));
                                                                                                        columns.put("message_vibration", new androidx.room.c.f.a_2("message_vibration", "INTEGER", true, 0, null, 1));
                                                                                                        columns.put("notification_id", new androidx.room.c.f.a_2("notification_id", "TEXT", false, 0, null, 1));
                                                                                                        columns.put("custom_notification_enable", new androidx.room.c.f.a_2("custom_notification_enable", "INTEGER", true, 0, null, 1));
                                                                                                        // Both defaults are given as the text 1, matching
                                                                                                        // DEFAULT 1 in the CREATE statement.
                                                                                                        columns.put("group_notification_allowed", new androidx.room.c.f.a_2("group_notification_allowed", "INTEGER", true, 0, "1", 1));
                                                                                                        columns.put("call_sound", new androidx.room.c.f.a_2("call_sound", "INTEGER", true, 0, "1", 1));
                                                                                                        foreignKeys = new HashSet<>(0);
                                                                                                        indices = new HashSet<>(0);
                                                                                                        expected = new androidx.room.c.f("custom_notification_param", columns, foreignKeys, indices);
                                                                                                        found = androidx.room.c.f.a(db, "custom_notification_param");
                                                                                                        if (!expected.equals(found)) {
                                                                                                            return new k.b_2(false, "custom_notification_param(com.elvalio.itelmobiledialer.appDatabase.entities.CustomNotificationParam).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                                                                        } else {
                                                                                                            // reaction expects id as its key and two required
                                                                                                            // integers.
                                                                                                            columns = new HashMap<>(5);
                                                                                                            columns.put("id", new androidx.room.c.f.a_2("id", "INTEGER", true, 1, null, 1));
                                                                                                            columns.put("ocid", new androidx.room.c.f.a_2("ocid", "TEXT", false, 0, null, 1));
                                                                                                            columns.put("sender", new androidx.room.c.f.a_2("sender", "TEXT", false, 0, null, 1));
                                                                                                            columns.put("reaction_time", new androidx.room.c.f.a_2("reaction_time", "INTEGER", true, 0, null, 1));
                                                                                                            columns.put("reaction_index", new androidx.room.c.f.a_2("reaction_index", "INTEGER", true, 0, null, 1));
                                                                                                            foreignKeys = new HashSet<>(0);
                                                                                                            indices = new HashSet<>(0);
                                                                                                            expected = new androidx.room.c.f("reaction", columns, foreignKeys, indices);
                                                                                                            found = androidx.room.c.f.a(db, "reaction");
                                                                                                            if (!expected.equals(found)) {
                                                                                                                return new k.b_2(false, "reaction(com.elvalio.itelmobiledialer.appDatabase.entities.Reaction).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                                                                            } else {
                                                                                                                // voice_mail expects nine columns whose names keep
                                                                                                                // the same mixed case used in its CREATE statement.
                                                                                                                columns = new HashMap<>(9);
                                                                                                                columns.put("_id", new androidx.room.c.f.a_2("_id", "INTEGER", true, 1, null, 1));
                                                                                                                columns.put("Sender", new androidx.room.c.f.a_2("Sender", "TEXT", false, 0, null, 1));
                                                                                                                columns.put("ReceivedTimeStamp", new androidx.room.c.f.a_2("ReceivedTimeStamp", "TEXT", false, 0, null, 1));
                                                                                                                columns.put("FileName", new androidx.room.c.f.a_2("FileName", "TEXT", false, 0, null, 1));
                                                                                                                columns.put("FileURL", new androidx.room.c.f.a_2("FileURL", "TEXT", false, 0, null, 1));
                                                                                                                columns.put("Receiver", new androidx.room.c.f.a_2("Receiver", "TEXT", false, 0, null, 1));
                                                                                                                columns.put("ReadTimeStamp", new androidx.room.c.f.a_2("ReadTimeStamp", "TEXT", false, 0, null, 1));
                                                                                                                columns.put("status", new androidx.room.c.f.a_2("status", "TEXT", false, 0, null, 1));
                                                                                                                columns.put("voiceMailID", new androidx.room.c.f.a_2("voiceMailID", "TEXT", false, 0, null, 1));
                                                                                                                foreignKeys = new HashSet<>(0);
                                                                                                                indices = new HashSet<>(0);
                                                                                                                expected = new androidx.room.c.f("voice_mail", columns, foreignKeys, indices);
                                                                                                                found = androidx.room.c.f.a(db, "voice_mail");
                                                                                                                if (!expected.equals(found)) {
                                                                                                                    return new k.b_2(false, "voice_mail(com.elvalio.itelmobiledialer.appDatabase.entities.VoiceMail).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                                                                                } else {
                                                                                                                    // message_notification_status expects a text key and
                                                                                                                    // one required integer.
                                                                                                                    columns = new HashMap<>(2);
                                                                                                                    columns.put("number_group_id", new androidx.room.c.f.a_2("number_group_id", "TEXT", true, 1, null, 1));
                                                                                                                    columns.put("notification_status", new androidx.room.c.f.a_2("notification_status", "INTEGER", true, 0, null, 1));
                                                                                                                    foreignKeys = new HashSet<>(0);
                                                                                                                    indices = new HashSet<>(0);
                                                                                                                    expected = new androidx.room.c.f("message_notification_status", columns, foreignKeys, indices);
                                                                                                                    found = androidx.room.c.f.a(db, "message_notification_status");
                                                                                                                    if (!expected.equals(found)) {
                                                                                                                        return new k.b_2(false, "message_notification_status(com.elvalio.itelmobiledialer.appDatabase.entities.MessageNotificationStatus).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                                                                                    } else {
                                                                                                                        // AppServerNumberMap expects both columns as
                                                                                                                        // required, with appProcessedNumber as the key.
                                                                                                                        columns = new HashMap<>(2);
                                                                                                                        columns.put("appProcessedNumber", new androidx.room.c.f.a_2("appProcessedNumber", "TEXT", true, 1, null, 1));
                                                                                                                        columns.put("serverPhoneNumber", new androidx.room.c.f.a_2("serverPhoneNumber", "TEXT", true, 0, null, 1));
                                                                                                                        foreignKeys = new HashSet<>(0);
                                                                                                                        indices = new HashSet<>(0);
                                                                                                                        expected = new androidx.room.c.f("AppServerNumberMap", columns, foreignKeys, indices);
                                                                                                                        found = androidx.room.c.f.a(db, "AppServerNumberMap");
                                                                                                                        if (!expected.equals(found)) {
                                                                                                                            return new k.b_2(false, "AppServerNumberMap(com.elvalio.itelmobiledialer.appDatabase.entities.AppServerNumberMap).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                                                                                        } else {
                                                                                                                            // shortcut_entity's key column is put last; the map
                                                                                                                            // is keyed by name, so the order of puts does not
                                                                                                                            // affect the comparison.
                                                                                                                            columns = new HashMap<>(3);
                                                                                                                            columns.put("group_id", new androidx.room.c.f.a_2("group_id", "TEXT", false, 0, null, 1));
                                                                                                                            columns.put("number", new androidx.room.c.f.a_2("number", "TEXT", false, 0, null, 1));
                                                                                                                            columns.put("shortcut_id", new androidx.room.c.f.a_2("shortcut_id", "TEXT", true, 1, null, 1));
                                                                                                                            foreignKeys = new HashSet<>(0);
                                                                                                                            indices = new HashSet<>(0);
                                                                                                                            expected = new androidx.room.c.f("shortcut_entity", columns, foreignKeys, indices);
                                                                                                                            found = androidx.room.c.f.a(db, "shortcut_entity");
                                                                                                                            if (!expected.equals(found)) {
                                                                                                                                return new k.b_2(false, "shortcut_entity(com.elvalio.itelmobiledialer.appDatabase.entities.ShortcutEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                                                                                            } else {
                                                                                                                                // newsfeed expects id as its key and required
                                                                                                                                // category and status columns.
                                                                                                                                columns = new HashMap<>(3);
                                                                                                                                columns.put("id", new androidx.room.c.f.a_2("id", "INTEGER", true, 1, null, 1));
                                                                                                                                columns.put("category", new androidx.room.c.f.a_2("category", "TEXT", true, 0, null, 1));
                                                                                                                                columns.put("status", new androidx.room.c.f.a_2("status", "INTEGER", true, 0, null, 1));
                                                                                                                                foreignKeys = new HashSet<>(0);
                                                                                                                                indices = new HashSet<>(0);
                                                                                                                                expected = new androidx.room.c.f("newsfeed", columns, foreignKeys, indices);
                                                                                                                                found = androidx.room.c.f.a(db, "newsfeed");
                                                                                                                                if (!expected.equals(found)) {
                                                                                                                                    return new k.b_2(false, "newsfeed(com.elvalio.itelmobiledialer.appDatabase.entities.Newsfeed).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                                                                                                } else {
                                                                                                                                    // subscriber_sender_entity is the thirtieth and last
                                                                                                                                    // table checked.
                                                                                                                                    columns = new HashMap<>(7);
                                                                                                                                    columns.put("processed_number", new androidx.room.c.f.a_2("processed_number", "TEXT", true, 1, null, 1));
                                                                                                                                    columns.put("name", new androidx.room.c.f.a_2("name", "TEXT", false, 0, null, 1));
                                                                                                                                    columns.put("caller_id", new androidx.room.c.f.a_2("caller_id", "TEXT", false, 0, null, 1));
                                                                                                                                    columns.put("is_number_in_native_db", new androidx.room.c.f.a_2("is_number_in_native_db", "INTEGER", true, 0, null, 1));
                                                                                                                                    columns.put("subscriber_sending_status", new androidx.room.c.f.a_2("subscriber_sending_status", "INTEGER", true, 0, null, 1));
                                                                                                                                    columns.put("un_subscriber_sending_status", new androidx.room.c.f.a_2("un_subscriber_sending_status", "INTEGER", true, 0, null, 1));
                                                                                                                                    columns.put("last_send_time", new androidx.room.c.f.a_2("last_send_time", "INTEGER", true, 0, null, 1));
                                                                                                                                    foreignKeys = new HashSet<>(0);
                                                                                                                                    indices = new HashSet<>(0);
                                                                                                                                    expected = new androidx.room.c.f("subscriber_sender_entity", columns, foreignKeys, indices);
                                                                                                                                    found = androidx.room.c.f.a(db, "subscriber_sender_entity");
                                                                                                                                    // Returns true with a null message only when all
                                                                                                                                    // thirty tables match; otherwise false with this
                                                                                                                                    // table's message.
                                                                                                                                    return !expected.equals(found) ? new k.b_2(false, "subscriber_sender_entity(com.elvalio.itelmobiledialer.appDatabase.entities.SubscriberSenderEntity).\n Expected:\n" + expected + "\n Found:\n" + found) : new k.b_2(true, null);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }, "d776d6bd565b6dc311bf035f68d793b4", "d5037a6ce9d351c79d8d6a87be6d7672");
        // The configuration starts from databaseConfig.b and then takes databaseConfig.c and the
        // open helper built above.
        androidx.i.a.c_2.b_2.a_2 configuration = androidx.i.a.c_2.b_2.a(databaseConfig.b);
        configuration.b = databaseConfig.c;
        configuration.c = openHelper;
        // The result comes from passing the finished configuration to databaseConfig.a, so this
        // method itself only assembles objects.
        return databaseConfig.a.a(configuration.a());
    }

    // Creates the change observer over all tables
    @Override
    public final androidx.room.g a() {
        // Both maps are empty, so no table is treated as a shadow table and no view is tied to a
        // table.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTable = new HashMap<>(0);
        // Lists the thirty app tables in create order; a table added to the schema has to be added
        // here too, or changes to it go unreported.
        return new androidx.room.g(this, shadowTablesMap, viewTable, "block", "log", "contacts", "did_table", "group_table", "group_message_eligible_table", "location_request_table", "messages", "hidden_message", "persistent", "message_history_time_table", "message_status_table", "multipartmessages", "rate_table", "recharge_table", "retry", "subscribed_packages", "subscriber", "subscriber_lookup_table", "topuplog", "burn_message_info", "burn_timers", "custom_notification_param", "reaction", "voice_mail", "message_notification_status", "AppServerNumberMap", "shortcut_entity",
                "newsfeed", "subscriber_sender_entity");
    }

    /**
     * Lazy, double-checked creation: the unlocked read returns a cached instance, and only a first
     * call takes the lock; if the constructor throws, the field stays null and the next call tries
     * again.
     */
    @Override
    public final ContactDao getContactDao() {
        // Fast path with no lock; once the field is set it is never cleared, so reading it twice
        // here returns the same object.
        if (contactDao != null) {
            return contactDao;
        } else {
            // All getters lock the same monitor, this, so first-time creation of different DAOs
            // runs one at a time, each holding the lock for one check and at most one
            // construction.
            synchronized (this) {
                // Rechecked under the lock because another thread may have built the instance
                // between the unlocked check and acquiring the lock; without it two instances
                // could be made.
                if (contactDao == null) {
                    contactDao = new ContactDao_Impl(this);
                }

                // Returned inside the lock, so the caller gets the instance this thread stored or
                // found.
                return contactDao;
            }
        }
    }

    /**
     * Same pattern as the contact getter; two threads racing on the first call both get the one
     * instance stored under the lock.
     */
    @Override
    public final MessageDao getMessageDao() {
        if (messageDao != null) {
            return messageDao;
        } else {
            synchronized (this) {
                if (messageDao == null) {
                    messageDao = new MessageDao_Impl(this);
                }

                return messageDao;
            }
        }
    }

    /**
     * Builds MessageStatusDao_Impl with this database on first use and returns the cached copy
     * afterwards.
     */
    @Override
    public final MessageStatusDao getMessageStatusDao() {
        if (messageStatusDao != null) {
            return messageStatusDao;
        } else {
            synchronized (this) {
                if (messageStatusDao == null) {
                    messageStatusDao = new MessageStatusDao_Impl(this);
                }

                return messageStatusDao;
            }
        }
    }

    /**
     * Same lazy pattern; the block DAO shares the monitor, this, with every other getter.
     */
    @Override
    public final BlockDao getBlockDao() {
        if (blockDao != null) {
            return blockDao;
        } else {
            synchronized (this) {
                if (blockDao == null) {
                    blockDao = new BlockDao_Impl(this);
                }

                return blockDao;
            }
        }
    }

    /**
     * Returns the one call log DAO instance, building it only when the field is still null under
     * the lock.
     */
    @Override
    public final CallLogDao getCallLogDao() {
        if (callLogDao != null) {
            return callLogDao;
        } else {
            synchronized (this) {
                if (callLogDao == null) {
                    callLogDao = new CallLogDao_Impl(this);
                }

                return callLogDao;
            }
        }
    }

    /**
     * Same double-checked creation; a failed construction leaves didDao null for a later retry.
     */
    @Override
    public final DidDao getDidDao() {
        if (didDao != null) {
            return didDao;
        } else {
            synchronized (this) {
                if (didDao == null) {
                    didDao = new DidDao_Impl(this);
                }

                return didDao;
            }
        }
    }

    /**
     * Lazy rate DAO; after the first call, repeated calls never take the lock.
     */
    @Override
    public final RateDao getRateDao() {
        if (rateDao != null) {
            return rateDao;
        } else {
            synchronized (this) {
                if (rateDao == null) {
                    rateDao = new RateDao_Impl(this);
                }

                return rateDao;
            }
        }
    }

    /**
     * Same pattern; the location request DAO is created once per database object.
     */
    @Override
    public final LocationRequestDao getLocationRequestDao() {
        if (locationRequestDao != null) {
            return locationRequestDao;
        } else {
            synchronized (this) {
                if (locationRequestDao == null) {
                    locationRequestDao = new LocationRequestDao_Impl(this);
                }

                return locationRequestDao;
            }
        }
    }


    /**
     * Lazy group eligibility DAO built with this database; the second null check under the lock
     * keeps creation to one instance.
     */
    @Override
    public final GroupMessageEligibleDao getGroupMessageEligibleDao() {
        if (groupMessageEligibleDao != null) {
            return groupMessageEligibleDao;
        } else {
            synchronized (this) {
                if (groupMessageEligibleDao == null) {
                    groupMessageEligibleDao = new GroupMessageEligibleDao_Impl(this);
                }

                return groupMessageEligibleDao;
            }
        }
    }


    /**
     * Same pattern for the retry DAO; once stored, the volatile field is read without locking.
     */
    @Override
    public final RetryDao getRetryDao() {
        if (retryDao != null) {
            return retryDao;
        } else {
            synchronized (this) {
                if (retryDao == null) {
                    retryDao = new RetryDao_Impl(this);
                }

                return retryDao;
            }
        }
    }

    /**
     * Lazy subscriber DAO; concurrent first callers wait on this and then see the stored instance.
     */
    @Override
    public final SubscriberDao getSubscriberDao() {
        if (subscriberDao != null) {
            return subscriberDao;
        } else {
            synchronized (this) {
                if (subscriberDao == null) {
                    subscriberDao = new SubscriberDao_Impl(this);
                }
                return subscriberDao;
            }
        }
    }

    /**
     * Same pattern; the subscribed packages DAO is built only on first request.
     */
    @Override
    public final SubscribedPackagesDao getSubscribedPackagesDao() {
        if (subscribedPackagesDao != null) {
            return subscribedPackagesDao;
        } else {
            synchronized (this) {
                if (subscribedPackagesDao == null) {
                    subscribedPackagesDao = new SubscribedPackagesDao_Impl(this);
                }

                return subscribedPackagesDao;
            }
        }
    }

    /**
     * Lazy persistent DAO; the field holds the only instance this getter ever returns.
     */
    @Override
    public final PersistentDao getPersistentDao() {
        if (persistentDao != null) {
            return persistentDao;
        } else {
            synchronized (this) {
                if (persistentDao == null) {
                    persistentDao = new PersistentDao_Impl(this);
                }

                return persistentDao;
            }
        }
    }

    /**
     * Same double-checked creation for the subscriber sender DAO.
     */
    @Override
    public final SubscriberSenderDao getSubscriberSenderDao() {
        if (subscriberSenderDao != null) {
            return subscriberSenderDao;
        } else {
            synchronized (this) {
                if (subscriberSenderDao == null) {
                    subscriberSenderDao = new SubscriberSenderDao_Impl(this);
                }

                return subscriberSenderDao;
            }
        }
    }

    /**
     * Lazy message notification DAO built with this database on first call.
     */
    @Override
    public final MessageNotificationDao getMessageNotificationDao() {
        if (messageNotificationDao != null) {
            return messageNotificationDao;
        } else {
            synchronized (this) {
                if (messageNotificationDao == null) {
                    messageNotificationDao = new MessageNotificationDao_Impl(this);
                }

                return messageNotificationDao;
            }
        }
    }


    /**
     * Same pattern; the app-to-server number map DAO is created at most once.
     */
    @Override
    public final AppServerNumberMapDao getAppServerNumberMapDao() {
        if (appServerNumberMapDao != null) {
            return appServerNumberMapDao;
        } else {
            synchronized (this) {
                if (appServerNumberMapDao == null) {
                    appServerNumberMapDao = new AppServerNumberMapDao_Impl(this);
                }

                return appServerNumberMapDao;
            }
        }
    }

    /**
     * Lazy shortcut DAO; a constructor exception propagates and leaves the field unset.
     */
    @Override
    public final ShortcutDao getShortcutDao() {
        if (shortcutDao != null) {
            return shortcutDao;
        } else {
            synchronized (this) {
                if (shortcutDao == null) {
                    shortcutDao = new ShortcutDao_Impl(this);
                }

                return shortcutDao;
            }
        }
    }

    /**
     * Same pattern for the group DAO, sharing the lock on this.
     */
    @Override
    public final GroupDao getGroupDao() {
        if (groupDao != null) {
            return groupDao;
        } else {
            synchronized (this) {
                if (groupDao == null) {
                    groupDao = new GroupDao_Impl(this);
                }

                return groupDao;
            }
        }
    }

    /**
     * Lazy voice mail DAO, cached in its volatile field after the first call.
     */
    @Override
    public final VoiceMailDao getVoiceMailDao() {
        if (voiceMailDao != null) {
            return voiceMailDao;
        } else {
            synchronized (this) {
                if (voiceMailDao == null) {
                    voiceMailDao = new VoiceMailDao_Impl(this);
                }

                return voiceMailDao;
            }
        }
    }

    /**
     * Same pattern; the multipart message DAO is built once under the lock.
     */
    @Override
    public final MultiPartMessageDao getMultiPartMessageDao() {
        if (multiPartMessageDao != null) {
            return multiPartMessageDao;
        } else {
            synchronized (this) {
                if (multiPartMessageDao == null) {
                    multiPartMessageDao = new MultiPartMessageDao_Impl(this);
                }

                return multiPartMessageDao;
            }
        }
    }

    /**
     * Lazy reaction DAO; later calls skip the synchronized block.
     */
    @Override
    public final ReactionDao getReactionDao() {
        if (reactionDao != null) {
            return reactionDao;
        } else {
            synchronized (this) {
                if (reactionDao == null) {
                    reactionDao = new ReactionDao_Impl(this);
                }

                return reactionDao;
            }
        }
    }

    /**
     * Same double-checked creation for the newsfeed DAO.
     */
    @Override
    public final NewsfeedDao getNewsfeedDao() {
        if (newsfeedDao != null) {
            return newsfeedDao;
        } else {
            synchronized (this) {
                if (newsfeedDao == null) {
                    newsfeedDao = new NewsfeedDao_Impl(this);
                }

                return newsfeedDao;
            }
        }
    }

    /**
     * Lazy subscriber lookup DAO built with this database.
     */
    @Override
    public final SubscriberLookupDao getSubscriberLookupDao() {
        if (subscriberLookupDao != null) {
            return subscriberLookupDao;
        } else {
            synchronized (this) {
                if (subscriberLookupDao == null) {
                    subscriberLookupDao = new SubscriberLookupDao_Impl(this);
                }

                return subscriberLookupDao;
            }
        }
    }

    /**
     * Same pattern; the recharge DAO is created once and reused.
     */
    @Override
    public final RechargeDao getRechargeDao() {
        if (rechargeDao != null) {
            return rechargeDao;
        } else {
            synchronized (this) {
                if (rechargeDao == null) {
                    rechargeDao = new RechargeDao_Impl(this);
                }

                return rechargeDao;
            }
        }
    }

    /**
     * Lazy hidden message DAO, created only when first requested.
     */
    @Override
    public final HiddenMessageDao getHiddenMessageDao() {
        if (hiddenMessageDao != null) {
            return hiddenMessageDao;
        } else {
            synchronized (this) {
                if (hiddenMessageDao == null) {
                    hiddenMessageDao = new HiddenMessageDao_Impl(this);
                }

                return hiddenMessageDao;
            }
        }
    }

    /**
     * Last getter, same pattern: the top-up log DAO is built at most once and then returned
     * without locking.
     */
    @Override
    public final TopUpLogDao getTopUpLogDao() {
        if (topUpLogDao != null) {
            return topUpLogDao;
        } else {
            synchronized (this) {
                if (topUpLogDao == null) {
                    topUpLogDao = new TopUpLogDao_Impl(this);
                }

                return topUpLogDao;
            }
        }
    }
}
