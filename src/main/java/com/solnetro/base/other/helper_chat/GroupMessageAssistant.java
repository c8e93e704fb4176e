package com.solnetro.base.other.helper_chat;

import com.solnetro.base.data.db.repo.GroupRepo;

/** Reads a stored group as the chat screens show it. */
public class GroupMessageAssistant {

    public static Group getGroupById(String groupId) {
        return new Group(GroupRepo.get().getGroupById(groupId));
    }
}
