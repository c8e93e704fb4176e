package com.solnetro.base.data.db.repo;

import androidx.lifecycle.LiveData;

import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.Group;
import com.solnetro.base.data.db.entities.GroupNameNumber;

import com.solnetro.base.data.preference.PreferenceDataManager;

import java.util.Collections;
import java.util.List;

import e2e.ExchangeParams;

/**
 * Singleton front for groupDao. Every call reaches the database through AppDatabase.get().
 */
public class GroupRepo {

    /** Older versions kept the group image name in the group name after this separator. */
    private static final String NAME_IMAGE_SEPARATOR = "_:::*:::_";

    private GroupRepo() {
    }

    private static final GroupRepo ourInstance = new GroupRepo();

    public static GroupRepo get() {
        return ourInstance;
    }

    public List<String> allUniqueGroupIds() {
        return AppDatabase.get().groupDao().allUniqueGroupIds();
    }

    /** True when the group is stored. */
    public boolean checkForGroup(String groupId) {
        return AppDatabase.get().groupDao().getGroupById(groupId) != null;
    }

    public int checkIfEncrypted(String groupId) {
        return AppDatabase.get().groupDao().checkIfEncrypted(groupId);
    }

    public int checkIfMember(String groupId) {
        return AppDatabase.get().groupDao().checkIfMember(groupId);
    }

    /** A stored group the user is no longer a member of. */
    public boolean hasLeftGroup(String groupId) {
        return checkForGroup(groupId) && AppDatabase.get().groupDao().checkIfMember(groupId) != 1;
    }

    /**
     * Splits names of the form "name_:::*:::_image" that older versions stored into the group name
     * and the group image.
     */
    public void convertOldGroupNamesToNew() {
        for (Group group : getAll()) {
            if (group.groupName != null && group.groupName.contains(NAME_IMAGE_SEPARATOR)) {
                String[] parts = group.groupName.split("_:::\\*:::_");
                group.groupName = parts.length > 0 ? parts[0] : "";
                if (parts.length > 1) {
                    group.groupImage = parts[1];
                }
                update(group);
            }
        }
    }

    public List<Group> getAll() {
        return AppDatabase.get().groupDao().getAll();
    }

    public LiveData<List<Group>> getAllGroupLive() {
        return AppDatabase.get().groupDao().getAllGroupLive();
    }

    /** The group's admins, stored joined by ";" as its members are; null when the group is not stored. */
    public String[] getGroupAdmins(String groupId) {
        String admins = AppDatabase.get().groupDao().getGroupAdmins(groupId);
        return admins == null ? null : admins.split(";");
    }

    public Group getGroupById(String groupId) {
        return AppDatabase.get().groupDao().getGroupById(groupId);
    }

    /** The group's stored keys: public key as challenge, seed as nonce, private key as key; all null for an unknown group. */
    public ExchangeParams getE2EPublicKeySeedAndPrivateKeyHolderForGroup(String groupId) {
        ExchangeParams params = new ExchangeParams();
        Group group = getGroupById(groupId);
        if (group != null) {
            params.challenge = group.buddyPublicKey;
            params.nonce = group.buddySeed;
            params.key = group.groupPrivateKey;
        }
        return params;
    }

    public int getGroupE2EValue(String groupId) {
        return AppDatabase.get().groupDao().getGroupE2EValue(groupId);
    }

    public LiveData<Group> getGroupLiveData(String groupId) {
        return AppDatabase.get().groupDao().getGroupLiveData(groupId);
    }

    public String getGroupName(String groupId) {
        return AppDatabase.get().groupDao().getGroupName(groupId);
    }

    /** The group's member numbers, stored joined by ";"; null when the group is not stored. */
    public String[] getGroupNumbers(String groupId) {
        String numbers = AppDatabase.get().groupDao().getGroupNumbers(groupId);
        return numbers == null ? null : numbers.split(";");
    }

    public LiveData<String> getLiveGroupImage(String groupId) {
        return AppDatabase.get().groupDao().getLiveGroupImage(groupId);
    }

    public LiveData<List<GroupNameNumber>> getNameNumberPair() {
        return AppDatabase.get().groupDao().getNameNumberPair();
    }

    /**
     * Stores a new group: the number it came from, its id, name, members (";"-joined), admins,
     * whether this user created it (1), its type and whether it is end-to-end encrypted (1).
     */
    public void createGroup(String creatorNumber, String groupId, String groupName, String members, String groupAdmins, int isCreator, String groupType, int e2e) {
        // Its callers found the group unknown, but it may be stored since (a history page's blank group queued behind
        // the group's info answer): the stored group stays.
        if (checkForGroup(groupId)) {
            return;
        }
        Group group = new Group();
        group.creatorNumber = creatorNumber;
        group.groupId = groupId;
        group.groupName = groupName;
        group.number = members;
        group.groupAdmins = groupAdmins;
        group.isCreator = isCreator == 1;
        group.isMember = true;
        try {
            group.groupType = Integer.parseInt(groupType);
        } catch (NumberFormatException e) {
            group.groupType = 0;
        }
        group.isEncryptedGroup = e2e == 1;
        insertAll(Collections.singletonList(group));
    }

    /** Stores a group the server announced, or refreshes the stored one with its values. */
    public void createOrUpdateGroup(String groupId, String groupName, String groupImage, String members, String groupAdmins, String creatorNumber, int groupType, int e2e) {
        Group group = getGroupById(groupId);
        boolean stored = group != null;
        if (!stored) {
            group = new Group();
            group.groupId = groupId;
        }
        group.groupName = groupName;
        group.groupImage = groupImage;
        group.number = members;
        group.groupAdmins = groupAdmins;
        group.creatorNumber = creatorNumber;
        group.isCreator = creatorNumber != null && creatorNumber.equals(PreferenceDataManager.getUserName());
        group.isMember = true;
        group.groupType = groupType;
        group.isEncryptedGroup = e2e == 1;
        if (stored) {
            updateGroup(group);
        } else {
            insertAll(Collections.singletonList(group));
        }
    }

    public void insertAll(List<Group> groups) {
        AppDatabase.get().groupDao().insertAll(groups);
    }

    public boolean isBroadCastGroup(String groupId) {
        return AppDatabase.get().groupDao().isBroadCastGroup(groupId);
    }

    public int update(Group group) {
        return AppDatabase.get().groupDao().update(group);
    }

    public void updateGroup(Group group) {
        AppDatabase.get().groupDao().update(group);
    }

    public void updateE2EPublicKeySeedAndPrivateKeyForGroup(String groupId, String publicKey, String seed, String privateKey) {
        AppDatabase.get().groupDao().updateE2EPublicKeySeedAndPrivateKeyForGroup(groupId, publicKey, seed, privateKey);
    }

    public void updateGroupAdmin(String groupId, String groupAdmins) {
        AppDatabase.get().groupDao().updateGroupAdmin(groupId, groupAdmins);
    }

    public void updateGroupMembers(String groupId, String members) {
        AppDatabase.get().groupDao().updateGroupMembers(groupId, members);
    }

    public void updateGroupName(String groupId, String groupName) {
        AppDatabase.get().groupDao().updateGroupName(groupId, groupName);
    }
}
