package app.history;

import com.elvalio.itelmobiledialer.sdkdb.SDKDatabase;

import app.model.TimedRecord;
import data.EntityAdapter;

/**
 * Holds, per constructor, one of the roles its callers read from it: the DAO of
 * `messageHistoryTimeline` over the SDK database, or the key state of one end-to-end key
 * exchange. The fields are untyped; each caller casts them to what its role stores there.
 */
public final class ConfigPacketHandler {
    public Object database;
    public Object insertionAdapter;
    // sets the to_date of one row, by id (AutoStartHelper.deleteEntry)
    public Object updateStatement;

    // set from the key packet of the exchange; a session without them is asked again
    public Object session;
    public Object remoteId;
    public Object key;
    public Object nonce;
    public Object challenge;

    public ConfigPacketHandler(SDKDatabase sdkDatabase) {
        this.database = sdkDatabase;
        this.insertionAdapter = new EntityAdapter(this, sdkDatabase, 10);
        this.updateStatement = new MessageCleanupQuery(sdkDatabase, 3);
    }

    public ConfigPacketHandler(Object session, int kind) {
        this.session = session;
    }

    /**
     * Inserts one range of fetched history in a transaction of its own.
     */
    public final void insertRecord(TimedRecord timedRecord) {
        SDKDatabase sdkDatabase = (SDKDatabase) this.database;
        sdkDatabase.assertNotSuspendingTransaction();
        sdkDatabase.beginTransaction();
        try {
            ((EntityAdapter) this.insertionAdapter).insert(timedRecord);
            sdkDatabase.setTransactionSuccessful();
        } finally {
            sdkDatabase.endTransaction();
        }
    }
}
