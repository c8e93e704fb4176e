package cursor;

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

    /** The column's index; a column the cursor lacks throws IllegalArgumentException. */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static int columnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }
    public static int columnIndexOf(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }
}
