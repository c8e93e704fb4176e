package dbutil;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Column lookups on a query's cursor, as Room's generated DAOs make them. */
public final class CursorColumnHelper {

    private CursorColumnHelper() {
    }

    /** The column's index, or -1 when the cursor has no such column. */
    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    public static int indexOfColumn(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }
}
