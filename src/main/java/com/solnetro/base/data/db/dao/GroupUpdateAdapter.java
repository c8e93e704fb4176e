/*
 * Writes every field of a Group over the rows that have the same groupid, for
 * GroupDao_Impl.update. createQuery sets fifteen columns and adds a sixteenth placeholder for the
 * WHERE clause. bind fills placeholders 1 to 15 from the Group in column order and binds groupId
 * again at 16. Because the same groupId fills both the SET and WHERE slots, matched rows keep
 * their groupid, and no row is created when none matches.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.Group;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

class GroupUpdateAdapter extends EntityDeletionOrUpdateAdapter<Group> {
  final /* synthetic */ GroupDao_Impl this$0;

  public GroupUpdateAdapter(GroupDao_Impl __GroupDaoImpl, RoomDatabase __db) {
    super(__db);
    this.this$0 = __GroupDaoImpl;
  }

  @Override
  public String createQuery() {
    // With OR ABORT, a constraint violation stops this statement and undoes its changes; the
    // exception reaches GroupDao_Impl.update, whose transaction then rolls back.
    final String _query = "UPDATE OR ABORT `group_table` SET `_id` = ?,`groupid` = ?,`groupname` = ?,`groupimage` = ?,`number` = ?,`creator` = ?,`member` = ?,`creatorNumber` = ?,`group_type` = ?,`buddy_public_key` = ?,`buddy_seed` = ?,`group_private_key` = ?,`is_encrypted_group` = ?,`is_broadcast_group` = ?,`group_admins` = ? WHERE `groupid` = ?";
    return _query;
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final Group value) {
    stmt.bindLong(1, value._id);
    if (value.groupId == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.groupId);
    }
    if (value.groupName == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.groupName);
    }
    if (value.groupImage == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.groupImage);
    }
    if (value.number == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.number);
    }
    final int _tmp;
    _tmp = RoomBoolIntConverter.toInt(value.isCreator);
    // Flags are converted as in the insertion adapter, so an update and an insert store the same
    // numbers for the same Group.
    stmt.bindLong(6, _tmp);
    final int _tmp_1;
    _tmp_1 = RoomBoolIntConverter.toInt(value.isMember);
    stmt.bindLong(7, _tmp_1);
    if (value.creatorNumber == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.creatorNumber);
    }
    stmt.bindLong(9, value.groupType);
    if (value.buddyPublicKey == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.buddyPublicKey);
    }
    if (value.buddySeed == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.buddySeed);
    }
    if (value.groupPrivateKey == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.groupPrivateKey);
    }
    final int _tmp_2;
    _tmp_2 = RoomBoolIntConverter.toInt(value.isEncryptedGroup);
    stmt.bindLong(13, _tmp_2);
    stmt.bindLong(14, value.isBroadcastGroup);
    if (value.groupAdmins == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.groupAdmins);
    }
    // Placeholder 16 is the WHERE key. A null groupId binds NULL, which matches no row, so the
    // update affects 0 rows.
    if (value.groupId == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.groupId);
    }
  }
}
