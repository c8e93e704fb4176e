/*
 * Writes key/value settings as Persistent rows through the persistent DAO, from one eagerly
 * created instance.
 */
package com.solnetro.base.data.db.repo;

import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.Persistent;

public class PersistentRepo {
  private static final PersistentRepo ourInstance = new PersistentRepo();

  public static PersistentRepo get() {
    return ourInstance;
  }

  private PersistentRepo() {
  }

  /**
   * A new Persistent is built on each call; whether an existing key is replaced depends on the
   * DAO's insert.
   */
  public void createOrUpdatePersistentSettingsEntry(String key, String value) {

    Persistent settingsEntry = new Persistent(key, value);
    AppDatabase.get().persistentDao().insert(settingsEntry);
  }
}
