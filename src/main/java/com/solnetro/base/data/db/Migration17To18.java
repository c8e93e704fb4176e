/*
 * Moves the schema from 17 to 18: when the E2E flag is set it deletes unencrypted messages, then
 * adds groupimage to group_table and hands group-name conversion to Executor.ex, catching every
 * failure.
 */
package com.solnetro.base.data.db;

import app.state.AppGlobals;

import com.solnetro.base.data.db.repo.GroupRepo;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration17To18 extends Migration {
    public Migration17To18(int fVer, int tVer) {
        super(fVer, tVer);
    }

    static void convertOldGroupNames() {
        GroupRepo.get().convertOldGroupNamesToNew();
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        if (AppGlobals.isE2eEnabled()) {
            try {
                database.execSQL("DELETE from messages where is_encrypted = 0 ");
            } catch (Exception exception) {

            }
        }

        try {
            database.execSQL("ALTER TABLE group_table ADD COLUMN groupimage TEXT");
            // Reached only if the ALTER above succeeded, because a failed ALTER jumps straight to
            // the catch.
            Executor.ex(Migration17To18::convertOldGroupNames);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
