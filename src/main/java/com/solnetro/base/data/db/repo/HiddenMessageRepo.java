/*
 * Singleton repository that hands hidden-chat lookups, and bulk reads and inserts of HiddenMessage
 * rows, to the hidden-message DAO of AppDatabase. For the lookup it picks a group-id query or a
 * number-plus-encryption query depending on whether the chat is a group.
 */
package com.solnetro.base.data.db.repo;

import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.message.HiddenMessage;

import java.util.List;

public class HiddenMessageRepo {

    private HiddenMessageRepo() {
    }

    private static final HiddenMessageRepo ourInstance = new HiddenMessageRepo();

    public static HiddenMessageRepo get() {
        return ourInstance;
    }

    public int checkIfHiddenChat(String number){
       return AppDatabase.get().hiddenMessageDao().checkIfHiddenChatByNumber(number);

    }

    public List<HiddenMessage> getAll(){
        return AppDatabase.get().hiddenMessageDao().getAll();
    }

    public void insertAll(List<HiddenMessage> hiddenMessages){
         AppDatabase.get().hiddenMessageDao().insertAll(hiddenMessages);
    }

    /**
     * When isGroup is true only groupId is used and number and encryption are ignored; otherwise
     * groupId is ignored and the DAO matches on both number and encryption.
     */
    public boolean checkIfHiddenChat(String number, int encryption, String groupId, boolean isGroup){
        if (isGroup) return AppDatabase.get().hiddenMessageDao().checkIfHiddenChatByGroupId(groupId);
        else  return AppDatabase.get().hiddenMessageDao().checkIfHiddenChatByNumberAndEncryption(number, encryption);

    }
}
