package queries;

import androidx.room.RoomSQLiteQuery;

/** Takes a query with room for argumentCount arguments from Room's pool of queries. */
public final class QueryPool {

    private QueryPool() {
    }

    public static RoomSQLiteQuery acquire(int argumentCount, String sql) {
        return RoomSQLiteQuery.acquire(sql, argumentCount);
    }
}
