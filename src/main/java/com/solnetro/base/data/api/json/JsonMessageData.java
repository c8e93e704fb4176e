package com.solnetro.base.data.api.json;

import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.Group;
import com.solnetro.base.data.db.entities.GroupMessageEligible;
import com.solnetro.base.data.db.entities.burn.BurnMessageInfo;
import com.solnetro.base.data.db.entities.message.HiddenMessage;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.entities.message.MessageStatus;

import java.util.List;

/**
 * Base type of the parsed JSON messages (JsonMessageParser.parse), and the chat backup: the chat
 * tables that Gson writes to a backup and that a restore inserts again. Gson leaves the lists out
 * while they are null, as they are on every parsed message.
 */
public class JsonMessageData {
    public List<BurnMessageInfo> burnMessageInfoList;
    public List<Group> groupList;
    public List<GroupMessageEligible> groupMessageEligibleList;
    public List<HiddenMessage> hiddenMessageList;
    public List<Message> messageList;
    public List<MessageStatus> messageStatusList;

    public void initializeFromDatabase() {
        AppDatabase db = AppDatabase.get();
        burnMessageInfoList = db.burnMessageInfoDao().getAll();
        groupList = db.groupDao().getAll();
        groupMessageEligibleList = db.groupMessageEligibleDao().getAll();
        hiddenMessageList = db.hiddenMessageDao().getAll();
        messageList = db.messageDao().getAll();
        messageStatusList = db.messageStatusDao().getAll();
    }
}
