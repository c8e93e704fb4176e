/*
 * Room migrations that each add one NOT NULL integer column defaulting to 0, so existing rows get
 * a value without rebuilding the table.
 */
package com.elvalio.itelmobiledialer.imbackend.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class WssMigrationProvider {
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The DEFAULT is required here, because SQLite refuses to add a NOT NULL column
            // without one to an existing table.
            database.execSQL("ALTER TABLE user_device ADD COLUMN last_verified INTEGER DEFAULT 0 NOT NULL");
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE group_message ADD COLUMN multicast INTEGER DEFAULT 0 NOT NULL");
        }
    };
}
