/*
 * Declares the burn-message DAO: checking for and reading a per-number burn timer index, listing
 * entries as objects or a cursor, and deleting entries by caller id or by number.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import com.solnetro.base.data.db.entities.burn.BurnMessageInfo;

import java.util.List;

public interface BurnMessageInfoDao extends BaseDao<BurnMessageInfo> {

    boolean isBurnTimeEntryAvailable(String number);

    int getBurnTimerIndex(String number);

    List<BurnMessageInfo> getAll();

    Cursor getAllBurnMessageInfoCursor();

    void deleteBurnMessageEntryByCallerId(String callerId);

    void deleteBurnMessageEntryByNumber(String number);
}
