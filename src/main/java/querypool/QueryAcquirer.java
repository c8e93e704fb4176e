package querypool;

import androidx.room.RoomSQLiteQuery;

/** Takes a query with room for argumentCount arguments from Room's pool of queries. */
public final class QueryAcquirer {

    private QueryAcquirer() {
    }

    public static RoomSQLiteQuery acquire(int argumentCount, String sql) {
        return RoomSQLiteQuery.acquire(sql, argumentCount);
    }
}
