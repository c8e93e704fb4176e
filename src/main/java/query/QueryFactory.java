package query;

import androidx.room.RoomSQLiteQuery;

/** Takes a query with room for argumentCount arguments from Room's pool of queries. */
public final class QueryFactory {

    private QueryFactory() {
    }

    public static RoomSQLiteQuery acquire(int argumentCount, String sql) {
        return RoomSQLiteQuery.acquire(sql, argumentCount);
    }
}
