package sqltext;

import androidx.room.RoomDatabase;

/** Starts the text of an SQL statement whose placeholder count is known only at run time. */
public final class QueryText {

    private QueryText() {
    }

    /** For a write: the database must not be inside a suspending transaction. */
    public static StringBuilder newBuilder(RoomDatabase db, String start) {
        db.assertNotSuspendingTransaction();
        StringBuilder builder = androidx.room.util.StringUtil.newStringBuilder();
        builder.append(start);
        return builder;
    }

}
