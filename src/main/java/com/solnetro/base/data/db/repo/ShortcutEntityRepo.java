/*
 * Keeps records that tie a shortcut id to either a group id or a number. Callers can insert, look
 * up, check for and delete these records by any of the three keys through the shortcut entity DAO.
 */
package com.solnetro.base.data.db.repo;

import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.ShortcutEntity;

public class ShortcutEntityRepo {

  private static ShortcutEntityRepo shortcutEntityRepo = new ShortcutEntityRepo();

  private ShortcutEntityRepo() {

  }

  /**
   * The instance is created when the class loads, so the lock only guards returning it.
   */
  public static synchronized ShortcutEntityRepo get() {
    return shortcutEntityRepo;
  }

  public void deleteShortcutEntityByGroupId(String groupId) {
    AppDatabase.get().shortcutEntityDao().deleteShortcutEntityByGroupId(groupId);
  }

  public void deleteShortcutEntityByNumber(String number) {
    AppDatabase.get().shortcutEntityDao().deleteShortcutEntityByNumber(number);
  }

  public void deleteShortcutEntityByShortcutId(String shortcutId) {
    AppDatabase.get().shortcutEntityDao().deleteShortcutEntityByShortcutId(shortcutId);
  }

  public ShortcutEntity getShortcutEntityByGroupId(String groupId) {
    return AppDatabase.get().shortcutEntityDao().getShortcutEntityByGroupId(groupId);
  }

  public ShortcutEntity getShortcutEntityByNumber(String number) {
    return AppDatabase.get().shortcutEntityDao().getShortcutEntityByNumber(number);
  }

  public ShortcutEntity getShortcutEntityByShortcutId(String shortcutId) {
    return AppDatabase.get().shortcutEntityDao().getShortcutEntityByShortcutId(shortcutId);
  }

  public boolean hasShortcutEntityForGroupId(String groupId) {
    return AppDatabase.get().shortcutEntityDao().hasShortcutEntityByGroupId(groupId);
  }

  public boolean hasShortcutEntityForNumber(String number) {
    return AppDatabase.get().shortcutEntityDao().hasShortcutEntityByNumber(number);
  }

  /**
   * desc fills exactly one column: ("x", true, "s1") stores groupId "x" with a null number, and
   * ("x", false, "s1") stores number "x" with a null groupId.
   */
  public void insertShortcutInfo(String desc, boolean isGroup, String shortcutId) {
    ShortcutEntity shortcutEntity = new ShortcutEntity();
    shortcutEntity.setGroupId(isGroup ? desc : null);
    shortcutEntity.setNumber(isGroup? null : desc);
    shortcutEntity.setShortcutId(shortcutId);
    AppDatabase.get().shortcutEntityDao().insert(shortcutEntity);
  }
}
