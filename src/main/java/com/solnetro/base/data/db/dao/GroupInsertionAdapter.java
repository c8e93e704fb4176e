/*
 * Turns a Group into one INSERT OR REPLACE row for GroupDao_Impl.insert and insertAll. createQuery
 * lists fifteen columns with one placeholder each, and bind fills placeholders 1 to 15 in that
 * same order, binding NULL for null strings. When the new row collides with an existing one on a
 * unique key, SQLite deletes the old row and inserts the new one, so every stored column comes
 * from the passed Group.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.Group;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

class GroupInsertionAdapter extends EntityInsertionAdapter<Group> {
  final /* synthetic */ GroupDao_Impl this$0;

  public GroupInsertionAdapter(GroupDao_Impl __GroupDaoImpl, RoomDatabase __db) {
    super(__db);
    this.this$0 = __GroupDaoImpl;
  }

  @Override
  public String createQuery() {
    // The column order here fixes the bind indexes below: adding a column needs a new placeholder
    // and a matching index in bind.
    final String _query = "INSERT OR REPLACE INTO `group_table` (`_id`,`groupid`,`groupname`,`groupimage`,`number`,`creator`,`member`,`creatorNumber`,`group_type`,`buddy_public_key`,`buddy_seed`,`group_private_key`,`is_encrypted_group`,`is_broadcast_group`,`group_admins`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    return _query;
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final Group value) {
    // Each index equals the position of its column in the INSERT list, e.g. index 9 is group_type
    // and index 15 is group_admins.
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
    // The three boolean fields go through RoomBoolIntConverter into ints, while groupType and
    // isBroadcastGroup are already ints and are bound directly.
    _tmp = RoomBoolIntConverter.toInt(value.isCreator);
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
  }
}
