/*
 * Reads and writes rows of the group table in SQLite through Room, turning each row into a Group
 * object and each Group back into a row. Writes go either through three entity adapters (insert or
 * replace, delete by groupid, full update by groupid) or through one-purpose UPDATE and DELETE
 * statements built in the constructor. Each write runs in its own transaction, which is committed
 * only if the statement finishes without throwing. Reads map a cursor into Group objects, strings
 * or ints and close it before returning, hand the open cursor to the caller, or wrap the query in
 * LiveData that reruns when the table changes.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.solnetro.base.data.db.entities.Group;
import com.solnetro.base.data.db.entities.GroupNameNumber;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;

import cursors.CursorColumnHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import router.ActivityRouter;

import androidx.sqlite.db.SupportSQLiteStatement;


public final class GroupDao_Impl implements GroupDao {
  /**
   * The database every query, transaction and invalidation tracker in this class uses; the
   * adapters and shared statements are built against this same instance in the constructor, so
   * they all share its connection and transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole Group row with INSERT OR REPLACE; both insert and insertAll use it, so single
   * and batch inserts share one SQL text and one binding order.
   */
  private final EntityInsertionAdapter<Group> __insertionAdapterOfGroup;

  /**
   * Deletes by the Group's groupid alone; no other field of the passed object affects which rows
   * go.
   */
  private final EntityDeletionOrUpdateAdapter<Group> __deletionAdapterOfGroup;

  /**
   * Rewrites all fifteen columns of the rows whose groupid equals the passed Group's groupid.
   */
  private final EntityDeletionOrUpdateAdapter<Group> __updateAdapterOfGroup;

  /**
   * Each shared statement holds one compiled SQL statement that acquire hands out and release
   * gives back. The compiled statement is reused across calls only while every acquire is matched
   * by a release, which is why each method below releases in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateE2EPublicKeySeedAndPrivateKeyForGroup;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroup;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupCreator;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupType;

  private final SharedSQLiteStatement __preparedStmtOfChangeGroupMemberShipStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupMembers;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGroups;

  private final SharedSQLiteStatement __preparedStmtOfChangeNormalGroupToBroadCastGroup;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupAdmin;

  /**
   * Builds the adapters and shared statements without compiling any SQL yet; each createQuery
   * below supplies its text when that statement is first acquired.
   */
  public GroupDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroup = new GroupInsertionAdapter(this, __db);
    this.__deletionAdapterOfGroup = new GroupDeletionAdapter(this, __db);
    this.__updateAdapterOfGroup = new GroupUpdateAdapter(this, __db);
    this.__preparedStmtOfUpdateE2EPublicKeySeedAndPrivateKeyForGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Stores all three key strings and forces is_encrypted_group to 1 in one statement, so a
        // group is marked encrypted in the same write that stores its keys. Placeholders are bound
        // in the order public key, seed, private key, groupid.
        final String _query = "UPDATE GROUP_TABLE SET buddy_public_key=?, buddy_seed=?, group_private_key=?, is_encrypted_group=1 WHERE groupid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is number, groupname, creator, member, is_encrypted_group, groupid;
        // updateGroup binds in this order, which differs from its own parameter order.
        final String _query = "UPDATE GROUP_TABLE SET number=?, groupname=?, creator=?, member=?,is_encrypted_group=? WHERE groupid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupCreator = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes creatorNumber only; a groupid that matches nothing updates zero rows and raises
        // no error.
        final String _query = "UPDATE GROUP_TABLE SET creatornumber=? WHERE groupid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // group_type is set from the string argument that updateGroupType binds, while every
        // reader here fetches the column with getInt.
        final String _query = "UPDATE GROUP_TABLE SET group_type=? WHERE groupid=?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeGroupMemberShipStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets member, the same column checkIfMember returns and the Group readers turn into
        // isMember.
        final String _query = "UPDATE GROUP_TABLE SET member=? WHERE groupid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupMembers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Replaces number, the column read by getGroupNumbers and getAllGroupMemberNumber and
        // matched with LIKE by getGroupInCommonCount.
        final String _query = "UPDATE GROUP_TABLE SET number=? WHERE groupid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The groupname set here is what getGroupName and the getNameNumberPair LiveData read
        // back.
        final String _query = "UPDATE GROUP_TABLE SET groupname=? WHERE groupid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllGroups = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM GROUP_TABLE";
        return _query;
      }
    };
    this.__preparedStmtOfChangeNormalGroupToBroadCastGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only ever sets is_broadcast_group to 1; among the methods here, only a full update or an
        // insert of a Group can write another value.
        final String _query = "UPDATE GROUP_TABLE SET is_broadcast_group=1 WHERE groupid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupAdmin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The table name is in lower case; SQLite table names are not case-sensitive, so this
        // targets the same table as GROUP_TABLE.
        final String _query = "UPDATE group_table set group_admins=? where groupid=?";
        return _query;
      }
    };
  }

  /**
   * Returns the SQLite row id of the written row. If the insert throws, setTransactionSuccessful
   * is skipped and endTransaction in finally rolls the insert back, so no partial row stays.
   */
  @Override
  public long insert(final Group mRooMGroup) {
    // Room throws here if this blocking call would conflict with an open suspending transaction on
    // the database; the same guard precedes each write and each direct read below.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfGroup.insertAndReturnId(mRooMGroup);
      // Success is marked only after the adapter returned; reaching finally without this call
      // makes endTransaction discard the work.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the count of rows whose groupid equals the passed Group's groupid: 0 when none match
   * or when groupid is null, because groupid = NULL matches no row in SQL.
   */
  @Override
  public int delete(final Group mRoomGroup) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfGroup.handle(mRoomGroup);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows were rewritten, 0 when the groupid matches nothing. A constraint
   * violation aborts the UPDATE, and the exception leaves finally without success, so the
   * transaction rolls back.
   */
  @Override
  public int update(final Group mRooMGroup) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfGroup.handle(mRooMGroup);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds each nullable argument as NULL or text, then runs the shared UPDATE in a transaction.
   * The statement is released in finally even when execution throws, so the next caller can
   * acquire it again.
   */
  @Override
  public void updateE2EPublicKeySeedAndPrivateKeyForGroup(final String groupID,
      final String buddyPublicKey, final String buddySeed, final String groupPrivateKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateE2EPublicKeySeedAndPrivateKeyForGroup.acquire();
    int _argIndex = 1;
    if (buddyPublicKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, buddyPublicKey);
    }
    // Indexes follow placeholder positions in the SQL, not the parameter list; reordering the
    // query's columns means changing these indexes.
    _argIndex = 2;
    if (buddySeed == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, buddySeed);
    }
    _argIndex = 3;
    if (groupPrivateKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupPrivateKey);
    }
    _argIndex = 4;
    if (groupID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupID);
    }
    __db.beginTransaction();
    try {
      // The row count that executeUpdateDelete returns is discarded, so the caller cannot tell
      // whether groupID matched any row.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement goes back for reuse only once the
      // transaction is closed.
      __preparedStmtOfUpdateE2EPublicKeySeedAndPrivateKeyForGroup.release(_stmt);
    }
  }

  /**
   * Example: updateGroup("g1", "Team", "111,222", 1, 1, 0) stores 111,222 in number, Team in
   * groupname, 1 in creator and member, 0 in is_encrypted_group for groupid g1. groupimage,
   * group_type, the key columns, is_broadcast_group and group_admins keep their old values.
   */
  @Override
  public void updateGroup(final String groupId, final String groupName, final String number,
      final int isCreator, final int isMember, final int isE2EncryptionOn) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroup.acquire();
    int _argIndex = 1;
    if (number == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, number);
    }
    _argIndex = 2;
    if (groupName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupName);
    }
    _argIndex = 3;
    // The three flags are bound as plain ints, so the caller decides the stored number; the Group
    // readers later pass creator, member and is_encrypted_group through RoomBoolIntConverter.
    _stmt.bindLong(_argIndex, isCreator);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, isMember);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, isE2EncryptionOn);
    _argIndex = 6;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroup.release(_stmt);
    }
  }

  /**
   * A null creatorNumber stores NULL, which the Group readers map back to a null creatorNumber
   * field.
   */
  @Override
  public void updateGroupCreator(final String groupId, final String creatorNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupCreator.acquire();
    int _argIndex = 1;
    if (creatorNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, creatorNumber);
    }
    _argIndex = 2;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupCreator.release(_stmt);
    }
  }

  /**
   * The value is bound as text while the readers fetch group_type with getInt, so the stored text
   * is read back through the cursor's integer conversion.
   */
  @Override
  public void updateGroupType(final String groupId, final String groupType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupType.acquire();
    int _argIndex = 1;
    if (groupType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupType);
    }
    _argIndex = 2;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupType.release(_stmt);
    }
  }

  /**
   * status is written as given; checkIfMember returns it unchanged, whereas getAll, getGroupById
   * and the LiveData readers convert it into the boolean isMember.
   */
  @Override
  public void changeGroupMemberShipStatus(final String groupId, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeGroupMemberShipStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeGroupMemberShipStatus.release(_stmt);
    }
  }

  /**
   * Overwrites the whole number column of the group with mMeNumber; nothing is appended, so the
   * caller must pass the complete new value.
   */
  @Override
  public void updateGroupMembers(final String groupId, final String mMeNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupMembers.acquire();
    int _argIndex = 1;
    if (mMeNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mMeNumber);
    }
    _argIndex = 2;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupMembers.release(_stmt);
    }
  }

  /**
   * A null name stores NULL, which getGroupName then returns as null, the same as for a missing
   * group.
   */
  @Override
  public void updateGroupName(final String groupId, final String mGroupName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupName.acquire();
    int _argIndex = 1;
    if (mGroupName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mGroupName);
    }
    _argIndex = 2;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupName.release(_stmt);
    }
  }

  /**
   * Empties the table in one transaction. After the commit, the LiveData queries here rerun: the
   * list queries emit empty lists and the single-group queries emit null.
   */
  @Override
  public void deleteAllGroups() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGroups.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGroups.release(_stmt);
    }
  }

  /**
   * Setting the flag on a group that already has it leaves the row the same, and an unknown or
   * null groupId changes nothing.
   */
  @Override
  public void changeNormalGroupToBroadCastGroup(final String groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeNormalGroupToBroadCastGroup.acquire();
    int _argIndex = 1;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeNormalGroupToBroadCastGroup.release(_stmt);
    }
  }

  /**
   * groupAdmins is stored as one string value and returned unchanged by getGroupAdmins; any list
   * structure inside it is up to the caller.
   */
  @Override
  public void updateGroupAdmin(final String groupId, final String groupAdmins) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupAdmin.acquire();
    int _argIndex = 1;
    if (groupAdmins == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupAdmins);
    }
    _argIndex = 2;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupAdmin.release(_stmt);
    }
  }

  /**
   * All groups are written in one transaction, so if any insert throws, none of them stay. The
   * returned ids follow the order of listGroups, one per element; an empty list writes nothing and
   * returns an empty list.
   */
  @Override
  public List<Long> insertAll(final List<Group> listGroups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfGroup.insertAndReturnIdsList(listGroups);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Collects the groupid of each row. The query has no DISTINCT, so the values are unique only as
   * far as the table itself keeps groupid distinct, and a NULL groupid becomes a null entry.
   */
  @Override
  public List<String> allUniqueGroupIds() {
    final String _sql = "SELECT groupid FROM GROUP_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      // The list is sized to the row count up front, so adding the rows never makes it grow.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before _statement.release() runs, on both normal return and exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps every row to a new Group. Column positions are looked up by name once, before the loop,
   * and reused for each row, so the mapping does not depend on the column order that SELECT *
   * returns.
   */
  @Override
  public List<Group> getAll() {
    final String _sql = "SELECT * FROM GROUP_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      final int _cursorIndexOfId = CursorColumnHelper.columnIndexOf(_cursor, "_id");
      final int _cursorIndexOfGroupid = CursorColumnHelper.columnIndexOf(_cursor, "groupid");
      final int _cursorIndexOfGroupname = CursorColumnHelper.columnIndexOf(_cursor, "groupname");
      final int _cursorIndexOfGroupimage = CursorColumnHelper.columnIndexOf(_cursor, "groupimage");
      final int _cursorIndexOfNumber = CursorColumnHelper.columnIndexOf(_cursor, "number");
      final int _cursorIndexOfIsCreator = CursorColumnHelper.columnIndexOf(_cursor, "creator");
      final int _cursorIndexOfIsMember = CursorColumnHelper.columnIndexOf(_cursor, "member");
      final int _cursorIndexOfCreatorNumber = CursorColumnHelper.columnIndexOf(_cursor, "creatorNumber");
      final int _cursorIndexOfGroupType = CursorColumnHelper.columnIndexOf(_cursor, "group_type");
      final int _cursorIndexOfBuddyPublicKey = CursorColumnHelper.columnIndexOf(_cursor, "buddy_public_key");
      final int _cursorIndexOfBuddySeed = CursorColumnHelper.columnIndexOf(_cursor, "buddy_seed");
      final int _cursorIndexOfGroupPrivateKey = CursorColumnHelper.columnIndexOf(_cursor, "group_private_key");
      final int _cursorIndexOfIsEncryptedGroup = CursorColumnHelper.columnIndexOf(_cursor, "is_encrypted_group");
      final int _cursorIndexOfIsBroadcastGroup = CursorColumnHelper.columnIndexOf(_cursor, "is_broadcast_group");
      final int _cursorIndexOfGroupAdmins = CursorColumnHelper.columnIndexOf(_cursor, "group_admins");
      // An empty table gives an empty list, not null.
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        final int _tmp;
        // Text columns below are tested with isNull and set to null explicitly, while the int
        // columns are read with no null test.
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _item._id = _tmp;
        if (_cursor.isNull(_cursorIndexOfGroupid)) {
          _item.groupId = null;
        } else {
          _item.groupId = _cursor.getString(_cursorIndexOfGroupid);
        }
        if (_cursor.isNull(_cursorIndexOfGroupname)) {
          _item.groupName = null;
        } else {
          _item.groupName = _cursor.getString(_cursorIndexOfGroupname);
        }
        if (_cursor.isNull(_cursorIndexOfGroupimage)) {
          _item.groupImage = null;
        } else {
          _item.groupImage = _cursor.getString(_cursorIndexOfGroupimage);
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item.number = null;
        } else {
          _item.number = _cursor.getString(_cursorIndexOfNumber);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCreator);
        // creator, member and is_encrypted_group become booleans through RoomBoolIntConverter,
        // while group_type and is_broadcast_group stay ints on Group.
        _item.isCreator = RoomBoolIntConverter.toBoolean(_tmp_1);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMember);
        _item.isMember = RoomBoolIntConverter.toBoolean(_tmp_2);
        if (_cursor.isNull(_cursorIndexOfCreatorNumber)) {
          _item.creatorNumber = null;
        } else {
          _item.creatorNumber = _cursor.getString(_cursorIndexOfCreatorNumber);
        }
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfGroupType);
        _item.groupType = _tmp_3;
        if (_cursor.isNull(_cursorIndexOfBuddyPublicKey)) {
          _item.buddyPublicKey = null;
        } else {
          _item.buddyPublicKey = _cursor.getString(_cursorIndexOfBuddyPublicKey);
        }
        if (_cursor.isNull(_cursorIndexOfBuddySeed)) {
          _item.buddySeed = null;
        } else {
          _item.buddySeed = _cursor.getString(_cursorIndexOfBuddySeed);
        }
        if (_cursor.isNull(_cursorIndexOfGroupPrivateKey)) {
          _item.groupPrivateKey = null;
        } else {
          _item.groupPrivateKey = _cursor.getString(_cursorIndexOfGroupPrivateKey);
        }
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsEncryptedGroup);
        _item.isEncryptedGroup = RoomBoolIntConverter.toBoolean(_tmp_4);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsBroadcastGroup);
        // is_broadcast_group stays an int here, unlike isBroadCastGroup, which converts the same
        // column to a boolean.
        _item.isBroadcastGroup = _tmp_5;
        if (_cursor.isNull(_cursorIndexOfGroupAdmins)) {
          _item.groupAdmins = null;
        } else {
          _item.groupAdmins = _cursor.getString(_cursorIndexOfGroupAdmins);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the open cursor over all rows; the caller owns it and must close it. No rows are
   * mapped, and the column order is whatever SELECT * yields.
   */
  @Override
  public Cursor getAllGroupCursor() {
    final String _sql = "SELECT * FROM GROUP_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.query(_statement);
  }

  /**
   * The Callable reruns the query each time Room's invalidation tracker reports a change to
   * GROUP_TABLE while the LiveData is observed. Each run opens and closes its own cursor but
   * reuses the single RoomSQLiteQuery acquired here.
   */
  @Override
  public LiveData<List<Group>> getAllGroupLive() {
    final String _sql = "SELECT * FROM GROUP_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"GROUP_TABLE"}, new Callable<List<Group>>() {
      @Override
      public List<Group> call() throws Exception {
        // The row mapping below matches getAll, so a column change must be made in both places, as
        // well as in getGroupById and getGroupLiveData.
        final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
        try {
          final int _cursorIndexOfId = CursorColumnHelper.columnIndexOf(_cursor, "_id");
          final int _cursorIndexOfGroupid = CursorColumnHelper.columnIndexOf(_cursor, "groupid");
          final int _cursorIndexOfGroupname = CursorColumnHelper.columnIndexOf(_cursor, "groupname");
          final int _cursorIndexOfGroupimage = CursorColumnHelper.columnIndexOf(_cursor, "groupimage");
          final int _cursorIndexOfNumber = CursorColumnHelper.columnIndexOf(_cursor, "number");
          final int _cursorIndexOfIsCreator = CursorColumnHelper.columnIndexOf(_cursor, "creator");
          final int _cursorIndexOfIsMember = CursorColumnHelper.columnIndexOf(_cursor, "member");
          final int _cursorIndexOfCreatorNumber = CursorColumnHelper.columnIndexOf(_cursor, "creatorNumber");
          final int _cursorIndexOfGroupType = CursorColumnHelper.columnIndexOf(_cursor, "group_type");
          final int _cursorIndexOfBuddyPublicKey = CursorColumnHelper.columnIndexOf(_cursor, "buddy_public_key");
          final int _cursorIndexOfBuddySeed = CursorColumnHelper.columnIndexOf(_cursor, "buddy_seed");
          final int _cursorIndexOfGroupPrivateKey = CursorColumnHelper.columnIndexOf(_cursor, "group_private_key");
          final int _cursorIndexOfIsEncryptedGroup = CursorColumnHelper.columnIndexOf(_cursor, "is_encrypted_group");
          final int _cursorIndexOfIsBroadcastGroup = CursorColumnHelper.columnIndexOf(_cursor, "is_broadcast_group");
          final int _cursorIndexOfGroupAdmins = CursorColumnHelper.columnIndexOf(_cursor, "group_admins");
          final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Group _item;
            _item = new Group();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _item._id = _tmp;
            if (_cursor.isNull(_cursorIndexOfGroupid)) {
              _item.groupId = null;
            } else {
              _item.groupId = _cursor.getString(_cursorIndexOfGroupid);
            }
            if (_cursor.isNull(_cursorIndexOfGroupname)) {
              _item.groupName = null;
            } else {
              _item.groupName = _cursor.getString(_cursorIndexOfGroupname);
            }
            if (_cursor.isNull(_cursorIndexOfGroupimage)) {
              _item.groupImage = null;
            } else {
              _item.groupImage = _cursor.getString(_cursorIndexOfGroupimage);
            }
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _item.number = null;
            } else {
              _item.number = _cursor.getString(_cursorIndexOfNumber);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCreator);
            _item.isCreator = RoomBoolIntConverter.toBoolean(_tmp_1);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsMember);
            _item.isMember = RoomBoolIntConverter.toBoolean(_tmp_2);
            if (_cursor.isNull(_cursorIndexOfCreatorNumber)) {
              _item.creatorNumber = null;
            } else {
              _item.creatorNumber = _cursor.getString(_cursorIndexOfCreatorNumber);
            }
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfGroupType);
            _item.groupType = _tmp_3;
            if (_cursor.isNull(_cursorIndexOfBuddyPublicKey)) {
              _item.buddyPublicKey = null;
            } else {
              _item.buddyPublicKey = _cursor.getString(_cursorIndexOfBuddyPublicKey);
            }
            if (_cursor.isNull(_cursorIndexOfBuddySeed)) {
              _item.buddySeed = null;
            } else {
              _item.buddySeed = _cursor.getString(_cursorIndexOfBuddySeed);
            }
            if (_cursor.isNull(_cursorIndexOfGroupPrivateKey)) {
              _item.groupPrivateKey = null;
            } else {
              _item.groupPrivateKey = _cursor.getString(_cursorIndexOfGroupPrivateKey);
            }
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsEncryptedGroup);
            _item.isEncryptedGroup = RoomBoolIntConverter.toBoolean(_tmp_4);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBroadcastGroup);
            _item.isBroadcastGroup = _tmp_5;
            if (_cursor.isNull(_cursorIndexOfGroupAdmins)) {
              _item.groupAdmins = null;
            } else {
              _item.groupAdmins = _cursor.getString(_cursorIndexOfGroupAdmins);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when the Callable itself is garbage-collected; every rerun
      // needs the query, so releasing it in call() would break later emissions.
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the raw number value of each row as stored, with null for NULL; there is no ORDER BY,
   * so the order is whatever SQLite returns.
   */
  @Override
  public List<String> getAllGroupMemberNumber() {
    final String _sql = "SELECT number from GROUP_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds groupId, where null binds NULL and matches no row, and maps only the first result row.
   * Returns null when nothing matches; with duplicate groupid rows, which one comes first is not
   * fixed, because the query has no ORDER BY.
   */
  @Override
  public Group getGroupById(final String groupId) {
    final String _sql = "SELECT * FROM GROUP_TABLE WHERE groupid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      final int _cursorIndexOfId = CursorColumnHelper.columnIndexOf(_cursor, "_id");
      final int _cursorIndexOfGroupid = CursorColumnHelper.columnIndexOf(_cursor, "groupid");
      final int _cursorIndexOfGroupname = CursorColumnHelper.columnIndexOf(_cursor, "groupname");
      final int _cursorIndexOfGroupimage = CursorColumnHelper.columnIndexOf(_cursor, "groupimage");
      final int _cursorIndexOfNumber = CursorColumnHelper.columnIndexOf(_cursor, "number");
      final int _cursorIndexOfIsCreator = CursorColumnHelper.columnIndexOf(_cursor, "creator");
      final int _cursorIndexOfIsMember = CursorColumnHelper.columnIndexOf(_cursor, "member");
      final int _cursorIndexOfCreatorNumber = CursorColumnHelper.columnIndexOf(_cursor, "creatorNumber");
      final int _cursorIndexOfGroupType = CursorColumnHelper.columnIndexOf(_cursor, "group_type");
      final int _cursorIndexOfBuddyPublicKey = CursorColumnHelper.columnIndexOf(_cursor, "buddy_public_key");
      final int _cursorIndexOfBuddySeed = CursorColumnHelper.columnIndexOf(_cursor, "buddy_seed");
      final int _cursorIndexOfGroupPrivateKey = CursorColumnHelper.columnIndexOf(_cursor, "group_private_key");
      final int _cursorIndexOfIsEncryptedGroup = CursorColumnHelper.columnIndexOf(_cursor, "is_encrypted_group");
      final int _cursorIndexOfIsBroadcastGroup = CursorColumnHelper.columnIndexOf(_cursor, "is_broadcast_group");
      final int _cursorIndexOfGroupAdmins = CursorColumnHelper.columnIndexOf(_cursor, "group_admins");
      final Group _result;
      // moveToFirst returning false means an empty result, which gives null rather than an empty
      // Group.
      if (_cursor.moveToFirst()) {
        _result = new Group();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _result._id = _tmp;
        if (_cursor.isNull(_cursorIndexOfGroupid)) {
          _result.groupId = null;
        } else {
          _result.groupId = _cursor.getString(_cursorIndexOfGroupid);
        }
        if (_cursor.isNull(_cursorIndexOfGroupname)) {
          _result.groupName = null;
        } else {
          _result.groupName = _cursor.getString(_cursorIndexOfGroupname);
        }
        if (_cursor.isNull(_cursorIndexOfGroupimage)) {
          _result.groupImage = null;
        } else {
          _result.groupImage = _cursor.getString(_cursorIndexOfGroupimage);
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _result.number = null;
        } else {
          _result.number = _cursor.getString(_cursorIndexOfNumber);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCreator);
        _result.isCreator = RoomBoolIntConverter.toBoolean(_tmp_1);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMember);
        _result.isMember = RoomBoolIntConverter.toBoolean(_tmp_2);
        if (_cursor.isNull(_cursorIndexOfCreatorNumber)) {
          _result.creatorNumber = null;
        } else {
          _result.creatorNumber = _cursor.getString(_cursorIndexOfCreatorNumber);
        }
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfGroupType);
        _result.groupType = _tmp_3;
        if (_cursor.isNull(_cursorIndexOfBuddyPublicKey)) {
          _result.buddyPublicKey = null;
        } else {
          _result.buddyPublicKey = _cursor.getString(_cursorIndexOfBuddyPublicKey);
        }
        if (_cursor.isNull(_cursorIndexOfBuddySeed)) {
          _result.buddySeed = null;
        } else {
          _result.buddySeed = _cursor.getString(_cursorIndexOfBuddySeed);
        }
        if (_cursor.isNull(_cursorIndexOfGroupPrivateKey)) {
          _result.groupPrivateKey = null;
        } else {
          _result.groupPrivateKey = _cursor.getString(_cursorIndexOfGroupPrivateKey);
        }
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsEncryptedGroup);
        _result.isEncryptedGroup = RoomBoolIntConverter.toBoolean(_tmp_4);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsBroadcastGroup);
        _result.isBroadcastGroup = _tmp_5;
        if (_cursor.isNull(_cursorIndexOfGroupAdmins)) {
          _result.groupAdmins = null;
        } else {
          _result.groupAdmins = _cursor.getString(_cursorIndexOfGroupAdmins);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The caller owns the returned cursor and must close it; a null groupId gives an empty cursor.
   */
  @Override
  public Cursor getGroupCursorById(final String groupId) {
    final String _sql = "SELECT * FROM GROUP_TABLE WHERE groupid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    return __db.query(_statement);
  }

  /**
   * Emits the matching Group, or null when the group is missing or later deleted. It reruns on
   * every change to GROUP_TABLE, including changes to other groups' rows, so observers can receive
   * an equal Group again.
   */
  @Override
  public LiveData<Group> getGroupLiveData(final String groupId) {
    final String _sql = "SELECT * FROM GROUP_TABLE WHERE groupid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"GROUP_TABLE"}, new Callable<Group>() {
      @Override
      public Group call() throws Exception {
        final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
        try {
          final int _cursorIndexOfId = CursorColumnHelper.columnIndexOf(_cursor, "_id");
          final int _cursorIndexOfGroupid = CursorColumnHelper.columnIndexOf(_cursor, "groupid");
          final int _cursorIndexOfGroupname = CursorColumnHelper.columnIndexOf(_cursor, "groupname");
          final int _cursorIndexOfGroupimage = CursorColumnHelper.columnIndexOf(_cursor, "groupimage");
          final int _cursorIndexOfNumber = CursorColumnHelper.columnIndexOf(_cursor, "number");
          final int _cursorIndexOfIsCreator = CursorColumnHelper.columnIndexOf(_cursor, "creator");
          final int _cursorIndexOfIsMember = CursorColumnHelper.columnIndexOf(_cursor, "member");
          final int _cursorIndexOfCreatorNumber = CursorColumnHelper.columnIndexOf(_cursor, "creatorNumber");
          final int _cursorIndexOfGroupType = CursorColumnHelper.columnIndexOf(_cursor, "group_type");
          final int _cursorIndexOfBuddyPublicKey = CursorColumnHelper.columnIndexOf(_cursor, "buddy_public_key");
          final int _cursorIndexOfBuddySeed = CursorColumnHelper.columnIndexOf(_cursor, "buddy_seed");
          final int _cursorIndexOfGroupPrivateKey = CursorColumnHelper.columnIndexOf(_cursor, "group_private_key");
          final int _cursorIndexOfIsEncryptedGroup = CursorColumnHelper.columnIndexOf(_cursor, "is_encrypted_group");
          final int _cursorIndexOfIsBroadcastGroup = CursorColumnHelper.columnIndexOf(_cursor, "is_broadcast_group");
          final int _cursorIndexOfGroupAdmins = CursorColumnHelper.columnIndexOf(_cursor, "group_admins");
          final Group _result;
          if (_cursor.moveToFirst()) {
            _result = new Group();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _result._id = _tmp;
            if (_cursor.isNull(_cursorIndexOfGroupid)) {
              _result.groupId = null;
            } else {
              _result.groupId = _cursor.getString(_cursorIndexOfGroupid);
            }
            if (_cursor.isNull(_cursorIndexOfGroupname)) {
              _result.groupName = null;
            } else {
              _result.groupName = _cursor.getString(_cursorIndexOfGroupname);
            }
            if (_cursor.isNull(_cursorIndexOfGroupimage)) {
              _result.groupImage = null;
            } else {
              _result.groupImage = _cursor.getString(_cursorIndexOfGroupimage);
            }
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _result.number = null;
            } else {
              _result.number = _cursor.getString(_cursorIndexOfNumber);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCreator);
            _result.isCreator = RoomBoolIntConverter.toBoolean(_tmp_1);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsMember);
            _result.isMember = RoomBoolIntConverter.toBoolean(_tmp_2);
            if (_cursor.isNull(_cursorIndexOfCreatorNumber)) {
              _result.creatorNumber = null;
            } else {
              _result.creatorNumber = _cursor.getString(_cursorIndexOfCreatorNumber);
            }
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfGroupType);
            _result.groupType = _tmp_3;
            if (_cursor.isNull(_cursorIndexOfBuddyPublicKey)) {
              _result.buddyPublicKey = null;
            } else {
              _result.buddyPublicKey = _cursor.getString(_cursorIndexOfBuddyPublicKey);
            }
            if (_cursor.isNull(_cursorIndexOfBuddySeed)) {
              _result.buddySeed = null;
            } else {
              _result.buddySeed = _cursor.getString(_cursorIndexOfBuddySeed);
            }
            if (_cursor.isNull(_cursorIndexOfGroupPrivateKey)) {
              _result.groupPrivateKey = null;
            } else {
              _result.groupPrivateKey = _cursor.getString(_cursorIndexOfGroupPrivateKey);
            }
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsEncryptedGroup);
            _result.isEncryptedGroup = RoomBoolIntConverter.toBoolean(_tmp_4);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBroadcastGroup);
            _result.isBroadcastGroup = _tmp_5;
            if (_cursor.isNull(_cursorIndexOfGroupAdmins)) {
              _result.groupAdmins = null;
            } else {
              _result.groupAdmins = _cursor.getString(_cursorIndexOfGroupAdmins);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * null stands both for a missing group and for a stored NULL name, so the return value alone
   * cannot tell the two apart.
   */
  @Override
  public String getGroupName(final String groupId) {
    final String _sql = "SELECT groupname FROM GROUP_TABLE WHERE groupid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the raw number column for one group, with the same null rules as getGroupName.
   */
  @Override
  public String getGroupNumbers(final String groupId) {
    final String _sql = "SELECT number FROM GROUP_TABLE WHERE groupid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the stored group_admins text, the value last written by updateGroupAdmin, update or
   * insert; null for a missing group or a NULL column.
   */
  @Override
  public String getGroupAdmins(final String groupId) {
    final String _sql = "SELECT group_admins FROM GROUP_TABLE WHERE groupid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Watches group_table and emits the groupimage text, or null when the group is missing or the
   * column is NULL. Any change to the table reruns the query, so the same image can be emitted
   * again.
   */
  @Override
  public LiveData<String> getLiveGroupImage(final String groupId) {
    final String _sql = "SELECT groupimage from group_table where groupid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"group_table"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns 0 when no row matches, so 0 cannot tell an absent group from a stored group_type of 0.
   */
  @Override
  public int getGroupTypeIbGroupId(final String groupId) {
    final String _sql = "SELECT group_type FROM GROUP_TABLE WHERE groupid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads is_encrypted_group as a raw int, e.g. 1 after
   * updateE2EPublicKeySeedAndPrivateKeyForGroup, and returns 0 for an unknown group.
   */
  @Override
  public int getGroupE2EValue(final String groupId) {
    final String _sql = "SELECT is_encrypted_group FROM GROUP_TABLE WHERE groupid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same column read as getGroupE2EValue, with the table name in lower case, and gives
   * the same result for the same groupId.
   */
  @Override
  public int checkIfEncrypted(final String groupId) {
    final String _sql = "SELECT is_encrypted_group from group_table where groupid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the stored member int as it is, e.g. 1 after changeGroupMemberShipStatus(id, 1); an
   * unknown group also gives 0, the same as a stored 0.
   */
  @Override
  public int checkIfMember(final String groupId) {
    final String _sql = "SELECT member FROM GROUP_TABLE WHERE groupid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the raw creator int written by updateGroup, update or insert, and 0 when no row
   * matches.
   */
  @Override
  public int checkIfCreator(final String groupId) {
    final String _sql = "SELECT creator FROM GROUP_TABLE WHERE groupid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The argument is used as a LIKE pattern: %123% counts rows whose number contains 123, while a
   * value with no % or _ matches only the whole value (ASCII letters case-insensitively). A null
   * argument binds NULL, which matches nothing; count(*) still returns one row, so the emitted
   * count is 0.
   */
  @Override
  public LiveData<Integer> getGroupInCommonCount(final String number) {
    final String _sql = "select count(*) from group_table where number like ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"group_table"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Converts the stored int with RoomBoolIntConverter; a missing group gives false.
   */
  @Override
  public boolean isBroadCastGroup(final String groupId) {
    final String _sql = "SELECT is_broadcast_group from group_table where groupid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = RoomBoolIntConverter.toBoolean(_tmp);
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits one GroupNameNumber per row. The cursor is read by position (0 groupname, 1 groupid, 2
   * groupimage), which follows the SELECT list, so reordering that list swaps the fields set
   * below.
   */
  @Override
  public LiveData<List<GroupNameNumber>> getNameNumberPair(
      ) {
    final String _sql = "SELECT groupname, groupid , groupimage from GROUP_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"GROUP_TABLE"}, new Callable<List<GroupNameNumber>>() {
      @Override
      public List<GroupNameNumber> call() throws Exception {
        final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
        try {
          final List<GroupNameNumber> _result = new ArrayList<GroupNameNumber>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupNameNumber _item;
            _item = new GroupNameNumber();
            final String _tmpGroupName;
            if (_cursor.isNull(0)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(0);
            }
            _item.setGroupName(_tmpGroupName);
            final String _tmpGroupID;
            if (_cursor.isNull(1)) {
              _tmpGroupID = null;
            } else {
              _tmpGroupID = _cursor.getString(1);
            }
            _item.setGroupID(_tmpGroupID);
            final String _tmpGroupImage;
            if (_cursor.isNull(2)) {
              _tmpGroupImage = null;
            } else {
              _tmpGroupImage = _cursor.getString(2);
            }
            _item.setGroupImage(_tmpGroupImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list; RoomBoolIntConverter is called here only through static methods on the
   * class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
