package com.elvalio.itelmobiledialer.util;

import com.elvalio.itelmobiledialer.imbackend.wsdto.models.BuddyInfoBody;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsDeleteResponse;
import com.solnetro.base.data.db.Executor;

import java.util.HashMap;

import app.dialer.task.WsDeleteResponseHandler;
import app.mpesa.TaskRunner;

/**
 * Where buddy-info and delete responses of the IM socket are handed on to their background tasks.
 */
public final class MessageStatusCache {

    public static final HashMap cache = new HashMap();

    private MessageStatusCache() {
    }

    /**
     * Told by TaskRunner task 13 when a buddy's info has been stored: onImageHashChanged() when the
     * buddy's image hash changed, onBuddyUpdated() after every update.
     */
    public abstract static class BuddyInfoListener {

        public abstract void onBuddyUpdated();

        public abstract void onImageHashChanged(String imageHash, String userId);
    }

    /** Stores the buddy's presence and image hash off the calling thread (TaskRunner task 13). */
    public static void applyBuddyInfo(BuddyInfoBody body, BuddyInfoListener listener) {
        Executor.ex(new TaskRunner(13, body, listener));
    }

    /** Acts on the response by its subject (WsDeleteResponseHandler's subject branch). */
    public static void handleDeleteResponse(WsDeleteResponse response) {
        Executor.ex(new WsDeleteResponseHandler(response, 1));
    }
}
