/*
 * Builds the concrete Room database behind WSSDatabase. It creates, drops, checks, clears and
 * change-tracks twelve SQLite tables and hands out twelve DAO objects that are built lazily. Room
 * calls createOpenHelper first. The RoomOpenHelper built there creates the tables on a fresh file,
 * checks the stored identity hash and the table layout on later opens, and on each open stores the
 * database in mDatabase before starting the invalidation tracker. The same table list is repeated
 * in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so a table that is added or renamed has to change in all five places. Each DAO
 * getter locks on this instance and passes it to the DAO implementation it creates.
 */
package com.elvalio.itelmobiledialer.imbackend.database;

import util.StringUtil;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.elvalio.itelmobiledialer.imbackend.database.dao.E2EGroupDao;
import com.elvalio.itelmobiledialer.imbackend.database.dao.E2EGroupDao_Impl;
import com.elvalio.itelmobiledialer.imbackend.database.dao.GroupMessageDao;
import com.elvalio.itelmobiledialer.imbackend.database.dao.GroupMessageDao_Impl;
import com.elvalio.itelmobiledialer.imbackend.database.dao.LocalUserDataDao;
import com.elvalio.itelmobiledialer.imbackend.database.dao.LocalUserDataDao_Impl;
import com.elvalio.itelmobiledialer.imbackend.database.dao.MessageTransmissionDao;
import com.elvalio.itelmobiledialer.imbackend.database.dao.MessageTransmissionDao_Impl;
import com.elvalio.itelmobiledialer.imbackend.database.dao.OneTimePrekeyDao;
import com.elvalio.itelmobiledialer.imbackend.database.dao.OneTimePrekeyDao_Impl;
import com.elvalio.itelmobiledialer.imbackend.database.dao.ReceivedMessageDao;
import com.elvalio.itelmobiledialer.imbackend.database.dao.ReceivedMessageDao_Impl;
import com.elvalio.itelmobiledialer.imbackend.database.dao.SendMessageDao;
import com.elvalio.itelmobiledialer.imbackend.database.dao.SendMessageDao_Impl;
import com.elvalio.itelmobiledialer.imbackend.database.dao.SenderKeyDao;
import com.elvalio.itelmobiledialer.imbackend.database.dao.SenderKeyDao_Impl;
import com.elvalio.itelmobiledialer.imbackend.database.dao.SessionDao;
import com.elvalio.itelmobiledialer.imbackend.database.dao.SessionDao_Impl;
import com.elvalio.itelmobiledialer.imbackend.database.dao.SessionRecordDao;
import com.elvalio.itelmobiledialer.imbackend.database.dao.SessionRecordDao_Impl;
import com.elvalio.itelmobiledialer.imbackend.database.dao.SignedPreKeyDao;
import com.elvalio.itelmobiledialer.imbackend.database.dao.SignedPreKeyDao_Impl;
import com.elvalio.itelmobiledialer.imbackend.database.dao.UserDeviceDao;
import com.elvalio.itelmobiledialer.imbackend.database.dao.UserDeviceDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Extends the abstract WSSDatabase by supplying its open helper, invalidation tracker, table
 * clearing and DAO getters. The converter and migration hooks near the end tell Room what the DAOs
 * need and that no automatic migrations exist.
 */
