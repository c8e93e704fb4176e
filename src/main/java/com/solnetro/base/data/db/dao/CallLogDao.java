package com.solnetro.base.data.db.dao;

import com.solnetro.base.data.db.entities.callLog.CallLog;

public interface CallLogDao extends BaseDao<CallLog> {

    void deleteAll();

    void deleteAllMissedCAlls();
}
