package app.history;

import com.elvalio.itelmobiledialer.sdkdb.SDKDatabase;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import app.model.TimedRecord;
import data.EntityAdapter;
import logging.DebugLog;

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
     * The handler of the sign-up server's config packets (types 46 and 48), made once as
     * instance; SipProviderInitTask gives it the running provider.
     */
    public static ConfigPacketHandler instance;
    public Object logger;
    public SIPProvider sipProvider;

    public ConfigPacketHandler(int kind) {
        this.logger = new DebugLog("ConfigPacketHandler", kind);
    }

    /** Logs the packet's type and length; what its attributes set is not in the tree. */
    public final void handlePacket(byte[] packet) {
        if (packet == null || packet.length < 4) {
            return;
        }
        DebugLog.log(((DebugLog) logger).tag, "config packet type " + ((packet[0] & 0xFF) << 8 | (packet[1] & 0xFF))
                + " length " + ((packet[2] & 0xFF) << 8 | (packet[3] & 0xFF)));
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
