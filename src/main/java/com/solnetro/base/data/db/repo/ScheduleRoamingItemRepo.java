/*
 * Wraps the schedule roaming item DAO: inserts that return a Long, lookups of one item by id or of
 * all items, a LiveData of all items, and deletes by entity or by id.
 */
package com.solnetro.base.data.db.repo;

import androidx.lifecycle.LiveData;

import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.ScheduleRoamingItem;

import java.util.List;

public class ScheduleRoamingItemRepo {
  private static final ScheduleRoamingItemRepo ourInstance = new ScheduleRoamingItemRepo();

  public static ScheduleRoamingItemRepo get() {
    return ourInstance;
  }

  private ScheduleRoamingItemRepo() {
  }


  public void delete(ScheduleRoamingItem scheduleRoamingItem) {
    AppDatabase.get().scheduleRoamingItemDao().delete(scheduleRoamingItem);
  }

  /**
   * The item id is passed unchanged to the DAO's deleteAllRates.
   */
  public void deleteAllRates(Long id) {
    AppDatabase.get().scheduleRoamingItemDao().deleteAllRates(id);
  }

  public List<ScheduleRoamingItem> getAll() {
    return AppDatabase.get().scheduleRoamingItemDao().getAll();
  }

  /**
   * The LiveData is returned as a raw type, so callers must cast its value; getAll returns a typed
   * List instead.
   */
  public LiveData getAllScheduleRoamingItems() {
    return AppDatabase.get().scheduleRoamingItemDao().getAllScheduleRoamingItems();
  }

  public ScheduleRoamingItem getParticularItem(Long id) {
    return AppDatabase.get().scheduleRoamingItemDao().getParticularItem(id);
  }

  public Long insert(ScheduleRoamingItem scheduleRoamingItem) {
    return AppDatabase.get().scheduleRoamingItemDao().insert(scheduleRoamingItem);
  }
}
