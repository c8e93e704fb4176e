package app.history;

import androidx.room.SharedSQLiteStatement;

import com.elvalio.itelmobiledialer.sdkdb.SDKDatabase;

/**
 * For kind 0, the query empties the table. For kind 1, it keeps only the 1000 rows with the newest
 * timeStamp. For kind 3, it moves the to_date of one messageHistoryTimeline row, by id, to a new
 * time. Any other value resets every retransmissionCount to zero.
 */
public final class MessageCleanupQuery extends SharedSQLiteStatement {
    public final int kind;

    public MessageCleanupQuery(SDKDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM messages";
            case 1:
                return "DELETE FROM messages WHERE callID NOT IN (SELECT callID from messages ORDER BY timeStamp DESC LIMIT 1000)";
            case 3:
                return "UPDATE messageHistoryTimeline SET to_date=? WHERE id=?";
            default:
                return "UPDATE messages SET retransmissionCount=0 WHERE 1=1";
        }
    }
}
