package com.elvalio.itelmobiledialer.sdkdb;

import app.history.ConfigPacketHandler;
import app.history.MessagingComponentFactory;
import app.history.ViewHelper;

import androidx.room.RoomDatabase;

public abstract class SDKDatabase extends RoomDatabase {

    /**
     * getInstance only reads this field and never creates a database, so it returns null until it
     * is assigned.
     */
    public static SDKDatabase instance;

    public synchronized static SDKDatabase getInstance() {
        return instance;
    }

    public abstract ConfigPacketHandler getMessageDao();
    public abstract MessagingComponentFactory getMultipartMessageDao();
    public abstract ViewHelper getMessageHistoryTimelineDao();
}
