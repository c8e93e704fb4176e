package com.solnetro.base.data.db.dao;

import com.solnetro.base.data.db.entities.message.Message;

public interface MessageDao extends BaseDao<Message> {
}
