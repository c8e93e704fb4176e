/*
 * Declares read queries for ScheduleRoamingItem rows, including a LiveData that observes all
 * items, alongside BaseDao's generic writes.
 */
package com.solnetro.base.data.db.dao;

import androidx.lifecycle.LiveData;

import com.solnetro.base.data.db.entities.ScheduleRoamingItem;

import java.util.List;

public interface ScheduleRoamingItemDao extends BaseDao<ScheduleRoamingItem> {
    void deleteAllRates(Long id);

    List<ScheduleRoamingItem> getAll();

    LiveData getAllScheduleRoamingItems();

    ScheduleRoamingItem getParticularItem(Long itemId);
}
