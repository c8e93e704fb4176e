package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.solnetro.base.data.db.entities.Group;
import com.solnetro.base.data.db.entities.GroupNameNumber;

import java.util.List;

public interface GroupDao extends BaseDao<Group> {

    void updateE2EPublicKeySeedAndPrivateKeyForGroup(String groupID, String buddyPublicKey, String buddySeed, String groupPrivateKey);

    void updateGroup(String groupId, String groupName, String number, int isCreator, int isMember, int isE2EncryptionOn);

    void updateGroupCreator(String groupId, String creatorNumber);

    void updateGroupType(String groupId, String groupType);

    void changeGroupMemberShipStatus(String groupId, int status);

    void updateGroupMembers(String groupId, String mMeNumber);

    void updateGroupName(String groupId, String mGroupName);

    void deleteAllGroups();

    void changeNormalGroupToBroadCastGroup(String groupId);

    void updateGroupAdmin(String groupId, String groupAdmins);

    List<String> allUniqueGroupIds();

    List<Group> getAll();

    Cursor getAllGroupCursor();

    LiveData<List<Group>> getAllGroupLive();

    List<String> getAllGroupMemberNumber();

    Group getGroupById(String groupId);

    Cursor getGroupCursorById(String groupId);

    LiveData<Group> getGroupLiveData(String groupId);

    String getGroupName(String groupId);

    String getGroupNumbers(String groupId);

    String getGroupAdmins(String groupId);

    LiveData<String> getLiveGroupImage(String groupId);

    int getGroupTypeIbGroupId(String groupId);

    int getGroupE2EValue(String groupId);

    int checkIfEncrypted(String groupId);

    int checkIfMember(String groupId);

    int checkIfCreator(String groupId);

    LiveData<Integer> getGroupInCommonCount(String number);

    boolean isBroadCastGroup(String groupId);

    LiveData<List<GroupNameNumber>> getNameNumberPair();
}
