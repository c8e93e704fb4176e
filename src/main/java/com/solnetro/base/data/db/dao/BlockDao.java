/*
 * Declares the block-list operations on top of the BaseDao insert, delete and update calls:
 * listing blocked entries as objects, numbers or cursors, counting them, checking one number once
 * or as LiveData, and pruning entries.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.solnetro.base.data.db.entities.Block;

import java.util.HashSet;
import java.util.List;

public interface BlockDao extends BaseDao<Block> {

    List<Block> getAllBlockContact();

    Cursor getAllBlockContactBySearch(String searchPattern);

    Cursor getAllBlockContactCursor();

    int getBlockContactCount();

    boolean isBlockedContact(String number);

    LiveData<Boolean> isBlockedContactLive(String number);

    List<String> getAllBlockedNumbers();

    void deleteBlockContactsNotINMap(HashSet<String> chatNumberList);
}
