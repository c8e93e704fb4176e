package util;

import androidx.room.RoomDatabase;

/** Starts the text of an SQL statement whose placeholder count is known only at run time. */
public final class SqlStrings {

    private SqlStrings() {
    }

    /** For a write: the database must not be inside a suspending transaction. */
    public static StringBuilder startSql(RoomDatabase db, String start) {
        db.assertNotSuspendingTransaction();
        StringBuilder builder = androidx.room.util.StringUtil.newStringBuilder();
        builder.append(start);
        return builder;
    }

}
