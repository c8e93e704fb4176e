/*
 * Defines the SQLite schema of the app's local database and hands out one data-access object per
 * entity group. RoomOpenHelper drives the lifecycle: a fresh file gets createAllTables then
 * onCreate, every open ends in onOpen, onValidateSchema checks the live tables against the
 * expected layout when the helper asks for a check, and a destructive reset calls dropAllTables.
 * The same 32 table names appear in the same order in the create, drop, validate,
 * invalidation-tracker and clear lists, so adding or renaming a table means editing all of them
 * together with the schema version and the stored identity string. The DAO accessors each build
 * one instance on first use under a lock on this database, and getRequiredTypeConverters reports
 * which converters those instances need.
 */
package com.solnetro.base.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.solnetro.base.data.db.dao.BlockDao;
import com.solnetro.base.data.db.dao.BlockDao_Impl;
import com.solnetro.base.data.db.dao.BurnMessageInfoDao;
import com.solnetro.base.data.db.dao.BurnMessageInfoDao_Impl;
import com.solnetro.base.data.db.dao.BurnTimerDao;
import com.solnetro.base.data.db.dao.BurnTimerDao_Impl;
import com.solnetro.base.data.db.dao.CallLogDao;
import com.solnetro.base.data.db.dao.CallLogDao_Impl;
import com.solnetro.base.data.db.dao.ContactDao;
import com.solnetro.base.data.db.dao.ContactDao_Impl;
import com.solnetro.base.data.db.dao.CustomNotificationParamsDao;
import com.solnetro.base.data.db.dao.CustomNotificationParamsDao_Impl;
import com.solnetro.base.data.db.dao.DIDDao;
import com.solnetro.base.data.db.dao.DIDDao_Impl;
import com.solnetro.base.data.db.dao.GoogleInAppPurchaseDao;
import com.solnetro.base.data.db.dao.GoogleInAppPurchaseDao_Impl;
import com.solnetro.base.data.db.dao.GroupDao;
import com.solnetro.base.data.db.dao.GroupDao_Impl;
import com.solnetro.base.data.db.dao.GroupMessageEligibleDao;
import com.solnetro.base.data.db.dao.GroupMessageEligibleDao_Impl;
import com.solnetro.base.data.db.dao.HiddenMessageDao;
import com.solnetro.base.data.db.dao.HiddenMessageDao_Impl;
import com.solnetro.base.data.db.dao.ImTimePairDao;
import com.solnetro.base.data.db.dao.ImTimePairDao_Impl;
import com.solnetro.base.data.db.dao.LocationRequestDao;
import com.solnetro.base.data.db.dao.LocationRequestDao_Impl;
import com.solnetro.base.data.db.dao.MessageDao;
import com.solnetro.base.data.db.dao.MessageDao_Impl;
import com.solnetro.base.data.db.dao.MessageHistoryTimeDao;
import com.solnetro.base.data.db.dao.MessageHistoryTimeDao_Impl;
import com.solnetro.base.data.db.dao.MessageNotificationStatusDao;
import com.solnetro.base.data.db.dao.MessageNotificationStatusDao_Impl;
import com.solnetro.base.data.db.dao.MessageStatusDao;
import com.solnetro.base.data.db.dao.MessageStatusDao_Impl;
import com.solnetro.base.data.db.dao.PersistentDao;
import com.solnetro.base.data.db.dao.PersistentDao_Impl;
import com.solnetro.base.data.db.dao.RateDao;
import com.solnetro.base.data.db.dao.RateDao_Impl;
import com.solnetro.base.data.db.dao.ReactionDao;
import com.solnetro.base.data.db.dao.ReactionDao_Impl;
import com.solnetro.base.data.db.dao.RechargeDao;
import com.solnetro.base.data.db.dao.RechargeDao_Impl;
import com.solnetro.base.data.db.dao.RetryDao;
import com.solnetro.base.data.db.dao.RetryDao_Impl;
import com.solnetro.base.data.db.dao.ScheduleRoamingItemDao;
import com.solnetro.base.data.db.dao.ScheduleRoamingItemDao_Impl;
import com.solnetro.base.data.db.dao.ShortcutEntityDao;
import com.solnetro.base.data.db.dao.ShortcutEntityDao_Impl;
import com.solnetro.base.data.db.dao.SubscribedPackageDao;
import com.solnetro.base.data.db.dao.SubscribedPackageDao_Impl;
import com.solnetro.base.data.db.dao.SubscriberDao;
import com.solnetro.base.data.db.dao.SubscriberDao_Impl;
import com.solnetro.base.data.db.dao.SubscriberLookUpDao;
import com.solnetro.base.data.db.dao.SubscriberLookUpDao_Impl;
import com.solnetro.base.data.db.dao.SubscriberSenderEntityDao;
import com.solnetro.base.data.db.dao.SubscriberSenderEntityDao_Impl;
import com.solnetro.base.data.db.dao.TopUpLogDao;
import com.solnetro.base.data.db.dao.TopUpLogDao_Impl;
import com.solnetro.base.data.db.dao.VoiceMailDao;
import com.solnetro.base.data.db.dao.VoiceMailDao_Impl;
import com.solnetro.base.data.db.newsfeed.NewsfeedDao;
import com.solnetro.base.data.db.newsfeed.NewsfeedDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind AppDatabase: it supplies the open helper, the invalidation tracker, the
 * bulk clear and the DAO accessors the abstract base declares. No table here has a foreign key, so
 * no statement in this class depends on the order in which tables are created, dropped or emptied.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled at most once by its accessor below; volatile makes
  // the first null check outside the lock see a fully built object written by another thread. Once
  // set, a field is never reset, so every caller of an accessor shares one instance for the life
  // of this database object.
  private volatile CallLogDao _callLogDao;

  private volatile SubscriberDao _subscriberDao;

  private volatile SubscriberLookUpDao _subscriberLookUpDao;

  private volatile MessageDao _messageDao;

  private volatile MessageNotificationStatusDao _messageNotificationStatusDao;

  private volatile GroupDao _groupDao;

  private volatile GroupMessageEligibleDao _groupMessageEligibleDao;

  // Filled by getImTimePairDao, the only accessor here with a get prefix; a rename in AppDatabase
  // has to be mirrored in that override.
  private volatile ImTimePairDao _imTimePairDao;

  private volatile ContactDao _contactDao;

  private volatile BlockDao _blockDao;

  private volatile MessageStatusDao _messageStatusDao;

  private volatile ReactionDao _reactionDao;

  private volatile LocationRequestDao _locationRequestDao;

  // Filled by didDao; the field name keeps the capitalised form of the type, not the accessor's
  // spelling.
  private volatile DIDDao _dIDDao;

  private volatile VoiceMailDao _voiceMailDao;

  private volatile ScheduleRoamingItemDao _scheduleRoamingItemDao;

  private volatile CustomNotificationParamsDao _customNotificationParamsDao;

  private volatile GoogleInAppPurchaseDao _googleInAppPurchaseDao;

  private volatile ShortcutEntityDao _shortcutEntityDao;

  private volatile SubscriberSenderEntityDao _subscriberSenderEntityDao;

  private volatile HiddenMessageDao _hiddenMessageDao;

  private volatile PersistentDao _persistentDao;

  private volatile TopUpLogDao _topUpLogDao;

  private volatile RechargeDao _rechargeDao;

  private volatile RateDao _rateDao;

  private volatile MessageHistoryTimeDao _messageHistoryTimeDao;

  private volatile SubscribedPackageDao _subscribedPackageDao;

  private volatile BurnMessageInfoDao _burnMessageInfoDao;

  private volatile BurnTimerDao _burnTimerDao;

  private volatile RetryDao _retryDao;

  // The only DAO field whose type comes from the newsfeed subpackage; it follows the same lazy
  // pattern as the others.
  private volatile NewsfeedDao _newsfeedDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Builds the callback that RoomOpenHelper runs against the raw SQLite file; the 21 given to
    // the Delegate is the schema version, so any table, column or index change below needs a new
    // number plus a matching migration. The two strings passed after the delegate are the expected
    // identity string and a legacy one; the first must equal the literal written into
    // room_master_table in createAllTables, or the open fails on its identity check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(21) {
      // Runs only when the file has no schema yet, or during a destructive reset right after
      // dropAllTables. Every statement uses IF NOT EXISTS, so running it twice does no harm, but
      // it never alters a table that already exists with a different shape.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The key is number, not _id, so two blocks of the same number collide; _id is NOT NULL
        // without being a key, so inserts must always supply it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `block` (`_id` INTEGER NOT NULL, `number` TEXT NOT NULL, PRIMARY KEY(`number`))");
        // _id is an AUTOINCREMENT key, so SQLite never reuses the id of a deleted row. is_deleted
        // and consecutive_id default to 0: an insert that omits both stores 0 in each, and
        // onValidateSchema expects these defaults as the text "0".
        db.execSQL("CREATE TABLE IF NOT EXISTS `log` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `callId` TEXT NOT NULL, `number` TEXT NOT NULL, `type` INTEGER NOT NULL, `call_type` INTEGER NOT NULL, `call_rate` REAL NOT NULL, `is_video_call` INTEGER NOT NULL, `date` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `processed_number` TEXT, `record_file_path` TEXT, `groupid` TEXT, `is_deleted` INTEGER NOT NULL DEFAULT 0, `consecutive_id` INTEGER NOT NULL DEFAULT 0)");
        // The log indexes below back lookups by number, callId, consecutive_id, call_type and
        // processed_number; the pair index on (number, processed_number) also serves filters on
        // number alone, because number is its leading column.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_log_number` ON `log` (`number`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_log_callId` ON `log` (`callId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_log_consecutive_id` ON `log` (`consecutive_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_log_call_type` ON `log` (`call_type`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_log_number_processed_number` ON `log` (`number`, `processed_number`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_log_processed_number` ON `log` (`processed_number`)");
        // processed_number is the primary key and must not be null, while the raw number column is
        // indexed but need not be unique, so two contacts can share a raw number if their
        // processed forms differ.
        db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`number` TEXT NOT NULL, `name` TEXT, `lookup_key` TEXT NOT NULL, `contact_id` TEXT NOT NULL, `photo_uri` TEXT, `processed_number` TEXT NOT NULL, `is_favourite` INTEGER NOT NULL, `publicKey` TEXT, `seed` TEXT, `designation` TEXT, `officeName` TEXT, `isDeleted` INTEGER NOT NULL, `isSignedUp` INTEGER NOT NULL, `profilePicture` TEXT, `profileHash` TEXT, `email` TEXT, `phoneNumber` TEXT, `sortOrder` TEXT, `isBlocked` INTEGER NOT NULL, PRIMARY KEY(`processed_number`))");
        // This index and the five after it must match, name for name, the contacts index set in
        // onValidateSchema, or the open fails validation.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_contacts_processed_number` ON `contacts` (`processed_number`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_contacts_number` ON `contacts` (`number`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_contacts_phoneNumber` ON `contacts` (`phoneNumber`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_contacts_lookup_key` ON `contacts` (`lookup_key`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_contacts_profilePicture` ON `contacts` (`profilePicture`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_contacts_number_processed_number` ON `contacts` (`number`, `processed_number`)");
        // did_id is the lone INTEGER primary key, so SQLite treats it as the rowid: inserting a
        // row with did_id null gets the next free number rather than storing null. Most other
        // columns are NOT NULL, so an insert must fill the three rates, both costs and both
        // country fields.
        db.execSQL("CREATE TABLE IF NOT EXISTS `did_table` (`verificationStatus` TEXT NOT NULL, `did_id` INTEGER, `didOwner` INTEGER, `didNumber` TEXT NOT NULL, `didPrefix` TEXT, `expiredDate` TEXT NOT NULL, `orderDateTimestamp` INTEGER NOT NULL, `rate` REAL NOT NULL, `setupCost` REAL NOT NULL, `forwardedNumber` TEXT, `expireAfterInSec` INTEGER NOT NULL, `expireTimestamp` INTEGER NOT NULL, `didServiceType` TEXT NOT NULL, `type` TEXT NOT NULL, `monthlyRate` REAL NOT NULL, `quarterlyRate` REAL NOT NULL, `yearlyRate` REAL NOT NULL, `rejectReason` TEXT, `isAutoRenew` INTEGER NOT NULL, `needVerification` INTEGER NOT NULL, `restrictionMsg` TEXT, `countryName` TEXT NOT NULL, `countryISO2` TEXT NOT NULL, `unSubscribed` INTEGER NOT NULL, `socialMediaFlag` INTEGER NOT NULL, PRIMARY KEY(`did_id`))");
        // groupid is the key and must be non-null; number, creator, member and creatorNumber are
        // also NOT NULL, so a partially known group cannot be written.
        db.execSQL("CREATE TABLE IF NOT EXISTS `group_table` (`_id` INTEGER NOT NULL, `groupid` TEXT NOT NULL, `groupname` TEXT, `groupimage` TEXT, `number` TEXT NOT NULL, `creator` INTEGER NOT NULL, `member` INTEGER NOT NULL, `creatorNumber` TEXT NOT NULL, `group_type` INTEGER NOT NULL, `buddy_public_key` TEXT, `buddy_seed` TEXT, `group_private_key` TEXT, `is_encrypted_group` INTEGER NOT NULL, `is_broadcast_group` INTEGER NOT NULL, `group_admins` TEXT, PRIMARY KEY(`groupid`))");
        // The two composite indexes at the end, (groupid, number) and (groupid, member), let one
        // index scan cover queries that filter a group by a second column; filters on number alone
        // use the separate number index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_table_groupid` ON `group_table` (`groupid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_table_groupname` ON `group_table` (`groupname`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_table_number` ON `group_table` (`number`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_table_group_admins` ON `group_table` (`group_admins`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_table_is_encrypted_group` ON `group_table` (`is_encrypted_group`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_table_groupid_number` ON `group_table` (`groupid`, `number`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_table_groupid_member` ON `group_table` (`groupid`, `member`)");
        // _id is an INTEGER NOT NULL key and so the rowid; groupid may be null, and no index
        // covers callerid or groupid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `group_message_eligible_table` (`_id` INTEGER NOT NULL, `callerid` TEXT NOT NULL, `groupid` TEXT, `eligibleCount` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // One row per number because number is the key; the expiry time may be null, so readers
        // must handle a request that has none.
        db.execSQL("CREATE TABLE IF NOT EXISTS `location_request_table` (`_id` INTEGER NOT NULL, `number` TEXT NOT NULL, `location_request_expire_time` INTEGER, PRIMARY KEY(`number`))");
        // callerid is the text primary key, so a second message with the same callerid conflicts
        // with the first; _id is NOT NULL but not a key. Of 36 columns only groupid, filepath,
        // received and the quote, link, mime, query, ocid, qcid, long-text and broadcast-id
        // columns may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`_id` INTEGER NOT NULL, `groupid` TEXT, `filepath` TEXT, `messagetype` INTEGER NOT NULL, `deliverystatus` INTEGER NOT NULL, `notification` INTEGER NOT NULL, `received` INTEGER, `editcount` INTEGER NOT NULL, `futuresendtime` INTEGER NOT NULL, `send_original_timestamp` INTEGER NOT NULL, `seentime` INTEGER NOT NULL, `query_id` TEXT, `mime_type` TEXT, `is_decrypted` INTEGER NOT NULL, `is_encrypted` INTEGER NOT NULL, `ocid` TEXT, `qcid` TEXT, `quote_preview_content` TEXT, `quote_from_user` TEXT, `quote_file_path` TEXT, `is_emo_only` INTEGER NOT NULL, `long_message` TEXT, `is_im_ready_for_view` INTEGER NOT NULL, `burn_timer_millis` INTEGER NOT NULL, `burn__scheduled_timestamp` INTEGER NOT NULL, `callerid` TEXT NOT NULL, `number` TEXT NOT NULL, `date` INTEGER NOT NULL, `messagecontent` TEXT NOT NULL, `display_time` INTEGER NOT NULL, `link_preview_info` TEXT, `test` INTEGER NOT NULL, `is_confined` INTEGER NOT NULL, `importance_status` INTEGER NOT NULL, `broadcast_message_id` TEXT, `is_broadcast_message` INTEGER NOT NULL, PRIMARY KEY(`callerid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_groupid` ON `messages` (`groupid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_number` ON `messages` (`number`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_mime_type` ON `messages` (`mime_type`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_date` ON `messages` (`date`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_is_im_ready_for_view` ON `messages` (`is_im_ready_for_view`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_is_encrypted` ON `messages` (`is_encrypted`)");
        // The five-column index can serve a query that fixes number, then groupid, then the two
        // flags and ranges over date; a query that skips number cannot use it as a prefix and
        // falls back to the single-column indexes above.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_number_groupid_is_encrypted_is_im_ready_for_view_date` ON `messages` (`number`, `groupid`, `is_encrypted`, `is_im_ready_for_view`, `date`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_callerid` ON `messages` (`callerid`)");
        // The AUTOINCREMENT key means each row gets a fresh id; number and groupid are both
        // nullable, so one row can describe either a single chat or a group chat.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hidden_message` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT, `groupid` TEXT, `is_encrypted` INTEGER NOT NULL, `pin_code` TEXT, `is_group_chat` INTEGER NOT NULL)");
        // pairId is the text key; fromTime and toTime are NOT NULL and indexed alone and together,
        // so a range filter on both can use the composite index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `imTimePair` (`pairId` TEXT NOT NULL, `userId` TEXT, `groupId` TEXT, `fromTime` INTEGER NOT NULL, `toTime` INTEGER NOT NULL, PRIMARY KEY(`pairId`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_imTimePair_userId` ON `imTimePair` (`userId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_imTimePair_groupId` ON `imTimePair` (`groupId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_imTimePair_fromTime` ON `imTimePair` (`fromTime`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_imTimePair_toTime` ON `imTimePair` (`toTime`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_imTimePair_fromTime_toTime` ON `imTimePair` (`fromTime`, `toTime`)");
        // A key-value table: id is the text key and value may be null, so a stored null and a
        // missing key are different states.
        db.execSQL("CREATE TABLE IF NOT EXISTS `persistent` (`id` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`id`))");
        // id is a NOT NULL INTEGER key and so the rowid; both date bounds may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message_history_time_table` (`id` INTEGER NOT NULL, `group_or_user` TEXT, `from_date` INTEGER, `to_date` INTEGER, `is_group_chat` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key is the pair (callerid, number), so one message can carry a separate status row
        // per recipient, and a second row for the same pair conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message_status_table` (`_id` INTEGER NOT NULL, `callerid` TEXT NOT NULL, `number` TEXT NOT NULL, `delivery_time` INTEGER NOT NULL, `seen_time` INTEGER NOT NULL, PRIMARY KEY(`callerid`, `number`))");
        // callerid is the key, as in messages, but groupid here is NOT NULL, so a part with no
        // group must still store some group string.
        db.execSQL("CREATE TABLE IF NOT EXISTS `multipartmessages` (`_id` INTEGER NOT NULL, `callerid` TEXT NOT NULL, `calleridlocal` TEXT, `number` TEXT NOT NULL, `groupid` TEXT NOT NULL, `date` INTEGER NOT NULL, `multipart_number` INTEGER NOT NULL, `is_decrypted` INTEGER NOT NULL, `total_parts` INTEGER NOT NULL, `is_outgoing` INTEGER NOT NULL, `messagecontent` TEXT NOT NULL, PRIMARY KEY(`callerid`))");
        // call_rate is TEXT here while the call log keeps call_rate as REAL; code moving values
        // between the two tables has to convert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `rate_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `country` TEXT NOT NULL, `operator` TEXT NOT NULL, `call_rate` TEXT NOT NULL)");
        // Every column is NOT NULL, refund_text included, so an insert must always supply a string
        // for it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recharge_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amount` TEXT NOT NULL, `currency_code` TEXT NOT NULL, `transaction_id` TEXT NOT NULL, `payment_method` TEXT NOT NULL, `status` INTEGER NOT NULL, `refund_text` TEXT NOT NULL)");
        // One pending retry per callerid; retry_time is required while exact_retry_time may be
        // null, so readers must pick one when both are present.
        db.execSQL("CREATE TABLE IF NOT EXISTS `retry` (`callerid` TEXT NOT NULL, `number` TEXT, `exact_retry_time` INTEGER, `retry_time` INTEGER NOT NULL, `retry_count` INTEGER NOT NULL, `type` INTEGER NOT NULL, `id` TEXT, PRIMARY KEY(`callerid`))");
        // Every column except the AUTOINCREMENT key is nullable TEXT, including times and minute
        // counts, so the database does no numeric checks on them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `subscribed_packages` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_id` TEXT, `package_name` TEXT, `package_value` TEXT, `package_activation_time` TEXT, `package_deactivation_time` TEXT, `group_id` TEXT, `thumbnail` TEXT, `valid_till` TEXT, `subtitle` TEXT, `unused_balance` TEXT, `available_minutes` TEXT, `package_type` TEXT, `unused_minutes` TEXT)");
        // _id is the AUTOINCREMENT key and number is only indexed, not unique, so several
        // subscriber rows may share a number.
        db.execSQL("CREATE TABLE IF NOT EXISTS `subscriber` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT NOT NULL, `name` TEXT, `lookup_key` TEXT, `presencestate` INTEGER NOT NULL, `presencenote` TEXT, `subscriberimagehash` TEXT, `last_online_time` INTEGER, `isfavourite` INTEGER NOT NULL, `buddy_public_key` TEXT, `buddy_seed` TEXT, `callerid` TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_subscriber_number` ON `subscriber` (`number`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_subscriber_lookup_key` ON `subscriber` (`lookup_key`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_subscriber_presencestate` ON `subscriber` (`presencestate`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_subscriber_callerid` ON `subscriber` (`callerid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_subscriber_number_presencestate` ON `subscriber` (`number`, `presencestate`)");
        // Rows get AUTOINCREMENT ids; lookup_key is nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `subscriber_lookup_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT NOT NULL, `lookup_key` TEXT)");
        // The only unique index in the schema: two rows with the same non-null lookup_key fail the
        // insert, while any number of rows may hold null, since SQLite treats nulls as distinct in
        // a unique index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_subscriber_lookup_table_lookup_key` ON `subscriber_lookup_table` (`lookup_key`)");
        // A plain log with an AUTOINCREMENT key; amount is TEXT and status and date are integers,
        // all NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `topuplog` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topupid` INTEGER NOT NULL, `number` TEXT NOT NULL, `amount` TEXT NOT NULL, `status` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
        // number is the key, so at most one burn entry per number; callerId may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `burn_message_info` (`callerId` TEXT, `number` TEXT NOT NULL, `entry_type` INTEGER NOT NULL, `burn_entry_time` INTEGER NOT NULL, `burn_time` INTEGER NOT NULL, `burn_timer_index` INTEGER NOT NULL, `messagetype` INTEGER NOT NULL, PRIMARY KEY(`number`))");
        // target is the key, holding one timer choice and its length in milliseconds per target.
        db.execSQL("CREATE TABLE IF NOT EXISTS `burn_timers` (`target` TEXT NOT NULL, `burn_timer_selection_index` INTEGER NOT NULL, `burn_time_millis` INTEGER NOT NULL, PRIMARY KEY(`target`))");
        // group_notification_allowed and call_sound default to 1: an insert that omits them stores
        // 1 in each, and onValidateSchema expects these defaults as the text "1".
        db.execSQL("CREATE TABLE IF NOT EXISTS `custom_notification_param` (`target` TEXT NOT NULL, `call_ring_tone` TEXT, `call_vibration` INTEGER NOT NULL, `popup_notification` INTEGER NOT NULL, `message_ring_tone` TEXT, `message_vibration` INTEGER NOT NULL, `notification_id` TEXT, `custom_notification_enable` INTEGER NOT NULL, `group_notification_allowed` INTEGER NOT NULL DEFAULT 1, `call_sound` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`target`))");
        // The AUTOINCREMENT id is the only key, so the same sender may hold many reaction rows for
        // one ocid; no index covers ocid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reaction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ocid` TEXT, `sender` TEXT, `reaction_time` INTEGER NOT NULL, `reaction_index` INTEGER NOT NULL)");
        // voiceMailID is the text key; every other column, timestamps included, is nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `voice_mail` (`FileURL` TEXT, `Receiver` TEXT, `ReadTimeStamp` TEXT, `status` TEXT, `voiceMailID` TEXT NOT NULL, `Sender` TEXT, `ReceivedTimeStamp` TEXT, `FileName` TEXT, PRIMARY KEY(`voiceMailID`))");
        // This index duplicates the key column and is still part of the expected layout, so
        // dropping it without a migration fails validation.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_voice_mail_voiceMailID` ON `voice_mail` (`voiceMailID`)");
        // One status value per number_group_id key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message_notification_status` (`number_group_id` TEXT NOT NULL, `notification_status` INTEGER NOT NULL, PRIMARY KEY(`number_group_id`))");
        // A purchase log with an AUTOINCREMENT key; amount, token and product_id are all NOT NULL
        // TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `googleinapppurchase` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amount` TEXT NOT NULL, `token` TEXT NOT NULL, `product_id` TEXT NOT NULL)");
        // shortcut_id is the key; group_id and number may both be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shortcut_entity` (`group_id` TEXT, `number` TEXT, `shortcut_id` TEXT NOT NULL, PRIMARY KEY(`shortcut_id`))");
        // id is an AUTOINCREMENT key declared without NOT NULL, so it may be left null on insert
        // and SQLite assigns one; the date and time parts are separate NOT NULL integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `schedule_roaming_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `millisecond` INTEGER NOT NULL, `uri` TEXT)");
        // processed_number is the key; the two sending statuses and last_send_time are NOT NULL
        // integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `subscriber_sender_entity` (`processed_number` TEXT NOT NULL, `name` TEXT, `caller_id` TEXT, `is_number_in_native_db` INTEGER NOT NULL, `subscriber_sending_status` INTEGER NOT NULL, `un_subscriber_sending_status` INTEGER NOT NULL, `last_send_time` INTEGER NOT NULL, PRIMARY KEY(`processed_number`))");
        // id is a NOT NULL INTEGER key and so the rowid; category and status are required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `newsfeed` (`id` INTEGER NOT NULL, `category` TEXT NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the identity string that RoomOpenHelper reads on later opens to
        // check that the file matches this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE against a fixed id keeps exactly one row, so a rerun overwrites rather
        // than adds; the string must stay identical to the one passed with the delegate.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '879d7b7494a9616364f9071f968a1f1a')");
      }

      // Drops every schema table without a transaction of its own and leaves room_master_table
      // alone; the helper then recreates the tables with createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `block`");
        db.execSQL("DROP TABLE IF EXISTS `log`");
        db.execSQL("DROP TABLE IF EXISTS `contacts`");
        db.execSQL("DROP TABLE IF EXISTS `did_table`");
        db.execSQL("DROP TABLE IF EXISTS `group_table`");
        db.execSQL("DROP TABLE IF EXISTS `group_message_eligible_table`");
        db.execSQL("DROP TABLE IF EXISTS `location_request_table`");
        db.execSQL("DROP TABLE IF EXISTS `messages`");
        db.execSQL("DROP TABLE IF EXISTS `hidden_message`");
        db.execSQL("DROP TABLE IF EXISTS `imTimePair`");
        db.execSQL("DROP TABLE IF EXISTS `persistent`");
        db.execSQL("DROP TABLE IF EXISTS `message_history_time_table`");
        db.execSQL("DROP TABLE IF EXISTS `message_status_table`");
        db.execSQL("DROP TABLE IF EXISTS `multipartmessages`");
        db.execSQL("DROP TABLE IF EXISTS `rate_table`");
        db.execSQL("DROP TABLE IF EXISTS `recharge_table`");
        db.execSQL("DROP TABLE IF EXISTS `retry`");
        db.execSQL("DROP TABLE IF EXISTS `subscribed_packages`");
        db.execSQL("DROP TABLE IF EXISTS `subscriber`");
        db.execSQL("DROP TABLE IF EXISTS `subscriber_lookup_table`");
        db.execSQL("DROP TABLE IF EXISTS `topuplog`");
        db.execSQL("DROP TABLE IF EXISTS `burn_message_info`");
        db.execSQL("DROP TABLE IF EXISTS `burn_timers`");
        db.execSQL("DROP TABLE IF EXISTS `custom_notification_param`");
        db.execSQL("DROP TABLE IF EXISTS `reaction`");
        db.execSQL("DROP TABLE IF EXISTS `voice_mail`");
        db.execSQL("DROP TABLE IF EXISTS `message_notification_status`");
        db.execSQL("DROP TABLE IF EXISTS `googleinapppurchase`");
        db.execSQL("DROP TABLE IF EXISTS `shortcut_entity`");
        db.execSQL("DROP TABLE IF EXISTS `schedule_roaming_item`");
        db.execSQL("DROP TABLE IF EXISTS `subscriber_sender_entity`");
        db.execSQL("DROP TABLE IF EXISTS `newsfeed`");
        // mCallbacks comes from the base class and is null when no callbacks were registered,
        // hence the check before looping.
        if (mCallbacks != null) {
          // The size is read once; callbacks must not add or remove callbacks while this loop
          // runs.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each listener learns that all data was lost, after the drops have run.
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file, so callbacks see empty tables and may seed
      // rows.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migration work.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Publishes the open connection to the base class before anything else, since the tracker
        // and the callbacks below may reach it through the base class.
        mDatabase = db;
        // Sets up change tracking on this connection; it must run before the callbacks so that
        // writes they make are reported to observers.
        internalInitInvalidationTracker(db);
        // User callbacks run last, once the database and the tracker are both ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration step.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes full-text sync triggers so migrations can rework tables; this schema declares no
        // full-text tables, so the step finds none of its own.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: with no full-text tables there are no sync triggers to put back after
      // migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Compares each expected table with what TableInfo.read finds in the file and returns at the
      // first difference, so one run reports one bad table. A false result makes the helper fail
      // the open with the message built here.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each column entry gives name, type affinity, NOT NULL flag, position in the primary key,
        // default value as text and its source; the position is 0 for a column outside the key and
        // counts up from 1 inside it. The map's capacity equals the column count.
        final HashMap<String, TableInfo.Column> _columnsBlock = new HashMap<String, TableInfo.Column>(2);
        // Block's _id has position 0 because the key is number, which has position 1.
        _columnsBlock.put("_id", new TableInfo.Column("_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlock.put("number", new TableInfo.Column("number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that the table has no foreign keys and no named indexes; a stray index
        // in the file makes the comparison fail.
        final HashSet<ForeignKey> _foreignKeysBlock = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesBlock = new HashSet<Index>(0);
        final TableInfo _infoBlock = new TableInfo("block", _columnsBlock, _foreignKeysBlock, _indicesBlock);
        final TableInfo _existingBlock = TableInfo.read(db, "block");
        // A difference in columns, keys or indexes fails the check; the message names the table
        // and prints both the expected and the found layout for the log.
        if (!_infoBlock.equals(_existingBlock)) {
          return new RoomOpenHelper.ValidationResult(false, "block(com.solnetro.base.data.db.entities.Block).\n"
                  + " Expected:\n" + _infoBlock + "\n"
                  + " Found:\n" + _existingBlock);
        }
        // The log table has 14 columns; only _id is in the key, at position 1.
        final HashMap<String, TableInfo.Column> _columnsLog = new HashMap<String, TableInfo.Column>(14);
        _columnsLog.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("callId", new TableInfo.Column("callId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("call_type", new TableInfo.Column("call_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("call_rate", new TableInfo.Column("call_rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("is_video_call", new TableInfo.Column("is_video_call", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("processed_number", new TableInfo.Column("processed_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("record_file_path", new TableInfo.Column("record_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("groupid", new TableInfo.Column("groupid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is compared as text: a column created with DEFAULT 0 matches "0", while one
        // created with no default would not.
        _columnsLog.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("consecutive_id", new TableInfo.Column("consecutive_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysLog = new HashSet<ForeignKey>(0);
        // Six indexes, in the same names, columns and ascending order as the CREATE INDEX
        // statements; the boolean after each name is false because none is unique.
        final HashSet<Index> _indicesLog = new HashSet<Index>(6);
        _indicesLog.add(new Index("index_log_number", false, Arrays.asList("number"), Arrays.asList("ASC")));
        _indicesLog.add(new Index("index_log_callId", false, Arrays.asList("callId"), Arrays.asList("ASC")));
        _indicesLog.add(new Index("index_log_consecutive_id", false, Arrays.asList("consecutive_id"), Arrays.asList("ASC")));
        _indicesLog.add(new Index("index_log_call_type", false, Arrays.asList("call_type"), Arrays.asList("ASC")));
        _indicesLog.add(new Index("index_log_number_processed_number", false, Arrays.asList("number", "processed_number"), Arrays.asList("ASC", "ASC")));
        _indicesLog.add(new Index("index_log_processed_number", false, Arrays.asList("processed_number"), Arrays.asList("ASC")));
        final TableInfo _infoLog = new TableInfo("log", _columnsLog, _foreignKeysLog, _indicesLog);
        final TableInfo _existingLog = TableInfo.read(db, "log");
        if (!_infoLog.equals(_existingLog)) {
          return new RoomOpenHelper.ValidationResult(false, "log(com.solnetro.base.data.db.entities.callLog.CallLog).\n"
                  + " Expected:\n" + _infoLog + "\n"
                  + " Found:\n" + _existingLog);
        }
        // Contacts has 19 columns, and processed_number is its only key column.
        final HashMap<String, TableInfo.Column> _columnsContacts = new HashMap<String, TableInfo.Column>(19);
        _columnsContacts.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("lookup_key", new TableInfo.Column("lookup_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("contact_id", new TableInfo.Column("contact_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("photo_uri", new TableInfo.Column("photo_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 here matches PRIMARY KEY(processed_number) in the CREATE statement.
        _columnsContacts.put("processed_number", new TableInfo.Column("processed_number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("is_favourite", new TableInfo.Column("is_favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("publicKey", new TableInfo.Column("publicKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("seed", new TableInfo.Column("seed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("designation", new TableInfo.Column("designation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("officeName", new TableInfo.Column("officeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("isSignedUp", new TableInfo.Column("isSignedUp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("profilePicture", new TableInfo.Column("profilePicture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("profileHash", new TableInfo.Column("profileHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("sortOrder", new TableInfo.Column("sortOrder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysContacts = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesContacts = new HashSet<Index>(6);
        _indicesContacts.add(new Index("index_contacts_processed_number", false, Arrays.asList("processed_number"), Arrays.asList("ASC")));
        _indicesContacts.add(new Index("index_contacts_number", false, Arrays.asList("number"), Arrays.asList("ASC")));
        _indicesContacts.add(new Index("index_contacts_phoneNumber", false, Arrays.asList("phoneNumber"), Arrays.asList("ASC")));
        _indicesContacts.add(new Index("index_contacts_lookup_key", false, Arrays.asList("lookup_key"), Arrays.asList("ASC")));
        _indicesContacts.add(new Index("index_contacts_profilePicture", false, Arrays.asList("profilePicture"), Arrays.asList("ASC")));
        _indicesContacts.add(new Index("index_contacts_number_processed_number", false, Arrays.asList("number", "processed_number"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoContacts = new TableInfo("contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
        final TableInfo _existingContacts = TableInfo.read(db, "contacts");
        if (!_infoContacts.equals(_existingContacts)) {
          return new RoomOpenHelper.ValidationResult(false, "contacts(com.solnetro.base.data.db.entities.Contact).\n"
                  + " Expected:\n" + _infoContacts + "\n"
                  + " Found:\n" + _existingContacts);
        }
        // The DID table expects 25 columns and no indexes.
        final HashMap<String, TableInfo.Column> _columnsDidTable = new HashMap<String, TableInfo.Column>(25);
        _columnsDidTable.put("verificationStatus", new TableInfo.Column("verificationStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // NOT NULL is false while the key position is 1, matching the nullable INTEGER key in the
        // CREATE statement.
        _columnsDidTable.put("did_id", new TableInfo.Column("did_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDidTable.put("didOwner", new TableInfo.Column("didOwner", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDidTable.put("didNumber", new TableInfo.Column("didNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDidTable.put("didPrefix", new TableInfo.Column("didPrefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDidTable.put("expiredDate", new TableInfo.Column("expiredDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDidTable.put("orderDateTimestamp", new TableInfo.Column("orderDateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDidTable.put("rate", new TableInfo.Column("rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDidTable.put("setupCost", new TableInfo.Column("setupCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDidTable.put("forwardedNumber", new TableInfo.Column("forwardedNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDidTable.put("expireAfterInSec", new TableInfo.Column("expireAfterInSec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDidTable.put("expireTimestamp", new TableInfo.Column("expireTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDidTable.put("didServiceType", new TableInfo.Column("didServiceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDidTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDidTable.put("monthlyRate", new TableInfo.Column("monthlyRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDidTable.put("quarterlyRate", new TableInfo.Column("quarterlyRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDidTable.put("yearlyRate", new TableInfo.Column("yearlyRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDidTable.put("rejectReason", new TableInfo.Column("rejectReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDidTable.put("isAutoRenew", new TableInfo.Column("isAutoRenew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDidTable.put("needVerification", new TableInfo.Column("needVerification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDidTable.put("restrictionMsg", new TableInfo.Column("restrictionMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDidTable.put("countryName", new TableInfo.Column("countryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDidTable.put("countryISO2", new TableInfo.Column("countryISO2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDidTable.put("unSubscribed", new TableInfo.Column("unSubscribed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDidTable.put("socialMediaFlag", new TableInfo.Column("socialMediaFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysDidTable = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesDidTable = new HashSet<Index>(0);
        final TableInfo _infoDidTable = new TableInfo("did_table", _columnsDidTable, _foreignKeysDidTable, _indicesDidTable);
        final TableInfo _existingDidTable = TableInfo.read(db, "did_table");
        if (!_infoDidTable.equals(_existingDidTable)) {
          return new RoomOpenHelper.ValidationResult(false, "did_table(com.solnetro.base.data.model.did.DIDV3).\n"
                  + " Expected:\n" + _infoDidTable + "\n"
                  + " Found:\n" + _existingDidTable);
        }
        // The group table expects 15 columns keyed on groupid, with seven indexes including the
        // two composite ones.
        final HashMap<String, TableInfo.Column> _columnsGroupTable = new HashMap<String, TableInfo.Column>(15);
        _columnsGroupTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupTable.put("groupid", new TableInfo.Column("groupid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupTable.put("groupname", new TableInfo.Column("groupname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupTable.put("groupimage", new TableInfo.Column("groupimage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupTable.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupTable.put("creator", new TableInfo.Column("creator", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupTable.put("member", new TableInfo.Column("member", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupTable.put("creatorNumber", new TableInfo.Column("creatorNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupTable.put("group_type", new TableInfo.Column("group_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupTable.put("buddy_public_key", new TableInfo.Column("buddy_public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupTable.put("buddy_seed", new TableInfo.Column("buddy_seed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupTable.put("group_private_key", new TableInfo.Column("group_private_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupTable.put("is_encrypted_group", new TableInfo.Column("is_encrypted_group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupTable.put("is_broadcast_group", new TableInfo.Column("is_broadcast_group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupTable.put("group_admins", new TableInfo.Column("group_admins", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysGroupTable = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesGroupTable = new HashSet<Index>(7);
        _indicesGroupTable.add(new Index("index_group_table_groupid", false, Arrays.asList("groupid"), Arrays.asList("ASC")));
        _indicesGroupTable.add(new Index("index_group_table_groupname", false, Arrays.asList("groupname"), Arrays.asList("ASC")));
        _indicesGroupTable.add(new Index("index_group_table_number", false, Arrays.asList("number"), Arrays.asList("ASC")));
        _indicesGroupTable.add(new Index("index_group_table_group_admins", false, Arrays.asList("group_admins"), Arrays.asList("ASC")));
        _indicesGroupTable.add(new Index("index_group_table_is_encrypted_group", false, Arrays.asList("is_encrypted_group"), Arrays.asList("ASC")));
        _indicesGroupTable.add(new Index("index_group_table_groupid_number", false, Arrays.asList("groupid", "number"), Arrays.asList("ASC", "ASC")));
        _indicesGroupTable.add(new Index("index_group_table_groupid_member", false, Arrays.asList("groupid", "member"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoGroupTable = new TableInfo("group_table", _columnsGroupTable, _foreignKeysGroupTable, _indicesGroupTable);
        final TableInfo _existingGroupTable = TableInfo.read(db, "group_table");
        if (!_infoGroupTable.equals(_existingGroupTable)) {
          return new RoomOpenHelper.ValidationResult(false, "group_table(com.solnetro.base.data.db.entities.Group).\n"
                  + " Expected:\n" + _infoGroupTable + "\n"
                  + " Found:\n" + _existingGroupTable);
        }
        // Four columns; _id is the key and groupid is the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsGroupMessageEligibleTable = new HashMap<String, TableInfo.Column>(4);
        _columnsGroupMessageEligibleTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessageEligibleTable.put("callerid", new TableInfo.Column("callerid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessageEligibleTable.put("groupid", new TableInfo.Column("groupid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessageEligibleTable.put("eligibleCount", new TableInfo.Column("eligibleCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysGroupMessageEligibleTable = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesGroupMessageEligibleTable = new HashSet<Index>(0);
        final TableInfo _infoGroupMessageEligibleTable = new TableInfo("group_message_eligible_table", _columnsGroupMessageEligibleTable, _foreignKeysGroupMessageEligibleTable, _indicesGroupMessageEligibleTable);
        final TableInfo _existingGroupMessageEligibleTable = TableInfo.read(db, "group_message_eligible_table");
        if (!_infoGroupMessageEligibleTable.equals(_existingGroupMessageEligibleTable)) {
          return new RoomOpenHelper.ValidationResult(false, "group_message_eligible_table(com.solnetro.base.data.db.entities.GroupMessageEligible).\n"
                  + " Expected:\n" + _infoGroupMessageEligibleTable + "\n"
                  + " Found:\n" + _existingGroupMessageEligibleTable);
        }
        // number is the key at position 1; _id is a required column outside the key.
        final HashMap<String, TableInfo.Column> _columnsLocationRequestTable = new HashMap<String, TableInfo.Column>(3);
        _columnsLocationRequestTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationRequestTable.put("number", new TableInfo.Column("number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationRequestTable.put("location_request_expire_time", new TableInfo.Column("location_request_expire_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysLocationRequestTable = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesLocationRequestTable = new HashSet<Index>(0);
        final TableInfo _infoLocationRequestTable = new TableInfo("location_request_table", _columnsLocationRequestTable, _foreignKeysLocationRequestTable, _indicesLocationRequestTable);
        final TableInfo _existingLocationRequestTable = TableInfo.read(db, "location_request_table");
        if (!_infoLocationRequestTable.equals(_existingLocationRequestTable)) {
          return new RoomOpenHelper.ValidationResult(false, "location_request_table(com.solnetro.base.data.db.entities.LocationRequest).\n"
                  + " Expected:\n" + _infoLocationRequestTable + "\n"
                  + " Found:\n" + _existingLocationRequestTable);
        }
        // The messages table expects 36 columns and eight indexes; any new message column needs an
        // entry here and in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(36);
        _columnsMessages.put("_id", new TableInfo.Column("_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("groupid", new TableInfo.Column("groupid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("filepath", new TableInfo.Column("filepath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("messagetype", new TableInfo.Column("messagetype", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("deliverystatus", new TableInfo.Column("deliverystatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("notification", new TableInfo.Column("notification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("received", new TableInfo.Column("received", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("editcount", new TableInfo.Column("editcount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("futuresendtime", new TableInfo.Column("futuresendtime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("send_original_timestamp", new TableInfo.Column("send_original_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("seentime", new TableInfo.Column("seentime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("query_id", new TableInfo.Column("query_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("mime_type", new TableInfo.Column("mime_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("is_decrypted", new TableInfo.Column("is_decrypted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("is_encrypted", new TableInfo.Column("is_encrypted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("ocid", new TableInfo.Column("ocid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("qcid", new TableInfo.Column("qcid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("quote_preview_content", new TableInfo.Column("quote_preview_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("quote_from_user", new TableInfo.Column("quote_from_user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("quote_file_path", new TableInfo.Column("quote_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("is_emo_only", new TableInfo.Column("is_emo_only", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("long_message", new TableInfo.Column("long_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("is_im_ready_for_view", new TableInfo.Column("is_im_ready_for_view", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("burn_timer_millis", new TableInfo.Column("burn_timer_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("burn__scheduled_timestamp", new TableInfo.Column("burn__scheduled_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // callerid holds key position 1, matching PRIMARY KEY(callerid).
        _columnsMessages.put("callerid", new TableInfo.Column("callerid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("messagecontent", new TableInfo.Column("messagecontent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("display_time", new TableInfo.Column("display_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("link_preview_info", new TableInfo.Column("link_preview_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("test", new TableInfo.Column("test", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("is_confined", new TableInfo.Column("is_confined", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("importance_status", new TableInfo.Column("importance_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("broadcast_message_id", new TableInfo.Column("broadcast_message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("is_broadcast_message", new TableInfo.Column("is_broadcast_message", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysMessages = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesMessages = new HashSet<Index>(8);
        _indicesMessages.add(new Index("index_messages_groupid", false, Arrays.asList("groupid"), Arrays.asList("ASC")));
        _indicesMessages.add(new Index("index_messages_number", false, Arrays.asList("number"), Arrays.asList("ASC")));
        _indicesMessages.add(new Index("index_messages_mime_type", false, Arrays.asList("mime_type"), Arrays.asList("ASC")));
        _indicesMessages.add(new Index("index_messages_date", false, Arrays.asList("date"), Arrays.asList("ASC")));
        _indicesMessages.add(new Index("index_messages_is_im_ready_for_view", false, Arrays.asList("is_im_ready_for_view"), Arrays.asList("ASC")));
        _indicesMessages.add(new Index("index_messages_is_encrypted", false, Arrays.asList("is_encrypted"), Arrays.asList("ASC")));
        // The five column names and five ASC orders must line up one to one, in the same order as
        // the CREATE INDEX column list.
        _indicesMessages.add(new Index("index_messages_number_groupid_is_encrypted_is_im_ready_for_view_date", false, Arrays.asList("number", "groupid", "is_encrypted", "is_im_ready_for_view", "date"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC")));
        _indicesMessages.add(new Index("index_messages_callerid", false, Arrays.asList("callerid"), Arrays.asList("ASC")));
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(db, "messages");
        if (!_infoMessages.equals(_existingMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "messages(com.solnetro.base.data.db.entities.message.Message).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        // Six columns with an AUTOINCREMENT key at _id and no indexes.
        final HashMap<String, TableInfo.Column> _columnsHiddenMessage = new HashMap<String, TableInfo.Column>(6);
        _columnsHiddenMessage.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiddenMessage.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiddenMessage.put("groupid", new TableInfo.Column("groupid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiddenMessage.put("is_encrypted", new TableInfo.Column("is_encrypted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiddenMessage.put("pin_code", new TableInfo.Column("pin_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiddenMessage.put("is_group_chat", new TableInfo.Column("is_group_chat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysHiddenMessage = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesHiddenMessage = new HashSet<Index>(0);
        final TableInfo _infoHiddenMessage = new TableInfo("hidden_message", _columnsHiddenMessage, _foreignKeysHiddenMessage, _indicesHiddenMessage);
        final TableInfo _existingHiddenMessage = TableInfo.read(db, "hidden_message");
        if (!_infoHiddenMessage.equals(_existingHiddenMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "hidden_message(com.solnetro.base.data.db.entities.message.HiddenMessage).\n"
                  + " Expected:\n" + _infoHiddenMessage + "\n"
                  + " Found:\n" + _existingHiddenMessage);
        }
        // pairId is the text key; the five expected indexes mirror the CREATE INDEX statements for
        // this table.
        final HashMap<String, TableInfo.Column> _columnsImTimePair = new HashMap<String, TableInfo.Column>(5);
        _columnsImTimePair.put("pairId", new TableInfo.Column("pairId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImTimePair.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImTimePair.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImTimePair.put("fromTime", new TableInfo.Column("fromTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImTimePair.put("toTime", new TableInfo.Column("toTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysImTimePair = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesImTimePair = new HashSet<Index>(5);
        _indicesImTimePair.add(new Index("index_imTimePair_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
        _indicesImTimePair.add(new Index("index_imTimePair_groupId", false, Arrays.asList("groupId"), Arrays.asList("ASC")));
        _indicesImTimePair.add(new Index("index_imTimePair_fromTime", false, Arrays.asList("fromTime"), Arrays.asList("ASC")));
        _indicesImTimePair.add(new Index("index_imTimePair_toTime", false, Arrays.asList("toTime"), Arrays.asList("ASC")));
        _indicesImTimePair.add(new Index("index_imTimePair_fromTime_toTime", false, Arrays.asList("fromTime", "toTime"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoImTimePair = new TableInfo("imTimePair", _columnsImTimePair, _foreignKeysImTimePair, _indicesImTimePair);
        final TableInfo _existingImTimePair = TableInfo.read(db, "imTimePair");
        if (!_infoImTimePair.equals(_existingImTimePair)) {
          return new RoomOpenHelper.ValidationResult(false, "imTimePair(com.solnetro.base.data.db.entities.ImTimePair).\n"
                  + " Expected:\n" + _infoImTimePair + "\n"
                  + " Found:\n" + _existingImTimePair);
        }
        // Two columns, with the text id as the key.
        final HashMap<String, TableInfo.Column> _columnsPersistent = new HashMap<String, TableInfo.Column>(2);
        _columnsPersistent.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersistent.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysPersistent = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesPersistent = new HashSet<Index>(0);
        final TableInfo _infoPersistent = new TableInfo("persistent", _columnsPersistent, _foreignKeysPersistent, _indicesPersistent);
        final TableInfo _existingPersistent = TableInfo.read(db, "persistent");
        if (!_infoPersistent.equals(_existingPersistent)) {
          return new RoomOpenHelper.ValidationResult(false, "persistent(com.solnetro.base.data.db.entities.Persistent).\n"
                  + " Expected:\n" + _infoPersistent + "\n"
                  + " Found:\n" + _existingPersistent);
        }
        // id is the key; from_date, to_date and group_or_user are allowed to be null.
        final HashMap<String, TableInfo.Column> _columnsMessageHistoryTimeTable = new HashMap<String, TableInfo.Column>(5);
        _columnsMessageHistoryTimeTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageHistoryTimeTable.put("group_or_user", new TableInfo.Column("group_or_user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageHistoryTimeTable.put("from_date", new TableInfo.Column("from_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageHistoryTimeTable.put("to_date", new TableInfo.Column("to_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageHistoryTimeTable.put("is_group_chat", new TableInfo.Column("is_group_chat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysMessageHistoryTimeTable = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesMessageHistoryTimeTable = new HashSet<Index>(0);
        final TableInfo _infoMessageHistoryTimeTable = new TableInfo("message_history_time_table", _columnsMessageHistoryTimeTable, _foreignKeysMessageHistoryTimeTable, _indicesMessageHistoryTimeTable);
        final TableInfo _existingMessageHistoryTimeTable = TableInfo.read(db, "message_history_time_table");
        if (!_infoMessageHistoryTimeTable.equals(_existingMessageHistoryTimeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "message_history_time_table(com.solnetro.base.data.db.entities.message.MessageHistoryTime).\n"
                  + " Expected:\n" + _infoMessageHistoryTimeTable + "\n"
                  + " Found:\n" + _existingMessageHistoryTimeTable);
        }
        // The one table here with a two-column primary key.
        final HashMap<String, TableInfo.Column> _columnsMessageStatusTable = new HashMap<String, TableInfo.Column>(5);
        _columnsMessageStatusTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Worked case: PRIMARY KEY(callerid, number) gives callerid position 1 and number position
        // 2; swapping the order in the CREATE statement would swap these numbers and fail the
        // check.
        _columnsMessageStatusTable.put("callerid", new TableInfo.Column("callerid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageStatusTable.put("number", new TableInfo.Column("number", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageStatusTable.put("delivery_time", new TableInfo.Column("delivery_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageStatusTable.put("seen_time", new TableInfo.Column("seen_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysMessageStatusTable = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesMessageStatusTable = new HashSet<Index>(0);
        final TableInfo _infoMessageStatusTable = new TableInfo("message_status_table", _columnsMessageStatusTable, _foreignKeysMessageStatusTable, _indicesMessageStatusTable);
        final TableInfo _existingMessageStatusTable = TableInfo.read(db, "message_status_table");
        if (!_infoMessageStatusTable.equals(_existingMessageStatusTable)) {
          return new RoomOpenHelper.ValidationResult(false, "message_status_table(com.solnetro.base.data.db.entities.message.MessageStatus).\n"
                  + " Expected:\n" + _infoMessageStatusTable + "\n"
                  + " Found:\n" + _existingMessageStatusTable);
        }
        // Eleven columns keyed on callerid; groupid is expected NOT NULL here.
        final HashMap<String, TableInfo.Column> _columnsMultiPartMessage = new HashMap<String, TableInfo.Column>(11);
        _columnsMultiPartMessage.put("_id", new TableInfo.Column("_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiPartMessage.put("callerid", new TableInfo.Column("callerid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiPartMessage.put("calleridlocal", new TableInfo.Column("calleridlocal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiPartMessage.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiPartMessage.put("groupid", new TableInfo.Column("groupid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiPartMessage.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiPartMessage.put("multipart_number", new TableInfo.Column("multipart_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiPartMessage.put("is_decrypted", new TableInfo.Column("is_decrypted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiPartMessage.put("total_parts", new TableInfo.Column("total_parts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiPartMessage.put("is_outgoing", new TableInfo.Column("is_outgoing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiPartMessage.put("messagecontent", new TableInfo.Column("messagecontent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysMultiPartMessage = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesMultiPartMessage = new HashSet<Index>(0);
        final TableInfo _infoMultiPartMessage = new TableInfo("multipartmessages", _columnsMultiPartMessage, _foreignKeysMultiPartMessage, _indicesMultiPartMessage);
        final TableInfo _existingMultiPartMessage = TableInfo.read(db, "multipartmessages");
        if (!_infoMultiPartMessage.equals(_existingMultiPartMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "multipartmessages(com.solnetro.base.data.db.entities.message.MultiPartMessage).\n"
                  + " Expected:\n" + _infoMultiPartMessage + "\n"
                  + " Found:\n" + _existingMultiPartMessage);
        }
        // Four columns; call_rate is expected as TEXT.
        final HashMap<String, TableInfo.Column> _columnsRate = new HashMap<String, TableInfo.Column>(4);
        _columnsRate.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRate.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRate.put("operator", new TableInfo.Column("operator", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Changing this to REAL to match the call log would need a migration and a new version.
        _columnsRate.put("call_rate", new TableInfo.Column("call_rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysRate = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesRate = new HashSet<Index>(0);
        final TableInfo _infoRate = new TableInfo("rate_table", _columnsRate, _foreignKeysRate, _indicesRate);
        final TableInfo _existingRate = TableInfo.read(db, "rate_table");
        if (!_infoRate.equals(_existingRate)) {
          return new RoomOpenHelper.ValidationResult(false, "rate_table(com.solnetro.base.data.db.entities.Rate).\n"
                  + " Expected:\n" + _infoRate + "\n"
                  + " Found:\n" + _existingRate);
        }
        // Seven columns, all NOT NULL, keyed on the AUTOINCREMENT _id.
        final HashMap<String, TableInfo.Column> _columnsRecharge = new HashMap<String, TableInfo.Column>(7);
        _columnsRecharge.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecharge.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecharge.put("currency_code", new TableInfo.Column("currency_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecharge.put("transaction_id", new TableInfo.Column("transaction_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecharge.put("payment_method", new TableInfo.Column("payment_method", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecharge.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecharge.put("refund_text", new TableInfo.Column("refund_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysRecharge = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesRecharge = new HashSet<Index>(0);
        final TableInfo _infoRecharge = new TableInfo("recharge_table", _columnsRecharge, _foreignKeysRecharge, _indicesRecharge);
        final TableInfo _existingRecharge = TableInfo.read(db, "recharge_table");
        if (!_infoRecharge.equals(_existingRecharge)) {
          return new RoomOpenHelper.ValidationResult(false, "recharge_table(com.solnetro.base.data.db.entities.recharge.Recharge).\n"
                  + " Expected:\n" + _infoRecharge + "\n"
                  + " Found:\n" + _existingRecharge);
        }
        // Seven columns keyed on callerid; number, exact_retry_time and id may be null.
        final HashMap<String, TableInfo.Column> _columnsRetry = new HashMap<String, TableInfo.Column>(7);
        _columnsRetry.put("callerid", new TableInfo.Column("callerid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetry.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetry.put("exact_retry_time", new TableInfo.Column("exact_retry_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetry.put("retry_time", new TableInfo.Column("retry_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetry.put("retry_count", new TableInfo.Column("retry_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetry.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetry.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysRetry = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesRetry = new HashSet<Index>(0);
        final TableInfo _infoRetry = new TableInfo("retry", _columnsRetry, _foreignKeysRetry, _indicesRetry);
        final TableInfo _existingRetry = TableInfo.read(db, "retry");
        if (!_infoRetry.equals(_existingRetry)) {
          return new RoomOpenHelper.ValidationResult(false, "retry(com.solnetro.base.data.db.entities.RetryEntry).\n"
                  + " Expected:\n" + _infoRetry + "\n"
                  + " Found:\n" + _existingRetry);
        }
        // Fourteen columns; every column but the key is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsSubscribedPackages = new HashMap<String, TableInfo.Column>(14);
        _columnsSubscribedPackages.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribedPackages.put("package_id", new TableInfo.Column("package_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribedPackages.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribedPackages.put("package_value", new TableInfo.Column("package_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribedPackages.put("package_activation_time", new TableInfo.Column("package_activation_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribedPackages.put("package_deactivation_time", new TableInfo.Column("package_deactivation_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribedPackages.put("group_id", new TableInfo.Column("group_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribedPackages.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribedPackages.put("valid_till", new TableInfo.Column("valid_till", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribedPackages.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribedPackages.put("unused_balance", new TableInfo.Column("unused_balance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribedPackages.put("available_minutes", new TableInfo.Column("available_minutes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribedPackages.put("package_type", new TableInfo.Column("package_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribedPackages.put("unused_minutes", new TableInfo.Column("unused_minutes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysSubscribedPackages = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesSubscribedPackages = new HashSet<Index>(0);
        final TableInfo _infoSubscribedPackages = new TableInfo("subscribed_packages", _columnsSubscribedPackages, _foreignKeysSubscribedPackages, _indicesSubscribedPackages);
        final TableInfo _existingSubscribedPackages = TableInfo.read(db, "subscribed_packages");
        if (!_infoSubscribedPackages.equals(_existingSubscribedPackages)) {
          return new RoomOpenHelper.ValidationResult(false, "subscribed_packages(com.solnetro.base.data.db.entities.subscribe.SubscribedPackage).\n"
                  + " Expected:\n" + _infoSubscribedPackages + "\n"
                  + " Found:\n" + _existingSubscribedPackages);
        }
        // Twelve columns and five indexes, none of them unique, so duplicate numbers pass
        // validation.
        final HashMap<String, TableInfo.Column> _columnsSubscriber = new HashMap<String, TableInfo.Column>(12);
        _columnsSubscriber.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriber.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriber.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriber.put("lookup_key", new TableInfo.Column("lookup_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriber.put("presencestate", new TableInfo.Column("presencestate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriber.put("presencenote", new TableInfo.Column("presencenote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriber.put("subscriberimagehash", new TableInfo.Column("subscriberimagehash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriber.put("last_online_time", new TableInfo.Column("last_online_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriber.put("isfavourite", new TableInfo.Column("isfavourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriber.put("buddy_public_key", new TableInfo.Column("buddy_public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriber.put("buddy_seed", new TableInfo.Column("buddy_seed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriber.put("callerid", new TableInfo.Column("callerid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysSubscriber = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesSubscriber = new HashSet<Index>(5);
        _indicesSubscriber.add(new Index("index_subscriber_number", false, Arrays.asList("number"), Arrays.asList("ASC")));
        _indicesSubscriber.add(new Index("index_subscriber_lookup_key", false, Arrays.asList("lookup_key"), Arrays.asList("ASC")));
        _indicesSubscriber.add(new Index("index_subscriber_presencestate", false, Arrays.asList("presencestate"), Arrays.asList("ASC")));
        _indicesSubscriber.add(new Index("index_subscriber_callerid", false, Arrays.asList("callerid"), Arrays.asList("ASC")));
        _indicesSubscriber.add(new Index("index_subscriber_number_presencestate", false, Arrays.asList("number", "presencestate"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoSubscriber = new TableInfo("subscriber", _columnsSubscriber, _foreignKeysSubscriber, _indicesSubscriber);
        final TableInfo _existingSubscriber = TableInfo.read(db, "subscriber");
        if (!_infoSubscriber.equals(_existingSubscriber)) {
          return new RoomOpenHelper.ValidationResult(false, "subscriber(com.solnetro.base.data.db.entities.subscribe.Subscriber).\n"
                  + " Expected:\n" + _infoSubscriber + "\n"
                  + " Found:\n" + _existingSubscriber);
        }
        // Three columns with one index, the only unique one in the schema.
        final HashMap<String, TableInfo.Column> _columnsSubscriberLookupTable = new HashMap<String, TableInfo.Column>(3);
        _columnsSubscriberLookupTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriberLookupTable.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriberLookupTable.put("lookup_key", new TableInfo.Column("lookup_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysSubscriberLookupTable = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesSubscriberLookupTable = new HashSet<Index>(1);
        // The true after the name marks the index unique; an index created without UNIQUE in the
        // file fails the check.
        _indicesSubscriberLookupTable.add(new Index("index_subscriber_lookup_table_lookup_key", true, Arrays.asList("lookup_key"), Arrays.asList("ASC")));
        final TableInfo _infoSubscriberLookupTable = new TableInfo("subscriber_lookup_table", _columnsSubscriberLookupTable, _foreignKeysSubscriberLookupTable, _indicesSubscriberLookupTable);
        final TableInfo _existingSubscriberLookupTable = TableInfo.read(db, "subscriber_lookup_table");
        if (!_infoSubscriberLookupTable.equals(_existingSubscriberLookupTable)) {
          return new RoomOpenHelper.ValidationResult(false, "subscriber_lookup_table(com.solnetro.base.data.db.entities.subscribe.SubscriberLookUp).\n"
                  + " Expected:\n" + _infoSubscriberLookupTable + "\n"
                  + " Found:\n" + _existingSubscriberLookupTable);
        }
        // Six columns keyed on _id, with no indexes.
        final HashMap<String, TableInfo.Column> _columnsTopUpLog = new HashMap<String, TableInfo.Column>(6);
        _columnsTopUpLog.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopUpLog.put("topupid", new TableInfo.Column("topupid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopUpLog.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopUpLog.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopUpLog.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopUpLog.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysTopUpLog = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesTopUpLog = new HashSet<Index>(0);
        final TableInfo _infoTopUpLog = new TableInfo("topuplog", _columnsTopUpLog, _foreignKeysTopUpLog, _indicesTopUpLog);
        final TableInfo _existingTopUpLog = TableInfo.read(db, "topuplog");
        if (!_infoTopUpLog.equals(_existingTopUpLog)) {
          return new RoomOpenHelper.ValidationResult(false, "topuplog(com.solnetro.base.data.db.entities.topup.TopUpLog).\n"
                  + " Expected:\n" + _infoTopUpLog + "\n"
                  + " Found:\n" + _existingTopUpLog);
        }
        // Seven columns keyed on number; callerId is nullable.
        final HashMap<String, TableInfo.Column> _columnsBurnMessageInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsBurnMessageInfo.put("callerId", new TableInfo.Column("callerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBurnMessageInfo.put("number", new TableInfo.Column("number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBurnMessageInfo.put("entry_type", new TableInfo.Column("entry_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBurnMessageInfo.put("burn_entry_time", new TableInfo.Column("burn_entry_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBurnMessageInfo.put("burn_time", new TableInfo.Column("burn_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBurnMessageInfo.put("burn_timer_index", new TableInfo.Column("burn_timer_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBurnMessageInfo.put("messagetype", new TableInfo.Column("messagetype", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysBurnMessageInfo = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesBurnMessageInfo = new HashSet<Index>(0);
        final TableInfo _infoBurnMessageInfo = new TableInfo("burn_message_info", _columnsBurnMessageInfo, _foreignKeysBurnMessageInfo, _indicesBurnMessageInfo);
        final TableInfo _existingBurnMessageInfo = TableInfo.read(db, "burn_message_info");
        if (!_infoBurnMessageInfo.equals(_existingBurnMessageInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "burn_message_info(com.solnetro.base.data.db.entities.burn.BurnMessageInfo).\n"
                  + " Expected:\n" + _infoBurnMessageInfo + "\n"
                  + " Found:\n" + _existingBurnMessageInfo);
        }
        // Three columns keyed on target.
        final HashMap<String, TableInfo.Column> _columnsBurnTimers = new HashMap<String, TableInfo.Column>(3);
        _columnsBurnTimers.put("target", new TableInfo.Column("target", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBurnTimers.put("burn_timer_selection_index", new TableInfo.Column("burn_timer_selection_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBurnTimers.put("burn_time_millis", new TableInfo.Column("burn_time_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysBurnTimers = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesBurnTimers = new HashSet<Index>(0);
        final TableInfo _infoBurnTimers = new TableInfo("burn_timers", _columnsBurnTimers, _foreignKeysBurnTimers, _indicesBurnTimers);
        final TableInfo _existingBurnTimers = TableInfo.read(db, "burn_timers");
        if (!_infoBurnTimers.equals(_existingBurnTimers)) {
          return new RoomOpenHelper.ValidationResult(false, "burn_timers(com.solnetro.base.data.db.entities.burn.BurnTimer).\n"
                  + " Expected:\n" + _infoBurnTimers + "\n"
                  + " Found:\n" + _existingBurnTimers);
        }
        // Ten columns keyed on target; two of them carry defaults.
        final HashMap<String, TableInfo.Column> _columnsCustomNotificationParam = new HashMap<String, TableInfo.Column>(10);
        _columnsCustomNotificationParam.put("target", new TableInfo.Column("target", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomNotificationParam.put("call_ring_tone", new TableInfo.Column("call_ring_tone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomNotificationParam.put("call_vibration", new TableInfo.Column("call_vibration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomNotificationParam.put("popup_notification", new TableInfo.Column("popup_notification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomNotificationParam.put("message_ring_tone", new TableInfo.Column("message_ring_tone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomNotificationParam.put("message_vibration", new TableInfo.Column("message_vibration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomNotificationParam.put("notification_id", new TableInfo.Column("notification_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomNotificationParam.put("custom_notification_enable", new TableInfo.Column("custom_notification_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // "1" matches DEFAULT 1 in the CREATE statement; a file where this column was added
        // without that default fails validation.
        _columnsCustomNotificationParam.put("group_notification_allowed", new TableInfo.Column("group_notification_allowed", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomNotificationParam.put("call_sound", new TableInfo.Column("call_sound", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysCustomNotificationParam = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesCustomNotificationParam = new HashSet<Index>(0);
        final TableInfo _infoCustomNotificationParam = new TableInfo("custom_notification_param", _columnsCustomNotificationParam, _foreignKeysCustomNotificationParam, _indicesCustomNotificationParam);
        final TableInfo _existingCustomNotificationParam = TableInfo.read(db, "custom_notification_param");
        if (!_infoCustomNotificationParam.equals(_existingCustomNotificationParam)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_notification_param(com.solnetro.base.data.db.entities.CustomNotificationParam).\n"
                  + " Expected:\n" + _infoCustomNotificationParam + "\n"
                  + " Found:\n" + _existingCustomNotificationParam);
        }
        // Five columns keyed on the AUTOINCREMENT id, with no index.
        final HashMap<String, TableInfo.Column> _columnsReaction = new HashMap<String, TableInfo.Column>(5);
        _columnsReaction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaction.put("ocid", new TableInfo.Column("ocid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaction.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaction.put("reaction_time", new TableInfo.Column("reaction_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaction.put("reaction_index", new TableInfo.Column("reaction_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysReaction = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesReaction = new HashSet<Index>(0);
        final TableInfo _infoReaction = new TableInfo("reaction", _columnsReaction, _foreignKeysReaction, _indicesReaction);
        final TableInfo _existingReaction = TableInfo.read(db, "reaction");
        if (!_infoReaction.equals(_existingReaction)) {
          return new RoomOpenHelper.ValidationResult(false, "reaction(com.solnetro.base.data.db.entities.Reaction).\n"
                  + " Expected:\n" + _infoReaction + "\n"
                  + " Found:\n" + _existingReaction);
        }
        // Eight columns keyed on voiceMailID, plus the one index on that same column.
        final HashMap<String, TableInfo.Column> _columnsVoiceMail = new HashMap<String, TableInfo.Column>(8);
        _columnsVoiceMail.put("FileURL", new TableInfo.Column("FileURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceMail.put("Receiver", new TableInfo.Column("Receiver", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceMail.put("ReadTimeStamp", new TableInfo.Column("ReadTimeStamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceMail.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceMail.put("voiceMailID", new TableInfo.Column("voiceMailID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceMail.put("Sender", new TableInfo.Column("Sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceMail.put("ReceivedTimeStamp", new TableInfo.Column("ReceivedTimeStamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceMail.put("FileName", new TableInfo.Column("FileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysVoiceMail = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesVoiceMail = new HashSet<Index>(1);
        _indicesVoiceMail.add(new Index("index_voice_mail_voiceMailID", false, Arrays.asList("voiceMailID"), Arrays.asList("ASC")));
        final TableInfo _infoVoiceMail = new TableInfo("voice_mail", _columnsVoiceMail, _foreignKeysVoiceMail, _indicesVoiceMail);
        final TableInfo _existingVoiceMail = TableInfo.read(db, "voice_mail");
        if (!_infoVoiceMail.equals(_existingVoiceMail)) {
          return new RoomOpenHelper.ValidationResult(false, "voice_mail(com.solnetro.base.data.db.entities.VoiceMail).\n"
                  + " Expected:\n" + _infoVoiceMail + "\n"
                  + " Found:\n" + _existingVoiceMail);
        }
        // Two columns, keyed on number_group_id.
        final HashMap<String, TableInfo.Column> _columnsMessageNotificationStatus = new HashMap<String, TableInfo.Column>(2);
        _columnsMessageNotificationStatus.put("number_group_id", new TableInfo.Column("number_group_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageNotificationStatus.put("notification_status", new TableInfo.Column("notification_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysMessageNotificationStatus = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesMessageNotificationStatus = new HashSet<Index>(0);
        final TableInfo _infoMessageNotificationStatus = new TableInfo("message_notification_status", _columnsMessageNotificationStatus, _foreignKeysMessageNotificationStatus, _indicesMessageNotificationStatus);
        final TableInfo _existingMessageNotificationStatus = TableInfo.read(db, "message_notification_status");
        if (!_infoMessageNotificationStatus.equals(_existingMessageNotificationStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "message_notification_status(com.solnetro.base.data.db.entities.message.MessageNotificationStatus).\n"
                  + " Expected:\n" + _infoMessageNotificationStatus + "\n"
                  + " Found:\n" + _existingMessageNotificationStatus);
        }
        // Four required columns keyed on the AUTOINCREMENT _id.
        final HashMap<String, TableInfo.Column> _columnsGoogleInAppPurchase = new HashMap<String, TableInfo.Column>(4);
        _columnsGoogleInAppPurchase.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoogleInAppPurchase.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoogleInAppPurchase.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoogleInAppPurchase.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysGoogleInAppPurchase = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesGoogleInAppPurchase = new HashSet<Index>(0);
        final TableInfo _infoGoogleInAppPurchase = new TableInfo("googleinapppurchase", _columnsGoogleInAppPurchase, _foreignKeysGoogleInAppPurchase, _indicesGoogleInAppPurchase);
        final TableInfo _existingGoogleInAppPurchase = TableInfo.read(db, "googleinapppurchase");
        if (!_infoGoogleInAppPurchase.equals(_existingGoogleInAppPurchase)) {
          return new RoomOpenHelper.ValidationResult(false, "googleinapppurchase(com.solnetro.base.data.db.entities.GoogleInAppPurchaseLog).\n"
                  + " Expected:\n" + _infoGoogleInAppPurchase + "\n"
                  + " Found:\n" + _existingGoogleInAppPurchase);
        }
        // Three columns keyed on shortcut_id.
        final HashMap<String, TableInfo.Column> _columnsShortcutEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsShortcutEntity.put("group_id", new TableInfo.Column("group_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortcutEntity.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortcutEntity.put("shortcut_id", new TableInfo.Column("shortcut_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysShortcutEntity = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesShortcutEntity = new HashSet<Index>(0);
        final TableInfo _infoShortcutEntity = new TableInfo("shortcut_entity", _columnsShortcutEntity, _foreignKeysShortcutEntity, _indicesShortcutEntity);
        final TableInfo _existingShortcutEntity = TableInfo.read(db, "shortcut_entity");
        if (!_infoShortcutEntity.equals(_existingShortcutEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "shortcut_entity(com.solnetro.base.data.db.entities.ShortcutEntity).\n"
                  + " Expected:\n" + _infoShortcutEntity + "\n"
                  + " Found:\n" + _existingShortcutEntity);
        }
        // Eight columns, with id the only nullable key column in an AUTOINCREMENT table.
        final HashMap<String, TableInfo.Column> _columnsScheduleRoamingItem = new HashMap<String, TableInfo.Column>(8);
        // NOT NULL is false here because the CREATE statement omits NOT NULL on the AUTOINCREMENT
        // key.
        _columnsScheduleRoamingItem.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleRoamingItem.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleRoamingItem.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleRoamingItem.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleRoamingItem.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleRoamingItem.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleRoamingItem.put("millisecond", new TableInfo.Column("millisecond", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleRoamingItem.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysScheduleRoamingItem = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesScheduleRoamingItem = new HashSet<Index>(0);
        final TableInfo _infoScheduleRoamingItem = new TableInfo("schedule_roaming_item", _columnsScheduleRoamingItem, _foreignKeysScheduleRoamingItem, _indicesScheduleRoamingItem);
        final TableInfo _existingScheduleRoamingItem = TableInfo.read(db, "schedule_roaming_item");
        if (!_infoScheduleRoamingItem.equals(_existingScheduleRoamingItem)) {
          return new RoomOpenHelper.ValidationResult(false, "schedule_roaming_item(com.solnetro.base.data.db.entities.ScheduleRoamingItem).\n"
                  + " Expected:\n" + _infoScheduleRoamingItem + "\n"
                  + " Found:\n" + _existingScheduleRoamingItem);
        }
        // Seven columns keyed on processed_number.
        final HashMap<String, TableInfo.Column> _columnsSubscriberSenderEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsSubscriberSenderEntity.put("processed_number", new TableInfo.Column("processed_number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriberSenderEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriberSenderEntity.put("caller_id", new TableInfo.Column("caller_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriberSenderEntity.put("is_number_in_native_db", new TableInfo.Column("is_number_in_native_db", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriberSenderEntity.put("subscriber_sending_status", new TableInfo.Column("subscriber_sending_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriberSenderEntity.put("un_subscriber_sending_status", new TableInfo.Column("un_subscriber_sending_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriberSenderEntity.put("last_send_time", new TableInfo.Column("last_send_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysSubscriberSenderEntity = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesSubscriberSenderEntity = new HashSet<Index>(0);
        final TableInfo _infoSubscriberSenderEntity = new TableInfo("subscriber_sender_entity", _columnsSubscriberSenderEntity, _foreignKeysSubscriberSenderEntity, _indicesSubscriberSenderEntity);
        final TableInfo _existingSubscriberSenderEntity = TableInfo.read(db, "subscriber_sender_entity");
        if (!_infoSubscriberSenderEntity.equals(_existingSubscriberSenderEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "subscriber_sender_entity(com.solnetro.base.data.db.entities.subscribe.SubscriberSenderEntity).\n"
                  + " Expected:\n" + _infoSubscriberSenderEntity + "\n"
                  + " Found:\n" + _existingSubscriberSenderEntity);
        }
        // Three required columns keyed on id; this is the last table checked.
        final HashMap<String, TableInfo.Column> _columnsNewsfeed = new HashMap<String, TableInfo.Column>(3);
        _columnsNewsfeed.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsfeed.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsfeed.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysNewsfeed = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesNewsfeed = new HashSet<Index>(0);
        final TableInfo _infoNewsfeed = new TableInfo("newsfeed", _columnsNewsfeed, _foreignKeysNewsfeed, _indicesNewsfeed);
        final TableInfo _existingNewsfeed = TableInfo.read(db, "newsfeed");
        if (!_infoNewsfeed.equals(_existingNewsfeed)) {
          return new RoomOpenHelper.ValidationResult(false, "newsfeed(com.solnetro.base.data.db.newsfeed.Newsfeed).\n"
                  + " Expected:\n" + _infoNewsfeed + "\n"
                  + " Found:\n" + _existingNewsfeed);
        }
        // Reached only when all 32 tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "879d7b7494a9616364f9071f968a1f1a", "fa654a1e13038c470e8ee78384dccb3a");
    // Packs the context, the file name and the callback for the factory; a null name from the
    // configuration gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory in the configuration decides the actual SQLite binding; the helper it returns
    // opens the file lazily on first use.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose changes observers can subscribe to.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Must name every table in the schema; a table left out here still works, but writes to it
    // never reach observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "block","log","contacts","did_table","group_table","group_message_eligible_table","location_request_table","messages","hidden_message","imTimePair","persistent","message_history_time_table","message_status_table","multipartmessages","rate_table","recharge_table","retry","subscribed_packages","subscriber","subscriber_lookup_table","topuplog","burn_message_info","burn_timers","custom_notification_param","reaction","voice_mail","message_notification_status","googleinapppurchase","shortcut_entity","schedule_roaming_item","subscriber_sender_entity","newsfeed");
  }

  // Empties every table while keeping the schema, the version and the identity row.
  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the deletes and the VACUUM below can take a long time.
    super.assertNotMainThread();
    // Takes the writable connection before the transaction so the same handle can run the cleanup
    // after it ends.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction around all deletes: if any DELETE throws, none of them is kept.
      super.beginTransaction();
      // No foreign keys exist, so the order of these deletes does not matter; AUTOINCREMENT
      // counters are kept, so new ids continue past the old ones.
      _db.execSQL("DELETE FROM `block`");
      _db.execSQL("DELETE FROM `log`");
      _db.execSQL("DELETE FROM `contacts`");
      _db.execSQL("DELETE FROM `did_table`");
      _db.execSQL("DELETE FROM `group_table`");
      _db.execSQL("DELETE FROM `group_message_eligible_table`");
      _db.execSQL("DELETE FROM `location_request_table`");
      _db.execSQL("DELETE FROM `messages`");
      _db.execSQL("DELETE FROM `hidden_message`");
      _db.execSQL("DELETE FROM `imTimePair`");
      _db.execSQL("DELETE FROM `persistent`");
      _db.execSQL("DELETE FROM `message_history_time_table`");
      _db.execSQL("DELETE FROM `message_status_table`");
      _db.execSQL("DELETE FROM `multipartmessages`");
      _db.execSQL("DELETE FROM `rate_table`");
      _db.execSQL("DELETE FROM `recharge_table`");
      _db.execSQL("DELETE FROM `retry`");
      _db.execSQL("DELETE FROM `subscribed_packages`");
      _db.execSQL("DELETE FROM `subscriber`");
      _db.execSQL("DELETE FROM `subscriber_lookup_table`");
      _db.execSQL("DELETE FROM `topuplog`");
      _db.execSQL("DELETE FROM `burn_message_info`");
      _db.execSQL("DELETE FROM `burn_timers`");
      _db.execSQL("DELETE FROM `custom_notification_param`");
      _db.execSQL("DELETE FROM `reaction`");
      _db.execSQL("DELETE FROM `voice_mail`");
      _db.execSQL("DELETE FROM `message_notification_status`");
      _db.execSQL("DELETE FROM `googleinapppurchase`");
      _db.execSQL("DELETE FROM `shortcut_entity`");
      _db.execSQL("DELETE FROM `schedule_roaming_item`");
      _db.execSQL("DELETE FROM `subscriber_sender_entity`");
      _db.execSQL("DELETE FROM `newsfeed`");
      // Marks success only after all 32 deletes; skipping it makes endTransaction roll back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back; this runs even when a DELETE throws, and the exception then
      // continues to the caller after the cleanup below.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the emptied pages reach the main file; the
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when a caller's outer transaction is still
      // open on this connection the file is left unshrunk.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give back the space the deleted rows used.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports; the base class
  // checks these against the converters supplied when the database was built. There are 31
  // entries, one per accessor.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each list comes from a static method, so no DAO instance is created just to answer this
    // query.
    _typeConvertersMap.put(CallLogDao.class, CallLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubscriberDao.class, SubscriberDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubscriberLookUpDao.class, SubscriberLookUpDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageNotificationStatusDao.class, MessageNotificationStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, GroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupMessageEligibleDao.class, GroupMessageEligibleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImTimePairDao.class, ImTimePairDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactDao.class, ContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BlockDao.class, BlockDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageStatusDao.class, MessageStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReactionDao.class, ReactionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationRequestDao.class, LocationRequestDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DIDDao.class, DIDDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VoiceMailDao.class, VoiceMailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScheduleRoamingItemDao.class, ScheduleRoamingItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomNotificationParamsDao.class, CustomNotificationParamsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoogleInAppPurchaseDao.class, GoogleInAppPurchaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShortcutEntityDao.class, ShortcutEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubscriberSenderEntityDao.class, SubscriberSenderEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HiddenMessageDao.class, HiddenMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PersistentDao.class, PersistentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TopUpLogDao.class, TopUpLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RechargeDao.class, RechargeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RateDao.class, RateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageHistoryTimeDao.class, MessageHistoryTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubscribedPackageDao.class, SubscribedPackageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BurnMessageInfoDao.class, BurnMessageInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BurnTimerDao.class, BurnTimerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RetryDao.class, RetryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewsfeedDao.class, NewsfeedDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so the set is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations exist; all version steps rely on migrations added through the builder
  // or on a destructive reset.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList over an empty array gives a fixed-size list, so a caller that tries to add to
    // it gets an UnsupportedOperationException.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Double-checked lazy creation: the volatile read serves calls after the first without taking a
  // lock, and the second check inside the lock stops two racing threads from each building an
  // instance.
  @Override
  public CallLogDao callLogDao() {
    // Fast path: once set, the field is returned without locking.
    if (_callLogDao != null) {
      return _callLogDao;
    } else {
      // The lock is this database object, shared by every accessor, so the first creations of
      // different DAOs wait for each other and any code elsewhere that locks the database also
      // blocks them.
      synchronized(this) {
        // Repeated under the lock because another thread may have filled the field between the
        // first check and entering the lock.
        if(_callLogDao == null) {
          // The new implementation gets this database as its constructor argument.
          _callLogDao = new CallLogDao_Impl(this);
        }
        // Returning inside the lock gives the caller the instance that is now stored, whoever
        // built it.
        return _callLogDao;
      }
    }
  }

  // Same lazy pattern; two calls from any threads return the identical SubscriberDao.
  @Override
  public SubscriberDao subscriberDao() {
    if (_subscriberDao != null) {
      return _subscriberDao;
    } else {
      synchronized(this) {
        if(_subscriberDao == null) {
          _subscriberDao = new SubscriberDao_Impl(this);
        }
        return _subscriberDao;
      }
    }
  }

  // The first call pays for building the lookup DAO; later calls read only the volatile field.
  @Override
  public SubscriberLookUpDao subscriberLookUpDao() {
    if (_subscriberLookUpDao != null) {
      return _subscriberLookUpDao;
    } else {
      synchronized(this) {
        if(_subscriberLookUpDao == null) {
          _subscriberLookUpDao = new SubscriberLookUpDao_Impl(this);
        }
        return _subscriberLookUpDao;
      }
    }
  }

  // Shares the database-wide lock with the other accessors only on first creation.
  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  // Same pattern; the instance lives as long as this database object.
  @Override
  public MessageNotificationStatusDao messageNotificationStatusDao() {
    if (_messageNotificationStatusDao != null) {
      return _messageNotificationStatusDao;
    } else {
      synchronized(this) {
        if(_messageNotificationStatusDao == null) {
          _messageNotificationStatusDao = new MessageNotificationStatusDao_Impl(this);
        }
        return _messageNotificationStatusDao;
      }
    }
  }

  // Repeat calls return the same GroupDao, so callers may hold on to it.
  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  // Lazily built once, then returned without locking.
  @Override
  public GroupMessageEligibleDao groupMessageEligibleDao() {
    if (_groupMessageEligibleDao != null) {
      return _groupMessageEligibleDao;
    } else {
      synchronized(this) {
        if(_groupMessageEligibleDao == null) {
          _groupMessageEligibleDao = new GroupMessageEligibleDao_Impl(this);
        }
        return _groupMessageEligibleDao;
      }
    }
  }

  // Overrides the get-prefixed method declared in AppDatabase; otherwise it matches the other
  // accessors.
  @Override
  public ImTimePairDao getImTimePairDao() {
    if (_imTimePairDao != null) {
      return _imTimePairDao;
    } else {
      synchronized(this) {
        if(_imTimePairDao == null) {
          _imTimePairDao = new ImTimePairDao_Impl(this);
        }
        return _imTimePairDao;
      }
    }
  }

  // Same pattern; contention happens only while the field is still null.
  @Override
  public ContactDao contactDao() {
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDao_Impl(this);
        }
        return _contactDao;
      }
    }
  }

  // One BlockDao per database object, created on first request.
  @Override
  public BlockDao blockDao() {
    if (_blockDao != null) {
      return _blockDao;
    } else {
      synchronized(this) {
        if(_blockDao == null) {
          _blockDao = new BlockDao_Impl(this);
        }
        return _blockDao;
      }
    }
  }

  // Lazily built, guarded by the shared lock on this database.
  @Override
  public MessageStatusDao messageStatusDao() {
    if (_messageStatusDao != null) {
      return _messageStatusDao;
    } else {
      synchronized(this) {
        if(_messageStatusDao == null) {
          _messageStatusDao = new MessageStatusDao_Impl(this);
        }
        return _messageStatusDao;
      }
    }
  }

  // Repeat calls return the same ReactionDao instance.
  @Override
  public ReactionDao reactionDao() {
    if (_reactionDao != null) {
      return _reactionDao;
    } else {
      synchronized(this) {
        if(_reactionDao == null) {
          _reactionDao = new ReactionDao_Impl(this);
        }
        return _reactionDao;
      }
    }
  }

  // First use builds the instance under the lock; later calls skip the lock.
  @Override
  public LocationRequestDao locationRequestDao() {
    if (_locationRequestDao != null) {
      return _locationRequestDao;
    } else {
      synchronized(this) {
        if(_locationRequestDao == null) {
          _locationRequestDao = new LocationRequestDao_Impl(this);
        }
        return _locationRequestDao;
      }
    }
  }

  // Stores into _dIDDao; the accessor name and the field name differ only in spelling.
  @Override
  public DIDDao didDao() {
    if (_dIDDao != null) {
      return _dIDDao;
    } else {
      synchronized(this) {
        if(_dIDDao == null) {
          _dIDDao = new DIDDao_Impl(this);
        }
        return _dIDDao;
      }
    }
  }

  // Same lazy pattern.
  @Override
  public VoiceMailDao voiceMailDao() {
    if (_voiceMailDao != null) {
      return _voiceMailDao;
    } else {
      synchronized(this) {
        if(_voiceMailDao == null) {
          _voiceMailDao = new VoiceMailDao_Impl(this);
        }
        return _voiceMailDao;
      }
    }
  }

  // Built on first request and then reused.
  @Override
  public ScheduleRoamingItemDao scheduleRoamingItemDao() {
    if (_scheduleRoamingItemDao != null) {
      return _scheduleRoamingItemDao;
    } else {
      synchronized(this) {
        if(_scheduleRoamingItemDao == null) {
          _scheduleRoamingItemDao = new ScheduleRoamingItemDao_Impl(this);
        }
        return _scheduleRoamingItemDao;
      }
    }
  }

  // Same pattern; the interface is plural while its implementation class follows the same naming.
  @Override
  public CustomNotificationParamsDao customNotificationParamsDao() {
    if (_customNotificationParamsDao != null) {
      return _customNotificationParamsDao;
    } else {
      synchronized(this) {
        if(_customNotificationParamsDao == null) {
          _customNotificationParamsDao = new CustomNotificationParamsDao_Impl(this);
        }
        return _customNotificationParamsDao;
      }
    }
  }

  // Built on first call, reused afterwards.
  @Override
  public GoogleInAppPurchaseDao googleInAppPurchaseDao() {
    if (_googleInAppPurchaseDao != null) {
      return _googleInAppPurchaseDao;
    } else {
      synchronized(this) {
        if(_googleInAppPurchaseDao == null) {
          _googleInAppPurchaseDao = new GoogleInAppPurchaseDao_Impl(this);
        }
        return _googleInAppPurchaseDao;
      }
    }
  }

  // Returns the single ShortcutEntityDao held by this database.
  @Override
  public ShortcutEntityDao shortcutEntityDao() {
    if (_shortcutEntityDao != null) {
      return _shortcutEntityDao;
    } else {
      synchronized(this) {
        if(_shortcutEntityDao == null) {
          _shortcutEntityDao = new ShortcutEntityDao_Impl(this);
        }
        return _shortcutEntityDao;
      }
    }
  }

  // Same lazy, locked creation.
  @Override
  public SubscriberSenderEntityDao subscriberSenderEntityDao() {
    if (_subscriberSenderEntityDao != null) {
      return _subscriberSenderEntityDao;
    } else {
      synchronized(this) {
        if(_subscriberSenderEntityDao == null) {
          _subscriberSenderEntityDao = new SubscriberSenderEntityDao_Impl(this);
        }
        return _subscriberSenderEntityDao;
      }
    }
  }

  // One instance per database, built on demand.
  @Override
  public HiddenMessageDao hiddenMessageDao() {
    if (_hiddenMessageDao != null) {
      return _hiddenMessageDao;
    } else {
      synchronized(this) {
        if(_hiddenMessageDao == null) {
          _hiddenMessageDao = new HiddenMessageDao_Impl(this);
        }
        return _hiddenMessageDao;
      }
    }
  }

  // Same pattern.
  @Override
  public PersistentDao persistentDao() {
    if (_persistentDao != null) {
      return _persistentDao;
    } else {
      synchronized(this) {
        if(_persistentDao == null) {
          _persistentDao = new PersistentDao_Impl(this);
        }
        return _persistentDao;
      }
    }
  }

  // Built once under the shared lock.
  @Override
  public TopUpLogDao topUpLogDao() {
    if (_topUpLogDao != null) {
      return _topUpLogDao;
    } else {
      synchronized(this) {
        if(_topUpLogDao == null) {
          _topUpLogDao = new TopUpLogDao_Impl(this);
        }
        return _topUpLogDao;
      }
    }
  }

  // Repeat calls return the same RechargeDao.
  @Override
  public RechargeDao rechargeDao() {
    if (_rechargeDao != null) {
      return _rechargeDao;
    } else {
      synchronized(this) {
        if(_rechargeDao == null) {
          _rechargeDao = new RechargeDao_Impl(this);
        }
        return _rechargeDao;
      }
    }
  }

  // Same lazy pattern.
  @Override
  public RateDao rateDao() {
    if (_rateDao != null) {
      return _rateDao;
    } else {
      synchronized(this) {
        if(_rateDao == null) {
          _rateDao = new RateDao_Impl(this);
        }
        return _rateDao;
      }
    }
  }

  // Built on first use, then returned without locking.
  @Override
  public MessageHistoryTimeDao messageHistoryTimeDao() {
    if (_messageHistoryTimeDao != null) {
      return _messageHistoryTimeDao;
    } else {
      synchronized(this) {
        if(_messageHistoryTimeDao == null) {
          _messageHistoryTimeDao = new MessageHistoryTimeDao_Impl(this);
        }
        return _messageHistoryTimeDao;
      }
    }
  }

  // One instance per database object.
  @Override
  public SubscribedPackageDao subscribedPackageDao() {
    if (_subscribedPackageDao != null) {
      return _subscribedPackageDao;
    } else {
      synchronized(this) {
        if(_subscribedPackageDao == null) {
          _subscribedPackageDao = new SubscribedPackageDao_Impl(this);
        }
        return _subscribedPackageDao;
      }
    }
  }

  // Same pattern as the other accessors.
  @Override
  public BurnMessageInfoDao burnMessageInfoDao() {
    if (_burnMessageInfoDao != null) {
      return _burnMessageInfoDao;
    } else {
      synchronized(this) {
        if(_burnMessageInfoDao == null) {
          _burnMessageInfoDao = new BurnMessageInfoDao_Impl(this);
        }
        return _burnMessageInfoDao;
      }
    }
  }

  // Built once and cached in the volatile field.
  @Override
  public BurnTimerDao burnTimerDao() {
    if (_burnTimerDao != null) {
      return _burnTimerDao;
    } else {
      synchronized(this) {
        if(_burnTimerDao == null) {
          _burnTimerDao = new BurnTimerDao_Impl(this);
        }
        return _burnTimerDao;
      }
    }
  }

  // Same lazy, locked creation.
  @Override
  public RetryDao retryDao() {
    if (_retryDao != null) {
      return _retryDao;
    } else {
      synchronized(this) {
        if(_retryDao == null) {
          _retryDao = new RetryDao_Impl(this);
        }
        return _retryDao;
      }
    }
  }

  // The last accessor; its types come from the newsfeed subpackage but it follows the same
  // pattern.
  @Override
  public NewsfeedDao newsfeedDao() {
    if (_newsfeedDao != null) {
      return _newsfeedDao;
    } else {
      synchronized(this) {
        if(_newsfeedDao == null) {
          _newsfeedDao = new NewsfeedDao_Impl(this);
        }
        return _newsfeedDao;
      }
    }
  }
}