@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class WSSDatabase_Impl extends WSSDatabase {
  // Stays null until localUserDataDao is first called. It is volatile, like the other DAO fields,
  // so a DAO assigned inside a synchronized block is fully visible to threads that later read the
  // field without taking the lock.
  private volatile LocalUserDataDao _localUserDataDao;

  private volatile SignedPreKeyDao _signedPreKeyDao;

  private volatile OneTimePrekeyDao _oneTimePrekeyDao;

  private volatile UserDeviceDao _userDeviceDao;

  private volatile SessionRecordDao _sessionRecordDao;

  private volatile SessionDao _sessionDao;

  private volatile ReceivedMessageDao _receivedMessageDao;

  private volatile SendMessageDao _sendMessageDao;

  private volatile MessageTransmissionDao _messageTransmissionDao;

  private volatile SenderKeyDao _senderKeyDao;

  private volatile E2EGroupDao _e2EGroupDao;

  private volatile GroupMessageDao _groupMessageDao;

  // Wraps the schema callbacks in a RoomOpenHelper, then asks the SQLite factory from the
  // configuration for a helper that uses that callback. Room obtains the database file through
  // this helper, so every create, migrate, validate and open step below runs from here.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version. Changing any table below without raising it, and without adding
    // a Migration or a destructive fallback to the configuration, makes the stored identity hash
    // stop matching on the next open. The two strings after the delegate are the identity hash and
    // the legacy hash that RoomOpenHelper compares with room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Runs only when the database file has no schema yet. IF NOT EXISTS keeps a statement from
      // failing when its table is already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Passes the first four CREATE statements as one batch. In user_device the key is
        // (user_id, user_device_id), so one user can own several device rows, but each device id
        // appears once per user. None of these statements declares a foreign key.
        StringUtil.executeAll(_db, "CREATE TABLE IF NOT EXISTS `local_user_data` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))", "CREATE TABLE IF NOT EXISTS `signed_prekey` (`signed_prekey_id` INTEGER NOT NULL, `record` TEXT, `signed_prekey_public_key` TEXT, PRIMARY KEY(`signed_prekey_id`))", "CREATE TABLE IF NOT EXISTS `one_time_prekey` (`pre_key_id` INTEGER NOT NULL, `record` TEXT, `publicKey` TEXT, PRIMARY KEY(`pre_key_id`))", "CREATE TABLE IF NOT EXISTS `user_device` (`user_id` TEXT NOT NULL, `user_device_id` INTEGER NOT NULL, `user_identity_public_key` TEXT, `device_name` TEXT, `last_verified` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `user_device_id`))");
        // session_record is keyed per receiver device. sender_key needs all three of
        // distribution_id, sender_id and device_id to be unique. message_entity and session each
        // use a single text key.
        StringUtil.executeAll(_db, "CREATE TABLE IF NOT EXISTS `session_record` (`receiver_id` TEXT NOT NULL, `receiver_device_id` INTEGER NOT NULL, `record` TEXT, PRIMARY KEY(`receiver_id`, `receiver_device_id`))", "CREATE TABLE IF NOT EXISTS `message_entity` (`message_id` TEXT NOT NULL, `message` TEXT, `receiver` TEXT, `is_session_allocated` INTEGER, `edit_count` INTEGER NOT NULL, `is_sender_key` INTEGER, PRIMARY KEY(`message_id`))", "CREATE TABLE IF NOT EXISTS `session` (`session_id` TEXT NOT NULL, `receiver_id` TEXT, `device_id` INTEGER NOT NULL, `has_received` INTEGER, `has_sent` INTEGER, `registartion_id` TEXT, PRIMARY KEY(`session_id`))", "CREATE TABLE IF NOT EXISTS `sender_key` (`distribution_id` TEXT NOT NULL, `sender_id` TEXT NOT NULL, `device_id` INTEGER NOT NULL, `record` TEXT, PRIMARY KEY(`distribution_id`, `sender_id`, `device_id`))");
        // message_transmission is keyed on (message_id, session_id), so a single message can have
        // one row for each session id. received_message, group_distribution and group_message each
        // use a single text key.
        StringUtil.executeAll(_db, "CREATE TABLE IF NOT EXISTS `message_transmission` (`message_id` TEXT NOT NULL, `session_id` TEXT NOT NULL, `message_data` TEXT, `isPending` INTEGER, `original_destination` TEXT, `last_sent_time` INTEGER NOT NULL, `editCount` INTEGER NOT NULL, `isSenderKey` INTEGER NOT NULL, PRIMARY KEY(`message_id`, `session_id`))", "CREATE TABLE IF NOT EXISTS `received_message` (`message_id` TEXT NOT NULL, `session_id` TEXT, `sender` TEXT, `group_id` TEXT, `receiver` TEXT, `decrypted_message` TEXT, `encrypted_message` TEXT, `seen_sending_status` INTEGER NOT NULL, `is_group_message` INTEGER, `is_decrypted_message` INTEGER, `receive_time` INTEGER, `sender_device_id` INTEGER NOT NULL, `editCount` INTEGER NOT NULL, PRIMARY KEY(`message_id`))", "CREATE TABLE IF NOT EXISTS `group_distribution` (`group_id` TEXT NOT NULL, `is_group_ready` INTEGER, `group_version` INTEGER, `distribution_id` TEXT, PRIMARY KEY(`group_id`))", "CREATE TABLE IF NOT EXISTS `group_message` (`group_id` TEXT, `message_id` TEXT NOT NULL, `message` TEXT, `is_pending` INTEGER, `sent_time` INTEGER, `editCount` INTEGER NOT NULL, `multicast` INTEGER NOT NULL, PRIMARY KEY(`message_id`))");
        // room_master_table holds the identity hash that RoomOpenHelper reads on later opens to
        // decide whether the file still matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 together with INSERT OR REPLACE keeps a single row. The hash written
        // here is the same string passed to RoomOpenHelper below, so a fresh database passes its
        // own identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9428015dd5fd5572d3d1638b9bd768a7')");
      }

      // Used when Room falls back to a destructive migration. It removes all twelve tables so that
      // createAllTables can rebuild them empty. The order has no effect because the tables declare
      // no foreign keys.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        StringUtil.executeAll(_db, "DROP TABLE IF EXISTS `local_user_data`", "DROP TABLE IF EXISTS `signed_prekey`", "DROP TABLE IF EXISTS `one_time_prekey`", "DROP TABLE IF EXISTS `user_device`");
        StringUtil.executeAll(_db, "DROP TABLE IF EXISTS `session_record`", "DROP TABLE IF EXISTS `message_entity`", "DROP TABLE IF EXISTS `session`", "DROP TABLE IF EXISTS `sender_key`");
        StringUtil.executeAll(_db, "DROP TABLE IF EXISTS `message_transmission`", "DROP TABLE IF EXISTS `received_message`", "DROP TABLE IF EXISTS `group_distribution`", "DROP TABLE IF EXISTS `group_message`");
        // mCallbacks comes from the RoomDatabase base class and is null when no callback was
        // registered, so the loop is skipped in that case. An index loop visits each registered
        // callback in order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called once the tables of a new database exist. It does no SQL work itself and only
      // forwards the event to the registered callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration step.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle first, so that the tracker set up next and the callbacks notified
        // after it see an open database.
        mDatabase = _db;
        // Starts change tracking on this connection before user callbacks run, so writes those
        // callbacks make are already observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run, so triggers that keep FTS tables in sync do not fire on
      // half-migrated tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because onPreMigrate removes nothing that would need restoring here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table, builds the expected TableInfo, reads the actual layout from the database,
      // and returns a failed result at the first difference, so the message names only the first
      // table that differs. RoomOpenHelper treats a false result as a failed migration. A column
      // changed in createAllTables but not here, or the reverse, makes this check fail.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLocalUserData = new HashMap<String, TableInfo.Column>(2);
        // The Column arguments are, in order: the column name, its SQLite type, whether it is NOT
        // NULL, its position in the primary key (0 means not part of the key), and its default
        // value (null here).
        _columnsLocalUserData.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        // putColumnAndNewSet adds the last column of the table and returns the set that is then
        // used as this table's foreign-key set. After this call the map holds both local_user_data
        // columns, key and value.
        final HashSet _foreignKeysLocalUserData = StringUtil.putColumnAndNewSet(_columnsLocalUserData, "value", new TableInfo.Column("value", "TEXT", false, 0, null, 1), 0);
        final HashSet _indicesLocalUserData = new HashSet<>(0);
        final TableInfo _infoLocalUserData = new TableInfo("local_user_data", _columnsLocalUserData, _foreignKeysLocalUserData, _indicesLocalUserData);
        final TableInfo _existingLocalUserData = TableInfo.read(_db, "local_user_data");
        // TableInfo equality compares the table name, the columns, the foreign keys and the
        // indices. A table that a migration left with an extra column or a changed nullability
        // therefore fails here.
        if (!_infoLocalUserData.equals(_existingLocalUserData)) {
          // The message pairs the table with the entity class it came from and prints the expected
          // and the found layouts one after the other, so a failing open shows exactly what
          // differs.
          return new RoomOpenHelper.ValidationResult(false, StringUtil.buildMismatchMessage("local_user_data(com.elvalio.itelmobiledialer.imbackend.database.entities.LocalUserData).\n Expected:\n",
                  _infoLocalUserData, "\n Found:\n", _existingLocalUserData));
        }
        // The map capacity 3 equals the column count: signed_prekey_id, record and
        // signed_prekey_public_key. Only the id is NOT NULL, matching its role as the single key
        // column.
        final HashMap<String, TableInfo.Column> _columnsSignedPrekey = new HashMap<String, TableInfo.Column>(3);
        _columnsSignedPrekey.put("signed_prekey_id", new TableInfo.Column("signed_prekey_id", "INTEGER", true, 1, null, 1));
        _columnsSignedPrekey.put("record", new TableInfo.Column("record", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysSignedPrekey = StringUtil.putColumnAndNewSet(_columnsSignedPrekey, "signed_prekey_public_key", new TableInfo.Column("signed_prekey_public_key", "TEXT", false, 0, null, 1), 0);
        final HashSet _indicesSignedPrekey = new HashSet<>(0);
        final TableInfo _infoSignedPrekey = new TableInfo("signed_prekey", _columnsSignedPrekey, _foreignKeysSignedPrekey, _indicesSignedPrekey);
        final TableInfo _existingSignedPrekey = TableInfo.read(_db, "signed_prekey");
        if (!_infoSignedPrekey.equals(_existingSignedPrekey)) {
          return new RoomOpenHelper.ValidationResult(false, StringUtil.buildMismatchMessage("signed_prekey(com.elvalio.itelmobiledialer.imbackend.database.entities.SignedPreKey).\n Expected:\n",
                  _infoSignedPrekey, "\n Found:\n", _existingSignedPrekey));
        }
        // Mirrors the one_time_prekey CREATE statement. pre_key_id is key position 1, while record
        // and publicKey may be null.
        final HashMap<String, TableInfo.Column> _columnsOneTimePrekey = new HashMap<String, TableInfo.Column>(3);
        _columnsOneTimePrekey.put("pre_key_id", new TableInfo.Column("pre_key_id", "INTEGER", true, 1, null, 1));
        _columnsOneTimePrekey.put("record", new TableInfo.Column("record", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysOneTimePrekey = StringUtil.putColumnAndNewSet(_columnsOneTimePrekey, "publicKey", new TableInfo.Column("publicKey", "TEXT", false, 0, null, 1), 0);
        final HashSet _indicesOneTimePrekey = new HashSet<>(0);
        final TableInfo _infoOneTimePrekey = new TableInfo("one_time_prekey", _columnsOneTimePrekey, _foreignKeysOneTimePrekey, _indicesOneTimePrekey);
        final TableInfo _existingOneTimePrekey = TableInfo.read(_db, "one_time_prekey");
        if (!_infoOneTimePrekey.equals(_existingOneTimePrekey)) {
          return new RoomOpenHelper.ValidationResult(false, StringUtil.buildMismatchMessage("one_time_prekey(com.elvalio.itelmobiledialer.imbackend.database.entities.OneTimePreKey).\n Expected:\n",
                  _infoOneTimePrekey, "\n Found:\n", _existingOneTimePrekey));
        }
        // The composite key shows up as positions 1 and 2: user_id is 1 and user_device_id is 2.
        // last_verified is not part of the key but is still NOT NULL, matching "INTEGER NOT NULL"
        // in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsUserDevice = new HashMap<String, TableInfo.Column>(5);
        _columnsUserDevice.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, 1));
        _columnsUserDevice.put("user_device_id", new TableInfo.Column("user_device_id", "INTEGER", true, 2, null, 1));
        _columnsUserDevice.put("user_identity_public_key", new TableInfo.Column("user_identity_public_key", "TEXT", false, 0, null, 1));
        _columnsUserDevice.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysUserDevice = StringUtil.putColumnAndNewSet(_columnsUserDevice, "last_verified", new TableInfo.Column("last_verified", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesUserDevice = new HashSet<>(0);
        final TableInfo _infoUserDevice = new TableInfo("user_device", _columnsUserDevice, _foreignKeysUserDevice, _indicesUserDevice);
        final TableInfo _existingUserDevice = TableInfo.read(_db, "user_device");
        if (!_infoUserDevice.equals(_existingUserDevice)) {
          return new RoomOpenHelper.ValidationResult(false, StringUtil.buildMismatchMessage("user_device(com.elvalio.itelmobiledialer.imbackend.database.entities.UserDevice).\n Expected:\n",
                  _infoUserDevice, "\n Found:\n", _existingUserDevice));
        }
        // receiver_id and receiver_device_id take key positions 1 and 2, the same order as PRIMARY
        // KEY(`receiver_id`, `receiver_device_id`). Swapping the two positions here would fail the
        // comparison.
        final HashMap<String, TableInfo.Column> _columnsSessionRecord = new HashMap<String, TableInfo.Column>(3);
        _columnsSessionRecord.put("receiver_id", new TableInfo.Column("receiver_id", "TEXT", true, 1, null, 1));
        _columnsSessionRecord.put("receiver_device_id", new TableInfo.Column("receiver_device_id", "INTEGER", true, 2, null, 1));
        final HashSet _foreignKeysSessionRecord = StringUtil.putColumnAndNewSet(_columnsSessionRecord, "record", new TableInfo.Column("record", "TEXT", false, 0, null, 1), 0);
        final HashSet _indicesSessionRecord = new HashSet<>(0);
        final TableInfo _infoSessionRecord = new TableInfo("session_record", _columnsSessionRecord, _foreignKeysSessionRecord, _indicesSessionRecord);
        final TableInfo _existingSessionRecord = TableInfo.read(_db, "session_record");
        if (!_infoSessionRecord.equals(_existingSessionRecord)) {
          return new RoomOpenHelper.ValidationResult(false, StringUtil.buildMismatchMessage("session_record(com.elvalio.itelmobiledialer.imbackend.database.entities.SessionRecordEntity).\n Expected:\n",
                  _infoSessionRecord, "\n Found:\n", _existingSessionRecord));
        }
        // The mismatch label for message_entity names the SendMessage entity. edit_count is the
        // only NOT NULL column besides the key, and is_sender_key may be null.
        final HashMap<String, TableInfo.Column> _columnsMessageEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsMessageEntity.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, 1));
        _columnsMessageEntity.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsMessageEntity.put("receiver", new TableInfo.Column("receiver", "TEXT", false, 0, null, 1));
        _columnsMessageEntity.put("is_session_allocated", new TableInfo.Column("is_session_allocated", "INTEGER", false, 0, null, 1));
        _columnsMessageEntity.put("edit_count", new TableInfo.Column("edit_count", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysMessageEntity = StringUtil.putColumnAndNewSet(_columnsMessageEntity, "is_sender_key", new TableInfo.Column("is_sender_key", "INTEGER", false, 0, null, 1), 0);
        final HashSet _indicesMessageEntity = new HashSet<>(0);
        final TableInfo _infoMessageEntity = new TableInfo("message_entity", _columnsMessageEntity, _foreignKeysMessageEntity, _indicesMessageEntity);
        final TableInfo _existingMessageEntity = TableInfo.read(_db, "message_entity");
        if (!_infoMessageEntity.equals(_existingMessageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, StringUtil.buildMismatchMessage("message_entity(com.elvalio.itelmobiledialer.imbackend.database.entities.SendMessage).\n Expected:\n",
                  _infoMessageEntity, "\n Found:\n", _existingMessageEntity));
        }
        // registartion_id is spelled exactly as in the CREATE statement, and the name has to match
        // for equality to pass. device_id is NOT NULL while receiver_id is nullable.
        final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(6);
        _columnsSession.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 1, null, 1));
        _columnsSession.put("receiver_id", new TableInfo.Column("receiver_id", "TEXT", false, 0, null, 1));
        _columnsSession.put("device_id", new TableInfo.Column("device_id", "INTEGER", true, 0, null, 1));
        _columnsSession.put("has_received", new TableInfo.Column("has_received", "INTEGER", false, 0, null, 1));
        _columnsSession.put("has_sent", new TableInfo.Column("has_sent", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysSession = StringUtil.putColumnAndNewSet(_columnsSession, "registartion_id", new TableInfo.Column("registartion_id", "TEXT", false, 0, null, 1), 0);
        final HashSet _indicesSession = new HashSet<>(0);
        final TableInfo _infoSession = new TableInfo("session", _columnsSession, _foreignKeysSession, _indicesSession);
        final TableInfo _existingSession = TableInfo.read(_db, "session");
        if (!_infoSession.equals(_existingSession)) {
          return new RoomOpenHelper.ValidationResult(false, StringUtil.buildMismatchMessage("session(com.elvalio.itelmobiledialer.imbackend.database.entities.SessionEntity).\n Expected:\n",
                  _infoSession, "\n Found:\n", _existingSession));
        }
        // All three key columns are NOT NULL with positions 1, 2 and 3. Only record, added last,
        // is outside the key.
        final HashMap<String, TableInfo.Column> _columnsSenderKey = new HashMap<String, TableInfo.Column>(4);
        _columnsSenderKey.put("distribution_id", new TableInfo.Column("distribution_id", "TEXT", true, 1, null, 1));
        _columnsSenderKey.put("sender_id", new TableInfo.Column("sender_id", "TEXT", true, 2, null, 1));
        _columnsSenderKey.put("device_id", new TableInfo.Column("device_id", "INTEGER", true, 3, null, 1));
        final HashSet _foreignKeysSenderKey = StringUtil.putColumnAndNewSet(_columnsSenderKey, "record", new TableInfo.Column("record", "TEXT", false, 0, null, 1), 0);
        final HashSet _indicesSenderKey = new HashSet<>(0);
        final TableInfo _infoSenderKey = new TableInfo("sender_key", _columnsSenderKey, _foreignKeysSenderKey, _indicesSenderKey);
        final TableInfo _existingSenderKey = TableInfo.read(_db, "sender_key");
        if (!_infoSenderKey.equals(_existingSenderKey)) {
          return new RoomOpenHelper.ValidationResult(false, StringUtil.buildMismatchMessage("sender_key(com.elvalio.itelmobiledialer.imbackend.database.entities.SenderKey).\n Expected:\n",
                  _infoSenderKey, "\n Found:\n", _existingSenderKey));
        }
        // Eight columns, matching the capacity 8. isPending may be null, but last_sent_time,
        // editCount and isSenderKey are NOT NULL, so the entity fields behind them must always
        // hold a value when rows are written.
        final HashMap<String, TableInfo.Column> _columnsMessageTransmission = new HashMap<String, TableInfo.Column>(8);
        _columnsMessageTransmission.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, 1));
        _columnsMessageTransmission.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 2, null, 1));
        _columnsMessageTransmission.put("message_data", new TableInfo.Column("message_data", "TEXT", false, 0, null, 1));
        _columnsMessageTransmission.put("isPending", new TableInfo.Column("isPending", "INTEGER", false, 0, null, 1));
        _columnsMessageTransmission.put("original_destination", new TableInfo.Column("original_destination", "TEXT", false, 0, null, 1));
        _columnsMessageTransmission.put("last_sent_time", new TableInfo.Column("last_sent_time", "INTEGER", true, 0, null, 1));
        _columnsMessageTransmission.put("editCount", new TableInfo.Column("editCount", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysMessageTransmission = StringUtil.putColumnAndNewSet(_columnsMessageTransmission, "isSenderKey", new TableInfo.Column("isSenderKey", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesMessageTransmission = new HashSet<>(0);
        final TableInfo _infoMessageTransmission = new TableInfo("message_transmission", _columnsMessageTransmission, _foreignKeysMessageTransmission, _indicesMessageTransmission);
        final TableInfo _existingMessageTransmission = TableInfo.read(_db, "message_transmission");
        if (!_infoMessageTransmission.equals(_existingMessageTransmission)) {
          return new RoomOpenHelper.ValidationResult(false, StringUtil.buildMismatchMessage("message_transmission(com.elvalio.itelmobiledialer.imbackend.database.entities.MessageTransmission).\n Expected:\n",
                  _infoMessageTransmission, "\n Found:\n", _existingMessageTransmission));
        }
        // For example, twelve columns are put directly and editCount is added by
        // putColumnAndNewSet, which gives 13 columns. That matches both the capacity 13 and the 13
        // columns in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsReceivedMessage = new HashMap<String, TableInfo.Column>(13);
        _columnsReceivedMessage.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, 1));
        _columnsReceivedMessage.put("session_id", new TableInfo.Column("session_id", "TEXT", false, 0, null, 1));
        _columnsReceivedMessage.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, 1));
        _columnsReceivedMessage.put("group_id", new TableInfo.Column("group_id", "TEXT", false, 0, null, 1));
        _columnsReceivedMessage.put("receiver", new TableInfo.Column("receiver", "TEXT", false, 0, null, 1));
        _columnsReceivedMessage.put("decrypted_message", new TableInfo.Column("decrypted_message", "TEXT", false, 0, null, 1));
        _columnsReceivedMessage.put("encrypted_message", new TableInfo.Column("encrypted_message", "TEXT", false, 0, null, 1));
        _columnsReceivedMessage.put("seen_sending_status", new TableInfo.Column("seen_sending_status", "INTEGER", true, 0, null, 1));
        _columnsReceivedMessage.put("is_group_message", new TableInfo.Column("is_group_message", "INTEGER", false, 0, null, 1));
        _columnsReceivedMessage.put("is_decrypted_message", new TableInfo.Column("is_decrypted_message", "INTEGER", false, 0, null, 1));
        _columnsReceivedMessage.put("receive_time", new TableInfo.Column("receive_time", "INTEGER", false, 0, null, 1));
        _columnsReceivedMessage.put("sender_device_id", new TableInfo.Column("sender_device_id", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysReceivedMessage = StringUtil.putColumnAndNewSet(_columnsReceivedMessage, "editCount", new TableInfo.Column("editCount", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesReceivedMessage = new HashSet<>(0);
        final TableInfo _infoReceivedMessage = new TableInfo("received_message", _columnsReceivedMessage, _foreignKeysReceivedMessage, _indicesReceivedMessage);
        final TableInfo _existingReceivedMessage = TableInfo.read(_db, "received_message");
        if (!_infoReceivedMessage.equals(_existingReceivedMessage)) {
          return new RoomOpenHelper.ValidationResult(false, StringUtil.buildMismatchMessage("received_message(com.elvalio.itelmobiledialer.imbackend.database.entities.ReceivedMessage).\n Expected:\n",
                  _infoReceivedMessage, "\n Found:\n", _existingReceivedMessage));
        }
        // Only group_id is NOT NULL. is_group_ready and group_version are nullable integers, and
        // distribution_id is nullable text.
        final HashMap<String, TableInfo.Column> _columnsGroupDistribution = new HashMap<String, TableInfo.Column>(4);
        _columnsGroupDistribution.put("group_id", new TableInfo.Column("group_id", "TEXT", true, 1, null, 1));
        _columnsGroupDistribution.put("is_group_ready", new TableInfo.Column("is_group_ready", "INTEGER", false, 0, null, 1));
        _columnsGroupDistribution.put("group_version", new TableInfo.Column("group_version", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysGroupDistribution = StringUtil.putColumnAndNewSet(_columnsGroupDistribution, "distribution_id", new TableInfo.Column("distribution_id", "TEXT", false, 0, null, 1), 0);
        final HashSet _indicesGroupDistribution = new HashSet<>(0);
        final TableInfo _infoGroupDistribution = new TableInfo("group_distribution", _columnsGroupDistribution, _foreignKeysGroupDistribution, _indicesGroupDistribution);
        final TableInfo _existingGroupDistribution = TableInfo.read(_db, "group_distribution");
        if (!_infoGroupDistribution.equals(_existingGroupDistribution)) {
          return new RoomOpenHelper.ValidationResult(false, StringUtil.buildMismatchMessage("group_distribution(com.elvalio.itelmobiledialer.imbackend.database.entities.GroupDistribution).\n Expected:\n",
                  _infoGroupDistribution, "\n Found:\n", _existingGroupDistribution));
        }
        // group_id comes first but has key position 0 and may be null. message_id, the second
        // column, is the whole primary key at position 1.
        final HashMap<String, TableInfo.Column> _columnsGroupMessage = new HashMap<String, TableInfo.Column>(7);
        _columnsGroupMessage.put("group_id", new TableInfo.Column("group_id", "TEXT", false, 0, null, 1));
        _columnsGroupMessage.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, 1));
        _columnsGroupMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsGroupMessage.put("is_pending", new TableInfo.Column("is_pending", "INTEGER", false, 0, null, 1));
        _columnsGroupMessage.put("sent_time", new TableInfo.Column("sent_time", "INTEGER", false, 0, null, 1));
        _columnsGroupMessage.put("editCount", new TableInfo.Column("editCount", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysGroupMessage = StringUtil.putColumnAndNewSet(_columnsGroupMessage, "multicast", new TableInfo.Column("multicast", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesGroupMessage = new HashSet<>(0);
        final TableInfo _infoGroupMessage = new TableInfo("group_message", _columnsGroupMessage, _foreignKeysGroupMessage, _indicesGroupMessage);
        final TableInfo _existingGroupMessage = TableInfo.read(_db, "group_message");
        if (!_infoGroupMessage.equals(_existingGroupMessage)) {
          return new RoomOpenHelper.ValidationResult(false, StringUtil.buildMismatchMessage("group_message(com.elvalio.itelmobiledialer.imbackend.database.entities.GroupMessage).\n Expected:\n",
                  _infoGroupMessage, "\n Found:\n", _existingGroupMessage));
        }
        // Reached only when all twelve tables matched, which lets RoomOpenHelper finish the open.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9428015dd5fd5572d3d1638b9bd768a7", "0ac39f2ba124c5da2a1207c82e2605ff");
    // Carries the app context, the file name and the callback built above into the configuration
    // handed to the factory.
    final SupportSQLiteOpenHelper.Configuration.Builder b = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    b.name(configuration.name);
    b.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = b.build();
    // The factory comes from the DatabaseConfiguration, so the caller who built the database
    // decides which SQLite implementation backs this helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tells Room which tables to watch so observers can be told when their data changes.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the same twelve tables that createAllTables makes. A table left out of this list would
    // not trigger any invalidation when it is written.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "local_user_data","signed_prekey","one_time_prekey","user_device","session_record","message_entity","session","sender_key","message_transmission","received_message","group_distribution","group_message");
  }

  // Empties every table but keeps the schema, so the database stays at version 3 and the DAOs keep
  // working.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, which can run the create or migrate
    // steps of the helper before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All twelve deletes share one transaction, so either every table is emptied or, if a delete
      // throws, none of them are.
      super.beginTransaction();
      // No CREATE statement declares foreign keys, so the delete order carries no constraint.
      _db.execSQL("DELETE FROM `local_user_data`");
      _db.execSQL("DELETE FROM `signed_prekey`");
      _db.execSQL("DELETE FROM `one_time_prekey`");
      _db.execSQL("DELETE FROM `user_device`");
      _db.execSQL("DELETE FROM `session_record`");
      _db.execSQL("DELETE FROM `message_entity`");
      _db.execSQL("DELETE FROM `session`");
      _db.execSQL("DELETE FROM `sender_key`");
      _db.execSQL("DELETE FROM `message_transmission`");
      _db.execSQL("DELETE FROM `received_message`");
      _db.execSQL("DELETE FROM `group_distribution`");
      _db.execSQL("DELETE FROM `group_message`");
      // Without this mark, endTransaction rolls back all of the deletes above.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is always closed, and the checkpoint
      // below then runs as well.
      super.endTransaction();
      // Flush the WAL, then reclaim file space when no outer transaction is open
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the file is compacted only when the caller
      // had no transaction of its own open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each of the twelve DAO interfaces to the converter classes its implementation reports.
  // Room uses this map to check that the converters it needs were supplied when the database was
  // built.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LocalUserDataDao.class, LocalUserDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SignedPreKeyDao.class, SignedPreKeyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OneTimePrekeyDao.class, OneTimePrekeyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDeviceDao.class, UserDeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionRecordDao.class, SessionRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SendMessageDao.class, SendMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SenderKeyDao.class, SenderKeyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionDao.class, SessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReceivedMessageDao.class, ReceivedMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageTransmissionDao.class, MessageTransmissionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(E2EGroupDao.class, E2EGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupMessageDao.class, GroupMessageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because no automatic migration uses a spec class.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no migrations. Opening a file with an older schema version therefore depends on
  // Migration objects or a destructive fallback set in the configuration.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The list is built from an empty array, so it has a size of zero.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Creates the DAO on first use and returns the same object afterwards. This is double-checked
  // locking on this instance: a non-null volatile read skips the lock, and the check inside the
  // lock stops two threads from each creating a DAO.
  @Override
  public LocalUserDataDao localUserDataDao() {
    // Fast path, taken on every call after the first assignment, with no locking.
    if (_localUserDataDao != null) {
      return _localUserDataDao;
    } else {
      // Locks on the database object itself, which all twelve getters share. Building different
      // DAOs at the same moment therefore runs one at a time.
      synchronized(this) {
        // Checked again because another thread may have assigned the field between the unlocked
        // read and getting the lock.
        if(_localUserDataDao == null) {
          // The DAO is given this database instance, which is the object it is built against.
          _localUserDataDao = new LocalUserDataDao_Impl(this);
        }
        return _localUserDataDao;
      }
    }
  }

  // Uses the same lazy, lock-guarded creation as localUserDataDao. The field is written only
  // inside the lock, and it is never reset to null.
  @Override
  public SignedPreKeyDao signedPreKeyDao() {
    if (_signedPreKeyDao != null) {
      return _signedPreKeyDao;
    } else {
      synchronized(this) {
        if(_signedPreKeyDao == null) {
          _signedPreKeyDao = new SignedPreKeyDao_Impl(this);
        }
        return _signedPreKeyDao;
      }
    }
  }

  // Lazily creates one OneTimePrekeyDao_Impl for this database. Later calls return that object
  // without locking.
  @Override
  public OneTimePrekeyDao oneTimePrekeyDao() {
    if (_oneTimePrekeyDao != null) {
      return _oneTimePrekeyDao;
    } else {
      synchronized(this) {
        if(_oneTimePrekeyDao == null) {
          _oneTimePrekeyDao = new OneTimePrekeyDao_Impl(this);
        }
        return _oneTimePrekeyDao;
      }
    }
  }

  // Same double-checked pattern. The returned UserDeviceDao stays the same object for the life of
  // this database instance.
  @Override
  public UserDeviceDao userDeviceDao() {
    if (_userDeviceDao != null) {
      return _userDeviceDao;
    } else {
      synchronized(this) {
        if(_userDeviceDao == null) {
          _userDeviceDao = new UserDeviceDao_Impl(this);
        }
        return _userDeviceDao;
      }
    }
  }

  // Builds SessionRecordDao_Impl once, under the shared lock. The recheck inside the lock keeps
  // concurrent first calls from creating two.
  @Override
  public SessionRecordDao sessionRecordDao() {
    if (_sessionRecordDao != null) {
      return _sessionRecordDao;
    } else {
      synchronized(this) {
        if(_sessionRecordDao == null) {
          _sessionRecordDao = new SessionRecordDao_Impl(this);
        }
        return _sessionRecordDao;
      }
    }
  }

  // Returns the single SessionDao, creating it on the first call. The volatile field makes that
  // creation visible to later unlocked reads.
  @Override
  public SessionDao sessionDao() {
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionDao_Impl(this);
        }
        return _sessionDao;
      }
    }
  }

  // Lazily built like the other getters. Threads that arrive together on the first call wait on
  // this instance's monitor.
  @Override
  public ReceivedMessageDao receivedMessageDao() {
    if (_receivedMessageDao != null) {
      return _receivedMessageDao;
    } else {
      synchronized(this) {
        if(_receivedMessageDao == null) {
          _receivedMessageDao = new ReceivedMessageDao_Impl(this);
        }
        return _receivedMessageDao;
      }
    }
  }

  // Creates SendMessageDao_Impl on first use. SendMessageDao is one of the twelve interfaces
  // listed in getRequiredTypeConverters.
  @Override
  public SendMessageDao sendMessageDao() {
    if (_sendMessageDao != null) {
      return _sendMessageDao;
    } else {
      synchronized(this) {
        if(_sendMessageDao == null) {
          _sendMessageDao = new SendMessageDao_Impl(this);
        }
        return _sendMessageDao;
      }
    }
  }

  // Double-checked lazy creation of MessageTransmissionDao_Impl, which is passed this database.
  @Override
  public MessageTransmissionDao messageTransmissionDao() {
    if (_messageTransmissionDao != null) {
      return _messageTransmissionDao;
    } else {
      synchronized(this) {
        if(_messageTransmissionDao == null) {
          _messageTransmissionDao = new MessageTransmissionDao_Impl(this);
        }
        return _messageTransmissionDao;
      }
    }
  }

  // Returns the single SenderKeyDao, which is created under the lock only while the field is still
  // null.
  @Override
  public SenderKeyDao senderKeyDao() {
    if (_senderKeyDao != null) {
      return _senderKeyDao;
    } else {
      synchronized(this) {
        if(_senderKeyDao == null) {
          _senderKeyDao = new SenderKeyDao_Impl(this);
        }
        return _senderKeyDao;
      }
    }
  }

  // Lazily creates E2EGroupDao_Impl. The E2EGroupDao interface is also listed in
  // getRequiredTypeConverters.
  @Override
  public E2EGroupDao e2EGroupDao() {
    if (_e2EGroupDao != null) {
      return _e2EGroupDao;
    } else {
      synchronized(this) {
        if(_e2EGroupDao == null) {
          _e2EGroupDao = new E2EGroupDao_Impl(this);
        }
        return _e2EGroupDao;
      }
    }
  }

  // This is the last of the twelve getters and follows the same pattern. After the first call it
  // always returns the same GroupMessageDao for this database.
  @Override
  public GroupMessageDao groupMessageDao() {
    if (_groupMessageDao != null) {
      return _groupMessageDao;
    } else {
      synchronized(this) {
        if(_groupMessageDao == null) {
          _groupMessageDao = new GroupMessageDao_Impl(this);
        }
        return _groupMessageDao ;
      }
    }
  }
}
