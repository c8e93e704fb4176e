package helper;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Column lookups on query cursors. */
public final class CursorColumnHelper {

    private CursorColumnHelper() {
    }

    /** The index of the named column, or -1 where the cursor has none. */
    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }
}
