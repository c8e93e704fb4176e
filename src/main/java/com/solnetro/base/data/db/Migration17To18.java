package com.solnetro.base.data.db;

import app.state.AppGlobals;

import com.solnetro.base.data.db.repo.GroupRepo;

import q2.b_2;

class Migration17To18 extends n2.a {
    public Migration17To18(int fVer, int tVer) {
        super(fVer, tVer);
    }

    private static void convertOldGroupNames() {
        GroupRepo.get().convertOldGroupNamesToNew();
    }

    @Override
    public void migrate(b_2 database) {
        if (AppGlobals.isE2eEnabled()) {
            try {
                database.execSQL("DELETE from messages where is_encrypted = 0 ");
            } catch (Exception exception) {

            }
        }

        // If the ALTER throws, for example because groupimage already exists, convertOldGroupNames
        // is never handed to Executor.ex.
        try {
            database.execSQL("ALTER TABLE group_table ADD COLUMN groupimage TEXT");
            Executor.ex(Migration17To18::convertOldGroupNames);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
