package com.solnetro.base.data.db.dao;

import com.solnetro.base.data.db.entities.message.Message;

import java.util.List;

public interface MessageDao extends BaseDao<Message> {

    List<Message> getAll();
}
