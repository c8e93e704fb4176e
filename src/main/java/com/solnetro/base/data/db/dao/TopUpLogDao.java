package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.solnetro.base.data.db.entities.topup.TopUpLog;

import java.util.List;

public interface TopUpLogDao extends BaseDao<TopUpLog> {
    List<TopUpLog> getAll();

    LiveData getAllLogs();

    int[] getPendingTopUpID();

    LiveData getPendingTopUpIDs();

    /**
     * The returned Cursor is not closed here; the caller must close it.
     */
    Cursor getTopUpLogs();

    void updateTopUpLog(int topUpId, int status);
}
