package com.solnetro.base.data.db.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.solnetro.base.apputil.values.Constants;

/**
 * A group chat or broadcast list, a row of group_table. The group id is its key.
 */
@Entity(tableName = "group_table")
public class Group {

    public int _id;

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "groupid")
    public String groupId = "";

    @ColumnInfo(name = "groupname")
    public String groupName;

    @ColumnInfo(name = "groupimage")
    public String groupImage;

    /** The group's member numbers. */
    @NonNull
    public String number = "";

    @ColumnInfo(name = "creator")
    public boolean isCreator;

    @ColumnInfo(name = "member")
    public boolean isMember;

    @NonNull
    public String creatorNumber = "";

    @ColumnInfo(name = "group_type")
    public int groupType;

    @ColumnInfo(name = "buddy_public_key")
    public String buddyPublicKey;

    @ColumnInfo(name = "buddy_seed")
    public String buddySeed;

    @ColumnInfo(name = "group_private_key")
    public String groupPrivateKey;

    @ColumnInfo(name = "is_encrypted_group")
    public boolean isEncryptedGroup;

    @ColumnInfo(name = "is_broadcast_group")
    public int isBroadcastGroup;

    @ColumnInfo(name = "group_admins")
    public String groupAdmins;

    public Group() {
    }

    /** The group's name without the image name that older versions stored after "_:::*:::_". */
    public String getProcessedGroupName() {
        return groupName == null ? null : groupName.split(Constants.IMS.GROUP_NAME_IMAGE_PATH_SEPARATOR_SPLITTER)[0];
    }
}
